/*
 * Gives typed access to the views of the list_dialog_with_edittext layout, a LinearLayout wrapping
 * a single MaterialEditText, so callers can reach the text field without a lookup of their own.
 * inflate builds the tree and hands its root to bind. bind throws a NullPointerException naming
 * alert_dialog_edit_text if that field cannot be found.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ListDialogWithEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound, typed as MaterialEditText. A view under this id that is not a
   * MaterialEditText fails in bind with a ClassCastException.
   */
  @NonNull
  public final MaterialEditText alertDialogEditText;

  private ListDialogWithEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText alertDialogEditText) {
    this.rootView = rootView;
    this.alertDialogEditText = alertDialogEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogWithEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogWithEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_dialog_with_edittext, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDialogWithEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view when it is missing.
    int id;
    missingId: {
      id = R.id.alert_dialog_edit_text;
      MaterialEditText alertDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ListDialogWithEdittextBinding((LinearLayout) rootView, alertDialogEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
