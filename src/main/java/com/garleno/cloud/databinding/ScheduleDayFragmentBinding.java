/*
 * Wraps the inflated schedule_day_fragment layout, holding typed references to its scrollable root
 * and four named children so callers use fields instead of repeated ID lookups. Both inflate
 * overloads lead into bind, which resolves every child once and either returns a fully populated
 * instance or throws. No instance can exist with a missing view. The references are final and set
 * only in the private constructor, so a binding reflects the view tree as it was at bind time.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garleno.cloud.R;
import com.google.android.material.tabs.TabLayout;

public final class ScheduleDayFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final TextView scheduleTimezoneMismatchHint;

  @NonNull
  public final ViewPager scheduleTypePager;

  @NonNull
  public final TabLayout scheduleTypeTabs;

  private ScheduleDayFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout scheduleContainer, @NonNull TextView scheduleTimezoneMismatchHint,
      @NonNull ViewPager scheduleTypePager, @NonNull TabLayout scheduleTypeTabs) {
    this.rootView = rootView;
    this.scheduleContainer = scheduleContainer;
    this.scheduleTimezoneMismatchHint = scheduleTimezoneMismatchHint;
    this.scheduleTypePager = scheduleTypePager;
    this.scheduleTypeTabs = scheduleTypeTabs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attaching is left to the explicit addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.schedule_day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.schedule_container;
      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_timezone_mismatch_hint;
      TextView scheduleTimezoneMismatchHint = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimezoneMismatchHint == null) {
        break missingId;
      }

      id = R.id.schedule_type_pager;
      ViewPager scheduleTypePager = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypePager == null) {
        break missingId;
      }

      id = R.id.schedule_type_tabs;
      TabLayout scheduleTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeTabs == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so bind must be handed a view of that type.
      // Otherwise a ClassCastException is thrown even after every child was found.
      return new ScheduleDayFragmentBinding((NestedScrollView) rootView, scheduleContainer,
          scheduleTimezoneMismatchHint, scheduleTypePager, scheduleTypeTabs);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into its full
    // resource name for the message. For example, if only schedule_type_pager is absent, the tabs
    // are never looked up and the message names the pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
