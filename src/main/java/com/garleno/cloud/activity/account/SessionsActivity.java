/*
 * Shows the sessions fragment in the shared single-container layout under an edit-style toolbar.
 * Nothing is wired to the toolbar's action side.
 */
package com.garleno.cloud.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.account.SessionsFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class SessionsActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SessionsActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
        // This runs only on a fresh launch, because on recreation the fragment manager restores
        // the existing fragment into the container.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    @Override
    public String getScreenName() {
        return "sessions_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity;
    }

    private void initToolbar() {
        // The returned wrapper is dropped because this screen attaches no toolbar listener.
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.profile_sessions_title);
    }

    private void initFragment() {
        SessionsFragment fragment = SessionsFragment.newInstance();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
