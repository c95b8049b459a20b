/*
 * Day schedule screen for thermostats. It is started with only the device and the weekday, and
 * relies on ScheduleDayGeneralActivity for the toolbar, the saving flow and the callback hub. It
 * supplies the thermostat day fragment and its analytics event name.
 */
package com.garleno.cloud.activity.device.schedule;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.ThermostatScheduleInterval;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.schedule.thermostat.ScheduleThermostatDayFragment;

public class ThermostatScheduleDayActivity extends ScheduleDayGeneralActivity<ThermostatScheduleInterval> {

    /**
     * Puts no template name or smart-schedule flag, so the base class leaves templateName null and
     * useSmartSchedule false. Neither value reaches the thermostat fragment.
     */
    public static void start(Activity activity, DeviceAndParameterAndLocation device, WeekDay weekday) {
        Intent intent = new Intent(activity, ThermostatScheduleDayActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("weekday", weekday);
        activity.startActivity(intent);
    }


    @Override
    public String getScreenName() {
        return "thermostat_schedule_day_screen";
    }

    @Override
    protected Fragment getFragment() {
        return ScheduleThermostatDayFragment.newInstance(device, weekDay);
    }

    @Override
    protected String getSaveDayScheduleLogName() {
        return "save_thermostat_day_schedule_tap";
    }
}
