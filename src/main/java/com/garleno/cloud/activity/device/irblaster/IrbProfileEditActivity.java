/*
 * Hosts the edit form for an IR blaster profile. onCreate reads the profile from the intent,
 * titles the toolbar by device type, and puts an IrbProfileEditFragment for that profile in the
 * container. The Save text forwards the tap to the container's fragment when it implements
 * IToolbarActionHandler, and the saving itself is left to that fragment. The activity is started
 * for a result under REQUEST_CODE_IRB_PROFILE_EDIT. RESULT_CODE_PROFILE_DELETED is the result the
 * detail screen checks in order to close itself.
 */
package com.garleno.cloud.activity.device.irblaster;

import android.app.Activity;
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
import com.garleno.cloud.fragment.deviceedit.IrbProfileEditFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class IrbProfileEditActivity extends BaseActivity implements ProgressBarOwner {

    /**
     * Request code used by start; IrBlasterRemoteDetailActivity matches on it in onActivityResult,
     * so the two must agree.
     */
    public static final int REQUEST_CODE_IRB_PROFILE_EDIT = 860;
    /**
     * Result code meaning the profile was deleted, on which IrBlasterRemoteDetailActivity
     * finishes. It is not set in this class, so the code that deletes the profile has to set it as
     * the result for the detail screen to close.
     */
    public static final int RESULT_CODE_PROFILE_DELETED = 402;

    private static final String IR_BLASTER_PROFILE_EXTRA = "ir_blaster_profile_extra";
    /**
     * Takes an Activity rather than a Context because startActivityForResult needs one, and the
     * result goes back to that activity.
     */
    public static void start(Activity activity, IrBlasterProfile profile) {
        Intent intent = new Intent(activity, IrbProfileEditActivity.class);
        intent.putExtra(IR_BLASTER_PROFILE_EXTRA, profile);
        activity.startActivityForResult(intent, REQUEST_CODE_IRB_PROFILE_EDIT);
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
        // Binding precedes initToolbar, which needs the bound toolbar.
        ButterKnife.bind(this);

        profile = (IrBlasterProfile) getIntent().getSerializableExtra(IR_BLASTER_PROFILE_EXTRA);

        initToolbar();
        initFragment();
    }


    @Override
    public String getScreenName() {
        return "ir_blaster_remote_edit_screen";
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
        // The title starts as the empty-title string and is replaced by setFragmentTitle during
        // initFragment.
        toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithText(this, R.string.action_bar_empty_title, R.string.action_bar_save);
        toolbarWrapper.setRightSideTextOnClickListener(v -> {
            // Resolved on each tap. If the container is empty or its fragment lacks
            // IToolbarActionHandler, the Save tap does nothing.
            IToolbarActionHandler fragment = getFragment();

            if (fragment != null) {
                fragment.toolbarActionHandle();
            }
        });
    }

    /**
     * Same titling as the detail screen, but it accepts a boxed Integer.
     */
    private void setFragmentTitle(Integer deviceTypeId) {
        String title = "";
        // Null is mapped to -1 before the switch, because switching on a null Integer would throw.
        // For example, null becomes -1, matches no case and leaves the title empty.
        switch (deviceTypeId == null ? -1 : deviceTypeId) {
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
        // The title is set before the fragment transaction, and the fragment receives the whole
        // profile, not just its id.
        setFragmentTitle(profile.getDeviceTypeId());

        IrbProfileEditFragment fragment = IrbProfileEditFragment.newInstance(profile);
        if (fragment != null) {
            switchToFragment(fragment);
        }
    }


    private void switchToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    private IToolbarActionHandler getFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof IToolbarActionHandler ? (IToolbarActionHandler) fragment : null;
    }
}
