/*
 * Binds the password recovery screen's email field, progress overlay and toolbar to the activity's
 * fields, and sends debounced clicks on the send button to onSendRecoveryBtnClick. The constructor
 * does every lookup at once and throws if any required view is missing or of another type. unbind
 * undoes this exactly once: it clears the fields and detaches the button's listener.
 */
package com.garleno.cloud.activity.account;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class PasswordRecoveryActivity_ViewBinding implements Unbinder {
  private PasswordRecoveryActivity target;

  private View sendRecoveryEmailView;

  public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target) {
    // This form searches the whole window's decor view, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordRecoveryActivity_ViewBinding(final PasswordRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEditText'", LabeledMaterialEditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_send_recovery_email, "method 'onSendRecoveryBtnClick'");
    // The button is kept here so unbind can remove its listener later.
    sendRecoveryEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendRecoveryBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordRecoveryActivity target = this.target;
    // A second unbind throws here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.progressView = null;
    target.toolbar = null;

    sendRecoveryEmailView.setOnClickListener(null);
    sendRecoveryEmailView = null;
  }
}
