/*
 * Plays a motion-camera video from a URL in a fragment and keeps the screen on. It runs full
 * screen in landscape and keeps the status bar in portrait. The launcher starts it for a result
 * with REQUEST_CODE_FOR_FINISH. The playback position survives recreation: onSaveInstanceState
 * reads it from the fragment, and the first onResume passes it into a new fragment.
 */
package com.garleno.cloud.activity.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.camera.MotionCameraVideoFragment;

public class MotionCameraVideoActivity extends BaseActivity implements ProgressBarOwner {
    public static final int REQUEST_CODE_FOR_FINISH = 1;
    /**
     * These codes differ from the platform's RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1).
     */
    public static final int RESULT_VIDEO_UNKNOWN_PLAYBACK_ERROR = 2;
    public static final int RESULT_VIDEO_NETWORK_ERROR = 3;

    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String CURRENT_POS = "CURRENT_POS";
    private MotionCameraVideoFragment fragment;
    private FrameLayout progressView;
    private String videoUrl;
    private int currentPos;

    public static void start(Activity activity, String videoUrl) {
        Intent intent = new Intent(activity, MotionCameraVideoActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);

        activity.startActivityForResult(intent, REQUEST_CODE_FOR_FINISH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isLandscape =
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // The title feature and window flags are set before super.onCreate, because window
        // features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isLandscape) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (savedInstanceState != null) {
            // Only a restored state sets the position; a fresh launch starts at 0, the int field's
            // default.
            currentPos = savedInstanceState.getInt(CURRENT_POS);
        }

        // This needs the intent to carry extras; start always puts VIDEO_URL, so a launch through
        // it has them.
        videoUrl = getIntent().getExtras().getString(VIDEO_URL);

        super.onCreate(savedInstanceState);

        progressView = (FrameLayout) findViewById(R.id.progress_view);
    }

    @Override
    public String getScreenName() {
        return "landscape_motion_camera_video_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.camera_video_player_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume of this instance builds a fresh fragment at currentPos, and replace
        // discards any previous one. currentPos itself changes only in onSaveInstanceState.
        if (fragment == null) {
            fragment = MotionCameraVideoFragment.newInstance(videoUrl, currentPos);
            switchToFragment(fragment);
        }
    }

    private void switchToFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.camera_video_fragment_container, fragment);
        // This runs from onResume, after state has been restored, so the commit happens while
        // fragment transactions are allowed.
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // If state is saved before the first onResume has built a fragment, nothing is written,
        // and a later restore gets 0 from getInt's default.
        if (fragment != null) {
            // For example, if the fragment reports 42000, that value is stored under CURRENT_POS,
            // read back in the next onCreate and passed to newInstance on the first onResume.
            currentPos = fragment.getCurrentPos();
            outState.putInt(CURRENT_POS, currentPos);
        }
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }
}
