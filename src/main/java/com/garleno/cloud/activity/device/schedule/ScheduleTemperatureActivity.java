/*
 * Edits one of a thermostat schedule's two temperatures, saving or occupied, chosen by an int
 * extra. onCreate reads the type, titles the toolbar by it, and places a
 * ScheduleTemperatureFragment built from the type and the device. The Save text only forwards the
 * tap to that fragment through IToolbarActionHandler. The activity keeps no device state of its
 * own.
 */
package com.garleno.cloud.activity.device.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.schedule.thermostat.ScheduleTemperatureFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class ScheduleTemperatureActivity extends BaseActivity implements ProgressBarOwner {

    /**
     * Values of the scheduleTemperatureType extra; start passes the caller's int through without
     * checking it.
     */
    public static final int SAVING_TYPE = 1;
    public static final int OCCUPIED_TYPE = 2;

    private int temperatureType;

    @BindView(R.id.toolbar)
    @SuppressWarnings("unused")
    protected Toolbar toolbar;
    @BindView(R.id.progress_view)
    @SuppressWarnings("unused")
    protected FrameLayout progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing extra means SAVING_TYPE. The type is read before initToolbar, which picks the
        // title from it.
        temperatureType = getIntent().getIntExtra("scheduleTemperatureType", SAVING_TYPE);
        // Kept local because only the fragment needs the device.
        DeviceAndParameterAndLocation device = (DeviceAndParameterAndLocation) getIntent().getSerializableExtra("device");

        initToolbar();

        // Created in every onCreate, replacing whatever fragment the container already holds.
        ScheduleTemperatureFragment fragment = ScheduleTemperatureFragment.newInstance(temperatureType, device);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public String getScreenName() {
        return "schedule_temperature_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    public static void start(Activity activity, int scheduleTemperatureType, DeviceAndParameterAndLocation device) {
        Intent intent = new Intent(activity, ScheduleTemperatureActivity.class);
        intent.putExtra("scheduleTemperatureType", scheduleTemperatureType);
        intent.putExtra("device", device);
        activity.startActivity(intent);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        // Only SAVING_TYPE gets the saving title; every other value gets the occupied one, for
        // example OCCUPIED_TYPE 2 or an unknown 5.
        int title = (temperatureType == SAVING_TYPE) ? R.string.schedule_saving_temperature_title :
                R.string.schedule_occupied_temperature_title;

        ToolbarWrapper.getDefaultInstanceForEditWithText(this, title, R.string.action_bar_save)
                .setRightSideTextOnClickListener(v -> saveTemperature());
    }

    private void saveTemperature() {
        // If the container holds no IToolbarActionHandler, the tap does nothing and the screen
        // stays open.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof IToolbarActionHandler) {
            IToolbarActionHandler actionHandlerFragment = (IToolbarActionHandler) fragment;
            actionHandlerFragment.toolbarActionHandle();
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
}
