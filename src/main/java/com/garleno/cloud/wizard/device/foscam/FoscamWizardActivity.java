/*
 * Runs the Foscam camera add-device wizard. It copies the location, device type and gateway from
 * its launch intent into the presenter's data bundle, and it supplies the adapter and presenter
 * that drive the fragment steps. When the adapter routes to a Wi-Fi pseudo-step, the presenter
 * calls startWifiConnectionWizard or startWifiConfigurationWizard, which open separate activities.
 * onActivityResult copies the camera details those activities return into the same data bundle,
 * then reports success or error back into the step flow through showNextFragment. The camera
 * client, shared through getFoscamClient and setFoscamClient, is passed to the Wi-Fi connection
 * activity when set and released in onDestroy.
 */
package com.garleno.cloud.wizard.device.foscam;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.smi.Action;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.DeviceWizardActivity;
import com.garleno.cloud.wizard.device.foscam.common.IFoscamCameraClient;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.WifiConfigureActivity;
import com.garleno.cloud.wizard.device.foscam.wificonnection.WifiConnectionActivity;
import com.garleno.foscamsdk.common.CameraClient;

import java.util.List;

public class FoscamWizardActivity extends DeviceWizardActivity implements FoscamWizardContract.View, IFoscamCameraClient {
    /**
     * Request codes that onActivityResult switches on to tell the two launched Wi-Fi activities
     * apart.
     */
    private static final int WIFI_CONNECTION_REQUEST_CODE = 101;
    private static final int WIFI_CONFIGURATION_REQUEST_CODE = 102;

    /**
     * Extra keys written by startForResult and read back by initFromIntent; both sides must use
     * the same strings.
     */
    private static final String LOCATION_ID_EXTRA = "LOCATION_ID_EXTRA";
    private static final String LOCATION_NAME_EXTRA = "LOCATION_NAME_EXTRA";
    private static final String DEVICE_TYPE_ID_EXTRA = "DEVICE_TYPE_ID_EXTRA";
    private static final String GATEWAY_ID_EXTRA = "GATEWAY_ID_EXTRA";

    private FoscamWizardAdapter adapter;
    private FoscamWizardPresenter presenter;
    /**
     * Scan listener that onDestroy unregisters while it is set; the receiver clears this field
     * itself once it finds the connected network.
     */
    private WifiScanReceiver wifiReceiver;
    /**
     * Camera connection shared with the wizard steps; when non-null it is passed to the Wi-Fi
     * connection activity and handed to ReleaseCameraTask in onDestroy.
     */
    private CameraClient foscamClient;
    private ToolbarWrapper toolbarWrapper;


    /**
     * Packs location, device type and gateway into extras and starts the wizard for a result, so
     * the caller gets it back in onActivityResult under requestCode; the device type travels as a
     * Serializable.
     */
    public static void startForResult(Activity activity, int requestCode, String locationId,
                                      String locationName, DeviceTypeInternalIds deviceTypeId, String gatewayId) {
        Intent intent = new Intent(activity, FoscamWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        intent.putExtra(DEVICE_TYPE_ID_EXTRA, deviceTypeId);
        intent.putExtra(GATEWAY_ID_EXTRA, gatewayId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the launch extras into the presenter's data bundle so later steps and the
        // add-another-device path can read them.
        initFromIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the scan receiver first so no further scan broadcast reaches a finishing
        // activity, then hand any camera client to ReleaseCameraTask.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        if (foscamClient != null) {
            new ReleaseCameraTask(foscamClient).execute(this);
        }
    }


    private void initFromIntent(Intent intent){
        // With no intent nothing is stored, and with a null data bundle the extras are dropped;
        // getPresenterInstance runs first so that the presenter field is set before the lines
        // below use it directly.
        if (intent == null) return;
        String locationId = intent.getStringExtra(LOCATION_ID_EXTRA);
        String locationName = intent.getStringExtra(LOCATION_NAME_EXTRA);
        DeviceTypeInternalIds deviceTypeInternalIds = (DeviceTypeInternalIds) intent
                .getSerializableExtra(DEVICE_TYPE_ID_EXTRA);
        String gatewayId = intent.getStringExtra(GATEWAY_ID_EXTRA);

        if(getPresenterInstance().getDataBundle() != null){
            // Bundle keys read later, e.g. KEY_LOCATION_ID and KEY_LOCATION_NAME by the presenter
            // when the user chooses to add another device.
            presenter.getDataBundle().putString("KEY_LOCATION_ID",locationId);
            presenter.getDataBundle().putString("KEY_LOCATION_NAME",locationName);
            presenter.getDataBundle().putSerializable("KEY_DEVICE_TYPE_ID", deviceTypeInternalIds);
            presenter.getDataBundle().putString("KEY_DEVICE_GATEWAY_ID", gatewayId);
        }
    }

    @Override
    public String getScreenName() {
        return "foscam_wizard_screen";
    }

    @Override
    public void initToolbar() {
        // Back taps route through onBackPressed; the right-side plus icon gets its visibility and
        // click action from registerToolbarAction and clearToolbarAction.
        toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.device_wizard_title),
                (View v) -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
        // toolbar comes from the base activity; the action bar gets the wizard color, and zero
        // elevation removes its shadow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        if (adapter == null) {
            // Created once and reused; the presenter constructor receives this field, so the
            // adapter has to exist before getPresenterInstance first runs.
            adapter = new FoscamWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // Created on first call; initFromIntent and onActivityResult then use the presenter
            // field directly.
            presenter = new FoscamWizardPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public void sendResult(int result, Intent intent) {
        // Sets the result for the launching activity and closes the wizard in one step.
        setResult(result, intent);
        finish();
    }

    @Override
    public void startWifiConnectionWizard(String cameraUid) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // With no Wi-Fi service or Wi-Fi off, the step ends at a warning dialog and no activity is
        // launched.
        if(wifiManager == null || !wifiManager.isWifiEnabled()){
            UiUtil.showWarningDialog(this, R.string.wifi_connection_no_wifi_error);
            return;
        }
        // The connected network's frequency in MHz decides in openWifiConnectionWizard whether
        // setup continues, e.g. 2437 proceeds and 5180 shows the frequency warning.
        int frequency = wifiManager.getConnectionInfo().getFrequency();
        openWifiConnectionWizard(frequency, cameraUid);
    }

    /**
     * Waits for scan-result broadcasts, finds the network the phone was connected to when the
     * receiver was built, and opens the Wi-Fi connection activity with that network's scanned
     * frequency.
     */
    private class WifiScanReceiver extends BroadcastReceiver {
        private final WifiManager wifiManager;
        private final String ssidConnected;
        private final String cameraUid;
        public WifiScanReceiver(WifiManager wifiManager, String cameraUid) {
            this.wifiManager = wifiManager;
            // The SSID is captured once here, and each later scan batch is compared against this
            // snapshot by exact string equality.
            this.ssidConnected = wifiManager.getConnectionInfo().getSSID();
            this.cameraUid = cameraUid;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScanResult> scanResultList = wifiManager.getScanResults();
            for (int i = 0; i < scanResultList.size(); i++) {
                // The first matching entry wins; the receiver unregisters itself before launching,
                // so later scan broadcasts cannot open the activity a second time.
                if (scanResultList.get(i).SSID.equals(ssidConnected)) {
                    if(wifiReceiver != null){
                        unregisterReceiver(wifiReceiver);
                        wifiReceiver = null;
                    }
                    int frequency = scanResultList.get(i).frequency;
                    openWifiConnectionWizard(frequency, cameraUid);
                    return;
                }
            }
            // No match in this batch, so a new scan is requested to get fresh results for a later
            // broadcast.
            wifiManager.startScan();
        }
    }

    @Override
    public void startWifiConfigurationWizard(String cameraUid, String cameraLogin, String cameraPassword) {
        // Login and password come from the presenter's data bundle; the outcome returns to
        // onActivityResult under WIFI_CONFIGURATION_REQUEST_CODE.
        WifiConfigureActivity.startForResult(this, WIFI_CONFIGURATION_REQUEST_CODE,
                cameraUid, cameraLogin, cameraPassword);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each outcome goes back into the step flow as a pseudo-step id plus result code, which
        // the adapter maps to the next page; other request codes, and result codes other than OK
        // or CANCELED, do nothing.
        switch (requestCode){
            case WIFI_CONNECTION_REQUEST_CODE:
                Bundle bundle = presenter.getDataBundle();
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Login and password default to empty strings when absent, while
                        // manufacturer, model and redirect address are stored as null if missing.
                        String cameraLogin = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_LOGIN", "");
                        String cameraPassword = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_PASSWORD", "");
                        bundle.putString("KEY_CAMERA_LOGIN", cameraLogin);
                        bundle.putString("KEY_CAMERA_PASSWORD", cameraPassword);
                        String manufacturer = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_MANUFACTURER");
                        bundle.putString("CAMERA_MANUFACTURER", manufacturer);
                        String model = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_MODEL");
                        bundle.putString("CAMERA_MODEL", model);
                        String redirectAddress = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_REDIRECT_ADDRESS");
                        bundle.putString("CAMERA_REDIRECT_ADDRESS", redirectAddress);
                        // Per the adapter, success leads to the room step; missing extras are
                        // handled like a cancel and lead back to the setup method choice.
                        showNextFragment(FoscamWizardAdapter.START_WIFI_CONNECTION_WIZARD, FoscamWizardAdapter.OPERATION_SUCCESS, bundle);
                    } else {
                        showNextFragment(FoscamWizardAdapter.START_WIFI_CONNECTION_WIZARD, FoscamWizardAdapter.OPERATION_ERROR, bundle);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    SLog.d("WizardActivity", "foscam wifi connection canceled");
                    showNextFragment(FoscamWizardAdapter.START_WIFI_CONNECTION_WIZARD, FoscamWizardAdapter.OPERATION_ERROR, bundle);
                }
                break;
            case WIFI_CONFIGURATION_REQUEST_CODE:
                // This result carries only camera details and no credentials, since login and
                // password were already in the bundle when the activity was launched.
                bundle = presenter.getDataBundle();
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String manufacturer = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_MANUFACTURER");
                        bundle.putString("CAMERA_MANUFACTURER", manufacturer);
                        String model = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_MODEL");
                        bundle.putString("CAMERA_MODEL", model);
                        String redirectAddress = extras.getString("ADD_SENSOR_PARAMETER_CAMERA_REDIRECT_ADDRESS");
                        bundle.putString("CAMERA_REDIRECT_ADDRESS", redirectAddress);
                        showNextFragment(FoscamWizardAdapter.START_WIFI_CONFIGURATION_WIZARD, FoscamWizardAdapter.OPERATION_SUCCESS, bundle);
                    } else {
                        // Per the adapter, an error here returns to the Wi-Fi setting page.
                        showNextFragment(FoscamWizardAdapter.START_WIFI_CONFIGURATION_WIZARD, FoscamWizardAdapter.OPERATION_ERROR, bundle);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    SLog.d("WizardActivity", "foscam wifi setting canceled");
                    showNextFragment(FoscamWizardAdapter.START_WIFI_CONFIGURATION_WIZARD, FoscamWizardAdapter.OPERATION_ERROR, bundle);
                }
                break;
        }
    }

    private void openWifiConnectionWizard(int frequency, String cameraUid){
        // Progress is hidden in both outcomes, whether the activity launches or the warning is
        // shown.
        showProgress(false);
        boolean is24Ghz = is24GhzWifi(frequency);
        if (is24Ghz) {
            // An existing camera client is passed along with the uid; without one, only the uid is
            // sent.
            if (getFoscamClient() != null) {
                WifiConnectionActivity.startForResult(this, WIFI_CONNECTION_REQUEST_CODE, cameraUid, getFoscamClient());
            } else {
                WifiConnectionActivity.startForResult(this, WIFI_CONNECTION_REQUEST_CODE, cameraUid);
            }
        } else {
            // Only 2.4 GHz networks proceed; any other frequency, 5 GHz included, ends at this
            // warning.
            UiUtil.showWarningDialog(this, R.string.wifi_connection_frequencies_error);
        }
    }

    @Override
    public void registerToolbarAction(Action action) {
        // Replaces any earlier right-icon listener; clearToolbarAction hides the icon and removes
        // the listener.
        toolbarWrapper.setRightIconVisibility(true);
        toolbarWrapper.setRightSideIconOnClickListener((View v) -> action.doAction());
    }

    @Override
    public void clearToolbarAction() {
        toolbarWrapper.setRightIconVisibility(false);
        toolbarWrapper.setRightSideIconOnClickListener(null);
    }

    private boolean is24GhzWifi(int frequency){
        // Exclusive bounds in MHz: 2412 and 2484 return true, while exactly 2400 or 2500, and 5
        // GHz values such as 5180, return false.
        return 2400 < frequency && frequency < 2500;
    }

    @Override
    public Context getContext() {
        // The activity itself is the context, e.g. when the presenter starts another device wizard
        // from it.
        return this;
    }
}
