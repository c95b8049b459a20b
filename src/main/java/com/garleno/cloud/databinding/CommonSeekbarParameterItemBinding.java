/*
 * Binds common_seekbar_parameter_item: a ConstraintLayout root holding a label container
 * LinearLayout, a name TextView, a SeekBar and a value TextView. inflate builds the tree and
 * delegates to bind. bind resolves the four children in declaration order and throws a
 * NullPointerException naming the first absent id. Its fields and checks match
 * CommonSeekbarParameterItemWideBinding; the two differ only in the layout resource they inflate.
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

public final class CommonSeekbarParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lookups search all descendants of the root, so the name and value views are found whether or
   * not they sit inside this container.
   */
  @NonNull
  public final LinearLayout deviceParamLabelContainer;

  @NonNull
  public final TextView deviceParamName;

  @NonNull
  public final SeekBar deviceParamSeekbar;

  @NonNull
  public final TextView deviceParamValue;

  private CommonSeekbarParameterItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonSeekbarParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSeekbarParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching, so the returned root is this
    // layout's ConstraintLayout, which bind then casts.
    View root = inflater.inflate(R.layout.common_seekbar_parameter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSeekbarParameterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting. For example, with the seekbar and the value both
      // missing, id holds device_param_seekbar when the break happens.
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all four children were found.
      return new CommonSeekbarParameterItemBinding((ConstraintLayout) rootView,
          deviceParamLabelContainer, deviceParamName, deviceParamSeekbar, deviceParamValue);
    }
    // id names whichever of the four lookups failed first, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
