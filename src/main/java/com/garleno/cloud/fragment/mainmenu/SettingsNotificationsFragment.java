/*
 * Lets the user turn four notification options on and off (light, sound, vibration and in-app demo
 * mode), each stored in SharedPreferencesWrapper. onCreateView inflates the layout and binds the
 * row views. initView then finds each row's switch and sets its title, and setPushInfo enables the
 * switches from the push state and checks them from preferences. setListeners attaches handlers
 * last, so those initial setChecked calls save nothing, and from then on each option is saved both
 * when its row is tapped and when its switch changes.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.util.DeviceHardwareUtil;
import com.garleno.cloud.util.SharedPreferencesWrapper;

/**
 * Fragment allowing users to set their app notification settings.
 */
public class SettingsNotificationsFragment extends Fragment {
    /**
     * These switches are found inside the bound rows by the shared section_switch id rather than
     * bound directly.
     */
    private SwitchCompat notificationLightSwitch;
    private SwitchCompat notificationSoundSwitch;
    private SwitchCompat notificationVibrationSwitch;
    private SwitchCompat notificationDemoModeSwitch;

    @BindView(R.id.notification_light_container)
    View notificationLightTapView;
    @BindView(R.id.notification_sound_container)
    View notificationSoundTapView;
    @BindView(R.id.notification_vibration_container)
    View notificationVibrationTapView;
    @BindView(R.id.notification_demo_mode_container)
    View notificationDemoModeTapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_settings_notifications_fragment, container, false);

        ButterKnife.bind(this, view);

        initView();
        setPushInfo();
        setListeners();

        return view;
    }

    private void initView() {
        // Every row reuses the same child ids, so each lookup is scoped to its own row view.
        notificationLightSwitch = notificationLightTapView.findViewById(R.id.section_switch);
        notificationSoundSwitch = notificationSoundTapView.findViewById(R.id.section_switch);
        notificationVibrationSwitch = notificationVibrationTapView.findViewById(R.id.section_switch);
        notificationDemoModeSwitch = notificationDemoModeTapView.findViewById(R.id.section_switch);

        TextView textView = notificationLightTapView.findViewById(R.id.title_textview);
        textView.setText(R.string.settings_push_notification_light);
        textView = notificationSoundTapView.findViewById(R.id.title_textview);
        textView.setText(R.string.settings_push_notification_sound);
        textView = notificationVibrationTapView.findViewById(R.id.title_textview);
        textView.setText(R.string.settings_push_notification_vibration);
        textView = notificationDemoModeTapView.findViewById(R.id.title_textview);
        textView.setText(R.string.settings_push_notification_demo_mode);

        // The vibration row is hidden on devices without vibration hardware; its switch is still
        // enabled, checked and listened to.
        notificationVibrationTapView.setVisibility(DeviceHardwareUtil.hasVibration(getActivity()) ? View.VISIBLE : View.GONE);
    }

    private void setPushInfo() {
        // When push is off, all four switches are disabled and the row listeners then ignore taps.
        setPushControlsState(SharedPreferencesWrapper.getPushState());
        setPushControlsCheckedState();
    }

    /**
     * Only acts when the host activity implements ProgressBarOwner.
     */
    protected void showProgress(boolean show) {
        FragmentActivity activity = getActivity();

        if (activity instanceof ProgressBarOwner) {
            ProgressBarOwner progressBarOwner = (ProgressBarOwner) activity;

            progressBarOwner.showProgress(show);
        }
    }

    private void setListeners() {
        // A row tap toggles its switch while it is enabled. setChecked also fires the switch's
        // checked listener, so the same value is saved twice.
        notificationLightTapView.setOnClickListener(v -> {
            if (!notificationLightSwitch.isEnabled()) return;
            boolean newState = !notificationLightSwitch.isChecked();
            notificationLightSwitch.setChecked(newState);
            SharedPreferencesWrapper.setLightOnNotification(newState);
        });

        notificationSoundTapView.setOnClickListener(v -> {
            if (!notificationSoundSwitch.isEnabled()) return;
            boolean newState = !notificationSoundSwitch.isChecked();
            notificationSoundSwitch.setChecked(newState);
            SharedPreferencesWrapper.setSoundOnNotification(newState);
        });

        notificationVibrationTapView.setOnClickListener(v -> {
            if (!notificationVibrationSwitch.isEnabled()) return;
            boolean newState = !notificationVibrationSwitch.isChecked();
            notificationVibrationSwitch.setChecked(newState);
            SharedPreferencesWrapper.setVibrationOnNotification(newState);
        });

        notificationDemoModeTapView.setOnClickListener(v -> {
            if (!notificationDemoModeSwitch.isEnabled()) return;
            boolean newState = !notificationDemoModeSwitch.isChecked();
            notificationDemoModeSwitch.setChecked(newState);
            SharedPreferencesWrapper.setInAppNotificationMode(newState);
        });

        // Handles direct taps on the switches themselves.
        notificationLightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesWrapper.setLightOnNotification(isChecked));
        notificationSoundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesWrapper.setSoundOnNotification(isChecked));
        notificationVibrationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesWrapper.setVibrationOnNotification(isChecked));

        notificationDemoModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesWrapper.setInAppNotificationMode(isChecked));
    }

    /**
     * @param enable enable or disable all notification switches
     */
    private void setPushControlsState(boolean enable) {
        notificationLightSwitch.setEnabled(enable);
        notificationSoundSwitch.setEnabled(enable);
        notificationVibrationSwitch.setEnabled(enable);
        notificationDemoModeSwitch.setEnabled(enable);
    }

    private void setPushControlsCheckedState() {
        // Reads each saved flag; this runs before setListeners, so nothing is written back here.
        notificationLightSwitch.setChecked(SharedPreferencesWrapper.getLightOnNotification());
        notificationSoundSwitch.setChecked(SharedPreferencesWrapper.getSoundOnNotification());
        notificationVibrationSwitch.setChecked(SharedPreferencesWrapper.getVibrationOnNotification());
        notificationDemoModeSwitch.setChecked(SharedPreferencesWrapper.getInAppNotificationMode());
    }
}
