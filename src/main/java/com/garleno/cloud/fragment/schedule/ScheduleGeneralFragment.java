/*
 * Base for schedule screens: it reads a serialized device from the fragment arguments in onCreate,
 * then on every onStart clears the editing flag and calls the subclass's loadData. Subclasses
 * supply the analytics event name, the fragment tag and the loading, and can use the shared
 * helpers to fill scheduleMap, pick a legend position per day and show the timezone hint.
 * Analytics events reach the host only when it is a BaseActivity. The two view fields are filled
 * by the generated binding class.
 */
package com.garleno.cloud.fragment.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;
import com.garleno.cloud.widget.schedule.ScheduleDayWidget;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScheduleGeneralFragment extends BaseFragment {
    /**
     * Null until onCreate runs, and maybeShowTimezoneMismatchHint reads its location with no null
     * check, so that helper must not run before onCreate.
     */
    protected DeviceAndParameterAndLocation device;
    @BindView(R.id.schedule_container)
    protected LinearLayout scheduleContainer;
    @BindView(R.id.schedule_timezone_mismatch_hint)
    protected TextView timezoneMismatchHint;

    /**
     * Reset to false on every onStart before loadData, so a restarted screen begins in the
     * not-editing state.
     */
    protected AtomicBoolean startEditing = new AtomicBoolean(false);
    /**
     * Keyed by weekday; initScheduleMap replaces the whole map rather than merging into it.
     */
    protected Map<WeekDay, List<ScheduleIntervalGeneral>> scheduleMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a Serializable under "device"; if the arguments bundle itself is
        // missing, this line throws NullPointerException.
        device = (DeviceAndParameterAndLocation)getArguments().getSerializable("device");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before loadData so that results delivered by the new load are not treated as
        // arriving mid-edit.
        startEditing.set(false);
        loadData();
    }

    /**
     * The state is logged as the string "true" or "false".
     */
    protected void logDayScheduleStateChanged(WeekDay weekDay, boolean checked) {
        Bundle bundle = new Bundle();
        bundle.putString("weekDay", weekDay.name());
        // A value of true is stored as the text "true", not as a boolean extra.
        bundle.putString("day_schedule_state", String.valueOf(checked));

        logAnalyticsEvent(getDayScheduleStateChangedLogName(), bundle);
    }

    protected abstract String getDayScheduleStateChangedLogName();

    protected void logAnalyticsEvent(String eventName, Bundle eventParams) {
        // instanceof is false for null, so a detached fragment or a host that is not a
        // BaseActivity drops the event silently.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).logEvent(eventName, eventParams);
        }
    }

    protected void maybeShowTimezoneMismatchHint() {
        // TimeZone.getTimeZone returns GMT for an unrecognized ID, so an unknown ID is compared as
        // GMT. The hint is only ever made visible here, never hidden.
        if (
                device.getLocation().getTimezone() != null &&
                !TimeZone.getTimeZone(device.getLocation().getTimezone()).equals(TimeZone.getDefault())
        ) {
            showTimezoneMismatchHint(device.getLocation());
        }
    }

    protected void showTimezoneMismatchHint(Location location) {
        timezoneMismatchHint.setVisibility(View.VISIBLE);
        // The string resource takes the location name and then its timezone ID as its two format
        // arguments.
        timezoneMismatchHint.setText(
                getString(
                        R.string.smartplug_schedule_timezone_mismatch_hint,
                        location.getName(),
                        location.getTimezone()
                )
        );
    }

    protected <T extends ScheduleIntervalGeneral> void initScheduleMap(Collection<T> scheduleIntervals) {
        // This empties the old map object in place, so any other holder of that reference sees it
        // emptied; the field then points to the converter's new map.
        scheduleMap.clear();
        scheduleMap = ScheduleDayWidgetUtil.convertScheduleData(scheduleIntervals);
    }

    protected ScheduleDayWidget.LegendPosition defineLegendPosition(WeekDay day) {
        ScheduleDayWidget.LegendPosition legendPosition = ScheduleDayWidget.LegendPosition.NONE;

        // The checks run in order, so a day that is both first and last gets BOTTOM; any other day
        // gets NONE.
        if (day.isFirstDayOfWeek())
            legendPosition = ScheduleDayWidget.LegendPosition.TOP;
        if (day.isLastDayOfWeek())
            legendPosition = ScheduleDayWidget.LegendPosition.BOTTOM;
        return legendPosition;
    }

    /**
     * Hook that subclasses may override; the base always allows the day switches.
     */
    protected boolean areDaysSwitchesEnabled() {
        return true;
    }

    protected abstract String getFragmentTag();

    protected abstract void loadData();
}
