/*
 * Binds the device_detail_irb_fragment layout into typed references to ten required views under a
 * LinearLayout root. These are status and header text views, an empty-state text view, two image
 * views, a status image container, a status section, a sensors container and a RecyclerView.
 * inflate creates the tree and passes it to bind. bind resolves the IDs one after another and
 * stops at the first missing one with a NullPointerException naming it. Only when all ten are
 * found does it call the private constructor, so any instance has every field set.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailIrbFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceCountTextView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ConstraintLayout deviceStatusImage;

  @NonNull
  public final LinearLayout deviceStatusSection;

  @NonNull
  public final TextView deviceStatusTextView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RecyclerView remoteList;

  @NonNull
  public final LinearLayout sensorsContainer;

  @NonNull
  public final TextView sensorsHeader;

  /**
   * Private, so the only way to get an instance is through bind, where every view has already been
   * checked to be non-null.
   */
  private DeviceDetailIrbFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceCountTextView, @NonNull ImageView deviceIcon,
      @NonNull ConstraintLayout deviceStatusImage, @NonNull LinearLayout deviceStatusSection,
      @NonNull TextView deviceStatusTextView, @NonNull TextView emptyState,
      @NonNull ImageView iconImageView, @NonNull RecyclerView remoteList,
      @NonNull LinearLayout sensorsContainer, @NonNull TextView sensorsHeader) {
    this.rootView = rootView;
    this.deviceCountTextView = deviceCountTextView;
    this.deviceIcon = deviceIcon;
    this.deviceStatusImage = deviceStatusImage;
    this.deviceStatusSection = deviceStatusSection;
    this.deviceStatusTextView = deviceStatusTextView;
    this.emptyState = emptyState;
    this.iconImageView = iconImageView;
    this.remoteList = remoteList;
    this.sensorsContainer = sensorsContainer;
    this.sensorsHeader = sensorsHeader;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same object that bind cast
   * and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailIrbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailIrbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root and uses the parent only for layout params. The manual
    // addView that follows means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_detail_irb_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailIrbFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    // There are ten lookups in a fixed order, from device_count_text_view to sensors_header. If
    // only sensors_header is missing, nine views are found and then discarded, id ends as
    // R.id.sensors_header, and that is the name reported.
    missingId: {
      id = R.id.device_count_text_view;
      TextView deviceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTextView == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_status_image;
      ConstraintLayout deviceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusImage == null) {
        break missingId;
      }

      id = R.id.device_status_section;
      LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSection == null) {
        break missingId;
      }

      id = R.id.device_status_text_view;
      TextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      // The variable's type sets the expected class, so a view with this ID that is not an
      // ImageView throws a ClassCastException here rather than being skipped.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.remote_list;
      RecyclerView remoteList = ViewBindings.findChildViewById(rootView, id);
      if (remoteList == null) {
        break missingId;
      }

      id = R.id.sensors_container;
      LinearLayout sensorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sensorsContainer == null) {
        break missingId;
      }

      id = R.id.sensors_header;
      TextView sensorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sensorsHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws a
      // ClassCastException.
      return new DeviceDetailIrbFragmentBinding((LinearLayout) rootView, deviceCountTextView,
          deviceIcon, deviceStatusImage, deviceStatusSection, deviceStatusTextView, emptyState,
          iconImageView, remoteList, sensorsContainer, sensorsHeader);
    }
    // The message uses the resource name of the last ID tried. If that ID has no resource name,
    // getResourceName throws Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
