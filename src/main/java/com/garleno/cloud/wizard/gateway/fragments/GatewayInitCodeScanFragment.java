/*
 * Launches a QR scan in the zxing capture screen and turns the scan result into a gateway serial.
 * It then checks that gateway against the cloud and moves the wizard either forward or to an error
 * page. The scan sets qrCodeString, gatewaySerial and isGateway350, and updatePassedBundle later
 * copies them into the shared wizard bundle. A cloud answer of "not found" starts a second,
 * Rx-based check of whether the gateway exists, and that check's subscriber picks the final route.
 * initPassedBundle must run before showErrorScreen or updatePassedBundle, because both write into
 * passedThroughBundle.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CheckGatewayExistsTaskKt;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.GatewayWizardAdapter;
import com.garleno.gw350sdk.qrcode.QrCodeParser;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;
import com.google.zxing.client.android.CaptureActivity;

/**
 * First page of the gateway wizard; the start button opens the scanner, and the scan outcome
 * drives all navigation from here.
 */
public class GatewayInitCodeScanFragment extends WizardLifecycleFragment
    implements WizardInitialFragment {

  private static final String TAG = "GatewayInitCodeScanFrag";
  @BindView(R.id.first_message)
  View firstMessageView;
  @BindView(R.id.second_message)
  View secondMessageView;
  /**
   * Raw scanned text, kept only when the scan parses as a GW350 code; otherwise null.
   */
  private String qrCodeString;
  /**
   * Serial used for the cloud checks; taken from the parsed QR code for GW350, or the raw scan
   * text for any other code.
   */
  private String gatewaySerial;
  private boolean isGateway350;
  /**
   * Wizard bundle shared with later pages; null until initPassedBundle is called.
   */
  private Bundle passedThroughBundle;

  /**
   * The page id is stored in the fragment arguments under "wizard_fragment_id".
   */
  public static GatewayInitCodeScanFragment getInstance(int wizardFragmentId) {
    GatewayInitCodeScanFragment fragment = new GatewayInitCodeScanFragment();

    Bundle bundle = new Bundle();
    bundle.putInt("wizard_fragment_id", wizardFragmentId);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void handlePassedBundle(Bundle bundle) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.add_gateway_init_scan_code_fragment;
  }

  @Override
  public void initViews() {
    super.initViews();
    // Both message containers hold the same child ids, so each lookup is scoped to its own
    // container view.
    TextView firstMessageTextView = firstMessageView.findViewById(R.id.message_text);
    TextView secondMessageTextView = secondMessageView.findViewById(R.id.message_text);

    firstMessageTextView.setText(R.string.add_gateway_scan_code_description_first_step);
    secondMessageTextView.setText(R.string.add_gateway_scan_code_description_second_step);

    TextView firstMessageOrderTextView = firstMessageView.findViewById(R.id.message_number);
    TextView secondMessageOrderTextView = secondMessageView.findViewById(R.id.message_number);

    firstMessageOrderTextView.setText("1");
    secondMessageOrderTextView.setText("2");
  }

  @OnClick(R.id.add_gateway_button_start)
  void onStartAddGatewayButtonClick() {
    startQrScan();
  }

  @Override
  public void initPassedBundle(Bundle bundle) {
    passedThroughBundle = bundle;
  }

  /**
   * Writes the results of the latest scan; before any GW350 scan these are false and null.
   */
  @Override
  public Bundle updatePassedBundle() {
    passedThroughBundle.putBoolean("KEY_IS_GATEWAY_350", isGateway350);
    passedThroughBundle.putString("KEY_QR_CODE_STRING", qrCodeString);
    passedThroughBundle.putString("KEY_GATEWAY_SERIAL", gatewaySerial);
    return passedThroughBundle;
  }

  @Override
  public boolean validate(int nextNavigationId) {
    return true;
  }

  /**
   * Request code 1 must match the check in onActivityResult; history is turned off so scanned
   * codes are not stored by the scanner.
   */
  private void startQrScan() {
    Intent intent = new Intent(getActivity(), CaptureActivity.class);
    intent.setAction("com.google.zxing.client.android.SCAN");

    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
    intent.putExtra("SAVE_HISTORY", false);

    startActivityForResult(intent, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Only request code 1 is handled; any result code other than OK or CANCELED is ignored.
    super.onActivityResult(requestCode, resultCode, intent);

    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        // Progress stays visible until checkGateway or one of its callbacks hides it.
        showProgress(true);
        gatewaySerial = getGatewaySerialFromQrResultIntent(intent);
        checkGateway();
      } else if (resultCode == Activity.RESULT_CANCELED) {
        SLog.d(TAG, "Code scan was canceled");
        // A cancelled scan leaves the wizard through back navigation; the returned CANCEL value is
        // not used here.
        onBackNavigation();
      }
    }
  }

  // A GW350 QR code yields its serial number; any other scan result is used as the serial itself
  private String getGatewaySerialFromQrResultIntent(Intent intent) {
    // With no SCAN_RESULT extra, an empty string goes to the parser and becomes the serial.
    String strResult = "";
    if (intent.hasExtra("SCAN_RESULT")) {
      strResult = intent.getStringExtra("SCAN_RESULT");
    }
    String gatewaySerial = strResult;
    // The flags are reset on every scan, so a GW350 scan followed by a plain code does not keep
    // GW350 state.
    isGateway350 = false;
    qrCodeString = null;
    QrCodeParser qrParser = new QrCodeParser();
    QrCodeEntity entity = qrParser.parse(strResult);
    // All three parts must be present; a code with a global serial but no wifi section is treated
    // as a plain serial.
    if (entity.getGlobal() != null && entity.getGlobal().getSerialNumber() != null
        && entity.getWifi() != null) {
      gatewaySerial = entity.getGlobal().getSerialNumber();
      isGateway350 = true;
      qrCodeString = strResult;
    }
    return gatewaySerial;
  }

  /**
   * Local precheck: a serial that is neither GW350 nor prefixed "LCGW" fails without a network
   * call, e.g. "LCGW01" goes to the cloud but "XYZ01" goes straight to NO_GATEWAY_FOUND.
   */
  private void checkGateway() {
    if (!isGateway350 && !isLcgw()) {
      showProgress(false);
      showErrorScreen(GatewayRegisterErrorFragment.ERROR_CODE_NO_GATEWAY_FOUND);
      return;
    }
    new AsyncTaskWrapper<Void>() {
      @Override
      protected Void operation() throws CloudException {
        // Runs off the UI thread; a failed status check throws CloudException into
        // handleException.
        CloudRestClient cloudClient = new CloudRestClient(getActivity());
        cloudClient.checkGatewayStatus(GatewayInitCodeScanFragment.this.gatewaySerial);
        return null;
      }

      @Override
      protected void handleResult(Void rez) {
        GatewayInitCodeScanFragment.this.showProgress(false);
        GatewayInitCodeScanFragment.this.onNextNavigation(GatewayWizardAdapter.OPERATION_SUCCESS);
      }

      @Override
      protected void handleException(Exception e, Activity activity) {
        GatewayInitCodeScanFragment.this.showProgress(false);
        // The exception is mapped to a GatewayRegisterErrorFragment code, which then chooses the
        // route below.
        AppException appException = ErrorProcessor.convertGatewayRegisterException((CloudException) e);
        int operationResultCode =
            GatewayRegisterErrorFragment.getOperationResultCode(appException);
        SLog.e(TAG, "Error while checking gateway: " + appException.getMessage());
        // An offline gateway still counts as success, so the wizard goes on to the next page.
        if (operationResultCode == GatewayRegisterErrorFragment.ERROR_CODE_GATEWAY_OFFLINE) {
          GatewayInitCodeScanFragment.this.onNextNavigation(GatewayWizardAdapter.OPERATION_SUCCESS);
        } else if (operationResultCode == GatewayRegisterErrorFragment.ERROR_CODE_NO_GATEWAY_FOUND) {
          // Not found is not final yet: checkGatewayExists decides between "already yours",
          // continuing for GW350, or this error.
          GatewayInitCodeScanFragment.this.checkGatewayExists(operationResultCode);
        } else {
          GatewayInitCodeScanFragment.this.showErrorScreen(operationResultCode);
        }
      }
    }.execute(getActivity());
  }

  /**
   * The error code is both stored for the error page under KEY_ERROR_CODE and used as the
   * navigation id.
   */
  private void showErrorScreen(int errorCode) {
    passedThroughBundle.putInt("KEY_ERROR_CODE", errorCode);
    onNextNavigation(errorCode);
  }

  @Override
  public WizardPageFragment.Navigation onBackNavigation() {
    return WizardPageFragment.Navigation.CANCEL;
  }

  @Override
  public void onResumeFragment() {
    super.onResumeFragment();
    // On each resume the host activity, if it is an IWizardActivity, is asked to init its bundle.
    CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
  }


  private void checkGatewayExists(int errorCode) {
    // The task is tagged "checkGatewayExists" and given REPLACE_IF_DISPOSED to the tasks manager;
    // the current serial, GW350 flag and error code are captured at this call.
    getTasksManager().subscribe(
        RxUtilKt.async(CheckGatewayExistsTaskKt.getGatewayExistsTask(gatewaySerial)),
        new CheckGatewayExistsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), errorCode,
            isGateway350),
        "checkGatewayExists",
        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
    );
  }

  private boolean isLcgw() {
    // Needs a non-null gatewaySerial, so it is only called after a scan result has been parsed.
    return gatewaySerial.startsWith("LCGW");
  }

  private class CheckGatewayExistsSubscriber extends AppSubscriber<Boolean> {

    /**
     * Code shown when the gateway does not exist and is not a GW350.
     */
    private final int errorCode;
    private final boolean isGateway350;

    CheckGatewayExistsSubscriber(Context context, ProgressBarOwner progressBarOwner, int errorCode,
        boolean isGateway350) {
      super(context, progressBarOwner, true);
      this.errorCode = errorCode;
      this.isGateway350 = isGateway350;
    }

    @Override
    public void onNext(Boolean gatewayExists) {
      super.onNext(gatewayExists);
      if (gatewayExists) {
        GatewayInitCodeScanFragment.this.showErrorScreen(
            GatewayRegisterErrorFragment.ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT);
      } else if (isGateway350) {
        GatewayInitCodeScanFragment.this.onNextNavigation(GatewayWizardAdapter.OPERATION_SUCCESS);
      } else {
        GatewayInitCodeScanFragment.this.showErrorScreen(errorCode);
      }
    }
  }
}
