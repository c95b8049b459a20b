/*
 * Wizard step where a newly added device gets its name and room saved. handlePassedBundle takes
 * ids, room and type from the previous step. Each resume fills the room, type and icon views,
 * proposes a name from the room name, a type name and the names already used in the location, and
 * shows the battery level from the local database. Next validates the name, sends the update to
 * the server, then writes the name and room to the local device row and tries to create a default
 * widget. Success navigates on normally; failure stores a message and navigates with
 * UPDATE_FAILED_RESULT_CODE, and updatePassedBundle hands the message and the chosen name forward.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.Manufacturer;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.exception.UnexpectedException;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AutoCreateWidgetUtil;
import com.garleno.cloud.util.GenerateDeviceNameUtilKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class DeviceUpdateInfoScreen extends WizardLifecycleFragment {
    private static final String TAG = DeviceUpdateInfoScreen.class.getCanonicalName();
    /**
     * Result code passed to onNextNavigation when the update fails.
     */
    public static final int UPDATE_FAILED_RESULT_CODE = 1;
    /**
     * Current name, kept in step with the edit text by the text watcher and the focus handler; it
     * is sent to the server and passed forward.
     */
    private String deviceName;
    /**
     * Last name proposed by update; loadData compares the field against it to tell a proposed name
     * from a typed one.
     */
    private String generatedName;
    private String deviceId;
    private String roomId;
    private String locationId;
    private String roomName;
    private TextView roomNameTextView;
    private TextView deviceTypeView;
    @BindView(R.id.device_name_edit_text)
    LabeledMaterialEditText nameEditText;
    @BindView(R.id.device_room_section)
    View deviceRoomSection;
    @BindView(R.id.battery_status_section)
    View batteryStatusSection;
    @BindView(R.id.device_type_section)
    View deviceTypeSection;
    private ImageView deviceImageView;
    private ImageView batteryIconImageView;
    private DeviceTypeInternalIds deviceTypeId;
    /**
     * Stays UNKNOWN until handlePassedBundle overwrites it.
     */
    private DeviceGroupType deviceGroupType = DeviceGroupType.UNKNOWN;
    /**
     * Bundle received from the previous step; updatePassedBundle adds to this same object and
     * returns it.
     */
    private Bundle passedThroughData;
    /**
     * Set only by UpdateDeviceSubscriber when the update fails.
     */
    private String errorMessage;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static DeviceUpdateInfoScreen getInstance(int fragmentId) {
        DeviceUpdateInfoScreen fragment = new DeviceUpdateInfoScreen();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnFocusChange(R.id.device_name_edit_text)
    void onNameEditFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            // The text watcher already copies the text on every change, so this only resyncs when
            // the field loses focus.
            deviceName = nameEditText.getText().toString();
        }
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        // validate ignores its argument, so -1 just fills the parameter.
        if (!validate(-1)) {
            // A blank or whitespace-only name shows a warning and sends nothing.
            UiUtil.showWarningDialog(getActivity(), R.string.device_edit_name_required_msg);
        } else {
            updateDeviceInfo();
        }
    }

    @Override
    public void initViews() {
        // Each section is an included row that reuses the same child ids, so every lookup goes
        // through its section view to reach the right image and label.
        deviceImageView = deviceTypeSection.findViewById(R.id.item_image_view);
        deviceTypeView = deviceTypeSection.findViewById(R.id.item_label);
        TextView roomNameTitle = deviceRoomSection.findViewById(R.id.device_param_name);
        roomNameTextView = deviceRoomSection.findViewById(R.id.device_param_value);
        batteryIconImageView = batteryStatusSection.findViewById(R.id.item_image_view);
        TextView batteryLabel = batteryStatusSection.findViewById(R.id.item_label);

        roomNameTitle.setText(R.string.device_wizard_update_info_room_label);
        batteryLabel.setText(R.string.common_parameter_type_battery_level);

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // deviceName follows every keystroke, so makeUpdateDeviceDto and
                // updatePassedBundle see the current, untrimmed text.
                deviceName = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        nameEditText.setOnKeyListener((v, keyCode, event) ->
            // Swallow Enter key presses
            event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
        );
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Runs on every resume; the name is generated again only while the field is empty or still
        // holds the last generated name, so a typed name is kept and a new room renames.
        initDeviceInfo();
    }

    /**
     * Sets the room, icon and type label directly, then starts two asynchronous loads whose
     * subscribers fill in the name and the battery section.
     */
    private void initDeviceInfo() {
        roomNameTextView.setText(roomName);
        deviceImageView.setImageResource(IconResourcesUtil.getDeviceTypeIconResForWizard(deviceGroupType));
        deviceTypeView.setText(ConvertUtil.getDeviceTypeNameForWizard(deviceGroupType, getContext()));
        loadData();
        loadBatteryLevel(deviceId);
    }

    private void loadData() {
        String currentName = nameEditText.getText().toString();
        // Example: on the first resume the field is empty, so a name is loaded. If the user then
        // types "Lamp", that differs from generatedName and later resumes leave it alone. An empty
        // roomName or deviceId skips the load entirely.
        if (!TextUtils.isEmpty(roomName) && !TextUtils.isEmpty(deviceId)
                && (currentName.isEmpty() || currentName.equals(generatedName))) {
            getTasksManager().subscribe(RxUtilKt.async(getLoadDeviceInfoSingle(deviceId, locationId)),
                    new LoadDeviceInfoSubscriber(getContext()), "loadDeviceInfo", RxJavaTasksManager
                            .OnNewAction.REPLACE_IF_DISPOSED);
        }
    }

    private Single<DeviceInfoDto> getLoadDeviceInfoSingle(String deviceId, String locationId) {
        // Resolves the template first, then pairs it with the names in the location that match it.
        // firstOrError keeps only the first pair, so later database changes do not rename the
        // device, and an empty stream ends in an error.
        return getLoadNameTemplateFlowable(deviceId).flatMap(nameTemplate -> Flowable.combineLatest(
                Flowable.just(nameTemplate),
                db.deviceDao().queryDevicesNamesByTemplateForSensor(locationId, deviceId, nameTemplate),
                DeviceInfoDto::new)).firstOrError();
    }

    private Flowable<String> getLoadNameTemplateFlowable(String deviceId) {
        // Takes the device's first row with parameters, or an empty Optional; getNameTemplate
        // treats the empty case as not a light switch.
        return db.deviceDao().getWithParameters(deviceId).map(CollectionUtilKt::getFirstOptional).map(this::getNameTemplate);
    }

    private String getDefaultNameTemplate() {
        // The specific type id wins; the broader group type is used only when the id is UNKNOWN.
        if (deviceTypeId != DeviceTypeInternalIds.UNKNOWN) {
            return ConvertUtil.getCommonDeviceTypeName(deviceTypeId, getActivity());
        } else {
            return ConvertUtil.getCommonDeviceTypeName(deviceGroupType, getActivity());
        }
    }

    private String getNameTemplate(Optional<DeviceAndParameter> deviceOptional) {
        final String nameTemplateForDevice;
        if (isLightSwitch(deviceOptional)) {
            nameTemplateForDevice =
                    ConvertUtil.getCommonDeviceTypeName(DeviceGroupType.LIGHT_SWITCH, getContext());
        } else {
            nameTemplateForDevice = getDefaultNameTemplate();
        }
        // Example: roomName "Kitchen" and type name "Motion sensor" give "Kitchen - Motion
        // sensor". roomName is non-empty here because loadData checks it before starting this
        // chain.
        return roomName.concat(" - ").concat(nameTemplateForDevice);
    }

    private boolean isLightSwitch(Optional<DeviceAndParameter> deviceOptional) {
        if (!deviceOptional.isPresent()) {
            return false;
        }

        DeviceAndParameter device = deviceOptional.get();
        // Only an LED_BULB row can count as a light switch. It gets the light-switch name only
        // when its manufacturer parameter and its model both match fixed values, compared ignoring
        // case.
        if (device.getDeviceTypeInternalId() != DeviceTypeInternalIds.LED_BULB) {
            return false;
        }

        return !TextUtils.isEmpty(ParametersUtilKt.getManufacturer(device.getParameters()))
                && !TextUtils.isEmpty(device.getModel())
                && Manufacturer.HEIMAN.getServerName().equalsIgnoreCase(ParametersUtilKt.getManufacturer(device.getParameters()))
                && "hs2sw1a-n".equalsIgnoreCase(device.getModel());
    }

    private void update(DeviceInfoDto deviceInfo) {
        // A null result leaves the field and generatedName untouched.
        if (deviceInfo == null) {
            return;
        }

        // The template and the names already taken go to generateDeviceName. The result becomes
        // both the current and the generated name, so the next resume can tell it was not typed.
        // setText also fires the text watcher, which sets deviceName to the same value.
        deviceName = GenerateDeviceNameUtilKt.generateDeviceName(deviceInfo.getNameTemplate(),
                deviceInfo.getDevicesWithSameNames());
        generatedName = deviceName;
        nameEditText.setText(deviceName);
    }

    private void updateBatteryLevel(ParameterValue batteryLevelValue) {
        // The listed device types never show the battery row, whatever value is stored. For the
        // other types, a null value or an empty last value also hides it.
        if (batteryLevelValue == null ||
                deviceTypeId == DeviceTypeInternalIds.FOSCAM_CAMERA ||
                deviceTypeId == DeviceTypeInternalIds.SMART_PLUG ||
                deviceTypeId == DeviceTypeInternalIds.LED_BULB ||
                deviceTypeId == DeviceTypeInternalIds.POWER_METER ||
                deviceTypeId == DeviceTypeInternalIds.IR_AC_CONTROLLER ||
                deviceTypeId == DeviceTypeInternalIds.ON_OFF_SWITCH ||
                deviceTypeId == DeviceTypeInternalIds.SIREN) {
            batteryStatusSection.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(batteryLevelValue.getLastValue())) {
                // The icon is picked from the value, then tinted with the primary color before
                // display.
                int iconResId = IconResourcesUtil.getBatteryLevelIcon(batteryLevelValue, false);
                int tintColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
                Drawable drawable = UiUtil.getTintedDrawable(requireContext(), iconResId, tintColor);
                batteryIconImageView.setImageDrawable(drawable);
                batteryStatusSection.setVisibility(View.VISIBLE);
            } else {
                batteryStatusSection.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        // Writes into the received bundle, so keys from earlier steps travel on unchanged,
        // together with the error message (null after success) and the chosen name.
        passedThroughData.putString("KEY_UPDATE_DEVICE_ERROR_MESSAGE", errorMessage);
        passedThroughData.putString("KEY_SELECTED_DEVICE_NAME", deviceName);
        return passedThroughData;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughData = bundle;
        // These fields feed initDeviceInfo, loadData and the update, so they need to be set before
        // any of those run.
        locationId = bundle.getString("KEY_LOCATION_ID");
        deviceId = passedThroughData.getString("KEY_SELECTED_DEVICE_ID");
        deviceName = passedThroughData.getString("KEY_SELECTED_DEVICE_NAME");
        roomId = passedThroughData.getString("KEY_SELECTED_ROOM_ID");
        roomName = passedThroughData.getString("KEY_SELECTED_ROOM_NAME");
        deviceTypeId = (DeviceTypeInternalIds) passedThroughData.getSerializable("KEY_DEVICE_TYPE_ID");
        deviceGroupType = (DeviceGroupType) passedThroughData.getSerializable("DEVICE_GROUP_TYPE");
    }

    @Override
    public boolean validate(int nextStepId) {
        // Trims only for this check; nextStepId is not used.
        return !nameEditText.getText().toString().trim().isEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_update_info_fragment;
    }

    private void loadBatteryLevel(String deviceId) {
        // Unlike the name load, this runs on every resume whatever the field contains.
        getTasksManager().subscribe(RxUtilKt.async(getLoadBatteryLevelFlowable(deviceId)),
                new LoadBatteryLevelSubscriber(getContext()), "loadBatteryLevel");
    }

    private Flowable<ParameterValue> getLoadBatteryLevelFlowable(String deviceId) {
        // Looks up this device's "batteryLevel" parameter value and keeps the first row.
        return db.parameterValueDao()
                .getByParameterNameAndDevice("batteryLevel", deviceId)
                .map(CollectionUtilKt::getFirstOrNull);
    }

    private void updateDeviceInfo() {
        // Null when roomId or deviceName is empty; nothing is then sent and the screen stays where
        // it is.
        UpdateDeviceDto updateDeviceDto = makeUpdateDeviceDto();
        if (updateDeviceDto != null) {
            updateDevice(deviceId, updateDeviceDto);
        }
    }

    private void updateDevice(final String deviceId, final UpdateDeviceDto updateDeviceDto) {
        getTasksManager().subscribe(RxUtilKt.async(getUpdateDeviceCompletable(deviceId, updateDeviceDto)),
                new UpdateDeviceSubscriber(getContext()), "updateDevice");
    }

    private Completable getUpdateDeviceCompletable(String deviceId, UpdateDeviceDto updateDeviceDto) {
        // Runs as one action: server call, local read, local write, widget attempt. Any exception
        // thrown here fails the Completable and reaches UpdateDeviceSubscriber.
        return Completable.fromAction(() -> {
            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            // The local row changes only after the server accepts. A false result fails the
            // Completable, so UpdateDeviceSubscriber reports it as an error.
            if (!cloudRestClient.updateDevice(deviceId, updateDeviceDto)) {
                throw new IllegalStateException("Device update was not accepted by the server");
            } else {
                // blockingFirst(null) yields null when the query completes without an item, and
                // the local write is then skipped.
                Device updatedDevice = db.deviceDao().get(deviceId).map(CollectionUtilKt::getFirstOrNull).blockingFirst(null);
                Room room = db.roomDao()
                        .getById(updateDeviceDto.getRoomId())
                        .map(CollectionUtilKt::getFirstOrNull)
                        .blockingFirst(null);
                // When the local row is missing, the server change stands but nothing is written
                // locally and no widget is created.
                if (updatedDevice != null) {
                    updatedDevice.setName(updateDeviceDto.getName());
                    updatedDevice.setDescription(updateDeviceDto.getDescription());
                    updatedDevice.setRoomId(updateDeviceDto.getRoomId());
                    db.deviceDao().insertOrUpdate(updatedDevice);
                    // The room was looked up by the new room id, so the widget gets that room's
                    // name.
                    tryToCreateWidget(room, updatedDevice);
                }
            }
        });
    }

    private void tryToCreateWidget(Room room, Device updatedDevice) {
        // Any failure here, including a null room, is logged and swallowed, so the device update
        // still completes successfully.
        try {
            WidgetType widgetType = WidgetType.Companion.getDefaultWidgetTypeForDevice(updatedDevice);
            AutoCreateWidgetUtil.createWidget(widgetType, room.getName(), updatedDevice, widgetType.getDefaultParameterName(), getContext());
        } catch (Exception e) {
            SLog.e(TAG, "Failed to create new widget after updating device", e);
        }
    }

    private UpdateDeviceDto makeUpdateDeviceDto() {
        // Both a room id and a name are required; otherwise the result is null.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(deviceName)) {
            return new UpdateDeviceDto(roomId, "", deviceName);
        }
        return null;
    }

    /**
     * Pairs a name template with the names found for it, so update receives both in one emission.
     */
    private class DeviceInfoDto {
        private final List<String> devicesWithSameNames;
        private final String nameTemplate;

        DeviceInfoDto(String nameTemplate, List<String> devicesWithSameNames) {
            this.devicesWithSameNames = devicesWithSameNames;
            this.nameTemplate = nameTemplate;
        }

        public List<String> getDevicesWithSameNames() {
            return devicesWithSameNames;
        }

        public String getNameTemplate() {
            return nameTemplate;
        }
    }

    /**
     * Completion navigates on normally; an error is turned into a message plus a failure
     * navigation.
     */
    private class UpdateDeviceSubscriber extends AppSubscriber<Void> {
        UpdateDeviceSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            onNextNavigation();
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            final AppException e = ErrorProcessor.convertException(t);
            // An UnexpectedException carries its own text; other AppExceptions map to a string
            // resource.
            errorMessage = e instanceof UnexpectedException
                    ? e.getMessage()
                    : getString(e.getErrorMessageResourceId());
            onNextNavigation(UPDATE_FAILED_RESULT_CODE);

            // Returning true marks the error as handled here.
            return true;
        }
    }

    private class LoadDeviceInfoSubscriber extends AppSubscriber<DeviceInfoDto> {
        LoadDeviceInfoSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(DeviceInfoDto deviceInfoDto) {
            super.onNext(deviceInfoDto);
            // Each emission replaces the proposed name; firstOrError allows at most one.
            update(deviceInfoDto);
        }
    }

    private class LoadBatteryLevelSubscriber extends AppSubscriber<ParameterValue> {
        LoadBatteryLevelSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(ParameterValue parameterValue) {
            super.onNext(parameterValue);
            updateBatteryLevel(parameterValue);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // A NullPointerException is treated as no stored battery value: the row is hidden and
            // a warning logged, instead of the usual error handling.
            if (e instanceof NullPointerException) {
                batteryStatusSection.setVisibility(View.GONE);
                SLog.w(TAG, "ParameterValue for BatteryLevel is null.");
                return true;
            }
            return super.handleExpectedError(e);
        }
    }
}
