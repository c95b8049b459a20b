/*
 * Wraps the camera_password_setup_fragment layout and gives typed access to its login field,
 * password field and description text. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind. They can also call bind directly on a view tree
 * that is already inflated. bind resolves every child up front, so once an instance exists, all
 * its fields are non-null and fixed for its lifetime.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class CameraPasswordSetupFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to LinearLayout, so a
   * layout root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText cameraLoginEdittext;

  @NonNull
  public final MaterialEditText cameraPasswordEdittext;

  @NonNull
  public final TextView descrTextview;

  private CameraPasswordSetupFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText cameraLoginEdittext,
      @NonNull MaterialEditText cameraPasswordEdittext, @NonNull TextView descrTextview) {
    this.rootView = rootView;
    this.cameraLoginEdittext = cameraLoginEdittext;
    this.cameraPasswordEdittext = cameraPasswordEdittext;
    this.descrTextview = descrTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPasswordSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPasswordSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view; attaching is done by hand below, and parent must be non-null
    // when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.camera_password_setup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPasswordSetupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup last tried, so any break leaves the exact missing
    // view's ID for the error; e.g. if the login field is found but the password field is not, id
    // is camera_password_edittext when control reaches the throw.
    missingId: {
      id = R.id.camera_login_edittext;
      MaterialEditText cameraLoginEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cameraLoginEdittext == null) {
        break missingId;
      }

      id = R.id.camera_password_edittext;
      MaterialEditText cameraPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cameraPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.descr_textview;
      TextView descrTextview = ViewBindings.findChildViewById(rootView, id);
      if (descrTextview == null) {
        break missingId;
      }

      return new CameraPasswordSetupFragmentBinding((LinearLayout) rootView, cameraLoginEdittext,
          cameraPasswordEdittext, descrTextview);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
