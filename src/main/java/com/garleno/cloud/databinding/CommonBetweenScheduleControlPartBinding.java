/*
 * Binds a LinearLayout that contains two included copies of one item layout, and exposes each copy
 * as its own UpdatePeriodItemBinding. Inflation goes through bind. bind finds the end item first
 * and the start item second, and wraps each found view with UpdatePeriodItemBinding.bind. It
 * builds this binding only after both succeed. The first child not found stops the process with an
 * exception that names it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonBetweenScheduleControlPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpdatePeriodItemBinding itemEnd;

  @NonNull
  public final UpdatePeriodItemBinding itemStart;

  private CommonBetweenScheduleControlPartBinding(@NonNull LinearLayout rootView,
      @NonNull UpdatePeriodItemBinding itemEnd, @NonNull UpdatePeriodItemBinding itemStart) {
    this.rootView = rootView;
    this.itemEnd = itemEnd;
    this.itemStart = itemStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBetweenScheduleControlPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBetweenScheduleControlPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Adding the root to the
    // parent, when requested, happens just below.
    View root = inflater.inflate(R.layout.common_between_schedule_control_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBetweenScheduleControlPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. If item_end is absent, the error names item_end and
      // item_start is never searched, even if it is also missing.
      id = R.id.item_end;
      View itemEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEnd == null) {
        break missingId;
      }
      // The nested binding is built from the view found under item_end. Any exception it raises
      // for its own children propagates out of this bind before item_start is looked up.
      UpdatePeriodItemBinding binding_itemEnd = UpdatePeriodItemBinding.bind(itemEnd);

      id = R.id.item_start;
      View itemStart = ViewBindings.findChildViewById(rootView, id);
      if (itemStart == null) {
        break missingId;
      }
      UpdatePeriodItemBinding binding_itemStart = UpdatePeriodItemBinding.bind(itemStart);

      // Both nested bindings exist by this point, so the constructor never receives a null field.
      return new CommonBetweenScheduleControlPartBinding((LinearLayout) rootView, binding_itemEnd,
          binding_itemStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
