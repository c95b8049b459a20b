/*
 * Holds typed references to the views of the siren detail layout. Both inflate overloads build
 * R.layout.device_detail_siren_fragment and pass its root to bind. bind looks up six views by id
 * in a fixed order: a buttons container, two status layouts, the included history row, and off and
 * on buttons. Only the history row is wrapped in a nested binding; the rest are kept as direct
 * views. The first id that cannot be found ends in an exception.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailSirenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout deviceStatusSection;

  @NonNull
  public final RelativeLayout deviceStatusSectionRelativeLayout;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  @NonNull
  public final Button offButton;

  @NonNull
  public final Button onButton;

  private DeviceDetailSirenFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout deviceStatusSection,
      @NonNull RelativeLayout deviceStatusSectionRelativeLayout,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem, @NonNull Button offButton,
      @NonNull Button onButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.deviceStatusSection = deviceStatusSection;
    this.deviceStatusSectionRelativeLayout = deviceStatusSectionRelativeLayout;
    this.historyItem = historyItem;
    this.offButton = offButton;
    this.onButton = onButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailSirenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams, so its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailSirenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.device_detail_siren_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailSirenFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.device_status_section;
      LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSection == null) {
        break missingId;
      }

      id = R.id.device_status_section_relativeLayout;
      RelativeLayout deviceStatusSectionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSectionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.off_button;
      // The lookup casts to Button, so a view with this id but another class throws
      // ClassCastException rather than reaching the break.
      Button offButton = ViewBindings.findChildViewById(rootView, id);
      if (offButton == null) {
        break missingId;
      }

      id = R.id.on_button;
      Button onButton = ViewBindings.findChildViewById(rootView, id);
      if (onButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. offButton and onButton share a type, so the compiler does
      // not check their argument order.
      return new DeviceDetailSirenFragmentBinding((LinearLayout) rootView, buttonsContainer,
          deviceStatusSection, deviceStatusSectionRelativeLayout, binding_historyItem, offButton,
          onButton);
    }
    // id names the lookup that failed; a missing on_button gives a name of the form
    // package:id/on_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
