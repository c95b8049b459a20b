/*
 * Shows the stored history of one device in a list with pull-to-refresh and endless scrolling, and
 * lets the user download or delete motion camera videos from its entries. On start, a combined
 * database stream of the device, its history entries and its last sync time fills the list, and
 * the first emission after creation starts a silent server refresh. Paging, refresh and delete run
 * as background tasks whose subscribers drive the shared loadInProgress flag and the progress
 * views. A video download first passes through a storage permission request, holding the file name
 * in currentVideoName, and a completion broadcast matching lastDownloadId redraws the list.
 */
package com.garleno.cloud.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.camera.MotionCameraVideoActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.util.AlertActivity;
import com.garleno.cloud.adapter.listview.HistoryAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.adapter.listview.BloodPressureMonitorHistoryAdapter;
import com.garleno.cloud.com.dsr.cloud.model.BloodPressureMonitorHistoryEntry;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.BloodPressureMonitorParameters;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.HistoryEntry;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.model.HistoryActivityModel;
import com.garleno.cloud.network.dto.HistoryEntryDto;
import com.garleno.cloud.network.dto.HistoryResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.network.utils.CloudClientHttpRequestInterceptor;
import com.garleno.cloud.util.LogicUtil;
import com.garleno.cloud.util.MotionCameraVideoUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.widget.EndlessScrollListener;
import com.garleno.cloud.widget.ToolbarWrapper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.reactivestreams.Subscription;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Show history for a device
 */

public class HistoryActivity extends BaseActivity implements HistoryAdapter.HistoryAdapterCallbacks, YesCancelDialogFragment.YesCancelDialogHandler,
  EasyPermissions.PermissionCallbacks, ProgressBarOwner {
  private static final String TAG = "HistoryActivity";
  /**
   * Intent extra key for the hasImages flag; the device id and type id use inline string keys that
   * onCreate must read back exactly.
   */
  private static final String HAS_IMAGES = "HAS_IMAGES";
  /**
   * Message code sent through the yes/cancel dialog so onYesClicked can tell the delete
   * confirmation apart from other dialog results.
   */
  private static final String MSG_CODE_DELETE_VIDEO_DIALOG = "MSG_CODE_DELETE_VIDEO_DIALOG";

  @BindView(R.id.historyListView)
  public ListView historyListView;
  @BindView(R.id.swipeRefreshLayout)
  public SwipeRefreshLayout refreshLayout;
  @BindView(R.id.sync_container)
  public LinearLayout syncContainer;
  @BindView(R.id.sync_label_text)
  public TextView syncLabelText;
  @BindView(R.id.sync_time_text)
  public TextView syncTimeText;
  @BindView(R.id.history_detail_gray_area_top)
  public View grayAreaTop;
  @BindView(R.id.history_loading_layout)
  public LinearLayout loadingLayout;

  /**
   * Read from the intent extra in onCreate; the load, refresh, paging and delete calls all use
   * this id.
   */
  @SaveState
  String deviceId;
  /**
   * Shared by refresh and paging: showProgressBar and setLoadingMore both write it, and the
   * pull-to-refresh listener and the first-load check read it, so a refresh is not started while
   * either kind of load is running.
   */
  private boolean loadInProgress;
  /**
   * Either a BloodPressureMonitorHistoryAdapter or a HistoryAdapter, chosen once in initView; code
   * that needs the subtype checks with instanceof.
   */
  private ArrayAdapter<?> historyAdapter;
  private BroadcastReceiver downloadsReceiver;
  private DownloadManager downloadManager;
  /**
   * Id of the most recently enqueued download, or 0 when none is pending; the receiver only reacts
   * to a completion with this id and resets it afterwards, so a newer download overwrites it and
   * completions of earlier ones are ignored.
   */
  private long lastDownloadId = 0;

  /**
   * Request code that ties the storage permission result back to the pending download.
   */
  private static final int STORAGE_PERMISSION_REQUEST_CODE = 1;

  private UserDatabase db = UserDatabase.Companion.getInstance();
  private boolean hasImages;
  /**
   * Video file name held while a permission request or delete confirmation is open, because those
   * callbacks do not carry it; cleared once the action has run, failed or been denied.
   */
  private String currentVideoName;
  /**
   * Device type from the intent; picks the adapter in initView and is passed on when building the
   * video URL.
   */
  private int deviceTypeInternalId;
  /**
   * Inflated once and reused as the loading-more indicator; it is added to and removed from the
   * list rather than hidden.
   */
  private View footerView;
  private HistoryScrollListener historyScrollListener;
  /**
   * True from onCreate until the first model emission, so the silent server refresh runs once per
   * activity creation and not on every onStart.
   */
  private boolean initialVisit;

  /**
   * Start history activity
   *
   * @param context context for start activity
   * @param deviceId ID of device
   * @param typeId type ID of device
   * @param hasImages flag of using images
   */
  public static void start(Context context, String deviceId, int typeId, boolean hasImages) {
    // Carries all three extras; onCreate reads them back with the same keys.
    Intent intent = new Intent(context, HistoryActivity.class);
    intent.putExtra("device", deviceId);
    intent.putExtra(HAS_IMAGES, hasImages);
    intent.putExtra("deviceTypeInternalId", typeId);
    context.startActivity(intent);
  }

  /**
   * Start history activity
   *
   * @param context context for start activity
   * @param deviceId ID of device
   * @param hasImages flag of using images
   */
  public static void start(Context context, String deviceId, boolean hasImages) {
    // Leaves out the type id, so onCreate falls back to 0 for it.
    Intent intent = new Intent(context, HistoryActivity.class);
    intent.putExtra("device", deviceId);
    intent.putExtra(HAS_IMAGES, hasImages);
    context.startActivity(intent);
  }

  /**
   * Start history activity
   *
   * @param context context for start activity
   * @param deviceId ID of device
   */
  public static void start(Context context, String deviceId) {
    // Only the device id is sent; onCreate then uses false for hasImages and 0 for the type id.
    Intent intent = new Intent(context, HistoryActivity.class);
    intent.putExtra("device", deviceId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Views must be bound before initView and initListeners touch them.
    ButterKnife.bind(this);
    initialVisit = true;
    // Extras are read before initView because the adapter choice depends on the type id.
    deviceId = getIntent().getStringExtra("device");
    hasImages = getIntent().getBooleanExtra(HAS_IMAGES, false);
    deviceTypeInternalId = getIntent().getIntExtra("deviceTypeInternalId", 0);
    initView();
    initToolbar();
    initListeners();
  }

  @Override
  public String getScreenName() {
    return "history_screen";
  }

  @Override
  public int getLayoutResId() {
    return R.layout.history_activity;
  }

  private void initView() {
    UiUtil.styleSwipeRefreshLayout(refreshLayout, R.color.refresh_layout_progress_color);
    historyListView.setFooterDividersEnabled(false);
    // The footer is added before setAdapter, which older platform versions require; it starts
    // attached, so the indicator shows until something removes it.
    footerView = getLayoutInflater().inflate(R.layout.history_footer_part, null);
    historyListView.addFooterView(footerView);

    // Blood pressure monitors get their own adapter and no top gray area; all other types use
    // HistoryAdapter with the hasImages flag.
    if (deviceTypeInternalId == DeviceTypeInternalIds.BLOOD_PRESSURE_MONITOR.getCode()) {
      grayAreaTop.setVisibility(View.GONE);
      historyAdapter = new BloodPressureMonitorHistoryAdapter(this, new ArrayList<>());
    } else {
      historyAdapter = new HistoryAdapter(this, null, new ArrayList<>(), hasImages);
    }

    historyListView.setAdapter(historyAdapter);
  }

  private void initToolbar() {
    ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.history_activity_title);
  }

  private void initListeners() {
    // Kept in a field because the load-more task sets its hasMore flag and the model subscriber
    // recalculates its state.
    historyScrollListener = new HistoryScrollListener(this);
    historyListView.setOnScrollListener(historyScrollListener);
    // Pull-to-refresh is ignored while a refresh or page load is running, since both set
    // loadInProgress.
    refreshLayout.setOnRefreshListener(() -> {
      if (!loadInProgress) {
        refreshHistoryFromServer(deviceId);
      }
    });

    // Created once here but registered in onStart and unregistered in onStop, so completions only
    // arrive while the screen is started.
    downloadsReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        // A missing extra gives 0, which never passes the id check; the status check keeps failed
        // downloads from triggering a redraw.
        if (id > 0 && id == lastDownloadId && isDownloadValid(id)) {
          SLog.d(TAG, String.format("Download %s is finished", id));
          // refresh the history list now that the video is downloaded
          historyAdapter.notifyDataSetChanged();
          lastDownloadId = 0;
        }
      }
    };

    if (historyAdapter instanceof HistoryAdapter) {
      ((HistoryAdapter) historyAdapter).setOnImageClickListener(this);
    }

    // May be null; startDownload and isDownloadValid both check for that before use.
    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
  }

  /**
   * Looks the download up by id and returns true only when its status is STATUS_SUCCESSFUL; an
   * empty cursor gives false, and for any other status the reason code is logged.
   */
  private boolean isDownloadValid(long id) {
    if (downloadManager == null) {
      return false;
    }
    boolean isValid = false;
    Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
    try {
      if (cursor.moveToFirst()) {
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        isValid = status == DownloadManager.STATUS_SUCCESSFUL;
        if (!isValid) {
          SLog.d(TAG, "Download not correct, status [" + status + "] reason [" +
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)) + "]");
        }
      }
    } finally {
      // The cursor is closed even when reading a column throws.
      cursor.close();
    }
    return isValid;
  }

  @Override
  public void onStop() {
    // Must stay paired with the registration in onStart, since unregistering a receiver that is
    // not registered throws.
    unregisterReceiver(downloadsReceiver);
    super.onStop();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Re-subscribes the database stream on each start, submitted with REPLACE under the device id
    // key.
    loadModel(deviceId);

    ContextCompat.registerReceiver(this, downloadsReceiver,
      new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /**
   * Clears the adapter before adding, so a null or empty list leaves the list empty instead of
   * stale; the device record's type, not the intent extra, decides whether entries are grouped.
   */
  private void populateHistoryEntries(@Nullable DeviceAndParameter deviceWithParams, List<HistoryEntry> entries) {
    if (historyAdapter instanceof HistoryAdapter) {
      ((HistoryAdapter) historyAdapter).setDeviceWithParams(deviceWithParams);
    }
    historyAdapter.clear();
    if (CollectionUtilKt.isNotNullOrEmpty(entries)) {
      if (deviceWithParams != null && DeviceTypeInternalIds.BLOOD_PRESSURE_MONITOR.equals(deviceWithParams.getDeviceTypeInternalId())) {
        addBloodPressureMonitorHistoryEntries(entries);
      } else if (historyAdapter instanceof HistoryAdapter) {
        ((HistoryAdapter) historyAdapter).addAll(entries);
      }
    }
    // One notify covers both the clear and the add.
    historyAdapter.notifyDataSetChanged();
  }

  private void addBloodPressureMonitorHistoryEntries(List<HistoryEntry> entries) {
    if (historyAdapter instanceof BloodPressureMonitorHistoryAdapter) {
      ((BloodPressureMonitorHistoryAdapter) historyAdapter).addAll(groupBloodPressureEntries(entries));
    }
  }

  /**
   * Keeps only entries with a parsed date whose parameter id is one of the five blood pressure
   * parameters and buckets them by exact timestamp in milliseconds. Each bucket maps parameter id
   * to entry, so a second entry for the same parameter at the same time replaces the first.
   * dateKeyList keeps buckets in order of first appearance, because the HashMap has no order.
   * Example: systolic, diastolic and heart rate at 1000 plus systolic at 2000 give two rows, 1000
   * then 2000.
   */
  private List<BloodPressureMonitorHistoryEntry> groupBloodPressureEntries(List<HistoryEntry> entries) {
    List<Long> dateKeyList = new ArrayList<>();
    Map<Long, Map<String, HistoryEntry>> groupMap = new HashMap<>();

    for (HistoryEntry entry : entries) {
      Date parsedDate = entry.getParsedDate();
      if (parsedDate != null && (String.valueOf(BloodPressureMonitorParameters.SYSTOLIC_PRESSURE.getId()).equals(entry.getParameterId())
        || String.valueOf(BloodPressureMonitorParameters.DIASTOLIC_PRESSURE.getId()).equals(entry.getParameterId())
        || String.valueOf(BloodPressureMonitorParameters.VALIDITY.getId()).equals(entry.getParameterId())
        || String.valueOf(BloodPressureMonitorParameters.HEART_RATE.getId()).equals(entry.getParameterId())
        || String.valueOf(BloodPressureMonitorParameters.IRREGULAR_HEARTBEAT.getId()).equals(entry.getParameterId()))) {
        long time = parsedDate.getTime();
        if (!groupMap.containsKey(time)) {
          groupMap.put(time, new HashMap<>());
          dateKeyList.add(time);
        }
        Map<String, HistoryEntry> entriesMap = groupMap.get(time);
        entriesMap.put(entry.getParameterId(), entry);
      }
    }

    List<BloodPressureMonitorHistoryEntry> resultList = new ArrayList<>();
    for (Long dateKey : dateKeyList) {
      Map<String, HistoryEntry> entriesMap = groupMap.get(dateKey);
      if (entriesMap == null) {
        continue;
      }

      BloodPressureMonitorHistoryEntry resultEntry = convertGroupToBloodPressureHistoryEntry(entriesMap, dateKey);
      resultList.add(resultEntry);
    }
    return resultList;
  }

  /**
   * Parameters missing from the group stay null in the result, so a row can carry only part of a
   * measurement; the bucket's timestamp becomes the entry date.
   */
  private BloodPressureMonitorHistoryEntry convertGroupToBloodPressureHistoryEntry(Map<String, HistoryEntry> entriesMap, long date) {
    HistoryEntry systolicEntry = entriesMap.get(String.valueOf(BloodPressureMonitorParameters.SYSTOLIC_PRESSURE.getId()));
    HistoryEntry diastolicEntry = entriesMap.get(String.valueOf(BloodPressureMonitorParameters.DIASTOLIC_PRESSURE.getId()));
    HistoryEntry heartRateEntry = entriesMap.get(String.valueOf(BloodPressureMonitorParameters.HEART_RATE.getId()));
    HistoryEntry isIrregularHeartbeatEntry = entriesMap.get(String.valueOf(BloodPressureMonitorParameters.IRREGULAR_HEARTBEAT.getId()));
    HistoryEntry isValidMeasurementEntry = entriesMap.get(String.valueOf(BloodPressureMonitorParameters.VALIDITY.getId()));

    Integer systolicValue = systolicEntry == null ? null : ConvertUtil.parseIntOrNull(systolicEntry.getValue());
    Integer diastolicValue = diastolicEntry == null ? null : ConvertUtil.parseIntOrNull(diastolicEntry.getValue());
    Integer heartRateValue = heartRateEntry == null ? null : ConvertUtil.parseIntOrNull(heartRateEntry.getValue());
    Boolean isIrregularHeartbeat = isIrregularHeartbeatEntry == null ? null :
      ConvertUtil.convertStringToBoolean(isIrregularHeartbeatEntry.getValue());
    Boolean isValidMeasurement = isValidMeasurementEntry == null ? null : ConvertUtil.convertStringToBoolean(isValidMeasurementEntry.getValue());

    return new BloodPressureMonitorHistoryEntry(systolicValue, diastolicValue, heartRateValue, date, isIrregularHeartbeat, isValidMeasurement);
  }

  private void loadModel(String deviceId) {
    // combineLatest emits once all three sources have emitted and again whenever any of them does,
    // building a fresh HistoryActivityModel each time; the device list is cut to its first row and
    // the sync time to an optional of its first row.
    getTasksManager().subscribe(RxUtilKt.async(Flowable.combineLatest(
      db.deviceDao().getWithParameters(deviceId).map(CollectionUtilKt::getFirstOrNull),
      db.historyEntryDao().getHistoryEntries(deviceId),
      db.deviceHistoryLastSyncUpTimeDao().getByDevice(deviceId).map(CollectionUtilKt::getFirstOptional),
      HistoryActivityModel::new)),
      new LoadDeviceAndHistorySubscriber(this), "device and history", RxJavaTasksManager.OnNewAction.REPLACE, deviceId);
  }

  @Override
  public void onYesClicked(String messageCode) {
    // Only the delete-video code is acted on; the file name comes from currentVideoName, stored
    // when the dialog was opened.
    switch (messageCode) {
      case MSG_CODE_DELETE_VIDEO_DIALOG: {
        if (isVideoNameEmpty()) {
          SLog.e(TAG, "Cannot delete video because fo file name is null");
          return;
        }
        deleteVideo(deviceId, getVideoName());
        break;
      }
      default: {
        DialogUtil.logInvalidMessageCode(messageCode);
        break;
      }
    }
  }

  @Override
  public void onCancelClicked(String messageCode) {

  }

  @Override
  public void downloadVideo(String deviceId, String videoFileName) {
    // With both storage permissions the download starts at once; otherwise the name is stored and
    // the download resumes from onPermissionsGranted.
    if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE)) {
      startDownload(deviceId, videoFileName);
    } else {
      String appName = getString(R.string.app_name);
      storeVideoName(videoFileName);
      EasyPermissions.requestPermissions(this,
        getString(R.string.history_permission_request_rationale, appName),
        STORAGE_PERMISSION_REQUEST_CODE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
    }
  }

  @Override
  public void deleteVideoCallback(final String deviceId, final String videoFileName) {
    // The name is stored because the dialog result reaches onYesClicked with only a message code.
    storeVideoName(videoFileName);
    new YesCancelDialogFragment.Builder(this, this).title(R.string.delete_video_dialog_title)
      .message(R.string.delete_video_dialog_msg).messageCode(MSG_CODE_DELETE_VIDEO_DIALOG).show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the two video error codes produce an alert; other results go straight to the
    // superclass.
    if (resultCode == MotionCameraVideoActivity.RESULT_VIDEO_UNKNOWN_PLAYBACK_ERROR) {
      AlertActivity.start(this, R.string.device_detail_video_playback_error, AlertActivity.AlertType.ERROR);
    } else if (resultCode == MotionCameraVideoActivity.RESULT_VIDEO_NETWORK_ERROR) {
      AlertActivity.start(this, R.string.common_error_no_connection, AlertActivity.AlertType.WARN);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Called by the load-more subscriber to mirror its progress into the shared flag.
   */
  private void setLoadingMore(boolean inProgress) {
    loadInProgress = inProgress;
  }

  private void showLoadingMoreIndicator() {
    // The footer count check makes both indicator methods idempotent, so repeated calls neither
    // add the footer twice nor try to remove it when absent.
    if (historyListView.getFooterViewsCount() == 0) {
      historyListView.addFooterView(footerView);
      historyAdapter.notifyDataSetChanged();
    }
  }

  private void hideLoadingMoreIndicator() {
    if (historyListView.getFooterViewsCount() > 0) {
      historyListView.removeFooterView(footerView);
      historyAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Saves the video to the local path from MotionCameraVideoUtil through DownloadManager and
   * records the enqueue id for the completion receiver. Returns without enqueuing when the
   * manager, the file name or the built URL is missing.
   */
  private void startDownload(String deviceId, String videoFileName) {
    if (downloadManager == null) {
      SLog.w(TAG, "Download Manager is not initialized.");
      return;
    }

    String fullFilePath = String.format("file://%s", MotionCameraVideoUtil.getFilePathToFile(videoFileName));
    if (TextUtils.isEmpty(videoFileName)) {
      SLog.w(TAG, "File path and video file name are not initialized.");
      return;
    }

    // deviceTypeInternalId is 0 when the activity was started without a type id.
    String url = UiUtil.makeLastUploadedVideoUrl(deviceId, videoFileName, deviceTypeInternalId);
    if (TextUtils.isEmpty(url)) {
      SLog.w(TAG, "Video file URL is empty.");
      return;
    }

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setDestinationUri(Uri.parse(fullFilePath));
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

    // pass the cloud client's request headers on to the download
    for (Map.Entry<String, String> entry : CloudClientHttpRequestInterceptor.getHeaders().entrySet()) {
      request.addRequestHeader(entry.getKey(), entry.getValue());
    }
    // Enqueuing replaces lastDownloadId, so only the latest download's completion redraws the
    // list.
    lastDownloadId = downloadManager.enqueue(request);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
    // on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    // The stored name is read before it is cleared, then the pending download starts.
    if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
      startDownload(deviceId, getVideoName());
      clearVideoName();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
      // Denial drops the pending name so it is not reused by a later action.
      clearVideoName();
    }
  }

  @Override
  public void showProgress(boolean progress) {
    // Called through ProgressBarOwner by the base subscriber; turns the swipe spinner as well as
    // the loading layout.
    showProgressBar(progress, true);
  }

  /**
   * Sets loadInProgress and swaps the sync info for the loading layout; inActionBar decides
   * whether the swipe spinner also turns, which a silent refresh and a delete during the initial
   * visit skip.
   */
  private void showProgressBar(boolean progress, boolean inActionBar) {
    loadInProgress = progress;

    if (inActionBar) {
      refreshLayout.setRefreshing(progress);
    }
    syncContainer.setVisibility(progress ? View.GONE : View.VISIBLE);
    loadingLayout.setVisibility(progress ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean isProgressShown() {
    // Reflects only the swipe spinner, so a silent refresh reads as not in progress here even
    // though loadInProgress is set.
    return refreshLayout.isRefreshing();
  }

  private void storeVideoName(String videoName) {
    currentVideoName = videoName;
  }

  private void clearVideoName() {
    currentVideoName = null;
  }

  private String getVideoName() {
    return currentVideoName;
  }

  private boolean isVideoNameEmpty() {
    return currentVideoName == null || currentVideoName.isEmpty();
  }

  /**
   * Copies newer history values into the stored parameter values; returns early for an empty id or
   * an empty list, and writes only when at least one parameter changed.
   */
  private void updateParametersByHistoryEntries(String deviceId, List<HistoryEntry> entries) {

    if (TextUtils.isEmpty(deviceId) || !CollectionUtilKt.isNotNullOrEmpty(entries)) {
      return;
    }

    List<ParameterValue> parametersToUpdate = getParamsToUpdate(entries, deviceId);
    if (CollectionUtilKt.isNotNullOrEmpty(parametersToUpdate)) {
      db.parameterValueDao().insertOrUpdate(parametersToUpdate);
    }
  }

  /**
   * Walks the entries in list order and, per parameter id, takes the first entry dated after the
   * stored value's sync time. Entries without a stored parameter, or with an unparsable date on
   * either side, are skipped. An entry that is not newer does not mark its id, so a later newer
   * entry can still apply. Example: stored sync 10:00, entries 09:00 then 11:00 for one id give
   * 11:00. The found ParameterValue objects are changed in place and returned.
   */
  private List<ParameterValue> getParamsToUpdate(List<HistoryEntry> historyEntries, String deviceId) {
    List<ParameterValue> parametersToUpdate = new ArrayList<>();
    List<ParameterValue> parameterValues = db.parameterValueDao().getByDevices(Collections.singletonList(deviceId));
    Set<String> alreadyUpdatedParameterIds = new HashSet<>();
    for (HistoryEntry entry : historyEntries) {
      if (alreadyUpdatedParameterIds.contains(entry.getParameterId())) {
        continue;
      }

      ParameterValue parameterValue = LogicUtil.findParameterById(entry.getParameterId(), parameterValues);

      if (parameterValue != null) {
        Date parameterValueDate = DateFormatUtil.parseCloudDate(parameterValue.getSyncDateTime());
        Date historyEntryDate = entry.getParsedDate();

        // only take history entries newer than the stored parameter value
        if (parameterValueDate != null && historyEntryDate != null && historyEntryDate.after(parameterValueDate)) {
          // overwrite values for parameter
          parameterValue.setLastValue(entry.getValue());
          // Both the sync time and the last-update time take the entry's raw date string, so later
          // comparisons run against this entry's date.
          parameterValue.setSyncDateTime(entry.getDate());
          parameterValue.setLastTimeParametersUpdated(entry.getDate());

          parametersToUpdate.add(parameterValue);
          alreadyUpdatedParameterIds.add(entry.getParameterId());
        }
      }
    }
    return parametersToUpdate;
  }

  /**
   * Fetches one page of 10 entries from the server at offset page * 10, for example 20 for page 2,
   * stores them and emits their count; only the database is written here, not the list. The task
   * key is the device id plus the page number, so each page has its own key.
   */
  private void historyLoadMore(String deviceId, int page) {

    getTasksManager().subscribeDetached(
      RxUtilKt.async(Single.fromCallable(() -> {
          // The newest stored date, moved forward by one millisecond, is sent as the date bound;
          // with nothing stored it stays null.
          Date date = CollectionUtilKt.getFirstOrNull(db.historyEntryDao().getMaxDateByDevice(deviceId));
          if (date != null) {
            date.setTime(date.getTime() + 1);
          }

          HistoryResponseDto responseDto = new CloudRestClient(this).getDeviceHistoryByLimit(deviceId, date, 10,
            page * 10);

          // The server's hasMore flag is handed to the scroll listener before the entries are
          // stored, for the endless scrolling to use.
          historyScrollListener.setHasMore(responseDto.isHasMore());

          if (CollectionUtilKt.isNotNullOrEmpty(responseDto.getData())) {
            List<HistoryEntry> entries = new ArrayList<>();
            for (HistoryEntryDto historyEntryDto : responseDto.getData()) {
              entries.add(DtoToEntityKt.createHistoryEntry(historyEntryDto, deviceId));
            }
            db.historyEntryDao().insertOrUpdate(entries);
            return entries.size();
          } else {
            return 0;
          }
        }
      )),
      new HistoryLoadMoreSubscriber(this), "load more", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, deviceId + page);
  }

  private void refreshHistoryFromServer(String deviceId) {
    refreshHistoryFromServer(deviceId, false);
  }

  /**
   * Asks the server for new history; only when it reports new entries are the stored entries read
   * back with blockingFirst on the task's thread and used to update parameter values. silent is
   * part of the task key, so a silent and a user refresh for one device use different keys.
   */
  private void refreshHistoryFromServer(String deviceId, boolean silent) {
    getTasksManager().subscribeDetached(
      RxUtilKt.async(Completable.fromAction(() -> {
        boolean hasNewEntries = new CloudRestClient(this).refreshUpDeviceHistory(deviceId);
        if (hasNewEntries) {
          // update parameters, because we put new stuff to DB
          List<HistoryEntry> historyEntries = db.historyEntryDao().getHistoryEntries(deviceId).blockingFirst();
          updateParametersByHistoryEntries(deviceId, historyEntries);
        }
      })),
      new RefreshHistoryFromServerSubscriber(this, this, silent),
      "refresh history", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, deviceId + silent);
  }

  /**
   * Deletes the video on the server first and then its history rows locally, so an exception from
   * the server call leaves the local entry in place.
   */
  private void deleteVideo(String deviceId, String videoFileName) {
    getTasksManager().subscribeDetached(
      RxUtilKt.async(Completable.fromAction(() -> {
        new CloudRestClient(this).deleteVideo(deviceId, videoFileName);
        db.historyEntryDao().deleteVideoForDevice(deviceId, videoFileName);
      })),
      new DeleteVideoSubscriber(this, this), "delete device" + videoFileName, RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
  }

  /**
   * Handles each combined model: sets the sync labels, fills the list, resets paging state from
   * the loaded count with page size 10, and on the first emission starts the silent server
   * refresh.
   */
  private class LoadDeviceAndHistorySubscriber extends AppSubscriber<HistoryActivityModel> {

    public LoadDeviceAndHistorySubscriber(Context context) {
      super(context, null, false);
    }

    @Override
    public void onNext(HistoryActivityModel model) {
      super.onNext(model);
      DeviceAndParameter device = model.getDevice();
      List<HistoryEntry> historyEntries = model.getHistory();
      String lastSyncUpDate = model.getLastSyncUpTime().orElse(null);
      // With no sync time only syncTimeText changes; syncLabelText keeps whatever it showed
      // before.
      if (lastSyncUpDate == null) {
        syncTimeText.setText(getString(R.string.history_no_sync_up));
      } else {
        String syncLabelValue = getString(R.string.history_sync_up);
        syncLabelText.setText(syncLabelValue);

        //format date and time
        Date parsedDate = DateFormatUtil.parseCloudDate(lastSyncUpDate);
        String timeString = DateFormatUtil.formatDateAndTime(HistoryActivity.this, parsedDate);
        syncTimeText.setText(timeString);
      }

      populateHistoryEntries(device, historyEntries);
      // Page size 10 matches the limit and offset step used by historyLoadMore.
      historyScrollListener.recalculateState(historyEntries.size(), 10);

      if (initialVisit && !loadInProgress) {
        // we need to silently sync data from server
        refreshHistoryFromServer(deviceId, true);
      }
      // Cleared on every emission, so if a load was running the first-visit refresh is not
      // retried, and later database emissions never start one.
      initialVisit = false;
    }

    @Override
    protected boolean handleExpectedError(Throwable t) {
      // A NullPointerException, which RxJava 2 raises for example when a stream step yields null,
      // is shown as a no-info error and reported as handled; other errors return false for the
      // base class.
      if (t instanceof NullPointerException) {
        UiUtil.showErrorDialogWithFinishToHome(HistoryActivity.this, R.string.device_detail_no_info_found);
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Connects EndlessScrollListener to this screen: load shows the footer and starts the page fetch
   * after a 200 ms post, and the hide call removes the footer.
   */
  public class HistoryScrollListener extends EndlessScrollListener {
    HistoryScrollListener(Context context) {
      super(context);
    }

    @Override
    public void load(final int page) {
      showLoadingMoreIndicator();
      // Posting through the list view runs the fetch on the main thread after the footer has been
      // added.
      historyListView.postDelayed(() -> historyLoadMore(deviceId, page), 200L);
    }

    @Override
    public void hideLoadingMoreIndicator() {
      HistoryActivity.this.hideLoadingMoreIndicator();
    }
  }

  /**
   * Uses the base subscriber's progress hook only to set the loading-more flag and to remove the
   * footer when loading ends; no ProgressBarOwner is passed.
   */
  private class HistoryLoadMoreSubscriber extends AppSubscriber<Integer> {

    public HistoryLoadMoreSubscriber(Context context) {
      super(context, null, true);
    }

    @Override
    protected void showProgressBar(boolean handleProgress, boolean progress) {
      if (handleProgress) {
        setLoadingMore(progress);
        if (!progress) {
          hideLoadingMoreIndicator();
        }
      }
    }
  }

  private class RefreshHistoryFromServerSubscriber extends AppSubscriber<Void> {
    private boolean silent;

    public RefreshHistoryFromServerSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean silent) {
      super(context, progressBarOwner, true);
      this.silent = silent;
    }

    @Override
    protected void onSubscribe(Subscription s, Disposable d) {
      // Runs on subscribe; for a silent refresh the swipe spinner stays off while the loading
      // layout still shows.
      showProgressBar(getWithProgress(), !silent);
    }
  }

  /**
   * Clears the stored video name whether the delete completes or fails, so a later dialog starts
   * without a leftover name.
   */
  private class DeleteVideoSubscriber extends AppSubscriber<Void> {
    public DeleteVideoSubscriber(Context context, ProgressBarOwner progressBarOwner) {
      super(context, progressBarOwner, true);
    }

    @Override
    public void onComplete() {
      super.onComplete();
      clearVideoName();
    }

    @Override
    protected void onSubscribe(Subscription s, Disposable d) {
      // Progress starts as soon as the task is subscribed; the swipe spinner stays off while
      // initialVisit is still true.
      showProgressBar(true, !initialVisit);
    }

    @Override
    protected boolean handleExpectedError(Throwable t) {
      clearVideoName();
      // Errors other than CloudException, and the expired-data result code, are reported as
      // handled here; any other cloud result code returns false for the base class.
      return !(t instanceof CloudException) || ((CloudException) t).getResultCode() == CloudResultCode.EXPIRED_DATA.getResultCode();
    }
  }
}
