/*
 * Connects the schedule day fragment's four view fields to views found by id in the inflated
 * layout, and clears them again in unbind.
 */
package com.garleno.cloud.fragment.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.google.android.material.tabs.TabLayout;

public class ScheduleDayGeneralFragment_ViewBinding implements Unbinder {
  private ScheduleDayGeneralFragment target;

  /**
   * findRequiredViewAsType throws if a view with that id is missing or has a different type, so
   * the layout must contain all four.
   */
  public ScheduleDayGeneralFragment_ViewBinding(ScheduleDayGeneralFragment target, View source) {
    this.target = target;

    target.scheduleContainer = Utils.findRequiredViewAsType(source, R.id.schedule_container, "field 'scheduleContainer'", LinearLayout.class);
    target.timezoneMismatchHint = Utils.findRequiredViewAsType(source, R.id.schedule_timezone_mismatch_hint, "field 'timezoneMismatchHint'", TextView.class);
    target.scheduleTypePager = Utils.findRequiredViewAsType(source, R.id.schedule_type_pager, "field 'scheduleTypePager'", ViewPager.class);
    target.scheduleTabLayout = Utils.findRequiredViewAsType(source, R.id.schedule_type_tabs, "field 'scheduleTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleDayGeneralFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleContainer = null;
    target.timezoneMismatchHint = null;
    target.scheduleTypePager = null;
    target.scheduleTabLayout = null;
  }
}
