/*
 * Connects a PrivacyPolicyActivity's four annotated fields to views under the given root and
 * routes accept and decline taps to onAcceptClick and onDeclineClick through debouncing listeners.
 * Each lookup requires the view to exist and throws otherwise. unbind clears the fields, detaches
 * both listeners and may run only once.
 */
package com.garleno.cloud.activity.about;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View acceptButtonView;

  private View declineButtonView;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    // The web view is checked against WebView, while progress_view is accepted as any View.
    target.privacyPolicyView = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text, "field 'privacyPolicyView'", WebView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton' and method 'onAcceptClick'");
    // The accept view is cast to Button; the decline view is stored as a plain View, matching the
    // field types.
    target.acceptButton = Utils.castView(view, R.id.accept_button, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline_button, "field 'declineButton' and method 'onDeclineClick'");
    target.declineButton = view;
    declineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicyView = null;
    target.progressView = null;
    target.acceptButton = null;
    target.declineButton = null;

    // Removing the listeners stops the buttons from holding a reference to the activity.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    declineButtonView.setOnClickListener(null);
    declineButtonView = null;
  }
}
