/*
 * Holds typed references to the views of the device_detail_gas_sensor_fragment layout: a
 * LinearLayout root and one included item, which is wrapped in its own nested binding. Callers
 * either inflate the layout through inflate, which hands the new tree to bind, or pass an existing
 * view to bind directly. Since bind is the only code that calls the private constructor, every
 * instance has both references set.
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

public final class DeviceDetailGasSensorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  private DeviceDetailGasSensorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem) {
    this.rootView = rootView;
    this.historyItem = historyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailGasSensorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailGasSensorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while the
    // root is always attached by hand below. So attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_detail_gas_sensor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailGasSensorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      // The root is cast to LinearLayout, so a layout whose root is some other view type fails
      // here with a ClassCastException.
      return new DeviceDetailGasSensorFragmentBinding((LinearLayout) rootView, binding_historyItem
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
