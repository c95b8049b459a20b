/*
 * Shows why the AC search failed and lets the user either restart configuration or leave the
 * wizard. handlePassedBundle must run before onResumeFragment, because refreshData only shows the
 * message and hint it stored from the bundle. Try again navigates with
 * RESTART_CONFIGURATION_RESULT_CODE. Finish either closes the wizard at once or first deletes the
 * selected device, on the cloud and then in the local database. DeleteDeviceSubscriber closes the
 * wizard when the deletion completes and also on errors it handles, so the user is never left on
 * this page after a delete attempt.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import io.reactivex.Completable;

/**
 * Informs error happened during AC search.
 */
public class ACControllerSearchingFailedFragment extends WizardLifecycleFragment {

    /**
     * Result code handed to onNextNavigation so the wizard goes back to configuration rather than
     * forward; it differs from the searching page's 234, which leads here.
     */
    public static final int RESTART_CONFIGURATION_RESULT_CODE = 630;

    private static final String TAG = "ACControllerSearchingFailedFragment";

    /**
     * Used only by deleteDevice to drop the local device row after the cloud deletion succeeds.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    private String failedMessage;
    private String failedHint;
    /**
     * Kept whole so updatePassedBundle can hand the same bundle, unchanged, to the next page.
     */
    private Bundle passedThroughBundle;
    private String sensorId;

    @BindView(R.id.fail_text)
    protected TextView warningTitle;
    @BindView(R.id.fail_hint)
    protected TextView warningHint;

    public ACControllerSearchingFailedFragment() {
    }

    public static ACControllerSearchingFailedFragment getInstance(int position) {
        ACControllerSearchingFailedFragment fragment = new ACControllerSearchingFailedFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_ac_controller_searching_failed_fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // Either key may be missing; the field is then null and refreshData keeps the layout's
        // default text for that view.
        failedMessage = bundle.getString("KEY_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE");
        failedHint = passedThroughBundle.getString("KEY_AC_CONTROLLER_CONFIGURATION_FAILED_HINT");
        sensorId = passedThroughBundle.getString("KEY_SELECTED_DEVICE_ID");
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        refreshData();
    }

    private void refreshData() {
        // A null message or hint leaves the existing TextView text in place rather than clearing
        // it.
        if (failedMessage != null) {
            warningTitle.setText(failedMessage);
        }
        if (failedHint != null) {
            warningHint.setText(failedHint);
        }
    }

    @OnClick(R.id.add_try_again_button)
    void onTryAgainButtonClick() {
        onNextNavigation(RESTART_CONFIGURATION_RESULT_CODE);
    }

    @OnClick(R.id.finish_button)
    void onFinishButtonClick() {
        // TextUtils.isEmpty is true for both null and "", so with no selected device the wizard
        // just finishes and nothing is deleted.
        if (TextUtils.isEmpty(sensorId)) {
            finish();
        } else {
            deleteDevice(sensorId);
        }
    }

    private void deleteDevice(final String sensorId) {
        // Runs as a detached task keyed by sensorId with REPLACE. If the cloud call returns false
        // the local row stays, but the Completable still completes normally and the subscriber
        // finishes the wizard anyway.
        getTasksManager().subscribeDetached(RxUtilKt.async(Completable.fromAction(() -> {
                    // Second guard inside the action; if it rejects the id, the action does
                    // nothing and completes, so the wizard still finishes.
                    if (!StringUtilCoreKt.isBlank(sensorId)) {
                        CloudRestClient cloudRestClient = new CloudRestClient(getContext());
                        if (cloudRestClient.deleteDevice(sensorId)) {
                            db.deviceDao().deleteById(sensorId);
                        }
                    }
                })),
                new DeleteDeviceSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "delete device", RxJavaTasksManager.OnNewAction.REPLACE, sensorId);
    }

    /**
     * Always true, so this page never blocks navigation in either direction.
     */
    @Override
    public boolean validate(int direction) {
        return true;
    }

    private class DeleteDeviceSubscriber extends AppSubscriber<Void> {

        /**
         * The progress owner comes from the hosting activity and may be null when that activity is
         * not a ProgressBarOwner.
         */
        public DeleteDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            ACControllerSearchingFailedFragment.this.finish();
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            // Returning true marks the error as handled; the wizard closes the same way as on
            // success, after only a debug log.
            SLog.d(TAG, "Exception: " + t.getLocalizedMessage());
            ACControllerSearchingFailedFragment.this.finish();
            return true;
        }
    }
}
