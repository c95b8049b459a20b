/*
 * Shows the result of a learned IR signal and lets the user save it, test it or scan again. On
 * each resume it subscribes to the IR blaster profile in the local database, emitting at most one
 * value per 2000 ms window. A save sends a cloud command for the key in KEY_LEARNING_KEY. A
 * successful save sets scanNewValue, so the next emission that carries a profile copies its
 * supported keys into the shared bundle as KEY_LEARNED_KEYS and moves the wizard on. Failed
 * commands navigate with an error code instead, and retry flags left in the bundle re-run a
 * command on the next resume; pausing cancels the subscription.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.IrbSaveKeyDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.wizard.device.irbremote.CloudCommandTaskWithError;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LearningModeSuccessFragment extends WizardLifecycleFragment {

    /**
     * Shared wizard bundle. handlePassedBundle must run before onResumeFragment, because the
     * resume path reads this bundle and irbProfile without null checks.
     */
    private Bundle passedThroughBundle;
    private String deviceId;
    private IrBlasterProfile irbProfile;
    private String selectedButton;
    private static final String LOAD_PROFILE_TAG = "load profile";
    /**
     * Navigation codes passed to onNextNavigation(int) when the test command or the save command
     * fails.
     */
    public static final int TEST_SIGNAL_ERROR = 724;
    public static final int SAVE_SIGNAL_ERROR = 811;

    /**
     * Set only by a successful save, and cleared again on every resume, so a success from an
     * earlier visit cannot trigger navigation.
     */
    private boolean scanNewValue = false;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static LearningModeSuccessFragment getInstance(int id) {
        LearningModeSuccessFragment fragment = new LearningModeSuccessFragment();
        Bundle args = new Bundle();

        args.putInt("wizard_fragment_id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        this.passedThroughBundle = bundle;
        this.deviceId = bundle.getString("KEY_DEVICE_ID");
        this.irbProfile = (IrBlasterProfile) passedThroughBundle.getSerializable("KEY_PROFILE");
        this.selectedButton = passedThroughBundle.getString("KEY_LEARNING_KEY");
    }

    private void prepareBundle(ArrayList<SupportedKey> learnedKeys) {
        passedThroughBundle.putSerializable("KEY_LEARNED_KEYS", learnedKeys);
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_learning_mode_success;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        scanNewValue = false;
        loadProfile(irbProfile.getId());
        // The save flag is checked first. If both flags are set, only the save runs now, and the
        // test flag stays in the bundle until a later resume. Each flag is removed after its
        // command starts, so a retry runs once.
        if (passedThroughBundle.getBoolean("KEY_SAVE_SIGNAL_RETRY", false)) {
            onSaveButtonClick();
            passedThroughBundle.remove("KEY_SAVE_SIGNAL_RETRY");
        } else if (passedThroughBundle.getBoolean("KEY_TEST_SIGNAL_RETRY", false)) {
            onTestButtonClick();
            passedThroughBundle.remove("KEY_TEST_SIGNAL_RETRY");
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Stops profile emissions while the page is hidden; onResumeFragment subscribes again
        // under the same tag.
        getTasksManager().cancel(LOAD_PROFILE_TAG);
    }

    @OnClick(R.id.save_button)
    protected void onSaveButtonClick() {
        // After a successful save the progress stays visible until LoadProfileSubscriber sees a
        // profile and navigates.
        showProgress(true);
        new SaveSignalTask().execute(getActivity());
    }

    @OnClick(R.id.test_button)
    protected void onTestButtonClick() {
        showProgress(true);
        new TestSignalTask().execute(getActivity());
    }

    @OnClick(R.id.scan_again_button)
    protected void onScanAgainButtonClick() {
        onNextNavigation();
    }

    private void loadProfile(final String profileId) {
        // The DAO stream is throttled with throttleLatest to one item per 2000 ms, keeping the
        // newest, and each result is mapped to an Optional. The subscription is registered under
        // LOAD_PROFILE_TAG with profileId, so onPauseFragment can cancel it by tag.
        getTasksManager().subscribeDetached(RxUtilKt.async(db.irBlasterProfileDao()
                        .getFull(profileId)
                        .throttleLatest(2000, TimeUnit.MILLISECONDS)
                        .map(CollectionUtilKt::<IrBlasterProfileFull>getFirstOptional)),

                new LoadProfileSubscriber(getContext()),
                LOAD_PROFILE_TAG,
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                profileId);
    }

    @Override
    public boolean validate(int pagerPosition) {
        return true;
    }

    private class SaveSignalTask extends CloudCommandTaskWithError {

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(LearningModeSuccessFragment.this.getContext())
                    .irbSaveSignalKeyCommand(deviceId, irbProfile.getId(),
                            new IrbSaveKeyDto(selectedButton));
        }

        @Override
        protected void handleFail(CommandStatusResponseDto result) {
            showProgress(false);
            if (hasError()) {
                // The error resource goes into the shared bundle under KEY_ERROR_RES only when the
                // task reports hasError(). It is written before navigation so it is already
                // present when the next page receives the bundle.
                passedThroughBundle.putInt("KEY_ERROR_RES", errorRes);
            }
            onNextNavigation(SAVE_SIGNAL_ERROR);
        }

        @Override
        protected void operationAfterSuccess() {
        }

        @Override
        protected void handleSuccess() {
            // Progress is not hidden here. The step finishes only when the profile subscriber next
            // receives a present profile.
            scanNewValue = true;
        }
    }

    private class TestSignalTask extends CloudCommandTaskWithError {

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(LearningModeSuccessFragment.this.getContext()).irbTestSignalKeyCommand(deviceId);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto result) {
            showProgress(false);
            // Unlike a failed save, a failed test puts no error resource into the bundle.
            onNextNavigation(TEST_SIGNAL_ERROR);
        }

        @Override
        protected void handleSuccess() {
            // A successful test keeps the user on this page.
            showProgress(false);
        }

        @Override
        protected void operationAfterSuccess() {
        }
    }

    private class LoadProfileSubscriber extends AppSubscriber<Optional<IrBlasterProfileFull>> {
        public LoadProfileSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<IrBlasterProfileFull> irbProfileOptional) {
            super.onNext(irbProfileOptional);
            // Navigation needs both a finished save and a present profile. The flag is cleared
            // first, so later emissions do not navigate again. The keys are copied into a new
            // ArrayList so the list can be stored as a Serializable.
            if (scanNewValue && irbProfileOptional.isPresent()) {
                scanNewValue = false;
                showProgress(false);
                prepareBundle(new ArrayList<>(irbProfileOptional.get().getSupportedKeys()));
                onNextNavigation();
            }
        }
    }
}
