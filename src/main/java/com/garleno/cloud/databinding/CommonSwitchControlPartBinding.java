/*
 * Binds the common_switch_control_part layout, a FrameLayout root with a divider and a
 * SilentSwitchCompat. Callers inflate it or bind an existing view. bind looks up the divider first
 * and the switch second. Only when both are found does it create the instance; otherwise it throws
 * a NullPointerException naming the missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.SilentSwitchCompat;

public final class CommonSwitchControlPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Typed as SilentSwitchCompat, so the view under state_switch must be that class; the generic
   * result of findChildViewById is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final SilentSwitchCompat stateSwitch;

  private CommonSwitchControlPartBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull SilentSwitchCompat stateSwitch) {
    this.rootView = rootView;
    this.divider = divider;
    this.stateSwitch = stateSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSwitchControlPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSwitchControlPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done below, and only when requested.
    View root = inflater.inflate(R.layout.common_switch_control_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSwitchControlPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.state_switch;
      SilentSwitchCompat stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new CommonSwitchControlPartBinding((FrameLayout) rootView, divider, stateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
