/*
 * Binds ProfileFragment's views by id into its fields and wires the delete-account button to
 * onDeleteAccountButtonClick, then reverses all of it in unbind. Each lookup is required, so a
 * missing or wrongly typed view makes the constructor fail with the field name in the message.
 */
package com.garleno.cloud.fragment.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a00b9;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.login_textview, "field 'loginTextView'", LabeledMaterialEditText.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.first_name_textview, "field 'firstNameEditText'", LabeledMaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_textview, "field 'lastNameEditText'", LabeledMaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_textview, "field 'emailEditText'", LabeledMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.delete_account_button, "field 'deleteAccountButton' and method 'onDeleteAccountButtonClick'");
    target.deleteAccountButton = Utils.castView(view, R.id.delete_account_button, "field 'deleteAccountButton'", TextView.class);
    view7f0a00b9 = view;
    // The debouncing listener drops clicks that come too close together, so a double tap does not
    // open the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTextView = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.deleteAccountButton = null;

    // The listener is removed so the view no longer holds a reference back to the fragment.
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
  }
}
