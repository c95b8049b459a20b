/*
 * Reuses the LocationDetailsActivity shell and changes only what its hooks return: the screen
 * name, the toolbar title and the fragment placed in the container.
 */
package com.garleno.cloud.activity.location;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.location.LocationAddressFragment;

/**
 * Edits the address of the current location; the toolbar's save action goes to the fragment.
 */
public class LocationDetailsAddressActivity extends LocationDetailsActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocationDetailsAddressActivity.class));
    }

    @Override
    public String getScreenName() {
        return "location_address_screen";
    }

    @Override
    protected int getTitleResId() {
        // Read by the inherited initToolbar, which builds the saving toolbar with this title.
        return R.string.location_wizard_address_title;
    }

    @Override
    protected Fragment createFragment() {
        return LocationAddressFragment.newInstance();
    }
}
