/*
 * Wizard page that creates an IR blaster profile on the cloud from the device id, region, type and
 * code number in the passed bundle, saves it in the local database, then sends a download-data
 * command for it. onResumeFragment decides by page id and by the profile, profileLoaded and
 * needDeleteProfile state which step runs. A finished creation hands off to the download task, and
 * each step ends in onNextNavigation, with an error code on failure. A confirmed back deletes the
 * profile on the cloud, or, while creation is still running, marks it for deletion once the id is
 * known.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.IrBlasterCreateProfileDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.irbremote.CloudCommandTaskWithError;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import io.reactivex.Single;

public class RemoteProfileCreationFragment extends WizardLifecycleFragment implements IWizardConfirmGoBack {

    /**
     * Stores the wizard page id in the arguments bundle under "wizard_fragment_id".
     */
    public static RemoteProfileCreationFragment getInstance(final int mFragmentId) {
        final RemoteProfileCreationFragment mFragment = new RemoteProfileCreationFragment();
        final Bundle mArgs = new Bundle();
        mArgs.putInt("wizard_fragment_id", mFragmentId);
        mFragment.setArguments(mArgs);
        return mFragment;
    }

    private final static String TAG = "RemoteProfileCreationFragment";
    /**
     * Outcome code passed to onNextNavigation when creating the profile fails.
     */
    public static final int OPERATION_ERROR_CREATION = 1;
    /**
     * Outcome code passed to onNextNavigation when the download command fails.
     */
    public static final int OPERATION_ERROR_LOADING_DATA = 2;
    private String deviceId;
    private String selectedRegion;
    private IrbRemoteWizardModel selectedType;
    private int codeNum;

    private Bundle passedThroughBundle;
    private IrBlasterProfileFull profile;
    /**
     * Set by a back confirmation that arrives while profile is still null, and read in
     * CreateProfileSubscriber.onNext. If no creation is running, nothing reads it again.
     */
    private boolean needDeleteProfile = false;
    /**
     * Set only by IrbDownloadDataTask.handleSuccess, so a later resume skips the download and
     * navigates on.
     */
    private boolean profileLoaded;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @Override
    public Bundle updatePassedBundle() {
        // Writes the profile, which may be null, back into the shared bundle. A profile coming
        // back under KEY_PROFILE is what stops onResumeFragment from creating a second one.
        passedThroughBundle.putSerializable("KEY_PROFILE", profile);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // The same bundle object is kept and later written to. selectedType must be present here,
        // because both createProfile calls in onResumeFragment dereference it.
        passedThroughBundle = bundle;
        deviceId = bundle.getString("KEY_DEVICE_ID");
        selectedRegion = bundle.getString("KEY_REGION_BY_TYPE");
        selectedType = (IrbRemoteWizardModel) bundle.getSerializable("KEY_TYPE");
        codeNum = bundle.getInt("KEY_CODE_NUM");
        profile = (IrBlasterProfileFull) bundle.getSerializable("KEY_PROFILE");
    }

    public void onResumeFragment() {
        super.onResumeFragment();
        // Under PROFILE_CREATION, a profile is created only when none came in the bundle, so
        // returning to this page does not create a second one.
        if (getCurrentFragmentId() == IrbRemoteWizardAdapter.PROFILE_CREATION && profile == null) {
            createProfile(deviceId, selectedRegion, selectedType.getId(), getString(R.string.irb_default_name));
        } else if (getCurrentFragmentId() == IrbRemoteWizardAdapter.PROFILE_LOADING && !profileLoaded && profile != null) {
            // Under PROFILE_LOADING, the download runs only while profileLoaded is false, so it is
            // not repeated after a success.
            new IrbDownloadDataTask(profile.getId()).execute(getActivity());
        } else {
            // Reached for any other page id, or under PROFILE_LOADING when the download already
            // succeeded or no profile exists. For example, PROFILE_LOADING with profileLoaded true
            // and a profile set skips straight to the next page.
            if (profile != null) {
                onNextNavigation();
            } else {
                createProfile(deviceId, selectedRegion, selectedType.getId(), getString(R.string.irb_default_name));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_profile_creation_fragment;
    }

    @Override
    public boolean doOnConfirmGoBack() {
        // Returns true in both branches. With a profile known, the delete runs now. Otherwise it
        // is deferred to CreateProfileSubscriber.onNext.
        if (profile != null) {
            new DeleteProfileTask().execute(getActivity());
        } else {
            // if create profile operation in progress and already running
            needDeleteProfile = true;
        }
        return true;
    }

    /**
     * The callable creates the profile over REST and converts the DTO together with deviceId into
     * an entity. It stores the entity before emitting it, so the database already holds it when
     * onNext runs. codeNum comes from the field, not from a parameter. The task key concatenates
     * deviceId, region, type id and name: "d1", "EU", 12 and "TV" give "d1EU12TV".
     */
    private void createProfile(String deviceId, String selectedRegion, int deviceTypeId, String name) {

        getTasksManager().subscribeDetached(RxUtilKt.async(Single.fromCallable(() -> {
                    CloudRestClient cloudRestClient = new CloudRestClient(getContext());
                    IrBlasterProfileFull profileFull = DtoToEntityKt.createIrBlasterProfileFull(
                            cloudRestClient.createIrbProfile(deviceId, new IrBlasterCreateProfileDto(
                                    selectedRegion,
                                    deviceTypeId,
                                    codeNum,
                                    name)),
                            deviceId);
                    db.irBlasterProfileDao().insertOrUpdateFull(profileFull);
                    return profileFull;
                })),
                new CreateProfileSubscriber(getContext()),
                "create profile",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId + selectedRegion + deviceTypeId + name);

    }

    @Override
    public boolean validate(int i) {
        return true;
    }

    /**
     * Sends the download-data command for one profile of deviceId. The base class reports the
     * outcome through handleFail or handleSuccess.
     */
    private class IrbDownloadDataTask extends CloudCommandTaskWithError {
        private final String profileId;

        public IrbDownloadDataTask(String profileId) {
            this.profileId = profileId;
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            return cloudRestClient.irbDownloadDataExecuteCommand(deviceId, profileId);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            // Navigates only while the page is resumed. When the base class recorded an error, its
            // resource id is put under KEY_ERROR_RES for the error page.
            if (isAddedFragment()) {
                if (hasError()) {
                    passedThroughBundle.putInt("KEY_ERROR_RES", errorRes);
                }
                onNextNavigation(OPERATION_ERROR_LOADING_DATA);
            }
        }

        @Override
        protected void handleSuccess() {
            // Recorded even when the page is paused, so the next resume takes the else branch and
            // moves on instead of downloading again.
            profileLoaded = true;
            if (isAddedFragment()) {
                onNextNavigation();
            }
        }

        @Override
        protected void operationAfterSuccess() {
        }
    }

    /**
     * Needs a non-null profile. Both callers run it only after profile is set. The returned
     * Boolean is ignored, and finish is called after a result and after an exception alike.
     */
    private class DeleteProfileTask extends AsyncTaskWrapper<Boolean> {
        @Override
        protected Boolean operation() throws Exception {
            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            return cloudRestClient.deleteIrbProfile(deviceId, profile.getId());
        }

        @Override
        protected void handleResult(Boolean res) {
            finish();
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            SLog.d(TAG, "Exception: " + e.getLocalizedMessage());
            finish();
        }
    }

    private class CreateProfileSubscriber extends AppSubscriber<IrBlasterProfileFull> {
        public CreateProfileSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(IrBlasterProfileFull irBlasterProfile) {
            super.onNext(irBlasterProfile);
            // Setting the field first means a back confirmation arriving after this point deletes
            // the profile directly instead of setting the flag.
            profile = irBlasterProfile;
            String id = profile.getId();
            // needDeleteProfile is set by a back confirmation that came while creation was
            // running. The delete can only run now that the id is known. The download starts
            // only when no delete is pending.
            if (needDeleteProfile) {
                // if current profile created successfully, we can delete it
                new DeleteProfileTask().execute(getActivity());
            } else {
                // loading data for new profile
                new IrbDownloadDataTask(id).execute(getActivity());
            }
        }

        /**
         * Navigates with OPERATION_ERROR_CREATION only while the page is resumed, and reports the
         * error as handled.
         */
        @Override
        protected boolean handleExpectedError(Throwable e) {
            if (isAddedFragment()) {
                onNextNavigation(OPERATION_ERROR_CREATION);
            }
            return true;
        }
    }
}
