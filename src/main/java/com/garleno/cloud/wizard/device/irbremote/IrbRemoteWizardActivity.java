/*
 * Hosts the IR blaster remote setup wizard. It creates the adapter and presenter that pick and
 * show each page, and copies the location and device ids from the launching intent into the
 * presenter's shared bundle. It also drives the toolbar and progress view for the pages. When the
 * flow reaches the learning step, it starts the learning-mode wizard for a result. On return it
 * resumes this wizard at the name page on success, or back at the model page on cancel.
 */
package com.garleno.cloud.wizard.device.irbremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.smi.Action;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.DeviceWizardActivity;
import com.garleno.cloud.wizard.device.irbremote.learningmode.IrbLearningRemoteWizardActivity;

public class IrbRemoteWizardActivity extends DeviceWizardActivity implements IrbRemoteWizardContract.View {

  /**
   * Both key values equal the matching IrbRemoteWizardBundleMeta constants, so the presenter's
   * read of DEVICE_ID finds the id copied in initFromIntent.
   */
  private static final String LOCATION_ID_EXTRA = "KEY_LOCATION_ID";
  private static final String DEVICE_ID_EXTRA = "KEY_DEVICE_ID";
  /**
   * onActivityResult acts only on this request code; results for other codes are passed to super
   * and otherwise ignored.
   */
  private static final int LEARNING_REMOTE_REQUEST_CODE = 101;

  private IrbRemoteWizardPresenter presenter;
  private IrbRemoteWizardAdapter adapter;
  private ToolbarWrapper toolbarWrapper;

  public static void startForResult(final Activity context, int requestCodeForAct, final String locationId, final String deviceId) {
    Intent intent = new Intent(context, IrbRemoteWizardActivity.class);
    intent.putExtra(LOCATION_ID_EXTRA, locationId);
    intent.putExtra(DEVICE_ID_EXTRA, deviceId);
    context.startActivityForResult(intent, requestCodeForAct);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    initFromIntent(intent);
  }

  /**
   * The presenter field is set only in getPresenterInstance, so that must have run before this
   * point. With no bundle the ids are dropped, and a missing extra is stored as null.
   */
  private void initFromIntent(Intent intent) {
    if (intent == null)
      return;
    String locationId = intent.getStringExtra(LOCATION_ID_EXTRA);
    String deviceId = intent.getStringExtra(DEVICE_ID_EXTRA);
    if (presenter.getDataBundle() != null){
      presenter.getDataBundle().putString(LOCATION_ID_EXTRA, locationId);
      presenter.getDataBundle().putString(DEVICE_ID_EXTRA, deviceId);
    }
  }

  @Override
  public void initToolbar() {
    toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.irb_remote_wizard_title), v -> onBackPressed());
    toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
    toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus_white);
    toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));

    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
    getSupportActionBar().setElevation(0);
  }

  @Override
  public void showProgress(boolean show) {
    progressView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Only VISIBLE counts as shown; INVISIBLE reads the same as GONE.
   */
  @Override
  public boolean isProgressShown() {
    return progressView.getVisibility() == View.VISIBLE;
  }

  @Override
  public WizardBaseAdapter getAdapterInstance() {
    // Created once and reused, so every caller gets the same adapter instance.
    if(adapter == null) {
      adapter = new IrbRemoteWizardAdapter(getWizardFragmentManager());
    }
    return adapter;
  }

  @Override
  public WizardPresenter getPresenterInstance() {
    if (presenter == null) {
      presenter = new IrbRemoteWizardPresenter(this, adapter);
    }
    return presenter;
  }

  @Override
  public void setTitle(CharSequence title) {
    titleTextView.setText(title);
  }

  /**
   * Each call replaces the right icon's listener, so only the most recently registered action
   * runs.
   */
  @Override
  public void registerToolbarAction(Action action) {
    toolbarWrapper.setRightIconVisibility(true);
    toolbarWrapper.setRightSideIconOnClickListener(v->action.doAction());
  }

  @Override
  public void clearToolbarAction() {
    toolbarWrapper.setRightIconVisibility(false);
    toolbarWrapper.setRightSideIconOnClickListener(null);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public String getScreenName() {
    return "ir_blaster_remote_wizard_screen";
  }

  @Override
  public void startRemoteLearningWizard(String deviceId, IrBlasterProfile irbProfile, IrbRemoteWizardModel irbRemoteType) {
    IrbLearningRemoteWizardActivity.startForResult(this, LEARNING_REMOTE_REQUEST_CODE, deviceId, irbProfile, irbRemoteType);
  }

  /**
   * Results are not passed back to the caller of startForResult from here.
   */
  @Override
  public void sendResult(int resultCode, Intent data) {
    //do nothing
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any result code other than RESULT_OK or RESULT_CANCELED leaves the wizard where it is.
    if(requestCode == LEARNING_REMOTE_REQUEST_CODE){
      Bundle dataBundle = presenter.getDataBundle();
      // The adapter maps START_LEARNING_WIZARD with any code other than OPERATION_ERROR to NAME,
      // so success continues at the naming page.
      if (resultCode == RESULT_OK) {
        showNextFragment(IrbRemoteWizardAdapter.START_LEARNING_WIZARD, IrbRemoteWizardAdapter.OPERATION_SUCCESS, dataBundle);
      }
      else if (resultCode == RESULT_CANCELED){
        SLog.d("WizardActivity", "Learning Mode wizard canceled, remove PROFILE from bundle");
        dataBundle.remove(IrbRemoteWizardBundleMeta.PROFILE);
        showNextFragment(IrbRemoteWizardAdapter.START_LEARNING_WIZARD, IrbRemoteWizardAdapter.OPERATION_ERROR, dataBundle);
      }
    }
  }
}
