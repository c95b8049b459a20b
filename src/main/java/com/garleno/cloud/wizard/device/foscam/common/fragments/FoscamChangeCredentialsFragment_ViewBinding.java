/*
 * Binds FoscamChangeCredentialsFragment's ButterKnife fields to its views, and routes Finish
 * button clicks to onFinishButtonClick. The constructor fills the target's fields from the given
 * root view, and unbind clears them, so the fragment must not touch those fields after unbind.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class FoscamChangeCredentialsFragment_ViewBinding implements Unbinder {
  private FoscamChangeCredentialsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View finishButtonView;

  public FoscamChangeCredentialsFragment_ViewBinding(final FoscamChangeCredentialsFragment target,
      View source) {
    this.target = target;

    View view;
    target.loginEditText = Utils.findRequiredViewAsType(source, R.id.camera_login_edittext, "field 'loginEditText'", LabeledMaterialEditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.camera_new_password_edittext, "field 'newPasswordEditText'", LabeledMaterialEditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.camera_confirm_new_password_edittext, "field 'confirmPasswordEditText'", LabeledMaterialEditText.class);
    // Looks the view up as a plain View first, because the same view is both cast to Button for
    // the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'finishButton' and method 'onFinishButtonClick'");
    target.finishButton = Utils.castView(view, R.id.button_next, "field 'finishButton'", Button.class);
    finishButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. This keeps a double
    // tap from sending two credential change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoscamChangeCredentialsFragment target = this.target;
    // A second unbind call fails immediately, since target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.finishButton = null;

    // Removing the listener stops the view's anonymous listener from keeping a reference to the
    // fragment after unbind.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
