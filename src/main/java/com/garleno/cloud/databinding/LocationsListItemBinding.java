/*
 * Exposes the views of a locations list item, a FrameLayout with a background image, an icon, and
 * an unread-count label inside its own container, as typed fields. inflate builds the layout from
 * R.layout.locations_list_item, optionally attaches it, and calls bind. bind looks up the five
 * required children one at a time. It throws NullPointerException at the first absent one, so a
 * binding is only ever created with every view present. Callers use getRoot to get the
 * FrameLayout.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class LocationsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView locationsItemBackground;

  @NonNull
  public final ConstraintLayout locationsItemContainer;

  @NonNull
  public final ImageView locationsItemIcon;

  /**
   * The label that shows the count, kept separate from the FrameLayout that wraps it, so text and
   * wrapper can be addressed independently.
   */
  @NonNull
  public final TextView locationsItemUnreadNotifCount;

  /**
   * The wrapper around the count label, itself a FrameLayout.
   */
  @NonNull
  public final FrameLayout locationsItemUnreadNotifCountContainer;

  /**
   * Takes arguments in the same order bind finds them, with the root first.
   */
  private LocationsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView locationsItemBackground,
      @NonNull ConstraintLayout locationsItemContainer, @NonNull ImageView locationsItemIcon,
      @NonNull TextView locationsItemUnreadNotifCount,
      @NonNull FrameLayout locationsItemUnreadNotifCountContainer) {
    this.rootView = rootView;
    this.locationsItemBackground = locationsItemBackground;
    this.locationsItemContainer = locationsItemContainer;
    this.locationsItemIcon = locationsItemIcon;
    this.locationsItemUnreadNotifCount = locationsItemUnreadNotifCount;
    this.locationsItemUnreadNotifCountContainer = locationsItemUnreadNotifCountContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item's root, whatever parent is supplied.
    View root = inflater.inflate(R.layout.locations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If both the icon and the count label were missing, id would
    // still hold R.id.locations_item_icon when the break happens, so only the icon is reported.
    missingId: {
      id = R.id.locations_item_background;
      ImageView locationsItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (locationsItemBackground == null) {
        break missingId;
      }

      id = R.id.locations_item_container;
      ConstraintLayout locationsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsItemContainer == null) {
        break missingId;
      }

      id = R.id.locations_item_icon;
      ImageView locationsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationsItemIcon == null) {
        break missingId;
      }

      id = R.id.locations_item_unread_notif_count;
      TextView locationsItemUnreadNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (locationsItemUnreadNotifCount == null) {
        break missingId;
      }

      id = R.id.locations_item_unread_notif_count_container;
      FrameLayout locationsItemUnreadNotifCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsItemUnreadNotifCountContainer == null) {
        break missingId;
      }

      // The root must be the FrameLayout declared at the top of the item layout, otherwise this
      // cast throws.
      return new LocationsListItemBinding((FrameLayout) rootView, locationsItemBackground,
          locationsItemContainer, locationsItemIcon, locationsItemUnreadNotifCount,
          locationsItemUnreadNotifCountContainer);
    }
    // Reached only through a break, so id is always one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
