package com.garleno.cloud.activity.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.location.LocationDetailsFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

/**
 * Shows the details of the current location. The toolbar's save action is carried out by the
 * hosted fragment. The address and image screens are the same shell with another fragment.
 */
public class LocationDetailsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocationDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
        // A restored fragment is already in the container after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, createFragment())
                    .commit();
        }
    }

    @Override
    public String getScreenName() {
        return "location_details_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity;
    }

    protected Fragment createFragment() {
        return LocationDetailsFragment.newInstance();
    }

    protected int getTitleResId() {
        return R.string.main_menu_location_options_titles_edit;
    }

    protected void initToolbar() {
        ToolbarWrapper toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithSaving(this, getTitleResId());
        toolbarWrapper.setRightSideTextOnClickListener(view -> save());
    }

    private void save() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment instanceof IToolbarActionHandler) {
            ((IToolbarActionHandler) fragment).toolbarActionHandle();
        }
    }
}
