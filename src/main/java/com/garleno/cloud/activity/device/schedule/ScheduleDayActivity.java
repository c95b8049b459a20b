/*
 * Day schedule screen for smart plugs and power meters. It supplies the launch extras and the
 * smart-plug analytics names, and leaves the toolbar, the fragment hosting and the callback
 * registries to ScheduleDayGeneralActivity, which reads these extras back in onCreate.
 */
package com.garleno.cloud.activity.device.schedule;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.PowerScheduleInterval;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.schedule.ScheduleDayFragment;

public class ScheduleDayActivity extends ScheduleDayGeneralActivity<PowerScheduleInterval> {

    /**
     * The extra keys must match those read in ScheduleDayGeneralActivity.onCreate.
     */
    public static void start(Activity activity, DeviceAndParameterAndLocation device, String templateName, WeekDay weekday, boolean useSmartSchedule) {
        Intent intent = new Intent(activity, ScheduleDayActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("schedule_template_name", templateName);
        intent.putExtra("weekday", weekday);
        intent.putExtra("useSmartSchedule", useSmartSchedule);
        activity.startActivity(intent);
    }


    @Override
    public String getScreenName() {
        return "smart_plug_schedule_day_screen";
    }

    @Override
    protected Fragment getFragment() {
        // Called from the base onCreate after the extras are read, so device, templateName,
        // weekDay and useSmartSchedule are already set.
        return ScheduleDayFragment.newInstance(device, templateName, weekDay, useSmartSchedule);
    }

    @Override
    protected String getSaveDayScheduleLogName() {
        return "save_smart_plug_day_schedule_tap";
    }
}
