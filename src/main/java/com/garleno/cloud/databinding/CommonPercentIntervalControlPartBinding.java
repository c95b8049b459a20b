/*
 * Binds the common_percent_interval_control_part layout, a LinearLayout holding two included
 * seekbar rows found by the ids item_from and item_to. Each row is wrapped by
 * CommonSeekbarParameterItemWideBinding.bind. The full binding therefore exists only when both
 * rows and all four children of each row are present. Lookups go from the first row to the second.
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

public final class CommonPercentIntervalControlPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the first included row; its getRoot returns the view with id item_from.
   */
  @NonNull
  public final CommonSeekbarParameterItemWideBinding itemFrom;

  @NonNull
  public final CommonSeekbarParameterItemWideBinding itemTo;

  private CommonPercentIntervalControlPartBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSeekbarParameterItemWideBinding itemFrom,
      @NonNull CommonSeekbarParameterItemWideBinding itemTo) {
    this.rootView = rootView;
    this.itemFrom = itemFrom;
    this.itemTo = itemTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPercentIntervalControlPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPercentIntervalControlPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_percent_interval_control_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPercentIntervalControlPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_from;
      View itemFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemFrom == null) {
        break missingId;
      }
      // The nested bind checks the row's own children and throws its own NullPointerException if
      // one is missing, before item_to is ever looked up.
      CommonSeekbarParameterItemWideBinding binding_itemFrom = CommonSeekbarParameterItemWideBinding.bind(itemFrom);

      id = R.id.item_to;
      View itemTo = ViewBindings.findChildViewById(rootView, id);
      if (itemTo == null) {
        break missingId;
      }
      CommonSeekbarParameterItemWideBinding binding_itemTo = CommonSeekbarParameterItemWideBinding.bind(itemTo);

      // The root cast comes last, so a wrong root type is reported only after both rows bound
      // successfully.
      return new CommonPercentIntervalControlPartBinding((LinearLayout) rootView, binding_itemFrom,
          binding_itemTo);
    }
    // Only a missing item_from or item_to reaches this point; failures inside a row are reported
    // by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
