/*
 * Binds the common_simple_parameter_with_image_item layout: a ConstraintLayout root with a name
 * TextView, a value TextView, an icon, and two separate divider views. inflate builds the tree and
 * calls bind, which checks all five ids in turn and constructs the binding only when each is
 * found. A single missing view stops the lookups and raises a NullPointerException carrying its
 * resource name. The fields are final, so a binding always refers to the views of the tree it was
 * bound to.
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

public final class CommonSimpleParameterWithImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceParamName;

  @NonNull
  public final TextView deviceParamValue;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Looked up by its own small_divider id, separate from divider; both views must exist for bind
   * to succeed.
   */
  @NonNull
  public final View smallDivider;

  private CommonSimpleParameterWithImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceParamName, @NonNull TextView deviceParamValue,
      @NonNull View divider, @NonNull ImageView iconImageView, @NonNull View smallDivider) {
    this.rootView = rootView;
    this.deviceParamName = deviceParamName;
    this.deviceParamValue = deviceParamValue;
    this.divider = divider;
    this.iconImageView = iconImageView;
    this.smallDivider = smallDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleParameterWithImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, for a view the caller places later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleParameterWithImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.common_simple_parameter_with_image_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleParameterWithImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is name, value, divider, icon, small divider; the first null ends the block. A layout
    // missing both dividers reports "com.garleno.cloud:id/divider".
    missingId: {
      id = R.id.device_param_name;
      TextView deviceParamName = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamName == null) {
        break missingId;
      }

      id = R.id.device_param_value;
      TextView deviceParamValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.small_divider;
      View smallDivider = ViewBindings.findChildViewById(rootView, id);
      if (smallDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all five lookups have succeeded.
      return new CommonSimpleParameterWithImageItemBinding((ConstraintLayout) rootView,
          deviceParamName, deviceParamValue, divider, iconImageView, smallDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
