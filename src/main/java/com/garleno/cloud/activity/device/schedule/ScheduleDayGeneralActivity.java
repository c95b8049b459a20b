/*
 * Base for per-day schedule screens. onCreate reads the device, template name, weekday and
 * smart-schedule flag from the intent, titles the toolbar with the weekday's localized name, and
 * hosts the fragment the subclass builds in getFragment. The Save text logs the subclass's event
 * name and forwards the tap to the fragment through IToolbarActionHandler. The activity is also a
 * hub between fragments: they register callbacks for interval lists and smart-day data, and each
 * invoke method passes the value to every registered listener, while edit-state changes go to a
 * single callback.
 */
package com.garleno.cloud.activity.device.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.util.schedule.ContainsEditStateCallback;
import com.garleno.cloud.util.schedule.ContainsScheduleIntervalsCallbacks;
import com.garleno.cloud.util.schedule.ContainsScheduleSmartDayCallbacks;
import com.garleno.cloud.util.smi.CommonCallback;
import com.garleno.cloud.widget.ToolbarWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ScheduleDayGeneralActivity<T extends ScheduleIntervalGeneral> extends BaseActivity implements
        ProgressBarOwner, ContainsEditStateCallback, ContainsScheduleIntervalsCallbacks<T>, ContainsScheduleSmartDayCallbacks
{

    /**
     * Only one edit-state listener is held, and registering a new one replaces the previous one.
     */
    private CommonCallback<Boolean> editStateCallback = null;
    /**
     * These lists keep registration order and accept the same callback twice. Such a callback is
     * then invoked twice and needs two unregister calls to remove.
     */
    private List<CommonCallback<List<T>>> scheduleIntervalListeners = new ArrayList<>();
    private List<CommonCallback<ScheduleSmartDay>> scheduleSmartDayListeners = new ArrayList<>();

    @BindView(R.id.toolbar)
    @SuppressWarnings("unused")
    protected Toolbar toolbar;

    @BindView(R.id.progress_view)
    @SuppressWarnings("unused")
    protected FrameLayout progressView;

    @SaveState
    DeviceAndParameterAndLocation device;

    @SaveState
    WeekDay weekDay;

    @SaveState
    String templateName;

    @SaveState
    boolean useSmartSchedule;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        device = (DeviceAndParameterAndLocation) getIntent().getSerializableExtra("device");
        templateName = getIntent().getStringExtra("schedule_template_name");
        weekDay = (WeekDay) getIntent().getSerializableExtra("weekday");
        // Defaults to false when absent, as for thermostat days, whose start does not put this
        // extra.
        useSmartSchedule = getIntent().getBooleanExtra("useSmartSchedule", false);

        initToolbar();
        // The toolbar comes first because its title needs only weekDay. The fragment is created
        // after all extras are read, since getFragment uses them.
        initFragment();
    }

    /**
     * Built once in onCreate after the fields are set; returning null makes the activity finish.
     */
    protected abstract Fragment getFragment();

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // weekDay must be present in the intent, because its localized name becomes the title.
        ToolbarWrapper.getDefaultInstanceForEditWithText(this, weekDay.getLocalizedName(this), R.string.action_bar_save)
                .setRightSideTextOnClickListener(v -> saveDaySchedule());
    }

    private void initFragment() {

        Fragment fragment = getFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else {
            finish();
        }
    }

    protected abstract String getSaveDayScheduleLogName();

    private void saveDaySchedule() {
        // The event is logged even when the container holds no handler fragment.
        logEvent(getSaveDayScheduleLogName());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof IToolbarActionHandler) {
            ((IToolbarActionHandler)fragment).toolbarActionHandle();
        }
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void registerIntervalsCallback(CommonCallback<List<T>> callback) {
        scheduleIntervalListeners.add(callback);
    }

    @Override
    public void unregisterIntervalsCallback(CommonCallback<List<T>> callback) {
        scheduleIntervalListeners.remove(callback);
    }

    @Override
    public void invokeIntervalsCallbacks(List<T> intervals) {
        // Delivers the same list to each listener in registration order; with no listeners nothing
        // happens.
        Stream.of(scheduleIntervalListeners).forEach(it -> it.invoke(intervals));
    }

    @Override
    public void registerSmartDayCallback(CommonCallback<ScheduleSmartDay> callback) {
        scheduleSmartDayListeners.add(callback);
    }

    @Override
    public void unregisterSmartDayCallback(CommonCallback<ScheduleSmartDay> callback) {
        scheduleSmartDayListeners.remove(callback);
    }

    @Override
    public void invokeSmartDayCallbacks(ScheduleSmartDay scheduleSmartDay) {
        // Same fan-out for smart-day data, in registration order.
        Stream.of(scheduleSmartDayListeners).forEach(it -> it.invoke(scheduleSmartDay));
    }

    @Override
    public void registerEditStateCallback(CommonCallback<Boolean> callback) {
        editStateCallback = callback;
    }

    @Override
    public void unregisterEditStateCallback() {
        // Clears whichever callback is held, regardless of who registered it.
        editStateCallback = null;
    }

    @Override
    public void invokeEditStateCallbacks(Boolean isEdit) {
        // A no-op while no callback is registered.
        if (editStateCallback != null) {
            editStateCallback.invoke(isEdit);
        }
    }
}
