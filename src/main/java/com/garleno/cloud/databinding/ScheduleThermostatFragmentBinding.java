/*
 * Wraps the view tree of the schedule_thermostat_fragment layout in typed fields, so callers never
 * look views up by id. Both inflate overloads create the tree and pass it to bind. bind finds each
 * required child under the root in a fixed order, wraps the two temperature containers in their
 * own CommonSimpleParameterWithImageItemBinding objects, and only then builds the instance. A
 * missing child ends the call with a NullPointerException naming that id, so no instance is built
 * with a null field. Every field is final and set once in the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ScheduleThermostatFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding rather than the raw view; bind creates it from the child found under
   * occupied_temperature_container, and savingTemperatureContainer below is built the same way.
   */
  @NonNull
  public final CommonSimpleParameterWithImageItemBinding occupiedTemperatureContainer;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding savingTemperatureContainer;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final LinearLayout scheduleSetting;

  @NonNull
  public final TextView scheduleTimezoneMismatchHint;

  private ScheduleThermostatFragmentBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull CommonSimpleParameterWithImageItemBinding occupiedTemperatureContainer,
      @NonNull CommonSimpleParameterWithImageItemBinding savingTemperatureContainer,
      @NonNull LinearLayout scheduleContainer, @NonNull LinearLayout scheduleSetting,
      @NonNull TextView scheduleTimezoneMismatchHint) {
    this.rootView = rootView;
    this.divider = divider;
    this.occupiedTemperatureContainer = occupiedTemperatureContainer;
    this.savingTemperatureContainer = savingTemperatureContainer;
    this.scheduleContainer = scheduleContainer;
    this.scheduleSetting = scheduleSetting;
    this.scheduleTimezoneMismatchHint = scheduleTimezoneMismatchHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is
   * attached nowhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ScheduleThermostatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code then calls
   * parent.addView on it.
   */
  @NonNull
  public static ScheduleThermostatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params here; attaching happens
    // through the explicit addView below, which appends root as the last child.
    View root = inflater.inflate(R.layout.schedule_thermostat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains the required children and is a ScrollView. The ScrollView cast
   * runs only after every lookup succeeds, so a root of another type with all children present
   * fails with ClassCastException, while a missing child is reported first.
   */
  @NonNull
  public static ScheduleThermostatFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id just
    // searched. Lookups stop at the first miss: if both divider and schedule_setting are absent,
    // only divider is reported.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      View occupiedTemperatureContainer = ViewBindings.findChildViewById(rootView, id = R.id.occupied_temperature_container);
      if (occupiedTemperatureContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later lookups,
      // so this work runs even if a later lookup fails and no instance is returned.
      CommonSimpleParameterWithImageItemBinding binding_occupiedTemperatureContainer = CommonSimpleParameterWithImageItemBinding.bind(occupiedTemperatureContainer);

      View savingTemperatureContainer = ViewBindings.findChildViewById(rootView, id = R.id.saving_temperature_container);
      if (savingTemperatureContainer == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_savingTemperatureContainer = CommonSimpleParameterWithImageItemBinding.bind(savingTemperatureContainer);

      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id = R.id.schedule_container);
      if (scheduleContainer == null) {
        break missingId;
      }

      LinearLayout scheduleSetting = ViewBindings.findChildViewById(rootView, id = R.id.schedule_setting);
      if (scheduleSetting == null) {
        break missingId;
      }

      TextView scheduleTimezoneMismatchHint = ViewBindings.findChildViewById(rootView, id = R.id.schedule_timezone_mismatch_hint);
      if (scheduleTimezoneMismatchHint == null) {
        break missingId;
      }

      return new ScheduleThermostatFragmentBinding((ScrollView) rootView, divider,
          binding_occupiedTemperatureContainer, binding_savingTemperatureContainer,
          scheduleContainer, scheduleSetting, scheduleTimezoneMismatchHint);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing
    // schedule_setting the message ends in id/schedule_setting rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
