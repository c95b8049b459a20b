/*
 * Shows the profile fragment in the shared single-container layout, with a save action in the
 * toolbar. Tapping save forwards to whatever fragment is in the container, if it implements
 * IToolbarActionHandler. The fragment is built only on a fresh launch, because after recreation
 * the fragment manager restores the earlier one.
 */
package com.garleno.cloud.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.account.ProfileFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class ProfileActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
        // A non-null bundle means the activity is being recreated and its fragment is already
        // restored; replacing it here would discard that fragment and its state.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    @Override
    public String getScreenName() {
        return "profile_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity;
    }

    private void initFragment() {
        Fragment fragment = ProfileFragment.newInstance();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    private void initToolbar() {
        ToolbarWrapper toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithSaving(this, R.string.profile_title);

        toolbarWrapper.setRightSideTextOnClickListener(view -> saveProfile());
    }

    private void saveProfile() {
        // The fragment is looked up at tap time rather than stored, so the current instance is
        // reached even after recreation; a fragment without the interface makes the tap do
        // nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment instanceof IToolbarActionHandler) {
            ((IToolbarActionHandler) fragment).toolbarActionHandle();
        }
    }
}
