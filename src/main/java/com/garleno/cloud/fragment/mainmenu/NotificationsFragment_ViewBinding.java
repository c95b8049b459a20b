/*
 * Finds the sliding tabs and the view pager in the source view and stores them in the fragment
 * after the base class's bindings are made. unbind nulls both fields and then hands over to the
 * base unbind.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs and the pager of home_notifications_tab_fragment on top of the base fragment's
 * bindings.
 */
public class NotificationsFragment_ViewBinding extends BaseMainMenuFragment_ViewBinding {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind throws because target was nulled by the first. These fields are cleared
    // before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
