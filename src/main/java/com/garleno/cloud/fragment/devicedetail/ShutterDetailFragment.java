/*
 * Shows one shutter device's detail screen: its name, online and battery icons, open/closed
 * status, tilt and lift sliders and the latest history entry. Device data arrives through onStart
 * and onDeviceChange into refreshFormData, which decides which sliders exist and redraws
 * everything. User actions (tapping the status image, releasing a slider) go through
 * changeShutterState, which replaces any pending Timer and later posts
 * onSendUpdateShutterStateRequest to the UI thread to start ChangeTiltCommand or
 * ChangeLiftCommand. Their callbacks, onSuccess and onFail, commit or roll back the levels,
 * re-enable the sliders and recompute the open state. The current*Level fields hold confirmed
 * levels and new*Level fields hold requested ones, with -1 meaning unknown.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.async.asynctask.command.DeviceCommandTask;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.ShutterDeviceUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shutter detail screen. Commands are sent asynchronously, so all level fields are read and
 * written on the UI thread, through runOnUiThread and the task callbacks.
 */
public class ShutterDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    private static final String TAG = "ShutterDetailFragment";

    /**
     * Delay in milliseconds passed to subscribeToChanges after a tilt or lift command is started;
     * onFail passes 0 instead.
     */
    private static final int DELAY_LISTEN_CHANGES_MILLIS = 40000;
    /**
     * Sliders work in percent, so 0..100 is both the slider range and the range isTiltValid
     * accepts.
     */
    private static final int TILT_MAX_VALUE = 100;
    /**
     * Upper bound for lift; closing the shutter also requests this value.
     */
    private static final int LIFT_MAX_VALUE = 100;

    /**
     * Debounce for slider releases: a tilt or lift command is sent only after this many
     * milliseconds without a newer release. The open/close toggle uses no delay.
     */
    private static final int USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 2000;

    @BindView(R.id.off_line_device_image)
    protected ImageView onlineDeviceImage;

    @BindView(R.id.device_icon)
    protected ImageView deviceIcon;

    @BindView(R.id.device_name)
    protected TextView deviceName;

    @BindView(R.id.device_battery_status_image)
    protected ImageView batteryStatusImage;

    @BindView(R.id.device_param_value_container)
    protected View deviceStatusSection;

    @BindView(R.id.device_detail_status_image_container)
    protected View deviceStatusImageContainer;

    @BindView(R.id.device_status)
    protected TextView deviceStatusTextView;

    @BindView(R.id.device_param_history_container)
    protected View historySection;

    @BindView(R.id.shutter_tilt_container)
    protected View tiltContainer;

    @BindView(R.id.shutter_lift_container)
    protected View liftContainer;

    /**
     * Looked up inside their containers in initViews rather than bound, because the tilt, lift and
     * history sections reuse the same child ids.
     */
    private SeekBar tiltSeekBar;
    private SeekBar liftSeekBar;
    private TextView tiltLastValue;
    private TextView liftLastValue;
    private TextView historyLastValue;

    /**
     * Holds at most one pending delayed send; replaced in changeShutterState and cancelled when
     * the view is destroyed.
     */
    private Timer sendReqTimer = null;
    /**
     * Taken from getDevice() in setData; stays null until onStart or a device change, and every
     * handler that uses it checks for that first.
     */
    private DeviceAndParameterAndLocation device;

    /**
     * Set in refreshFormData when the device reports a tilt or lift state. It controls section
     * visibility, and for tilt, whether open/close also moves the tilt.
     */
    private boolean hasTiltParam = false;
    private boolean hasLiftParam = false;

    /**
     * Null means the open state is unknown; setShutterStatus replaces null with false after
     * drawing the unknown state.
     */
    private Boolean isOpen = null;

    /**
     * Last level confirmed from device data or a successful command. An update is sent only when
     * the requested level differs from this.
     */
    private int currentTiltLevel = -1;
    private int currentLiftLevel = -1;
    /**
     * Level last requested by the user or by open/close. Failures copy the current level back
     * here, and -1 fails validation so nothing is sent.
     */
    private int newTiltLevel = -1;
    private int newLiftLevel = -1;

    /**
     * Stores the flag in the arguments bundle under SHOW_PROGRESS, which survives fragment
     * recreation, unlike constructor parameters.
     */
    public static ShutterDetailFragment newInstance(boolean isCreatedByChanges) {
        ShutterDetailFragment frag = new ShutterDetailFragment();

        Bundle args = new Bundle();
        args.putBoolean("SHOW_PROGRESS", isCreatedByChanges);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // Must run after super.onCreateView because it reads the bound container views.
        initViews();
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before onStart, so the has*Param flags are normally still false here and both
        // slider sections start hidden until setData fills them.
        setListeners();
        updateTiltSection();
        updateLiftSection();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending delayed send so no command is started for a view that is going away.
        stopUpdateShutterStateTimer();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_shutter_fragment;
    }

    private void initViews() {
        initHistoryViews();
        initTiltSection();
        initLiftSection();
    }

    private void initLiftSection() {
        // Each section is the same parameter layout, so the name label, seekbar and value label
        // are found relative to their own container.
        TextView liftName = liftContainer.findViewById(R.id.device_param_name);
        liftName.setText(R.string.device_detail_shutter_lift);

        liftSeekBar = liftContainer.findViewById(R.id.device_param_seekbar);
        liftLastValue = liftContainer.findViewById(R.id.device_param_value);

        // Keeps the percentage label visible next to the slider.
        liftLastValue.setVisibility(View.VISIBLE);

        liftSeekBar.setMax(LIFT_MAX_VALUE);
        UiUtil.setSeekBarColor(getContext(), liftSeekBar);

        // Sizes the label area for the widest possible value, e.g. "100%", so the slider does not
        // shift as the number changes.
        initSeekBarLabelWidth(liftContainer, R.string.device_detail_shutter_lift, LIFT_MAX_VALUE);
    }

    private void initTiltSection() {
        TextView tiltName = tiltContainer.findViewById(R.id.device_param_name);
        tiltName.setText(R.string.device_detail_shutter_tilt);

        tiltSeekBar = tiltContainer.findViewById(R.id.device_param_seekbar);
        tiltLastValue = tiltContainer.findViewById(R.id.device_param_value);

        tiltLastValue.setVisibility(View.VISIBLE);

        tiltSeekBar.setMax(TILT_MAX_VALUE);
        UiUtil.setSeekBarColor(getContext(), tiltSeekBar);
        tiltSeekBar.invalidateDrawable(tiltSeekBar.getProgressDrawable());

        initSeekBarLabelWidth(tiltContainer, R.string.device_detail_shutter_tilt, TILT_MAX_VALUE);
    }

    private void updateTiltSection() {
        // Devices without a tilt state get no tilt slider at all; with one, the slider is
        // positioned from the device's current tilt.
        if (hasTiltParam) {
            tiltContainer.setVisibility(View.VISIBLE);
            setupTiltLevel();
        } else {
            tiltContainer.setVisibility(View.GONE);
        }
    }

    private void updateLiftSection() {
        if (hasLiftParam) {
            liftContainer.setVisibility(View.VISIBLE);
            setupLiftLevel();
        } else {
            liftContainer.setVisibility(View.GONE);
        }
    }

    private void initHistoryViews() {
        TextView historyLastNameTitle = historySection.findViewById(R.id.device_param_name);
        historyLastNameTitle.setText(R.string.history_device_details_item_title);

        historyLastValue = historySection.findViewById(R.id.device_param_value);
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation newDevice) {
        // The device is re-read through getDevice() in setData; the newDevice argument itself is
        // not used.
        setData();
    }

    private void setData() {
        // Shared by onStart and onDeviceChange so both paths redraw the whole form from the latest
        // device.
        device = getDevice();
        refreshFormData();
    }

    @Override
    public void onStart() {
        super.onStart();
        setData();
    }

    private void refreshFormData() {
        if (device == null) {
            return;
        }

        deviceName.setText(device.getName());

        // A non-null tilt or lift open state is taken as proof that the device supports that axis.
        if (ShutterDeviceUtilKt.isTiltOpen(device) != null) {
            hasTiltParam = true;
        }
        if (ShutterDeviceUtilKt.isLiftOpen(device) != null) {
            hasLiftParam = true;
        }

        // May be null when the device data does not decide the state; setShutterStatus handles
        // that case.
        isOpen = ShutterDeviceUtilKt.isShutterOpen(device);

        setDeviceOnlineStatus();
        // Runs before the slider sections are updated because a null state disables both sliders
        // here. The later level setup only positions them.
        setShutterStatus();

        updateTiltSection();
        updateLiftSection();

        setBatteryStatus();
        initHistory();
    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(
                device.isOnline()
                        ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    private void setShutterStatus() {
        initDeviceStatusText();
        initDeviceIcon();

        // An unknown state disables the status toggle and both sliders, then falls back to closed
        // for the colours. Status text and icon were already set above, so they still show unknown/gray.
        // The fallback also keeps !isOpen in the click handler from unboxing null.
        if (isOpen == null) {
            initViewsForNullStatus();
            isOpen = false;
        }

        initShutterSwitchSection(isOpen);
    }

    private void initDeviceStatusText() {
        final Integer statusResId;

        if (isOpen != null) {
            // Open and closed map to their own strings; a null state shows the common unknown
            // text.
            statusResId = isOpen ? R.string.device_detail_param_val_open : R.string.device_detail_param_val_close;
        } else {
            statusResId = R.string.common_unknown_value;
        }
        deviceStatusTextView.setText(statusResId);
    }

    private void initDeviceIcon() {
        // Gray icon for an unknown state, white for open and the sensor icon for closed.
        if (isOpen == null) {
            deviceIcon.setImageResource(R.drawable.shutter_device_icon_gray);
        } else if (isOpen) {
            deviceIcon.setImageResource(R.drawable.shutter_device_icon_white);
        } else {
            deviceIcon.setImageResource(R.drawable.shutter_sensor);
        }
    }

    private void setBatteryStatus() {
        // A missing or blank battery level shows the plug icon. Otherwise the icon is chosen from
        // the battery parameter.
        IParameterValue batteryParam = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        if (batteryParam == null || StringUtilCoreKt.isBlank(batteryParam.getLastValue())) {
            batteryStatusImage.setImageResource(R.drawable.icon_plug);
        } else {
            batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryParam, false));
        }
    }

    private void initHistory() {
        // Collects, for each supported axis, the time of its last update and its display value. An
        // axis counts only if its parameter exists and has a non-empty update timestamp.
        IParameterValue tiltState = null;
        IParameterValue liftState = null;
        final Date lastTiltUpdateDate;
        final Date lastLiftUpdateDate;
        String tiltValue = null;
        String liftValue = null;

        if (hasTiltParam) {
            tiltState = ParametersUtilKt.findParameterByName(device.getParameters(), "curPosTiltPercentage");
            if (tiltState != null && tiltState.getLastTimeParametersUpdated() != null && !tiltState.getLastTimeParametersUpdated().isEmpty()) {
                lastTiltUpdateDate = DateFormatUtil.parseCloudDate(tiltState.getLastTimeParametersUpdated());
                tiltValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, tiltState);
            } else {
                lastTiltUpdateDate = null;
            }
        } else {
            lastTiltUpdateDate = null;
        }

        if (hasLiftParam) {
            liftState = ParametersUtilKt.findParameterByName(device.getParameters(), "curPosLiftPercentage");
            if (liftState != null && liftState.getLastTimeParametersUpdated() != null && !liftState.getLastTimeParametersUpdated().isEmpty()) {
                lastLiftUpdateDate = DateFormatUtil.parseCloudDate(liftState.getLastTimeParametersUpdated());
                liftValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, liftState);
            } else {
                lastLiftUpdateDate = null;
            }
        } else {
            lastLiftUpdateDate = null;
        }

        // Show whichever of tilt and lift was updated most recently
        final Date lastUpdatedDate;
        final String lastUpdatedValue;
        int resId = -1;

        // With both dates present the later one wins; on equal dates after() is false, so lift is
        // shown. E.g. tilt 10:00 and lift 10:05 shows the lift value.
        if (lastTiltUpdateDate != null && lastLiftUpdateDate != null) {
            if (lastTiltUpdateDate.after(lastLiftUpdateDate)) {
                lastUpdatedDate = lastTiltUpdateDate;
                lastUpdatedValue = tiltValue;
                resId = R.string.device_detail_shutter_tilt_history_value;
            } else {
                lastUpdatedDate = lastLiftUpdateDate;
                lastUpdatedValue = liftValue;
                resId = R.string.device_detail_shutter_lift_history_value;
            }
        } else if (lastTiltUpdateDate != null) {
            lastUpdatedDate = lastTiltUpdateDate;
            lastUpdatedValue = tiltValue;
            resId = R.string.device_detail_shutter_tilt_history_value;
        } else if (lastLiftUpdateDate != null) {
            lastUpdatedDate = lastLiftUpdateDate;
            lastUpdatedValue = liftValue;
            resId = R.string.device_detail_shutter_lift_history_value;
        } else {
            lastUpdatedDate = null;
            lastUpdatedValue = null;
        }

        if (lastUpdatedDate != null) {
            // resId is always set whenever lastUpdatedDate is non-null, so the -1 default is never
            // formatted. The string is filled with the value and the formatted date.
            String historyVal = String.format(getResources().getString(resId),
                    lastUpdatedValue,
                    DateFormatUtil.formatDateAndTime(getActivity(), lastUpdatedDate));
            historyLastValue.setText(historyVal);
        } else {
            // No timestamp on either axis, so the fallback text is shown.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    /**
     * The parameter shadows the field; it only switches the section's background, icon frame and
     * text colours between on and off.
     */
    private void initShutterSwitchSection(Boolean isOpen) {
        if (isOpen) {
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_on_color));
            deviceStatusImageContainer.setBackgroundResource(R.drawable.device_icon_on_state_background);
            deviceStatusTextView.setTextColor(getResources().getColor(R.color.device_status_section_on_text_color));
        } else {
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
            deviceStatusImageContainer.setBackgroundResource(R.drawable.device_icon_off_state_background);
            deviceStatusTextView.setTextColor(getResources().getColor(R.color.device_status_section_off_text_color));
        }
    }

    private void initViewsForNullStatus() {
        // Disabling the container stops the open/close click. Both sliders are locked by touch
        // interception, not by setEnabled.
        deviceStatusImageContainer.setEnabled(false);
        setTiltSeekBarEnabled(false);
        setLiftSeekBarEnabled(false);
    }

    @OnClick(R.id.device_detail_status_image_container)
    protected void onDeviceStatusImageContainerClickListener(View v) {
        // Toggles relative to the state on screen; the command then picks target levels from the
        // new value.
        changeShutterOpenState(!isOpen);
    }

    @OnClick(R.id.device_param_history_container)
    protected void onHistorySectionClickListener(View v) {
        if (device == null) {
            return;
        }
         HistoryActivity.start(getActivity(), device.getId());
    }

    private void setListeners() {
        tiltSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // "%%" in a format string prints one "%", so progress 40 shows "40%". This also
                // fires for setProgress calls from code, keeping the label in step.
                String percentSymbol = "%%";
                tiltLastValue.setText(String.format("%s" + percentSymbol, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release is acted on, so dragging shows values live but sends at most
                // one request per gesture.
                changeShutterTiltLevel(seekBar.getProgress());
            }
        });

        liftSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String percentSymbol = "%%";
                liftLastValue.setText(String.format("%s" + percentSymbol, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeShutterLiftLevel(seekBar.getProgress());
            }
        });
    }

    protected void changeShutterLiftLevel(int progress) {
        if (isLiftValid(progress)) {
            // Compared with the last requested level, so releasing at the already requested
            // position does nothing. A new value locks the tilt slider until the lift request
            // resolves or is skipped.
            if (progress != newLiftLevel) {
                newLiftLevel = progress;
                setTiltSeekBarEnabled(false);
                changeShutterState(ShutterUpdateType.UPDATE_LIFT);
            } else {
                SLog.e("ShutterDetailFragment", "Progress is same " + progress + " .So won/t update ..");
            }
        } else {
            SLog.e("ShutterDetailFragment", "Progress is invalid " + progress + " .So won/t update ..");
        }
    }

    protected void changeShutterTiltLevel(int progress) {
        if (isTiltValid(progress)) {
            // Mirror of the lift case: a new tilt value locks the lift slider while the tilt
            // request is pending.
            if (progress != newTiltLevel) {
                newTiltLevel = progress;
                setLiftSeekBarEnabled(false);
                changeShutterState(ShutterUpdateType.UPDATE_TILT);
            } else {
                SLog.e("ShutterDetailFragment", "Progress is same " + progress + " .So won/t update ..");
            }
        } else {
            SLog.e("ShutterDetailFragment", "Progress is invalid " + progress + " .So won/t update ..");
        }
    }

    private void setupLiftLevel() {
        IParameterValue currentLiftValue = ParametersUtilKt.findParameterByName(device.getParameters(), "curPosLiftPercentage");
        // Missing parameter or value leaves the slider untouched. An unparsable value becomes -1,
        // which setLiftLevel ignores.
        if (currentLiftValue != null && currentLiftValue.getLastValue() != null) {
            currentLiftLevel = ConvertUtil.parseInt(currentLiftValue.getLastValue(), -1);
            // Requested and confirmed levels start equal, so nothing is sent until the user moves
            // the slider.
            newLiftLevel = currentLiftLevel;
            setLiftLevel(currentLiftLevel);
        } else {
            SLog.e("Shutter lift:", "param null");
        }
    }

    private void setupTiltLevel() {
        IParameterValue currentTiltValue = ParametersUtilKt.findParameterByName(device.getParameters(), "curPosTiltPercentage");

        // Without a tilt parameter the tilt levels stay as they were.
        if (currentTiltValue == null) {
            SLog.e("Shutter tilt:", "param null");
            return;
        }

        currentTiltLevel = ConvertUtil.parseInt(currentTiltValue.getLastValue(), -1);
        newTiltLevel = currentTiltLevel;
        setTiltLevel(currentTiltLevel);
    }

    private void setTiltLevel(int tiltLevel) {
        // Out-of-range levels, including -1, leave label and slider unchanged. Because of this
        // check, only values 0..100 reach the branches below.
        if (isTiltValid(tiltLevel)) {
            if (tiltLevel >= 0) {
                String percentSymbol = "%%";
                tiltLastValue.setText(String.format("%s" + percentSymbol, tiltLevel));
            } else {
                tiltLastValue.setText(getString(R.string.common_unknown_value));
            }

            // setProgress also triggers onProgressChanged, which rewrites the label in the same
            // format.
            tiltSeekBar.setProgress(tiltLevel);
        }
    }

    private void setLiftLevel(int liftLevel) {
        if (isLiftValid(liftLevel)) {
            if (liftLevel >= 0) {
                String percentSymbol = "%%";
                liftLastValue.setText(String.format("%s" + percentSymbol, liftLevel));
            } else {
                liftLastValue.setText(getString(R.string.common_unknown_value));
            }

            liftSeekBar.setProgress(liftLevel);
        }
    }

    private void changeShutterOpenState(boolean newOpenState) {
        logStateChangeToAnalytics(DeviceTypeInternalIds.SHUTTER, newOpenState);

        // Updated before sending, so the status can be toggled again at once and
        // updateShutterStateOnCloud reads the new target.
        isOpen = newOpenState;
        changeShutterState(ShutterUpdateType.UPDATE_OPEN_STATE);
    }

    private void changeShutterState(ShutterUpdateType shutterUpdateType) {
        if (shutterUpdateType != null) {
            // Cancel-then-schedule makes a later action replace an earlier unsent one. E.g. lift
            // released at 30, then at 60 within 2 s, sends only 60, 2 s after the second release.
            stopUpdateShutterStateTimer();
            startTimerForUpdateState(shutterUpdateType);
        }
    }

    private void stopUpdateShutterStateTimer() {
        if (sendReqTimer != null) {
            sendReqTimer.cancel();
            sendReqTimer = null;
        }
    }

    private void startTimerForUpdateState(final ShutterUpdateType shutterUpdateType) {
        // Slider changes are sent only after the user has stopped interacting for a while
        int interval = 0;
        if (shutterUpdateType.equals(ShutterUpdateType.UPDATE_LIFT) || shutterUpdateType.equals(ShutterUpdateType.UPDATE_TILT)) {
            interval = USER_INTERACTION_TIMEOUT_IN_MILLISECONDS;
        }
        // Timer runs on its own thread, so run() hops to the UI thread. It skips the send when the
        // fragment no longer has an activity.
        sendReqTimer = new Timer();
        sendReqTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> onSendUpdateShutterStateRequest(shutterUpdateType));
                }
            }
        }, interval);
    }

    private void onSendUpdateShutterStateRequest(ShutterUpdateType updateType) {
        // A send needs a loaded device with a non-blank id; otherwise it is only logged.
        final boolean isActionValid = updateType != null && device != null && !StringUtilCoreKt.isBlank(device.getId());

        if (isActionValid) {
            switch (updateType) {
                case UPDATE_OPEN_STATE:
                    // Uses the isOpen field that changeShutterOpenState set just before
                    // scheduling.
                    updateShutterStateOnCloud(isOpen);
                    break;
                case UPDATE_TILT:
                    updateShutterTiltLevelOnCloud();
                    break;
                case UPDATE_LIFT:
                    updateShutterLiftLevelOnCloud();
                    break;
            }
        } else {
            SLog.e("ShutterDetailFragment", "type of update is null! So doesnt request a updated state ...");
        }
    }

    private void updateShutterTiltLevelOnCloud() {
        // Sends only a valid level that differs from the confirmed one. E.g. confirmed 40 and
        // requested 70 starts the command and the change subscription, while requested 40 sends
        // nothing.
        if (isTiltValid(newTiltLevel) && currentTiltLevel != newTiltLevel) {
            new ChangeTiltCommand(newTiltLevel, device.getId()).execute(getActivity());
            subscribeToChanges(DELAY_LISTEN_CHANGES_MILLIS);
        } else {
            // No command will report back, so the lift slider locked by changeShutterTiltLevel is
            // unlocked here.
            setLiftSeekBarEnabled(true);
        }
    }

    private void updateShutterLiftLevelOnCloud() {
        if (isLiftValid(newLiftLevel) && currentLiftLevel != newLiftLevel) {
            new ChangeLiftCommand(newLiftLevel, device.getId()).execute(getActivity());
            subscribeToChanges(DELAY_LISTEN_CHANGES_MILLIS);
        } else {
            // Same for lift: the tilt slider locked when lift was requested is released because
            // nothing was sent.
            setTiltSeekBarEnabled(true);
        }
    }

    private void updateShutterStateOnCloud(boolean newOpenState) {
        // Open targets tilt 50 (if supported) and lift 0; close targets tilt 0 and lift
        // LIFT_MAX_VALUE. Lift is always targeted regardless of hasLiftParam.
        if (newOpenState) {
            if (hasTiltParam) {
                newTiltLevel = 50;
            }
            newLiftLevel = 0;
        } else {
            if (hasTiltParam) {
                newTiltLevel = 0;
            }
            newLiftLevel = LIFT_MAX_VALUE;
        }

        if (hasTiltParam) {
            // Sliders are moved to the target first, then each axis goes through the normal send
            // path, so an axis already at its target sends nothing.
            setTiltLevel(newTiltLevel);
            updateShutterTiltLevelOnCloud();
        }

        setLiftLevel(newLiftLevel);
        updateShutterLiftLevelOnCloud();
    }

    private void onFail(String commandName, ShutterUpdateType updateType) {
        // Task callbacks can arrive after the fragment is detached, when views and resources are
        // no longer usable.
        if (!isAdded()) {
            return;
        }

        // Open/close failures show no per-command description; tilt and lift failures name the
        // command, device and location (if any).
        if (updateType != ShutterUpdateType.UPDATE_OPEN_STATE) {
            UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, device.getName(), device.getLocation() != null ? device.getLocation().getName() : null);
        }

        // Rolls the affected axis back to its confirmed level; open/close rolls back both, since
        // it may have moved both sliders.
        switch (updateType) {
            case UPDATE_OPEN_STATE:
                newLiftLevel = currentLiftLevel;
                newTiltLevel = currentTiltLevel;
                setLiftLevel(newLiftLevel);
                setTiltLevel(newTiltLevel);
                break;
            case UPDATE_LIFT:
                newLiftLevel = currentLiftLevel;
                setLiftLevel(newLiftLevel);
                break;
            case UPDATE_TILT:
                newTiltLevel = currentTiltLevel;
                setTiltLevel(newTiltLevel);
                break;
        }

        setTiltSeekBarEnabled(true);
        setLiftSeekBarEnabled(true);

        // Open state is recomputed from the confirmed levels, not the requested ones, so the
        // status reflects what the device last reported.
        isOpen = ShutterDeviceUtilKt.isShutterOpen(currentLiftLevel, currentTiltLevel);
        setShutterStatus();
        // Resubscribes to device changes right away rather than after the usual delay.
        subscribeToChanges(0);
    }

    private void onSuccess(ShutterUpdateType updateType) {
        if (!isAdded()) {
            return;
        }

        // Only tilt and lift are reported here by the command classes. The confirmed level takes
        // the requested value, and the slider is reset only if it drifted from that value
        // meanwhile.
        switch (updateType) {
            case UPDATE_LIFT:
                currentLiftLevel = newLiftLevel;
                if (liftSeekBar.getProgress() != newLiftLevel) {
                    setLiftLevel(currentLiftLevel);
                }
                break;
            case UPDATE_TILT:
                currentTiltLevel = newTiltLevel;
                if (tiltSeekBar.getProgress() != newTiltLevel) {
                    setTiltLevel(currentTiltLevel);
                }
                break;
        }
        setTiltSeekBarEnabled(true);
        setLiftSeekBarEnabled(true);

        // Recomputed from the newly confirmed levels so the status, colours and icon follow the
        // slider changes.
        isOpen = ShutterDeviceUtilKt.isShutterOpen(currentLiftLevel, currentTiltLevel);
        setShutterStatus();
    }

    /**
     * A touch listener returning true consumes every touch, so the bar ignores drags while still
     * drawn. Alpha dims it, 0.3 here against 0.5 for lift.
     */
    private void setTiltSeekBarEnabled(boolean enabled) {
        if (enabled) {
            tiltSeekBar.setAlpha(1.0f);
            tiltSeekBar.setOnTouchListener((view, motionEvent) -> false);
        } else {
            tiltSeekBar.setAlpha(0.3f);
            tiltSeekBar.setOnTouchListener((view, motionEvent) -> true);
        }
    }

    private void setLiftSeekBarEnabled(boolean enabled) {
        if (enabled) {
            liftSeekBar.setAlpha(1.0f);
            liftSeekBar.setOnTouchListener((view, motionEvent) -> false);
        } else {
            liftSeekBar.setAlpha(0.5f);
            liftSeekBar.setOnTouchListener((view, motionEvent) -> true);
        }
    }

    private void initSeekBarLabelWidth(View rootLayout, int labelStringId, int maxValue) {
        final View paramLabelContainer = rootLayout.findViewById(R.id.device_param_label_container);
        // Label and widest value text are passed so the label container can reserve a fixed
        // minimum width.
        MeasureUtil.setSliderLabelMinWidth(getContext(), paramLabelContainer, getString(labelStringId), maxValue + "%");
    }

    /**
     * Accepts 0..LIFT_MAX_VALUE inclusive; -1 (unknown) and any out-of-range level are rejected.
     */
    private boolean isLiftValid(int liftLevel) {
        return liftLevel >= 0 && liftLevel <= LIFT_MAX_VALUE;
    }

    private boolean isTiltValid(int tiltLevel) {
        return tiltLevel >= 0 && tiltLevel <= TILT_MAX_VALUE;
    }

    /**
     * What a pending timer will send. It also sets the send delay and which axes a failure rolls
     * back.
     */
    private enum ShutterUpdateType {
        UPDATE_LIFT,
        UPDATE_TILT,
        UPDATE_OPEN_STATE
    }

    /**
     * Shared base for the two commands. Any exception during the task is routed to onFail as an
     * open/close failure, which resets both axes without a failure description.
     */
    private abstract class ShutterCommand extends DeviceCommandTask {

        @Override
        protected void handleException(Exception ex, Activity callerActivity) {
            super.handleException(ex, callerActivity);
            onFail(null, ShutterUpdateType.UPDATE_OPEN_STATE);
        }

        @Override
        protected void operationAfterSuccess()
                throws Exception {
        }
    }

    private class ChangeLiftCommand extends ShutterCommand {
        /**
         * Passed as the third argument of changeShutterLiftLevel; tilt passes 3 instead.
         */
        private int commandTimeout = 0;
        private int liftLevel;
        private String deviceId;

        public ChangeLiftCommand(int liftLevel, String deviceId) {
            this.liftLevel = liftLevel;
            this.deviceId = deviceId;
        }

        @Override
        protected void handleSuccess() {
            onSuccess(ShutterUpdateType.UPDATE_LIFT);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            // Failure text includes the requested level.
            String commandName = String.format(getString(R.string.set_lift_command_name), liftLevel);
            onFail(commandName, ShutterUpdateType.UPDATE_LIFT);
        }

        @Override
        protected SendCommandResponseDto sendCommand()
                throws CloudException {
            // A new REST client is built per send from the fragment's current activity.
            CloudRestClient restClient = new CloudRestClient(getActivity());
            return restClient.changeShutterLiftLevel(deviceId, liftLevel, commandTimeout);
        }
    }

    private class ChangeTiltCommand extends ShutterCommand {
        private int commandTimeout = 3;
        private int tiltLevel;
        private String deviceId;

        public ChangeTiltCommand(int tiltLevel, String deviceId) {
            // Captures the requested level and device id at creation, so later slider moves do not
            // change a command already started.
            this.tiltLevel = tiltLevel;
            this.deviceId = deviceId;
        }

        @Override
        protected void handleSuccess() {
            onSuccess(ShutterUpdateType.UPDATE_TILT);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            String commandName = String.format(getString(R.string.set_lift_command_name), tiltLevel);
            onFail(commandName, ShutterUpdateType.UPDATE_TILT);
        }

        @Override
        protected SendCommandResponseDto sendCommand()
                throws CloudException {
            CloudRestClient restClient = new CloudRestClient(getActivity());
            // Same pattern as lift, using the tilt endpoint and its own timeout value.
            return restClient.changeShutterTiltLevel(deviceId, tiltLevel, commandTimeout);
        }
    }
}
