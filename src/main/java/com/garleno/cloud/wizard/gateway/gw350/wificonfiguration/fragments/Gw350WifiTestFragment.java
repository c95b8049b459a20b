/*
 * Runs the connection-test step of the GW350 Wi-Fi wizard: on resume it drops the gateway's own
 * network, joins the user's chosen Wi-Fi if needed, and then searches for the gateway over mDNS.
 * When the gateway is found and no gateway id is known yet, it is registered to the location after
 * a 30 s delay; when an id is already known, the step goes straight to success. A discovery
 * timeout leads either to the same registration or, when an id exists, to a loader-based
 * connection test. Navigation goes through showNextScreen or showErrorScreen, which put any error
 * code into the shared passed-through bundle before moving on. The gateway id obtained by
 * registration is written back to that bundle in updatePassedBundle.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CheckGatewayExistsTaskKt;
import com.garleno.cloud.async.RegisterNewGatewayTaskKt;
import com.garleno.cloud.async.loader.AsyncResult;
import com.garleno.cloud.async.loader.TestGatewayConnectionLoader;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.wizard.gateway.fragments.GatewayRegisterErrorFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardAdapter;
import com.garleno.gw350sdk.mdns.GatewayResolveListener;

public class Gw350WifiTestFragment extends Gw350WifiBaseFragment {

    private static final String TAG = "Gw350WifiTestFragment";

    /**
     * Passed to findGateway as its timeout; once it runs out, onResolveFailed is called.
     */
    private static final int MDNS_DISCOVERY_TIMEOUT_IN_SECONDS = 50;
    /**
     * 3 * 10000 = 30000 ms, used only as the delay between a successful resolve and
     * registerGateway.
     */
    private static final int MDNS_SLEEP_BEFORE_REGISTRATION_IN_MILLIS = 3 * 10000;

    /**
     * The same id is used by restartLoader and destroyLoader, so both address the one test loader.
     */
    private static final int TEST_CONNECTION_LOADER_ID = 339;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.progressText)
    protected TextView progressTextView;

    private String selectedWifiSsid;
    private String selectedWifiPass;
    private String gatewayId;
    private String locationId;

    /**
     * The wizard position is stored under "wizard_fragment_id" in the fragment arguments, which
     * survive fragment recreation.
     */
    public static Gw350WifiTestFragment getInstance(int fragmentId) {
        Gw350WifiTestFragment fragment = new Gw350WifiTestFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gw350_wifi_test_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The spinner is on from the start; only a finished registration or a finished test loader
        // hides it again.
        setProgressVisibility(true);
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        super.handlePassedBundle(bundle);

        // Missing keys give null; later checks use TextUtils.isEmpty, so a null gatewayId is
        // handled like an empty one and leads to registration.
        selectedWifiSsid = passedThroughBundle.getString("KEY_SELECTED_WIFI_SSID");
        selectedWifiPass = passedThroughBundle.getString("KEY_SELECTED_WIFI_PASSWORD");
        gatewayId = passedThroughBundle.getString("KEY_GATEWAY_ID");
        locationId = passedThroughBundle.getString("KEY_LOCATION_ID");
    }

    @Override
    public Bundle updatePassedBundle() {
        // Writes back either the id set by RegisterGatewaySubscriber or the one read in
        // handlePassedBundle, before the base class returns the bundle.
        passedThroughBundle.putString("KEY_GATEWAY_ID", gatewayId);
        return super.updatePassedBundle();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        if (getActivity() != null) {
            // Discovery (up to 50 s) plus the 30 s registration delay can outlast the screen
            // timeout. onPauseFragment clears the flag.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Drops the request tagged for the gateway's network before the user's SSID is checked and
        // joined.
        disconnectGatewayNetwork();

        // Discovery starts right away only when already on the chosen SSID; otherwise it waits for
        // onWifiConnected, and a failed join ends in onWifiConnectionError.
        if (!isConnectedToWifiNetwork(selectedWifiSsid)) {
            tryConnectToWifiNetwork(selectedWifiSsid, selectedWifiPass, "userWifiRequestTag");
        } else {
            startDiscovery();
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        clearKeepScreenOn();
    }

    private void disconnectGatewayNetwork() {
        wifiConnector.disconnectGatewayNetwork("gatewayWifiRequestTag");
    }

    @Override
    public void onWifiConnected() {
        startDiscovery();
    }

    @Override
    public void onWifiConnectionError() {
        // The error screen reads ERROR_WIFI_CONNECTION from the bundle. showNextScreen(false)
        // sends OPERATION_FAIL, which the adapter routes to WIFI_TEST_ERROR.
        passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_WIFI_CONNECTION);
        showNextScreen(false);
    }

    @Override
    public boolean validate(int operationResultCode) {
        // Accepts every result code unconditionally.
        return true;
    }

    /**
     * Posts to the UI thread because it is also called from subscriber and loader callbacks; with
     * no activity attached the call is dropped. INVISIBLE keeps the bar's layout space.
     */
    private void setProgressVisibility(final boolean visible) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
        }
    }

    private void startDiscovery() {
        // The application context outlives this fragment while the search runs; the outcome
        // arrives in gatewayResolveListener.
        gw350Sdk.findGateway(requireActivity().getApplicationContext(), MDNS_DISCOVERY_TIMEOUT_IN_SECONDS, gatewayResolveListener);
    }

    private final GatewayResolveListener gatewayResolveListener = new GatewayResolveListener() {
        @Override
        public void onResolveFailed() {
            SLog.d(TAG, "Discovery timeout expired.");
            onDiscoveryTimeoutExpired();
        }

        @Override
        public void onGatewayFound(String gatewayIp) {
            SLog.i(TAG, "Resolve succeeded. Gateway IP = " + gatewayIp);
            // Only a non-empty address schedules registration; the address itself is not used
            // further, since registration works from the serial.
            if (!TextUtils.isEmpty(gatewayIp)) {
                // Posted to the main looper so registerGateway runs on the UI thread 30000 ms
                // later, whatever thread the listener was called on.
                new Handler(Looper.getMainLooper()).postDelayed(() -> registerGateway(), MDNS_SLEEP_BEFORE_REGISTRATION_IN_MILLIS);
            }
        }
    };

    /**
     * Turns the outcome into the wizard adapter's OPERATION_SUCCESS or OPERATION_FAIL result code
     * for onNextNavigation.
     */
    private void showNextScreen(boolean success) {
        if (success) {
            onNextNavigation(Gw350WifiWizardAdapter.OPERATION_SUCCESS);
        } else {
            onNextNavigation(Gw350WifiWizardAdapter.OPERATION_FAIL);
        }
    }

    private void onDiscoveryTimeoutExpired() {
        // No id yet: the gateway is registered even though it was not resolved. Known id: its
        // connection is tested through the loader instead.
        if (TextUtils.isEmpty(gatewayId)) {
            registerGateway();
        } else {
            testGatewayConnection();
        }
    }

    private void registerGateway() {
        // The delayed post can fire after the fragment is detached. In that case nothing happens;
        // when an id already exists, this goes straight to the success path.
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(gatewayId)) {
            String gatewaySerial = gatewayParams.getSerial();
            SLog.d(TAG, "Going to register gateway: serial=" + gatewaySerial + ", locationId=" + locationId);
            // The request is keyed by the tag "registerGateway" in the tasks manager; the new id
            // arrives in RegisterGatewaySubscriber.onNext.
            getTasksManager().subscribe(
                    RxUtilKt.async(RegisterNewGatewayTaskKt.getRegisterGatewayTask(requireContext(), locationId, gatewaySerial)),
                    new RegisterGatewaySubscriber(getContext()),
                    "registerGateway",
                    RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
        } else {
            showNextScreen(true);
        }
    }

    /**
     * Handles the registration result: a new id is stored and leads to success, while errors are
     * mapped to a wizard error code and routed to an error screen.
     */
    private class RegisterGatewaySubscriber extends AppSubscriber<String> {

        RegisterGatewaySubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(String gatewayId) {
            super.onNext(gatewayId);
            setProgressVisibility(false);
            // Stored in the outer field so updatePassedBundle passes it on to later screens.
            Gw350WifiTestFragment.this.gatewayId = gatewayId;
            showNextScreen(true);
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            SLog.e(TAG, "Error while registering gateway: " + throwable.getMessage());
            // ErrorProcessor converts the throwable, and the result is mapped to one of
            // GatewayRegisterErrorFragment's codes.
            int specifiedOperationResultCode =
                    GatewayRegisterErrorFragment.getOperationResultCode(ErrorProcessor.convertException(throwable));
            // For ERROR_CODE_NO_GATEWAY_FOUND the server is asked whether the serial is already
            // known. If it is, ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT is shown; otherwise
            // ERROR_CODE_NO_GATEWAY_FOUND is kept.
            if (specifiedOperationResultCode == GatewayRegisterErrorFragment.ERROR_CODE_NO_GATEWAY_FOUND) {
                checkGatewayExists(specifiedOperationResultCode);
            } else {
                showErrorScreen(specifiedOperationResultCode);
            }
            // Returns true for every error once it has been routed to a screen.
            return true;
        }
    }

    /**
     * The error code is both stored under KEY_ERROR_CODE and passed as the navigation result code
     * itself, not OPERATION_FAIL.
     */
    private void showErrorScreen(int errorCode) {
        passedThroughBundle.putInt("KEY_ERROR_CODE", errorCode);
        onNextNavigation(errorCode);
    }

    /**
     * errorCode is carried into the subscriber so it can be shown unchanged when the serial turns
     * out to be unknown.
     */
    private void checkGatewayExists(int errorCode) {
        getTasksManager().subscribe(
                RxUtilKt.async(CheckGatewayExistsTaskKt.getGatewayExistsTask(gatewayParams.getSerial())),
                new CheckGatewayExistsSubscriber(getContext(), errorCode),
                "checkGatewayExists",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private class CheckGatewayExistsSubscriber extends AppSubscriber<Boolean> {

        private final int errorCode;

        CheckGatewayExistsSubscriber(Context context, int errorCode) {
            super(context, null, false);
            this.errorCode = errorCode;
        }

        @Override
        public void onNext(Boolean gatewayExists) {
            super.onNext(gatewayExists);
            if (gatewayExists) {
                showErrorScreen(GatewayRegisterErrorFragment.ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT);
            } else {
                showErrorScreen(errorCode);
            }
        }
    }

    private void testGatewayConnection() {
        if (isAdded()) {
            // restartLoader replaces any earlier loader with this id, and forceLoad makes the new
            // one begin loading right away.
            LoaderManager.getInstance(this).restartLoader(TEST_CONNECTION_LOADER_ID, null, testConnectionLoaderCallbacks).forceLoad();
        }
    }

    private final LoaderManager.LoaderCallbacks<AsyncResult<Boolean>> testConnectionLoaderCallbacks = new LoaderManager.LoaderCallbacks<AsyncResult<Boolean>>() {
        @NonNull
        @Override
        public Loader<AsyncResult<Boolean>> onCreateLoader(int id, @Nullable Bundle args) {
            // The loader receives gatewayId as it stands at creation; the callback given to it
            // turns the spinner back on and logs the timeout value it reports.
            return new TestGatewayConnectionLoader(getActivity(), gatewayId, timeout -> {
                setProgressVisibility(true);
                SLog.d(TAG, "Create TestGatewayConnectionLoader: timeout = " + timeout);
            });
        }

        @Override
        public void onLoadFinished(@NonNull Loader<AsyncResult<Boolean>> loader, AsyncResult<Boolean> data) {
            setProgressVisibility(false);
            // A null result counts as failure, just like false.
            if (data.getData() != null && data.getData()) {
                showNextScreen(true);
            } else {
                if (data.getException() != null) {
                    // The exception is reported, but navigation still goes to the Wi-Fi connection
                    // error screen below.
                    ErrorProcessor.notifyFailure(data.getException(), getActivity());
                }
                passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_WIFI_CONNECTION);
                showNextScreen(false);
            }
            // Destroyed once handled so LoaderManager does not deliver this result again, for
            // example after a configuration change.
            LoaderManager.getInstance(Gw350WifiTestFragment.this).destroyLoader(TEST_CONNECTION_LOADER_ID);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<AsyncResult<Boolean>> loader) {
            SLog.d(TAG, "Loader was canceled");
        }
    };
}
