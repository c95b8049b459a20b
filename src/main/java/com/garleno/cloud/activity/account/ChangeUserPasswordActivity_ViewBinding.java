/*
 * Connects ChangeUserPasswordActivity to its layout. The constructor looks up four views by id
 * under the source view, stores them in the activity's fields, and routes reset-button clicks to
 * onResetPasswordClick through a debouncing listener. unbind reverses this and can succeed only
 * once.
 */
package com.garleno.cloud.activity.account;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class ChangeUserPasswordActivity_ViewBinding implements Unbinder {
  private ChangeUserPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View resetPasswordView;

  public ChangeUserPasswordActivity_ViewBinding(ChangeUserPasswordActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserPasswordActivity_ViewBinding(final ChangeUserPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'oldPasswordEdit'", LabeledMaterialEditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'newPasswordEdit'", LabeledMaterialEditText.class);
    target.confirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'confirmPasswordEdit'", LabeledMaterialEditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "method 'onResetPasswordClick'");
    resetPasswordView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap starts a single reset
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserPasswordActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.confirmPasswordEdit = null;
    target.progressView = null;

    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
