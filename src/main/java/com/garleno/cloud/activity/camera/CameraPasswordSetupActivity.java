/*
 * Hosts the camera password setup fragment for a camera id and a SetupType passed in the intent,
 * with a toolbar save action that forwards to the fragment through IToolbarActionHandler. All
 * three launchers put the same two extras. The two result launchers use SETUP_FOR_RESULT_REQUEST;
 * the fragment variant sends the result back to that fragment's onActivityResult. The progress
 * overlay is found by id in onCreate and exposed through ProgressBarOwner.
 */
package com.garleno.cloud.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.camera.CameraPasswordSetupFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class CameraPasswordSetupActivity extends BaseActivity implements ProgressBarOwner {
    /**
     * Both startForResult variants pass this value, so a result handler that matches it knows the
     * reply came from this screen.
     */
    public static final int SETUP_FOR_RESULT_REQUEST = 0;

    private View progressView;
    private ToolbarWrapper toolbarWrapper;

    public static void start(Context context, String cameraId, SetupType launchMode) {
        Intent intent = new Intent(context, CameraPasswordSetupActivity.class);
        intent.putExtra("device", cameraId);
        // SetupType is an enum and therefore Serializable, so it travels as a serializable extra
        // and is read back with getSerializableExtra and a cast.
        intent.putExtra("launch_mode", launchMode);

        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String cameraId, SetupType launchMode) {
        Intent intent = new Intent(activity, CameraPasswordSetupActivity.class);
        intent.putExtra("device", cameraId);
        intent.putExtra("launch_mode", launchMode);

        activity.startActivityForResult(intent, SETUP_FOR_RESULT_REQUEST);
    }

    /**
     * The intent is built from the fragment's context, so the fragment must be attached when this
     * is called; starting from the fragment routes the result to that fragment.
     */
    public static void startForResult(Fragment fragment, String cameraId, SetupType launchMode) {
        Intent intent = new Intent(fragment.getContext(), CameraPasswordSetupActivity.class);
        intent.putExtra("device", cameraId);
        intent.putExtra("launch_mode", launchMode);

        fragment.startActivityForResult(intent, SETUP_FOR_RESULT_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressView = findViewById(R.id.progress_view);

        attachChangePasswordFragment(savedInstanceState);
        // initToolbar must run before setListeners, because setListeners uses the toolbarWrapper
        // that initToolbar assigns.
        initToolbar();
        setListeners();
    }

    @Override
    public String getScreenName() {
        return "camera_password_setup_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    private void attachChangePasswordFragment(Bundle savedInstanceState) {
        // The fragment is added only on a fresh launch; on recreation the restored fragment is
        // kept, and add would stack a second one.
        if (savedInstanceState == null) {
            // Either argument can be null, from a missing intent or a missing extra, and the
            // fragment receives it unchanged.
            final CameraPasswordSetupFragment fragment =
                    CameraPasswordSetupFragment.newInstance(
                        getIntent() != null ? getIntent().getStringExtra("device") : null,
                        getIntent() != null ? (SetupType) getIntent().getSerializableExtra("launch_mode") : null);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    private void initToolbar() {
        toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithSaving(this, R.string.ip_camera_enter_password_title);
    }

    private void setListeners() {
        toolbarWrapper.setRightSideTextOnClickListener(view -> tryToSetupPassword());
    }

    private void tryToSetupPassword() {
        // The fragment is looked up at tap time so the current, possibly restored, instance
        // handles it; a fragment without the interface makes the tap do nothing.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment instanceof IToolbarActionHandler) {
            ((IToolbarActionHandler) fragment).toolbarActionHandle();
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

    public enum SetupType {
        LIVE_STREAM, CAMERA_EDIT
    }
}
