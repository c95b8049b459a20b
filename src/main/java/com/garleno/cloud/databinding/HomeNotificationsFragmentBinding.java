/*
 * Binds the home_notifications_fragment layout. Its ViewFlipper root holds a notifications
 * ListView, a CustomSwipeRefreshLayout, a LinearLayout and three TextViews. The inflate overloads
 * build the tree and hand it to bind. bind looks up the six children one at a time in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names it. A
 * binding is returned only when all six views are found, so every public field is non-null.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CustomSwipeRefreshLayout;

public final class HomeNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ListView notificationsListview;

  /**
   * bind assigns the generic lookup result to this type, so the view with id refresh must be a
   * CustomSwipeRefreshLayout or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout refreshingLayout;

  @NonNull
  public final TextView textviewLocationsEmpty;

  @NonNull
  public final TextView textviewNotificationsEmpty;

  @NonNull
  public final TextView textviewSyncTime;

  private HomeNotificationsFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull ListView notificationsListview, @NonNull CustomSwipeRefreshLayout refresh,
      @NonNull LinearLayout refreshingLayout, @NonNull TextView textviewLocationsEmpty,
      @NonNull TextView textviewNotificationsEmpty, @NonNull TextView textviewSyncTime) {
    this.rootView = rootView;
    this.notificationsListview = notificationsListview;
    this.refresh = refresh;
    this.refreshingLayout = refreshingLayout;
    this.textviewLocationsEmpty = textviewLocationsEmpty;
    this.textviewNotificationsEmpty = textviewNotificationsEmpty;
    this.textviewSyncTime = textviewSyncTime;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. Attachment happens only through the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups follow the order of the fields, and each one searches only the views below
      // rootView.
      id = R.id.notifications_listview;
      ListView notificationsListview = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListview == null) {
        break missingId;
      }

      id = R.id.refresh;
      CustomSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Example: if the first two lookups succeed but refreshing_layout is missing, id is left as
      // R.id.refreshing_layout and control breaks out. The message then names that id even if the
      // later text views are missing too.
      id = R.id.refreshing_layout;
      LinearLayout refreshingLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshingLayout == null) {
        break missingId;
      }

      id = R.id.textview_locations_empty;
      TextView textviewLocationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationsEmpty == null) {
        break missingId;
      }

      id = R.id.textview_notifications_empty;
      TextView textviewNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationsEmpty == null) {
        break missingId;
      }

      id = R.id.textview_sync_time;
      TextView textviewSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewSyncTime == null) {
        break missingId;
      }

      // The layout root must be a ViewFlipper, or this cast throws ClassCastException.
      return new HomeNotificationsFragmentBinding((ViewFlipper) rootView, notificationsListview,
          refresh, refreshingLayout, textviewLocationsEmpty, textviewNotificationsEmpty,
          textviewSyncTime);
    }
    // The message uses the full resource name in package:type/entry form, for example
    // "com.garleno.cloud:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
