/*
 * Holds typed references to the views of the key fob detail layout. Both inflate overloads build
 * R.layout.device_detail_key_fob_fragment and pass its root to bind, which can also be called on
 * an existing view tree. bind looks up four views by id in a fixed order and throws on the first
 * one it cannot find. The found views go to the private constructor, which stores them in final
 * fields.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailKeyFobFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final RelativeLayout deviceStatusImage;

  @NonNull
  public final LinearLayout deviceStatusSection;

  /**
   * Included history row, exposed as its own binding rather than as a raw view.
   */
  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  private DeviceDetailKeyFobFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull RelativeLayout deviceStatusImage,
      @NonNull LinearLayout deviceStatusSection,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceStatusImage = deviceStatusImage;
    this.deviceStatusSection = deviceStatusSection;
    this.historyItem = historyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailKeyFobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailKeyFobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false lets parent supply LayoutParams without adding the view.
    // addView below adds it on request, and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.device_detail_key_fob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailKeyFobFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.device_icon;
      // The lookup casts to the declared type, so a view with this id but another class throws
      // ClassCastException rather than reaching the break.
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_status_image;
      RelativeLayout deviceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusImage == null) {
        break missingId;
      }

      id = R.id.device_status_section;
      LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSection == null) {
        break missingId;
      }

      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeviceDetailKeyFobFragmentBinding((LinearLayout) rootView, deviceIcon,
          deviceStatusImage, deviceStatusSection, binding_historyItem);
    }
    // Only a break reaches this line, so id is the lookup that failed. A missing
    // device_status_image yields a name of the form package:id/device_status_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
