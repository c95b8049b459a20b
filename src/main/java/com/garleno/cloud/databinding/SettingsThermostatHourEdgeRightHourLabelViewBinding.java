/*
 * Binds the settings_thermostat_hour_edge_right_hour_label_view layout, a FrameLayout root with a
 * single TextView under hour_label_text_view. inflate creates the tree and calls bind. bind fails
 * fast with a NullPointerException carrying the resource name when that TextView is missing, and
 * otherwise casts the root and returns the instance.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class SettingsThermostatHourEdgeRightHourLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourLabelTextView;

  private SettingsThermostatHourEdgeRightHourLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hourLabelTextView) {
    this.rootView = rootView;
    this.hourLabelTextView = hourLabelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsThermostatHourEdgeRightHourLabelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since parent.addView is called
   * directly when it is true.
   */
  @NonNull
  public static SettingsThermostatHourEdgeRightHourLabelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_thermostat_hour_edge_right_hour_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThermostatHourEdgeRightHourLabelViewBinding bind(@NonNull View rootView) {
    // Searches the root's descendants only, not the root, and returns the first view it finds with
    // this id.
    TextView hourLabelTextView = ViewBindings.findChildViewById(rootView, R.id.hour_label_text_view);
    if (hourLabelTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.hour_label_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to FrameLayout happens here, after the child is found, so a wrongly typed root
    // fails with ClassCastException at this point.
    return new SettingsThermostatHourEdgeRightHourLabelViewBinding((FrameLayout) rootView,
        hourLabelTextView);
  }
}
