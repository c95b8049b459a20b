/*
 * Binds the schedule_day_smart_fragment layout, which holds two parallel groups of views, one for
 * the smart off setting and one for smart on. Each group has a description, a duration text, a
 * switch and a ConstraintLayout, and callers reach them through eight final public fields plus
 * getRoot. inflate resolves the layout and passes its root to bind. bind checks all eight IDs in a
 * fixed order and constructs the binding only when every one resolves; otherwise it throws, naming
 * the first absent ID.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ScheduleDaySmartFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The off group's fields come first and the on group's after, matching both the constructor
   * parameter order and the lookup order in bind.
   */
  @NonNull
  public final TextView scheduleSmartOffDescription;

  @NonNull
  public final TextView scheduleSmartOffDuration;

  @NonNull
  public final SwitchCompat scheduleSmartOffSwitch;

  @NonNull
  public final ConstraintLayout scheduleSmartOffSwitchContainer;

  @NonNull
  public final TextView scheduleSmartOnDescription;

  @NonNull
  public final TextView scheduleSmartOnDuration;

  @NonNull
  public final SwitchCompat scheduleSmartOnSwitch;

  @NonNull
  public final ConstraintLayout scheduleSmartOnSwitchContainer;

  private ScheduleDaySmartFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView scheduleSmartOffDescription,
      @NonNull TextView scheduleSmartOffDuration, @NonNull SwitchCompat scheduleSmartOffSwitch,
      @NonNull ConstraintLayout scheduleSmartOffSwitchContainer,
      @NonNull TextView scheduleSmartOnDescription, @NonNull TextView scheduleSmartOnDuration,
      @NonNull SwitchCompat scheduleSmartOnSwitch,
      @NonNull ConstraintLayout scheduleSmartOnSwitchContainer) {
    this.rootView = rootView;
    this.scheduleSmartOffDescription = scheduleSmartOffDescription;
    this.scheduleSmartOffDuration = scheduleSmartOffDuration;
    this.scheduleSmartOffSwitch = scheduleSmartOffSwitch;
    this.scheduleSmartOffSwitchContainer = scheduleSmartOffSwitchContainer;
    this.scheduleSmartOnDescription = scheduleSmartOnDescription;
    this.scheduleSmartOnDuration = scheduleSmartOnDuration;
    this.scheduleSmartOnSwitch = scheduleSmartOnSwitch;
    this.scheduleSmartOnSwitchContainer = scheduleSmartOnSwitchContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDaySmartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same pattern as the one-argument overload, but with an optional parent. Passing true for
   * attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ScheduleDaySmartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_day_smart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDaySmartFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave with a single break. The code after the
    // block runs only on failure, and reaching the return inside the block skips it.
    missingId: {
      id = R.id.schedule_smart_off_description;
      TextView scheduleSmartOffDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOffDescription == null) {
        break missingId;
      }

      id = R.id.schedule_smart_off_duration;
      TextView scheduleSmartOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOffDuration == null) {
        break missingId;
      }

      id = R.id.schedule_smart_off_switch;
      SwitchCompat scheduleSmartOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOffSwitch == null) {
        break missingId;
      }

      // Lookups run through the off group first, so if both containers are missing, the off
      // container's ID is the one reported.
      id = R.id.schedule_smart_off_switch_container;
      ConstraintLayout scheduleSmartOffSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOffSwitchContainer == null) {
        break missingId;
      }

      id = R.id.schedule_smart_on_description;
      TextView scheduleSmartOnDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOnDescription == null) {
        break missingId;
      }

      id = R.id.schedule_smart_on_duration;
      TextView scheduleSmartOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOnDuration == null) {
        break missingId;
      }

      id = R.id.schedule_smart_on_switch;
      SwitchCompat scheduleSmartOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOnSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_smart_on_switch_container;
      ConstraintLayout scheduleSmartOnSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSmartOnSwitchContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several views share types
      // (four TextViews, two SwitchCompats, two ConstraintLayouts), so a swap would still compile
      // but wire the wrong view to a field.
      return new ScheduleDaySmartFragmentBinding((NestedScrollView) rootView,
          scheduleSmartOffDescription, scheduleSmartOffDuration, scheduleSmartOffSwitch,
          scheduleSmartOffSwitchContainer, scheduleSmartOnDescription, scheduleSmartOnDuration,
          scheduleSmartOnSwitch, scheduleSmartOnSwitchContainer);
    }
    // getResourceName yields the package-qualified name, and a NullPointerException is what
    // signals the missing view to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
