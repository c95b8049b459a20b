/*
 * First wizard step for moving the gateway onto a Wi-Fi network. It makes sure the phone is on the
 * gateway's own network, asks the gateway SDK for the networks it can see, and lists them
 * strongest first with one entry per SSID. A scan starts on every resume and on each press of the
 * scan button; when the phone is not on the gateway network, a connection is started instead and
 * onWifiConnected restarts the scan. Picking a row records its SSID and encryption, which
 * updatePassedBundle writes into the shared bundle, while connection or scan failures store an
 * error code there and leave through OPERATION_FAIL.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardAdapter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiRecyclerAdapter;
import com.garleno.gw350sdk.Gw350Sdk;
import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class Gw350WifiListFragment extends Gw350WifiBaseFragment implements WizardInitialFragment {

    @BindView(R.id.info_text)
    protected TextView infoText;
    @BindView(R.id.progress_view)
    protected View progressView;
    @BindView(R.id.wifi_list)
    protected RecyclerView wifiList;
    @BindView(R.id.scan_wifi_button)
    protected Button scanButton;
    @BindView(R.id.wifi_list_empty_text)
    protected TextView wifiListEmptyText;

    private Gw350WifiRecyclerAdapter wifiAdapter;
    private String selectedWifiSsid;
    private String selectedWifiEncryption;

    public static Gw350WifiListFragment getInstance(int wizardFragmentId) {
        final Gw350WifiListFragment fragment = new Gw350WifiListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs IWizardActivity.initBundle only when the hosting activity implements that
        // interface; other hosts skip it.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    @Override
    public void initViews() {
        super.initViews();
        initWifiList();
    }

    private void initWifiList() {
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lambda reads the wifiAdapter field at click time, so it sees the adapter assigned on
        // this line; a null entry for the clicked position is ignored.
        wifiAdapter = new Gw350WifiRecyclerAdapter(new ArrayList<>(), (view, position) -> {
            NetworkInfo networkInfo = wifiAdapter.getWifi(position);
            if (networkInfo != null) {
                onWifiSelect(networkInfo);
            }
        });
        wifiList.setAdapter(wifiAdapter);
    }

    private void onWifiSelect(NetworkInfo wifi) {
        selectedWifiSsid = wifi.getSsid();
        // Stored under KEY_SELECTED_WIFI_ENCRYPTION by updatePassedBundle, and the password step
        // passes it on to addConnection.
        selectedWifiEncryption = wifi.getEncryption().getMostSecured();
        // Networks with encryption enabled leave through OPERATION_SUCCESS, and the rest through
        // OPERATION_WIFI_WITHOUT_PASSWORD.
        if (wifi.getEncryption().getEnabled()) {
            onNextNavigation(Gw350WifiWizardAdapter.OPERATION_SUCCESS);
        } else {
            onNextNavigation(Gw350WifiWizardAdapter.OPERATION_WIFI_WITHOUT_PASSWORD);
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Relies on passedThroughBundle having been set by initPassedBundle or handlePassedBundle
        // before the first resume; a null bundle would throw here.
        setupFromQrCodeString(passedThroughBundle.getString("KEY_QR_CODE_STRING"));
        if (isConnectedToGatewayNetwork()) {
            tryToSetupGateway("\"" + getGatewaySsid() + "\"");
        }
        tryToScanGatewayNetworks();
    }

    @OnClick(R.id.scan_wifi_button)
    void onScanButtonClick() {
        tryToScanGatewayNetworks();
    }

    /**
     * Shows the scanning state first, so both branches start from it. The connection branch then
     * depends on onWifiConnected or onWifiConnectionError to move on.
     */
    private void tryToScanGatewayNetworks() {
        hideViewsWhileScanning(true);
        if (!isConnectedToGatewayNetwork()) {
            tryConnectToGatewayNetwork();
        } else {
            // The result comes back through handleResult or handleException of
            // ScanGatewayNetworksTask below.
            new ScanGatewayNetworksTask(gw350Sdk).execute(getActivity());
        }
    }

    @Override
    public void onWifiConnected() {
        // The connection callback can arrive after the fragment has left its activity, and isAdded
        // stops a scan that would touch views that are no longer bound.
        if (isAdded()) {
            tryToScanGatewayNetworks();
        }
    }

    @Override
    public void onWifiConnectionError() {
        // The error step is reached through OPERATION_FAIL.
        passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_GATEWAY_ACCESS_POINT_CONNECTION);
        onNextNavigation(Gw350WifiWizardAdapter.OPERATION_FAIL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gw350_wifi_list_fragment;
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        // Stores the initial bundle so that onResumeFragment, the error callbacks and
        // updatePassedBundle can read and write it.
        this.passedThroughBundle = bundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        super.handlePassedBundle(bundle);
    }

    @Override
    public Bundle updatePassedBundle() {
        // Both values stay null until a row is picked, and in that case null is written under both
        // keys.
        passedThroughBundle.putString("KEY_SELECTED_WIFI_SSID", selectedWifiSsid);
        passedThroughBundle.putString("KEY_SELECTED_WIFI_ENCRYPTION", selectedWifiEncryption);

        return super.updatePassedBundle();
    }

    /**
     * Sorts by signal in descending order, then keeps the first entry for each SSID, so the copy
     * with the strongest signal survives. For example, A at 40, B at 70 and A at 90 sort to A 90,
     * B 70, A 40, which becomes A 90, B 70.
     */
    private List<NetworkInfo> removeDuplicateAndSortWifiList(List<NetworkInfo> wifis) {
        return Stream.of(wifis)
                .sorted((o1, o2) -> Integer.compare(o2.getSignal(), o1.getSignal()))
                .distinctBy(NetworkInfo::getSsid)
                .toList();
    }

    /**
     * Called with true while a scan or connection is pending and with false once a non-empty list
     * is shown; the empty text is hidden in both cases.
     */
    private void hideViewsWhileScanning(boolean isScanning) {
        progressView.setVisibility(isScanning ? View.VISIBLE : View.GONE);
        wifiList.setVisibility(isScanning ? View.GONE : View.VISIBLE);
        setScanButtonEnabled(!isScanning);
        wifiListEmptyText.setVisibility(View.GONE);
    }

    private void setScanButtonEnabled(boolean isEnabled) {
        scanButton.setEnabled(isEnabled);
        // Half opacity shows that the button is disabled.
        scanButton.setAlpha(isEnabled ? 1 : 0.5f);
    }

    /**
     * Leaves the list view hidden from the scanning state and enables scanning again, so the user
     * can retry.
     */
    private void showEmptyWifiListText() {
        progressView.setVisibility(View.GONE);
        wifiListEmptyText.setVisibility(View.VISIBLE);
        setScanButtonEnabled(true);
    }

    @Override
    public boolean validate(int nextFragmentID) {
        return true;
    }

    /**
     * Wraps a single gateway scan; handleResult and handleException then update this fragment's
     * views and bundle.
     */
    private class ScanGatewayNetworksTask extends AsyncTaskWrapper<List<NetworkInfo>> {

        private final Gw350Sdk sdk;

        ScanGatewayNetworksTask(Gw350Sdk sdk) {
            super(false);
            this.sdk = sdk;
        }

        @Override
        protected List<NetworkInfo> operation() {
            return sdk.scan();
        }

        @Override
        protected void handleResult(List<NetworkInfo> result) {
            // A null or empty result shows the empty text. Otherwise the list is handed to the
            // adapter.
            if (result != null && !result.isEmpty()) {
                wifiAdapter.setWifiList(removeDuplicateAndSortWifiList(result));
                hideViewsWhileScanning(false);
            } else {
                showEmptyWifiListText();
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            // Takes the same exit as a failed access point connection, but stores
            // ERROR_GATEWAY_COMMUNICATION so the error page shows the communication text.
            super.handleException(e, activity);
            passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_GATEWAY_COMMUNICATION);
            onNextNavigation(Gw350WifiWizardAdapter.OPERATION_FAIL);
        }
    }
}
