/*
 * Binds the add_device_update_info_fragment layout to typed fields. The inflate methods build the
 * view tree, and bind finds a button, a LabeledMaterialEditText and three section views below the
 * root. Each section view is passed to the bind method of its own binding class, and that object
 * is stored instead of the raw view, so callers reach the inner views of a section through a
 * nested binding. Construction goes only through inflate or bind, and bind either returns a full
 * object or throws.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AddDeviceUpdateInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for a section rather than the section's View; deviceTypeSection uses
   * the same binding class.
   */
  @NonNull
  public final CommonSimpleItemWithImageBinding batteryStatusSection;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LabeledMaterialEditText deviceNameEditText;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding deviceRoomSection;

  @NonNull
  public final CommonSimpleItemWithImageBinding deviceTypeSection;

  /**
   * Reached only from bind, after all five lookups passed and the three sections were wrapped.
   */
  private AddDeviceUpdateInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSimpleItemWithImageBinding batteryStatusSection,
      @NonNull Button buttonNext, @NonNull LabeledMaterialEditText deviceNameEditText,
      @NonNull CommonSimpleParameterWithValueItemBinding deviceRoomSection,
      @NonNull CommonSimpleItemWithImageBinding deviceTypeSection) {
    this.rootView = rootView;
    this.batteryStatusSection = batteryStatusSection;
    this.buttonNext = buttonNext;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceRoomSection = deviceRoomSection;
    this.deviceTypeSection = deviceTypeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceUpdateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceUpdateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root instead of parent, which bind needs; parent must be
    // non-null if attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.add_device_update_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceUpdateInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and each one sets id first, so a break reports the first
    // view that is absent, for example button_next when the battery section exists but the button
    // does not.
    missingId: {
      id = R.id.battery_status_section;
      View batteryStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusSection == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before any later lookup.
      CommonSimpleItemWithImageBinding binding_batteryStatusSection = CommonSimpleItemWithImageBinding.bind(batteryStatusSection);

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.device_name_edit_text;
      LabeledMaterialEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.device_room_section;
      View deviceRoomSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceRoomSection == null) {
        break missingId;
      }
      // deviceRoomSection alone uses CommonSimpleParameterWithValueItemBinding; the other two
      // sections share CommonSimpleItemWithImageBinding.
      CommonSimpleParameterWithValueItemBinding binding_deviceRoomSection = CommonSimpleParameterWithValueItemBinding.bind(deviceRoomSection);

      id = R.id.device_type_section;
      View deviceTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeSection == null) {
        break missingId;
      }
      CommonSimpleItemWithImageBinding binding_deviceTypeSection = CommonSimpleItemWithImageBinding.bind(deviceTypeSection);

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new AddDeviceUpdateInfoFragmentBinding((ConstraintLayout) rootView,
          binding_batteryStatusSection, buttonNext, deviceNameEditText,
          binding_deviceRoomSection, binding_deviceTypeSection);
    }
    // Only reached by a break, so id is the ID of the missing view, turned into its full name such
    // as "com.garleno.cloud:id/device_room_section".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
