/*
 * Binds the replace_sensor_update_info_fragment layout: a ConstraintLayout root with cancel and
 * next Buttons and four included sections. Two sections are exposed as
 * CommonSimpleItemWithImageBinding and two as CommonSimpleParameterWithValueItemBinding. bind
 * walks the six ids in field order, wraps each include in its binding right after finding it, and
 * throws a NullPointerException naming the first id it cannot find. Both inflate overloads only
 * load the layout and delegate to bind.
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

public final class ReplaceSensorUpdateInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Battery status and device type share the image-item binding type, while device name and room
   * share the parameter-with-value type. Within each pair, the sections differ only by the include
   * id used to find them.
   */
  @NonNull
  public final CommonSimpleItemWithImageBinding batteryStatusSection;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding deviceNameSection;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding deviceRoomSection;

  @NonNull
  public final CommonSimpleItemWithImageBinding deviceTypeSection;

  private ReplaceSensorUpdateInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSimpleItemWithImageBinding batteryStatusSection,
      @NonNull Button buttonCancel, @NonNull Button buttonNext,
      @NonNull CommonSimpleParameterWithValueItemBinding deviceNameSection,
      @NonNull CommonSimpleParameterWithValueItemBinding deviceRoomSection,
      @NonNull CommonSimpleItemWithImageBinding deviceTypeSection) {
    this.rootView = rootView;
    this.batteryStatusSection = batteryStatusSection;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.deviceNameSection = deviceNameSection;
    this.deviceRoomSection = deviceRoomSection;
    this.deviceTypeSection = deviceTypeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceSensorUpdateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceSensorUpdateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. addView runs afterwards only when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.replace_sensor_update_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceSensorUpdateInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a break with id left on that lookup. With only
    // device_room_section missing, the three sections before it are already bound and the message
    // names device_room_section.
    missingId: {
      id = R.id.battery_status_section;
      View batteryStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusSection == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped only after its null check, so a missing
      // include is reported by its own id.
      CommonSimpleItemWithImageBinding binding_batteryStatusSection = CommonSimpleItemWithImageBinding.bind(batteryStatusSection);

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.device_name_section;
      View deviceNameSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameSection == null) {
        break missingId;
      }
      // Unlike the battery section, this include is wrapped in
      // CommonSimpleParameterWithValueItemBinding, as is the room section that follows.
      CommonSimpleParameterWithValueItemBinding binding_deviceNameSection = CommonSimpleParameterWithValueItemBinding.bind(deviceNameSection);

      id = R.id.device_room_section;
      View deviceRoomSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceRoomSection == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_deviceRoomSection = CommonSimpleParameterWithValueItemBinding.bind(deviceRoomSection);

      id = R.id.device_type_section;
      View deviceTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeSection == null) {
        break missingId;
      }
      CommonSimpleItemWithImageBinding binding_deviceTypeSection = CommonSimpleItemWithImageBinding.bind(deviceTypeSection);

      // Arguments follow field order, with each raw include view replaced by its binding and the
      // root cast to ConstraintLayout.
      return new ReplaceSensorUpdateInfoFragmentBinding((ConstraintLayout) rootView,
          binding_batteryStatusSection, buttonCancel, buttonNext, binding_deviceNameSection,
          binding_deviceRoomSection, binding_deviceTypeSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
