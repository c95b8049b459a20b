/*
 * Hosts the camera change-password fragment for the camera id passed in the intent. The layout's
 * progress overlay is exposed through ProgressBarOwner, so other code can show or hide it while
 * work is in progress. ButterKnife binds progressView in onCreate; showProgress and
 * isProgressShown depend on that binding. The soft keyboard is hidden whenever the screen pauses.
 */
package com.garleno.cloud.activity.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.camera.CameraChangePasswordFragment;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

public class CameraChangePasswordActivity extends BaseActivity implements ProgressBarOwner {

    @BindView(R.id.progress_view)
    protected View progressView;

    public static void start(Context context, String cameraId) {
        Intent intent = new Intent(context, CameraChangePasswordActivity.class);
        // The "device" key must match the key that attachChangePasswordFragment reads back.
        intent.putExtra("device", cameraId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This binding searches the window for progress_view, so the layout must already be in
        // place; without it progressView stays null and showProgress would fail.
        ButterKnife.bind(this);

        attachChangePasswordFragment(savedInstanceState);

        initToolbar();
    }

    @Override
    public String getScreenName() {
        return "camera_change_password_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    private void attachChangePasswordFragment(Bundle savedInstanceState) {
        // The fragment is added only on a fresh launch, because a recreated activity gets its
        // fragment back from the fragment manager, and add would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            // If the intent is null, the fragment receives a null camera id instead of failing
            // here.
            final CameraChangePasswordFragment fragment =
                    CameraChangePasswordFragment.newInstance(getIntent() != null ?  getIntent().getStringExtra("device") : null);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    private void initToolbar() {
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.profile_change_password_title);
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hiding on pause closes any soft keyboard the fragment's input left open once the user
        // leaves the screen.
        UiUtil.hideKeyboard(this);
    }
}
