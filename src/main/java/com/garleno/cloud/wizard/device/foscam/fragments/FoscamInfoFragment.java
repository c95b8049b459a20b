/*
 * Starts the add-camera wizard by showing three numbered instructions; the next button then opens
 * the ZXing scan screen to read the camera UID from a QR code. The scan result is sanitized,
 * checked against devices stored in the local database, and then checked with the cloud. A camera
 * already stored locally, or one the cloud check rejects with SERIAL_NUMBER_NOT_EMITTED, leads to
 * OPERATION_ERROR navigation with the error code in the passed bundle. A cloud check that succeeds
 * moves the wizard forward. The UID travels to later pages as KEY_CAMERA_UID in the bundle
 * returned by updatePassedBundle.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.validation.FoscamIpCameraQrCodeSanitizer;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamFragment;
import com.google.zxing.client.android.CaptureActivity;

import java.util.List;

public class FoscamInfoFragment extends FoscamFragment
    implements WizardInitialFragment {

  private static final String TAG = "AddCameraInfoFragment";

  /**
   * Lets onActivityResult recognise the result that comes back from the scan screen.
   */
  private final static int REQUEST_CODE_SCAN_CAMERA_UID = 1;
  private Bundle passedThroughBundle;
  private String cameraUid;
  @BindView(R.id.first_message)
  protected View firstMessageView;
  @BindView(R.id.second_message)
  protected View secondMessageView;
  @BindView(R.id.third_message)
  protected View thirdMessageView;
  /**
   * Local database searched for devices already stored under the scanned serial.
   */
  private final UserDatabase db = UserDatabase.Companion.getInstance();

  public static FoscamInfoFragment getInstance(int pageNumber) {
    FoscamInfoFragment myFragment = new FoscamInfoFragment();

    Bundle args = new Bundle();
    args.putInt("wizard_fragment_id", pageNumber);
    myFragment.setArguments(args);

    return myFragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Only a host that is an IWizardActivity has its bundle initialised; other hosts are skipped.
    CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
  }

  @Override
  public int getLayoutId() {
    return R.layout.add_device_start_info_fragment;
  }

  @OnClick(R.id.button_next)
  protected void onNextButtonClick() {
    showQRCodeScanScreen();
  }

  @Override
  public void initPassedBundle(Bundle bundle) {
    this.passedThroughBundle = bundle;
  }

  @Override
  public Bundle updatePassedBundle() {
    // Writes the last scanned UID, which is still null if no scan has succeeded.
    passedThroughBundle.putString("KEY_CAMERA_UID", cameraUid);
    return passedThroughBundle;
  }

  @Override
  public void handlePassedBundle(Bundle bundle) {
    this.passedThroughBundle = bundle;
  }

  @Override
  public WizardPageFragment.Navigation onBackNavigation() {
    return WizardPageFragment.Navigation.TO_INIT_WIZARD;
  }

  /**
   * Each message view is a container holding the same message_text and message_number ids, so each
   * lookup is scoped to its own container rather than to the fragment root.
   */
  @Override
  public void initViews() {
    TextView firstMessageText = (TextView) firstMessageView
        .findViewById(R.id.message_text);
    TextView secondMessageText = (TextView) secondMessageView
        .findViewById(R.id.message_text);
    TextView thirdMessageText = (TextView) thirdMessageView
        .findViewById(R.id.message_text);
    TextView firstMessageNumber = (TextView) firstMessageView
        .findViewById(R.id.message_number);
    TextView secondMessageNumber = (TextView) secondMessageView
        .findViewById(R.id.message_number);
    TextView thirdMessageNumber = (TextView) thirdMessageView
        .findViewById(R.id.message_number);

    firstMessageText.setText(R.string.add_camera_info_message_first);
    secondMessageText.setText(R.string.add_camera_info_message_second);
    thirdMessageText.setText(R.string.add_camera_info_message_third);

    firstMessageNumber.setText("1");
    secondMessageNumber.setText("2");
    thirdMessageNumber.setText("3");
  }

  private void showQRCodeScanScreen() {
    Intent intent = new Intent(getActivity(), CaptureActivity.class);
    // The action and extras set the ZXing capture screen to QR codes only and keep this scan out
    // of its history.
    intent.setAction("com.google.zxing.client.android.SCAN");
    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
    intent.putExtra("SAVE_HISTORY", false);
    startActivityForResult(intent, REQUEST_CODE_SCAN_CAMERA_UID);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (requestCode == REQUEST_CODE_SCAN_CAMERA_UID) {
      if (resultCode == Activity.RESULT_OK) {
        cameraUid = getCameraUidFromQrResultIntent(intent);
        SLog.d(TAG, "Scanned camera uid code: " + cameraUid);
        // TextUtils.isEmpty treats null and "" alike, so either result shows the not-found warning
        // instead of continuing.
        if (!TextUtils.isEmpty(cameraUid)) {
          tryToShowCameraCredentialsScreen();
        } else {
          UiUtil.showWarningDialog(getContext(),
                  R.string.add_camera_scan_code_error_not_found);
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        // Cancelling only logs, so the user stays on this page.
        SLog.d(TAG, "Camera uid code scan was canceled");
      }
    }
  }

  private String getCameraUidFromQrResultIntent(Intent intent) {
    String code = intent.getStringExtra("SCAN_RESULT");
    // The raw scan text goes through FoscamIpCameraQrCodeSanitizer, and its output is the UID used
    // from here on.
    return new FoscamIpCameraQrCodeSanitizer(code).getSanitizedCode();
  }

  private void showErrorScreen(int errorCode) {
    // The scan-code error page reads KEY_ERROR_CODE from this bundle in its handlePassedBundle to
    // pick its texts.
    passedThroughBundle.putInt("KEY_ERROR_CODE", errorCode);
    onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
  }

    private void tryToShowCameraCredentialsScreen() {
        // A local copy, so the lookup uses the UID as it was at the moment of the call.
        String cameraUid = this.cameraUid;
        if (!StringUtilCoreKt.isBlank(cameraUid)) {
            // The task is named "getCamera" with REPLACE as its new-action policy and the UID as
            // an extra argument. firstOrError takes only the first list emitted by the query, or
            // errors if the query completes without emitting one.
            getTasksManager().subscribe(
                    RxUtilKt.async(
                            db.deviceDao().getBySerial(cameraUid).firstOrError()
                    ),
                    new CheckCameraExistsSubscriber(getContext()),
                    "getCamera",
                    RxJavaTasksManager.OnNewAction.REPLACE,
                    cameraUid
            );
        }
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }

    private class CheckCameraExistsSubscriber extends
            AppSubscriber<List<Device>> {

        CheckCameraExistsSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<Device> ids) {
            super.onNext(ids);
            // A non-empty list means the UID is already stored locally and gives error code 100;
            // an empty or null list moves on to the cloud check.
            if (CollectionUtilKt.isNotNullOrEmpty(ids)) {
                showErrorScreen(FoscamScanCodeErrorFragment.ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT);
            } else {
                new CheckCameraAlreadyRegisteredTask().execute(getActivity());
            }
        }
    }

  /**
   * Runs the cloud status check for cameraUid. Finishing without an exception counts as success
   * and advances the wizard with the default navigation, which carries the UID forward through
   * updatePassedBundle.
   */
  private class CheckCameraAlreadyRegisteredTask
      extends AsyncTaskWrapper<Void> {

    @Override
    protected Void operation() throws Exception {
      new CloudRestClient(getActivity()).checkCameraStatus(cameraUid);
      return null;
    }

    @Override
    protected void handleResult(Void ignored) {
      onNextNavigation();
    }

    @Override
    protected void handleException(Exception exception, Activity context) {
      if (exception instanceof CloudException) {
        int resultCode = ((CloudException) exception).getResultCode();
        // For example, a cloud result code that maps to SERIAL_NUMBER_NOT_EMITTED shows the error
        // page with code 101, ERROR_CODE_ALREADY_REGISTERED.
        if (CloudResultCode.getByCode(resultCode) == CloudResultCode.SERIAL_NUMBER_NOT_EMITTED) {
          showErrorScreen(FoscamScanCodeErrorFragment.ERROR_CODE_ALREADY_REGISTERED);
        }
      } else {
        // Exceptions other than CloudException go to the wrapper's default handling.
        super.handleException(exception, context);
      }
    }
  }
}
