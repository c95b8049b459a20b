/*
 * Fills a LaunchActivity's logo and warning fields from its view hierarchy, and routes clicks on
 * the login, sign-up and privacy-policy views to the matching activity methods. The constructor
 * does all lookups and attaches a debouncing listener to each clickable view. It keeps each of
 * those views in a field, because unbind later nulls the activity's fields and removes every
 * listener through them. unbind can run only once after construction.
 */
package com.garleno.cloud.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LongPressImageView;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View loginButtonView;

  private View privacyPolicyView;

  private View signUpButtonView;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImageView'", LongPressImageView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warning_text_view, "field 'warningTextView'", TextView.class);
    // A required lookup: if the id is absent, binding fails with an error naming the method that
    // needed it, instead of returning null.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClick'");
    loginButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not start
    // two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignUpButtonClick'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_view, "method 'onPrivacyPolicyTextClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // target is nulled just below, so a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.warningTextView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
