/*
 * Drives an air-conditioner remote screen for one IR blaster profile. Loaded profile data becomes
 * a confirmed state (currentState) and an editable copy (enteredState). Each mode, fan, power or
 * temperature press changes only the copy and the on-screen keys, then restarts a 500 ms timer.
 * When the timer fires, the whole entered state is sent as one command. On success the copy is
 * promoted to the confirmed state and the pressed buttons become the selected ones. On failure the
 * screen is rebuilt from the confirmed state and the copy is reset to match it.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.db.entity.ACSpecification;
import com.garleno.cloud.db.entity.ACSpecificationTemps;
import com.garleno.cloud.db.entity.IrbFans;
import com.garleno.cloud.db.entity.IrbModes;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.db.relation.ACSpecificationWithTemps;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.model.ACRemoteStateModel;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.IRBCommandsBottomSheet;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ACRemoteDetailFragment extends CommonLearningDetailFragment{

    private static final String TAG = "ACRemoteDetailFragment";

    /**
     * Debounce window for presses: a command is sent only after this many milliseconds pass with
     * no further press, so quick taps on a key produce one request.
     */
    private static final int USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 500;

    /**
     * Stores the profile id in the arguments bundle under the key "profile_arg" and returns the
     * new fragment.
     */
    public static ACRemoteDetailFragment newInstance(String profileId) {
        ACRemoteDetailFragment fragment = new ACRemoteDetailFragment();

        Bundle arguments = new Bundle();
        arguments.putString("profile_arg", profileId);

        fragment.setArguments(arguments);

        return fragment;
    }

    @BindView(R.id.onKey)
    protected RoundRectangleImageButton onKey;

    @BindView(R.id.autoKey)
    protected Button autoKey;

    @BindView(R.id.heatKey)
    protected Button heatKey;

    @BindView(R.id.coolKey)
    protected Button coolKey;

    @BindView(R.id.fanKey)
    protected Button fanKey;

    @BindView(R.id.dryKey)
    protected Button dryKey;

    @BindView(R.id.fanAutoKey)
    protected Button fanAutoKey;

    @BindView(R.id.fanHiKey)
    protected Button fanHiKey;

    @BindView(R.id.fanMidKey)
    protected Button fanMidKey;

    @BindView(R.id.fanLowKey)
    protected Button fanLowKey;

    @BindView(R.id.tempKeys)
    protected RoundRectangleDoubleImageButton tempKeys;

    @BindView(R.id.tempValue)
    protected TextView tempValue;

    @BindView(R.id.nameTextView)
    protected TextView nameTextView;

    @BindView(R.id.bottomSheet)
    protected IRBCommandsBottomSheet bottomSheet;

    @BindView(R.id.bottomSheetPlaceholder)
    protected View bottomSheetPlaceholder;

    /**
     * Pending debounced send; null when nothing is scheduled. Replaced on every press and
     * cancelled on view teardown.
     */
    private Timer sendRequestTimer;
    /**
     * Last state the device is known to have accepted: built from the profile, then replaced after
     * each successful command.
     */
    private ACRemoteStateModel currentState;
    /**
     * State being edited by the user and sent with the next command; a separate copy so a failed
     * send can be rolled back to currentState.
     */
    private ACRemoteStateModel enteredState;
    /**
     * selectedMode and selectedFan mark the confirmed buttons. clickedMode and clickedFan mark
     * buttons pressed but not yet confirmed by a successful command.
     */
    private Button selectedMode;
    private Button selectedFan;
    private Button clickedMode;
    private Button clickedFan;

    private ACSpecificationWithTemps acSpecification;


    @Override
    public int getLayoutId() {
        return R.layout.irb_ac_remote_detail_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners that ButterKnife does not bind are attached after the superclass has inflated
        // the root view, since they use scrollView, tempKeys and bottomSheet.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        setListeners();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops any pending send before the view goes away, so no command is built from views
        // being destroyed.
        cancelRequestTimer();
        super.onDestroyView();
    }

    @Override
    protected String getFragmentTag () {
        return TAG;
    }

    @Override
    protected void onDataLoaded(IrBlasterProfileFull irBlasterProfileFull) {
        // Both states and the spec are set before handing off to the superclass, because updateUi
        // reads currentState, enteredState and acSpecification.
        currentState = new ACRemoteStateModel();
        currentState.setFan(irBlasterProfileFull.getAcFan());
        currentState.setMode(irBlasterProfileFull.getAcMode());
        currentState.setPower(irBlasterProfileFull.getAcPower());
        currentState.setSwing(irBlasterProfileFull.getAcSwing());
        currentState.setTemp(new Temperature(getResources(), irBlasterProfileFull.getAcTemp()));

        enteredState = new ACRemoteStateModel(currentState);

        acSpecification = irBlasterProfileFull.getAcSpecification();

        super.onDataLoaded(irBlasterProfileFull);
    }

    @Override
    protected void updateUi() {
        // Order matters: the spec calls hide unsupported mode and fan buttons first, then initKeys
        // enables the supported ones and marks the current selection.
        initText();
        initFanKeysBySpec(acSpecification);
        initModeKeysBySpec(acSpecification);
        initKeys();
        initBottomSheet(bottomSheet);
    }

    @OnClick(R.id.onKey)
    protected void onOnClick() {
        // Power is flipped in the entered state and the button colour is updated at once, before
        // the command is actually sent.
        enteredState.togglePower();
        setPowerButtonColorByState(enteredState.getPowerBoolean());
        onKeyClick("ON");
    }

    @OnClick(R.id.heatKey)
    protected void onHeatClick() {
        enteredState.setMode(IrbModes.HEAT.toString());
        // The temperature is clamped to the new mode's range before onModeClick updates the
        // buttons, so the shown value already fits the mode being sent.
        setTemperatureByModeAndSpec(acSpecification, IrbModes.HEAT);
        onModeClick(heatKey);
        onKeyClick("HEAT");
    }

    @OnClick(R.id.coolKey)
    protected void onCoolClick() {
        enteredState.setMode(IrbModes.COOL.toString());
        setTemperatureByModeAndSpec(acSpecification, IrbModes.COOL);
        onModeClick(coolKey);
        onKeyClick("COOL");
    }

    @OnClick(R.id.autoKey)
    protected void onAutoClick() {
        enteredState.setMode(IrbModes.AUTO.toString());
        setTemperatureByModeAndSpec(acSpecification, IrbModes.AUTO);
        onModeClick(autoKey);
        onKeyClick("AUTO");
    }

    @OnClick(R.id.fanKey)
    protected void onFanClick() {
        enteredState.setMode(IrbModes.FAN.toString());
        setTemperatureByModeAndSpec(acSpecification, IrbModes.FAN);
        onModeClick(fanKey);
        onKeyClick("FAN");
    }

    @OnClick(R.id.dryKey)
    protected void onDryClick() {
        enteredState.setMode(IrbModes.DRY.toString());
        setTemperatureByModeAndSpec(acSpecification, IrbModes.DRY);
        onModeClick(dryKey);
        onKeyClick("DRY");
    }

    @OnClick(R.id.fanAutoKey)
    protected void onFanAutoClick() {
        enteredState.setFan(IrbFans.FAN_AUTO.toString());
        onFunClick(fanAutoKey);
        onKeyClick("FAN AUT");
    }

    @OnClick(R.id.fanMidKey)
    protected void onFanMidClick() {
        enteredState.setFan(IrbFans.FAN_MID.toString());
        onFunClick(fanMidKey);
        onKeyClick("FAN MID");
    }

    @OnClick(R.id.fanHiKey)
    protected void onFanHiClick() {
        enteredState.setFan(IrbFans.FAN_HI.toString());
        onFunClick(fanHiKey);
        onKeyClick("FAN HI");
    }

    @OnClick(R.id.fanLowKey)
    protected void onFanLowClick() {
        enteredState.setFan(IrbFans.FAN_LOW.toString());
        onFunClick(fanLowKey);
        onKeyClick("FAN LOW");
    }

    @OnClick(R.id.bottomSheetPlaceholder)
    protected void onBottomSheetPlaceholderClick() {
        bottomSheet.setBottomSheetCollapsed();
    }

    @Override
    protected void initBottomSheet(IRBCommandsBottomSheet bottomSheet) {
        super.initBottomSheet(bottomSheet);

        // Commands picked in the bottom sheet go through the same debounce path as the on-screen
        // keys, with their own key passed along.
        bottomSheet.setCommandClickListener(this::onKeyClickRequest);
    }

    @Override
    protected void onKeyClick(SupportedKey key) {
        // The key passed in is not forwarded: the request is scheduled with a null key, and the
        // command is built from enteredState alone.
        onKeyClickRequest(null);
    }

    private void onKeyClickRequest(SupportedKey key) {
        // Marks an edit in progress; both subscriber callbacks set it back to false.
        startEditing = true;

        // Cancelling before scheduling keeps at most one pending timer. Each press restarts the
        // 500 ms window, so only the last press in a burst sends.
        cancelRequestTimer();
        scheduleUpdateTimerForRequest(key);
    }

    /**
     * Clears both the confirmed and the pending mode highlight, then toggles the pressed key.
     * Since both were just cleared, the pressed key normally ends up selected, so one mode shows
     * at a time.
     */
    private void onModeClick(Button pressedKey) {
        if (selectedMode != null) {
            selectedMode.setSelected(false);
        }
        if (clickedMode != null) {
            clickedMode.setSelected(false);
        }

        clickedMode = pressedKey;
        clickedMode.setSelected(!clickedMode.isSelected());
    }

    /**
     * Fan counterpart of onModeClick, with the same clear-then-toggle logic applied to selectedFan
     * and clickedFan.
     */
    private void onFunClick(Button pressedKey) {
        if (selectedFan != null) {
            selectedFan.setSelected(false);
        }
        if (clickedFan != null) {
            clickedFan.setSelected(false);
        }

        clickedFan = pressedKey;
        clickedFan.setSelected(!clickedFan.isSelected());
    }

    /**
     * Does nothing without a spec, a temperature list or an entered temperature. Otherwise it
     * moves an out-of-range temperature to the nearer bound of the given mode's range and
     * refreshes the display.
     */
    private void setTemperatureByModeAndSpec(ACSpecificationWithTemps acSpec, IrbModes mode) {
        Temperature temperature = enteredState.getTemp();
        if( acSpec != null &&
                (!CollectionUtilKt.isNullOrEmpty(acSpec.getTemps())) &&
                temperature != null ) {
            ACSpecificationTemps temps = Stream.of(acSpec.getTemps())
                    .filter(item -> item.getMode().equals(mode))
                    .findFirst()
                    .orElse(null);

            // When the spec has no entry for this mode, the temperature is left as is but is still
            // shown again below.
            if (temps != null) {
                if (!temperatureIsInRange(temperature,
                        temps.getMaxTemp(),
                        temps.getMinTemp())) {
                    // Snap to the nearest bound of the mode's allowed range
                    int deltaMax = Math.abs(temperature.getIntTempValueInCelsiusForControl() - temps.getMaxTemp());
                    // Example with range 16–30: temperature 32 gives deltaMax 2 and deltaMin 16,
                    // so 30 is chosen; 10 gives deltaMax 20 and deltaMin 6, so 16 is chosen. A tie
                    // picks the maximum.
                    int deltaMin = Math.abs(temperature.getIntTempValueInCelsiusForControl() - temps.getMinTemp());
                    Temperature temp = new Temperature(getResources(),
                            deltaMax > deltaMin ? temps.getMinTemp() : temps.getMaxTemp());
                    enteredState.setTemp(temp);
                }
            }

            setTempValueUi(enteredState.getTemp());
        }
    }

    /**
     * Inclusive on both ends, in whole Celsius control units: with max 30 and min 16, both 16 and
     * 30 count as in range.
     */
    private boolean temperatureIsInRange(Temperature currentTemperature, int maxInCelsius, int minInCelsius) {
        return currentTemperature.getIntTempValueInCelsiusForControl() <= maxInCelsius &&
                currentTemperature.getIntTempValueInCelsiusForControl() >= minInCelsius;

    }

    private void cancelRequestTimer() {
        if (sendRequestTimer != null) {
            sendRequestTimer.cancel();
            sendRequestTimer = null;
        }
    }

    private void scheduleUpdateTimerForRequest(SupportedKey key) {
        // java.util.Timer runs its task on a background thread, so the command is posted back to
        // the UI thread before touching fragment state.
        sendRequestTimer = new Timer();
        sendRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // Checked on the UI thread at run time, because the fragment may have been
                        // detached between scheduling and execution.
                        if (!isAdded()) {
                            return;
                        }
                        // Sends the full entered state (fan, mode, power, temperature and swing)
                        // in one command, with the temperature as a Celsius integer string.
                        executeIrbCommand(enteredState.getFan(),
                                enteredState.getMode(),
                                enteredState.getPower(),
                                String.valueOf(enteredState.getTemp().getIntTempValueInCelsiusForControl()),
                                enteredState.getSwing(),
                                profile.getDeviceId(),
                                profile.getId(),
                                key,
                                new IrbACCommandExecuteSubscriber(
                                        getContext(),
                                        CommonUtilsKt.asProgressOwnerOrNull(getActivity()),
                                        true
                                ));
                    });
                }
            }
        }, USER_INTERACTION_TIMEOUT_IN_MILLISECONDS);
    }

    private void setListeners() {
        tempKeys.setFirstButtonOnClickListener((View view) -> {
            // The value on screen is refreshed only when the increment actually changed it. A send
            // is still scheduled either way.
            if (enteredState.getTemp().incTemperature()) {
                setTempValueUi(enteredState.getTemp());
            }
            onKeyClick("TEMP +");
        });
        tempKeys.setSecondButtonOnClickListener((View view) -> {
            if (enteredState.getTemp().decTemperature()) {
                setTempValueUi(enteredState.getTemp());
            }
            onKeyClick("TEMP -");
        });

        // Any scroll of the page collapses the commands bottom sheet.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (_scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            bottomSheet.setBottomSheetCollapsed();
        });

        bottomSheet.setOnSlideListener(slideOffset -> {
            // The dimming placeholder is hidden when the sheet is fully collapsed (offset 0). Its
            // alpha is twice the offset, capped at 0.5: offset 0.1 gives 0.2, and 0.4 or more
            // gives 0.5.
            if (slideOffset != null) {
                bottomSheetPlaceholder.setVisibility(slideOffset == 0 ? View.GONE : View.VISIBLE);
                bottomSheetPlaceholder.setAlpha(Math.min(slideOffset * 2, 0.5f));
            }

        });
    }

    /**
     * Every temperature display goes through here, so the +/- availability always matches the
     * value shown.
     */
    private void setTempValueUi(Temperature temperature) {
        tempValue.setText(temperature.getHumanReadableTempValue());
        updateTempKeysAvailability(acSpecification, temperature) ;
    }

    /**
     * Enables plus only below the mode's maximum and minus only above its minimum. With max 30 and
     * a shown value of 30, plus is disabled and minus stays enabled. It leaves the buttons
     * unchanged when there is no spec, no temperature data or no entry for the mode.
     */
    private void updateTempKeysAvailability(ACSpecificationWithTemps acSpec, Temperature temperature) {
        if (acSpec != null &&
                (!CollectionUtilKt.isNullOrEmpty(acSpec.getTemps()) &&
                        temperature != null)) {
            // Fall back to the current mode when no state has been entered yet
            String mode = enteredState == null ? currentState.getMode() : enteredState.getMode();
            // Matches by the mode's string form against the state's mode string, unlike
            // setTemperatureByModeAndSpec, which compares IrbModes values directly.
            ACSpecificationTemps tempData = Stream.of(acSpec.getTemps())
                    .filter(item -> item.getMode().toString().equals(mode))
                    .findFirst()
                    .orElse(null);

            if (tempData != null) {
                tempKeys.setFirstButtonEnabled(temperature.getIntTempValueInCelsiusForControl() < tempData.getMaxTemp());
                tempKeys.setSecondButtonEnabled(temperature.getIntTempValueInCelsiusForControl() > tempData.getMinTemp());
            }
        }
    }

    private void initText() {
        nameTextView.setText(profile.getName());
        // Shows the confirmed temperature, which also sets the +/- availability for the current
        // mode.
        setTempValueUi(currentState.getTemp());
    }

    private void initKeys() {
        // The map and list are rebuilt from scratch on each call, so calling again after a failure
        // does not add duplicates.
        supportedKeys = new HashMap<>();
        commandList = new ArrayList<>();

        // Only keys whose label appears in the profile get enabled here. A label that matches none
        // of the on-screen keys goes into commandList.
        for (SupportedKey supportedKey : profile.getSupportedKeys()) {
            switch (supportedKey.getLabel()) {
                case "ON":
                    supportedKeys.put("ON", supportedKey);
                    onKey.setEnabled(true);
                    // The power colour is taken from the confirmed state, not the entered one.
                    setPowerButtonColorByState(currentState.getPowerBoolean());
                    break;
                case "AUTO":
                    supportedKeys.put("AUTO", supportedKey);
                    initModeKey(autoKey, "AUTO");
                    break;
                case "HEAT":
                    supportedKeys.put("HEAT", supportedKey);
                    initModeKey(heatKey, "HEAT");
                    break;
                case "COOL":
                    supportedKeys.put("COOL", supportedKey);
                    initModeKey(coolKey, "COOL");
                    break;
                case "FAN":
                    supportedKeys.put("FAN", supportedKey);
                    initModeKey(fanKey, "FAN");
                    break;
                case "DRY":
                    supportedKeys.put("DRY", supportedKey);
                    initModeKey(dryKey, "DRY");
                    break;
                case "FAN LOW":
                    supportedKeys.put("FAN LOW", supportedKey);
                    initFanKey(fanLowKey, "FAN LOW");
                    break;
                case "FAN MID":
                    supportedKeys.put("FAN MID", supportedKey);
                    initFanKey(fanMidKey, "FAN MID");
                    break;
                case "FAN HI":
                    supportedKeys.put("FAN HI", supportedKey);
                    initFanKey(fanHiKey, "FAN HI");
                    break;
                case "FAN AUT":
                    supportedKeys.put("FAN AUT", supportedKey);
                    initFanKey(fanAutoKey, ("FAN AUT"));
                    break;
                case "TEMP -":
                    supportedKeys.put("TEMP -", supportedKey);
                    // Minus is the second half of the double button and plus is the first,
                    // matching the listeners in setListeners.
                    tempKeys.setSecondButtonEnabled(true);
                    break;
                case "TEMP +":
                    supportedKeys.put("TEMP +",supportedKey);
                    tempKeys.setFirstButtonEnabled(true);
                    break;
                default:
                    commandList.add(supportedKey);
                    break;
            }
        }
    }

    /**
     * Maps each mode to its on-screen button; a mode with no button returns null, and callers skip
     * it.
     */
    private Button getModeButtonByMode(IrbModes mode) {
        switch (mode) {
            case AUTO:
                return autoKey;
            case COOL:
                return coolKey;
            case HEAT:
                return heatKey;
            case FAN:
                return fanKey;
            case DRY:
                return dryKey;
        }
        return null;
    }

    private Button getFanButtonByFanMode(IrbFans fanMode) {
        switch (fanMode) {
            case FAN_AUTO:
                return fanAutoKey;
            case FAN_HI:
                return fanHiKey;
            case FAN_LOW:
                return fanLowKey;
            case FAN_MID:
                return fanMidKey;
        }
        return null;
    }

    /**
     * Shows only the mode buttons the spec lists. Buttons for modes the spec lacks are set to
     * GONE, and without a spec visibility is left alone.
     */
    private void initModeKeysBySpec(ACSpecification acSpec) {
        if(acSpec == null) {
            return;
        }
        // A null mode list is replaced by setting the bitmask to 0 before the list is read again,
        // because contains is called on it below.
        if (acSpec.getModes() == null) {
            acSpec.setModesBitmask(0);
        }

        List<IrbModes> modes = acSpec.getModes();

        for (IrbModes mode : IrbModes.values()) {
            Button modeButton = getModeButtonByMode(mode);
            if (modeButton != null) {
                modeButton.setVisibility(modes.contains(mode) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Fan counterpart of initModeKeysBySpec: a null fan list has its bitmask set to 0, and fan
     * buttons missing from the spec are hidden.
     */
    private void initFanKeysBySpec(ACSpecification acSpec) {
        if(acSpec == null) {
            return;
        }
        if (acSpec.getFans() == null) {
            acSpec.setFansBitmask(0);
        }

        List<IrbFans> fans = acSpec.getFans();

        for (IrbFans fan : IrbFans.values()) {
            Button fanButton = getFanButtonByFanMode(fan);

            if (fanButton != null) {
                fanButton.setVisibility(fans.contains(fan) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Enables the button. If the confirmed mode string starts with this mode name, it becomes the
     * single selected mode, and any earlier selection is cleared.
     */
    private void initModeKey(Button key, String modeName) {
        key.setEnabled(true);
        key.setClickable(true);
        if (currentState.getMode() != null) {
            if (currentState.getMode().startsWith(modeName)){
                if (selectedMode != null) {
                    selectedMode.setSelected(false);
                }
                selectedMode = key;
                key.setSelected(true);
            }
        }
    }

    /**
     * Matches the confirmed fan setting by prefix against the key label, then makes that button
     * the only selected fan.
     */
    private void initFanKey(Button key, String fanTitle) {
        key.setEnabled(true);
        key.setClickable(true);
        if(currentState.getFan() != null) {
            if(currentState.getFan().startsWith(fanTitle))  {
                if (selectedFan != null) {
                    selectedFan.setSelected(false);
                }

                selectedFan = key;
                key.setSelected(true);
            }
        }
    }

    /**
     * On is a red background with a white icon; off is the normal key colour with a black icon.
     */
    private void setPowerButtonColorByState(boolean state) {
        onKey.setBackgroundColor(ContextCompat.getColor(getContext(), state ?
                R.color.irb_red_keys_color :
                R.color.irb_keys_color));
        ImageViewCompat.setImageTintList(onKey, ColorStateList
                .valueOf(ContextCompat.getColor(getContext(), state ?
                        R.color.white :
                        R.color.black)));
    }

    /**
     * Rolls the screen back to the confirmed state by clearing every highlight and rerunning
     * initText and initKeys. The two parameters are not read.
     */
    private void errorHandle(ACRemoteStateModel state, ACRemoteStateModel enteredState) {
        resetSelection();
        initText();
        initKeys();
    }

    /**
     * Clears the highlight on every mode and fan button so initKeys can reselect from currentState
     * alone.
     */
    private void resetSelection() {
        autoKey.setSelected(false);
        heatKey.setSelected(false);
        coolKey.setSelected(false);
        fanKey.setSelected(false);
        dryKey.setSelected(false);
        fanAutoKey.setSelected(false);
        fanHiKey.setSelected(false);
        fanMidKey.setSelected(false);
        fanLowKey.setSelected(false);
    }

    /**
     * Handles the result of one sent command: it either commits the entered state or rolls the
     * screen back to the confirmed one.
     */
    protected class IrbACCommandExecuteSubscriber extends IrbCommandExecuteSubscriber {

        public IrbACCommandExecuteSubscriber(Context context,
                                             ProgressBarOwner progressBarOwner,
                                             boolean showProgress) {
            super(context,
                    progressBarOwner,
                    showProgress);
        }

        @Override
        protected void handleFail() {
            super.handleFail();

            // The result may arrive after the fragment is detached; in that case nothing on screen
            // or in the state fields is touched.
            if(ACRemoteDetailFragment.this.isAdded()) {
                ACRemoteDetailFragment.this.showProgress(false);
                startEditing = false;
                UiUtil.showErrorDialog(getContext(), R.string.irb_command_execute_error);

                // The rollback and the fresh copy happen only if the entered state actually
                // differs from the confirmed one.
                if (enteredState != null) {
                    if (!currentState.equals(enteredState)) {
                        errorHandle(currentState, enteredState);
                        enteredState = new ACRemoteStateModel(currentState);
                    }
                }

                // Pending presses are dropped, so their buttons are no longer treated as awaiting
                // confirmation.
                clickedFan = null;
                clickedMode = null;
            }
        }

        @Override
        protected void handleSuccess() {
            if(ACRemoteDetailFragment.this.isAdded()) {
                ACRemoteDetailFragment.this.showProgress(false);
                startEditing = false;
                if (enteredState != null) {
                    if (!currentState.equals(enteredState)) {
                        // A fresh copy is stored, so later edits to enteredState do not change the
                        // confirmed state.
                        currentState = new ACRemoteStateModel(enteredState);
                    }
                }

                // Only one pending button is promoted per success, with mode checked before fan. A
                // pending fan press stays pending while a mode press is also pending.
                if (clickedMode != null) {
                    selectedMode = clickedMode;
                    clickedMode = null;
                }
                else if (clickedFan != null) {
                    selectedFan = clickedFan;
                    clickedFan = null;
                }
            }
        }
    }
}
