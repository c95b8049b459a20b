/*
 * Shows the current location's scenes in a drag-sortable list, loads them from the local database,
 * and sends a new order to the cloud once dragging has stopped. updateData picks a location id,
 * and loadData subscribes to a scene query throttled to one result per 4 seconds. Each result
 * replaces the current location's scene list and goes to onDataUpdated. refreshFromData copies
 * scenes into the scenes field, and setScenes fills the adapter from it. A drop moves an item
 * within scenes and restarts a 2-second timer; when the timer fires, reorderScenes uploads the
 * order and then writes the new order values to the database.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.scene.UpdateGlobalSceneActivity;
import com.garleno.cloud.activity.scene.UpdateSceneActivity;
import com.garleno.cloud.adapter.listview.SceneAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.smi.LocationAndDeviceChangeAware;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.cloud.wizard.gateway.GatewayWizardActivity;
import com.garleno.cloud.wizard.location.LocationWizardActivity;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class ScenesFragment extends BaseMainMenuFragment<LocationAndDeviceAndParameter> implements LocationAndDeviceChangeAware {

    @BindView(R.id.scene_listview)
    DragSortListView dragListView;
    @BindView(R.id.textview_scenes_empty)
    protected View emptyView;

    private static final String TAG = "ScenesFragment";

    private DragSortController dragController;
    private SceneAdapter scenesAdapter;
    /**
     * Working copy that drops reorder and reorderScenes snapshots; refreshFromData swaps in a
     * fresh copy, and the adapter is refilled from it with addAll.
     */
    private List<Scene> scenes;
    /**
     * The handler and runnable form a debounce timer: every drop cancels the pending run and posts
     * a new one.
     */
    private Handler timerReorderHandler;
    private Runnable timerReorderRunnable;
    /**
     * Milliseconds of drag inactivity before the order is sent.
     */
    private static final int REORDER_COOLDOWN = 2000;
    private DragSortListView.DropListener onDropListener;

    /**
     * With throttleLatest the first emission passes at once, then at most one per 4000 ms, and the
     * latest value in each window is kept.
     */
    private static final long LOAD_DATA_THROTTLE_MILLIS = 4000;

    private UserDatabase db = UserDatabase.Companion.getInstance();

    @Override
    protected void onCreateView(View view) {
        super.onCreateView(view);

        initView();
        initListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        initDragList();
    }

    private void initDragList() {
        // Starts empty so setScenes shows the empty view if it runs before any load; the adapter
        // gets its own separate backing list.
        scenes = new ArrayList<>();
        scenesAdapter = new SceneAdapter(getActivity(), R.layout.scene_item, new ArrayList<Scene>());
        dragListView.setAdapter(scenesAdapter);

        dragController = buildController(dragListView);
        dragListView.setFloatViewManager(dragController);
        dragListView.setOnTouchListener(dragController);
        dragListView.setDragEnabled(true);
    }

    public DragSortController buildController(DragSortListView dslv) {
        DragSceneController controller = new DragSceneController(dslv);

        controller.setDragHandleId(R.id.drag_control);
        // Rows can be sorted by dragging the handle view but not swiped away.
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);

        controller.setBackgroundColor(Color.TRANSPARENT);

        return controller;
    }

    public class DragSceneController extends DragSortController {

        public DragSceneController(DragSortListView dslv) {
            super(dslv);
        }

        // Keeps the dragged item below the first list item
        @Override
        public void onDragFloatView(View floatView, Point position, Point touch) {
            // getChildAt(0) is the first visible row, so the limit follows scrolling. Example: a
            // first row bottom of 120 and a divider of 2 clamp a float top of 80 to 122. With no
            // children the position is left unchanged.
            int dragTop = position.y;

            int dividerHeight = dragListView.getDividerHeight();
            View firstItem = dragListView.getChildAt(0);
            if (firstItem != null) {
                int firstItemBottom = firstItem.getBottom() + dividerHeight;
                if (dragTop < firstItemBottom) {
                    dragTop = firstItemBottom;
                }
                position.y = dragTop;
            }
        }
    }

    @Override
    public void refreshFromData(LocationAndDeviceAndParameter data) {
        // The list is copied so that drag edits do not touch data.getScenes().
        scenes = new ArrayList<>(data.getScenes());
    }

    @Override
    public void updateData(LocationAndDeviceAndParameter model, boolean changedByUser) {
        // The model's id wins over the current location's id; if both are null nothing is loaded.
        LocationAndDeviceAndParameter location = ApplicationModel.Companion.getInstance().getCurrentLocation();
        String locationId = null;
        if (location != null) {
            locationId = location.getId();
        }

        if (model != null) {
            locationId = model.getId();
        }

        if (locationId != null) {
            loadData(locationId);
        }
    }

    private void loadData(String locationId) {
        // The subscription runs under the key "scenes" with REPLACE and the location id as
        // arguments, and results go to LoadScenesSubscriber.
        getTasksManager().subscribe(
                RxUtilKt.async(
                        db.sceneDao().getByLocationSortByOrder(locationId)
                                .throttleLatest(LOAD_DATA_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)),
                new LoadScenesSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())), "scenes",
                RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    private void initListeners() {
        onDropListener = (from, to) -> {
            // to == 0 is rejected, so the first slot stays fixed, matching DragSceneController.
            // Example: [A,B,C,D] with from 3, to 1 becomes [A,B,C] after the remove, then
            // [A,D,B,C].
            if (to > 0 && from != to) {
                Scene scene = scenes.get(from);
                scenes.remove(scene);
                scenes.add(to, scene);

                scenesAdapter.clear();
                scenesAdapter.addAll(scenes);

                // Only the last drop in a burst leads to an upload, 2 s after it.
                timerReorderHandler.removeCallbacks(timerReorderRunnable);
                timerReorderHandler.postDelayed(timerReorderRunnable, REORDER_COOLDOWN);
            }
        };
        dragListView.setDropListener(onDropListener);

        dragListView.setOnItemClickListener((adapterView, view, i, l) -> {
            LocationAndDeviceAndParameter selectedLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
            if (selectedLocation != null) {
                Scene scene = scenesAdapter.getItem(i);
                // A null global flag counts as not global. Non-global scenes open the editor with
                // a null location id and the scene id.
                if (scene != null && scene.getGlobal() != null && scene.getGlobal()) {
                    UpdateGlobalSceneActivity.start(getActivity(), scene.getId());
                } else {
                    UpdateSceneActivity.start(getActivity(), null, scene.getId());
                }
            }
        });

        // The handler uses the looper of the creating thread, so the reorder runnable is posted to
        // that thread.
        timerReorderHandler = new Handler();
        timerReorderRunnable = () -> reorderScenes();
    }

    @OnClick(R.id.add_gateway_button)
    protected void onAddGatewayButtonClick() {
        // The gateway and sensor wizards both need the current location's id and name, and a tap
        // does nothing when no location is set.
        Location location = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (location != null) {
            GatewayWizardActivity.start(getActivity(), location.getId(), location.getName());
        }
    }

    @OnClick(R.id.add_location_button)
    protected void onAddLocationButtonClick() {
        LocationWizardActivity.start(getActivity());
    }

    @OnClick(R.id.add_sensors_button)
    protected void onAddSensorButtonClick() {
        Location location = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (location != null) {
            DeviceWizardStartActivity.start(getActivity(), location.getId(), location.getName());
        }
    }

    @Override
    public View.OnClickListener getAddButtonOnClickListener() {
        // A null scene id opens the editor to create a scene in the current location.
        return view -> {
            logAnalyticsEvent("create_scene_tap");
            Location location = ApplicationModel.Companion.getInstance().getCurrentLocation();
            if (location != null) {
                UpdateSceneActivity.start(getActivity(), location.getId(), null);
            }
        };
    }

    @Override
    public void onStop() {
        // A drop made less than 2 s before stopping is not uploaded, because its pending run is
        // removed here.
        timerReorderHandler.removeCallbacks(timerReorderRunnable);

        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() == null) {
            return;
        }
        // Any exception from update is only logged.
        try {

            showProgress(true);
            update();
        } catch (Exception e) {
            SLog.d(TAG, "Error updating, probably current location is not set yet");
        }
    }

    private void logAnalyticsEvent(String event) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(event);
        }
    }

    @Override
    public void onShowUserDefinedParts(LocationAndDeviceAndParameter data, boolean isUpdateAfterSwipe) {
        setScenes();
    }

    private void setScenes() {
        scenesAdapter.clear();
        int emptyVisibility = View.VISIBLE;

        if (scenes != null && !scenes.isEmpty()) {
            scenesAdapter.addAll(scenes);
            // Drag handles appear only when there are more than 2 scenes.
            scenesAdapter.setDragControlShown(scenes.size() > 2);

            emptyVisibility = View.GONE;
        }

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).toggleActionBarButtonVisible(true);
        }
        // The empty view stays visible when scenes is null or empty.
        emptyView.setVisibility(emptyVisibility);
    }

    private void reorderScenes() {
        // The snapshot keeps drops made during the upload from changing what is sent. The database
        // write runs only if updateScenesOrder returns without throwing.
        final List<Scene> scenesToReorder = new ArrayList<>(scenes);
        getTasksManager().subscribeDetached(
                RxUtilKt.async(Completable.fromCallable(() -> {
                    CloudRestClient restClient = new CloudRestClient(getActivity());

                    List sceneOrderDtos = EntityToDtoKt.createSceneOrderDtos(scenesToReorder);
                    SLog.d(TAG, "sending order update for scenes, size=" + sceneOrderDtos.size());
                    restClient.updateScenesOrder(sceneOrderDtos);
                    SLog.d(TAG, "order updated in cloud");

                    // With an empty list the REST call still runs, but the database write is
                    // skipped.
                    if (!CollectionUtilKt.isNullOrEmpty(scenesToReorder)) {

                        for (int i = 0; i < scenesToReorder.size(); i++) {
                            Scene scene = scenesToReorder.get(i);
                            // Global scenes keep their stored order, and the others take their
                            // list index. Example: [G, A, B] gives A order 1 and B order 2.
                            if(scene.getGlobal() == null || !scene.getGlobal()) {
                                scene.setOrder(i);
                            }
                        }

                        db.sceneDao().insertOrUpdate(scenesToReorder);
                        SLog.d(TAG, "order updated in db");
                    }
                    return null;
                })),
                new ReorderScenesSubscriber(getContext()));
    }

    /**
     * Each emitted list replaces the current location's scenes in place and is then passed on as a
     * change not made by the user. A NullPointerException is handled by showing an error dialog
     * that finishes the activity.
     */
    private class LoadScenesSubscriber extends AppSubscriber<List<Scene>> {

        public LoadScenesSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<Scene> data) {
            super.onNext(data);

            LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
            CollectionUtilKt.replaceAll(currentLocation.getScenes(), data);

            onDataUpdated(currentLocation, false);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            if (e instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(ScenesFragment.this.getActivity(), R.string.location_details_no_info_found);
                return true;
            }

            return false;
        }
    }

    private class ReorderScenesSubscriber extends AppSubscriber<Void> {

        public ReorderScenesSubscriber(Context context) {
            // No progress owner is passed, so this subscriber shows the fragment's progress itself
            // when it subscribes.
            super(context, null, false);
        }

        @Override
        protected void onSubscribe(Subscription subscription, Disposable disposable) {
            super.onSubscribe(subscription, disposable);
            ScenesFragment.this.showProgress(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_scenes_fragment;
    }

}
