/*
 * Binds change_password_fragment: three labeled password fields (old, new and confirmation) plus a
 * reset button, all under a LinearLayout root. inflate builds the tree and calls bind. bind looks
 * up the four children in a fixed order and constructs the instance only when all of them exist.
 * The binding only holds these references and returns the root through getRoot.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once in the constructor, and never null on a constructed
   * binding.
   */
  @NonNull
  public final LabeledMaterialEditText editConfirmPassword;

  @NonNull
  public final LabeledMaterialEditText editNewPassword;

  @NonNull
  public final LabeledMaterialEditText editOldPassword;

  @NonNull
  public final Button resetPasswordButton;

  private ChangePasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledMaterialEditText editConfirmPassword,
      @NonNull LabeledMaterialEditText editNewPassword,
      @NonNull LabeledMaterialEditText editOldPassword, @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
    this.editOldPassword = editOldPassword;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order confirm, new, old, button, and the first absent view stops the
    // rest; if both the new and old fields were missing, the error names edit_new_password because
    // it is checked first.
    missingId: {
      id = R.id.edit_confirm_password;
      LabeledMaterialEditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      LabeledMaterialEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_old_password;
      LabeledMaterialEditText editOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOldPassword == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ChangePasswordFragmentBinding((LinearLayout) rootView, editConfirmPassword,
          editNewPassword, editOldPassword, resetPasswordButton);
    }
    // getResourceName yields the full package:type/entry name of the failing ID, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
