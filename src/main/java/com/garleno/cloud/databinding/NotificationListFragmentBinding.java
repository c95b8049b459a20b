/*
 * Wraps the notification_list_fragment layout, a FrameLayout root with six required child views
 * exposed as typed fields: a loading layout, three text views, a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates the layout and passes the root to bind. bind looks up each
 * child by id in a fixed order and builds the object only when all six exist. Otherwise it throws
 * NullPointerException with the name of the first missing id. The fields are final and set only in
 * the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class NotificationListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a different root class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView locationsEmptyTextView;

  @NonNull
  public final TextView notificationsEmptyTextView;

  /**
   * Looked up from the root like every other field, so bind finds it wherever it sits below the
   * root, including inside the SwipeRefreshLayout.
   */
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView syncTimeTextView;

  private NotificationListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull TextView locationsEmptyTextView,
      @NonNull TextView notificationsEmptyTextView, @NonNull RecyclerView notificationsList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView syncTimeTextView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.locationsEmptyTextView = locationsEmptyTextView;
    this.notificationsEmptyTextView = notificationsEmptyTextView;
    this.notificationsList = notificationsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncTimeTextView = syncTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params during inflation. The root is added by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it on the failing view. For example, with
    // loading_layout and both empty text views found but notifications_list absent, id equals
    // R.id.notifications_list.
    missingId: {
      id = R.id.loading_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is not found.
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.locations_empty_text_view;
      TextView locationsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.notifications_empty_text_view;
      TextView notificationsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sync_time_text_view;
      TextView syncTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (syncTimeTextView == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above breaks out on null before this
      // line.
      return new NotificationListFragmentBinding((FrameLayout) rootView, loadingLayout,
          locationsEmptyTextView, notificationsEmptyTextView, notificationsList, swipeRefreshLayout,
          syncTimeTextView);
    }
    // getResourceName maps the numeric id to a package:id/name string used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
