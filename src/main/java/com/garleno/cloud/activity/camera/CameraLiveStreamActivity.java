/*
 * Shows the live video of one IP camera, picked by device id, and lets the user take snapshots,
 * record, change resolution and IR mode, and pan the camera by dragging on the picture. Each
 * onResume reads the device record from the user database. It then connects the shared
 * CameraClient through Rx tasks, and async subscriber classes handle each result. Connection state
 * is kept in three places: hasConnected, which gates the controls; isVideoStarted, which makes
 * connect and release run once per stream; and recording. Both the subscribers and the client's
 * status callback update this state and switch the view flipper between its loading, video and
 * error children. onPause stops the stream and any recording, so the next onResume starts over.
 */
package com.garleno.cloud.activity.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.widget.UpdateWidgetActivity;
import com.garleno.cloud.adapter.popupmenu.PopupMenuAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.com.dsr.cloud.consts.ModeStreamInfo;
import com.garleno.cloud.com.dsr.cloud.util.camera.RxCameraClientKt;
import com.garleno.cloud.com.dsr.cloud.util.mediastorage.CameraFileUtil;
import com.garleno.cloud.com.dsr.cloud.util.mediastorage.MediaType;
import com.garleno.cloud.consts.IrMode;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.garleno.cloud.widget.MoveGestureDetector;
import com.garleno.cloud.widget.ProportionalViewFlipper;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.foscamsdk.common.CameraClient;
import com.garleno.foscamsdk.common.CameraStatusCallback;
import com.garleno.foscamsdk.common.consts.CameraResolution;
import com.garleno.foscamsdk.common.consts.CameraResult;
import com.garleno.foscamsdk.common.consts.MoveCommand;
import com.garleno.foscamsdk.ivy.IvyCameraClient;
import com.garleno.foscamsdk.ivy.IvyCameraSurfaceView;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import org.reactivestreams.Subscription;

import pub.devrel.easypermissions.EasyPermissions;

import static com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraAndOpenVideoTaskKt.getConnectCameraAndOpenVideoTask;
import static com.garleno.cloud.util.CommonUtilsKt.asProgressOwnerOrNull;
import static com.garleno.cloud.util.RxUtilKt.async;

/**
 * Implements the EasyPermissions callbacks so that storage permission results come back to
 * onPermissionsGranted and onPermissionsDenied.
 */
public class CameraLiveStreamActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "CameraLiveViewActivity";

    /**
     * These keys serve both as intent extras and as entries in the nested bundle that
     * onSaveInstanceState writes. KEY_BUNDLE_IR_ENABLED holds the current IrMode value, not a
     * boolean.
     */
    private static final String KEY_BUNDLE_DEVICE_ID = "KEY_BUNDLE_DEVICE_ID";
    private static final String KEY_BUNDLE_WIDGET_ID = "KEY_BUNDLE_WIDGET_ID";
    private static final String KEY_BUNDLE_IR_ENABLED = "KEY_BUNDLE_IR_ENABLED";
    private static final String KEY_BUNDLE_TO_STORE = "KEY_BUNDLE_TO_STORE";

    /**
     * These are child indexes passed to videoViewFlipper.setDisplayedChild, so they must follow
     * the order of the flipper's children in the layout.
     */
    private static final int VIDEO_FLIPPER_VIDEO = 0;
    private static final int VIDEO_FLIPPER_LOADING = 1;
    private static final int VIDEO_FLIPPER_LOADING_ERROR = 2;

    /**
     * Request codes handed to EasyPermissions, so the grant callback can resume whichever action
     * asked for storage access.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE_PHOTO = 0;
    private static final int STORAGE_PERMISSION_REQUEST_CODE_VIDEO = 1;

    /**
     * launchType takes one of these two values, based only on whether a widget id is present.
     */
    private static final int DEFAULT_LAUNCH_MODE = 1;
    private static final int FROM_WIDGET_LAUNCH_MODE = 2;

    /**
     * Shared database instance, used to load the device record and to check whether a widget row
     * still exists.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();


    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @BindView(R2.id.btn_toggle_ir)
    public ImageView irToggleButton;

    @BindView(R2.id.btn_change_resolution)
    public ImageView changeSettingsButton;

    @BindView(R2.id.video_refresh)
    public TextView videoRefreshTextView;

    @BindView(R2.id.btn_save_snapshot)
    public ImageView snapshotButton;

    @BindView(R2.id.btn_record)
    public ImageView recordButton;

    @BindView(R2.id.video_view_flipper)
    public ProportionalViewFlipper videoViewFlipper;

    @BindView(R2.id.video_loading_text)
    public TextView videoLoadingTextView;

    @BindView(R2.id.video_loading_error)
    public TextView videoLoadingErrorTextView;

    @BindView(R2.id.live_view_stream_view)
    public IvyCameraSurfaceView streamView;

    @BindView(R2.id.record_indicator_container)
    public View recordIndicatorContainer;

    @BindView(R2.id.record_indicator_text)
    public Chronometer recordIndicatorChronometer;


    private String cameraDeviceId;
    /**
     * Null or empty when the screen was opened through start rather than startFromWidgets.
     */
    private String cameraWidgetId;

    /**
     * Created in onCreate as an IvyCameraClient. Every camera task, the stream view and the status
     * callback use this same instance.
     */
    private CameraClient client;

    private PopupWindow settingsPopupWindow;
    private PopupWindow irModePopupWindow;

    private PopupMenuAdapter<ModeStreamInfo> cameraResolutionAdapter;
    private PopupMenuAdapter<IrMode> irModeAdapter;

    /**
     * Attached to error dialogs so that dismissing them closes the screen.
     */
    private DialogInterface.OnDismissListener finishOnDismissListener;

    private MoveGestureDetector moveDetector;

    /**
     * Changed only through toggleRecordingState. StopRecordingSubscriber reads it when constructed
     * to decide whether to hide an error.
     */
    private boolean recording = false;

    private static final int MAX_RECORDING_DURATION = 30 * 1000;


    /**
     * Row counts used to work out how far each popup is shifted up so it opens above its button.
     */
    private static final int SETTINGS_MENU_ITEMS = 4;
    private static final int IR_MODE_MENU_ITEMS = 4;


    /**
     * Null means the value is unknown. The adapters are built with these fields in onCreate,
     * before onRestoreInstanceState can fill them, so a restored value reaches the menu only
     * through a later update call.
     */
    private IrMode currentIrMode = null;
    private ModeStreamInfo currentResolution = null;

    private ToolbarWrapper toolbarWrapper;

    /**
     * Set to true by a successful connect or LOGIN_SUCCESS, and cleared on connection errors.
     * Snapshot and both popup menus do nothing while it is false.
     */
    private boolean hasConnected = false;

    private int launchType;
    /**
     * Atomic flag meaning a connect has been started and not yet released. startStream and
     * stopStream test and change it, and the refresh link reloads only while it is false.
     */
    private final AtomicBoolean isVideoStarted = new AtomicBoolean(false);

    /**
     * Path of the file being recorded, set when recording starts. It is handed to
     * StopRecordingSubscriber so the file can be added to the media store; an empty string means
     * no file.
     */
    private String lastRecordFilePath = "";


    /**
     * Opens the screen in default mode, without a widget id.
     */
    public static void start(Context context, String deviceId) {
        SLog.d(TAG, "start");
        context.startActivity(getDefaultIntent(context, deviceId));
    }

    /**
     * The widget id extra puts the screen in widget mode. In that mode onResume first checks that
     * the widget still exists, and the toolbar gets an edit action.
     */
    public static void startFromWidgets(Context context, String deviceId, String widgetId) {
        SLog.d(TAG, "startFromWidgets");
        Intent intent = getDefaultIntent(context, deviceId);
        intent.putExtra(KEY_BUNDLE_WIDGET_ID, widgetId);
        context.startActivity(intent);
    }

    private static Intent getDefaultIntent(Context context, String deviceId) {
        Intent intent = new Intent(context, CameraLiveStreamActivity.class);
        intent.putExtra(KEY_BUNDLE_DEVICE_ID, deviceId);
        return intent;
    }

    /**
     * The values go into a separate bundle under KEY_BUNDLE_TO_STORE; onRestoreInstanceState reads
     * back that same nested bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        SLog.d(TAG, "onSaveInstanceState: irMode=" + currentIrMode);

        Bundle bundleToStore = new Bundle();
        bundleToStore.putSerializable(KEY_BUNDLE_IR_ENABLED, currentIrMode);
        bundleToStore.putString(KEY_BUNDLE_DEVICE_ID, cameraDeviceId);
        bundleToStore.putString(KEY_BUNDLE_WIDGET_ID, cameraWidgetId);

        outState.putBundle(KEY_BUNDLE_TO_STORE, bundleToStore);

        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the nested bundle written by onSaveInstanceState, so the keys here must match the
        // ones used there.
        Bundle bundleToStore = savedInstanceState.getBundle(KEY_BUNDLE_TO_STORE);

        currentIrMode = (IrMode) bundleToStore.getSerializable(KEY_BUNDLE_IR_ENABLED);
        cameraDeviceId = bundleToStore.getString(KEY_BUNDLE_DEVICE_ID);
        cameraWidgetId = bundleToStore.getString(KEY_BUNDLE_WIDGET_ID);

        // Same rule as in onCreate: an empty or null widget id means default mode.
        launchType = TextUtils.isEmpty(cameraWidgetId) ? DEFAULT_LAUNCH_MODE : FROM_WIDGET_LAUNCH_MODE;

        SLog.d(TAG, "onRestoreInstanceState: irMode=" + currentIrMode);
    }

    /**
     * Window flags are set before super.onCreate because Android requires requestWindowFeature to
     * be called before content is added. ButterKnife.bind runs after super.onCreate, so the layout
     * must be in place by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assumes the intent has extras. Both start and startFromWidgets always put the device id.
        cameraDeviceId = getIntent().getExtras().getString(KEY_BUNDLE_DEVICE_ID);
        cameraWidgetId = getIntent().getExtras().getString(KEY_BUNDLE_WIDGET_ID);

        SLog.d(TAG, "cameraWidgetId " + cameraWidgetId);

        // Landscape gets a fullscreen window with no toolbar; portrait keeps the status bar and
        // shows the toolbar.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        launchType = TextUtils.isEmpty(cameraWidgetId) ? DEFAULT_LAUNCH_MODE : FROM_WIDGET_LAUNCH_MODE;

        if (isLandscape) {
            // No title and set fullscreen
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Keep out of fullscreen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        // Disable screen off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        // The client must exist before initViews hands it to streamView and before initListeners
        // registers the status callback on it.
        client = new IvyCameraClient();


        ButterKnife.bind(this);

        initViews();

        if (!isLandscape) {
            initToolbar();
        } else {
            toolbar.setVisibility(View.GONE);
        }

        initListeners();
    }

    @Override
    public String getScreenName() {
        return "camera_live_stream_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ip_camera_stream_activity;
    }

    /**
     * In widget mode the toolbar gets a right-side text action that opens UpdateWidgetActivity for
     * this widget id.
     */
    private void initToolbar() {
        boolean fromWidgetStart = (launchType == FROM_WIDGET_LAUNCH_MODE);
        toolbar.setVisibility(View.VISIBLE);
        if (fromWidgetStart) {
            toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithText(this, R.string.ip_camera_details_live_view, R.string.action_bar_edit);
            toolbarWrapper.setRightSideTextOnClickListener(view -> UpdateWidgetActivity.start(CameraLiveStreamActivity.this, cameraWidgetId));
        } else {
            toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.ip_camera_details_live_view);
        }
    }


    private void initViews() {
        int textColor = getResources().getColor(R.color.camera_live_view_controls_text);
        videoLoadingTextView.setText(R.string.ip_camera_video_loading);
        videoLoadingTextView.setTextColor(textColor);
        videoLoadingErrorTextView.setTextColor(textColor);

        // A transparent highlight stops the clickable refresh span from showing a colored block
        // when tapped.
        videoRefreshTextView.setHighlightColor(Color.TRANSPARENT);

        // This cast depends on onCreate having created the client as an IvyCameraClient.
        streamView.setClient((IvyCameraClient) client);

        setSupportActionBar(toolbar);

        initPopupMenus();
    }

    /**
     * Both popup windows must be created before initPopupMenuList attaches a list to them.
     */
    private void initPopupMenus() {
        initSettingsPopupWindow();
        initIrModePopupWindow();

        cameraResolutionAdapter = new PopupMenuAdapter<>(this, currentResolution);
        // Choosing a resolution sends the change to the camera and closes the menu; the result is
        // handled by ChangeResolutionSubscriber.
        UiUtil.initPopupMenuList(settingsPopupWindow, R.id.camera_resolution_list_view, cameraResolutionAdapter, Arrays.asList(ModeStreamInfo.values()), item -> {
            changeResolutionTask((ModeStreamInfo) item);
            settingsPopupWindow.dismiss();
        });

        irModeAdapter = new PopupMenuAdapter<>(this, currentIrMode);
        // Choosing an IR mode sends it to the camera and closes the menu; currentIrMode changes
        // only after the camera accepts it.
        UiUtil.initPopupMenuList(irModePopupWindow, R.id.camera_ir_mode_list_view, irModeAdapter, Arrays.asList(IrMode.values()), (item) -> {
            toggleIrMode((IrMode) item);
            irModePopupWindow.dismiss();
        });
    }

    private void initSettingsPopupWindow() {
        settingsPopupWindow = new PopupWindow(this);
        UiUtil.initPopupMenu(this, settingsPopupWindow, R.layout.popup_foscam_camera_settings_window, R.id.popup_camera_settings_window, R.dimen.camera_live_view_menu_item_width);
    }

    private void initIrModePopupWindow() {
        irModePopupWindow = new PopupWindow(this);
        UiUtil.initPopupMenu(this, irModePopupWindow, R.layout.popup_foscam_camera_ir_mode_window, R.id.popup_camera_ir_mode_window, R.dimen.camera_live_view_menu_item_width);
    }

    /**
     * Does nothing until connected. On Android 10 and later the storage permission check is
     * skipped; on older versions a missing permission triggers a request instead, and the snapshot
     * is taken in onPermissionsGranted.
     */
    @SuppressWarnings("unused")
    @OnClick(R2.id.btn_save_snapshot)
    public void onSaveSnapshotClick() {
        if (!hasConnected) {
            return;
        }

        if (CommonUtilsKt.isAtLeastAndroid10() || EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            saveSnapshot();
        } else {
            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this, getString(R.string.ip_camera_storage_request_save_pics_rationale, appName),
                    STORAGE_PERMISSION_REQUEST_CODE_PHOTO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Drags are forwarded to the move detector only while the stream is running. Returning false
     * otherwise leaves the touch unconsumed.
     */
    @OnTouch(R2.id.live_view_stream_view)
    public boolean onStreamViewTouch(MotionEvent event) {
        if (streamView.isRunning()) {
            moveDetector.onTouchEvent(event);
            return true;
        }

        return false;
    }

    /**
     * Acts as a toggle. Stopping needs no permission, while starting follows the same Android 10
     * and permission rule as snapshots.
     */
    @OnClick(R2.id.btn_record)
    public void onRecordClick() {
        if (recording) {
            stopRecording();

        } else {
            if (CommonUtilsKt.isAtLeastAndroid10() || EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startRecording();
            } else {
                String appName = getString(R.string.app_name);
                EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.ip_camera_storage_request_save_video_rationale, appName),
                        STORAGE_PERMISSION_REQUEST_CODE_VIDEO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
        }
    }

    /**
     * The current IR mode is requested in the background while the list is filled and shown at
     * once. GetCurrentIrModeSubscriber marks the selected row when the answer arrives.
     */
    @OnClick(R2.id.btn_toggle_ir)
    public void onIrToggleClick() {
        if (irModePopupWindow != null && hasConnected) {
            getCurrentIrMode();
            irModeAdapter.clear();
            irModeAdapter.addAll(IrMode.values());

            // The offsets move the popup left by the menu width minus the icon size, and up by the
            // rows plus the icon and a margin. For example, a 200 px width and a 40 px icon give x
            // = -160; four 48 px rows plus a 24 px icon and an 8 px margin give 224, so y = -224.
            int resWidth = UiUtil.getDimenInPx(this, R.dimen.camera_live_view_menu_item_width) - UiUtil.getDimenInPx(this, R.dimen.action_bar_right_side_icon_size);
            int resHeight = IR_MODE_MENU_ITEMS * UiUtil.getDimenInPx(this, R.dimen.camera_live_view_menu_item_height)
                    + UiUtil.getDimenInPx(this, R.dimen.list_cell_icon_size) + UiUtil.getDimenInPx(this, R.dimen.camera_live_view_icon_margin);
            irModePopupWindow.showAsDropDown(irToggleButton, -1 * resWidth, -1 * resHeight);
        }
    }

    /**
     * Pushes currentIrMode into the adapter as the selected value and redraws the list.
     */
    private void updateIRModeValue() {
        irModeAdapter.setCurrentValue(currentIrMode);
        irModeAdapter.notifyDataSetChanged();
    }

    /**
     * Works the same way as the IR menu: the current resolution is fetched in the background while
     * the full ModeStreamInfo list is shown.
     */
    @OnClick(R2.id.btn_change_resolution)
    public void changeResolution() {
        if (settingsPopupWindow != null && hasConnected) {

            getCurrentResolutionTask();


            cameraResolutionAdapter.clear();
            cameraResolutionAdapter.addAll(ModeStreamInfo.values());

            int resWidth = UiUtil.getDimenInPx(this, R.dimen.camera_live_view_menu_item_width) - UiUtil.getDimenInPx(this, R.dimen.action_bar_right_side_icon_size);
            // Same placement formula as the IR popup, using SETTINGS_MENU_ITEMS rows.
            int resHeight = SETTINGS_MENU_ITEMS * UiUtil.getDimenInPx(this, R.dimen.camera_live_view_menu_item_height)
                    + UiUtil.getDimenInPx(this, R.dimen.list_cell_icon_size) + UiUtil.getDimenInPx(this, R.dimen.camera_live_view_icon_margin);
            settingsPopupWindow.showAsDropDown(changeSettingsButton, -1 * resWidth, -1 * resHeight);
        }
    }

    private void updateResolutionValue() {
        cameraResolutionAdapter.setCurrentValue(currentResolution);
        cameraResolutionAdapter.notifyDataSetChanged();
    }

    private void initListeners() {
        finishOnDismissListener = dialog -> finish();
        moveDetector = new MoveGestureDetector(new MoveListener());

        // Status events from the camera client. View changes are posted with runOnUiThread, so
        // they run on the UI thread even if the event arrives on another thread.
        CameraStatusCallback callback = cameraStatusEvent -> {
            switch (cameraStatusEvent) {
                case LOGIN_SUCCESS:
                    // The hasConnected guard makes repeated LOGIN_SUCCESS events do nothing. It
                    // also means that if ConnectCameraInLiveViewSubscriber already set the flag,
                    // onClientReady and the switch to the video child are not done a second time.
                    if (!hasConnected) {
                        SLog.d(TAG, "LOGIN_SUCCESS");
                        hasConnected = true;
                        if (streamView != null) {
                            streamView.onClientReady();
                        }
                        runOnUiThread(() -> {
                                    toggleFlipperVideo();
                                }
                        );
                    }
                    break;
                // A login failure shows the error child and opens password setup. What happens
                // next depends on the result handled in onActivityResult.
                case LOGIN_ERROR:
                    SLog.d(TAG, "LOGIN_ERROR");
                    SLog.d(TAG, "Connect to the camera failed: could not log in");

                    runOnUiThread(() -> {
                        toggleFlipperError();
                        CameraPasswordSetupActivity.startForResult(CameraLiveStreamActivity.this, cameraDeviceId,
                                CameraPasswordSetupActivity.SetupType.LIVE_STREAM);
                    });
                    break;
                // stopStreamOnError releases the camera and shows the error child, but only if a
                // stream had been started.
                case OFFLINE:
                case INVALID_ERROR:
                    SLog.d(TAG, "OFFLINE or INVALID_ERROR");
                    SLog.d(TAG, "Connect to the camera failed");
                    hasConnected = false;
                    runOnUiThread(this::stopStreamOnError);
                    break;
                // The internet check runs on the callback's thread. Its result is captured in a
                // final local so the UI lambda can choose between the loading child and stopping
                // with an error.
                case INIT:
                case CONNECTING:
                    SLog.d(TAG, "INIT or CONNECTING");
                    final boolean hasInternet = InternetConnectionStatusUtil.checkInternetConnection(this);
                    runOnUiThread(() -> {
                        if (hasInternet) {
                            SLog.d(TAG, "TOOGLE FLIPPER LOAD FROM CALLBACK : OFFLINE ");
                            toggleFlipperLoad();
                        } else {
                            hasConnected = false;
                            stopStreamOnError();
                        }
                    });
                    break;
                default:
                    break;

            }
        };
        // Registered here, before onResume starts any connect, so the first status events are not
        // missed.
        client.setStatusCallback(callback);

        String videoRefreshText = getResources().getText(R.string.add_camera_video_refresh).toString();
        SpannableString resultString = new SpannableString(videoRefreshText);
        UiUtil.addClickablePart(this, resultString, R.string.add_camera_video_refresh, R.string.add_camera_video_refresh, () -> {
            // Refresh reloads only when no stream is marked as started, so tapping it while a
            // connect or stream is active does not start a second connect.
            final boolean isVideoActive = isVideoStarted.get();

            SLog.d(TAG, "CLICKED REFRESH WILL LOAD " + !isVideoActive);
            if (!isVideoActive) {
                loadStream();
            }
        });

        videoRefreshTextView.setText(resultString);
        videoRefreshTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Every resume starts a new load, because onPause released the previous stream. Widget
     * launches first check that the widget row still exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        SLog.d(TAG, "!!!OnResume!!!");

        if (launchType == FROM_WIDGET_LAUNCH_MODE) {
            SLog.d(TAG, "launchType == FROM_WIDGET_LAUNCH_MODE");
            checkWidgetForExistingTask(cameraWidgetId);
        } else {
            loadStream();
        }
    }

    /**
     * stopRecording runs even when nothing is being recorded. StopRecordingSubscriber then hides
     * the resulting error because it sees recording as false.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopStreamOnPause();
        stopRecordingOnPause();

    }

    /**
     * Does nothing for an empty device id. Otherwise it shows the loading child and reads the
     * device, and LoadStreamSubscriber continues the flow.
     */
    private void loadStream() {

        if(!TextUtils.isEmpty(cameraDeviceId)) {


            SLog.d(TAG, "LOAD STREAM ");
            toggleFlipperLoad();

            Flowable<Device> loadCameraTask = getLoadCameraTask(cameraDeviceId);
            getTasksManager().subscribe(async(loadCameraTask), new LoadStreamSubscriber(this));
        }
    }

    /**
     * The DAO returns an integer, which is converted to a boolean.
     * CheckWidgetForExistingSubscriber then either loads the stream or closes the screen.
     */
    private void checkWidgetForExistingTask(final String widgetId) {
        if (TextUtils.isEmpty(widgetId)) {
            return;
        }
        getTasksManager().subscribe(async(db.widgetDao().checkIfIdExists(widgetId).map(ConvertUtil::convertIntToBoolean)),
                new CheckWidgetForExistingSubscriber(this));
    }

    /**
     * The flag is set before connecting, so later calls are skipped until stopStream clears it. It
     * stays set even when the credentials are blank and the error dialog closes the screen
     * instead.
     */
    private void startStream(Device device) {
        final boolean cameraAlreadyInitialized = isVideoStarted.get();

        SLog.d(TAG, "Bench - start stream");
        SLog.d(TAG, "!!START STREAM ?" + !cameraAlreadyInitialized);
        if (!cameraAlreadyInitialized) {
            isVideoStarted.set(true);

            String serialNumber = device.getSerialNumber();
            String cameraLogin = device.getCameraLogin();
            String cameraPassword = device.getCameraPassword();

            // The serial number and login must not be blank; the password is passed on as it is.
            if (!StringUtilCoreKt.isBlank(serialNumber) && !StringUtilCoreKt.isBlank(cameraLogin)) {
                connectCameraInLiveViewTask(client, serialNumber, cameraLogin, cameraPassword);
            } else {
                UiUtil.showErrorDialogWithDismissListener(this, R.string.ip_camera_wrong_data_msg, finishOnDismissListener);
            }
        }
    }

    private void stopStreamOnPause() {
        SLog.d(TAG, "stopStreamOnPause");
        stopStream(false);
    }

    private void stopRecordingOnPause() {
        SLog.d(TAG, "stop recording on pause");
        stopRecording();
    }

    private void stopStreamOnError() {
        stopStream(true);
    }

    /**
     * Clearing the flag before releasing means each started stream is released once. isError only
     * decides whether the error child is shown afterwards.
     */
    private void stopStream(boolean isError) {
        SLog.d(TAG, "stopStream isVideoStarted.get() " +isVideoStarted.get());
        if (isVideoStarted.get()) {
            isVideoStarted.set(false);
            releaseCamera(isError);
        }
    }


    /**
     * Released through a task object rather than inline. Its handleResult, overridden below,
     * updates the flipper once the release finishes.
     */
    private void releaseCamera(boolean isError) {
        SLog.d(TAG, "releaseCamera");
        new ReleaseCameraInActivityTask(client, isError).execute(this);
    }

    /**
     * Disabled controls are drawn at half opacity. They are disabled while connecting and enabled
     * after a successful connect.
     */
    private void setEnabled(boolean enabled) {
        irToggleButton.setEnabled(enabled);
        changeSettingsButton.setEnabled(enabled);
        snapshotButton.setEnabled(enabled);
        recordButton.setEnabled(enabled);
        irToggleButton.setAlpha(enabled ? 1 : 0.5f);
        changeSettingsButton.setAlpha(enabled ? 1 : 0.5f);
        snapshotButton.setAlpha(enabled ? 1 : 0.5f);
        recordButton.setAlpha(enabled ? 1 : 0.5f);
    }

    private void toggleFlipperLoad() {
        toggleVideoFlipper(VIDEO_FLIPPER_LOADING);
    }

    private void toggleFlipperError() {
        toggleVideoFlipper(VIDEO_FLIPPER_LOADING_ERROR);
    }

    private void toggleFlipperVideo() {
        toggleVideoFlipper(VIDEO_FLIPPER_VIDEO);
    }

    private void toggleVideoFlipper(int videoFlipperState) {
        videoViewFlipper.setDisplayedChild(videoFlipperState);
    }

    /**
     * The recording UI changes only when StartRecordingSubscriber receives a file path, not when
     * the request is sent.
     */
    private void startRecording() {
        startRecordingTask();
    }

    /**
     * The stop request is created before the UI is reset, so StopRecordingSubscriber captures
     * recording as it was before being set to false here.
     */
    private void stopRecording() {
        stopRecordingTask();
        toggleRecordingState(false);
    }

    /**
     * Setting the chronometer base to the current elapsedRealtime makes the shown timer start from
     * zero.
     */
    private void toggleRecordingState(boolean isRecording) {
        recording = isRecording;

        if (isRecording) {
            recordIndicatorChronometer.setBase(SystemClock.elapsedRealtime());
            recordIndicatorChronometer.start();
            recordButton.setBackgroundResource(R.drawable.icon_stop);
            recordIndicatorContainer.setVisibility(View.VISIBLE);
        } else {
            recordIndicatorChronometer.stop();
            recordButton.setBackgroundResource(R.drawable.icon_rec);
            recordIndicatorContainer.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // OK keeps the activity, so onResume retries, and cancel closes it.
            case CameraPasswordSetupActivity.SETUP_FOR_RESULT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Password was setup successfully
                    SLog.d(TAG, "Password was setup successfully");
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    // Password setup was canceled
                    SLog.d(TAG, "Password setup was canceled");
                    finish();
                }
                break;
        }
    }

    /**
     * Passes the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resumes the action that asked for permission: a snapshot for the photo code, recording for
     * the video code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE_PHOTO) {
            SLog.d(TAG, "storage permissions were granted");
            saveSnapshot();
        } else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE_VIDEO) {
            SLog.d(TAG, "storage permissions were granted");
            startRecording();
        }
    }

    /**
     * A denial is only logged; the snapshot or recording that asked for it is dropped.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE_PHOTO) {
            SLog.d(TAG, "storage permissions were NOT granted");
        } else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE_VIDEO) {
            SLog.d(TAG, "storage permissions were NOT granted");
        }
    }


    /**
     * take(1) ends the flow after the first list the DAO emits. getFirstOrNull returns null for an
     * empty list, RxJava then signals a NullPointerException, and LoadStreamSubscriber turns that
     * into the not-found dialog.
     */
    private Flowable<Device> getLoadCameraTask(String deviceId) {
        return db.deviceDao().get(deviceId).take(1).map(CollectionUtilKt::getFirstOrNull);
    }

    /**
     * The task tag names this subscription in the tasks manager. The subscriber shows a progress
     * indicator through the activity if it is a ProgressBarOwner.
     */
    private void connectCameraInLiveViewTask(CameraClient client, String uid, String login, String password) {
        getTasksManager().subscribe(async(getConnectCameraAndOpenVideoTask(client, uid, login, password,
                this)), new ConnectCameraInLiveViewSubscriber(this, asProgressOwnerOrNull(this), true),
                "connectCameraInLiveViewTask");
    }

    /**
     * Each call sends one command. MoveListener limits calls to changes of direction plus one stop
     * at the end of a drag.
     */
    private void moveCameraTask(MoveCommand moveCommand) {
        getTasksManager().subscribe(async(RxCameraClientKt.sendMoveCommand(client, moveCommand)), new MoveCameraSubscriber(this, asProgressOwnerOrNull(this), moveCommand),
                "moveCameraTask");
    }

    private void getCurrentResolutionTask() {
        getTasksManager().subscribe(async(RxCameraClientKt.getCurrentResolution(client)), new GetCurrentResolutionSubscriber(this, asProgressOwnerOrNull(this), true),
                "getCurrentResolution");
    }

    private void getCurrentIrMode() {
        getTasksManager().subscribe(async(RxCameraClientKt.getIrLedModeAndStateSingle(client)), new GetCurrentIrModeSubscriber(this, asProgressOwnerOrNull(this)),
                "getCurrentIrMode");
    }

    /**
     * The menu value is converted to the client's resolution type. currentResolution is updated
     * only if the camera answers OK.
     */
    private void changeResolutionTask(ModeStreamInfo newResolution) {
        CameraResolution resolution = newResolution.toCameraResolution();
        getTasksManager().subscribe(async(RxCameraClientKt.setResolution(client, resolution)), new ChangeResolutionSubscriber(this, asProgressOwnerOrNull(this), true, newResolution),
                "changeResolution");
    }

    /**
     * AUTO uses the automatic LED command. Any other mode uses manual mode, lit only for ON, so
     * every mode other than AUTO and ON turns the LED off.
     */
    private void toggleIrMode(IrMode irMode) {
        Single<Integer> task;
        if (irMode == IrMode.AUTO) {
            task = RxCameraClientKt.turnIrLedModeAutoSingle(client);
        } else {
            boolean enabled = irMode == IrMode.ON;
            task = RxCameraClientKt.turnIrLedModeManualSingle(client, enabled);
        }
        getTasksManager().subscribe(async(task), new ToggleIrModeSubscriber(this, asProgressOwnerOrNull(this), irMode),
                "toggleIrMode");
    }

    /**
     * The path is chosen before the request, so the subscriber can add that same file to the media
     * store once the snapshot succeeds.
     */
    private void saveSnapshot() {
        String filePath = CameraFileUtil.getFilePathForSnap(this);

        SLog.d(TAG, "saving snapshot to filePath " + filePath);

        Single<CameraResult> task = RxCameraClientKt.saveSnapshotSingle(client, filePath);

        getTasksManager().subscribe(async(task), new SaveSnapshotSubscriber(this, asProgressOwnerOrNull(this), filePath),
                "saveSnapshot");
    }


    /**
     * The Single emits the file path of the recording. StartRecordingSubscriber stores it in
     * lastRecordFilePath.
     */
    private void startRecordingTask() {
        String filePath = CameraFileUtil.getFilePathForRecording(this);

        SLog.d(TAG, "recording filePath " + filePath);

        Single<String> task = RxCameraClientKt.startRecording(client, filePath);

        getTasksManager().subscribe(async(task), new StartRecordingSubscriber(this, asProgressOwnerOrNull(this)),
                "startRecording");
    }

    /**
     * lastRecordFilePath is read when the stop is requested, so the subscriber keeps the path of
     * the recording being stopped.
     */
    private void stopRecordingTask() {
        SLog.d(TAG, "stopping recording");

        Single<Boolean> task = RxCameraClientKt.stopRecording(client);

        getTasksManager().subscribe(async(task), new StopRecordingSubscriber(this, asProgressOwnerOrNull(this), lastRecordFilePath),
                "stopRecording");
    }


    //---------- Subscribers -----------------------------------------------------------------------------------------------------------------------------
    private class LoadStreamSubscriber extends AppSubscriber<Device> {

        /**
         * No progress owner and no indicator, so loading the device is silent apart from the
         * flipper.
         */
        public LoadStreamSubscriber(Context context) {
            super(context, null, false);
        }

        /**
         * A camera with no saved password opens password setup instead of connecting. A successful
         * setup returns here through onResume, which loads the device again.
         */
        @Override
        public void onNext(Device device) {
            super.onNext(device);
            SLog.d(TAG, "camera uid=" + device.getSerialNumber());

            if (toolbarWrapper != null) {
                toolbarWrapper.setTitle(device.getName());
            }
            if (!device.isCameraPasswordSaved()) {
                CameraPasswordSetupActivity.startForResult(CameraLiveStreamActivity.this, cameraDeviceId,
                        CameraPasswordSetupActivity.SetupType.LIVE_STREAM);
            } else {
                startStream(device);
            }
        }

        /**
         * The NullPointerException comes from the empty-list case in getLoadCameraTask. It is
         * shown as a not-found dialog that closes the screen.
         */
        @Override
        protected boolean handleExpectedError(final Throwable throwable) {
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithDismissListener(CameraLiveStreamActivity.this, R.string.device_detail_no_info_found, finishOnDismissListener);
                return true;
            }
            return false;
        }
    }

    private class ConnectCameraInLiveViewSubscriber extends AppSubscriber<Boolean> {

        public ConnectCameraInLiveViewSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        /**
         * Runs when the connect task is subscribed: the loading child shows and the controls stay
         * disabled until onNext reports success.
         */
        @Override
        protected void onSubscribe(Subscription subscription, Disposable disposable) {
            super.onSubscribe(subscription, disposable);
            toggleFlipperLoad();
            setEnabled(false);
        }

        @Override
        public void onNext(Boolean isSuccessfulConnect) {
            super.onNext(isSuccessfulConnect);
            SLog.d(TAG, "Connect to camera result : " + isSuccessfulConnect);
            // On success the controls are enabled, the video child shows and the client's status
            // thread is started by a separate task. A false result is handled like a connection
            // error.
            if (isSuccessfulConnect) {
                hasConnected = true;

                setEnabled(true);
                if (streamView != null) {
                    streamView.onClientReady();
                }
                toggleFlipperVideo();
                new StartStatusThreadTask(client).execute(CameraLiveStreamActivity.this);
            } else {
                hasConnected = false;
                stopStreamOnError();
            }
        }

        /**
         * A wrong login reopens password setup. Any other camera error puts its message on the
         * error view and stops the stream so the error child shows. Errors that are not camera
         * errors go to the base class.
         */
        @Override
        protected boolean handleExpectedError(final Throwable throwable) {
            hasConnected = false;
            if (throwable instanceof CameraException) {
                CameraException cameraException = (CameraException) throwable;
                if (cameraException.getCode() == CameraResult.USER_OR_PWD_ERROR) {
                    CameraPasswordSetupActivity.startForResult(CameraLiveStreamActivity.this, cameraDeviceId,
                            CameraPasswordSetupActivity.SetupType.LIVE_STREAM);
                } else {
                    videoLoadingErrorTextView.setText(cameraException.getErrorMessageResourceId());
                    stopStreamOnError();
                }
                return true;
            }
            return super.handleExpectedError(throwable);
        }
    }

    private class GetCurrentResolutionSubscriber extends AppSubscriber<CameraResolution> {

        public GetCurrentResolutionSubscriber(Context context, ProgressBarOwner progressOwner, boolean showIndicator) {
            super(context, progressOwner, showIndicator);
        }

        @Override
        public void onNext(CameraResolution cameraResolution) {
            super.onNext(cameraResolution);
            currentResolution = ModeStreamInfo.fromCameraResolution(cameraResolution);
            updateResolutionValue();
        }

        /**
         * Returning true handles the failure here. The menu simply shows no selection because
         * currentResolution is set to null.
         */
        @Override
        protected boolean handleExpectedError(final Throwable throwable) {
            SLog.w(TAG, "Cannot get current resolution, exception: " + throwable);
            currentResolution = null;
            updateResolutionValue();
            return true;
        }
    }

    private class GetCurrentIrModeSubscriber extends AppSubscriber<Pair<Integer, Integer>> {

        public GetCurrentIrModeSubscriber(Context context, ProgressBarOwner progressOwner) {
            super(context, progressOwner, false);
        }

        /**
         * The pair holds the camera's LED mode and state, which IrMode.getByCameraParameters turns
         * into one menu value.
         */
        @Override
        public void onNext(Pair<Integer, Integer> currentState) {
            super.onNext(currentState);
            int mode = currentState.getFirst();
            int value = currentState.getSecond();
            currentIrMode = IrMode.getByCameraParameters(mode, value);
            CameraLiveStreamActivity.this.updateIRModeValue();
        }

        @Override
        protected boolean handleExpectedError(final Throwable throwable) {
            SLog.w(TAG, "Cannot get current IR mode, exception: " + throwable);
            currentIrMode = null;
            updateIRModeValue();
            return true;
        }
    }

    private class ChangeResolutionSubscriber extends AppSubscriber<CameraResult> {
        private final ModeStreamInfo resolution;

        public ChangeResolutionSubscriber(Context context, ProgressBarOwner progressOwner, boolean showIndicator, ModeStreamInfo resolution) {
            super(context, progressOwner, showIndicator);
            this.resolution = resolution;
        }

        @Override
        public void onNext(CameraResult result) {
            super.onNext(result);
            SLog.d(TAG, "Change resolution result: " + result);

            // Only an OK result changes currentResolution. The adapter is not refreshed here; the
            // next time the menu opens it asks the camera again.
            if (result == CameraResult.OK) {
                currentResolution = resolution;
            }
        }
    }

    private class CheckWidgetForExistingSubscriber extends AppSubscriber<Boolean> {

        public CheckWidgetForExistingSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean widgetExists) {
            super.onNext(widgetExists);
            // A widget that no longer exists closes the screen instead of streaming.
            if (widgetExists) {
                loadStream();
            } else {
                finish();
            }

        }
    }

    /**
     * Static, so it holds only the client and no reference to the activity. It only starts the
     * client's status thread, and its result is ignored.
     */
    private static class StartStatusThreadTask extends AsyncTaskWrapper<Void> {
        private final CameraClient client;


        StartStatusThreadTask(CameraClient client) {
            this.client = client;
        }

        @Override
        protected Void operation() throws Exception {
            client.startStatusThread();
            return null;
        }

        @Override
        protected void handleResult(Void aVoid) {
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        /**
         * Drags whose focus moved less than this since the last event are ignored.
         */
        private static final float MIN_MOVE_DISTANCE = 5.0f;

        /**
         * The last command sent during the current drag, so a command goes out only when the
         * direction changes.
         */
        private MoveCommand lastMoveCommand;

        MoveListener() {
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF delta = detector.getFocusDelta();
            float length = PointF.length(delta.x, delta.y);

            if (length >= MIN_MOVE_DISTANCE) {
                // y is negated because screen y grows downward, so an upward drag gives a positive
                // angle. A delta of (0, -10) gives 90 degrees, which is MOVE_UP; a delta of (10,
                // 10) gives -45, which is MOVE_DOWN_RIGHT.
                double angle = Math.atan2(-delta.y, delta.x);
                // The cast drops the fraction toward zero, so 22.9 degrees becomes 22 and still
                // counts as MOVE_RIGHT.
                int angleDeg = (int) Math.toDegrees(angle);

                SLog.d(TAG, "Movement: delta=" + delta + ", angle=" + angleDeg);
                MoveCommand command = determineMoveDirection(angleDeg);

                if (lastMoveCommand == null || lastMoveCommand != command) {
                    moveCameraTask(command);
                    lastMoveCommand = command;
                    SLog.d(TAG, "Movement command sent: command=" + command);
                }
            }

            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            // Ending a drag always sends a stop. Clearing the last command means the next drag
            // sends its first direction even if it matches the previous one.
            moveCameraTask(MoveCommand.MOVE_STOP);
            lastMoveCommand = null;
            SLog.d(TAG, "Movement stop command");
        }

        /**
         * Eight 45-degree sectors centered on 0, 45, 90 and so on. Along the edges, 22 gives RIGHT
         * and 23 gives UP_RIGHT, 157 gives UP_LEFT and 158 gives LEFT, -157 gives DOWN_LEFT and
         * -158 gives LEFT. Together the ranges cover every whole angle from -180 to 180.
         */
        private MoveCommand determineMoveDirection(int angle) {
            if (angle > -23 && angle < 23) return MoveCommand.MOVE_RIGHT;
            if (angle > 22 && angle < 68) return MoveCommand.MOVE_UP_RIGHT;
            if (angle > 67 && angle < 113) return MoveCommand.MOVE_UP;
            if (angle > 112 && angle < 158) return MoveCommand.MOVE_UP_LEFT;
            if (angle > 157 || angle < -157) return MoveCommand.MOVE_LEFT;
            if (angle < -112 && angle > -158) return MoveCommand.MOVE_DOWN_LEFT;
            if (angle < -67 && angle > -113) return MoveCommand.MOVE_DOWN;
            if (angle < -22 && angle > -68) return MoveCommand.MOVE_DOWN_RIGHT;
            return MoveCommand.MOVE_STOP;
        }
    }

    /**
     * Static and without a progress indicator. Success is only logged; errors go to the base
     * class.
     */
    private static class MoveCameraSubscriber extends AppSubscriber<CameraResult> {

        private final MoveCommand moveCommand;

        public MoveCameraSubscriber(Context context, ProgressBarOwner progressOwner, MoveCommand moveCommand) {
            super(context, progressOwner, false);
            this.moveCommand = moveCommand;
        }

        @Override
        public void onNext(CameraResult result) {
            super.onNext(result);
            SLog.d(TAG, "Successfully moved camera in direction: " + moveCommand);
        }
    }

    private class ToggleIrModeSubscriber extends AppSubscriber<Integer> {

        private final IrMode irMode;

        public ToggleIrModeSubscriber(Context context, ProgressBarOwner progressOwner, IrMode irMode) {
            super(context, progressOwner, false);
            this.irMode = irMode;
        }

        @Override
        public void onNext(Integer result) {
            super.onNext(result);
            SLog.d(TAG, "Successfully toggled camera ir light: " + irMode);
            // currentIrMode changes only after the camera accepts the command. The menu shows it
            // once the next query updates the adapter.
            currentIrMode = irMode;
        }

        @Override
        protected boolean handleExpectedError(final Throwable throwable) {
            SLog.w(TAG, "Cannot toggle camera IR mode, exception: " + throwable);
            // Returning false leaves the error to the base class's default handling after logging.
            return false;
        }
    }

    private class SaveSnapshotSubscriber extends AppSubscriber<CameraResult> {
        private final String filePath;

        public SaveSnapshotSubscriber(Context context, ProgressBarOwner progressOwner, String filePath) {
            // The progress indicator is shown. After success a toast appears and the saved file is
            // added to the media store as an image.
            super(context, progressOwner, true);
            this.filePath = filePath;
        }

        @Override
        public void onNext(CameraResult result) {
            super.onNext(result);
            SLog.d(TAG, "Successfully saved snapshot");

            UiUtil.showToast(CameraLiveStreamActivity.this, R.string.ip_camera_snapshot_notification_toast_text, true);

            CameraFileUtil.addFileToMedia(getContext(),filePath,MediaType.Image);
        }
    }

    private class StartRecordingSubscriber extends AppSubscriber<String> {

        public StartRecordingSubscriber(Context context, ProgressBarOwner progressOwner) {
            super(context, progressOwner, false);
        }

        @Override
        public void onNext(String filePath) {
            super.onNext(filePath);
            // We assume recording always starts successfully if no exception was thrown
            toggleRecordingState(true);
            // The path saved here is handed to StopRecordingSubscriber when recording stops.
            lastRecordFilePath = filePath;
            SLog.d(TAG, "Started recording live view");
        }

        @Override
        protected boolean handleExpectedError(final Throwable e) {
            // Clearing the path means a later stop does not add a file that was never started.
            lastRecordFilePath = "";
            return super.handleExpectedError(e);
        }
    }

    private class StopRecordingSubscriber extends AppSubscriber<Boolean> {

        private final String lastRecordFilePath;
        /**
         * This initializer runs when the subscriber is built in stopRecordingTask, before
         * stopRecording sets recording to false, so it holds the state from before the stop.
         */
        private final boolean wasRecording = recording;


        public StopRecordingSubscriber(Context context, ProgressBarOwner progressOwner, String lastRecordFilePath) {
            super(context, progressOwner, false);

            // Keeps the path passed in at stop time. It shadows the activity field, so a later
            // recording does not change it.
            this.lastRecordFilePath = lastRecordFilePath;
        }

        @Override
        public void onNext(Boolean stopResult) {
            super.onNext(stopResult);
            SLog.d(TAG, "Stopped recording live view");

            // Only a non-blank path is added to the media store as a video.
            if (!StringUtilCoreKt.isBlank(lastRecordFilePath)) {
                CameraFileUtil.addFileToMedia(getContext(), lastRecordFilePath,MediaType.Video);
            }
        }

        @Override
        protected boolean handleExpectedError(final Throwable throwable) {
            boolean shouldDropError = false;

            // Stopping when no recording was running, as onPause does, or before the client is
            // ready, is a normal case. Returning true hides the error; any other error goes to the
            // base class.
            if (!wasRecording) {
                SLog.d(TAG, "Attempting to stop recording when it has not started. Do not show the error");
                shouldDropError = true;

            } else if (throwable instanceof CameraException && ((CameraException) throwable).getCode() == CameraResult.CLIENT_IS_NOT_INITIALIZED) {
                SLog.d(TAG, "Camera client is not initialized yet, do not show the error");
                shouldDropError = true;

            }

            if (shouldDropError) {
                return true;
            } else {
                return super.handleExpectedError(throwable);
            }
        }
    }

    /**
     * Inner class, so after the release it can switch this activity's flipper to the error child
     * when the stream was stopped because of an error.
     */
    private class ReleaseCameraInActivityTask extends ReleaseCameraTask {

        private final boolean isError;

        ReleaseCameraInActivityTask(CameraClient cameraClient, boolean isError) {
            super(cameraClient);
            this.isError = isError;
        }

        @Override
        protected void handleResult(Void resultOfOperation) {
            // The base handling runs first; only then is the error child shown for error releases.
            super.handleResult(resultOfOperation);
            if (isError) {
                toggleFlipperError();
            }
        }
    }

}
