/*
 * Binds the home_notifications_tab_fragment layout. Its ViewFlipper root holds a Material
 * TabLayout, a TextView and an androidx ViewPager. Both inflate overloads build the tree and call
 * bind. bind finds the three children in order and either returns them together or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garleno.cloud.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeNotificationsTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final TabLayout slidingTabs;

  /**
   * This uses the same id, textview_locations_empty, as HomeNotificationsFragmentBinding. Each
   * lookup is scoped to its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView textviewLocationsEmpty;

  @NonNull
  public final ViewPager viewpager;

  private HomeNotificationsTabFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull TabLayout slidingTabs, @NonNull TextView textviewLocationsEmpty,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.textviewLocationsEmpty = textviewLocationsEmpty;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotificationsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotificationsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_notifications_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificationsTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: sliding_tabs, then textview_locations_empty, then viewpager. The first
      // failure decides which id appears in the message.
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.textview_locations_empty;
      TextView textviewLocationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationsEmpty == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Like the other lookups, this assignment also checks the view's type, so a view with id
      // viewpager that is not a ViewPager throws ClassCastException here.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ViewFlipper, or this cast throws ClassCastException.
      return new HomeNotificationsTabFragmentBinding((ViewFlipper) rootView, slidingTabs,
          textviewLocationsEmpty, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
