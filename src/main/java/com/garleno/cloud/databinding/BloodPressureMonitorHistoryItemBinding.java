/*
 * Inflates blood_pressure_monitor_history_item, or binds an existing root from it, and keeps a
 * FrameLayout root plus six children. Two of those children are the custom types BloodPressureCard
 * and IrregularHeartbeatWarningView. bind resolves the six ids in a fixed sequence and builds the
 * object only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.BloodPressureCard;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.IrregularHeartbeatWarningView;

/**
 * A view binding class for a blood pressure monitor history item.
 */
public final class BloodPressureMonitorHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById returns a generic type, so assigning its result to BloodPressureCard inserts
   * a cast. A view with id blood_pressure of another class therefore fails in bind with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final BloodPressureCard bloodPressure;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final ImageView heartStatusIcon;

  @NonNull
  public final TextView heartStatusLabel;

  @NonNull
  public final IrregularHeartbeatWarningView irregularHeartbeatWarning;

  @NonNull
  public final TextView timestamp;

  /**
   * Private: bind is the only caller, and every argument reaching it has passed a null check.
   */
  private BloodPressureMonitorHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull BloodPressureCard bloodPressure, @NonNull ConstraintLayout cardBackground,
      @NonNull ImageView heartStatusIcon, @NonNull TextView heartStatusLabel,
      @NonNull IrregularHeartbeatWarningView irregularHeartbeatWarning,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.bloodPressure = bloodPressure;
    this.cardBackground = cardBackground;
    this.heartStatusIcon = heartStatusIcon;
    this.heartStatusLabel = heartStatusLabel;
    this.irregularHeartbeatWarning = irregularHeartbeatWarning;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodPressureMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Used with a parent, this lets the inflater take layout params from that parent. The manual
   * addView keeps the returned view as the item's own root rather than the parent.
   */
  @NonNull
  public static BloodPressureMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blood_pressure_monitor_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodPressureMonitorHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // blood_pressure is checked first. If it is present but card_background is absent, the break
    // after the second lookup reports card_background, and the later ids are never searched.
    missingId: {
      id = R.id.blood_pressure;
      BloodPressureCard bloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressure == null) {
        break missingId;
      }

      id = R.id.card_background;
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.heart_status_icon;
      ImageView heartStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartStatusIcon == null) {
        break missingId;
      }

      id = R.id.heart_status_label;
      TextView heartStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (heartStatusLabel == null) {
        break missingId;
      }

      id = R.id.irregular_heartbeat_warning;
      IrregularHeartbeatWarningView irregularHeartbeatWarning =
          ViewBindings.findChildViewById(rootView, id);
      if (irregularHeartbeatWarning == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a FrameLayout fails here with
      // ClassCastException, after all six children were found.
      return new BloodPressureMonitorHistoryItemBinding((FrameLayout) rootView, bloodPressure,
          cardBackground, heartStatusIcon, heartStatusLabel, irregularHeartbeatWarning, timestamp);
    }
    // Converts the stored numeric id into its resource name, so the message identifies which of
    // the six views the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
