/*
 * Gives typed access to the add_camera_change_credentials_fragment layout: a text view, a button
 * and three LabeledMaterialEditText fields, all under a NestedScrollView. inflate creates the tree
 * and passes its root to bind. bind resolves each child by ID, in alphabetical order of the IDs,
 * and builds the object through the private constructor only when none is missing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AddCameraChangeCredentialsFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LabeledMaterialEditText cameraConfirmNewPasswordEdittext;

  @NonNull
  public final TextView cameraCredentialsDescr;

  @NonNull
  public final LabeledMaterialEditText cameraLoginEdittext;

  @NonNull
  public final LabeledMaterialEditText cameraNewPasswordEdittext;

  /**
   * Private, so every instance comes from bind with all five child references non-null.
   */
  private AddCameraChangeCredentialsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonNext,
      @NonNull LabeledMaterialEditText cameraConfirmNewPasswordEdittext,
      @NonNull TextView cameraCredentialsDescr,
      @NonNull LabeledMaterialEditText cameraLoginEdittext,
      @NonNull LabeledMaterialEditText cameraNewPasswordEdittext) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cameraConfirmNewPasswordEdittext = cameraConfirmNewPasswordEdittext;
    this.cameraCredentialsDescr = cameraCredentialsDescr;
    this.cameraLoginEdittext = cameraLoginEdittext;
    this.cameraNewPasswordEdittext = cameraNewPasswordEdittext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCameraChangeCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCameraChangeCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent; attaching is
    // done on the next lines when asked.
    View root = inflater.inflate(R.layout.add_camera_change_credentials_fragment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCameraChangeCredentialsFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.camera_confirm_new_password_edittext;
      // findChildViewById is generic, so the assignment casts the found view; a view with this ID
      // that is not a LabeledMaterialEditText throws ClassCastException here instead of breaking
      // to missingId.
      LabeledMaterialEditText cameraConfirmNewPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmNewPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.camera_credentials_descr;
      TextView cameraCredentialsDescr = ViewBindings.findChildViewById(rootView, id);
      if (cameraCredentialsDescr == null) {
        break missingId;
      }

      id = R.id.camera_login_edittext;
      LabeledMaterialEditText cameraLoginEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cameraLoginEdittext == null) {
        break missingId;
      }

      id = R.id.camera_new_password_edittext;
      LabeledMaterialEditText cameraNewPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cameraNewPasswordEdittext == null) {
        break missingId;
      }

      return new AddCameraChangeCredentialsFragmentBinding((NestedScrollView) rootView, buttonNext,
          cameraConfirmNewPasswordEdittext, cameraCredentialsDescr, cameraLoginEdittext,
          cameraNewPasswordEdittext);
    }
    // For example, with button_next present and camera_confirm_new_password_edittext absent, id is
    // R.id.camera_confirm_new_password_edittext and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
