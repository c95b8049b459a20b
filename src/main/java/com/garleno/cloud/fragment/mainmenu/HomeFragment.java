/*
 * Drives the home screen for the current location: a grid of that location's widgets (optionally
 * grouped into sections), a paged strip of its non-global scenes, and the add-gateway, add-sensor,
 * add-location and add-widget prompts. updateData starts loadData, which merges four database
 * streams (location with devices and parameters, widgets, rooms, scenes) into one
 * HomeFragmentModel, throttled to at most one update per two seconds. onModelLoaded then works out
 * each widget's icon, background, text colour and last value, copies the fresh lists into the
 * location, stores it as the current location and hands it to onDataUpdated. Reordering widgets,
 * deleting a widget and toggling a scene each call the cloud client first and write the database
 * only after it answers. Pager position, the shown scene list, the widget picked for deletion, the
 * scene-editing flag and the grouping type are fields shared by these paths.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.device.CommonWidgetDetailsActivity;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.scene.UpdateSceneActivity;
import com.garleno.cloud.activity.widget.AddWidgetActivity;
import com.garleno.cloud.adapter.listpageindicator.MeasureSceneViewPagerAdapter;
import com.garleno.cloud.adapter.listpageindicator.SceneViewPagerAdapter;
import com.garleno.cloud.adapter.popupmenu.PopupMenuAdapter;
import com.garleno.cloud.analytics.event.AnalyticsWidgetTypesNames;
import com.garleno.cloud.analytics.event.UserActionEventNames;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets.WidgetItemTouchHelper;
import com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets.WidgetSectionsAdapterKt;
import com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets.WidgetWrapper;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.AppDatabase;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.entity.User;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.model.HomeFragmentModel;
import com.garleno.cloud.model.WidgetValueData;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CameraLiveViewUtil;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.LogicUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.WidgetWrapperUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.smi.LocationChangeAware;
import com.garleno.cloud.widget.SimpleViewAnimator;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.cloud.wizard.gateway.GatewayWizardActivity;
import com.garleno.cloud.wizard.location.LocationWizardActivity;
import com.alteria.listpageindicator.widget.RowLayout;

import io.reactivex.Flowable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The generic argument is the location type received by updateData; the dialog handler interface
 * serves the delete-widget confirmation, and the second right-side toolbar icon opens the grouping
 * menu.
 */
public class HomeFragment extends BaseMainMenuFragment<LocationAndDeviceAndParameter> implements YesCancelDialogFragment.YesCancelDialogHandler,
        HomeActivity.MainMenuFragmentWithSecondRightSideIcon, HomeActivity.MainMenuFragmentWithBottomSlider, LocationChangeAware {

    @BindView(R.id.widgetsRecyclerView) protected RecyclerView widgetsRecyclerView;
    /**
     * Hidden by scaling to zero in initTrashCan, and scaled back to zero and set GONE in
     * hideRemoveArea.
     */
    @BindView(R.id.trashCan) protected TextView trashCan;

    @BindView(R.id.sceneEmptyView) protected TextView sceneEmptyView;
    @BindView(R.id.active_scenes_navigation_left_container) protected View sceneNavigationLeftContainer;
    @BindView(R.id.active_scenes_navigation_right_container) protected View sceneNavigationRightContainer;
    @BindView(R.id.active_scenes_pager) protected ViewPager scenePager;
    @BindView(R.id.sceneContainer) protected RelativeLayout sceneContainer;
    /**
     * Scene panel; initScenesControls gives it slide-in and slide-out animations, and it is hidden
     * for the gateway and sensor parts and for an empty location.
     */
    @BindView(R.id.scenes_home_group) protected SimpleViewAnimator scenesPartContainer;

    /**
     * All four descriptions get the same welcome text from setUsernameForStartWizardParts.
     */
    @BindView(R.id.home_add_gateway_username_description) protected TextView addGatewayUsernameDescription;
    @BindView(R.id.home_add_sensor_username_description) protected TextView addSensorUserNameDescription;
    @BindView(R.id.home_add_location_username_description) protected TextView addLocationUsernameDescription;
    @BindView(R.id.home_add_widget_username_description) protected TextView addWidgetDescription;

    /**
     * Part index that stands for "location has no widgets": getUserDefinedPartToShow returns it,
     * onSetActiveLocation clears the widget adapter for it, onSetActionBarPlusIconVisibility shows
     * the plus icon for it, and a delete that empties the grid switches to it.
     */
    private static final int ADD_WIDGET_PART = 3;

    /**
     * Bundle key for the scene pager page, written in onSaveInstanceState and read in
     * onActivityCreated.
     */
    private static final String CURRENT_SCENE_PAGER_FRAGMENT_POSITION = "CURRENT_SCENE_PAGER_FRAGMENT_POSITION";

    /**
     * Milliseconds between starting the trash can shrink animation and resetting the grid padding
     * and hiding the view.
     */
    private static final long DELAY_FOR_HIDE_TRASHCAN = 250;
    private PopupMenuAdapter<WidgetWrapperUtil.GroupType> groupingTypeAdapter;
    /**
     * Reset to CUSTOM whenever updateData sees a different location id; long-press only reorders
     * views in CUSTOM grouping.
     */
    private WidgetWrapperUtil.GroupType currentGroupType = WidgetWrapperUtil.GroupType.CUSTOM;
    private ListPopupWindow popupWindow;
    private WidgetSectionsAdapterKt widgetsAdapter;

    private static final String TAG = "HomeFragment";
    private static final String MSG_CODE_DELETE_WIDGET_DIALOG = "MSG_CODE_DELETE_WIDGET_DIALOG";
    /**
     * Tag of the live model subscription, so deleteWidget can cancel it before forcing a reload.
     */
    private static final String LOAD_MODEL_TAG = "locationWidgetsRoomsScenes";

    /**
     * Id of the last location passed to updateData, used to detect a switch to another location.
     */
    private String currentLocationId;

    /**
     * Non-global scenes last given to the pager; setScenes compares a new list against it to
     * decide whether to rebuild.
     */
    private List<Scene> scenes;

    /**
     * Widget the delete dialog was opened for; onYesClicked deletes it, and
     * UpdateWidgetsSubscriber rolls back a failed reorder only while it is null.
     */
    private Widget selectedWidget;
    /**
     * True from a scene tap until EnableSceneSubscriber finishes; while true, a changed scene list
     * alone does not rebuild the pager.
     */
    private boolean isSceneEditing;
    private View menuIcon;

    private ArrayList<Widget> widgetsList = new ArrayList<>();
    /**
     * Scene pager page; -1 means not known yet, which lets setScenes reset it to 0.
     */
    private int currentScenePagerPosition = -1;
    /**
     * Snapshot of the widgets taken in setWidgets, used to put the grid back after a reorder the
     * server rejects.
     */
    private List<Widget> widgetsBeforeEditing = new ArrayList<>();
    private boolean applyReordering = true;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /** {@inheritDoc} */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The saved page is only read here; setScenes applies it once the measured adapter exists.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            currentScenePagerPosition = savedInstanceState.getInt(CURRENT_SCENE_PAGER_FRAGMENT_POSITION, -1);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scenePager != null) {
            // getCurrentItem is saved rather than the field, so the page on screen is what comes
            // back.
            outState.putInt(CURRENT_SCENE_PAGER_FRAGMENT_POSITION, scenePager.getCurrentItem());
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        // update() may throw before a current location is set. The error is logged and the
        // progress hidden, so user info still loads below.
        try {
            // Progress is shown before update() so the catch below can hide it again on failure.
            showProgress(true);
            update();
        } catch (Exception exc) {
            showProgress(false);
            SLog.d(TAG, "Error updating, probably current location is not set yet");
        }
        updateUserInfo();

        // A grouping menu left open when the screen stopped is closed on return.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onCreateView(View view) {
        super.onCreateView(view);
        // Creates widgetsAdapter, which onStop needs for stopListening.
        initViews();
    }

    @Override
    public void onStop() {
        // Adapter listening stops before the base class handles the stop.
        widgetsAdapter.stopListening();
        super.onStop();
    }

    /**
     * Init views
     *
     */
    private void initViews(){
        initTrashCan();
        initWidgetScreenViews();
        initScenesControls();
        // The popup is anchored to menuIcon, which adaptToolbar assigns.
        initPopupMenu();
    }

    /**
     * Init trash can
     */
    private void initTrashCan() {
        // Scaling to zero hides the trash can visually while keeping its visibility value
        // unchanged.
        trashCan.setScaleX(0);
        trashCan.setScaleY(0);
    }

    /**
     * Init scenes
     */
    private void initScenesControls() {
        Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_in_bottom);
        scenesPartContainer.setInAnimation(inAnimation);

        Animation outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_out_bottom);
        scenesPartContainer.setOutAnimation(outAnimation);

        String text = getResources().getText(R.string.home_scenes_empty_description).toString();
        SpannableString spannable = new SpannableString(text);
        // Only the link part of the empty-scenes text is clickable; it opens the scene editor for
        // the current location with null as the scene argument, and does nothing if no location is
        // set.
        UiUtil.addClickablePart(getActivity(), spannable, R.string.home_scenes_empty_description, R.string.home_scenes_empty_description_link_part_here, () -> {
            Location currentLoc = ApplicationModel.Companion.getInstance().getCurrentLocation();
            if (currentLoc != null) {
                UpdateSceneActivity.start(getActivity(), currentLoc.getId(), null);
            }
        });

        sceneEmptyView.setText(spannable);
        // Clickable spans receive taps only with a link movement method set.
        sceneEmptyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * init widgets
     */
    private void initWidgetScreenViews() {

        // Three columns; section headers take all three, widgets one each.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                3,
                RecyclerView.VERTICAL, false);

        // The adapter calls back on tap, on long-press, and with tryToUpdateWidgetsOrder when a
        // drag ends.
        widgetsAdapter = new WidgetSectionsAdapterKt(
                requireActivity(),
                this::onWidgetClick,
                this::onWidgetLongClickListener,
                this::tryToUpdateWidgetsOrder);

        widgetsRecyclerView.setLayoutManager(layoutManager);

        // Drag gestures on the grid come from WidgetItemTouchHelper.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new WidgetItemTouchHelper());
        touchHelper.attachToRecyclerView(widgetsRecyclerView);


        widgetsRecyclerView.setAdapter(widgetsAdapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header fills a whole row, e.g. with room grouping a header row is followed by
                // rows of up to three widgets.
                return widgetsAdapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    private Unit onWidgetLongClickListener() {
        // Other grouping types build sections from the data, so no reordering happens for them.
        if (currentGroupType == WidgetWrapperUtil.GroupType.CUSTOM){
            moveToBack(widgetsRecyclerView);
        }
        return Unit.INSTANCE;
    }

    /**
     * Headers share the adapter with widgets; only TYPE_ITEM rows open details.
     */
    private Unit onWidgetClick(int position) {
        WidgetWrapper wrapper = widgetsAdapter.getItem(position);
        if (wrapper.getType() == WidgetWrapper.TYPE_ITEM){
            showWidgetDetails(wrapper.getItemValue());
        }

        return Unit.INSTANCE;
    }

    private void setUsernameForStartWizardParts(Optional<User> user) {
        // getString needs an attached fragment, and this runs from an async subscriber that can
        // deliver after detach.
        if (!isAdded()) {
            return;
        }
        // With no user row the descriptions keep their previous text.
        if (user.isPresent()) {
            // The name is filled into one format string, then the result into the welcome format.
            String userName = MessageFormat.format(getString(R.string.home_full_name_format), user.get().getFirstName(), user.get().getLastName());
            String usernameText = String.format(getString(R.string.home_welcome_name_text), userName);
            addGatewayUsernameDescription.setText(usernameText);
            addSensorUserNameDescription.setText(usernameText);
            addLocationUsernameDescription.setText(usernameText);
            addWidgetDescription.setText(usernameText);
        }
    }

    private void refreshWidgetsList() {
        // Unwraps the adapter's current items back to widgets and wraps them again with
        // currentGroupType, keeping the on-screen order.
        setWidgets(WidgetWrapperUtil.getOriginalWidgets(widgetsAdapter.getWidgets()));
    }

    private void updateUserInfo() {
        String userId = SharedPreferencesWrapper.getUserId();
        RxJavaTasksManager manager = getTasksManager();

        // The user query yields a list; only its first element is kept, as an Optional that may be
        // empty.
        Flowable<Optional<User>> flowable =
                AppDatabase.Companion.getInstance().userDao()
                        .getById(userId).map(CollectionUtilKt::getFirstOptional);

        // Subscribed detached, so it is not tied to a tag like the model load.
        manager.subscribeDetached(RxUtilKt.async(flowable), new LoadUserDataSubscriber(getContext()));
    }

    private void moveToBack(View item) {
        // Calls bringChildToFront on every sibling index except the item's original one; indices
        // shift after each call, so the final drawing order depends on where the item started,
        // e.g. children [A, item, B] end as [item, B, A].
        ViewGroup parent = (ViewGroup) item.getParent();
        int position = parent.indexOfChild(item);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (position != i) {
                parent.bringChildToFront(parent.getChildAt(i));
            }
        }
    }

    @OnClick(R.id.home_add_gateway_container)
    protected void onAddGatewayClick(View view) {
        Location currLoc = ApplicationModel.Companion.getInstance().getCurrentLocation();
        // Without a current location the tap does nothing.
        if (currLoc != null) {
            GatewayWizardActivity.start(getActivity(), currLoc.getId(),
                    currLoc.getName());
        }
    }

    @OnClick(R.id.home_add_widget_container)
    protected void onAddWidgetClick(View view) {
        addNewWidget();
    }

    @OnClick(R.id.home_add_location_container)
    protected void onAddLocationClick(View view) {
        LocationWizardActivity.start(getActivity());
    }

    @OnClick(R.id.home_add_sensor_container)
    protected void onAddSensorClick(View view) {
        Location currLoc = ApplicationModel.Companion.getInstance().getCurrentLocation();
        // Unlike the gateway prompt, a missing location is logged as an error.
        if (currLoc != null) {
            DeviceWizardStartActivity.start(getActivity(), currLoc.getId(),
                    currLoc.getName());
        } else {
            SLog.e(TAG, "Location is null");
        }
    }

    @OnClick(R.id.active_scenes_navigation_left_container)
    protected void onSceneNavigationLeftClick() {
        // currentScenePagerPosition is kept current by pageChangeListener, so the step is relative
        // to the visible page; page 0 does not move further left.
        if (currentScenePagerPosition > 0) {
            scenePager.setCurrentItem(currentScenePagerPosition - 1);
        }
    }

    @OnClick(R.id.active_scenes_navigation_right_container)
    protected void onSceneNavigationRightContainer() {
        if (scenePager.getAdapter() == null) {
            return;
        }

        // Stops at the last page, e.g. with 3 pages position 2 does nothing.
        if (currentScenePagerPosition < scenePager.getAdapter().getCount() - 1) {
            scenePager.setCurrentItem(currentScenePagerPosition + 1);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void updateData(LocationAndDeviceAndParameter location, boolean isSwipeUpdate) {
        // A null location or the same id keeps the grouping and scroll position; only a real
        // switch resets them.
        if(location != null && !location.getId().equals(currentLocationId)) {
            currentLocationId = location.getId();
            currentGroupType = WidgetWrapperUtil.GroupType.CUSTOM;
            groupingTypeAdapter.setCurrentValue(currentGroupType);
            widgetsRecyclerView.scrollToPosition(0);
        }
        if (isSwipeUpdate) {
            showProgress(true);
        }
        // A null argument falls back to the stored current location.
        LocationAndDeviceAndParameter currentLoc = location == null ?
                Optional.ofNullable(ApplicationModel.Companion.getInstance().getCurrentLocation()).orElse(null) : location;

        // A missing or blank id ends here, with no load, title or user update.
        if (currentLoc == null || StringUtilCoreKt.isBlank(currentLoc.getId())) {
            return;
        }
        String locationId = currentLoc.getId();

        loadData(locationId);

        // The title is set at once from the passed location, before the async model arrives.
        toolbarWrapper.setTitle(currentLoc.getName());
        updateUserInfo();
    }

    private void loadData(@NonNull String locationId) {
        // combineLatest emits only after all four queries have emitted, then on any later change;
        // throttleLatest passes the first model at once and afterwards at most the latest one per
        // two seconds.
        Flowable<HomeFragmentModel> flowable = Flowable.combineLatest(
                        db.locationDao().getWithDevicesAndParameters(locationId),
                        db.widgetDao().getByLocation(locationId),
                        db.roomDao().getByLocation(locationId),
                        db.sceneDao().getByLocationSortByOrder(locationId),
                        HomeFragmentModel::new)
                .throttleLatest(2, TimeUnit.SECONDS);

        RxJavaTasksManager manager = getTasksManager();
        // Subscribed under LOAD_MODEL_TAG with the location id, so a reload for the same screen
        // goes through the tasks manager instead of stacking subscriptions.
        manager.subscribe(RxUtilKt.async(flowable), new LoadModelSubscriber(getContext()),
                LOAD_MODEL_TAG,
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                locationId);
    }

    private void onModelLoaded(HomeFragmentModel model) {
        // Progress from onStart or a swipe ends with the first model.
        showProgress(false);
        if (model.getLocationAndDevices() != null) {
            // Widget display values are worked out before the location check, and only when the
            // location still exists.
            initWidgetsLastValuesAndBackgroundResource(model.getWidgets(), model.getLocationAndDevices().getDeviceWithParameters());
        }
        LocationAndDeviceAndParameter location = model.getLocationAndDevices();
        if (location == null) {
            // The location is gone from the database, so it is cleared and update() runs the
            // screen again without it.
            ApplicationModel.Companion.getInstance().setCurrentLocation(null);
            update();
            return;
        }
        // The location's own lists are refilled with the separately queried rooms, scenes and
        // widgets before it becomes the current location.
        CollectionUtilKt.replaceAll(location.getRooms(), model.getRooms());
        CollectionUtilKt.replaceAll(location.getScenes(), model.getScenes());
        CollectionUtilKt.replaceAll(location.getWidgets(), model.getWidgets());
        ApplicationModel.Companion.getInstance().setCurrentLocation(location);
        onDataUpdated(location, false);
    }

    private void initWidgetsLastValuesAndBackgroundResource(Collection<Widget> widgetsList, Collection<DeviceAndParameter> deviceWithParameterPayloadSet) {
        for (Widget w : widgetsList) {
            // Each widget resolves its devices from the location's device list, by room for the
            // all-sensors tag or by sensor ids otherwise.
            List<DeviceAndParameter> devicesOfWidget = getDevicesAssociatedToWidget(deviceWithParameterPayloadSet, w);
            // A null result means the widget type found no value; that widget is drawn as offline.
            WidgetValueData data = w.getType().getWidgetValueData(devicesOfWidget, w);
            Drawable background;
            Drawable icon;
            int textColor;
            String lastValue = "";
            if (data != null) {
                background = w.getType().getBackgroundResourceForWidget(data.getParameterValue(), devicesOfWidget, getContext());
                icon = w.getType().getIconDrawable(getContext(), devicesOfWidget, data.getParameterValue());
                textColor = w.getType().getTextColorResourceId(data.getParameterValue());

                if (w.getType() == WidgetType.LED_BULB) {
                    // A LED bulb widget shows a shared brightness percent when getBrightnessValue
                    // finds one, otherwise the type's normal last value.
                    String lastBrightnessValue = getBrightnessValue(devicesOfWidget);
                    lastValue = lastBrightnessValue == null ? w.getType().getLastValue(getContext(), data) : lastBrightnessValue;
                } else if (w.getType() == WidgetType.LIGHT_COLOR) {
                    // Colour-light widgets show no value text.
                    lastValue = "";
                } else {
                    lastValue = w.getType().getLastValue(getContext(), data);
                }
            } else {
                // Offline look: the type's offline icon, the offline text colour, the default
                // background and the unknown-value text.
                icon = ContextCompat.getDrawable(requireContext(), w.getType().getOfflineResourceId());
                // The text colour is stored as a resource id in both branches.
                textColor = R.color.widget_offline_text;
                background = ContextCompat.getDrawable(requireContext(), R.drawable.widget_background_default);
                lastValue = ConvertUtil.getUnknownValue(getContext());
            }

            // A widget with no matched devices is marked so that a tap offers to delete it.
            boolean isHasDevice = !devicesOfWidget.isEmpty();
            boolean checkIsExistOfflineDevice = LogicUtil.checkIsExistOfflineDevice(devicesOfWidget);

            w.setIconResource(icon);
            w.setBackgroundResource(background);
            w.setTextColorResource(textColor);
            w.setLastValue(lastValue);
            w.setHasDevices(isHasDevice);
            w.setHasOfflineDevice(checkIsExistOfflineDevice);
        }
    }

    @Nullable private String getBrightnessValue(List<DeviceAndParameter> devicesToGetParamValueFrom) {
        ArrayList<Integer> brightnesList = new ArrayList<>();
        int switchedOnLedBulbCount = 0;
        for (DeviceAndParameter dp : devicesToGetParamValueFrom) {
            if (dp.hasParameter(ParameterType.LED_BULB_LEVEL)) {
                // Brightness is collected from every device with a level parameter, whether its
                // bulb is on or off.
                IParameterValue pv =  ParametersUtilKt.findParameterByType(dp.getParameters(), ParameterType.LED_BULB_LEVEL);
                int brightness = IParameterValue.Companion.getIntColorComponentFromParams(pv);
                brightnesList.add(brightness);

                if (dp.hasParameter(ParameterType.LED_BULB_STATE)) {
                    IParameterValue pvLedBulb = ParametersUtilKt.findParameterByType(dp.getParameters(), ParameterType.LED_BULB_STATE);
                    // A state value that does not convert to true counts as off.
                    boolean switchedOnLedBulbValue = Boolean.TRUE.equals(ConvertUtil.convertStringToBoolean(pvLedBulb.getLastValue()));
                    if (switchedOnLedBulbValue) {
                        switchedOnLedBulbCount++;
                    }
                }
            }

        }

        if (brightnesList.isEmpty()) {
            return null;
        }

        // When no bulb is on there is no shared brightness to show, so the caller falls back to
        // the type's last value.
        if (switchedOnLedBulbCount == 0) {
            return null;
        }

        float differenceInPercentage = findDifferenceBetweenValuesInPercentage(brightnesList);
        // Inclusive limit: levels 200 and 210 differ by 10 over an average of 205, about 4.9%, so
        // the first level is shown; 100 and 200 give 100 over 150, about 66.7%, so null.
        if (differenceInPercentage <= 10.0F) {
            // The first collected level stands for the group, converted to percent by ConvertUtil.
            return String.format(Locale.getDefault(), "%d%%", ConvertUtil.getBrightnessLevelInPercents(brightnesList.get(0)));
        }

        return null;
    }

    /**
     * Finds the maximum difference between any two values, in percent of their average.
     */
    private float findDifferenceBetweenValuesInPercentage(ArrayList<Integer> inputArray) {
        // Compares every pair once; e.g. [100, 120, 90] gives 18.2%, 10.5% and 28.6%, so 28.6 is
        // returned. A list with fewer than two values returns 0.
        float res = 0;
        for (int i = 0; i < inputArray.size(); i++) {
            for (int j = i + 1; j < inputArray.size(); j++) {
                float firstNumber = inputArray.get(i);
                float secondNumber = inputArray.get(j);
                float diff = Math.abs(firstNumber - secondNumber);
                float avg = (firstNumber + secondNumber)/2;
                // A pair averaging zero is skipped rather than divided by zero, e.g. [0, 0]
                // returns 0.
                if (avg != 0) {
                    float percentage = diff / avg * 100;
                    if (percentage > res) {
                        res = percentage;
                    }
                }
            }
        }
        return res;
    }

    private List<DeviceAndParameter> getDevicesAssociatedToWidget(Collection<DeviceAndParameter> deviceWithParameterPayloadSet, Widget w) {
        // All-sensors widgets select devices by room and type; other widgets list their sensors by
        // id in the ref.
        if (w.isSpecialAllSensorsTag()) {
            List<String> roomsId = Widget.Companion.getRoomsIdsFromRef(w.getRef());
            return getAssociatedToWidgetDevicesByRooms(deviceWithParameterPayloadSet, roomsId, w.getType());
        } else {
            return getDevicesOfWidget(w.getBunchSensorIdsFromRef(), deviceWithParameterPayloadSet);
        }
    }

    private List<DeviceAndParameter> getAssociatedToWidgetDevicesByRooms(Collection<DeviceAndParameter> deviceWithParameterPayloadSet, List<String> roomsId, WidgetType type) {
        List<DeviceAndParameter> devices = new ArrayList<>();

        // An UNKNOWN widget type matches no devices.
        if (type.equals(WidgetType.UNKNOWN)) {
            return Collections.emptyList();
        }

        for (DeviceAndParameter d : deviceWithParameterPayloadSet) {
            // A device matches the type either by its device type id or by its parameters.
            if ((type.isCorrespondsTo(d.getDeviceTypeInternalId()) || type.isCorrespondsTo(d.getParameters()))) {
                // Devices with no room never match a room-based widget.
                if (d.getRoomId() != null && roomsId.contains(d.getRoomId())) {
                    devices.add(d);
                }
            }
        }
        return devices;
    }

    private List<DeviceAndParameter> getDevicesOfWidget(Collection<String> sensorsId, Collection<DeviceAndParameter> deviceWithParameterPayloadSet) {
        List<DeviceAndParameter> devices = new ArrayList<>();
        for (DeviceAndParameter d : deviceWithParameterPayloadSet) {
            // Result keeps the order of the location's device list, not the order of the ids.
            if (sensorsId.contains(d.getId())) {
                devices.add(d);
            }
        }

        return devices;
    }

    /**
     * Called by the adapter when a drag ends.
     */
    protected Unit tryToUpdateWidgetsOrder() {
        Log.d(TAG, "tryToUpdateWidgetsOrder: ");
        // Only a changed order is sent to the server; otherwise update() reloads to redraw the
        // grid.
        if (isOrderChanged()) {
            List<Widget> widgetList = getWidgetsWithUpdatedOrder();
            // Assumes a current location exists while widgets are on screen.
            String locationId = ApplicationModel.Companion.getInstance().getCurrentLocation().getId();
            updateWidgets(locationId, widgetList);
        } else {
            update();
        }
        return Unit.INSTANCE;
    }

    private void updateWidgets(final String locationId, final List<Widget> widgetsToUpdate) {
        // A blank location id or empty list sends nothing, and no subscriber runs.
        if (!TextUtils.isEmpty(locationId) && !CollectionUtilKt.isNullOrEmpty(widgetsToUpdate)) {
            Flowable<Boolean> flowable = Flowable.fromCallable(() -> {
                // The database is written only after the server accepts the new list; the boolean
                // reaches UpdateWidgetsSubscriber.
                boolean dtoWidgetsUpdated = new CloudRestClient(getActivity()).updateWidgetList(locationId, EntityToDtoKt.createListOfRequestWidgetDto(widgetsToUpdate));
                if (dtoWidgetsUpdated) {
                    db.widgetDao().insertOrUpdate(widgetsToUpdate);
                    return true;
                }
                return false;
            });

            getTasksManager().subscribeDetached(RxUtilKt.async(flowable), new UpdateWidgetsSubscriber(getContext()));

        }
    }

    private List<Widget> getWidgetsWithUpdatedOrder() {
        List<Widget> widgets = WidgetWrapperUtil.getOriginalWidgets(widgetsAdapter.getWidgets());
        for (int i = 0; i < widgets.size(); i++) {
            // Each widget is replaced by its clone before setOrder, so the new order is written to
            // the clones.
            Widget w = widgets.get(i).clone();
            widgets.set(i, w);
            // Order becomes the on-screen index, e.g. dragging the third widget to the top gives
            // it order 0 and the former first two orders 1 and 2.
            w.setOrder(i);
        }
        return widgets;
    }

    private boolean isOrderChanged() {
        List<Widget> widgets = WidgetWrapperUtil.getOriginalWidgets(widgetsAdapter.getWidgets());
        // Stored orders must strictly increase down the grid; gaps are fine, e.g. [0, 2, 5] is
        // unchanged, while [0, 1, 1] or [1, 0] count as changed.
        for (int i = 0; i < widgets.size() - 1; i++) {
            Widget current = widgets.get(i);
            Widget next = widgets.get(i + 1);
            if (current.getOrder() >= next.getOrder()) {
                return true;
            }
        }
        return false;
    }

    private void showWidgetDetails(final Widget widget) {
        // Both a widget with none of its devices in the location and one with no matched devices
        // get the delete offer instead of details.
        if (validateWidgetSensors(widget)) {
            if (!widget.getHasDevices()) {
                showDeleteDeprecatedWidgetDialog(widget);
            } else {
                showDetails(widget);
                logWidgetTapAnalyticsEvent(widget);
            }
        } else {
            showDeleteDeprecatedWidgetDialog(widget);
        }
    }

    private void logWidgetTapAnalyticsEvent(Widget widget) {
        // Two events per tap: one named for the widget type, and a shared one carrying the type as
        // a parameter.
        String widgetTapEventName = UserActionEventNames.getWidgetTapNameByType(widget.getType());
        logAnalyticsEvent(widgetTapEventName, null);
        Bundle params = new Bundle();
        params.putString("widget_type", AnalyticsWidgetTypesNames.getWidgetNameByType(widget.getType()));
        logAnalyticsEvent("widget_tap", params);
    }

    private void logAnalyticsEvent(String eventName, Bundle params) {
        // Events are dropped when the host activity is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(eventName, params);
        }
    }

    private void showDeleteDeprecatedWidgetDialog(final Widget widget) {
        // Remembered for onYesClicked, which receives only the message code.
        selectedWidget = widget;
        new YesCancelDialogFragment.Builder(this, this)
                .title(R.string.home_invalid_widget_title)
                .message(R.string.home_invalid_widget_message)
                .messageCode(MSG_CODE_DELETE_WIDGET_DIALOG)
                .show();
    }

    private void showDeleteWidgetOfUnknownTypeDialog(final Widget widget) {
        selectedWidget = widget;
        // Same message code as the deprecated-widget dialog, so both confirmations take the same
        // delete path.
        new YesCancelDialogFragment.Builder(this, this)
                .title(R.string.home_invalid_widget_title)
                .message(R.string.home_delete_unknown_widget_message)
                .messageCode(MSG_CODE_DELETE_WIDGET_DIALOG)
                .show();
    }

    @Override
    public void onYesClicked(String messageCode) {
        switch (messageCode) {
            case MSG_CODE_DELETE_WIDGET_DIALOG:
                // The widget leaves the screen before the server call finishes. isNotify is true,
                // so a reload follows the result.
                deleteWidgetFromScreen(selectedWidget);
                deleteWidget(selectedWidget, true);
                break;
            default:
                // Any other code is only logged.
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {}

    private void showDetails(Widget widget) {
        // Single-device types open that device's details; door bell and camera open live view;
        // UNKNOWN offers deletion; all other types open the common widget details.
        switch (widget.getType()) {
            case TEMPERATURE:
            case POWER_CONSUMPTION:
            case HUMIDITY:
            case ILLUMINANCE:
            case EUROTRONIC_THERMOSTAT:
            case THERMOSTAT_MODE: {
                showDetailsOfWidgetWithSingleDevice(widget);
                break;
            }
            case DOOR_BELL:
            case CAMERA: {
                CameraLiveViewUtil.showCameraLiveView(widget, this);
                break;
            }
            case UNKNOWN:
                showDeleteWidgetOfUnknownTypeDialog(widget);
                break;
            default:
                CommonWidgetDetailsActivity.start(getActivity(), widget.getId(), widget.getType().getWidgetTypename());
                break;
        }
    }

    private void showDetailsOfWidgetWithSingleDevice(Widget widget) {
        // Uses only the first sensor id in the widget's ref.
        String deviceId = widget.getBunchSensorIdsFromRef().get(0);
        DeviceDetailActivity.startFromWidgets(getActivity(), deviceId, widget.getId());
    }

    private boolean validateWidgetSensors(Widget widget) {

        // Assumes a current location exists.
        List<DeviceAndParameter> sensors =  ApplicationModel.Companion.getInstance().getCurrentLocation().getDeviceWithParameters();
        // Valid only when the location has devices and at least one of the widget's devices is
        // among them.
        return !CollectionUtilKt.isNullOrEmpty(sensors) && !checkAllSensorsIsEmpty(sensors, widget);
    }

    /**
     * Returns true when none of the widget's devices is found, using the same room or id rule as
     * getDevicesAssociatedToWidget.
     */
    private boolean checkAllSensorsIsEmpty(Collection<DeviceAndParameter> deviceWithParameters, Widget widget) {
        if (widget.isSpecialAllSensorsTag()) {
            List<String> roomsId = Widget.Companion.getRoomsIdsFromRef(widget.getRef());
            return checkAllSensorsByRoomIsEmpty(deviceWithParameters, roomsId,  widget.getType());
        } else {
            return checkAllSensorsIsEmpty(deviceWithParameters, widget.getBunchSensorIdsFromRef());
        }
    }

    private boolean checkAllSensorsByRoomIsEmpty(Collection<DeviceAndParameter> deviceWithParameters, List<String> roomsId, WidgetType type) {

        // An UNKNOWN type counts as having no devices.
        if (type.equals(WidgetType.UNKNOWN)) {
            return true;
        }

        for (String id: roomsId) {
            // One room with a matching device is enough.
            if (isExistDevicesByRoomAndType(deviceWithParameters, id, type)) {
                return false;
            }
        }
        return true;
    }

    private boolean checkAllSensorsIsEmpty(Collection<DeviceAndParameter> deviceWithParameterPayloadSet, List<String> sensorIds) {
        for (String id : sensorIds) {
            // One existing sensor id is enough to count as not empty.
            if (getDeviceById(deviceWithParameterPayloadSet, id) != null) {
                return false;
            }
        }
        return true;
    }

    private boolean isExistDevicesByRoomAndType(Collection<DeviceAndParameter> deviceWithParameterPayloadSet, String roomId, WidgetType type) {
        for(DeviceAndParameter d: deviceWithParameterPayloadSet){
            // Same type rule as getAssociatedToWidgetDevicesByRooms, checked for one room at a
            // time.
            if ((type.isCorrespondsTo(d.getDeviceTypeInternalId()) || type.isCorrespondsTo(d.getParameters()))
                    && d.getRoomId() != null && d.getRoomId().equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    private DeviceAndParameter getDeviceById(Collection<DeviceAndParameter> deviceWithParameterPayloadSet, String deviceId) {
        for(DeviceAndParameter d: deviceWithParameterPayloadSet){
            // Linear search; returns the first device with that id, or null.
            if(d.getId().equals(deviceId)) {
                return d;
            }
        }
        return null;
    }

    private void addNewWidget() {
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        // Assumes a current location exists.
        AddWidgetActivity.start(getActivity(), currentLocation.getId());
        String widgetCreateTapEventName = "create_widget_tap";
        logAnalyticsEvent(widgetCreateTapEventName, null);
    }

    private void deleteWidgetFromScreen(Widget widget) {
        // Removes the widget both from the adapter and from the current location's widget list, so
        // a regroup before the reload does not bring it back.
        widgetsAdapter.removeWidget(widget);
        List<Widget> widgetList = ApplicationModel.Companion.getInstance().getCurrentLocation().getWidgets();
        widgetList.remove(widget);

        hideRemoveArea();
    }

    private void hideRemoveArea() {
        // Scales the trash can back to zero; padding and visibility change only after
        // DELAY_FOR_HIDE_TRASHCAN.
        trashCan.animate().scaleX(0);
        trashCan.animate().scaleY(0);

        // The Handler binds to the looper of the calling thread, here the main thread.
        new Handler().postDelayed(() -> {
            widgetsRecyclerView.setPadding(0,0,0,0);
            trashCan.setVisibility(View.GONE);
        }, DELAY_FOR_HIDE_TRASHCAN);
    }

    /** {@inheritDoc} */
    @Override
    protected void onSetCurrentLocationByDefault() {
        super.onSetCurrentLocationByDefault();
        // A newly chosen default location starts its scene pager on the first page.
        clearPagerCurrentPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void processEmptyLocation() {
        // Scenes are hidden and the title set before the base class handles the empty location.
        scenesPartContainer.setVisibility(View.GONE);
        toolbarWrapper.setTitle(R.string.home_slidingmenu_home_title);

        super.processEmptyLocation();
    }

    /** {@inheritDoc} */
    @Override
    protected int getUserDefinedPartToShow(LocationAndDeviceAndParameter location) {
        // Display add widget container when location not contains user defined widgets.
        if (CollectionUtilKt.isNullOrEmpty(location.getWidgets())) {
            return ADD_WIDGET_PART;
        } else {
            return super.getUserDefinedPartToShow(location);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onSetActiveLocation(LocationAndDeviceAndParameter location, int partToShowIndex,
                                       boolean isUpdateAfterSwipe) {
        // The base class runs first; the title then follows the active location.
        super.onSetActiveLocation(location, partToShowIndex, isUpdateAfterSwipe);
        toolbarWrapper.setTitle(location.getName());

        PartToShow partToShow = PartToShow.getByIndex(partToShowIndex);
        // Both toolbar buttons are hidden for an unknown part and for the gateway and sensor
        // prompts; all other parts show the grouping button.
        if (partToShow == null
                || partToShow.equals(PartToShow.GATEWAY) || partToShow.equals(PartToShow.SENSOR)) {
            ((HomeActivity) getActivity()).toggleActionBarButtonVisible(false);
            ((HomeActivity) getActivity()).toggleActionBarSecondButtonVisible(false);
        } else {
            ((HomeActivity) getActivity()).toggleActionBarSecondButtonVisible(true);
        }

        // An unknown part still shows scenes, since only gateway and sensor parts hide them.
        if (partToShow != null && (partToShow.equals(PartToShow.GATEWAY) || partToShow.equals(PartToShow.SENSOR))) {
            scenesPartContainer.setVisibility(View.GONE);
        } else {
            setScenes(location.getScenes(), isUpdateAfterSwipe);
        }

        // Clear adapters
        if (partToShowIndex == ADD_WIDGET_PART) {
            widgetsAdapter.clear();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onShowUserDefinedParts(LocationAndDeviceAndParameter location, boolean isUpdateAfterSwipe) {
        // The base class decides when this runs; the grid is filled from the location's widgets.
        setWidgets(location.getWidgets());
    }

    /** {@inheritDoc} */
    @Override
    protected void onSetActionBarPlusIconVisibility(int partToShowIndex) {
        super.onSetActionBarPlusIconVisibility(partToShowIndex);

        // Make plus icon visible while adding widget
        if (partToShowIndex == ADD_WIDGET_PART) {
            // The plus icon is forced on for the empty-widgets part after the base class has set
            // it.
            toolbarWrapper.setRightIconVisibility(true);
        }
    }

    private void clearPagerCurrentPosition() {
        // Resets to the first page, and moves the pager there if its views are bound.
        currentScenePagerPosition = 0;
        if (scenePager != null) {
            scenePager.setCurrentItem(currentScenePagerPosition);
        }
    }

    private void setScenes(Collection<Scene> allScenes, boolean isUpdateAfterSwipe) {
        // The panel is shown first; the two branches below pick between the empty text and the
        // pager.
        scenesPartContainer.setVisibility(View.VISIBLE);

        List<Scene> filteredScenes = filterNonGlobalScenes(allScenes);
        // Global scenes and scenes with no global flag are filtered out; with none left, the empty
        // text replaces the pager.
        if (CollectionUtilKt.isNullOrEmpty(filteredScenes)) {
            scenesPartContainer.setBackgroundColor(getResources().getColor(R.color.white));
            sceneEmptyView.setVisibility(View.VISIBLE);
            sceneContainer.setVisibility(View.GONE);
            this.scenes = filteredScenes;
            return;
        } else {
            SLog.d(TAG, "Scenes not empty");
        }

        // Rebuilds when the scenes changed and no toggle is in flight, after a swipe refresh, or
        // when the pager has no adapter yet.
        if (!isSceneEditing && checkScenesChanged(filteredScenes) || isUpdateAfterSwipe || scenePager.getAdapter() == null) {

            // The first build after a restore keeps a saved page of 0 or more; any later rebuild,
            // or an unknown page, starts again at 0.
            if (scenePager.getAdapter() != null || currentScenePagerPosition < 0) {
                clearPagerCurrentPosition();
            }

            scenesPartContainer.setBackgroundColor(getResources().getColor(R.color.scenes_panel_background));
            sceneEmptyView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the container in layout while the measuring adapter
            // works out how many scenes fit on a page.
            sceneContainer.setVisibility(View.INVISIBLE);

            RowLayout.OnMeasuredItemsCountInPageListener measuredListener = new RowLayout.OnMeasuredItemsCountInPageListener() {
                // Set in onMeasured and read by the measuring adapter through isMeasured.
                private boolean measured;

                @Override
                public boolean isMeasured() {
                    return measured;
                }

                @Override
                public void onMeasured(int itemsCountInPage, int itemsContainerWidth) {
                    measured = true;
                    // The measured items per page and width are passed on to build the real
                    // adapter.
                    wrapSetPagerAdapterByHandler(filteredScenes, itemsCountInPage, itemsContainerWidth);
                }

                private void wrapSetPagerAdapterByHandler(final List<Scene> scenes,
                                                          final int itemsCountInPage, final int itemsContainerWidth) {
                    // Posting runs the adapter swap after the current callback returns, not from
                    // inside the measuring adapter.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Replaces the measuring adapter with the paging one built from
                                // the measured values.
                                SceneViewPagerAdapter scenesAdapter = createSceneAdapter(scenes, itemsCountInPage, itemsContainerWidth);
                                scenePager.setAdapter(scenesAdapter);
                                // The page listener is attached to each new adapter so navigation
                                // arrows track the visible page.
                                scenePager.setOnPageChangeListener(pageChangeListener);
                                updateScenesNavigationButtonsVisibility();

                                restorePagerPosition();

                                sceneContainer.setVisibility(View.VISIBLE);
                            } catch (Exception exc) {
                                // On failure the container stays INVISIBLE.
                                SLog.e(TAG, "Error while updating measured scenes adapter", exc);
                            }
                        }

                        private void restorePagerPosition() {
                            // The position is restored only when it lies within the pager's
                            // page count. Otherwise the pager stays on the page it already
                            // shows.
                            if (currentScenePagerPosition >= 0 && currentScenePagerPosition < scenePager.getAdapter().getCount()) {
                                scenePager.setCurrentItem(currentScenePagerPosition);
                            }
                        }
                    });
                }
            };

            // First pass: this adapter only measures and then triggers the listener above.
            MeasureSceneViewPagerAdapter adapter = new MeasureSceneViewPagerAdapter(getActivity(), filteredScenes);
            adapter.setCountInPageListener(measuredListener);

            scenePager.setAdapter(adapter);
        }
        // Stored in both branches so the next call compares against what was last given.
        this.scenes = filteredScenes;
    }

    ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int pageNumber) {
                    // Single source for the current page, used by the arrows and saved state.
                    currentScenePagerPosition = pageNumber;
                    updateScenesNavigationButtonsVisibility();

                    SLog.d(TAG, "currentScenePagerPosition " + currentScenePagerPosition);
                }

                @Override
                public void onPageScrolled(int pageNumber, float arg1, int arg2) {}

                @Override
                public void onPageScrollStateChanged(int arg0) {}
            };

    /**
     * Show or hide left and right scenes navigation views ans appropriate depend on current active
     * scene pager page.
     */
    private void updateScenesNavigationButtonsVisibility() {
        if (scenePager.getAdapter() == null) {
            return;
        }

        int adapterCount = scenePager.getAdapter().getCount();
        // Left arrow is hidden on page 0, e.g. with 3 pages: page 0 shows only right, page 1 both,
        // page 2 only left.
        sceneNavigationLeftContainer.setVisibility(currentScenePagerPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        // --adapterCount turns the count into the last index before the comparison.
        sceneNavigationRightContainer.setVisibility(currentScenePagerPosition < --adapterCount ? View.VISIBLE : View.INVISIBLE);
    }

    private List<Scene> filterNonGlobalScenes(Collection<Scene> scenes) {
        List<Scene> localScenes = new ArrayList<>();
        if (scenes != null) {
            for (Scene scene : scenes) {
                // A null global flag is dropped as well as true.
                if (scene.getGlobal() != null && !scene.getGlobal()) {
                    localScenes.add(scene);
                }
            }
        }
        return localScenes;
    }

    private boolean checkScenesChanged(List<Scene> filteredScenes) {
        // A null list or a different size counts as changed.
        if (filteredScenes == null || scenes == null || scenes.size() != filteredScenes.size()) {
            return true;
        }

        // Compared by index, so a new order of the same scenes also counts as changed; per scene
        // it checks id, name, icon id and enabled state.
        for (int index = 0; index < scenes.size(); index++){
            Scene oldScene = scenes.get(index);
            Scene newScene = filteredScenes.get(index);
            if (!oldScene.getId().equals(newScene.getId())) {
                return true;
            }

            if (!oldScene.getName().equals(newScene.getName())) {
                return true;
            }

            if (oldScene.getIconId() != newScene.getIconId()) {
                return true;
            }

            if (oldScene.getEnabled() != newScene.getEnabled()) {
                return true;
            }
        }

        return false;
    }

    private SceneViewPagerAdapter createSceneAdapter(final List<Scene> scenes, int itemsCountInPage,
                                                     int itemsContainerWidth) {
        // Stays null if construction fails; the caller then sets a null adapter.
        SceneViewPagerAdapter scenesAdapter = null;
        try {
            scenesAdapter = new SceneViewPagerAdapter(getActivity(), scenes, itemsCountInPage,
                    itemsContainerWidth);

            scenesAdapter.setOnItemClickListener((position, view) -> {
                String changeActiveSceneEvent = "change_active_scene";
                logAnalyticsEvent(changeActiveSceneEvent, null);
                Scene scene = scenes.get(position);

                // Set before the request so a reload in the meantime does not rebuild the pager
                // under the tap.
                isSceneEditing = true;
                // Requests the opposite of the shown state; on failure the tapped view is
                // deselected.
                enableScene(scene.getId(), !scene.getEnabled(), () -> {
                    if (view != null) {
                        view.setSelected(false);
                    }
                });
                showProgress(true);
                // Still the state before the tap, as the request is async: a scene being turned on
                // is selected at once.
                if(!scene.getEnabled()){
                    view.setSelected(true);
                }
            });
        } catch (Exception e) {
            SLog.e(TAG, "Error while creating scenes adapter", e);
        }
        return scenesAdapter;
    }

    /**
     * Update received widgets
     *
     * @param widgets Received widgets
     */
    private void setWidgets(Collection<Widget> widgets) {
        // A null collection is treated as empty.
        if (widgets == null) {
            widgetsList = new ArrayList<>();
        } else {
            widgetsList = new ArrayList<>(widgets);
        }
        // Copied before the adapter is touched, so a rejected reorder can go back to this list.
        widgetsBeforeEditing = new ArrayList<>(widgetsList);

        if(widgetsList.isEmpty()) {
            widgetsAdapter.clear();
        } else {
            // Wrapping adds section headers for currentGroupType and needs the current location.
            widgetsAdapter.setWidgets(WidgetWrapperUtil.getWrappedWidgets(getContext(), widgetsList, ApplicationModel.Companion.getInstance().getCurrentLocation(), currentGroupType));
        }
    }

    /**
     * Delete widget on the server and in the database
     *
     * @param widget widget to delete
     * @param isNotify whether to update the screen afterwards
     */
    private void deleteWidget(final Widget widget, final boolean isNotify) {
        new AsyncTaskWrapper<Boolean>() {
            @Override
            protected void beforeExecute() {
                super.beforeExecute();
                showProgress(true);
            }

            @Override
            protected Boolean operation() throws Exception {
                String widgetId = widget.getId();
                // Server first; the database row goes only after the server confirms.
                boolean successStatus = new CloudRestClient(getActivity()).deleteWidget(widgetId);
                boolean success = false;
                if(successStatus) {
                    // A zero row count from the database also counts as failure.
                    success = db.widgetDao().delete(widgetId) != 0;
                }
                return success;
            }

            @Override
            protected void handleResult(Boolean isDeleted) {
                showProgress(false);

                // Removal from the screen runs again here, after deletion is confirmed.
                if (isDeleted) {
                    deleteWidgetFromScreen(widget);
                    checkWidgetGridForEmpty();
                }
                // With isNotify set, an attached screen reloads on success, failure and exception
                // alike, putting back the stored state.
                reloadIfNotify();
            }

            private void reloadIfNotify() {
                if(isNotify && isAdded()) {
                    // The live load of this location would otherwise keep the reload from starting.
                    getTasksManager().cancel(LOAD_MODEL_TAG);
                    update();
                }
            }

            private void checkWidgetGridForEmpty() {
                if(widgetsAdapter.isEmpty()) {
                    // The last widget gone switches the screen to the add-widget part.
                    showInnerPart(ADD_WIDGET_PART);
                }
            }

            @Override protected void handleException(Exception exc, Activity target) {
                super.handleException(exc, target);
                showProgress(false);
                reloadIfNotify();
            }
        }.execute(getActivity());
    }

    /** {@inheritDoc} */
    @Override
    public View.OnClickListener getAddButtonOnClickListener() {
        // The toolbar plus button starts the same flow as the add-widget prompt.
        return (v) -> addNewWidget();
    }

    /** {@inheritDoc} */
    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void adaptToolbar(ToolbarWrapper toolbarWrapper) {
        // Both right-side icons start hidden; onSetActiveLocation and
        // onSetActionBarPlusIconVisibility turn them on.
        toolbarWrapper.setRightSideSecondIconVisibility(false);
        toolbarWrapper.setRightIconVisibility(false);
        toolbarWrapper.setRightSideSecondIconResource(R.drawable.sort_icon);
        // Kept as the anchor for the grouping popup.
        menuIcon = toolbarWrapper.getRightSideSecondIcon();
        toolbarWrapper.setRightSideSecondIconOnClickListener(v -> {
            // The popup is built in initPopupMenu.
            popupWindow.show();
        });
    }

    private void initPopupMenu() {
        // The adapter starts with currentGroupType marked and lists every GroupType value.
        groupingTypeAdapter = new PopupMenuAdapter<>(getActivity(), currentGroupType);
        groupingTypeAdapter.addAll(WidgetWrapperUtil.GroupType.values());
        groupingTypeAdapter.setOnMenuItemClickListener(this::onGroupingMenuItemClick);

        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(groupingTypeAdapter);
        popupWindow.setAnchorView(menuIcon);
        popupWindow.setContentWidth(UiUtil.getDimenInPx(getActivity(), R.dimen.popup_menu_item_width));
        // Shifts the popup left by its width minus the icon size so its right edge lines up with
        // the icon, e.g. 200 px width and a 48 px icon give an offset of -152.
        popupWindow.setHorizontalOffset(
                -1 * (UiUtil.getDimenInPx(getActivity(), R.dimen.popup_menu_item_width) -
                   UiUtil.getDimenInPx(getActivity(), R.dimen.action_bar_right_side_icon_size))
                );
    }

    private void onGroupingMenuItemClick(WidgetWrapperUtil.GroupType groupType) {
        currentGroupType = groupType;
        // The choice takes effect at once, from the top of the grid.
        popupWindow.dismiss();
        widgetsRecyclerView.scrollToPosition(0);
        // Regroups the widgets already in the adapter without reloading them.
        refreshWidgetsList();
    }

    private void enableScene(String sceneId, final boolean enable, @Nullable OnFailureAction failureAction) {
        Flowable<List<Scene>> flowable = Flowable.fromCallable(() -> {
            // The server result is not checked; a thrown error goes to the subscriber's error
            // handling and skips the database writes.
            new CloudRestClient(getActivity()).enableScene(sceneId, enable);
            // Reads one snapshot of the scene; with no emission the null default is used, leaving
            // an empty result.
            Scene scene = CollectionUtilKt.getFirstOrNull(db.sceneDao().get(sceneId).blockingFirst(null));
            List<Scene> result = new ArrayList<>();
            if (scene != null) {
                scene.setEnabled(enable);
                db.sceneDao().update(scene);
                result = db.sceneDao().getByLocationSortByOrder(scene.getLocationId()).blockingFirst();
                // Turning a scene on turns off every other non-global scene of the location, so
                // only one local scene stays enabled.
                if (enable) {
                    for (Scene nextScene : result) {
                        if (Boolean.FALSE.equals(nextScene.getGlobal()) && !nextScene.getId().equals(scene.getId())) {
                            nextScene.setEnabled(false);
                        }
                    }

                    // The adjusted list is written back in one call.
                    db.sceneDao().insertOrUpdate(result);
                }
            }

            // The location's full scene list sorted by order, global scenes included.
            return result;
        });

        // Progress is tied to the activity when it can own one.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(flowable),
                new EnableSceneSubscriber(
                        getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(getActivity()),
                        sceneId,
                        failureAction));
    }

    /**
     * Runs when a scene toggle fails.
     */
    public interface OnFailureAction {
        void onFailure();
    }

    /** {@inheritDoc} */
    @Override
    public void refreshFromData(LocationAndDeviceAndParameter data) {}

    private class LoadUserDataSubscriber extends AppSubscriber<Optional<User>> {

        public LoadUserDataSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<User> user) {
            super.onNext(user);
            // Each user emission updates the welcome texts.
            setUsernameForStartWizardParts(user);
        }
    }

    private class LoadModelSubscriber extends AppSubscriber<HomeFragmentModel> {
        LoadModelSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(HomeFragmentModel model) {
            super.onNext(model);
            // Each throttled model emission runs the full display update.
            onModelLoaded(model);
        }
    }

    private class UpdateWidgetsSubscriber extends AppSubscriber<Boolean> {
        public UpdateWidgetsSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);

            // Only a rejected reorder with no widget picked for deletion restores the snapshot and
            // warns.
            if (!result && selectedWidget == null) {
                widgetsAdapter.setWidgets(WidgetWrapperUtil.getWrappedWidgets(getContext(), widgetsBeforeEditing, ApplicationModel.Companion.getInstance().getCurrentLocation(), currentGroupType));
                UiUtil.showWarningDialog(getActivity(), R.string.home_widgets_not_updated);
            }
            // A reload follows every result.
            update();
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            // Restores the pre-drag grid on error under the same condition as a rejected result,
            // then reloads.
            if (selectedWidget == null) {
                widgetsAdapter.setWidgets(WidgetWrapperUtil.getWrappedWidgets(getContext(), widgetsBeforeEditing, ApplicationModel.Companion.getInstance().getCurrentLocation(), currentGroupType));
            }
            update();
            return false;
        }
    }

    private class EnableSceneSubscriber extends AppSubscriber<List<Scene>> {
        /**
         * Id of the toggled scene, used to find its page after the rebuild.
         */
        private String sceneId;
        private OnFailureAction failureAction;

        EnableSceneSubscriber(Context context, ProgressBarOwner progressBarOwner, String sceneId, @Nullable OnFailureAction failureAction) {
            // The third argument is true here, while the other subscribers pass false.
            super(context, progressBarOwner, true);
            this.sceneId = sceneId;
            this.failureAction = failureAction;
        }

        @Override public void onNext(List<Scene> scenesList) {
            super.onNext(scenesList);

            // The toggle has finished, so setScenes may rebuild for changes again.
            isSceneEditing = false;
            SceneViewPagerAdapter adapter = (SceneViewPagerAdapter) scenePager.getAdapter();
            if (adapter != null) {
                List<Scene> filteredScenes = filterNonGlobalScenes(scenesList);
                scenes = filteredScenes;
                // The new adapter reuses the current one's measured page size and width, so no new
                // measuring pass is needed.
                scenePager.setAdapter(createSceneAdapter(filteredScenes, adapter.getItemsCountInPage(), adapter.getItemsContainerWidth()));
                int currentSceneIndex = 0;
                for (Scene nextScene : filteredScenes) {
                    if (nextScene.getId().equals(sceneId)) {
                        currentSceneIndex = filteredScenes.indexOf(nextScene);
                        break;
                    }
                }

                // Page holding the toggled scene, e.g. index 4 with 3 scenes per page is page 1;
                // if not found, index 0 gives page 0.
                int scenePagerPage = currentSceneIndex / adapter.getItemsCountInPage();
                scenePager.setCurrentItem(scenePagerPage, false);

                //scenes list should be replaced in current location as well
                LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
                if (currentLocation != null) {
                    // The full list, global scenes included, goes into the current location.
                    CollectionUtilKt.replaceAll(currentLocation.getScenes(), scenesList);
                }
            } else {
                // Without an adapter there is nothing to rebuild, so the screen reloads.
                update();
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            // Clears the flag, reloads and runs the failure action before the base class handles
            // the error.
            isSceneEditing = false;
            update();
            if (failureAction != null) {
                failureAction.onFailure();
            }
            return super.handleExpectedError(t);
        }
    }
}
