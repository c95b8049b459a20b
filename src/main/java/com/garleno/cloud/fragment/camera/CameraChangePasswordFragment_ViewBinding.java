/*
 * Connects CameraChangePasswordFragment to its layout. The constructor looks up the three password
 * wrappers and the button in the given view, stores them in the fragment's fields and routes
 * button clicks to onChangePasswordButtonClick. unbind later undoes all of this.
 */
package com.garleno.cloud.fragment.camera;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class CameraChangePasswordFragment_ViewBinding implements Unbinder {
  private CameraChangePasswordFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after the
   * fragment reference is cleared.
   */
  private View resetPasswordButtonView;

  public CameraChangePasswordFragment_ViewBinding(final CameraChangePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'oldPasswordEdit'", LabeledMaterialEditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'newPasswordEdit'", LabeledMaterialEditText.class);
    target.confirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'confirmPasswordEdit'", LabeledMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'changePassButton' and method 'onChangePasswordButtonClick'");
    target.changePassButton = Utils.castView(view, R.id.reset_password_button, "field 'changePassButton'", Button.class);
    resetPasswordButtonView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of clicks does not start
    // the password change several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraChangePasswordFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.confirmPasswordEdit = null;
    target.changePassButton = null;

    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}
