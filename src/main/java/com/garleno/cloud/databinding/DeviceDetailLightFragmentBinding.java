/*
 * Binds the light detail layout, whose only looked-up child is the included history row. inflate
 * builds R.layout.device_detail_light_fragment and defers to bind. bind either returns a binding
 * holding the LinearLayout root and the nested history binding, or throws if history_item is
 * absent.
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

public final class DeviceDetailLightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  private DeviceDetailLightFragmentBinding(@NonNull LinearLayout rootView,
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
  public static DeviceDetailLightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailLightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate still lets parent supply LayoutParams. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_detail_light_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailLightFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DeviceDetailLightFragmentBinding((LinearLayout) rootView, binding_historyItem);
    }
    // history_item is the only id tried, so any break here reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
