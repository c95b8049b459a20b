/*
 * Binds the device_detail_ir_ac_controller_fragment layout to six required included items under a
 * LinearLayout root. Two of them are seekbar parameter items and four are value parameter items,
 * and each is exposed as its own nested binding. inflate builds the tree and hands it to bind.
 * bind finds each item by ID and binds it in a fixed order. It stops at the first missing ID and
 * throws a NullPointerException naming it. The fields are final and assigned only through the
 * private constructor, so every instance holds all six nested bindings.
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

public final class DeviceDetailIrAcControllerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cool and heat setpoints use the seekbar item binding, and the other four items use the
   * value item binding. Each field therefore exposes the views of its own item layout, not plain
   * Views.
   */
  @NonNull
  public final CommonSeekbarParameterItemBinding acControllerCoolSetpointItem;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding acControllerFanModeItem;

  @NonNull
  public final CommonSeekbarParameterItemBinding acControllerHeatSetpointItem;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding acControllerHistoryItem;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding acControllerLouverItem;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding acControllerSystemModeItem;

  private DeviceDetailIrAcControllerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSeekbarParameterItemBinding acControllerCoolSetpointItem,
      @NonNull CommonSimpleParameterWithValueItemBinding acControllerFanModeItem,
      @NonNull CommonSeekbarParameterItemBinding acControllerHeatSetpointItem,
      @NonNull CommonSimpleParameterWithValueItemBinding acControllerHistoryItem,
      @NonNull CommonSimpleParameterWithValueItemBinding acControllerLouverItem,
      @NonNull CommonSimpleParameterWithValueItemBinding acControllerSystemModeItem) {
    this.rootView = rootView;
    this.acControllerCoolSetpointItem = acControllerCoolSetpointItem;
    this.acControllerFanModeItem = acControllerFanModeItem;
    this.acControllerHeatSetpointItem = acControllerHeatSetpointItem;
    this.acControllerHistoryItem = acControllerHistoryItem;
    this.acControllerLouverItem = acControllerLouverItem;
    this.acControllerSystemModeItem = acControllerSystemModeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailIrAcControllerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailIrAcControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, and attaching is done by the
    // explicit addView below. Asking to attach with a null parent throws at that call.
    View root = inflater.inflate(R.layout.device_detail_ir_ac_controller_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailIrAcControllerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    // Lookups run in this order: cool setpoint, fan mode, heat setpoint, history, louver, system
    // mode. Suppose ac_controller_louver_item is missing. The four nested bindings already built
    // are dropped, and the message names the louver ID.
    missingId: {
      id = R.id.ac_controller_cool_setpoint_item;
      View acControllerCoolSetpointItem = ViewBindings.findChildViewById(rootView, id);
      if (acControllerCoolSetpointItem == null) {
        break missingId;
      }
      // Each nested binding is created straight after its view is found and before the next ID is
      // tried. A failure inside the item's own bind therefore surfaces here and is not turned into
      // this method's missing-ID message.
      CommonSeekbarParameterItemBinding binding_acControllerCoolSetpointItem = CommonSeekbarParameterItemBinding.bind(acControllerCoolSetpointItem);

      id = R.id.ac_controller_fan_mode_item;
      View acControllerFanModeItem = ViewBindings.findChildViewById(rootView, id);
      if (acControllerFanModeItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_acControllerFanModeItem = CommonSimpleParameterWithValueItemBinding.bind(acControllerFanModeItem);

      id = R.id.ac_controller_heat_setpoint_item;
      View acControllerHeatSetpointItem = ViewBindings.findChildViewById(rootView, id);
      if (acControllerHeatSetpointItem == null) {
        break missingId;
      }
      CommonSeekbarParameterItemBinding binding_acControllerHeatSetpointItem = CommonSeekbarParameterItemBinding.bind(acControllerHeatSetpointItem);

      id = R.id.ac_controller_history_item;
      View acControllerHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (acControllerHistoryItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_acControllerHistoryItem = CommonSimpleParameterWithValueItemBinding.bind(acControllerHistoryItem);

      id = R.id.ac_controller_louver_item;
      View acControllerLouverItem = ViewBindings.findChildViewById(rootView, id);
      if (acControllerLouverItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_acControllerLouverItem = CommonSimpleParameterWithValueItemBinding.bind(acControllerLouverItem);

      id = R.id.ac_controller_system_mode_item;
      View acControllerSystemModeItem = ViewBindings.findChildViewById(rootView, id);
      if (acControllerSystemModeItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_acControllerSystemModeItem = CommonSimpleParameterWithValueItemBinding.bind(acControllerSystemModeItem);

      // The root is cast to LinearLayout, so the layout must keep that root type or this throws a
      // ClassCastException.
      return new DeviceDetailIrAcControllerFragmentBinding((LinearLayout) rootView,
          binding_acControllerCoolSetpointItem, binding_acControllerFanModeItem,
          binding_acControllerHeatSetpointItem, binding_acControllerHistoryItem,
          binding_acControllerLouverItem, binding_acControllerSystemModeItem);
    }
    // getResourceName converts the last ID assigned into its package:type/entry form for the
    // message. If the ID has no resource name, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
