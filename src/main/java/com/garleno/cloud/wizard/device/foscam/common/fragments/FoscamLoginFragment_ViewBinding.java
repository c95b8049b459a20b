/*
 * Binds the login fragment's info text and the two LabeledMaterialEditText inputs for login and
 * password, and routes taps on the next button and the finish text view to onNextButtonClick and
 * onCancelButtonClick. It does this through ButterKnife's Utils lookups. The constructor does all
 * the binding at once, and unbind undoes it; the fragment must call unbind only once, before its
 * views go away.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class FoscamLoginFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and relies on that null to detect a second call.
   */
  private FoscamLoginFragment target;

  private View nextButtonView;

  private View finishTextView;

  public FoscamLoginFragment_ViewBinding(final FoscamLoginFragment target, View source) {
    this.target = target;

    View view;
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoTextView'", TextView.class);
    target.loginEditText = Utils.findRequiredViewAsType(source, R.id.login, "field 'loginEditText'", LabeledMaterialEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", LabeledMaterialEditText.class);
    // This is a required lookup, so a missing id fails here with the method name in the message;
    // the clicked view is passed on to the handler.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onCancelButtonClick'");
    finishTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoscamLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;
    target.loginEditText = null;
    target.passwordEditText = null;

    // Listeners are cleared so the views no longer reach the fragment through them.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    finishTextView.setOnClickListener(null);
    finishTextView = null;
  }
}
