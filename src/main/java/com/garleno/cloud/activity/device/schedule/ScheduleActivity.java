/*
 * Shows the schedule screen for one device, with its setup chosen by the device's internal type.
 * Smart plugs and power meters get ScheduleSmartFragment with an optional template name and a Save
 * action. The CentraLite thermostat gets ScheduleThermostatFragment and a toolbar with no Save
 * handler, and any other type closes the screen. initToolbar and getFragmentByDevice switch on the
 * same type and must stay in step. Saving is forwarded to the container's fragment through
 * IToolbarActionHandler.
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
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.schedule.smart.ScheduleSmartFragment;
import com.garleno.cloud.fragment.schedule.thermostat.ScheduleThermostatFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class ScheduleActivity extends BaseActivity implements ProgressBarOwner {

    @SaveState
    DeviceAndParameterAndLocation device;

    @BindView(R.id.toolbar)
    @SuppressWarnings("unused")
    protected Toolbar toolbar;
    @BindView(R.id.progress_view)
    @SuppressWarnings("unused")
    protected FrameLayout progressView;
    @SaveState
    String templateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both start overloads put the device under this key. The device is required, since
        // initToolbar switches on its type right away.
        device = (DeviceAndParameterAndLocation) getIntent().getSerializableExtra("device");
        // Null when the screen was started by the overload without a template name; that null is
        // passed on to ScheduleSmartFragment.
        templateName = getIntent().getStringExtra("schedule_template_name");

        initToolbar();
        initFragment();
    }

    @Override
    public String getScreenName() {
        return "smart_plug_schedule_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }


    public static void start(Activity activity, Device device) {
        Intent intent = new Intent(activity, ScheduleActivity.class);
        intent.putExtra("device", device);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Device device, String templateName) {
        Intent intent = new Intent(activity, ScheduleActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("schedule_template_name", templateName);
        activity.startActivity(intent);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        // For other types no ToolbarWrapper is set up here; initFragment then finds no fragment
        // and finishes.
        switch (device.getDeviceTypeInternalId()) {
            case SMART_PLUG:
            case POWER_METER:
                ToolbarWrapper
                        .getDefaultInstanceForEditWithText(this, R.string.schedule_title, R.string.action_bar_save)
                        .setRightSideTextOnClickListener(v -> {
                            // finish runs as soon as toolbarActionHandle returns, so the screen
                            // closes without waiting for anything that call starts.
                            saveSchedule();
                            finish();
                        });
                break;
            case CENTRALITE_THERMOSTAT:
                // No right-side listener is attached for the thermostat, so this toolbar has no
                // Save action for that type.
                ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.schedule_title);
                break;
            default:
                break;
        }
    }

    private void initFragment() {
        Fragment fragment = getFragmentByDevice();
        // A null fragment means an unsupported device type, and finishing avoids leaving an empty
        // screen.
        if(fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        } else {
            finish();
        }
    }

    /**
     * Must list the same types as initToolbar, so that every type given a toolbar also gets a
     * fragment.
     */
    private Fragment getFragmentByDevice() {
        switch (device.getDeviceTypeInternalId()) {
            case SMART_PLUG:
            case POWER_METER:
                return ScheduleSmartFragment.newInstance(device, templateName);
            case CENTRALITE_THERMOSTAT:
                return ScheduleThermostatFragment.newInstance(device);
            default:
                return null;
        }
    }

    private void saveSchedule() {
        // Logged before the lookup, so the event is recorded even when no handler fragment is
        // present.
        logEvent("save_smart_plug_schedule_tap");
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
