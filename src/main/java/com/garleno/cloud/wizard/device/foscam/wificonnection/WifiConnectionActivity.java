/*
 * Hosts the Foscam Wi-Fi connection wizard, acting both as its view and as the holder of the
 * camera client shared by its steps. Callers start it for a result with a camera uid and,
 * optionally, a client, and onCreate copies these into the presenter's data bundle and the client
 * field. Pages come from WifiConnectionAdapter and navigation from WifiConnectionPresenter, both
 * created lazily. The result reaches the caller through sendResult, and any client held at destroy
 * time is released in the background.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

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

public class WifiConnectionActivity extends WizardActivity implements FoscamCommonContract.View,
    IFoscamCameraClient {

  private static final String CAMERA_UID_EXTRA = "KEY_CAMERA_UID";
  private static final String FOSCAM_CAMERA_CLIENT_EXTRA = "KEY_FOSCAM_CAMERA_CLIENT";

  private CameraClient foscamClient;
  private WifiConnectionAdapter adapter;
  private WifiConnectionPresenter presenter;

  public static void startForResult(Activity activity, int requestCode, String cameraUid) {
    Intent intent = new Intent(activity, WifiConnectionActivity.class);
    intent.putExtra(CAMERA_UID_EXTRA, cameraUid);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void startForResult(Activity activity, int requestCode,
      String cameraUid, CameraClient foscamClient) {
    Intent intent = new Intent(activity, WifiConnectionActivity.class);
    intent.putExtra(CAMERA_UID_EXTRA, cameraUid);
    // The client travels as a Serializable extra, so initFromIntent reads it back with
    // getSerializableExtra.
    intent.putExtra(FOSCAM_CAMERA_CLIENT_EXTRA, foscamClient);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and reads the presenter field directly; only getPresenterInstance
    // sets that field, so it must have been called before this point.
    initFromIntent(getIntent());
  }

  private void initFromIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    String cameraUid = intent.getStringExtra(CAMERA_UID_EXTRA);
    CameraClient foscamClient = (CameraClient) intent.getSerializableExtra
        (FOSCAM_CAMERA_CLIENT_EXTRA);

    Bundle data = presenter.getDataBundle();
    if (data == null) {
      data = new Bundle();
      presenter.setDataBundle(data);
    }
    // Login and password start as empty strings, the same values the presenter falls back to when
    // it builds the final result.
    data.putString("KEY_CAMERA_LOGIN", "");
    data.putString("KEY_CAMERA_PASSWORD", "");
    data.putString("KEY_CAMERA_UID", cameraUid);

    // Without a client in the intent, the field stays null until a step calls setFoscamClient.
    if (foscamClient != null) {
      setFoscamClient(foscamClient);
    }
  }

  @Override
  public String getScreenName() {
    return "foscam_wifi_connection_wizard_screen";
  }

  @Override
  public void initToolbar() {
    ToolbarWrapper toolbarWrapper = ToolbarWrapper.getInstanceForEdit(
        this,
        getString(R.string.wifi_connection_title),
        v -> onBackPressed()
    );

    toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
    toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));

    setSupportActionBar(toolbar);
    getSupportActionBar().setBackgroundDrawable(
        new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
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
    return (progressView.getVisibility() == View.VISIBLE);
  }

  @Override
  public WizardBaseAdapter getAdapterInstance() {
    if (adapter == null) {
      adapter = new WifiConnectionAdapter(getWizardFragmentManager());
    }
    return adapter;
  }

  @Override
  public WizardPresenter getPresenterInstance() {
    if (presenter == null) {
      // The presenter receives whatever the adapter field holds at this moment, and only
      // getAdapterInstance sets that field.
      presenter = new WifiConnectionPresenter(this, adapter);
    }
    return presenter;
  }

  @Override
  public void sendResult(int resultCode, Intent resultIntent) {
    setResult(resultCode, resultIntent);
    // Finishing right after setResult hands the result and control back to the caller.
    finish();
  }

  @Override
  public CameraClient getFoscamClient() {
    return foscamClient;
  }

  @Override
  public void setFoscamClient(CameraClient client) {
    foscamClient = client;
  }

  @Override
  protected int getConfirmDialogMessageId() {
    return R.string.foscam_wizard_cancel_dialog_message;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The client is released only if one was passed in or set by a step, and the task runs with
    // this activity as its argument.
    if (foscamClient != null) {
      new ReleaseCameraTask(foscamClient).execute(this);
    }
  }

  @Override
  public Context getContext() {
    return this;
  }
}
