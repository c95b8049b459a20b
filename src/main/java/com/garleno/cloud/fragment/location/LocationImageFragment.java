/*
 * Lets the user pick the current location's icon from a three-column grid. A selected position is
 * converted to an icon id, written into ApplicationModel's current location, and sent to the
 * server with the address or no-address update task; the screen finishes on success. From onStart
 * it also subscribes to whether the location still exists in the database, and when that reports
 * false it shows an error and returns to home.
 */
package com.garleno.cloud.fragment.location;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.LocationTypeAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.UpdateLocationTaskKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.recycler.VerticalMarginItemDecoration;

public class LocationImageFragment extends BaseFragment {
    @BindView(R.id.types_list)
    protected RecyclerView locationsRecyclerView;
    private final UserDatabase db = UserDatabase.Companion.getInstance();
    /**
     * Created with the current icon id. It translates grid positions into icon ids and returns -1
     * for a position it cannot map.
     */
    private LocationTypeAdapter locationTypeAdapter;

    public static LocationImageFragment newInstance() {
        return new LocationImageFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_details_image_fragment;
    }

    @Override
    public void onStart() {
        // With no current location, the existence check is not started.
        super.onStart();
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (currentLocation != null) {
            listenLocationDeletion(currentLocation.getId());
        }
    }

    private void initView() {
        initLocationsRecyclerView();
    }

    private void initLocationsRecyclerView() {
        locationTypeAdapter = new LocationTypeAdapter(ApplicationModel.Companion.getInstance().getCurrentLocation().getIconId());
        locationTypeAdapter.setOnItemSelectedListener(this::onIconSelected);

        // The grid has three columns and scrolls vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        locationsRecyclerView.setLayoutManager(layoutManager);

        locationsRecyclerView.setNestedScrollingEnabled(false);
        locationsRecyclerView.addItemDecoration(new VerticalMarginItemDecoration(
                UiUtil.getDimenInPx(getContext(), R.dimen.location_type_list_items_vertical_spacing)));

        locationsRecyclerView.setAdapter(locationTypeAdapter);
    }

    /**
     * The icon id is written into the shared current location before the server confirms it. A
     * null location reaches updateLocationOnServer, which shows an error and finishes.
     */
    private void onIconSelected(final int selectedIconPosition) {
        if (isPositionValidated(selectedIconPosition)) {
            Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
            int iconId = locationTypeAdapter.getIconIdByPosition(selectedIconPosition);
            if (currentLocation != null) {
                currentLocation.setIconId(iconId);
            }

            updateLocationOnServer(currentLocation);
        }
    }

    private boolean isPositionValidated(final int selectedIconPosition) {
        int selectedIconId = locationTypeAdapter.getIconIdByPosition(selectedIconPosition);
        // -1 from the adapter marks a position with no icon. An error dialog is shown and nothing
        // is saved.
        boolean isWrongPosition = (selectedIconId == -1);
        if (isWrongPosition) {
            UiUtil.showErrorDialog(getContext(), R.string.location_wrong_image_position);
        }
        return !isWrongPosition;
    }

    private void updateLocationOnServer(final Location location) {
        if (!validateLocation(location)) {
            return;
        }

        if (locationHasNoAddress(location)) {
            updateLocationNoAddress(location);
        } else {
            updateLocationWithAddress(location);
        }

    }

    private boolean validateLocation(Location location) {
        if (location == null) {
            UiUtil.showErrorDialogWithFinishActivityListener(getActivity(), R.string.location_details_no_info_found);
            return false;
        }
        return true;
    }

    /**
     * A country that is null or only whitespace, such as " ", counts as no address and selects the
     * no-address task.
     */
    private boolean locationHasNoAddress(final Location location) {
        return (location.getCountry() == null) || (location.getCountry().trim().isEmpty());
    }

    private void updateLocationWithAddress(Location location) {
        getTasksManager().subscribe(
                RxUtilKt.async(UpdateLocationTaskKt.getUpdateLocationTask(location, requireContext())),
                new UpdateLocationSubscriber(getContext()), "updateLocationWithAddress");
    }

    private void updateLocationNoAddress(Location location) {
        getTasksManager().subscribe(
                RxUtilKt.async(UpdateLocationTaskKt.getUpdateLocationNoAddressTask(location, requireContext())),
                new UpdateLocationSubscriber(getContext()), "updateLocationNoAddress");
    }


    private void listenLocationDeletion(String locationId) {
        // The integer result of checkLocationExists is turned into a Boolean for
        // LocationDeletionSubscriber.
        getTasksManager().subscribe(
                RxUtilKt.async(db.locationDao()
                        .checkLocationExists(locationId)
                        .map(ConvertUtil::convertIntToBoolean)),
                new LocationDeletionSubscriber(getContext()), "locationDeletion");
    }

    /**
     * Closes the screen once the icon change is saved.
     */
    private class UpdateLocationSubscriber extends AppSubscriber<Void> {
        UpdateLocationSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            finishActivity();
        }
    }

    /**
     * A false value means the location was deleted while this screen was open, so it shows an
     * error and leaves for the home screen.
     */
    private class LocationDeletionSubscriber extends AppSubscriber<Boolean> {
        LocationDeletionSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean locationExists) {
            super.onNext(locationExists);
            if (!locationExists) {
                UiUtil.showErrorDialogWithFinishToHome(getActivity(), R.string.location_details_no_info_found);
            }
        }

    }

}
