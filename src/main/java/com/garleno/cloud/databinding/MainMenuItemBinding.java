/*
 * Binds one main menu entry, an icon, a text label, and an unread-notification count inside a
 * FrameLayout, to typed fields. inflate creates the entry from R.layout.main_menu_item and passes
 * the root to bind. bind resolves all four children or throws on the first absent one. A caller
 * holds one binding per inflated entry and reaches the row itself through getRoot.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class MainMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemTextView;

  /**
   * The wrapper around the count text, held separately from menuUnreadNotificationsCountTextView
   * so each can be addressed on its own.
   */
  @NonNull
  public final FrameLayout menuUnreadNotificationsCountContainer;

  @NonNull
  public final TextView menuUnreadNotificationsCountTextView;

  private MainMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuItemIcon,
      @NonNull TextView menuItemTextView,
      @NonNull FrameLayout menuUnreadNotificationsCountContainer,
      @NonNull TextView menuUnreadNotificationsCountTextView) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemTextView = menuItemTextView;
    this.menuUnreadNotificationsCountContainer = menuUnreadNotificationsCountContainer;
    this.menuUnreadNotificationsCountTextView = menuUnreadNotificationsCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LinearLayout entry as the returned view, even when a parent is given
    // for layout params.
    View root = inflater.inflate(R.layout.main_menu_item, parent, false);
    if (attachToParent) {
      // This call has no null guard, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. If only the count text view is
    // missing, the first three checks pass, and id equals
    // R.id.menu_unread_notifications_count_text_view at the break.
    missingId: {
      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_text_view;
      TextView menuItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextView == null) {
        break missingId;
      }

      id = R.id.menu_unread_notifications_count_container;
      FrameLayout menuUnreadNotificationsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuUnreadNotificationsCountContainer == null) {
        break missingId;
      }

      id = R.id.menu_unread_notifications_count_text_view;
      TextView menuUnreadNotificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuUnreadNotificationsCountTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MainMenuItemBinding((LinearLayout) rootView, menuItemIcon, menuItemTextView,
          menuUnreadNotificationsCountContainer, menuUnreadNotificationsCountTextView);
    }
    // Formats the failed id as a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
