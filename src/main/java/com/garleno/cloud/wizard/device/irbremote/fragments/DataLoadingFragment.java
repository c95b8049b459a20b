/*
 * Runs one automatic step of an IR remote wizard: from the type, brand and model chosen earlier it
 * finds a code number, loads the keys that code supports, and sends one key command to the device
 * through the cloud. The wizard hands in a shared bundle through handlePassedBundle, which must
 * run before onResumeFragment reads the model from it. Each stage writes into that bundle, and
 * updatePassedBundle passes it on. The three tasks run in sequence, each started from the previous
 * task's result handler. An empty answer or an exception at the first two stages ends in the
 * default next navigation.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.IrbExecuteDto;
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.dto.IrbSupportedKeysDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.wizard.device.irbremote.CloudCommandTaskWithError;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.List;

public class DataLoadingFragment extends WizardLifecycleFragment {

    /**
     * Returned by getIdOfPowerKey when no key is labelled POWER or ON; the value is passed on
     * unchanged to StartSearchTask.
     */
    private static final int INITIAL_VALUE_FOR_KEY_ID = -1;

    @BindView(R.id.skip_text_view)
    protected TextView skipButton;
    @BindView(R.id.info_text)
    protected TextView infoTextView;

    private IrbRemoteWizardModel selectedType;
    private IrbRemoteWizardModel selectedBrand;
    /**
     * Its code number decides in onResumeFragment whether codes must be fetched first.
     */
    private IrbRemoteModels selectedModel;

    private String deviceId;
    private String selectedRegion;

    /**
     * Code number for this run, taken either from the model or from the first fetched code; it is
     * also written to the bundle as KEY_CODE_NUM.
     */
    private int codeNum;

    /**
     * Same Bundle object the wizard passed in; prepareBundle and StartSearchTask write into it, so
     * later steps see the code number and any error resource.
     */
    private Bundle passedThroughBundle;

    /**
     * The fragment id is stored in the arguments under wizard_fragment_id, the same key
     * RecognitionErrorFragment reads back to pick its mode.
     */
    public static DataLoadingFragment getInstance(int fragmentId) {
        DataLoadingFragment fragment = new DataLoadingFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_recognition_search_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The skip link from the shared layout is hidden, so the user cannot skip this step.
        skipButton.setVisibility(View.GONE);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        infoTextView.setText(R.string.irb_remote_wizard_model_data_loaded_label);
        // A code number of 0 is handled as unknown, so codes are fetched first; a model carrying
        // code 1234 instead goes straight to loading keys for 1234.
        if (selectedModel.getCodeNum() == 0) {
            new GetCodesTask().execute(getActivity());
        } else {
            codeNum = selectedModel.getCodeNum();
            // The code is written into the bundle before the key lookup starts, so it is present
            // even if a later stage fails.
            prepareBundle(codeNum);
            new GetSupportedKeysTask(codeNum).execute(getActivity());
        }
    }

    @Override
    public boolean validate(int nextAction) {
        return true;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle data) {
        passedThroughBundle = data;
        // The bundle must carry KEY_MODEL, since onResumeFragment uses selectedModel without a
        // null check.
        deviceId = data.getString("KEY_DEVICE_ID");
        selectedRegion = data.getString("KEY_REGION_BY_TYPE");
        selectedType = (IrbRemoteWizardModel) data.getSerializable("KEY_TYPE");
        selectedBrand = (IrbRemoteWizardModel) data.getSerializable("KEY_BRAND");
        selectedModel = (IrbRemoteModels) data.getSerializable("KEY_MODEL");
    }

    private void prepareBundle(int codeNum) {
        passedThroughBundle.putInt("KEY_CODE_NUM", codeNum);
    }

    /**
     * Asks the cloud for codes matching the chosen device, region, type, brand and model numbers;
     * only the first returned code is used.
     */
    private class GetCodesTask extends AsyncTaskWrapper<List<IrbRemoteModels>> {

        @Override
        protected List<IrbRemoteModels> operation() throws Exception {
            return new CloudRestClient(getContext())
                    .getCodes(
                            deviceId,
                            selectedRegion,
                            selectedType.getId(),
                            selectedBrand.getId(),
                            selectedModel.getDevModelNum(),
                            selectedModel.getRemoteModelNum());
        }

        @Override
        protected void handleResult(List<IrbRemoteModels> loadedTypes) {
            // Each result and exception handler in these tasks acts only while isAddedFragment
            // holds.
            if (isAddedFragment()) {
                if (!loadedTypes.isEmpty()) {
                    // Of several matching codes, for example [5012, 5013], only 5012 is kept and
                    // tried.
                    codeNum = loadedTypes.get(0).getCodeNum();
                    prepareBundle(codeNum);
                    new GetSupportedKeysTask(codeNum).execute(getActivity());
                } else {
                    // With no code found, the wizard takes its default next step without sending a
                    // command.
                    onNextNavigation();
                }
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            if (isAddedFragment()) {
                onNextNavigation();
            }
        }
    }

    /**
     * Loads the keys supported by one code number and sends the power key found among them.
     */
    private class GetSupportedKeysTask extends AsyncTaskWrapper<List<IrbSupportedKeysDto>> {

        /**
         * Shadows the fragment's codeNum; the value given to the constructor is the one queried
         * and passed to StartSearchTask.
         */
        private final int codeNum;

        public GetSupportedKeysTask(int codeNum) {
            this.codeNum = codeNum;
        }

        @Override
        protected List<IrbSupportedKeysDto> operation() throws Exception {
            return new CloudRestClient(getContext())
                    .getSupportedKeys(
                            deviceId,
                            selectedRegion,
                            selectedType.getId(),
                            codeNum);
        }

        @Override
        protected void handleResult(List<IrbSupportedKeysDto> irbSupportedKeysRawDtoList) {
            if (isAddedFragment()) {
                if (!irbSupportedKeysRawDtoList.isEmpty()) {
                    // The key id passed here is INITIAL_VALUE_FOR_KEY_ID when neither label is
                    // present in a non-empty list.
                    new StartSearchTask(codeNum, getIdOfPowerKey(irbSupportedKeysRawDtoList)).execute(getActivity());
                } else {
                    onNextNavigation();
                }
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            if (isAddedFragment()) {
                onNextNavigation();
            }
        }

        // The last key labelled POWER or ON wins; -1 if there is none.
        private int getIdOfPowerKey(List<IrbSupportedKeysDto> irbSupportedKeysRawDtoList) {
            int id = INITIAL_VALUE_FOR_KEY_ID;
            for (IrbSupportedKeysDto item : irbSupportedKeysRawDtoList) {
                // The comparison is exact and case-sensitive, so a key labelled Power is not
                // matched.
                if (item.getLabel().equals("POWER") ||
                        item.getLabel().equals("ON")) {
                    id = item.getId();
                }
            }
            return id;
        }
    }

    /**
     * Sends one IR command for the code and key through the cloud, then routes the wizard by
     * whether the command succeeded or failed.
     */
    private class StartSearchTask extends CloudCommandTaskWithError {

        private final int codeNum;
        private final int keyId;

        public StartSearchTask(int codeNum, int keyId) {
            this.codeNum = codeNum;
            this.keyId = keyId;
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            // The command carries the code number, type id, key id and region, while the target
            // device is given separately as deviceId.
            IrbExecuteDto irbExecuteDto = new IrbExecuteDto(codeNum,
                    selectedType.getId(),
                    keyId,
                    selectedRegion);
            return new CloudRestClient(getContext()).irbExecuteCommand(deviceId, irbExecuteDto);
        }

        @Override
        protected void operationAfterSuccess() {

        }

        @Override
        protected void handleFail(CommandStatusResponseDto status) {
            if (isAddedFragment()) {
                // hasError and errorRes come from CloudCommandTaskWithError; when an error is set,
                // its resource is stored under KEY_ERROR_RES, the key RecognitionErrorFragment
                // reads for its label.
                if (hasError()) {
                    passedThroughBundle.putInt("KEY_ERROR_RES", errorRes);
                }
                // Failure takes the default next step, with or without a stored error.
                onNextNavigation();
            }
        }

        @Override
        protected void handleSuccess() {
            if (isAddedFragment()) {
                // Success takes OPERATION_SUCCESS rather than the default next step.
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SUCCESS);
            }
        }
    }
}
