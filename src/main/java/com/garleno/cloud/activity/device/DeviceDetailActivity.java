/*
 * Shows the detail screen for one device, opened either by device id or from a widget. onCreate
 * reads the intent extras, picks the launch mode and builds the toolbar and a change dispatcher.
 * Each onStart subscribes to throttled database queries. Every loaded device is stored, pushed to
 * the dispatcher and then posted to the main looper, where a detail fragment matching the device
 * type is created only if none is showing. Fragments read the device through provideDevice and
 * provideChangesDispatcher, and results from child activities can finish the screen or force the
 * fragment to be rebuilt.
 */
package com.garleno.cloud.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.camera.MotionCameraVideoActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.util.AlertActivity;
import com.garleno.cloud.activity.widget.UpdateWidgetActivity;
import com.garleno.cloud.analytics.event.AnalyticsDeviceTypesNames;
import com.garleno.cloud.analytics.event.ScreenEventNames;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.BloodPressureMonitorDetailFragment;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.DeviceChangesProvider;
import com.garleno.cloud.fragment.DeviceProvider;
import com.garleno.cloud.fragment.devicedetail.BaseDeviceDetailFragment;
import com.garleno.cloud.fragment.devicedetail.CameraDetailFragment;
import com.garleno.cloud.fragment.devicedetail.DoorLockDeviceDetailFragment;
import com.garleno.cloud.fragment.devicedetail.DoorWindowDetailFragment;
import com.garleno.cloud.fragment.devicedetail.EurotronicThermostatDetailFragment;
import com.garleno.cloud.fragment.devicedetail.FireSmokeDetailFragment;
import com.garleno.cloud.fragment.devicedetail.GasSensorDetailFragment;
import com.garleno.cloud.fragment.devicedetail.GatewayDetailFragment;
import com.garleno.cloud.fragment.devicedetail.GlassBreakageDetailFragment;
import com.garleno.cloud.fragment.devicedetail.HumidityDetailFragment;
import com.garleno.cloud.fragment.devicedetail.IRACControllerDetailFragment;
import com.garleno.cloud.fragment.devicedetail.IasAceKeyFobDetailFragment;
import com.garleno.cloud.fragment.devicedetail.IrBlasterDetailsFragment;
import com.garleno.cloud.fragment.devicedetail.KeyFobDetailFragment;
import com.garleno.cloud.fragment.devicedetail.LeakSensorDetailFragment;
import com.garleno.cloud.fragment.devicedetail.LightDetailFragment;
import com.garleno.cloud.fragment.devicedetail.MotionDetailFragment;
import com.garleno.cloud.fragment.devicedetail.MovementDetailFragment;
import com.garleno.cloud.fragment.devicedetail.OnOffSwitchDetails;
import com.garleno.cloud.fragment.devicedetail.PowerMeterDetailFragment;
import com.garleno.cloud.fragment.devicedetail.ShutterDetailFragment;
import com.garleno.cloud.fragment.devicedetail.SirenDeviceDetailFragment;
import com.garleno.cloud.fragment.devicedetail.SmartPlugDetailFragment;
import com.garleno.cloud.fragment.devicedetail.TemperatureDetailFragment;
import com.garleno.cloud.fragment.devicedetail.ThermostatDetailFragment;
import com.garleno.cloud.fragment.devicedetail.UnknownDetailFragment;
import com.garleno.cloud.fragment.devicedetail.ValveControllerDetailFragment;
import com.garleno.cloud.fragment.devicedetail.ledbulb.LedBulbDetailFragment;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

/**
 * Hands itself to the detail fragments as their device source and change stream, and to its
 * subscribers as the owner of the progress overlay.
 */
public class DeviceDetailActivity extends BaseActivity implements DeviceProvider<DeviceAndParameterAndLocation>,
        DeviceChangesProvider<DeviceAndParameterAndLocation>, ProgressBarOwner {
    public static final int REQUEST_CODE_FOR_FINISH = 1;
    /**
     * Any child result with this code finishes the screen, whatever request code it came back
     * under.
     */
    public static final int RESULT_DELETED_DEVICE = 5;

    /**
     * Used both as the intent extra key for the device id and as the task tag for the device query
     * in the tasks manager.
     */
    private final static String DEVICE_ID = "device";
    private final static String TAG = "DeviceDetailActivity";
    /**
     * Only these two values are ever assigned to launchType, from onCreate depending on whether
     * the widget extra is empty.
     */
    private static final int DEFAULT_LAUNCH_MODE = 2;
    private static final int FROM_WIDGET_LAUNCH_MODE = 1;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progress_container)
    public FrameLayout progressView;

    /**
     * Filled only in widget mode from the combined stream, and null when the widget type query
     * gives an empty Optional; setFragmentTitle reads it.
     */
    private String widgetType;
    /**
     * Created in onCreate only when extras are present. A PublishSubject replays nothing, so a
     * fragment that subscribes late must take the current value from provideDevice.
     */
    private PublishSubject<DeviceAndParameterAndLocation> deviceChangesDispatcher;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * onCreate overwrites deviceId and widgetId from the intent whenever extras exist.
     */
    @SaveState
    String deviceId;
    @SaveState
    DeviceAndParameterAndLocation foundDevice;
    @SaveState
    String widgetId;

    private int launchType = DEFAULT_LAUNCH_MODE;

    private ToolbarWrapper toolbarWrapper;
    /**
     * Null means the next device emission will build and commit a fresh fragment;
     * RESULT_DEVICE_CHANGED resets it for that purpose.
     */
    private Fragment currentFragment;
    /**
     * Records whether a fragment was showing when initDeviceDetailFragment ran; switchToFragment
     * logs analytics only when it is false.
     */
    private boolean fragmentExists;


    /**
     * Leaves the "widget" extra unset, so onCreate chooses the default launch mode.
     */
    public static void start(Context context, String deviceId) {
        Intent starter = new Intent(context, DeviceDetailActivity.class);
        starter.putExtra(DEVICE_ID, deviceId);
        context.startActivity(starter);
    }

    /**
     * The widget id goes under the "widget" key; an empty id still ends up in the default mode
     * because onCreate tests it with TextUtils.isEmpty.
     */
    public static void startFromWidgets(Context context, String deviceId, String widgetId) {
        Intent starter = new Intent(context, DeviceDetailActivity.class);
        starter.putExtra(DEVICE_ID, deviceId);
        starter.putExtra("widget", widgetId);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked for every request code, so a video error or a deleted device reported by any
        // child is handled here.
        switch (resultCode) {
            case MotionCameraVideoActivity.RESULT_VIDEO_UNKNOWN_PLAYBACK_ERROR:
                AlertActivity.start(this, R.string.device_detail_video_playback_error, AlertActivity.AlertType.ERROR);
                break;
            case MotionCameraVideoActivity.RESULT_VIDEO_NETWORK_ERROR:
                AlertActivity.start(this, R.string.common_error_no_connection, AlertActivity.AlertType.WARN);
                break;
            case RESULT_DELETED_DEVICE:
                finish();
                break;
        }
        // Only the update-widget request reads RESULT_WIDGET_DELETED and RESULT_DEVICE_CHANGED.
        // RESULT_DEVICE_CHANGED clears currentFragment so the next device emission builds and
        // commits a new detail fragment instead of keeping the old one.
        if (requestCode == UpdateWidgetActivity.UPDATE_WIDGET_REQUEST_CODE) {
            switch (resultCode) {
                case UpdateWidgetActivity.RESULT_WIDGET_DELETED:
                    finish();
                    break;
                case UpdateWidgetActivity.RESULT_DEVICE_CHANGED:
                    currentFragment = null;
                    break;
            }
        }
        // super runs after the local handling, so finish() may already have been called.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString(DEVICE_ID);
            widgetId = getIntent().getExtras().getString("widget");
            // For example startFromWidgets(ctx, "d1", "w7") gives widgetId "w7" and
            // FROM_WIDGET_LAUNCH_MODE, while start(ctx, "d1") leaves widgetId null and gives
            // DEFAULT_LAUNCH_MODE.
            launchType = TextUtils.isEmpty(widgetId) ? DEFAULT_LAUNCH_MODE : FROM_WIDGET_LAUNCH_MODE;
            deviceChangesDispatcher = PublishSubject.create();
            initToolbar();
        } else {
            // Without extras, the dispatcher and toolbar are never created and the screen ends in
            // UiUtil's error dialog.
            UiUtil.showErrorDialogWithFinishActivity(this, R.string.common_error_unexpected);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_detail_activity;
    }


    @Override
    public String getScreenName() {
        // Falls back to a generic name until the first device emission has set foundDevice.
        if (foundDevice == null) {
            return "device_details_screen";
        }
        return ScreenEventNames.getDeviceDetailsScreenNameByInternalId(foundDevice.getDeviceTypeInternalId());
    }


    /**
     * The right-side text is "Edit" in widget mode, which opens UpdateWidgetActivity for a result,
     * and "Info" in default mode, which opens DeviceEditActivity. The default branch only picks a
     * label; the click listener has no case for it.
     */
    private void initToolbar() {
        int rightTextId;
        switch (launchType) {
            case FROM_WIDGET_LAUNCH_MODE:
                rightTextId = R.string.action_bar_edit;
                break;
            case DEFAULT_LAUNCH_MODE:
                rightTextId = R.string.action_bar_info;
                break;
            default:
                rightTextId = R.string.action_bar_save;
                break;
        }
        setSupportActionBar(toolbar);
        toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithText(this,
                R.string.action_bar_empty_title, rightTextId);
        toolbarWrapper.setRightSideTextOnClickListener(view -> {
            switch (launchType) {
                case FROM_WIDGET_LAUNCH_MODE:
                    UpdateWidgetActivity.startForResult(this, widgetId);
                    break;
                case DEFAULT_LAUNCH_MODE:
                    DeviceEditActivity.start(this, deviceId);
                    break;
            }
        });
    }

    /**
     * Runs on the main thread for every throttled emission, but builds a fragment only when none
     * is current. Later emissions reach the existing fragment through the dispatcher instead, and
     * the title is likewise set only when a fragment is built.
     */
    private void initDeviceDetailFragment(DeviceTypeInternalIds deviceInternalTypeId) {
        fragmentExists = currentFragment != null;
        if (currentFragment == null) {
            setFragmentTitle(deviceInternalTypeId);
            Fragment fragment = createNewFragment(deviceInternalTypeId);
            if (fragment != null) {
                switchToFragment(fragment);
            }
        }
    }

    /**
     * In widget mode with a non-blank widget type, the widget type's title wins. Otherwise,
     * including widget mode before a type is known, the title comes from the device type.
     */
    private void setFragmentTitle(DeviceTypeInternalIds typeId) {
        String title;

        if (launchType == FROM_WIDGET_LAUNCH_MODE && !StringUtilCoreKt.isBlank(widgetType)) {
            WidgetType resolvedType = WidgetType.Companion.getByName(widgetType);
            title = ConvertUtil.getHumanReadableWidgetTypeTitle(resolvedType, this);
        } else {
            title = ConvertUtil.getDeviceTypeNameForDeviceDetailsTitle(typeId, this);
        }
        toolbarWrapper.setTitle(title);
    }

    /**
     * Several type ids share one fragment class, e.g. LCGW and SMART_GATEWAY both get
     * GatewayDetailFragment. An unlisted type gets UnknownDetailFragment only when deviceId is
     * non-empty; otherwise null is returned, nothing is committed and currentFragment stays null,
     * so the next emission tries again.
     */
    private Fragment createNewFragment(DeviceTypeInternalIds internalId) {
        BaseDeviceDetailFragment fragment = null;
        switch (internalId) {
            case LCGW:
            case SMART_GATEWAY:
                fragment = new GatewayDetailFragment();
                break;
            case SMART_PLUG:
                fragment = new SmartPlugDetailFragment();
                break;
            case DOOR_WINDOW_SENSOR:
                fragment = new DoorWindowDetailFragment();
                break;
            case CENTRALITE_MOTION_DETECTOR:
            case BOSCH_MOTION_DETECTOR:
                fragment = new MotionDetailFragment();
                break;
            case LED_BULB:
                fragment = LedBulbDetailFragment.newInstance();
                break;
            case MOVEMENT_SENSOR:
                fragment = new MovementDetailFragment();
                break;
            case CENTRALITE_THERMOSTAT:
                fragment = new ThermostatDetailFragment();
                break;
            case EUROTRONIC_THERMOSTAT:
                fragment = new EurotronicThermostatDetailFragment();
                break;
            case FOSCAM_CAMERA:
                fragment = new CameraDetailFragment();
                break;
            case VALVE_CONTROLLER:
                fragment = new ValveControllerDetailFragment();
                break;
            case SHUTTER:
                fragment = new ShutterDetailFragment();
                break;
            case GLASS_BREAK_SENSOR:
                fragment = new GlassBreakageDetailFragment();
                break;
            case LEAK_DETECTOR:
                fragment = new LeakSensorDetailFragment();
                break;
            case IR_AC_CONTROLLER:
                fragment = new IRACControllerDetailFragment();
                break;
            case POWER_METER:
                fragment = new PowerMeterDetailFragment();
                break;
            case GP_TEMPERATURE_SENSOR:
                fragment = new TemperatureDetailFragment();
                break;
            case HUMIDITY_SENSOR:
                fragment = new HumidityDetailFragment();
                break;
            case DOOR_LOCK:
                fragment = new DoorLockDeviceDetailFragment();
                break;
            case SIREN:
                fragment = new SirenDeviceDetailFragment();
                break;
            case FIRE_SMOKE_DETECTOR:
                fragment = new FireSmokeDetailFragment();
                break;
            case KEY_FOB:
                fragment = new KeyFobDetailFragment();
                break;
            case LIGHT:
                fragment = new LightDetailFragment();
                break;
            case GAS_SENSOR:
                fragment = new GasSensorDetailFragment();
                break;
            case IR_BLASTER:
                fragment = new IrBlasterDetailsFragment();
                break;
            case ON_OFF_SWITCH:
                fragment = new OnOffSwitchDetails();
                break;
            case IAS_ACE_KEY_FOB:
                fragment = IasAceKeyFobDetailFragment.newInstance();
                break;
            case BLOOD_PRESSURE_MONITOR:
                fragment = BloodPressureMonitorDetailFragment.newInstance();
                break;
            default:
                if (!TextUtils.isEmpty(deviceId)) {
                    fragment = new UnknownDetailFragment();
                }
                break;
        }
        return fragment;
    }

    /**
     * currentFragment is set before the commit, so an emission posted meanwhile sees a fragment
     * and does not build a second one. replace removes whatever the container held.
     */
    private void switchToFragment(Fragment fragment) {
        currentFragment = fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.device_detail_fragment_container, fragment);
        // A posted runnable can run after the activity state has been saved;
        // commitAllowingStateLoss lets the commit proceed then instead of throwing.
        ft.commitAllowingStateLoss();
        if (!fragmentExists) {
            logFragmentSwitch();
        }
    }

    /**
     * The screen change is always logged, but the device-type event is skipped when no device is
     * loaded or the analytics name lookup returns null.
     */
    private void logFragmentSwitch() {
        logScreenChange();
        String deviceTypeName = getDeviceTypeName();
        if (deviceTypeName != null) {
            logEvent("device_details_screen", "device_type_name", deviceTypeName);
        }
    }

    private String getDeviceTypeName() {
        if (foundDevice == null) {
            return null;
        }
        return AnalyticsDeviceTypesNames.getDeviceTypeByInternalId(foundDevice.getDeviceTypeInternalId());
    }

    /**
     * Subscribes again on every start, so the detail data is requeried each time the screen comes
     * back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }


    private void loadData() {
        switch (launchType) {
            case FROM_WIDGET_LAUNCH_MODE:
                loadWidgetTypeAndDeviceByWidget(widgetId, true);
                break;
            case DEFAULT_LAUNCH_MODE:
                loadDevice(deviceId, true);
                break;
        }
    }

    /**
     * Posting to the main looper moves the fragment transaction onto the UI thread whatever thread
     * the subscriber is called on, and defers it until after onNext returns.
     */
    private void wrapInitFragmentByHandler(DeviceAndParameter foundedDevice) {
        new Handler(Looper.getMainLooper()).post(() ->
                initDeviceDetailFragment(foundedDevice.getDeviceTypeInternalId())
        );
    }

    @Override
    public void showProgress(boolean progress) {
        // The subscribers receive this activity as their ProgressBarOwner, so this is what shows
        // or hides the overlay for the loads.
        progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * throttleLatest passes the first result at once, then at most one result per 2000 ms, always
     * the newest. If getFirstOrNull yields null, RxJava's map signals a NullPointerException,
     * which LoadDeviceSubscriber turns into the no-info dialog. The call passes the DEVICE_ID tag,
     * the REPLACE_IF_DISPOSED policy and the device id to the tasks manager.
     */
    private void loadDevice(String deviceId, boolean progress) {
        Flowable<DeviceAndParameterAndLocation> task = db.deviceDao().getWithParametersAndLocation(deviceId)
                .throttleLatest(2000L, TimeUnit.MILLISECONDS)
                .map(CollectionUtilKt::getFirstOrNull);
        getTasksManager().subscribe(
                RxUtilKt.async(task),
                new LoadDeviceSubscriber(this, this, progress),
                DEVICE_ID,
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId
        );
    }

    /**
     * combineLatest emits nothing until both the type and the device queries have produced a
     * value, then emits a fresh Pair whenever either one changes.
     */
    private void loadWidgetTypeAndDeviceByWidget(String widgetId, boolean progress) {
        getTasksManager().subscribe(
                RxUtilKt.async(Flowable.combineLatest(getLoadWidgetTypeTask(widgetId),
                        getLoadDeviceByWidgetIdTask(widgetId),
                        Pair::create)),
                new LoadWidgetTypeAndDeviceSubscriber(this, this, progress)
        );
    }

    /**
     * Takes the first device id linked to the widget and switchMaps to that device's query. If the
     * widget's device changes, the old device query is dropped in favour of the new one.
     * Throttling comes after the switch, so rapid switches still produce at most one device every
     * 2000 ms.
     */
    private Flowable<DeviceAndParameterAndLocation> getLoadDeviceByWidgetIdTask(String widgetId) {
        return db.widgetDao().getDevicesId(widgetId)
                .map(CollectionUtilKt::getFirstOrNull)
                .switchMap(db.deviceDao()::getWithParametersAndLocation)
                .throttleLatest(2000L, TimeUnit.MILLISECONDS)
                .map(CollectionUtilKt::getFirstOrNull);
    }

    /**
     * Wraps the first type in an Optional, so a widget with no type gives an empty value rather
     * than a null, which map would reject.
     */
    private Flowable<Optional<String>> getLoadWidgetTypeTask(String widgetId) {
        return db.widgetDao().getType(widgetId)
                .throttleLatest(2000L, TimeUnit.MILLISECONDS)
                .map(CollectionUtilKt::getFirstOptional);
    }

    /**
     * The order matters: foundDevice is stored first so a fragment created by the posted runnable
     * gets the device from provideDevice. Fragments that already exist receive it through the
     * dispatcher.
     */
    private void onDeviceLoaded(DeviceAndParameterAndLocation foundedDevice) {
        this.foundDevice = foundedDevice;
        deviceChangesDispatcher.onNext(foundedDevice);
        wrapInitFragmentByHandler(foundedDevice);
    }

    @Override
    public DeviceAndParameterAndLocation provideDevice() {
        return foundDevice;
    }

    @Override
    public Subject<DeviceAndParameterAndLocation> provideChangesDispatcher() {
        return deviceChangesDispatcher;
    }

    @Override
    public void deleteDevice() {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards each device to onDeviceLoaded after AppSubscriber's own onNext.
     */
    private class LoadDeviceSubscriber extends AppSubscriber<DeviceAndParameterAndLocation> {

        LoadDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        @Override
        public void onNext(DeviceAndParameterAndLocation device) {
            super.onNext(device);
            onDeviceLoaded(device);
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(DeviceDetailActivity.this, R.string.device_detail_no_info_found);
                return true;
            }
            return false;
        }
    }

    /**
     * Handles the paired widget-type and device emissions from the combined widget stream.
     */
    private class LoadWidgetTypeAndDeviceSubscriber extends AppSubscriber<Pair<Optional<String>, DeviceAndParameterAndLocation>> {

        LoadWidgetTypeAndDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        @Override
        public void onNext(Pair<Optional<String>, DeviceAndParameterAndLocation> dto) {
            super.onNext(dto);
            // Set before onDeviceLoaded, so the posted fragment creation already sees the widget
            // type when it picks the title.
            widgetType = dto.first.orElse(null);
            onDeviceLoaded(dto.second);
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // Here the NullPointerException means the widget led to no device, or its device query
            // gave nothing, so the dialog uses the widget-specific message.
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(DeviceDetailActivity.this, R.string.widget_detail_no_info_found);
                return true;
            }
            return false;
        }
    }
}
