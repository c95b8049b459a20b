/*
 * Holds the views of the device_section_item layout: a RelativeLayout root, a divider and a title
 * TextView. bind requires both children and reports the first missing one by resource name. The
 * root is exposed twice, once through getRoot and once through the deviceSection field.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root itself rather than looking it up by
   * ID.
   */
  @NonNull
  public final RelativeLayout deviceSection;

  /**
   * Kept as a plain View, so only its presence is checked and not its type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleTextview;

  private DeviceSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceSection, @NonNull View divider,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.deviceSection = deviceSection;
    this.divider = divider;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.device_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout deviceSection = (RelativeLayout) rootView;

      // The divider is checked first, so if both children are missing, the message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail at this point.
      return new DeviceSectionItemBinding((RelativeLayout) rootView, deviceSection, divider,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
