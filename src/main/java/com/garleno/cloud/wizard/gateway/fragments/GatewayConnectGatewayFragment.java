/*
 * Wizard step that asks the user to connect the gateway and, when start is tapped, registers it
 * using the location and serial read from the wizard bundle. Registration runs as an async task
 * through the tasks manager. Its subscriber either stores the returned gateway id and advances
 * with OPERATION_SUCCESS, or maps the error to a result code and advances with that code. A
 * no-internet error instead alerts and finishes the wizard, and the no-gateway-found code first
 * starts a second task that checks whether the serial exists. The bundle received is modified and
 * handed on.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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

public class GatewayConnectGatewayFragment extends WizardLifecycleFragment {
    private static final String TAG = "GatewayConnectGatewayFragment";

    @BindView(R.id.add_gateway_connect_gateway_text) protected TextView hintText;
    @BindView(R.id.add_gateway_connect_gateway_image) protected ImageView gatewayImage;

    private Bundle passedThroughBundle;

    /**
     * Set from the wizard bundle in handlePassedBundle and used by both tasks, so that call must
     * come before start is tapped.
     */
    private boolean isGateway350;
    private String locationId;
    private String gatewaySerial;

    public static GatewayConnectGatewayFragment getInstance(int fragmentId) {
        GatewayConnectGatewayFragment fragment = new GatewayConnectGatewayFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_connect_gateway_fragment;
    }

    @OnClick(R.id.add_gateway_button_start)
    void onNextButtonClick() {
        // Unlike the other steps, tapping does not advance directly; navigation happens only from
        // the task subscribers.
        registerGateway();
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        this.passedThroughBundle = passedBundle;
        isGateway350 = passedThroughBundle.getBoolean("KEY_IS_GATEWAY_350");
        // getString returns null for a missing key, and such nulls are passed into the tasks as
        // they are.
        locationId = passedThroughBundle.getString("KEY_LOCATION_ID");
        gatewaySerial = passedThroughBundle.getString("KEY_GATEWAY_SERIAL");
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The image and the hint both follow the 350 flag; a missing flag gives the non-350
        // variants.
        gatewayImage.setImageResource(isGateway350 ? R.drawable.add_sgw_connect_gateway : R.drawable.add_lcgw_connect_gateway);
        hintText.setText(isGateway350 ? R.string.add_gateway_connect_smartgateway_description : R.string.add_gateway_connect_gateway_description);
    }

    @Override
    public boolean validate(int nextButtonId) {
        return true;
    }

    private void registerGateway() {
        SLog.d(TAG, "Going to register gateway: serial=" + gatewaySerial + ", locationId=" + locationId);
        // The task is keyed "registerGateway", so the tasks manager treats repeated taps under
        // that one name according to REPLACE_IF_DISPOSED.
        getTasksManager().subscribe(
                RxUtilKt.async(RegisterNewGatewayTaskKt.getRegisterGatewayTask(requireContext(), locationId, gatewaySerial)),
                new RegisterGatewaySubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "registerGateway", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    /**
     * Handles the registration result. onNext receives the new gateway id, and handleExpectedError
     * routes every error and then returns true, reporting each one as handled.
     */
    private class RegisterGatewaySubscriber extends AppSubscriber<String> {

        RegisterGatewaySubscriber(Context context, ProgressBarOwner progressBarOwnerOrNull) {
            super(context, progressBarOwnerOrNull, true);
        }

        @Override
        public void onNext(String gatewayId) {
            super.onNext(gatewayId);
            showSuccessScreen(gatewayId);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            SLog.e(TAG, "Error while registering gateway: " + e.getMessage());
            // Converting first lets the no-internet case be told apart by type and gives
            // getOperationResultCode an AppException to map.
            AppException appEx = ErrorProcessor.convertException(e);
            boolean isNoInternetException = appEx instanceof NoInternetConnectionException;
            SLog.d(TAG, "isNoInternet " + isNoInternetException);
            if (isNoInternetException) {
                closeWizardAndAlert(appEx);
            } else {
                int operationResultCode = GatewayRegisterErrorFragment.getOperationResultCode(appEx);
                // Any alert is raised before navigating, so it appears together with the error
                // screen or the existence check.
                notifyAboutErrorIfNeeded(operationResultCode, appEx);
                // ERROR_CODE_NO_GATEWAY_FOUND waits on an existence check before any error screen
                // is shown.
                if (operationResultCode == GatewayRegisterErrorFragment.ERROR_CODE_NO_GATEWAY_FOUND) {
                    checkGatewayExists(operationResultCode);
                } else {
                    showErrorScreen(operationResultCode);
                }
            }
            return true;
        }
    }

    private void showSuccessScreen(String gatewayId) {
        // Written into the shared bundle before navigating so the next step can read the id.
        passedThroughBundle.putString("KEY_GATEWAY_ID", gatewayId);
        // Success navigates with OPERATION_SUCCESS and errors with their result code, so those
        // values must stay distinct for the next step to differ.
        onNextNavigation(GatewayWizardAdapter.OPERATION_SUCCESS);
    }

    private void showErrorScreen(int operationResultCode) {
        // Stored under KEY_ERROR_CODE as well as used as the navigation code, so the error step
        // can read which error occurred.
        passedThroughBundle.putInt("KEY_ERROR_CODE", operationResultCode);
        onNextNavigation(operationResultCode);
    }

    private void closeWizardAndAlert(AppException appEx) {
        // The callback passed to notifyFailure asks CommonUtils.doIfIsInstance to call
        // finishWizard on the activity as an IWizardActivity; its di argument is unused.
        ErrorProcessor.notifyFailure(appEx, getActivity(), (di) -> CommonUtils.doIfIsInstance(getActivity(),
                IWizardActivity.class, IWizardActivity::finishWizard));
    }

    private void notifyAboutErrorIfNeeded(int operationResultCode, AppException appEx) {
        // Only ERROR_CODE_GENERAL_ERROR gets an alert in addition to its error screen.
        if (operationResultCode == GatewayRegisterErrorFragment.ERROR_CODE_GENERAL_ERROR) {
            ErrorProcessor.notifyFailure(appEx, getActivity());
        }
    }

    /**
     * Receives whether the serial exists and chooses the error screen; errorCode holds the code
     * that led to the check.
     */
    private class CheckGatewayExistsSubscriber extends AppSubscriber<Boolean> {

        private final int errorCode;

        CheckGatewayExistsSubscriber(Context context, ProgressBarOwner progressBarOwnerOrNull, int errorCode) {
            super(context, progressBarOwnerOrNull, true);
            this.errorCode = errorCode;
        }

        @Override
        public void onNext(Boolean gatewayExists) {
            super.onNext(gatewayExists);
            // If the serial already exists, the screen is shown with
            // ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT; otherwise it is shown with the
            // original code passed in.
            if (gatewayExists) {
                showErrorScreen(GatewayRegisterErrorFragment.ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT);
            } else {
                showErrorScreen(errorCode);
            }
        }
    }

    /**
     * Keyed "checkGatewayExists", so it is tracked apart from the registration task; only the
     * serial is sent, not the location.
     */
    private void checkGatewayExists(int errorCode) {
        getTasksManager().subscribe(
                RxUtilKt.async(CheckGatewayExistsTaskKt.getGatewayExistsTask(gatewaySerial)),
                new CheckGatewayExistsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), errorCode),
                "checkGatewayExists", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }
}
