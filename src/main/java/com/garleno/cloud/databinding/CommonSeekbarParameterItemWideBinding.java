/*
 * Binds common_seekbar_parameter_item_wide, with the same four children as
 * CommonSeekbarParameterItemBinding under a ConstraintLayout root.
 * CommonPercentIntervalControlPartBinding calls this bind on each of its included rows. A child
 * missing in either row therefore surfaces as this class's NullPointerException. inflate serves
 * standalone use and passes the inflated root to the same bind.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSeekbarParameterItemWideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceParamLabelContainer;

  @NonNull
  public final TextView deviceParamName;

  /**
   * The binding only exposes the SeekBar; its range, progress and listener are not set here.
   */
  @NonNull
  public final SeekBar deviceParamSeekbar;

  @NonNull
  public final TextView deviceParamValue;

  private CommonSeekbarParameterItemWideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceParamLabelContainer, @NonNull TextView deviceParamName,
      @NonNull SeekBar deviceParamSeekbar, @NonNull TextView deviceParamValue) {
    this.rootView = rootView;
    this.deviceParamLabelContainer = deviceParamLabelContainer;
    this.deviceParamName = deviceParamName;
    this.deviceParamSeekbar = deviceParamSeekbar;
    this.deviceParamValue = deviceParamValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSeekbarParameterItemWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSeekbarParameterItemWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is a separate step, so the
    // returned view is always the inflated root.
    View root = inflater.inflate(R.layout.common_seekbar_parameter_item_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSeekbarParameterItemWideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in place for the
      // error message built below the block.
      id = R.id.device_param_label_container;
      LinearLayout deviceParamLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamLabelContainer == null) {
        break missingId;
      }

      id = R.id.device_param_name;
      TextView deviceParamName = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamName == null) {
        break missingId;
      }

      id = R.id.device_param_seekbar;
      SeekBar deviceParamSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamSeekbar == null) {
        break missingId;
      }

      // Last lookup; reaching it means the label container, the name and the seekbar were all
      // found.
      id = R.id.device_param_value;
      TextView deviceParamValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamValue == null) {
        break missingId;
      }

      // For a nested row, the included view with id item_from or item_to must itself be this
      // ConstraintLayout, or the cast throws ClassCastException.
      return new CommonSeekbarParameterItemWideBinding((ConstraintLayout) rootView,
          deviceParamLabelContainer, deviceParamName, deviceParamSeekbar, deviceParamValue);
    }
    // In the nested case this message names the id missing inside the row, not item_from or
    // item_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
