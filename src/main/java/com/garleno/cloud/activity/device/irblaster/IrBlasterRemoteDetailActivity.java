/*
 * Shows the detail screen for one IR blaster remote profile. onCreate reads the profile from the
 * launch intent, titles the toolbar by device type, and places one fragment, chosen by type and
 * learned flag, into the container. The toolbar's Edit text does nothing on its own: it forwards
 * the tap to the fragment in the container when that fragment implements IToolbarActionHandler.
 * When the profile edit screen reports a deletion, the activity closes itself. Fragments can show
 * or hide the progress overlay through ProgressBarOwner.
 */
package com.garleno.cloud.activity.device.irblaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.devicedetail.irblaster.ACLearnedRemoteDetailFragment;
import com.garleno.cloud.fragment.devicedetail.irblaster.ACRemoteDetailFragment;
import com.garleno.cloud.fragment.devicedetail.irblaster.TVRemoteDetailFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class IrBlasterRemoteDetailActivity extends BaseActivity implements ProgressBarOwner {

    /**
     * Intent key written by start and read back in onCreate, so both sides must use the same key.
     */
    private static final String IR_BLASTER_PROFILE_EXTRA = "ir_blaster_profile_extra";

    /**
     * Launches the detail screen with a plain startActivity, so no result goes back to the caller.
     */
    public static void start(Context context, IrBlasterProfile profile) {
        Intent intent = new Intent(context, IrBlasterRemoteDetailActivity.class);
        intent.putExtra(IR_BLASTER_PROFILE_EXTRA, profile);
        context.startActivity(intent);
    }
    @BindView(R.id.toolbar)
    @SuppressWarnings("unused")
    protected Toolbar toolbar;

    @BindView(R.id.progress_view)
    public FrameLayout progressView;

    private ToolbarWrapper toolbarWrapper;
    private IrBlasterProfile profile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initToolbar, which hands the bound toolbar to
        // setSupportActionBar.
        ButterKnife.bind(this);

        // The profile extra is required, because initFragment reads its device type right away;
        // launching without it fails in onCreate.
        profile = (IrBlasterProfile) getIntent().getSerializableExtra(IR_BLASTER_PROFILE_EXTRA);

        // initToolbar must run first because setFragmentTitle, called from initFragment, writes
        // the title into toolbarWrapper.
        initToolbar();
        initFragment();
    }


    @Override
    public String getScreenName() {
        return "ir_blaster_remote_details_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The title starts empty and setFragmentTitle fills it in later; the right side shows the
        // Edit label.
        toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithText(this, "", R.string.action_bar_edit);
        toolbarWrapper.setRightSideTextOnClickListener(v -> {
            // The fragment is looked up at tap time rather than held, so the listener still
            // reaches whatever fragment the container holds now. A fragment without
            // IToolbarActionHandler makes the tap a no-op.
            IToolbarActionHandler fragment = getCurrentFragment();

            if (fragment != null) {
                fragment.toolbarActionHandle();
            }
        });
    }

    /**
     * Type AC_ID gives the AC title and TV_ID the AV title. Any other type leaves the title empty.
     * Keep these cases in step with getFragment.
     */
    private void setFragmentTitle(int deviceTypeId) {
        String title = "";
        switch (deviceTypeId) {
            case IrbEnums.AC_ID:
                title = getString(R.string.irb_remote_detail_title_ac);
                break;
            case IrbEnums.TV_ID:
                title = getString(R.string.irb_remote_detail_title_av);
                break;
            default:
        }
        toolbarWrapper.setTitle(title);
    }


    private void initFragment() {
        setFragmentTitle(profile.getDeviceTypeId());

        Fragment fragment = getFragment(profile);
        if (fragment != null) {
            switchToFragment(fragment);
        }
    }

    /**
     * Picks the fragment by type. An AC profile gets the learned or the standard AC fragment
     * according to isLearned, and a TV profile gets the TV fragment; only the profile id is passed
     * on. Any other type returns null, and initFragment then adds nothing, leaving both the title
     * and the container empty.
     */
    private Fragment getFragment(IrBlasterProfile profile) {
        int deviceType = profile.getDeviceTypeId();
        switch (deviceType) {
            case IrbEnums.AC_ID:
                return profile.isLearned() ? ACLearnedRemoteDetailFragment.newInstance(profile.getId()) : ACRemoteDetailFragment.newInstance(profile.getId());
            case IrbEnums.TV_ID:
                return TVRemoteDetailFragment.newInstance(profile.getId());
            default:
                return null;
        }
    }

    private void switchToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in R.id.container before adding this one, so
        // getCurrentFragment finds the fragment placed last.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    private IToolbarActionHandler getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof IToolbarActionHandler ? (IToolbarActionHandler) fragment : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IrbProfileEditActivity.REQUEST_CODE_IRB_PROFILE_EDIT:
                switch (resultCode) {
                    // A profile-deleted result for the edit request closes this screen, since the
                    // profile it shows no longer exists. Other request and result codes fall
                    // through unchanged.
                    case IrbProfileEditActivity.RESULT_CODE_PROFILE_DELETED:
                        finish();
                        break;
                }
                break;
        }
        // super is called in every case, including after finish().
        super.onActivityResult(requestCode, resultCode, data);
    }
}
