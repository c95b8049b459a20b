package com.garleno.cloud.activity.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ActionBarProvider;
import com.garleno.cloud.activity.IHasNotificationsCount;
import com.garleno.cloud.activity.NotificationDetailActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.location.LocationDetailsActivity;
import com.garleno.cloud.adapter.fragment.NotificationsTabAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.util.smi.LocationDeletionAware;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.fragment.UpdatableFragment;
import com.garleno.cloud.fragment.mainmenu.AboutFragment;
import com.garleno.cloud.fragment.mainmenu.AccountFragment;
import com.garleno.cloud.fragment.mainmenu.DevicesFragment;
import com.garleno.cloud.fragment.mainmenu.HomeFragment;
import com.garleno.cloud.fragment.mainmenu.NotificationsFragment;
import com.garleno.cloud.fragment.mainmenu.RulesFragment;
import com.garleno.cloud.fragment.mainmenu.ScenesFragment;
import com.garleno.cloud.fragment.mainmenu.SettingsFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.model.LocationIdToUnreadNotificationCount;
import com.garleno.cloud.network.syncup.SyncUpManager;
import com.garleno.cloud.network.syncup.SyncUpStatus;
import com.garleno.cloud.network.syncup.SyncUpSuccess;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.smi.LocationAndDeviceChangeAware;
import com.garleno.cloud.util.smi.LocationChangeAware;
import com.garleno.cloud.util.smi.LocationsProvider;
import com.garleno.cloud.widget.AllowChildInterceptTouchEventDrawerLayout;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.widget.drawer.AppDrawer;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.cloud.wizard.location.LocationWizardActivity;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity is used as container for fragments from main menu in nav drawer. Nav drawer binds with activity, not with fragments.
 */
public class HomeActivity extends BaseActivity
        implements ProgressBarOwner, ActionBarProvider, LocationsProvider, IHasNotificationsCount, EasyPermissions.PermissionCallbacks {

    private final static String TAG = "HomeActivity";
    private final static String TAG_FOR_PUSH_BUG = "PushNotificationIntentService";

    private final int NOTIFICATIONS_PERMISSION_REQUEST_CODE = 111;

    @BindView(R.id.progress_view)
    protected FrameLayout progressView;

    //from UI
    @BindView(R.id.menu)
    protected AppDrawer appDrawer;

    @BindView(R.id.drawer_layout)
    protected AllowChildInterceptTouchEventDrawerLayout drawerLayout;

    @BindView(R.id.home_fragment_container)
    protected View fragmentContainer;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.focus_request_layout)
    protected LinearLayout focusRequestLayout;

    private ToolbarWrapper toolbarWrapper;

    private SparseArray<Fragment> fragments;

    private ActionBarDrawerToggle drawerToggle;

    private boolean initiallyOpenNotificationsAll;

    private boolean changeFragmentRequested = false;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @Override
    public int getLayoutResId() {
        return R.layout.home_activity;
    }

    @Override
    public String getScreenName() {
        String screenName = "unknown_screen";
        if (appDrawer != null) {
            MainMenuItem option = appDrawer.getCurrentMenuOption();

            if (option.equals(MainMenuItem.ABOUT)) {
                screenName = "about_screen";
            } else if (option.equals(MainMenuItem.DEVICES)) {
                screenName = "devices_screen";
            } else if (option.equals(MainMenuItem.HOME)) {
                screenName = "home_screen";
            } else if (option.equals(MainMenuItem.NOTIFICATIONS)) {
                screenName = "notifications_screen";
            } else if (option.equals(MainMenuItem.PROFILE)) {
                screenName = "profile_screen";
            } else if (option.equals(MainMenuItem.RULES)) {
                screenName = "rules_screen";
            } else if (option.equals(MainMenuItem.SCENES)) {
                screenName = "scenes_screen";
            } else if (option.equals(MainMenuItem.SETTINGS)) {
                screenName = "settings_screen";
            }
        }
        return screenName;
    }

    //region Constructor analog

    @Override
    protected void onStart() {
        super.onStart();

        changeFragmentRequested = false;
        drawerLayout.closeDrawer(GravityCompat.START, false);

        boolean changeRequested = getIntent().getBooleanExtra("home", false);
        getIntent().removeExtra("home");
        if (changeRequested) {
            appDrawer.setCurrentMenuOption(MainMenuItem.HOME);
        }

        changeFragment(appDrawer.getCurrentMenuOption());

        if (!SharedPreferencesWrapper.getIsFirstSyncUpExecuted() || (SharedPreferencesWrapper.getLastDbVersion() != 0 && SharedPreferencesWrapper.getLastDbVersion() != UserDatabase.DATABASE_VERSION)) {
            getTasksManager().subscribe(
                    RxUtilKt.async(SyncUpManager.INSTANCE.getGroupsStatusSubjects().get("main group")
                            .takeUntil((Predicate<SyncUpStatus>) syncUpStatus -> syncUpStatus instanceof SyncUpSuccess)),
                    new MainSyncUpStatusChangedSubscriber(this), "main sync up status");
        } else {
            loadLocations();
        }
    }

    private void setLocations(List<Pair<LocationAndDeviceAndParameter, Long>> locationsAndUnreadNotifCount) {
        if (appDrawer != null) {

            List<Pair<LocationAndDeviceAndParameter, Long>> filteredAndSorted = Stream.of(locationsAndUnreadNotifCount)
                    .filter(p -> p.first.getName() != null)
                    .sortBy(p -> p.first.getName().toLowerCase())
                    .toList();

            appDrawer.setLocationsWithNotifCount(filteredAndSorted);
        }
    }

    private void loadLocations() {
        getTasksManager().subscribe(RxUtilKt.async(db.locationDao().getAllWithDevicesAndParameters().throttleLatest(2000, TimeUnit.MILLISECONDS)),
                new LocationsSubscriber(this), "locations", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private void loadUnreadNotificationsCountTask(List<LocationAndDeviceAndParameter> locationDetails) {

        //pair location object with count by it's id
        getTasksManager().subscribe(RxUtilKt.async(db.notificationDao().getUnreadCountByLocationsIds(Stream.of(locationDetails).map(Location::getId).toList())
                        .map(cs -> Stream.of(cs).collect(Collectors.toMap(LocationIdToUnreadNotificationCount::getId, LocationIdToUnreadNotificationCount::getCount)))
                        .map(idToCount -> Stream.of(locationDetails).map(l -> Pair.create(l, CollectionUtilKt.getOrDefault(idToCount, l.getId(), 0L))).toList()).throttleLatest(2000, TimeUnit.MILLISECONDS)),
                new UnreadNotificationsCountSubscriber(this), "notifications count", RxJavaTasksManager.OnNewAction.REPLACE, String.valueOf(locationDetails.hashCode()));
    }

    private void onLocationsLoaded(List<LocationAndDeviceAndParameter> locations) {
        ApplicationModel.Companion.getInstance().setLocationLoaded(true);

        if (locations == null || locations.isEmpty()) {
            ApplicationModel.Companion.getInstance().setCurrentLocation(null);

            setEmptyLocation();
        } else {
            SLog.d(TAG, "Locations loaded, size = " + locations.size());

            //TODO how often it doesn't changed, should we load that every time?
            SLog.d(TAG, "Loading unread notifications count");
            List<LocationAndDeviceAndParameter> locationsSorted = CollectionUtilKt.sortLocationsByName(locations);
            loadUnreadNotificationsCountTask(locationsSorted);
        }
    }

    private void maybeSetInitialLocation() {
        if (appDrawer == null) {
            return;
        }

        LocationAndDeviceAndParameter location = ApplicationModel.Companion.getInstance().getCurrentLocation();

        if (location != null) {
            location = tryFindCurrentLocationInDrawer(location);
        } else {
            String lastSelectedUnitUuId = SharedPreferencesWrapper.getLastSelectedLocationId();
            location = Stream.of(getLocations()).filter(l -> l.getId().equals(lastSelectedUnitUuId)).findFirst().orElse(null);
        }

        boolean locationChanged = location == null ||
                !location.equals(appDrawer.getSelectedLocation());
        if (location == null) {
            if (!CollectionUtilKt.isNullOrEmpty(appDrawer.getLocations())) {
                location = appDrawer.getLocations().get(0);
            } else {
                locationChanged = false;
            }
        }

        if (location != null) {
            selectLocation(location, locationChanged);
        } else {
            //TODO review this case when location is null... may be bad code in this case
            //there is no location to select in drawer (most probably because it's empty),
            //so fragments must be updated with null location
            setEmptyLocation();
        }
    }

    private void setEmptyLocation() {
        showProgress(false);
        updateFragments(null, false, true);

        if (appDrawer != null) {
            appDrawer.setSelectedLocation((String) null);
        }
    }

    private void selectLocation(LocationAndDeviceAndParameter location, boolean locationChanged) {
        appDrawer.setSelectedLocation(location);
        onLocationSelected(location, false, locationChanged);
    }

    private LocationAndDeviceAndParameter tryFindCurrentLocationInDrawer(LocationAndDeviceAndParameter location) {
        //if that unit exists in list, then set it from list for nav drawer
        int foundIndex = Stream.of(appDrawer.getLocations()).map(Location::getId).toList().indexOf(location.getId());
        if (foundIndex != -1) {
            return appDrawer.getLocations().get(foundIndex);
        }
        return null;
    }

    private void onLocationSelected(LocationAndDeviceAndParameter location, boolean locationSelectedInNavDrawer, boolean locationChanged) {

        ApplicationModel.Companion.getInstance().setCurrentLocationWithSavingLists(location);

        if (locationSelectedInNavDrawer) {
            //hide drawer
            drawerLayout.closeDrawer(Gravity.LEFT);
        }

        if (!appDrawer.getCurrentMenuOption().equals(MainMenuItem.HOME) && locationSelectedInNavDrawer) {
            appDrawer.setCurrentMenuOption(MainMenuItem.HOME);

            changeFragmentRequested = true;
        } else {
            updateFragments(location, locationSelectedInNavDrawer, locationChanged);
        }

        updateToolbarNotificationBadge();
        SharedPreferencesWrapper.setLastSelectedLocationId(location.getId());

        listenLocationDeletion(location.getId());
    }

    private void listenLocationDeletion(String locationId) {
        getTasksManager().subscribe(RxUtilKt.async(db.locationDao().checkLocationExists(locationId).map(ConvertUtil::convertIntToBoolean)),
                new LocationDeletionSubscriber(this, locationId), "locationDeletion", RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    private void initNavigationMenu() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            /**
             * Called when a drawer has settled in a completely closed state.
             */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (appDrawer != null) {
                    appDrawer.onDrawerClosed();

                    if (changeFragmentRequested) {
                        changeFragmentRequested = false;
                        logScreenChange();
                        changeFragment(appDrawer.getCurrentMenuOption());
                    }
                }
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                UiUtil.hideKeyboard(HomeActivity.this);
                focusRequestLayout.requestFocus();
            }
        };

        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.setInterceptTouchEventChildId(R.id.main_menu_locations_list);

        appDrawer.setOnMenuOptionSelect((option, requestFragmentChange) -> {
            changeFragmentRequested = requestFragmentChange;
            drawerLayout.closeDrawer(GravityCompat.START);
        });

        appDrawer.setOnNotificationOptionSelect((option, fragmentChangeRequested) -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            logScreenChange();
            onNotificationCountClick(option, fragmentChangeRequested);
        });

        appDrawer.setOnLocationOptionSelect((option, selected) -> {
            if (option.equals(MainMenuItem.EDIT_LOCATION)) {
                LocationDetailsActivity.start(HomeActivity.this);
            } else if (option.equals(MainMenuItem.ADD_LOCATION)) {
                LocationWizardActivity.start(HomeActivity.this);
            }
        });

        appDrawer.setOnLocationSelect((locationWrapper, locationSelected) -> {
            onLocationSelected(locationWrapper, true, locationSelected);
        });

        //TODO set location add button listener if null adapter
        appDrawer.setOnLocationNameClickListener(view -> {
            selectHomeMenuItem();
        });

        appDrawer.setOnNoLocationsHintClickListener(view -> {
            selectHomeMenuItem();
        });
    }

    private void selectHomeMenuItem() {
        if (!appDrawer.getCurrentMenuOption().equals(MainMenuItem.HOME)) {
            appDrawer.setCurrentMenuOption(MainMenuItem.HOME);

            changeFragmentRequested = true;
        }
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    private void onNotificationCountClick(MainMenuItem mainMenuItem, boolean fragmentChangeRequested) {
        final int menuItemId = mainMenuItem.ordinal();

        //check fragment exists
        Fragment fragment = fragments.get(menuItemId);
        if (fragment == null) {
            NotificationsFragment notificationsFragment = new NotificationsFragment();
            notificationsFragment.setInitialGroupType(NotificationsTabAdapter.GroupType.UNREAD);

            fragments.put(menuItemId, notificationsFragment);

            changeFragment(mainMenuItem, notificationsFragment);
        } else if (fragmentChangeRequested) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) fragment;
            notificationsFragment.setInitialGroupType(NotificationsTabAdapter.GroupType.UNREAD);

            changeFragment(mainMenuItem, fragment);
        } else {
            NotificationsFragment notificationsFragment = (NotificationsFragment) fragment;
            notificationsFragment.setTab(NotificationsTabAdapter.GroupType.UNREAD);
        }

        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (appDrawer == null || appDrawer.getCurrentMenuOption().equals(MainMenuItem.HOME)) {
                setResult(RESULT_OK);
                super.onBackPressed();
            } else {
                appDrawer.resetDrawerSelectedPosition();

                changeFragment(appDrawer.getCurrentMenuOption());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        requestPermissions();

        fragments = new SparseArray<>();

        if (savedInstanceState != null) {
            getIntent().removeExtra("notification");
        }
        checkIfNeedStartAnotherActivity();

        initToolbar();

        initNavigationMenu();

        setListeners();
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
                return;
            } else {
                String appName = getString(R.string.app_name);
                EasyPermissions.requestPermissions(this, getString(R.string.home_request_notifications_rationale, appName), NOTIFICATIONS_PERMISSION_REQUEST_CODE, Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    //endregion

    private void checkIfNeedStartAnotherActivity() {
        boolean openWelcomeScreen = getIntent().getBooleanExtra("welcomeStart", false);
        boolean wasWelcomeScreenShown = SharedPreferencesWrapper.getIsWelcomeScreenWasShown();

        if (openWelcomeScreen && !wasWelcomeScreenShown) {
            SharedPreferencesWrapper.setIsWelcomeScreenWasShown(true);

            WelcomeActivity.start(HomeActivity.this);
        }

        String notificationId = getIntent().getStringExtra("notification");
        getIntent().removeExtra("notification");
        if (notificationId != null && !notificationId.trim().isEmpty()) {
            NotificationDetailActivity.start(HomeActivity.this, notificationId);
        }

        boolean openNotificationsAll = getIntent().getBooleanExtra("notifications", false);
        this.initiallyOpenNotificationsAll = openNotificationsAll;
        if (openNotificationsAll) {
            if (appDrawer != null) {
                appDrawer.setCurrentMenuOption(MainMenuItem.NOTIFICATIONS);
            }
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        //left side menu, right side controls
        toolbarWrapper = new ToolbarWrapper(this, R.string.home_slidingmenu_home_title);
        toolbarWrapper.setRightIconVisibility(true);
        toolbarWrapper.setLeftIconVisibility(true);
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_hamburger);
        toolbarWrapper.setLeftSideIconOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    private void setListeners() {
        toolbarWrapper.setRightSideIconOnClickListener(view -> {
        });
    }

    public void changeFragment(MainMenuItem menuItem) {
        Fragment selectedFragment = getFragment(menuItem);
        changeFragment(menuItem, selectedFragment);
    }

    public void changeFragment(MainMenuItem menuItem, Fragment selectedFragment) {
        int toolbarTitleStringResourceId = menuItem.getToolbarTitleStringId();
        if (selectedFragment != null) {
            toolbarWrapper.setTitle(toolbarTitleStringResourceId);

            //analyse interfaces
            boolean isFragmentWithAddButton = selectedFragment instanceof MainMenuFragmentWithAddButton;
            boolean isFragmentWithTextButton = selectedFragment instanceof MainMenuFragmentWithTextButton;
            if (isFragmentWithAddButton || isFragmentWithTextButton) {
                if (isFragmentWithAddButton) {
                    toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus);
                    initListenersForFragmentWithAddButton((MainMenuFragmentWithAddButton) selectedFragment);
                }

                if (isFragmentWithTextButton) {
                    initListenersForFragmentWithTextButton((MainMenuFragmentWithTextButton) selectedFragment);
                }
            } else {
                toolbarWrapper.setRightIconVisibility(false);
                toolbarWrapper.setRightTextVisibility(false);
            }

            if (selectedFragment instanceof MainMenuFragmentWithSecondRightSideIcon) {
                MainMenuFragmentWithSecondRightSideIcon menuFragment = (MainMenuFragmentWithSecondRightSideIcon) selectedFragment;

                menuFragment.adaptToolbar(toolbarWrapper);
            } else {
                toolbarWrapper.setRightSideSecondIconVisibility(false);
            }

            int resId = selectedFragment instanceof MainMenuFragmentWithBottomSlider ?
                    R.color.home_background : R.color.background;
            fragmentContainer.setBackgroundResource(resId);

            getSupportFragmentManager().beginTransaction().replace(R.id.container, selectedFragment).commitAllowingStateLoss();
        }
    }

    private void updateFragments(LocationAndDeviceAndParameter locationUnitWrapper, boolean locationSelectedInNavDrawer, boolean locationChanged) {
        if (fragments != null) {
            //update all fragments
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.valueAt(i);

                boolean needUpdate = locationChanged || (fragment instanceof LocationAndDeviceChangeAware);
                if (needUpdate) {
                    updateFragment(fragment, locationUnitWrapper, locationSelectedInNavDrawer);
                }
            }
        }
    }

    private void updateFragment(Fragment fragment, LocationAndDeviceAndParameter locationUnitWrapper, boolean locationSelectedInNavDrawer) {
        if (!fragment.isAdded()) {
            return;
        }

        if (locationUnitWrapper == null) {
            if (fragment instanceof UpdatableFragment) {
                UpdatableFragment updatableFragment = (UpdatableFragment) fragment;
                updatableFragment.update(null);
            }
        } else if (fragment instanceof LocationChangeAware) {
            LocationChangeAware fragmentChangeAware = (LocationChangeAware) fragment;
            fragmentChangeAware.onLocationChange(locationUnitWrapper, locationSelectedInNavDrawer);
        }
    }

    private Fragment getFragment(MainMenuItem mainMenuItem) {
        final int menuItemId = mainMenuItem.ordinal();

        Fragment existingFragment = fragments.get(menuItemId);
        if (existingFragment == null) {
            Fragment fragment = getFragmentByMenuItem(mainMenuItem);
            fragments.put(menuItemId, fragment);
            existingFragment = fragment;
        }

        return existingFragment;
    }

    private void initListenersForFragmentWithAddButton(MainMenuFragmentWithAddButton fragment) {
        View.OnClickListener listener = fragment.getAddButtonOnClickListener();
        toolbarWrapper.setRightTextVisibility(false);
        toolbarWrapper.setRightIconVisibility(true);
        if (listener != null) {
            toolbarWrapper.setRightSideIconOnClickListener(listener);
        }
    }

    private void initListenersForFragmentWithTextButton(MainMenuFragmentWithTextButton fragment) {
        View.OnClickListener listener = fragment.getTextButtonOnClickListener();
        toolbarWrapper.setRightIconVisibility(false);
        toolbarWrapper.setRightTextVisibility(listener != null);

        if (listener != null) {
            toolbarWrapper.setRightSideTextOnClickListener(listener);
        }
    }

    private Fragment getFragmentByMenuItem(MainMenuItem mainMenuItem) {
        if (mainMenuItem.equals(MainMenuItem.DEVICES)) {
            return new DevicesFragment();
        }

        if (mainMenuItem.equals(MainMenuItem.SCENES)) {
            return new ScenesFragment();
        }

        if (mainMenuItem.equals(MainMenuItem.SETTINGS)) {
            return new SettingsFragment();
        }

        if (mainMenuItem.equals(MainMenuItem.NOTIFICATIONS)) {
            NotificationsFragment notificationsFragment = new NotificationsFragment();
            if (initiallyOpenNotificationsAll) {
                notificationsFragment.setInitialGroupType(NotificationsTabAdapter.GroupType.UNREAD);
                initiallyOpenNotificationsAll = false;
            }

            return notificationsFragment;
        }

        if (mainMenuItem.equals(MainMenuItem.PROFILE)) {
            return AccountFragment.newInstance();
        }

        if (mainMenuItem.equals(MainMenuItem.RULES)) {
            return new RulesFragment();
        }

        if (mainMenuItem.equals(MainMenuItem.ABOUT)) {
            return new AboutFragment();
        }

        if (mainMenuItem.equals(MainMenuItem.HOME)) {
            return new HomeFragment();
        }
        return null;
    }

    @Override
    public void showProgress(boolean progress) {
        if (progressView != null) {
            progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public List<LocationAndDeviceAndParameter> getLocations() {
        if (appDrawer == null) {
            return new ArrayList<>();
        }

        return appDrawer.getLocations();
    }

    private void updateToolbarNotificationBadge() {
        long count = appDrawer.getUnreadNotificationsCountBadge();

        boolean visible = count > 0;
        toolbarWrapper.showUnreadNotificationsBadge(visible);
    }

    @Override
    public ToolbarWrapper getToolbarWrapper() {
        return toolbarWrapper;
    }

    public void toggleActionBarButtonVisible(boolean visible) {
        toolbarWrapper.setRightIconVisibility(visible);
    }

    public void toggleActionBarSecondButtonVisible(boolean visible) {
        toolbarWrapper.setRightSideSecondIconVisibility(visible);
    }

    @Override
    public void updateNotificationsCount() {
        //TODO call update here
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        SLog.d(TAG, "POST_NOTIFICATIONS permission was granted.");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        SLog.d(TAG, "POST_NOTIFICATIONS permission was denied.");
    }

    private class LocationsSubscriber extends AppSubscriber<List<LocationAndDeviceAndParameter>> {

        public LocationsSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<LocationAndDeviceAndParameter> relations) {
            super.onNext(relations);

            onLocationsLoaded(relations);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            if (e instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(HomeActivity.this, R.string.location_details_no_info_found);
                return true;
            }

            return false;
        }
    }

    private class UnreadNotificationsCountSubscriber extends AppSubscriber<List<Pair<LocationAndDeviceAndParameter, Long>>> {

        public UnreadNotificationsCountSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<Pair<LocationAndDeviceAndParameter, Long>> locations) {
            super.onNext(locations);

            setLocations(locations);

            maybeSetInitialLocation();
        }
    }

    private class LocationDeletionSubscriber extends AppSubscriber<Boolean> {
        private String deletedLocationId;

        public LocationDeletionSubscriber(Context context, String locationId) {
            super(context, null, false);
            this.deletedLocationId = locationId;
        }

        @Override
        public void onNext(Boolean exists) {
            super.onNext(exists);

            if (!exists && !StringUtilCoreKt.isBlank(deletedLocationId)) {
                // deleting location

                updateFragments(deletedLocationId);

                deletedLocationId = null;
            }
        }

        private void updateFragments(String deletedLocationId) {
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.valueAt(i);
                    if (fragment instanceof LocationDeletionAware) {
                        if (fragment.isAdded()) {
                            ((LocationDeletionAware) fragment).onLocationDeleted(deletedLocationId);
                        }
                    }
                }
            }
        }
    }

    private class MainSyncUpStatusChangedSubscriber extends AppSubscriber<SyncUpStatus> {

        public MainSyncUpStatusChangedSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(SyncUpStatus status) {
            super.onNext(status);

            if (status instanceof SyncUpSuccess) {
                loadLocations();
            }
        }
    }

    public interface MainMenuFragmentWithAddButton {
        View.OnClickListener getAddButtonOnClickListener();
    }

    public interface MainMenuFragmentWithTextButton {
        View.OnClickListener getTextButtonOnClickListener();
    }

    public interface MainMenuFragmentWithSecondRightSideIcon {
        void adaptToolbar(ToolbarWrapper toolbar);
    }

    public interface MainMenuFragmentWithBottomSlider {}

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startFromSplash(Activity context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    public static void startNotificationDetails(Activity activity, String notificationId) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("notification", notificationId);
        activity.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    public static void startNotificationsAll(Activity activity) {
        SLog.d(TAG, TAG + " startNotificationsAll");
        SLog.d(TAG_FOR_PUSH_BUG, TAG + " startNotificationsAll");
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("notifications", true);
        activity.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    public static void startWelcome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("welcomeStart", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    public static void startHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("home", true);
        context.startActivity(intent);
    }
}
