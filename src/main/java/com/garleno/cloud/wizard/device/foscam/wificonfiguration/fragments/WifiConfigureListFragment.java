/*
 * Lists the Wi-Fi networks a camera can see and applies the user's choice. On resume it connects
 * the camera client if none exists or it is not started, then fetches the list; a started client
 * only refetches. Networks are copied into Wifi items, sorted by signal quality from high to low
 * and shown. Picking an open network sends the settings at once and gets the
 * SetWifiSettingsListener callbacks, while any other network navigates with ENCRYPTED_WIFI. Each
 * failure stores an error code under KEY_ERROR_CODE in the shared bundle and navigates with
 * OPERATION_ERROR.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraAndOpenVideoTaskKt;
import com.garleno.cloud.com.dsr.cloud.util.camera.RxCameraClientKt;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration.SetWifiSettingsListener;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration.SetWifiSettingsTaskKt;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.network.dto.Wifi;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamConnectionErrorFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamFragment;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.WifiAdapter;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.WifiConfigureAdapter;
import com.garleno.foscamsdk.common.CameraClient;
import com.garleno.foscamsdk.common.model.CameraWiFi;
import com.garleno.foscamsdk.ivy.IvyCameraClient;

import java.util.Collections;
import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class WifiConfigureListFragment extends FoscamFragment implements WizardInitialFragment, SetWifiSettingsListener {

    @BindView(R.id.info_text)
    protected TextView infoTextView;

    @BindView(R.id.progress_view)
    protected View progressView;

    @BindView(R.id.wifi_list)
    protected RecyclerView wifiList;

    /**
     * Wizard bundle shared between steps; the selection and error codes are written into it, and
     * updatePassedBundle hands it on, so it must be set before a selection or an error.
     */
    private Bundle passedThroughBundle;
    /**
     * Filled only by initPassedBundle and passed unchanged to the connect task.
     */
    private String cameraUid;
    private String login;
    private String password;
    /**
     * Created in initViews; the click lambda reads it to map a position to a network.
     */
    private WifiAdapter wifiAdapter;

    //region Static
    public static WifiConfigureListFragment getInstance(int wizardId) {
        WifiConfigureListFragment fragment = new WifiConfigureListFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", wizardId);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region Fragment lifecycle
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is set up only when the host activity implements IWizardActivity.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The progress stays up until the list arrives or the step navigates away.
        showProgress(true);
        // Three cases: no client means create one and connect; a client that is not started is
        // connected again; a started client only needs a fresh list.
        if (client == null) {
            client = new IvyCameraClient();
            connectCameraInWizardTask(client, cameraUid, login, password);
        } else if (!client.isStarted()){
            connectCameraInWizardTask(client, cameraUid, login, password);
        } else {
            refreshWifiList(client);
        }
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // The bundle is stored even when credential keys are missing, and the credentials are only
        // read when all three are present.
        if (bundle != null && bundle.containsKey("KEY_CAMERA_UID") && passedThroughBundle.containsKey("KEY_CAMERA_LOGIN") &&
                passedThroughBundle.containsKey("KEY_CAMERA_PASSWORD")) {
            cameraUid = passedThroughBundle.getString("KEY_CAMERA_UID");
            login = passedThroughBundle.getString("KEY_CAMERA_LOGIN");
            password = passedThroughBundle.getString("KEY_CAMERA_PASSWORD");
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // Only the bundle is replaced; the credentials read in initPassedBundle are kept.
        passedThroughBundle = bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_configure_list_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        initWifiList();
    }
    //endregion

    //region Wifi list
    private void initWifiList() {
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A position the adapter cannot resolve gives null and the tap is ignored.
        wifiAdapter = new WifiAdapter((view, position) -> {
            final Wifi item = wifiAdapter.getWifi(position);
            if (item != null) {
                onWifiSelect(item);
            }
        });
        wifiList.setAdapter(wifiAdapter);
    }

    private void onWifiSelect(Wifi item) {
        // The client is passed to setFoscamClient before either branch, whichever way navigation
        // goes.
        setFoscamClient(client);
        // The choice goes into the bundle first, so the next step finds it under
        // KEY_SELECTED_WIFI.
        prepareBundleWithWifi(item);
        // encryptType 0 is applied at once with no password. Any other type navigates with
        // ENCRYPTED_WIFI.
        if (item.getEncryptType() == 0) {
            showProgress(true);
            SetWifiSettingsTaskKt.setWifiSettings(getTasksManager(), client, item, this);
        } else {
            onNextNavigation(WifiConfigureAdapter.ENCRYPTED_WIFI);
        }
    }

    @Override
    public void onSuccessSetWifiSettings() {
        showProgress(false);
        // Success uses the default next result code.
        onNextNavigation(DEFAULT_NEXT_RESULT_CODE);
    }

    @Override
    public void onErrorSetWifiSettings(Exception e) {
        showProgress(false);
        // ERROR_CODE_SET_WIFI_CONFIG_ERROR marks a failure to apply settings, the same code the
        // password step uses.
        prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_SET_WIFI_CONFIG_ERROR);
        onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
    }

    private void prepareBundleWithWifi(Wifi item) {
        // Needs a non-null passedThroughBundle.
        passedThroughBundle.putSerializable("KEY_SELECTED_WIFI", item);
    }

    private void prepareBundleWithError(int error) {
        // The int is autoboxed and stored as a Serializable, so readers must use getSerializable.
        passedThroughBundle.putSerializable("KEY_ERROR_CODE", error);
    }

    @Override
    public void showProgress(boolean progress) {
        // Progress and info text show together while the list is hidden, and the reverse when
        // false.
        progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
        infoTextView.setVisibility(progress ? View.VISIBLE : View.GONE);
        wifiList.setVisibility(progress ? View.GONE : View.VISIBLE);
    }
    //endregion

    //region Data access
    private void connectCameraInWizardTask(CameraClient client, String uid, String login, String password) {
        // Tagged "connectCameraInWizardTask" in the tasks manager.
        getTasksManager().subscribe(
                RxUtilKt.async(
                        ConnectCameraAndOpenVideoTaskKt
                                .getConnectCameraAndOpenVideoTask(client, uid, login, password, requireContext())
                ),
                new ConnectCameraInWizardTaskSubscriber(getContext()),
                "connectCameraInWizardTask"
        );
    }

    private void refreshWifiList(CameraClient client) {
        showProgress(true);
        // Tagged "refreshWifiList" in the tasks manager.
        getTasksManager().subscribe(
                RxUtilKt.async(RxCameraClientKt.getWifiList(client)),
                new RefreshWifiListSubscriber(requireContext()),
                "refreshWifiList"
        );
    }
    //endregion

    @Override
    public boolean validate(int resultCode) {
        // Every result code passes, so navigation from this step is never blocked.
        return true;
    }

    //region Subscribers
    private class ConnectCameraInWizardTaskSubscriber extends AppSubscriber<Boolean> {

        public ConnectCameraInWizardTaskSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean isSuccessfulAdded) {
            super.onNext(isSuccessfulAdded);
            // Results that arrive after detach are dropped.
            if (isAdded()) {
                if (isSuccessfulAdded) {
                    refreshWifiList(client);
                } else {
                    // Codes used: ERROR_CODE_FAIL_CONNECTION for a refused connect or a non-camera
                    // error, ERROR_CODE_CAMERA_FAIL_CONNECTION for CameraException,
                    // ERROR_CODE_GET_WIFI_LIST_ERROR for a null list, ERROR_CODE_GENERAL_ERROR for a
                    // failed list fetch. All navigate with OPERATION_ERROR.
                    prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_FAIL_CONNECTION);
                    onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
                }
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            if (isAdded()) {
                if (throwable instanceof CameraException) {
                    prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_CAMERA_FAIL_CONNECTION);
                } else {
                    prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_FAIL_CONNECTION);
                }
                onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
            }
            // Always true, even when detached, so these errors never reach the base handler.
            return true;
        }
    }

    private class RefreshWifiListSubscriber extends AppSubscriber<List<CameraWiFi>> {
        public RefreshWifiListSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<CameraWiFi> remoteList) {
            super.onNext(remoteList);
            // Each CameraWiFi becomes a Wifi with ssid, mac, quality, encryption and encryptType.
            List<Wifi> list = Stream.of(remoteList)
                    .map(wifi -> new Wifi(wifi.getSsid(), wifi.getMac(), wifi.getQuality(), wifi.getEncryption(), wifi.getEncryptType()))
                    .toList();
            if (isAdded()) {
                if (list != null) {
                    // The comparator is wifi2 - wifi1, so higher quality comes first: qualities 40
                    // and 80 give 40 - 80 = -40, putting 80 ahead.
                    Collections.sort(list, (wifi1, wifi2) -> wifi2.getQuality() - wifi1.getQuality());
                    wifiAdapter.setWifiList(list);
                    showProgress(false);
                } else {
                    prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_GET_WIFI_LIST_ERROR);
                    onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
                }
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            if (isAdded()) {
                // Any expected error while fetching the list is reported as
                // ERROR_CODE_GENERAL_ERROR.
                prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_GENERAL_ERROR);
                onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
            }
            return true;
        }
    }
    //endregion
}
