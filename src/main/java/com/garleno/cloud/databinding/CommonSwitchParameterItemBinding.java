/*
 * Binds the common_switch_parameter_item layout, a ConstraintLayout root with a name TextView and
 * a SilentSwitchCompat. inflate creates the tree and calls bind, which resolves device_param_name
 * and then device_param_switch. It returns a binding only when both exist. Otherwise it throws a
 * NullPointerException whose message carries the missing id's full resource name.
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
import com.garleno.cloud.widget.SilentSwitchCompat;

public final class CommonSwitchParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceParamName;

  @NonNull
  public final SilentSwitchCompat deviceParamSwitch;

  private CommonSwitchParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceParamName, @NonNull SilentSwitchCompat deviceParamSwitch) {
    this.rootView = rootView;
    this.deviceParamName = deviceParamName;
    this.deviceParamSwitch = deviceParamSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSwitchParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSwitchParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, and parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.common_switch_parameter_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSwitchParameterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.device_param_name;
      TextView deviceParamName = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamName == null) {
        break missingId;
      }

      id = R.id.device_param_switch;
      // The found view is cast to SilentSwitchCompat on assignment, so a different view class
      // under this id throws ClassCastException rather than leaving the block.
      SilentSwitchCompat deviceParamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamSwitch == null) {
        break missingId;
      }

      return new CommonSwitchParameterItemBinding((ConstraintLayout) rootView, deviceParamName,
          deviceParamSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
