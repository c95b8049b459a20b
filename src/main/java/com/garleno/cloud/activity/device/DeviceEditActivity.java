/*
 * Shows an editor for a single device. It reads the device id from the launch intent and, on each
 * start, loads a DeviceEditModel from the local database. It hosts an edit fragment chosen by
 * device type in the fragment container. Each model the load stream emits replaces the model field
 * and is pushed to the subject that fragments get from provideChangesDispatcher. A posted
 * main-thread message then creates that fragment or updates it. deleteDevice removes the device
 * remotely, then locally, and sets deviceDeletionInProgress so the load stream's errors are
 * swallowed meanwhile.
 */
package com.garleno.cloud.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.analytics.event.AnalyticsDeviceTypesNames;
import com.garleno.cloud.analytics.event.ScreenEventNames;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.fragment.DeviceProvider;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.UpdatableFragment;
import com.garleno.cloud.fragment.deviceedit.BaseDeviceEditFragment;
import com.garleno.cloud.fragment.deviceedit.CameraEditFragment;
import com.garleno.cloud.fragment.deviceedit.DeviceEditFragment;
import com.garleno.cloud.model.DeviceEditModel;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.model.DeviceEditModelProvider;
import com.garleno.cloud.widget.ToolbarWrapper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class DeviceEditActivity extends BaseActivity implements DeviceProvider<Device>,
                                                                DeviceEditModelProvider,
                                                                ProgressBarOwner {

    private static final String TAG = "DeviceEditActivity";
    private static final String DEVICE_ID = "device";

    /**
     * Opens the editor for a result so the caller learns about a deletion; the id travels under
     * the DEVICE_ID extra that onCreate reads back.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, DeviceEditActivity.class);
        intent.putExtra(DEVICE_ID, deviceId);
        // On a successful deletion this activity finishes with RESULT_DELETED_DEVICE.
        activity.startActivityForResult(intent, DeviceDetailActivity.REQUEST_CODE_FOR_FINISH);
    }

    private final UserDatabase db = UserDatabase.Companion.getInstance();
    private ToolbarWrapper toolbarWrapper;
    /**
     * True from the moment the delete task subscribes until a delete error; while true,
     * LoadModelSubscriber reports every load error as handled, because the device row is removed
     * under the running query.
     */
    private boolean deviceDeletionInProgress;
    @SaveState
    String deviceId;

    /**
     * Starts as an empty model so provideModel never returns null before the first load, although
     * provideDevice returns null until then.
     */
    private DeviceEditModel model = new DeviceEditModel();
    /**
     * A PublishSubject keeps no value, so a fragment that subscribes after an emission misses it
     * and must read provideModel for the current model.
     */
    private PublishSubject<DeviceEditModel> modelChangesDispatcher = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Assigned from the launch intent on each creation; getExtras must be non-null, which
        // start guarantees by always putting DEVICE_ID.
        deviceId = getIntent().getExtras().getString(DEVICE_ID);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart means each return to this screen subscribes again, under the task key
        // "model" with the REPLACE_IF_DISPOSED policy.
        loadModel(deviceId);
    }

    @Override
    public String getScreenName() {
        // Before the first model arrives the device type is unknown, so the generic screen name is
        // reported.
        if (model.getDevice() == null) {
            return "device_info_screen";
        }
        return ScreenEventNames.getDeviceInfoScreenNameByInternalId(model.getDevice().getDeviceTypeInternalId());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_edit_activity;
    }

    private void initToolbar() {
        toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithSaving(this, R.string.action_bar_empty_title);
        // The save text does nothing itself; it forwards to the hosted fragment only when that
        // fragment implements IToolbarActionHandler.
        toolbarWrapper.setRightSideTextOnClickListener(view -> {
            IToolbarActionHandler fragment = getDeviceFragment();
            if (fragment != null) {
                fragment.toolbarActionHandle();
            }
        });
    }

    /**
     * Returns null when the container is empty or holds a fragment that cannot handle toolbar
     * actions.
     */
    private IToolbarActionHandler getDeviceFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof IToolbarActionHandler) {
            return (IToolbarActionHandler) fragment;
        }
        return null;
    }

    private void initDeviceFragmentView(DeviceTypeInternalIds deviceTypeInternalId) {
        String deviceTypeName = ConvertUtil.getDeviceTypeNameForDeviceDetailsTitle(deviceTypeInternalId, this);
        toolbarWrapper.setTitle(deviceTypeName);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Runs for every emitted model: the first creates the fragment, and later ones find it
        // already attached and only refresh it.
        if (fragment == null) {
            BaseDeviceEditFragment deviceFragment;
            // For example a FOSCAM_CAMERA device gets CameraEditFragment, and every other type
            // gets DeviceEditFragment.
            switch (deviceTypeInternalId) {
                case FOSCAM_CAMERA:
                    deviceFragment = new CameraEditFragment();
                    break;
                default:
                    deviceFragment = new DeviceEditFragment();
                    break;
            }
            switchToFragment(deviceFragment);
        } else if (fragment instanceof UpdatableFragment) {
            ((UpdatableFragment) fragment).update(null);
        } else {
            // Reached only when the container holds a fragment that cannot be updated, and then
            // nothing is refreshed.
            SLog.e(TAG, "Wrong fragment was used for device edit");
        }
    }

    private void loadModel(String deviceId) {
        // Each emission of the device query is reduced to its first row and wrapped in a model. If
        // the device has a room id, each room-name emission re-emits that model with the room name
        // set, and the location id stage works the same way. For example, a device with room id
        // set and location id null passes only through the room stage. Bursts are cut to at most
        // one model per 2 seconds. An empty result makes getFirstOrNull return null, which RxJava
        // 2's map rejects with a NullPointerException handled below.
        getTasksManager().subscribe(
                db.deviceDao()
                        .getWithParameters(deviceId)
                        .map(CollectionUtilKt::getFirstOrNull)
                        .map(DeviceEditModel::new)
                        .compose(flowable -> RxUtilKt.flatMapIf(
                                flowable,
                                m -> m.getDevice().getRoomId() != null,
                                m -> Flowable.combineLatest(
                                        Flowable.just(m),
                                        db.roomDao().getName(m.getDevice().getRoomId()).map(CollectionUtilKt::getFirstOptional),
                                        this::setRoomNameToModel
                                )))
                        .compose(flowable -> RxUtilKt.flatMapIf(
                                flowable,
                                m -> m.getDevice().getLocationId() != null,
                                m -> Flowable.combineLatest(
                                        Flowable.just(m),
                                        db.locationDao().getName(m.getDevice().getLocationId())
                                                .map(CollectionUtilKt::getFirstOptional),
                                        this::setLocationNameToModel
                                )))
                        .throttleLatest(2_000, TimeUnit.MILLISECONDS)
                        .compose(RxUtilKt::async),
                new LoadModelSubscriber(this, this), "model", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId
        );
    }

    /**
     * Mutates and returns the same model instance, so every combineLatest emission carries one
     * shared object with the newest room name.
     */
    private DeviceEditModel setRoomNameToModel(DeviceEditModel model, Optional<String> roomName) {
        model.setRoomName(roomName);
        return model;
    }

    private DeviceEditModel setLocationNameToModel(DeviceEditModel model, Optional<String> locationName) {
        model.setLocationName(locationName);
        return model;
    }

    private void switchToFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // Allows the commit even after the activity state is saved, since this runs from a posted
        // message that can arrive late; such a transaction may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        logFragmentSwitch();
    }

    /**
     * The device_info_screen event is logged only when a device type name can be resolved from the
     * loaded model.
     */
    private void logFragmentSwitch() {
        logScreenChange();
        String deviceTypeName = getDeviceTypeName();
        if (deviceTypeName != null) {
            logEvent("device_info_screen", "device_type_name", deviceTypeName);
        }
    }

    private String getDeviceTypeName() {
        if (model.getDevice() == null) {
            return null;
        }
        return AnalyticsDeviceTypesNames.getDeviceTypeByInternalId(model.getDevice().getDeviceTypeInternalId());
    }

    /**
     * Defers fragment setup to a later message on the main looper instead of running it inside the
     * subscriber callback.
     */
    private void wrapInitFragmentByHandler(DeviceTypeInternalIds deviceTypeInternalId) {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(() -> initDeviceFragmentView(deviceTypeInternalId));
    }

    @BindView(R.id.progress_view)
    public FrameLayout progressView;

    @Override
    public void showProgress(boolean progress) {
        // GONE rather than INVISIBLE, so isProgressShown reports false whenever progress is off.
        progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void deleteDevice() {
        // Runs under the task key "delete device"; success and failure go through
        // DeleteDeviceSubscriber.
        getTasksManager().subscribeDetached(
                Completable
                        .fromAction(() -> {
                            // The server delete runs first; if it throws, the local row is not
                            // deleted and the local row and the loaded model stay unchanged.
                            new CloudRestClient(this).deleteDevice(deviceId);
                            db.deviceDao().deleteById(deviceId);
                        })
                        .compose(RxUtilKt::async),
                new DeleteDeviceSubscriber(this, this),
                "delete device",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
        );
    }

    @Override
    public Device provideDevice() {
        return model.getDevice();
    }

    @Override
    public DeviceEditModel provideModel() {
        return model;
    }

    @Override
    public Subject<DeviceEditModel> provideChangesDispatcher() {
        return modelChangesDispatcher;
    }

    private class LoadModelSubscriber extends AppSubscriber<DeviceEditModel> {

        public LoadModelSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(DeviceEditModel deviceEditModel) {
            super.onNext(deviceEditModel);
            model = deviceEditModel;
            modelChangesDispatcher.onNext(model);
            DeviceEditActivity.this.wrapInitFragmentByHandler(deviceEditModel.getDevice().getDeviceTypeInternalId());
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // A NullPointerException here means the device could not be found, so the user gets an
            // error dialog that leads home; during a deletion the same error is expected and
            // silently ignored.
            if (throwable instanceof NullPointerException && !deviceDeletionInProgress) {
                UiUtil.showErrorDialogWithFinishToHome(DeviceEditActivity.this, R.string.device_detail_no_info_found);
                return true;
            }
            // Outside a deletion, any other error returns false and is left to the base
            // AppSubscriber handling.
            return deviceDeletionInProgress;
        }
    }

    /**
     * Builds an update request that carries the new name and copies the description and room id
     * from the stored device; no other fields of the request are set.
     */
    public static UpdateDeviceDto prepareDeviceDto(String newName, Device foundDevice) {
        UpdateDeviceDto deviceDto = new UpdateDeviceDto();
        deviceDto.setName(newName);
        deviceDto.setDescription(foundDevice.getDescription());
        deviceDto.setRoomId(foundDevice.getRoomId());
        return deviceDto;
    }

    private class DeleteDeviceSubscriber extends AppSubscriber<Void> {

        public DeleteDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        protected void onSubscribe(Subscription subscription, Disposable d) {
            super.onSubscribe(subscription, d);
            // Set before the delete runs, so the load stream's failure caused by the removed row
            // is already treated as expected.
            deviceDeletionInProgress = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Reports the deletion to the activity started through start, then closes this screen.
            setResult(DeviceDetailActivity.RESULT_DELETED_DEVICE);
            finish();
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            deviceDeletionInProgress = false;
            // Returns true (handled) for any non-cloud error, and for a CloudException only when
            // its result code equals EXPIRED_DATA. For example, another cloud result code returns
            // false and falls to the base handling.
            return !(throwable instanceof CloudException)
                    || ((CloudException)throwable).getResultCode() == CloudResultCode.EXPIRED_DATA.getResultCode();
        }
    }

}
