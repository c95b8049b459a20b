/*
 * Fills the two view fields of ScheduleGeneralFragment from an inflated view tree and nulls them
 * again on unbind.
 */
package com.garleno.cloud.fragment.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ScheduleGeneralFragment_ViewBinding implements Unbinder {
  private ScheduleGeneralFragment target;

  public ScheduleGeneralFragment_ViewBinding(ScheduleGeneralFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.scheduleContainer = Utils.findRequiredViewAsType(source, R.id.schedule_container, "field 'scheduleContainer'", LinearLayout.class);
    target.timezoneMismatchHint = Utils.findRequiredViewAsType(source, R.id.schedule_timezone_mismatch_hint, "field 'timezoneMismatchHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleGeneralFragment target = this.target;
    // Unbind works once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleContainer = null;
    target.timezoneMismatchHint = null;
  }
}
