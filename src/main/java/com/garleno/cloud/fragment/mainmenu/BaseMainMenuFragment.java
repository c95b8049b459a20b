/*
 * Abstract base for main-menu tabs that show per-location data. The root `ViewFlipper` switches
 * between location content (child 0) and an add-location prompt (child 1). An optional inner
 * flipper picks the user-content, gateway or sensor part, depending on which devices the current
 * location has. Location changes and `update` calls go to the subclass's `updateData`; the
 * subclass then passes its loaded data back to `onDataUpdated`. That method refreshes the views,
 * flips both flippers, calls the subclass hooks and sets the toolbar plus icon. `toolbarWrapper`
 * is obtained in `onStart` and released in `onDetach`.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ActionBarProvider;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.com.dsr.cloud.util.smi.LocationDeletionAware;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.UpdatableFragment;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.smi.LocationChangeAware;
import com.garleno.cloud.util.smi.LocationsProvider;
import com.garleno.cloud.widget.ToolbarWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseMainMenuFragment<DATA> extends BaseFragment
        implements HomeActivity.MainMenuFragmentWithAddButton, LocationChangeAware, UpdatableFragment, LocationDeletionAware {

    private static final String TAG = "BaseMainMenuFragment";

    /**
     * Child indices of the root flipper; the layout's child order must match them.
     */
    private static final int LOCATION_PART = 0;

    private static final int ADD_LOCATION_PART = 1;

    /**
     * Bundle flag for `update(Bundle)`; when absent it reads as `true`, so the empty-location
     * check runs.
     */
    protected static final String CHECK_EMPTY_LOCATION = "checkEmptyLocation";

    /**
     * Null before `onStart`, after `onDetach`, or when the host is not an `ActionBarProvider`;
     * every use checks for null.
     */
    protected ToolbarWrapper toolbarWrapper;

    /**
     * Optional binding, so layouts without an inner flipper leave this null, and `showPart`
     * tolerates that.
     */
    @BindView(R.id.inner_view_flipper)
    ViewFlipper innerViewFlipper;

    protected ViewFlipper rootFlipper;

    /**
     * Each constant's `layoutIndex` is the child index of the inner flipper that shows that part.
     */
    public enum PartToShow {

        DEFINED_USER_CONTENT_PART(0),
        GATEWAY(1),
        SENSOR(2);

        public final int layoutIndex;

        PartToShow(int layoutIndex) {
            this.layoutIndex = layoutIndex;
        }

        /**
         * Linear search over the three constants; an index matching none returns null, which
         * callers must handle.
         */
        public static PartToShow getByIndex(int index) {
            for (PartToShow item : PartToShow.values()) {
                if (item.layoutIndex == index) return item;
            }
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The cast throws `ClassCastException` when the host is not an `ActionBarProvider`;
            // the failure is reported and the assignment is skipped. The plus icon starts hidden
            // until data decides otherwise.
            toolbarWrapper = ((ActionBarProvider) getActivity()).getToolbarWrapper();
            toolbarWrapper.setRightIconVisibility(false);
        } catch (ClassCastException ex) {
            ErrorProcessor.notifyFailure(ex, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root element must itself be a `ViewFlipper`, or this cast fails.
        rootFlipper = (ViewFlipper) inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootFlipper);
        // Subclass hook, called after binding so bound fields are usable inside it.
        onCreateView(rootFlipper);
        return rootFlipper;
    }

    @Override
    public void onDetach() {
        // Hides the plus icon before releasing the toolbar, so it does not stay visible for the
        // next screen.
        if (toolbarWrapper != null) {
            toolbarWrapper.setRightIconVisibility(false);
        }
        toolbarWrapper = null;
        super.onDetach();
    }

    //Location Part

    private void suggestUserToAddLocation() {
        showRootPart(ADD_LOCATION_PART);
    }

    protected void showLocationContent() {
        showRootPart(LOCATION_PART);
    }

    private void showRootPart(int layoutIndex) {
        showPart(rootFlipper, layoutIndex);
    }

    //Data View Part

    private int getLayoutIndexToShow(LocationAndDeviceAndParameter location) {
        // No location falls back to the gateway part. For example, a location with one non-slave
        // device and no secondary device gives `SENSOR` (2); with a secondary device added, the
        // subclass's choice is used.
        if (location == null) {
            return PartToShow.GATEWAY.layoutIndex;
        }
        if (isGatewaysExist(location)) {
            if (isSensorsExist(location)) {
                return getUserDefinedPartToShow(location);
            }
            return PartToShow.SENSOR.layoutIndex;
        }
        return PartToShow.GATEWAY.layoutIndex;
    }

    @Override
    public void onLocationChange(LocationAndDeviceAndParameter newLocation, boolean changedByUser) {
        updateData(newLocation, changedByUser);
    }

    @Override
    public void update(Bundle args) {
        // Shows the add-location prompt instead of refreshing data only when the check is enabled,
        // locations have loaded, and there is no current location.
        if (needToShowAddLocationPart(args)) {
            processEmptyLocation();
        } else {
            if (innerViewFlipper != null) {
                innerViewFlipper.setVisibility(View.VISIBLE);
            }
            // Refreshes with the model's current location and `changedByUser` false, as this path
            // is not a user switch.
            updateData(ApplicationModel.Companion.getInstance().getCurrentLocation(), false);
        }
    }

    /**
     * Same as passing no arguments, so the empty-location check is always on.
     */
    public void update() {
        update(null);
    }

    private boolean needToShowAddLocationPart(Bundle args) {
        LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        // A null bundle or a missing flag enables the check. For example, args with
        // `checkEmptyLocation=false` never show the prompt. The prompt is also not shown before
        // locations have loaded, even if the current location is still null.
        return (args == null || args.getBoolean(CHECK_EMPTY_LOCATION, true)) &&
                ApplicationModel.Companion.getInstance().isLocationLoaded() &&
                currentLocation == null;
    }

    protected void onSetActionBarPlusIconVisibility(int layoutIndexPartToShow) {
        PartToShow partToShow = PartToShow.getByIndex(layoutIndexPartToShow);
        // Unknown indices leave the icon as it is.
        if (partToShow == null) return;
        // The plus icon appears only on the user-content part; the gateway and sensor parts hide
        // it.
        boolean showIcon = partToShow.equals(PartToShow.DEFINED_USER_CONTENT_PART);
        if (toolbarWrapper == null) return;
        toolbarWrapper.setRightIconVisibility(showIcon);
    }

    /**
     * Override point; subclasses may return another inner index when both gateways and sensors
     * exist.
     */
    protected int getUserDefinedPartToShow(LocationAndDeviceAndParameter location) {
        return PartToShow.DEFINED_USER_CONTENT_PART.layoutIndex;
    }

    protected void showInnerPart(int layoutIndex) {
        showPart(innerViewFlipper, layoutIndex);
    }

    /**
     * Re-checks for an empty location first, because the location may have been removed while the
     * data was loading.
     */
    protected void onDataUpdated(DATA data, boolean isAfterClick) {
        if (needToShowAddLocationPart(null)) {
            processEmptyLocation();
        } else {
            SLog.d(getClass().getSimpleName(), "Data updated");
            // Subclass views are filled before the flippers switch, so the newly shown part
            // already has its data.
            refreshFromData(data);

            LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
            showLocationContent();
            // Computed from the model's current location, not from `data`.
            int layoutIndexToShow = getLayoutIndexToShow(currentLocation);
            showInnerPart(layoutIndexToShow);
            onSetActiveLocation(currentLocation, layoutIndexToShow, isAfterClick);
            // The user-content hook runs only when that part is chosen; `onSetActiveLocation` runs
            // for every part.
            if (layoutIndexToShow == PartToShow.DEFINED_USER_CONTENT_PART.layoutIndex) {
                onShowUserDefinedParts(currentLocation, isAfterClick);
            }

            onSetActionBarPlusIconVisibility(layoutIndexToShow);
        }
    }

    private void showPart(ViewFlipper viewFlipper, int layoutIndex) {
        if (viewFlipper == null) return;
        // Switches only when another child is requested; a null flipper is ignored above.
        if (viewFlipper.getDisplayedChild() != layoutIndex) {
            viewFlipper.setDisplayedChild(layoutIndex);
        }
    }

    protected void showProgress(boolean show) {
        FragmentActivity activity = getActivity();
        // `instanceof` is false for a null activity, so a detached fragment skips the call.
        if (activity instanceof ProgressBarOwner) {
            ((ProgressBarOwner) activity).showProgress(show);
        }
    }

    protected void processEmptyLocation() {
        showProgress(false);
        suggestUserToAddLocation();
    }

    public abstract void refreshFromData(DATA data);

    public abstract void updateData(LocationAndDeviceAndParameter currentLocation, boolean changedByUser);

    protected void onCreateView(View rootView) {
        //sub classes implementation
    }

    protected void onShowUserDefinedParts(LocationAndDeviceAndParameter location, boolean isUpdateAfterSwipe) {
        //sub classes implementation
    }

    protected void onSetActiveLocation(LocationAndDeviceAndParameter location, int layoutIndexPartToShow,
                                       boolean isUpdateAfterClick) {
        //sub classes implementation
    }

    protected void onSetCurrentLocationByDefault() {
        //sub classes implementation
    }

    @Override
    public View.OnClickListener getAddButtonOnClickListener() {
        return null;
    }

    private boolean isGatewaysExist(LocationAndDeviceAndParameter location) {
        // The collection is raw and is iterated as `Device`, so every element must be a `Device`.
        // A gateway here is any device that is not a slave device.
        Collection gateways = location.getDeviceWithParameters();
        if (CollectionUtilKt.isNullOrEmpty(gateways)) return false;
        for (Device device : (Collection<Device>) gateways) {
            if (!device.isSlaveDevice()) {
                return true;
            }
        }
        return false;
    }

    private boolean isSensorsExist(LocationAndDeviceAndParameter location) {
        Collection sensors = location.getDeviceWithParameters();
        if (CollectionUtilKt.isNullOrEmpty(sensors)) return false;
        for (Device device : (Collection<Device>) sensors) {
            // A sensor here is any secondary device. This is a separate test from the gateway
            // test, so one device can satisfy both.
            if (device.isSecondaryDevice()) {
                return true;
            }
        }
        return false;
    }

    protected List<LocationAndDeviceAndParameter> getLocations() {
        // Without a `LocationsProvider` host, a new empty list is returned rather than null.
        if (getActivity() != null && getActivity() instanceof LocationsProvider){
            return ((LocationsProvider) getActivity()).getLocations();
        }
        return new ArrayList<>();
    }

    @Override
    public void onLocationDeleted(String deletedLocationId) {
        // Shows the same error dialog for any deleted location id; the id itself is not checked.
        UiUtil.showErrorDialog(getContext(), R.string.location_details_no_info_found);
    }
}
