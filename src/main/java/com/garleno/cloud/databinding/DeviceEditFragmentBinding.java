/*
 * Builds the view holder for the device edit screen from the device_edit_fragment layout and
 * exposes each required child as a final field. Either inflate overload creates the layout and
 * passes its root to bind. bind looks the children up in a fixed order and stops at the first one
 * that is absent. Several children are wrapped in their own binding types rather than kept as
 * plain views. A finished instance only holds references, so every field stays fixed for its life
 * and points into the one view tree that getRoot returns.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DeviceEditFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout and getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding built from the view found under add_matter_button, not as the raw
   * view.
   */
  @NonNull
  public final CommonItemWithImageBinding addMatterButton;

  @NonNull
  public final CommonItemWithImageBinding cleanInstallCodesButton;

  @NonNull
  public final TextView deleteDeviceButton;

  @NonNull
  public final MaterialEditText deviceName;

  @NonNull
  public final CommonItemWithLabelBinding deviceRoom;

  @NonNull
  public final ConstraintLayout grayArea;

  @NonNull
  public final CommonItemWithImageBinding identifyDeviceButton;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the caller must supply
   * both before any items show.
   */
  @NonNull
  public final RecyclerView paramsList;

  @NonNull
  public final CommonSwitchControlPartBinding permitJoinSwitch;

  @NonNull
  public final CommonItemWithImageBinding replaceDeviceButton;

  /**
   * Kept as a plain View because no narrower type is needed, but it is still required. If it is
   * absent, bind fails just as it does for any other child.
   */
  @NonNull
  public final View spaceAfterPermitJoin;

  @NonNull
  public final CommonItemWithImageBinding wifiConfigureButton;

  /**
   * Private, so instances come only from bind, which passes in only views it has already found.
   */
  private DeviceEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonItemWithImageBinding addMatterButton,
      @NonNull CommonItemWithImageBinding cleanInstallCodesButton,
      @NonNull TextView deleteDeviceButton, @NonNull MaterialEditText deviceName,
      @NonNull CommonItemWithLabelBinding deviceRoom, @NonNull ConstraintLayout grayArea,
      @NonNull CommonItemWithImageBinding identifyDeviceButton,
      @NonNull RecyclerView paramsList, @NonNull CommonSwitchControlPartBinding permitJoinSwitch,
      @NonNull CommonItemWithImageBinding replaceDeviceButton,
      @NonNull View spaceAfterPermitJoin,
      @NonNull CommonItemWithImageBinding wifiConfigureButton) {
    this.rootView = rootView;
    this.addMatterButton = addMatterButton;
    this.cleanInstallCodesButton = cleanInstallCodesButton;
    this.deleteDeviceButton = deleteDeviceButton;
    this.deviceName = deviceName;
    this.deviceRoom = deviceRoom;
    this.grayArea = grayArea;
    this.identifyDeviceButton = identifyDeviceButton;
    this.paramsList = paramsList;
    this.permitJoinSwitch = permitJoinSwitch;
    this.replaceDeviceButton = replaceDeviceButton;
    this.spaceAfterPermitJoin = spaceAfterPermitJoin;
    this.wifiConfigureButton = wifiConfigureButton;
  }

  /**
   * Returns the same root object on every call and does no child lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it to one.
   */
  @NonNull
  public static DeviceEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so parent only supplies layout params during
   * inflation and attachment happens afterwards through addView. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DeviceEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_edit_fragment, parent, false);
    // Attachment happens before bind, so if a child is missing, bind throws after the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twelve required children under rootView in field order and binds the nested layouts
   * as it goes. It returns an instance only when all of them are present. rootView must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static DeviceEditFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that at a break it holds the ID that failed. For
      // example, if add_matter_button is present but clean_install_codes_button is not, id still
      // equals R.id.clean_install_codes_button when the block exits.
      id = R.id.add_matter_button;
      View addMatterButton = ViewBindings.findChildViewById(rootView, id);
      if (addMatterButton == null) {
        break missingId;
      }
      // Each nested binding is built right after its lookup, so an exception thrown by a nested
      // bind stops the method before later IDs are checked.
      CommonItemWithImageBinding binding_addMatterButton = CommonItemWithImageBinding.bind(addMatterButton);

      id = R.id.clean_install_codes_button;
      View cleanInstallCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanInstallCodesButton == null) {
        break missingId;
      }
      CommonItemWithImageBinding binding_cleanInstallCodesButton = CommonItemWithImageBinding.bind(cleanInstallCodesButton);

      id = R.id.delete_device_button;
      // The found view is assigned straight to a TextView variable. If the view under that ID has
      // another type, the assignment throws ClassCastException rather than taking the break.
      TextView deleteDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceButton == null) {
        break missingId;
      }

      id = R.id.device_name;
      MaterialEditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_room;
      View deviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceRoom == null) {
        break missingId;
      }
      CommonItemWithLabelBinding binding_deviceRoom = CommonItemWithLabelBinding.bind(deviceRoom);

      id = R.id.gray_area;
      ConstraintLayout grayArea = ViewBindings.findChildViewById(rootView, id);
      if (grayArea == null) {
        break missingId;
      }

      id = R.id.identify_device_button;
      View identifyDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyDeviceButton == null) {
        break missingId;
      }
      CommonItemWithImageBinding binding_identifyDeviceButton = CommonItemWithImageBinding.bind(identifyDeviceButton);

      id = R.id.params_list;
      RecyclerView paramsList = ViewBindings.findChildViewById(rootView, id);
      if (paramsList == null) {
        break missingId;
      }

      id = R.id.permit_join_switch;
      View permitJoinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (permitJoinSwitch == null) {
        break missingId;
      }
      CommonSwitchControlPartBinding binding_permitJoinSwitch = CommonSwitchControlPartBinding.bind(permitJoinSwitch);

      id = R.id.replace_device_button;
      View replaceDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceDeviceButton == null) {
        break missingId;
      }
      CommonItemWithImageBinding binding_replaceDeviceButton = CommonItemWithImageBinding.bind(replaceDeviceButton);

      id = R.id.space_after_permit_join;
      View spaceAfterPermitJoin = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterPermitJoin == null) {
        break missingId;
      }

      id = R.id.wifi_configure_button;
      View wifiConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigureButton == null) {
        break missingId;
      }
      CommonItemWithImageBinding binding_wifiConfigureButton = CommonItemWithImageBinding.bind(wifiConfigureButton);

      // The root is cast only after every lookup succeeds, so a missing child is reported even
      // when the root type is also wrong.
      return new DeviceEditFragmentBinding((ConstraintLayout) rootView, binding_addMatterButton,
          binding_cleanInstallCodesButton, deleteDeviceButton, deviceName, binding_deviceRoom,
          grayArea, binding_identifyDeviceButton, paramsList, binding_permitJoinSwitch,
          binding_replaceDeviceButton, spaceAfterPermitJoin, binding_wifiConfigureButton);
    }
    // Reached only through a break. It turns the failing numeric ID into its resource name for the
    // message, and getResources().getResourceName throws Resources.NotFoundException if the ID has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so the failing layout entry can be found
    // without reading the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
