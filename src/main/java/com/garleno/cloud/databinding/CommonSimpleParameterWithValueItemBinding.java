/*
 * Binds the common_simple_parameter_with_value_item layout, a ConstraintLayout root holding a name
 * TextView, a value TextView and a divider. Each inflate form produces the tree and hands it to
 * bind, which finds the three children in the order name, value, divider. The first one absent
 * stops the search and is named in a thrown NullPointerException. Only a complete set of views
 * reaches the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSimpleParameterWithValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceParamName;

  @NonNull
  public final TextView deviceParamValue;

  @NonNull
  public final View divider;

  private CommonSimpleParameterWithValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceParamName, @NonNull TextView deviceParamValue,
      @NonNull View divider) {
    this.rootView = rootView;
    this.deviceParamName = deviceParamName;
    this.deviceParamValue = deviceParamValue;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleParameterWithValueItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleParameterWithValueItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.common_simple_parameter_with_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleParameterWithValueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout with the name view but no value view leaves id at device_param_value, so
    // the message names that view and divider is never searched.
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

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new CommonSimpleParameterWithValueItemBinding((ConstraintLayout) rootView,
          deviceParamName, deviceParamValue, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
