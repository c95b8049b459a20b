/*
 * Lets the user rename an IR blaster profile or delete it, syncing each change to the cloud API
 * and then to the local database. The profile arrives serialized in the fragment arguments, is
 * read in onCreate and fills the name field in onViewCreated. The toolbar action validates the
 * trimmed name and starts an update. The delete button first opens a yes/cancel dialog, and only
 * its yes callback with the matching message code starts the delete. Each request's subscriber
 * finishes the hosting activity when the request completes; a delete also sets a result code
 * first.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.irblaster.IrbProfileEditActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.dto.IrBlasterUpdateProfileDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;

import io.reactivex.Completable;

public class IrbProfileEditFragment extends BaseFragment
        implements IToolbarActionHandler, YesCancelDialogFragment.YesCancelDialogHandler {
    @BindView(R.id.remote_name) public EditText nameEditText;
    @BindView(R.id.delete_button) public TextView deleteButton;

    private static final String MSG_CODE_DELETE_REMOTE_DIALOG = "MSG_CODE_DELETE_REMOTE_DIALOG";
    private static final String PROFILE_ARG = "profile_arg";

    /**
     * Deserialized from the arguments in onCreate; later methods dereference it without checks, so
     * the fragment must be built through newInstance with a non-null profile.
     */
    private IrBlasterProfile profile;

    protected ProgressBarOwner progressBar;

    private UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Stores the profile as a Serializable argument so the framework can hand it back to a
     * recreated fragment.
     */
    public static IrbProfileEditFragment newInstance(IrBlasterProfile profile) {
        IrbProfileEditFragment result = new IrbProfileEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(PROFILE_ARG, profile);
        result.setArguments(args);
        return result;
    }

    @Override
    public void onAttach(Context activity) {
        if (activity == null) {
            return;
        }

        super.onAttach(activity);

        // If the host is not a ProgressBarOwner, the cast failure is reported through
        // ErrorProcessor and progressBar stays null; the update and delete requests get their
        // progress owner from getActivity() separately.
        try {
            progressBar = (ProgressBarOwner) activity;
        } catch (ClassCastException ex) {
            ErrorProcessor.notifyFailure(ex, activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((getArguments() != null) && getArguments().containsKey(PROFILE_ARG)) {
            profile = (IrBlasterProfile) getArguments().getSerializable(PROFILE_ARG);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRemoteNameText(profile.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_edit_fragment;
    }

    @OnClick(R.id.delete_button)
    public void onDeleteButtonClick() {
        onDeleteButtonClick(this, MSG_CODE_DELETE_REMOTE_DIALOG);
    }

    /**
     * The user's choice comes back to this fragment through onYesClicked or onCancelClicked,
     * carrying dialogCode as the message code.
     */
    public void onDeleteButtonClick(Fragment parentFragment, String dialogCode) {
        new YesCancelDialogFragment.Builder(parentFragment, this)
                .title(R.string.irb_edit_delete_remote_dialog_title)
                .message(R.string.irb_edit_delete_remote_dialog_msg)
                .messageCode(dialogCode)
                .show();
    }

    @Override
    public void onYesClicked(String messageCode) {
        // Only MSG_CODE_DELETE_REMOTE_DIALOG starts a delete; any other code is just logged.
        switch (messageCode) {
            case MSG_CODE_DELETE_REMOTE_DIALOG:
                deleteProfile(profile.getId(), profile.getDeviceId());
                break;
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {
        //do nothing
    }

    protected void setRemoteNameText(String profileName) {
        nameEditText.setText(profileName);
    }

    /**
     * Whitespace-only input such as three spaces trims to an empty string, so the warning is shown
     * and false is returned; getNewEntityName trims the same way, so the text checked here is
     * exactly the text that gets saved.
     */
    public boolean validateName() {
        String profileName = nameEditText.getText().toString().trim();

        if (TextUtils.isEmpty(profileName)) {
            UiUtil.showWarningDialog(getContext(), R.string.irb_edit_name_required_msg);
            return false;
        }

        return true;
    }

    @Override
    public void toolbarActionHandle() {
        if (!validateName()) {
            return;
        }

        UiUtil.hideKeyboard(getContext(), nameEditText);

        updateProfile(profile.getId(), profile.getDeviceId(), getNewEntityName());
    }

    public String getNewEntityName() {
        return nameEditText.getText().toString().trim();
    }

    /**
     * The action builds a fresh CloudRestClient and writes the new name locally only when
     * updateIrbProfile returns true. A false result still completes normally, so the activity is
     * finished without any local change; an exception from the action ends the Completable with an
     * error instead, and onComplete never runs.
     */
    private void updateProfile(String id, String deviceId, String newProfileName) {
        getTasksManager().subscribeDetached(
                RxUtilKt.async(
                        Completable.fromAction(() -> {
                            CloudRestClient api = new CloudRestClient(getContext());

                            IrBlasterUpdateProfileDto updateDto =
                                    new IrBlasterUpdateProfileDto(newProfileName);

                            if (api.updateIrbProfile(deviceId, id, updateDto)) {
                                db.irBlasterProfileDao().updateProfileName(id, newProfileName);
                            }
                        })
                )   , new UpdateProfileSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())
                )
        );
    }

    /**
     * Same pattern as updateProfile: the local row is removed by id only after deleteIrbProfile
     * returns true.
     */
    private void deleteProfile(String id, String deviceId) {
        getTasksManager().subscribeDetached(
                RxUtilKt.async(
                        Completable.fromAction(() -> {
                            CloudRestClient api = new CloudRestClient(getContext());

                            if (api.deleteIrbProfile(deviceId, id)) {
                                db.irBlasterProfileDao().deleteById(id);
                            }
                        })
                )   , new DeleteProfileSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()))
        );
    }

    /**
     * Completion arrives whenever the request ends, which can be after the fragment has been
     * removed, so onComplete checks isAdded before finishing the activity.
     */
    private class UpdateProfileSubscriber extends AppSubscriber<Void> {
        public UpdateProfileSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            if (!isAdded()) {
                return;
            }

            finishActivity();
        }
    }

    private class DeleteProfileSubscriber extends AppSubscriber<Void> {
        public DeleteProfileSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            if (!isAdded()) {
                return;
            }

            Activity activity = getActivity();
            if (activity != null) {
                // The result code is set before finish() so the caller receives it.
                activity.setResult(IrbProfileEditActivity.RESULT_CODE_PROFILE_DELETED);
                activity.finish();
            }
        }
    }
}
