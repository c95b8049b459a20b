/*
 * Shows details of the newly found device during a replacement and sends the replace command.
 * handlePassedBundle reads from the bundle the old device's name and id, the new device's id, the
 * room, the device type and a just-added flag. initViews then caches the row views, and
 * onResumeFragment loads the new device's battery and manufacturer values from the local database
 * to fill the type, room and battery rows. Next requires a non-blank name and runs
 * ReplaceDeviceTask. Cancel, or a confirmed Back, first deletes the new device from the cloud and
 * the database when it was added in this run, and then ends the wizard.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import io.reactivex.Completable;

import java.util.Arrays;
import java.util.List;

public class ReplaceDeviceUpdateInfoFragment extends WizardLifecycleFragment implements IWizardConfirmGoBack {

    private static final String TAG = "ReplaceDeviceUpdateInfoFragment";

    @BindView(R.id.device_name_section)
    protected View nameSection;

    @BindView(R.id.device_type_section)
    protected View deviceTypeSection;

    @BindView(R.id.device_room_section)
    protected View deviceRoomSection;

    @BindView(R.id.battery_status_section)
    protected View batteryStatusSection;

    /**
     * Name of the device being replaced; it is also written into the name row on every resume.
     */
    private String replaceableDeviceName;
    /**
     * Id of the old device, sent as the first argument of the replace command.
     */
    private String replaceableDeviceId;

    /**
     * True when the new device was added during this wizard; Cancel or a confirmed Back then
     * delete it before the wizard ends.
     */
    private boolean deviceJustAdded;

    /**
     * Id of the new device. When it is empty, resume skips loading and the rows keep their
     * placeholders.
     */
    private String selectedDeviceId;
    private String roomName;

    /**
     * Drives the type label, the wizard icon, and whether the battery row is shown.
     */
    private DeviceTypeInternalIds deviceTypeId;

    private TextView deviceNameView;
    private TextView roomNameTextView;
    private ImageView deviceImageView;
    private TextView deviceTypeTextView;
    private ImageView batteryIconImageView;

    /**
     * The incoming bundle, returned unchanged to the next page by updatePassedBundle.
     */
    private Bundle passedThroughBundle;
    /**
     * Obtained once when the fragment is built and used by both the delete action and the
     * parameter query.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static ReplaceDeviceUpdateInfoFragment getInstance(int fragmentId) {
        ReplaceDeviceUpdateInfoFragment fragment = new ReplaceDeviceUpdateInfoFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        setInitialData();
    }

    /**
     * Caches the value views that later callbacks write to, and sets placeholder text so rows read
     * as unknown until the query returns. Lookups are scoped per section because sections share
     * child ids.
     */
    private void setInitialData() {
        TextView nameTextView = nameSection.findViewById(R.id.device_param_name);
        deviceNameView = nameSection.findViewById(R.id.device_param_value);
        deviceImageView = deviceTypeSection.findViewById(R.id.item_image_view);
        deviceTypeTextView = deviceTypeSection.findViewById(R.id.item_label);
        TextView roomNameLabel = deviceRoomSection.findViewById(R.id.device_param_name);
        roomNameTextView = deviceRoomSection.findViewById(R.id.device_param_value);
        batteryIconImageView = batteryStatusSection.findViewById(R.id.item_image_view);
        TextView batteryStatusTextView = batteryStatusSection.findViewById(R.id.item_label);

        nameTextView.setText(R.string.device_edit_name_hint);
        roomNameLabel.setText(R.string.device_wizard_update_info_room_label);
        batteryStatusTextView.setText(R.string.common_parameter_type_battery_level);
        // The full-battery icon stays until displayBatteryLevel replaces it with the real level.
        batteryIconImageView.setImageResource(R.drawable.icon_battery_full);
        deviceTypeTextView.setText(R.string.common_unknown_value);
        roomNameTextView.setText(R.string.common_unknown_value);
    }

    @OnClick(R.id.button_next)
    void onNextBtnClick() {
        // validate ignores its argument, so -1 is passed. A blank name shows a warning instead of
        // sending the command.
        if (!validate(-1)) {
            UiUtil.showWarningDialog(getActivity(), R.string.device_edit_name_required_msg);
        } else {
            replaceDevices();
        }
    }

    @OnClick(R.id.button_cancel)
    void onCancelBtn() {
        // For a just-added device, DeleteDeviceSubscriber ends the wizard itself once the delete
        // finishes or fails, so cancelWizard is not called here.
        if (deviceJustAdded) {
            deleteDevice(selectedDeviceId);
        } else {
            cancelWizard();
        }
    }

    @Override
    public boolean doOnConfirmGoBack() {
        // Returns true only when a delete was started; otherwise it returns false and does
        // nothing.
        if (deviceJustAdded) {
            deleteDevice(selectedDeviceId);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.replace_sensor_update_info_fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle fromBundle) {
        this.passedThroughBundle = fromBundle;
        // fromBundle and passedThroughBundle are the same object after the assignment above.
        // Missing keys give null strings, false for the flag and null for the type.
        replaceableDeviceName = fromBundle.getString("REPLACEABLE_DEVICE_NAME");
        replaceableDeviceId = passedThroughBundle.getString("REPLACEABLE_DEVICE_ID");
        roomName = passedThroughBundle.getString("KEY_SELECTED_ROOM_NAME");
        deviceJustAdded = passedThroughBundle.getBoolean("KEY_DEVICE_SEARCH_JUST_ADDED");
        selectedDeviceId = passedThroughBundle.getString("KEY_SELECTED_DEVICE_ID");
        deviceTypeId = (DeviceTypeInternalIds) fromBundle.getSerializable("KEY_DEVICE_TYPE_ID");
    }

    @Override
    public boolean validate(int nextFragmentNumber) {
        // Whitespace counts as empty, so "  " trims to "" and fails. This depends on
        // setInitialData having set deviceNameView.
        return !deviceNameView.getText().toString().trim().isEmpty();
    }

    private String getSensorType() {
        return ConvertUtil.getDeviceTypeNameForDeviceDetails(deviceTypeId, getActivity());
    }

    private void replaceDevices() {
        // Progress stays visible until ReplaceDeviceTask hides it in handleResult or
        // handleException.
        showProgress(true);
        new ReplaceDeviceTask(replaceableDeviceId, selectedDeviceId).execute(getActivity());
    }

    private void deleteDevice(final String deviceId) {
        // The action, the subscriber and the "delete device" key are registered together, with
        // deviceId passed as the last argument.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(
                        Completable.fromAction(() -> {
                            // A blank id completes without any network call, and the subscriber
                            // still ends the wizard.
                            if (!StringUtilCoreKt.isBlank(deviceId)) {
                                CloudRestClient restClient = new CloudRestClient(getContext());
                                // The local row is removed only when the cloud call returns true,
                                // so a failed cloud delete leaves the database unchanged.
                                if (restClient.deleteDevice(deviceId)) {
                                    db.deviceDao().deleteById(deviceId);
                                }
                            }
                        })
                ),
                new DeleteDeviceSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "delete device",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, deviceId
        );
    }

    private void cancelWizard() {
        finish();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        initializeFragment();
    }

    private void initializeFragment() {
        // With no selected device there is nothing to query, and the name row is also left
        // untouched.
        if (TextUtils.isEmpty(selectedDeviceId)) {
            return;
        }
        loadReplaceableDeviceInfo(selectedDeviceId);
        // Sets the name row right after starting the query, so the old device's name shows while
        // the parameters load.
        deviceNameView.setText(replaceableDeviceName);
    }

    private void loadReplaceableDeviceInfo(String newDeviceId){
        // Reads the "batteryLevel" and "manufacturer" values of the new device, wraps them in a
        // ReplaceableDeviceInfoDto, and hands it to LoadReplaceableDeviceInfo, which calls
        // updateUi.
        getTasksManager().subscribe(
                RxUtilKt.async(
                        db.parameterValueDao()
                            .getByParametersNamesAndDevice(
                                    new String[]{"batteryLevel", "manufacturer"},
                                    newDeviceId)
                            .map(it -> new ReplaceableDeviceInfoDto(
                                    ParametersUtilKt.findParameterByName(it, "batteryLevel"),
                                    ParametersUtilKt.findParameterByName(it, "manufacturer")))
                ),
                new LoadReplaceableDeviceInfo(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "replaceable device info",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, newDeviceId
        );
    }

    private void updateChangeableUi(List<ParameterValue> parameterValues){
        // updateUi builds the list as battery then manufacturer, so index 0 is the battery value.
        // The manufacturer value is not displayed.
        if (!CollectionUtilKt.isNullOrEmpty(parameterValues) && parameterValues.size() >= 2){
            displayBatteryLevel(parameterValues.get(0));
            refreshDeviceImage();
        }
    }

    private void refreshDeviceImage(){
        // The icon comes from the group of deviceTypeId, not from the loaded parameters.
        int deviceTypeIcon = IconResourcesUtil.getDeviceTypeIconResForWizard(DeviceGroupType.getGroupByTypeInternalId(deviceTypeId));
        deviceImageView.setImageResource(deviceTypeIcon);
    }

    private void updateUi(ReplaceableDeviceInfoDto deviceInfo){
        if (deviceInfo == null){
            return;
        }
        // The type label comes from deviceTypeId. The room text replaces the placeholder only when
        // a room name was passed in.
        deviceTypeTextView.setText(getSensorType());
        if (!TextUtils.isEmpty(roomName)) {
            roomNameTextView.setText(roomName);
        }
        updateChangeableUi(Arrays.asList(
                deviceInfo.getBatteryLevel(),
                deviceInfo.getManufacturer())
        );
    }

    private void displayBatteryLevel(ParameterValue batteryLevel) {
        // Battery state is shown only for types outside this list. For example, SMART_PLUG hides
        // the whole section, while any unlisted type gets a tinted level icon.
        if (deviceTypeId != DeviceTypeInternalIds.FOSCAM_CAMERA && deviceTypeId != DeviceTypeInternalIds.SMART_PLUG &&
                deviceTypeId != DeviceTypeInternalIds.LED_BULB && deviceTypeId != DeviceTypeInternalIds.POWER_METER &&
                deviceTypeId != DeviceTypeInternalIds.IR_AC_CONTROLLER && deviceTypeId != DeviceTypeInternalIds.ON_OFF_SWITCH &&
                deviceTypeId != DeviceTypeInternalIds.SIREN) {
            int batteryLevelIconId = IconResourcesUtil.getBatteryLevelIcon(batteryLevel, false);
            int color = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
            // The level icon is tinted with the primary colour and set as the image of the
            // image view.
            Drawable drawable = UiUtil.getTintedDrawable(requireContext(), batteryLevelIconId, color);
            batteryIconImageView.setImageDrawable(drawable);
        } else {
            SLog.d(TAG, "don't show battery for plugged devices");
            batteryStatusSection.setVisibility(View.GONE);
        }
    }

    /**
     * Immutable pair of battery and manufacturer values that carries the query result to updateUi.
     */
    public static class ReplaceableDeviceInfoDto {

        private final ParameterValue batteryLevel;
        private final ParameterValue manufacturer;

        public ReplaceableDeviceInfoDto(ParameterValue batteryLevel, ParameterValue manufacturer){
            this.batteryLevel = batteryLevel;
            this.manufacturer = manufacturer;
        }

        public ParameterValue getBatteryLevel(){
            return batteryLevel;
        }

        public ParameterValue getManufacturer() {
            return manufacturer;
        }
    }

    /**
     * After AppSubscriber's own onNext handling, forwards each loaded value to updateUi on the
     * subscriber's callback.
     */
    private class LoadReplaceableDeviceInfo extends AppSubscriber<ReplaceableDeviceInfoDto>{

        public LoadReplaceableDeviceInfo(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(ReplaceableDeviceInfoDto replaceableDeviceInfoDto) {
            super.onNext(replaceableDeviceInfoDto);
            updateUi(replaceableDeviceInfoDto);
        }
    }

    /**
     * Ends the wizard both on completion and on an expected error, so the user leaves the page
     * whether or not the delete worked.
     */
    private class DeleteDeviceSubscriber extends AppSubscriber<Void> {

        public DeleteDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            cancelWizard();
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // Errors also close the wizard, and true is returned from this handler.
            cancelWizard();
            return true;
        }
    }

    /**
     * Sends the replace command from a worker. The wizard moves to the next page only when the call
     * reports success.
     */
    public class ReplaceDeviceTask extends AsyncTaskWrapper<Boolean> {

        /**
         * Old device id, passed first to sendReplaceDevicesCommand.
         */
        private final String replaceableDeviceId;
        /**
         * New device id that takes the old device's place.
         */
        private final String newDeviceId;

        public ReplaceDeviceTask(String replaceableDeviceId, String newDeviceId) {
            this.replaceableDeviceId = replaceableDeviceId;
            this.newDeviceId = newDeviceId;
        }

        @Override
        protected Boolean operation() throws Exception {
            CloudRestClient restClient = new CloudRestClient(getActivity());
            // The Boolean returned here reaches handleResult; a thrown exception goes to
            // handleException instead.
            return restClient.sendReplaceDevicesCommand(replaceableDeviceId, newDeviceId);
        }

        @Override
        protected void handleResult(Boolean aBoolean) {
            // Progress is hidden before anything else, so it clears whatever the result.
            ReplaceDeviceUpdateInfoFragment.this.showProgress(false);
            // Boolean.TRUE.equals treats null as failure. The error dialog needs an attached
            // fragment, because getActivity returns null once it is detached.
            if (Boolean.TRUE.equals(aBoolean)) {
                ReplaceDeviceUpdateInfoFragment.this.onNextNavigation();
            } else if (ReplaceDeviceUpdateInfoFragment.this.isAdded()) {
                UiUtil.showErrorDialog(getActivity(), R.string.replace_sensor_replace_command_error);
            }
        }

        @Override
        protected void handleException(Exception ex, final Activity activity) {
            ReplaceDeviceUpdateInfoFragment.this.showProgress(false);
            // A detached fragment gets no log or dialog; only the progress is cleared.
            if (!ReplaceDeviceUpdateInfoFragment.this.isAdded()) {
                return;
            }
            SLog.e(TAG, ex.getLocalizedMessage());
            UiUtil.showErrorDialog(getActivity(), R.string.replace_sensor_replace_command_error);
        }
    }
}
