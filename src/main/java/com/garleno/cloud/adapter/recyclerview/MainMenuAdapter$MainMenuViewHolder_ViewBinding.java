/*
 * Binds a main menu holder's title, unread-count container, count text and icon to views with
 * matching ids. It also attaches a debouncing click listener to the container that forwards to the
 * holder's onNotificationCountClickListener. The container is kept in its own field so unbind can
 * detach that listener after the holder's fields are cleared.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class MainMenuAdapter$MainMenuViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.MainMenuViewHolder target;

  /**
   * This separate reference is needed because unbind nulls the holder's own field before the
   * listener is removed.
   */
  private View unreadNotificationsContainerView;

  @UiThread
  public MainMenuAdapter$MainMenuViewHolder_ViewBinding(
      final MainMenuAdapter.MainMenuViewHolder target, View source) {
    this.target = target;

    target.textTv = Utils.findRequiredViewAsType(source, R.id.menu_item_text_view, "field 'textTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu_unread_notifications_count_container, "field 'unreadNotificationsContainer' and method 'onNotificationCountClickListener'");
    target.unreadNotificationsContainer = view;
    unreadNotificationsContainerView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before passing one on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationCountClickListener(p0);
      }
    });
    target.unreadNotificationsTv = Utils.findRequiredViewAsType(source, R.id.menu_unread_notifications_count_text_view, "field 'unreadNotificationsTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.menu_item_icon, "field 'iconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuAdapter.MainMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.unreadNotificationsContainer = null;
    target.unreadNotificationsTv = null;
    target.iconIv = null;

    // The click listener is removed through the saved reference, since
    // target.unreadNotificationsContainer is already null at this point.
    unreadNotificationsContainerView.setOnClickListener(null);
    unreadNotificationsContainerView = null;
  }
}
