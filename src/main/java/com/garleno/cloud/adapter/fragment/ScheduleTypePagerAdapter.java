/*
 * Builds the schedule pages for one device and weekday. Position 0 is a manual page whose fragment
 * class depends on the device type, and position 1, a smart page, exists only when smartEnabled is
 * set. The constructor arguments are kept and passed to the fragment factories as each page is
 * created.
 */
package com.garleno.cloud.adapter.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.fragment.schedule.ScheduleDayManualFragment;
import com.garleno.cloud.fragment.schedule.ScheduleGeneralDayManualFragment;
import com.garleno.cloud.fragment.schedule.smart.ScheduleDaySmartFragment;
import com.garleno.cloud.fragment.schedule.thermostat.ScheduleThermostatDayManualFragment;

public class ScheduleTypePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String templateName;
    private WeekDay weekDay;
    private String deviceId;
    private DeviceTypeInternalIds deviceTypeId;
    private boolean smartEnabled;

    public ScheduleTypePagerAdapter(FragmentManager fm, Context context, String templateName, String deviceId, DeviceTypeInternalIds deviceTypeId, WeekDay weekDay, boolean smartEnabled) {
        super(fm);
        this.context = context;
        this.templateName = templateName;
        this.deviceId = deviceId;
        this.weekDay = weekDay;
        this.smartEnabled = smartEnabled;
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * At position 0, SMART_PLUG and POWER_METER share the manual fragment that takes the template
     * name, while CENTRALITE_THERMOSTAT gets the thermostat fragment, which takes only device and
     * weekday. The declared type is broad enough to hold either factory result. Every position
     * other than 0 builds the smart fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            ScheduleGeneralDayManualFragment result = null;
            switch (deviceTypeId){
                case SMART_PLUG:
                    case POWER_METER:
                        result = ScheduleDayManualFragment.newInstance(deviceId,templateName,weekDay);
                    break;
                case CENTRALITE_THERMOSTAT:
                    result = ScheduleThermostatDayManualFragment.newInstance(deviceId,weekDay);
                    break;
            }
            return result;
        } else {
            return ScheduleDaySmartFragment.newInstance(deviceId, templateName, weekDay);
        }
    }

    /**
     * Gives two pages when smart scheduling is enabled and one otherwise, so getItem only reaches
     * position 1 when smartEnabled is true.
     */
    @Override
    public int getCount() {
        return smartEnabled ? 2 : 1;
    }

    /**
     * Position 0 gets the manual title and every other position gets the smart title. Both are
     * upper-cased.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        int textId = position == 0 ? R.string.smartplug_schedule_type_manual_title :
                R.string.smartplug_schedule_type_smart_title;
        return context.getString(textId).toUpperCase();
    }
}
