/*
 * Binds the schedule legend view of ScheduleSmartFragment on top of the superclass bindings.
 * unbind clears the reference, and a second unbind throws because the target is nulled first.
 */
package com.garleno.cloud.fragment.schedule.smart;

import android.view.View;

import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.schedule.ScheduleGeneralFragment_ViewBinding;

public class ScheduleSmartFragment_ViewBinding extends ScheduleGeneralFragment_ViewBinding {
    private ScheduleSmartFragment target;

    public ScheduleSmartFragment_ViewBinding(ScheduleSmartFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails if the layout has no schedule_legend view.
        target.scheduleLegend = Utils.findRequiredView(source, R.id.schedule_legend, "field 'scheduleLegend'");
    }

    @Override
    public void unbind() {
        ScheduleSmartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleLegend = null;

        super.unbind();
    }
}
