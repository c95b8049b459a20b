/*
 * Binds the settings_thermostat_hour_label_view layout, whose FrameLayout root holds one TextView
 * found by hour_label_text_view. bind makes a single lookup and either throws a
 * NullPointerException naming that id or returns an instance in which both fields are non-null.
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

public final class SettingsThermostatHourLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourLabelTextView;

  private SettingsThermostatHourLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hourLabelTextView) {
    this.rootView = rootView;
    this.hourLabelTextView = hourLabelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static SettingsThermostatHourLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsThermostatHourLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent size the root while this method decides on
    // attaching itself through addView.
    View root = inflater.inflate(R.layout.settings_thermostat_hour_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThermostatHourLabelViewBinding bind(@NonNull View rootView) {
    // The message is built from rootView's resources, so the name matches the resources the tree
    // was inflated with.
    TextView hourLabelTextView = ViewBindings.findChildViewById(rootView, R.id.hour_label_text_view);
    if (hourLabelTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.hour_label_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SettingsThermostatHourLabelViewBinding((FrameLayout) rootView, hourLabelTextView);
  }
}
