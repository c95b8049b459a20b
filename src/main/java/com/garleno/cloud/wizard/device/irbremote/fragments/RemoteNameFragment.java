/*
 * Lets the user name the IR blaster profile created earlier in the wizard, then saves that name on
 * the server and in the local database. handlePassedBundle reads the device id, brand, optional
 * model and profile from the bundle, and each resume fills the field with a suggested name. The
 * next click runs UpdateProfileTask, which moves on after success or navigates with
 * OPERATION_ERROR otherwise. Confirming back navigation starts DeleteProfileTask, which removes
 * the profile on the server and then calls finish() whatever the result.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.IrBlasterUpdateProfileDto;
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

public class RemoteNameFragment extends WizardLifecycleFragment implements IWizardConfirmGoBack {
    private static final String TAG = "RemoteNameFragment";

    @BindView(R.id.name)
    protected LabeledMaterialEditText name;

    private IrbRemoteWizardModel selectedBrand;
    private IrbRemoteModels selectedModel;

    private Bundle passedThroughBundle;

    private IrBlasterProfile profile;
    private String deviceId;

    public static RemoteNameFragment getInstance(final int stageId) {
        RemoteNameFragment fragment = new RemoteNameFragment();
        final Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", stageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // This runs on each resume, so any name typed earlier is replaced by the suggestion when
        // the step is shown again.
        name.setText(getRemoteName());
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        deviceId = passedThroughBundle.getString("KEY_DEVICE_ID");
        selectedBrand = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_BRAND");
        selectedModel = (IrbRemoteModels) bundle.getSerializable("KEY_MODEL");
        // KEY_PROFILE is written by the model step after creating a profile. Both tasks call
        // profile.getId(), so the entry must be present.
        profile = (IrBlasterProfile) bundle.getSerializable("KEY_PROFILE");
    }

    @Override
    public boolean validate(int nextFragmentId) {
        // Only an empty string fails. A name of only spaces passes.
        return !name.getText().toString().isEmpty();
    }

    @Override
    public void onValidationError() {
        super.onValidationError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_name_fragment;
    }

    // Views' actions

    @OnClick(3479)
    protected void onNextButtonClick(final View view) {
        showProgress(true);
        new UpdateProfileTask().execute(getActivity());
    }

    @Override
    public boolean doOnConfirmGoBack() {
        showProgress(true);
        new DeleteProfileTask().execute(getActivity());
        // The delete runs asynchronously, and this returns true right away.
        return true;
    }

    // Helper Methods

    private String getRemoteName() {
        // A brand named B1 with model number 55X gives "B1 55X". With no model in the bundle, as
        // after learning mode, the name is just "B1".
        if (selectedModel == null) {
            return selectedBrand.getName();
        } else {
            return String.format("%s %s", selectedBrand.getName(),
                    selectedModel.getDevModelNum());
        }
    }

    // Network Classes

    private class UpdateProfileTask extends AsyncTaskWrapper<Boolean> {

        @Override
        protected Boolean operation() throws Exception {
            final CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            final String newName = name.getText().toString();
            // The local name changes only after the server reports success, so a failed request
            // leaves the stored name as it was.
            final Boolean success = cloudRestClient.updateIrbProfile(deviceId, profile.getId(),
                    new IrBlasterUpdateProfileDto(newName));
            if (success) {
                UserDatabase.Companion.getInstance().irBlasterProfileDao().updateProfileName(profile.getId(), newName);
            }
            return success;
        }

        @Override
        protected void handleResult(final Boolean success) {
            if (isAddedFragment()) {
                // A false result and an exception both lead to OPERATION_ERROR.
                if (success) {
                    onNextNavigation();
                } else {
                    onNextNavigation(IrbRemoteWizardAdapter.OPERATION_ERROR);
                }
            }
        }

        @Override
        protected void handleException(final Exception exception, final Activity activity) {
            if (isAddedFragment()) {
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_ERROR);
            }
        }
    }

    private class DeleteProfileTask extends AsyncTaskWrapper<Boolean> {

        @Override
        protected Boolean operation() throws Exception {
            final CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            return cloudRestClient.deleteIrbProfile(deviceId, profile.getId());
        }

        @Override
        protected void handleResult(final Boolean success) {
            // Success and failure end the same way: the progress is hidden and finish() is called.
            showProgress(false);
            finish();
        }

        @Override
        protected void handleException(final Exception exception, final Activity activity) {
            // The exception is only logged. The user sees no message before finish().
            SLog.d(TAG, "Exception: " + exception.getLocalizedMessage());
            showProgress(false);
            finish();
        }
    }
}
