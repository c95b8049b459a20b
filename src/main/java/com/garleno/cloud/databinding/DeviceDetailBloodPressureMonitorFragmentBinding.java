/*
 * Binds the blood pressure monitor detail layout. It exposes a last-measurement card, the device
 * icon and name, battery and online-status images, a status section with its text, a history
 * control and an irregular heartbeat warning view. Both inflate overloads end in bind, which
 * resolves ten required children in order, each assigned straight to its declared type, and stops
 * at the first one absent. No child here is wrapped in a nested binding; all ten are held directly
 * as views. The private constructor receives them only after every check has passed.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.BloodPressureCard;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.IrregularHeartbeatWarningView;

public final class DeviceDetailBloodPressureMonitorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BloodPressureCard bloodPressureLastMeasurement;

  @NonNull
  public final ImageView deviceBatteryLevelImage;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceOnlineStatusImage;

  /**
   * Typed as a ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
   * or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout deviceStatusImage;

  @NonNull
  public final LinearLayout deviceStatusSection;

  @NonNull
  public final TextView deviceStatusTextView;

  /**
   * Typed as a TextView; nothing in this binding attaches click handling to it, so callers must do
   * that.
   */
  @NonNull
  public final TextView historyButton;

  @NonNull
  public final IrregularHeartbeatWarningView irregularHeartbeatWarning;

  /**
   * Private; only bind constructs instances, and only after each of the ten lookups has returned
   * non-null.
   */
  private DeviceDetailBloodPressureMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BloodPressureCard bloodPressureLastMeasurement,
      @NonNull ImageView deviceBatteryLevelImage, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull ImageView deviceOnlineStatusImage,
      @NonNull ConstraintLayout deviceStatusImage, @NonNull LinearLayout deviceStatusSection,
      @NonNull TextView deviceStatusTextView, @NonNull TextView historyButton,
      @NonNull IrregularHeartbeatWarningView irregularHeartbeatWarning) {
    this.rootView = rootView;
    this.bloodPressureLastMeasurement = bloodPressureLastMeasurement;
    this.deviceBatteryLevelImage = deviceBatteryLevelImage;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceOnlineStatusImage = deviceOnlineStatusImage;
    this.deviceStatusImage = deviceStatusImage;
    this.deviceStatusSection = deviceStatusSection;
    this.deviceStatusTextView = deviceStatusTextView;
    this.historyButton = historyButton;
    this.irregularHeartbeatWarning = irregularHeartbeatWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailBloodPressureMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailBloodPressureMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_detail_blood_pressure_monitor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailBloodPressureMonitorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blood_pressure_last_measurement;
      // findChildViewById is generic, so its result is assigned straight to BloodPressureCard. If
      // the view with this id is of a different class, the failure is a ClassCastException on this
      // line rather than the missing-view exception below.
      BloodPressureCard bloodPressureLastMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLastMeasurement == null) {
        break missingId;
      }

      id = R.id.device_battery_level_image;
      ImageView deviceBatteryLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryLevelImage == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_online_status_image;
      ImageView deviceOnlineStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineStatusImage == null) {
        break missingId;
      }

      id = R.id.device_status_image;
      // The lookup result is assigned as a ConstraintLayout, so this id must belong to that kind
      // of view.
      ConstraintLayout deviceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusImage == null) {
        break missingId;
      }

      id = R.id.device_status_section;
      LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSection == null) {
        break missingId;
      }

      id = R.id.device_status_text_view;
      TextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      id = R.id.history_button;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.irregular_heartbeat_warning;
      // This is the last of the ten checks; reaching the return below means every required child
      // was found.
      IrregularHeartbeatWarningView irregularHeartbeatWarning = ViewBindings.findChildViewById(rootView, id);
      if (irregularHeartbeatWarning == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so the layout's top-level element must be
      // one.
      return new DeviceDetailBloodPressureMonitorFragmentBinding((ConstraintLayout) rootView,
          bloodPressureLastMeasurement, deviceBatteryLevelImage, deviceIcon, deviceName,
          deviceOnlineStatusImage, deviceStatusImage, deviceStatusSection, deviceStatusTextView,
          historyButton, irregularHeartbeatWarning);
    }
    // Example: with every view present except history_button, the first eight checks pass, the
    // ninth breaks out, and id is R.id.history_button when its name is looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
