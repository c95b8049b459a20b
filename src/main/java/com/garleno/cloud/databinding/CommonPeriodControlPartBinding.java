/*
 * Binds the common_period_control_part layout, whose LinearLayout root holds a single TimePicker.
 * inflate creates the tree from the layout resource and passes the root to bind. bind requires
 * period_timepicker among the root's descendants and otherwise throws a NullPointerException
 * naming that id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonPeriodControlPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePicker periodTimepicker;

  private CommonPeriodControlPartBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker periodTimepicker) {
    this.rootView = rootView;
    this.periodTimepicker = periodTimepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPeriodControlPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the inflated root have no container to produce
    // layout params. Callers that will add the view to a ViewGroup can use the three-argument
    // overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPeriodControlPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_period_control_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPeriodControlPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.period_timepicker;
      TimePicker periodTimepicker = ViewBindings.findChildViewById(rootView, id);
      if (periodTimepicker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the picker lookup
      // succeeded.
      return new CommonPeriodControlPartBinding((LinearLayout) rootView, periodTimepicker);
    }
    // With only one lookup, id can only be period_timepicker at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
