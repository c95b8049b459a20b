/*
 * Connects a location row's views to its view holder. It finds the container, icon, badge
 * container and badge count text in the inflated row, stores them in the holder's fields, and
 * sends container clicks to the holder's click method. unbind then clears those fields and the
 * listener, and a second unbind throws.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class MenuHeaderLocationsAdapter$MenuHeaderLocationViewHolder_ViewBinding implements Unbinder {
  private MenuHeaderLocationsAdapter.MenuHeaderLocationViewHolder target;

  /**
   * Kept apart from target.container so unbind can still remove the click listener after the
   * holder reference is dropped.
   */
  private View containerClickView;

  public MenuHeaderLocationsAdapter$MenuHeaderLocationViewHolder_ViewBinding(
          final MenuHeaderLocationsAdapter.MenuHeaderLocationViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the row layout lacks the id, so a
    // renamed view fails when the holder is built rather than later.
    view = Utils.findRequiredView(source, R.id.locations_item_container, "field 'container' and method 'onLocationContainerClickListener'");
    target.container = view;
    containerClickView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a rapid double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationContainerClickListener();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.locations_item_icon, "field 'icon'", ImageView.class);
    target.unreadNotifCountContainer = Utils.findRequiredView(source, R.id.locations_item_unread_notif_count_container, "field 'unreadNotifCountContainer'");
    target.unreadNotifCount = Utils.findRequiredViewAsType(source, R.id.locations_item_unread_notif_count, "field 'unreadNotifCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuHeaderLocationsAdapter.MenuHeaderLocationViewHolder target = this.target;
    // Guards against a second call, which would otherwise reach the already-cleared
    // containerClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icon = null;
    target.unreadNotifCountContainer = null;
    target.unreadNotifCount = null;

    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
