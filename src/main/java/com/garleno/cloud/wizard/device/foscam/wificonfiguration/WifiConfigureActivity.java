/*
 * Hosts the Foscam Wi-Fi configuration wizard. It is started for a result with a camera's uid,
 * login and password, and it copies those into the presenter's data bundle when it is created. It
 * supplies the WifiConfigureAdapter page set and the WifiConfigurePresenter that drive navigation.
 * It also holds the CameraClient that the wizard pages share through getFoscamClient and
 * setFoscamClient, and if one is set it is released through ReleaseCameraTask on destroy. The
 * presenter ends the wizard by calling sendResult, which sets the result and closes the activity.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonContract;
import com.garleno.cloud.wizard.device.foscam.common.IFoscamCameraClient;
import com.garleno.foscamsdk.common.CameraClient;

public class WifiConfigureActivity extends WizardActivity implements FoscamCommonContract.View, IFoscamCameraClient {

    /**
     * The same keys name both the intent extras and the entries copied into the data bundle, so
     * pages that read the bundle use these strings.
     */
    private static final String CAMERA_UID_EXTRA = "KEY_CAMERA_UID";
    private static final String CAMERA_LOGIN_EXTRA = "KEY_CAMERA_LOGIN";
    private static final String CAMERA_PASSWORD_EXTRA = "KEY_CAMERA_PASSWORD";

    private WifiConfigurePresenter presenter;
    private WifiConfigureAdapter adapter;
    private CameraClient foscamClient;

    /**
     * The caller receives the outcome in onActivityResult under requestCode. RESULT_OK comes from
     * the presenter's END_WIZARD branch.
     */
    public static void startForResult(final Activity context, final int requestCode, final String cameraUid,
                                      final String login, final String password) {
        Intent intent = new Intent(context, WifiConfigureActivity.class);
        intent.putExtra(CAMERA_UID_EXTRA, cameraUid);
        intent.putExtra(CAMERA_LOGIN_EXTRA, login);
        intent.putExtra(CAMERA_PASSWORD_EXTRA, password);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent(getIntent());
    }

    private void initFromIntent(final Intent intent) {
        if (intent == null) {
            return;
        }

        String cameraUid = intent.getStringExtra(CAMERA_UID_EXTRA);
        String cameraLogin = intent.getStringExtra(CAMERA_LOGIN_EXTRA);
        String cameraPassword = intent.getStringExtra(CAMERA_PASSWORD_EXTRA);
        Bundle dataBundle = presenter.getDataBundle();
        // The bundle and all three credentials must be present. If any of them is missing, nothing
        // is copied, so a partial set never reaches the bundle.
        if (dataBundle == null || cameraUid == null || cameraLogin == null || cameraPassword == null) {
            return;
        }

        dataBundle.putString(CAMERA_UID_EXTRA, cameraUid);
        dataBundle.putString(CAMERA_LOGIN_EXTRA, cameraLogin);
        dataBundle.putString(CAMERA_PASSWORD_EXTRA, cameraPassword);
    }

    @Override
    public String getScreenName() {
        return "foscam_wifi_configure_wizard_screen";
    }

    @Override
    public void initToolbar() {
        ToolbarWrapper toolbarWrapper = ToolbarWrapper.getInstanceForEdit(
                this,
                getString(R.string.wifi_configure_title),
                v -> onBackPressed()
        );
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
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
    public WizardBaseAdapter getAdapterInstance() {
        // Created on the first call and reused afterwards, so the wizard keeps a single adapter
        // and its navigation state, such as encryptedWifi and previousFragmentId.
        if (adapter == null) {
            adapter = new WifiConfigureAdapter(getWizardFragmentManager());
        }

        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // The presenter receives the adapter field as it is at this moment, so
            // getAdapterInstance must run first for the presenter to get a non-null adapter.
            presenter = new WifiConfigurePresenter(this, adapter);
        }

        return presenter;
    }

    @Override
    public void sendResult(int resultCode, Intent intent) {
        // finish comes after setResult, so the result is delivered to the caller when this
        // activity closes.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public CameraClient getFoscamClient() {
        return foscamClient;
    }

    @Override
    public void setFoscamClient(CameraClient foscamClient) {
        this.foscamClient = foscamClient;
    }

    @Override
    protected int getConfirmDialogMessageId() {
        return R.string.foscam_wizard_cancel_dialog_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A client exists only if a page stored one through setFoscamClient. Releasing it is
        // handed to ReleaseCameraTask, which is executed with this activity as its argument.
        if (foscamClient != null) {
            ReleaseCameraTask task = new ReleaseCameraTask(foscamClient);
            task.execute(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
