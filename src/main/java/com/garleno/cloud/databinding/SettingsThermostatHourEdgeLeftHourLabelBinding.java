/*
 * Binds the settings_thermostat_hour_edge_left_hour_label layout: a FrameLayout root holding one
 * TextView with id hour_label_text_view. With only one child to find, bind checks it directly
 * instead of using a labeled block, and throws a NullPointerException with the id's resource name
 * when that child is absent.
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

public final class SettingsThermostatHourEdgeLeftHourLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourLabelTextView;

  private SettingsThermostatHourEdgeLeftHourLabelBinding(@NonNull FrameLayout rootView,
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
  public static SettingsThermostatHourEdgeLeftHourLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsThermostatHourEdgeLeftHourLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_thermostat_hour_edge_left_hour_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThermostatHourEdgeLeftHourLabelBinding bind(@NonNull View rootView) {
    // The other hour label bindings look up the same id name, so each class differs only in the
    // layout it inflates; bind accepts any root that has this child and is a FrameLayout.
    TextView hourLabelTextView = ViewBindings.findChildViewById(rootView, R.id.hour_label_text_view);
    if (hourLabelTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.hour_label_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast comes after the lookup, so a root of another type that still holds the
    // TextView throws ClassCastException rather than NullPointerException.
    return new SettingsThermostatHourEdgeLeftHourLabelBinding((FrameLayout) rootView,
        hourLabelTextView);
  }
}
