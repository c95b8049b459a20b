/*
 * A wizard step where the user picks a location icon from a three-column grid. handlePassedBundle
 * keeps the incoming bundle and preselects the icon stored under KEY_LOCATION_IMAGE_ID.
 * updatePassedBundle writes the icon id at the adapter's selected position back into that same
 * bundle and forwards it. Calls must come in order: initViews before handlePassedBundle, which
 * uses the adapter, and handlePassedBundle before updatePassedBundle, which uses the stored
 * bundle. validate always returns true, so this step never blocks navigation.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.LocationTypeAdapter;
import com.garleno.cloud.util.IconResourcesUtilCore;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.recycler.VerticalMarginItemDecoration;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class LocationImageFragment extends WizardLifecycleFragment {

    @BindView(R.id.locations_list)
    protected RecyclerView locationsRecyclerView;

    private Bundle passedThroughBundle;
    private LocationTypeAdapter locationTypeAdapter;

    public static LocationImageFragment getInstance(int id) {
        LocationImageFragment locationImageFragment = new LocationImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", id);
        locationImageFragment.setArguments(bundle);
        return locationImageFragment;
    }
    @Override
    public void initViews() {
        // The adapter is null until this line runs, and both restoreLocationIcon and
        // updatePassedBundle dereference it.
        locationTypeAdapter = new LocationTypeAdapter(0, LocationTypeAdapter.ItemViewType.CIRCLE);
        GridLayoutManager locationsLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        locationsRecyclerView.setLayoutManager(locationsLayoutManager);
        locationsRecyclerView.setNestedScrollingEnabled(false);
        locationsRecyclerView.addItemDecoration(new VerticalMarginItemDecoration(UiUtil.getDimenInPx(getContext(), R.dimen.location_type_list_items_vertical_spacing)));
        locationsRecyclerView.setAdapter(locationTypeAdapter);
    }

    @Override
    public Bundle updatePassedBundle() {
        Integer[] locationIconsIds = IconResourcesUtilCore.INSTANCE.getLocationIconsIds();
        int selectedPosition = locationTypeAdapter.getSelectedItemPosition();
        // The selected position indexes the icon-id array, so the adapter's item order must match
        // getLocationIconsIds. For example, position 2 yields the third id. A position outside the
        // array throws ArrayIndexOutOfBoundsException.
        int locationIconId = locationIconsIds[selectedPosition];
        // Writing into the received bundle, not a new one, keeps the entries earlier steps put
        // there, such as the location name.
        passedThroughBundle.putInt("KEY_LOCATION_IMAGE_ID", locationIconId);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle handledBundle) {
        passedThroughBundle = handledBundle;
        // getInt returns 0 when the key is absent.
        int defaultLocationIconId = handledBundle.getInt("KEY_LOCATION_IMAGE_ID");
        restoreLocationIcon(defaultLocationIconId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_location_image_fragment;
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public boolean validate(int ignored) {
        return true;
    }

    private void restoreLocationIcon(int locationIconId) {
        locationTypeAdapter.selectItemByIconId(locationIconId);
    }
}
