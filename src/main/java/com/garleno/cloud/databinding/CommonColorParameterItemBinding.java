/*
 * Binds a ConstraintLayout row that shows a device parameter as an image, a name and a value. bind
 * looks up the image, then the name, then the value, and creates the holder only when all three
 * exist. A missing child triggers a NullPointerException naming its resource entry. The inflate
 * overloads create the row and differ only in whether it is added to a parent afterwards.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonColorParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image shown in the row; it is required by bind, so it is never null once the binding exists.
   */
  @NonNull
  public final ImageView deviceParamImageView;

  @NonNull
  public final TextView deviceParamName;

  /**
   * Separate from deviceParamName so callers can update the value text without touching the label.
   */
  @NonNull
  public final TextView deviceParamValue;

  private CommonColorParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceParamImageView, @NonNull TextView deviceParamName,
      @NonNull TextView deviceParamValue) {
    this.rootView = rootView;
    this.deviceParamImageView = deviceParamImageView;
    this.deviceParamName = deviceParamName;
    this.deviceParamValue = deviceParamValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonColorParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonColorParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // explicit addView below then runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_color_parameter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonColorParameterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The image is checked first. If it and the name are both absent, the exception names
      // device_param_image_view.
      id = R.id.device_param_image_view;
      ImageView deviceParamImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamImageView == null) {
        break missingId;
      }

      id = R.id.device_param_name;
      TextView deviceParamName = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamName == null) {
        break missingId;
      }

      id = R.id.device_param_value;
      // This lookup runs only when the image and name were both found. A missing value view is
      // therefore reported alone, with id set to device_param_value.
      TextView deviceParamValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root class. It runs
      // after all three lookups succeed.
      return new CommonColorParameterItemBinding((ConstraintLayout) rootView, deviceParamImageView,
          deviceParamName, deviceParamValue);
    }
    // The success path returns inside the labelled block, so this code runs only after a break. id
    // still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
