/*
 * Exposes the views of the history_activity layout, rooted at a LinearLayout, as eight final typed
 * fields: a list, a swipe-refresh container, two sync text views and several container views. Both
 * inflate overloads build the tree and pass it to bind, which resolves every child by ID in a
 * fixed order before it constructs the binding. A binding either comes back with all eight views
 * present or is never created, because the first missing ID aborts with a NullPointerException.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout grayArea;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout refreshingLayout;

  @NonNull
  public final LinearLayout syncContainer;

  @NonNull
  public final TextView textviewSyncLabel;

  @NonNull
  public final TextView textviewSyncTime;

  private HistoryActivityBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout grayArea, @NonNull ListView listview,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout refreshingLayout,
      @NonNull LinearLayout syncContainer, @NonNull TextView textviewSyncLabel,
      @NonNull TextView textviewSyncTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.grayArea = grayArea;
    this.listview = listview;
    this.refresh = refresh;
    this.refreshingLayout = refreshingLayout;
    this.syncContainer = syncContainer;
    this.textviewSyncLabel = textviewSyncLabel;
    this.textviewSyncTime = textviewSyncTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets default layout params and the caller must add it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the absent
    // view. For example, if listview is missing, divider and gray_area are found first, the break
    // fires with id set to R.id.listview, and the message below names that resource.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gray_area;
      FrameLayout grayArea = ViewBindings.findChildViewById(rootView, id);
      if (grayArea == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refreshing_layout;
      LinearLayout refreshingLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshingLayout == null) {
        break missingId;
      }

      id = R.id.sync_container;
      LinearLayout syncContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncContainer == null) {
        break missingId;
      }

      id = R.id.textview_sync_label;
      TextView textviewSyncLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSyncLabel == null) {
        break missingId;
      }

      id = R.id.textview_sync_time;
      TextView textviewSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewSyncTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, and only after all eight lookups have succeeded.
      return new HistoryActivityBinding((LinearLayout) rootView, divider, grayArea, listview,
          refresh, refreshingLayout, syncContainer, textviewSyncLabel, textviewSyncTime);
    }
    // getResourceName turns the int ID back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
