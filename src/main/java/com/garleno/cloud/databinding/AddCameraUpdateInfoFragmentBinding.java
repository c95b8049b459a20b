/*
 * Gives typed access to the add_camera_update_info_fragment layout: a button, a
 * LabeledMaterialEditText and two included sections under a NestedScrollView. bind locates each
 * child by ID. For each include it finds the view and hands it to that layout's own binding class,
 * so this object holds two nested bindings alongside plain views.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AddCameraUpdateInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LabeledMaterialEditText deviceNameEditText;

  /**
   * Nested binding built from the view at device_room_section by
   * CommonSimpleParameterWithValueItemBinding.bind.
   */
  @NonNull
  public final CommonSimpleParameterWithValueItemBinding deviceRoomSection;

  /**
   * Nested binding built from the view at device_type_section by
   * CommonSimpleItemWithImageBinding.bind.
   */
  @NonNull
  public final CommonSimpleItemWithImageBinding deviceTypeSection;

  private AddCameraUpdateInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonNext, @NonNull LabeledMaterialEditText deviceNameEditText,
      @NonNull CommonSimpleParameterWithValueItemBinding deviceRoomSection,
      @NonNull CommonSimpleItemWithImageBinding deviceTypeSection) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceRoomSection = deviceRoomSection;
    this.deviceTypeSection = deviceTypeSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCameraUpdateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCameraUpdateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; true would return
    // parent.
    View root = inflater.inflate(R.layout.add_camera_update_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCameraUpdateInfoFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.device_name_edit_text;
      // The generic lookup casts on assignment, so a view with this ID of another class throws
      // ClassCastException rather than reaching missingId.
      LabeledMaterialEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.device_room_section;
      View deviceRoomSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceRoomSection == null) {
        break missingId;
      }
      // The room section is bound before device_type_section is searched; an exception from this
      // nested bind leaves bind directly, not through missingId.
      CommonSimpleParameterWithValueItemBinding binding_deviceRoomSection = CommonSimpleParameterWithValueItemBinding.bind(deviceRoomSection);

      id = R.id.device_type_section;
      View deviceTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeSection == null) {
        break missingId;
      }
      CommonSimpleItemWithImageBinding binding_deviceTypeSection = CommonSimpleItemWithImageBinding.bind(deviceTypeSection);

      return new AddCameraUpdateInfoFragmentBinding((NestedScrollView) rootView, buttonNext,
          deviceNameEditText, binding_deviceRoomSection, binding_deviceTypeSection);
    }
    // If device_room_section is absent, id is R.id.device_room_section here and
    // device_type_section is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
