/*
 * Runs the signal-recognition step: on each resume it sends a start-search command for the device
 * through the cloud and watches the locally stored "scannedSignature" parameter for that device.
 * The watcher ignores values until the command succeeds and arms it; the first value after that,
 * if present, becomes the signature used to fetch models for the chosen region, type and brand.
 * Models without a model number are dropped, the list is put in the shared bundle, and the wizard
 * advances with OPERATION_SUCCESS. A failed command or model request advances with the default
 * navigation instead.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.wizard.device.irbremote.CloudCommandTaskWithError;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecognitionSearchFragment extends WizardLifecycleFragment {
    /**
     * Passed as the last argument of getModelsBySignature, so the lookup is made for this key id.
     */
    private static final int POWER_KEY_ID = 1;

    private String deviceId = null;
    private String selectedRegion;
    private IrbRemoteWizardModel selectedType;
    private IrbRemoteWizardModel selectedBrand;
    private String signature;
    private Bundle passedThroughBundle;

    /**
     * Set only when the start-search command succeeds, and cleared on resume and by the first
     * emission after that. Emissions that arrive while it is false are ignored.
     */
    private boolean scanSignatureValue = false;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static RecognitionSearchFragment getInstance(int positionInPager) {
        RecognitionSearchFragment fragment = new RecognitionSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", positionInPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Cleared before the watcher and command start, so an arming left from an earlier visit
        // cannot act on the first emission.
        scanSignatureValue = false;
        // deviceId comes from handlePassedBundle, so the bundle must be handled before this runs.
        watchScannedSignature(deviceId);
        new StartSearchTask().execute(getActivity());
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        deviceId = passedThroughBundle.getString("KEY_DEVICE_ID");
        selectedRegion = passedThroughBundle.getString("KEY_REGION_BY_TYPE");
        selectedType = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_TYPE");
        selectedBrand = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_BRAND");
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_recognition_search_fragment;
    }

    @OnClick(R.id.skip_text_view)
    protected void onSkipButtonClick() {
        showProgress(false);
        onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SKIP);
    }

    protected void prepareBundle(ArrayList<IrbRemoteModels> model) {
        // Writes into the same bundle that updatePassedBundle returns, so the next page sees the
        // list.
        passedThroughBundle.putSerializable("KEY_MODELS_LIST", model);
    }

    private class StartSearchTask extends CloudCommandTaskWithError {

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(getContext()).startSearchCommand(deviceId);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            // Task callbacks can arrive after the fragment is no longer added, so they are dropped
            // in that case.
            if (isAddedFragment()) {
                if (hasError()) {
                    // An error resource is stored only when the task reports one; otherwise the
                    // default navigation runs without KEY_ERROR_RES.
                    passedThroughBundle.putInt("KEY_ERROR_RES", errorRes);
                }
                onNextNavigation();
            }
        }

        @Override
        protected void handleSuccess() {
            if (isAddedFragment()) {
                // Arms the watcher so that its next emission triggers the model lookup.
                scanSignatureValue = true;
            }
        }

        @Override
        protected void operationAfterSuccess() {

        }
    }

    private void watchScannedSignature(String deviceId) {
        // Queries the device's "scannedSignature" rows and uses throttleLatest to emit at most one
        // value per 2000 ms, keeping the latest. Each result is reduced to an Optional of its
        // first row and run asynchronously under the task name "watch scanned signature".
        getTasksManager().subscribe(RxUtilKt.async(db.parameterValueDao()
                                            .getByParameterNameAndDevice("scannedSignature", deviceId)
                                            .throttleLatest(2000, TimeUnit.MILLISECONDS)
                                            .map(CollectionUtilKt::getFirstOptional)
                ), new WatchScannedSignatureSubscriber(getContext()), "watch scanned signature",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, deviceId);
    }

    private class GetModelsBySignatureTask extends AsyncTaskWrapper<ArrayList<IrbRemoteModels>> {

        @Override
        protected ArrayList<IrbRemoteModels> operation() throws Exception {
            // selectedType and selectedBrand are dereferenced here, so both must have been read
            // from the bundle.
            List<IrbRemoteModels> models =
                    new CloudRestClient(getContext()).getModelsBySignature(deviceId, selectedRegion, selectedType.getId(),
                            selectedBrand.getId(), signature,POWER_KEY_ID);
            return new ArrayList<>(filterModels(models));
        }

        @Override
        protected void handleResult(ArrayList<IrbRemoteModels> loadedTypes) {
            if (isAddedFragment()) {
                // The list must be in the bundle before navigating with OPERATION_SUCCESS, because
                // the next page reads it under KEY_MODELS_LIST.
                prepareBundle(loadedTypes);
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SUCCESS);
            }
        }

        @Override
        protected void handleException(Exception exception, Activity activity) {
            if (isAddedFragment()) {
                // Any exception from the lookup advances with the default navigation, and no error
                // key is put in the bundle.
                onNextNavigation();
            }
        }
    }

    private class WatchScannedSignatureSubscriber extends AppSubscriber<Optional<ParameterValue>> {

        public WatchScannedSignatureSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<ParameterValue> value) {
            super.onNext(value);
            if (scanSignatureValue) {
                // Disarmed before the presence check, so an empty result uses up the arming and no
                // lookup runs until the next resume.
                scanSignatureValue = false;
                if (value.isPresent()) {
                    signature = value.get().getLastValue();
                    new GetModelsBySignatureTask().execute(getActivity());
                }
            }
        }
    }

    private List<IrbRemoteModels> filterModels(List<IrbRemoteModels> models){
        // For example, three models where one has a null devModelNum give a list of two.
        return Stream.of(models).filter(model -> model.getDevModelNum() != null).toList();
    }

    @Override
    public boolean validate(int keyId) {
        // Always true, so this page never blocks navigation.
        return true;
    }
}
