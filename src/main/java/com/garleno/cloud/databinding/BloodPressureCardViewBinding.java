/*
 * Inflates blood_pressure_card_view, or binds an existing root from it, and keeps nine TextViews
 * under a ConstraintLayout root. They form three sets of three (the view, its label and its units)
 * for diastolic pressure, pulse and systolic pressure. All construction goes through bind, which
 * looks the nine ids up in turn and builds the object only when every one is present. Otherwise
 * the first absent id is reported in a NullPointerException.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

/**
 * A view binding class for the blood pressure card layout.
 */
public final class BloodPressureCardViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind fills it by casting the supplied root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three views for diastolic_pressure: the view itself, then its _label and _units
   * companions. pulse and systolic_pressure follow the same pattern.
   */
  @NonNull
  public final TextView diastolicPressure;

  @NonNull
  public final TextView diastolicPressureLabel;

  @NonNull
  public final TextView diastolicPressureUnits;

  @NonNull
  public final TextView pulse;

  @NonNull
  public final TextView pulseLabel;

  @NonNull
  public final TextView pulseUnits;

  @NonNull
  public final TextView systolicPressure;

  @NonNull
  public final TextView systolicPressureLabel;

  @NonNull
  public final TextView systolicPressureUnits;

  /**
   * Parameter order matches the field declarations and the lookup order in bind. All nine are
   * TextView, so two swapped arguments would still compile and would cross-wire the fields without
   * any error.
   */
  private BloodPressureCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diastolicPressure, @NonNull TextView diastolicPressureLabel,
      @NonNull TextView diastolicPressureUnits, @NonNull TextView pulse,
      @NonNull TextView pulseLabel, @NonNull TextView pulseUnits,
      @NonNull TextView systolicPressure, @NonNull TextView systolicPressureLabel,
      @NonNull TextView systolicPressureUnits) {
    this.rootView = rootView;
    this.diastolicPressure = diastolicPressure;
    this.diastolicPressureLabel = diastolicPressureLabel;
    this.diastolicPressureUnits = diastolicPressureUnits;
    this.pulse = pulse;
    this.pulseLabel = pulseLabel;
    this.pulseUnits = pulseUnits;
    this.systolicPressure = systolicPressure;
    this.systolicPressureLabel = systolicPressureLabel;
    this.systolicPressureUnits = systolicPressureUnits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodPressureCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This is the general form. The one-argument overload calls it with a null parent and false,
   * which yields a view attached to nothing.
   */
  @NonNull
  public static BloodPressureCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blood_pressure_card_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodPressureCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. With both diastolic_pressure_label and pulse_units
      // absent, the first break leaves id as diastolic_pressure_label, and the message names only
      // that view.
      id = R.id.diastolic_pressure;
      TextView diastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressure == null) {
        break missingId;
      }

      id = R.id.diastolic_pressure_label;
      TextView diastolicPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureLabel == null) {
        break missingId;
      }

      id = R.id.diastolic_pressure_units;
      TextView diastolicPressureUnits = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureUnits == null) {
        break missingId;
      }

      id = R.id.pulse;
      TextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.pulse_label;
      TextView pulseLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulseLabel == null) {
        break missingId;
      }

      id = R.id.pulse_units;
      TextView pulseUnits = ViewBindings.findChildViewById(rootView, id);
      if (pulseUnits == null) {
        break missingId;
      }

      id = R.id.systolic_pressure;
      TextView systolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressure == null) {
        break missingId;
      }

      id = R.id.systolic_pressure_label;
      TextView systolicPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureLabel == null) {
        break missingId;
      }

      id = R.id.systolic_pressure_units;
      TextView systolicPressureUnits = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureUnits == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every argument is non-null here, as the
      // @NonNull constructor parameters require.
      return new BloodPressureCardViewBinding((ConstraintLayout) rootView, diastolicPressure,
          diastolicPressureLabel, diastolicPressureUnits, pulse, pulseLabel, pulseUnits,
          systolicPressure, systolicPressureLabel, systolicPressureUnits);
    }
    // getResourceName yields a name such as package:id/pulse_units, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
