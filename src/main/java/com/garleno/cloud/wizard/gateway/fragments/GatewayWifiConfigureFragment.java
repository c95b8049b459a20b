/*
 * Runs a wizard step with three buttons: Wi-Fi setup, Ethernet setup, and registering a gateway
 * that is already set up. The first two only advance the wizard. The third starts an async
 * registration using the location id and serial taken from the bundle given to handlePassedBundle.
 * On success the returned gateway id is written into that same bundle and the wizard advances with
 * OPERATION_SUCCESS. On failure the error is turned into an AppException: no internet closes the
 * wizard, while any other error becomes an error code (sometimes first checked against gateway
 * existence) that is stored under KEY_ERROR_CODE and used as the navigation result.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CheckGatewayExistsTaskKt;
import com.garleno.cloud.async.RegisterNewGatewayTaskKt;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.exception.NoInternetConnectionException;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.GatewayWizardAdapter;

public class GatewayWifiConfigureFragment extends WizardLifecycleFragment {

    private static final String TAG = "GatewayWifiConfigureFragment";

    private String locationId;

    private String gatewaySerial;

    /**
     * Only the reference is stored, and updatePassedBundle returns this same object, so the
     * gateway id and error code written into it later reach the following steps. Writing into it
     * assumes handlePassedBundle has already run.
     */
    private Bundle passedThroughBundle;

    /**
     * The position goes into the fragment arguments under "wizard_fragment_id", and Android keeps
     * these arguments when the fragment is recreated.
     */
    public static GatewayWifiConfigureFragment getInstance(int position) {
        GatewayWifiConfigureFragment fragment = new GatewayWifiConfigureFragment();

        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_wifi_configure_fragment;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // Both reads use the same bundle object. A missing key gives null, and registerGateway
        // then passes that null straight to the task.
        locationId = bundle.getString("KEY_LOCATION_ID");
        gatewaySerial = passedThroughBundle.getString("KEY_GATEWAY_SERIAL");
    }

    @Override
    public boolean validate(int operationResultCode) {
        // Always returns true, so this step never blocks navigation, whatever result code it gets.
        return true;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @OnClick(R.id.wifi_configure_button)
    void onWifiConfigureButtonClick() {
        // Passes OPERATION_WIFI_CONFIGURE to the wizard navigation, while the Ethernet button
        // uses the no-argument form.
        onNextNavigation(GatewayWizardAdapter.OPERATION_WIFI_CONFIGURE);
    }

    @OnClick(R.id.ethernet_configure_button)
    void onEthernetButtonClick() {
        onNextNavigation();
    }

    @OnClick(R.id.already_configured_button)
    void onAlreadySetUp() {
        registerGateway();
    }

    private void registerGateway() {
        SLog.d(TAG, "Going to register gateway: serial=" + gatewaySerial + ", locationId=" + locationId);
        // The task runs under the key "registerGateway", and its outcome comes back through
        // RegisterGatewaySubscriber. The progress owner comes from the current activity and may be
        // null.
        getTasksManager().subscribe(
                RxUtilKt.async(RegisterNewGatewayTaskKt.getRegisterGatewayTask(this.requireContext(), locationId, gatewaySerial)),
                new RegisterGatewaySubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "registerGateway",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
        );
    }

    private void showSuccessScreen(String gatewayId) {
        passedThroughBundle.putString("KEY_GATEWAY_ID", gatewayId);
        // The id is stored before navigating with OPERATION_SUCCESS, so the next step can read
        // KEY_GATEWAY_ID.
        onNextNavigation(GatewayWizardAdapter.OPERATION_SUCCESS);
    }

    /**
     * Reports the failure through ErrorProcessor. The callback then finishes the wizard only if
     * the host activity is an IWizardActivity, so with any other host the screen stays open after
     * the alert.
     */
    private void closeWizardAndAlert(AppException exception) {
        ErrorProcessor.notifyFailure(
                exception,
                getActivity(),
                dialog -> CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::finishWizard)
        );
    }

    private void notifyAboutErrorIfNeeded(int errorCode, AppException e) {
        // Only ERROR_CODE_GENERAL_ERROR gets an extra failure notice; the error screen still
        // follows for that code.
        if (errorCode == GatewayRegisterErrorFragment.ERROR_CODE_GENERAL_ERROR) {
            ErrorProcessor.notifyFailure(e, getActivity());
        }
    }

    /**
     * The same code is stored in the bundle and also used as the navigation result, so the
     * adapter's routing and the next screen both see one value.
     */
    private void showErrorScreen(int errorCode) {
        passedThroughBundle.putInt("KEY_ERROR_CODE", errorCode);
        onNextNavigation(errorCode);
    }

    /**
     * The original errorCode goes to the subscriber so that it can fall back to it when the
     * gateway does not exist.
     */
    private void checkGatewayExists(int errorCode) {
        getTasksManager().subscribe(
                RxUtilKt.async(CheckGatewayExistsTaskKt.getGatewayExistsTask(gatewaySerial)),
                new CheckGatewayExistsSubscriber(
                        getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(getActivity()),
                        errorCode
                ),
                "checkGatewayExists",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
        );
    }

    private class RegisterGatewaySubscriber extends AppSubscriber<String> {

        RegisterGatewaySubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(String gatewayId) {
            super.onNext(gatewayId);
            showSuccessScreen(gatewayId);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            SLog.e(TAG, "Error while registering gateway: " + e.getMessage());

            // convertException turns any Throwable into an AppException, so the instanceof test
            // and the code mapping below work on that one type.
            AppException ae = ErrorProcessor.convertException(e);
            boolean isNoInternet = ae instanceof NoInternetConnectionException;
            SLog.d(TAG, "isNoInternet " + isNoInternet);
            if (isNoInternet) {
                closeWizardAndAlert(ae);
            } else {
                int errorCode = GatewayRegisterErrorFragment.getOperationResultCode(ae);
                notifyAboutErrorIfNeeded(errorCode, ae);
                // ERROR_CODE_NO_GATEWAY_FOUND first checks whether the gateway exists; that result
                // picks between ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT and
                // ERROR_CODE_NO_GATEWAY_FOUND.
                if (errorCode == GatewayRegisterErrorFragment.ERROR_CODE_NO_GATEWAY_FOUND) {
                    checkGatewayExists(errorCode);
                } else {
                    showErrorScreen(errorCode);
                }
            }
            // true is returned on every branch, including the no-internet branch that closes the
            // wizard.
            return true;
        }
    }

    /**
     * errorCode is kept final per instance, so each existence check falls back to the code that
     * triggered it.
     */
    private class CheckGatewayExistsSubscriber extends AppSubscriber<Boolean> {
        private final int errorCode;

        CheckGatewayExistsSubscriber(Context context, ProgressBarOwner progressBarOwner, int errorCode) {
            super(context, progressBarOwner, true);
            this.errorCode = errorCode;
        }

        @Override
        public void onNext(Boolean existence) {
            super.onNext(existence);
            if (existence) {
                // When the gateway exists, ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT replaces
                // the original code.
                showErrorScreen(GatewayRegisterErrorFragment.ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT);
            } else {
                showErrorScreen(errorCode);
            }
        }
    }
}
