/*
 * Reuses the LocationDetailsActivity shell with the image fragment and its own screen name, and
 * replaces the toolbar setup so that no save action is wired.
 */
package com.garleno.cloud.activity.location;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.location.LocationImageFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

/**
 * Picks the image of the current location; the fragment saves the choice itself.
 */
public class LocationDetailsImageActivity extends LocationDetailsActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocationDetailsImageActivity.class));
    }

    @Override
    public String getScreenName() {
        return "location_image_screen";
    }

    @Override
    protected Fragment createFragment() {
        return LocationImageFragment.newInstance();
    }

    @Override
    protected void initToolbar() {
        // Unlike the parent, no right-side click listener is set here, and the title is passed
        // directly, so getTitleResId is not consulted on this screen.
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.location_wizard_image_title);
    }
}
