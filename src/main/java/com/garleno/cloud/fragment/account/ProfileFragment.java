/*
 * Shows the signed-in user's profile from the local database, lets the user edit first name, last
 * name and email, sends those edits to the server, and deletes the account after a password check.
 * Each resume reloads the stored user by the id kept in shared preferences. The result fills the
 * fields only while no edit has been reported, so a reload does not overwrite typed text. Three
 * ObservedValueTextValidator instances watch the editable fields and share the isStartEditing flag
 * with the loader. The toolbar action validates, builds an UpdateUserDto from the trimmed fields
 * plus the stored user's locale and temperature unit, and finishes the activity once the update
 * reports success.
 */
package com.garleno.cloud.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.garleno.cloud.App;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.UpdateUserSubscriber;
import com.garleno.cloud.async.UpdateUserTaskKt;
import com.garleno.cloud.db.AppDatabase;
import com.garleno.cloud.db.entity.User;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.ConfirmYesCancelDialogFragment;
import com.garleno.cloud.network.dto.UpdateUserDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.dialog.DialogUtil;
import com.garleno.cloud.util.validation.SubscreenTextValidator;
import com.garleno.cloud.util.validation.TextValidator;
import com.garleno.cloud.util.validation.VerifyUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends BaseFragment implements IToolbarActionHandler, ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler {
    private static final String TAG = ProfileFragment.class.getSimpleName();

    @BindView(R.id.login_textview)
    LabeledMaterialEditText loginTextView;
    @BindView(R.id.first_name_textview)
    LabeledMaterialEditText firstNameEditText;
    @BindView(R.id.last_name_textview)
    LabeledMaterialEditText lastNameEditText;
    @BindView(R.id.email_textview)
    LabeledMaterialEditText emailEditText;
    @BindView(R.id.delete_account_button)
    TextView deleteAccountButton;

    /**
     * One validator per editable field. All stay null until the first load result fills the
     * fields, and each such load replaces them with new instances.
     */
    private ObservedValueTextValidator firstNameTextValidator;
    private ObservedValueTextValidator lastNameTextValidator;
    private ObservedValueTextValidator emailTextValidator;
    /**
     * Username from the last loaded user. The login field is blocked, so this value, not any typed
     * text, is sent both as the DTO username and as the old-username argument of the update task.
     */
    private String oldUsername;

    /**
     * Set to true by any of the three validators on a need-save change and cleared by
     * cancelNeedSave. While true, LoadUserDataSubscriber ignores reloaded data.
     */
    private boolean isStartEditing;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen re-reads the user. Typed edits
        // survive because of the isStartEditing check in the subscriber.
        loadData(SharedPreferencesWrapper.getUserId());
    }

    @OnClick(R.id.delete_account_button)
    void onDeleteAccountButtonClick() {
        // The fragment also implements the dialog's handler interface, so the text typed into the
        // dialog comes back through handleDialog.
        DialogUtil.showDeleteDialog(
                this,
                this,
                R.string.common_account_delete_account_dialog_title,
                R.string.common_account_delete_account_confirmation,
                R.string.common_account_delete_account_password_confirmation
        );

    }

    @Override
    public void toolbarActionHandle() {
        updateUserInfo();
    }

    @Override
    public void handleDialog(String confirmation) {
        // Compares the typed text with the password kept in shared preferences. A null or
        // different entry shows an error and nothing is deleted.
        final String pass = SharedPreferencesWrapper.getPass();
        if (confirmation != null && confirmation.equals(pass)) {
            deleteAccount();
        } else {
            UiUtil.showErrorDialog(getActivity(), R.string.confirm_password_wrong_password_error);
        }
    }

    private void deleteAccount() {
        // Tagged "deleteUserTask". When the delete completes, DeleteUserSubscriber logs out and
        // opens the splash screen.
        getTasksManager().subscribe(
                RxUtilKt.async(getDeleteUserTask()),
                new DeleteUserSubscriber(requireContext()),
                "deleteUserTask",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private Completable getDeleteUserTask() {
        // The REST client is built and called only when the Completable is subscribed, not when
        // this method returns.
        return Completable.fromAction(() -> {
            CloudRestClient cloudRestClient = new CloudRestClient(requireContext());
            cloudRestClient.deleteUser();
        });
    }

    private void initViews() {
        // The login field is blocked from editing, and the username sent to the server comes from
        // oldUsername instead.
        UiUtil.setEditTextBlocked(loginTextView.getInputField(), true);
    }

    /**
     * Resets each field's need-save state. Every cancelNeedSave call also clears the shared
     * isStartEditing flag.
     */
    private void cancelNeedUpdateProfile() {
        firstNameTextValidator.cancelNeedSave();
        lastNameTextValidator.cancelNeedSave();
        emailTextValidator.cancelNeedSave();
    }

    private void updateUserInfo() {
        // Nothing is sent when a check fails, because validation has already shown its warning.
        if (validation()) {
            ProfileDataToUpdate profileDataToUpdate = getProfileDataToUpdateFromEdits();
            sendUpdateRequest(profileDataToUpdate);
        }
    }

    private String getFirstNameFromEdit() {
        return firstNameEditText.getText().toString().trim();
    }

    private String getLastNameFromEdit() {
        return lastNameEditText.getText().toString().trim();
    }

    private String getEmailFromEdit() {
        return emailEditText.getText().toString().trim();
    }

    private void sendUpdateRequest(ProfileDataToUpdate profileDataToUpdate) {
        // Reads the stored user for the current id and drops empty results. It takes the first
        // user of the first non-empty list, or an empty Optional if the source completes without
        // one. It then fills a predefined DTO and passes it to the update task, with profile
        // fields taken from the edits and locale and temperature unit taken from the stored user.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(AppDatabase.Companion.getInstance()
                        .userDao()
                        .getById(SharedPreferencesWrapper.getUserId())
                        .filter(CollectionUtilKt::isNotNullOrEmpty)
                        .map(CollectionUtilKt::getFirstOptional)
                        .first(Optional.empty())
                        .map(optionalUser -> {
                                    UpdateUserDto commonPredefinedUserDto = UpdateUserTaskKt.getCommonPredefinedUserDto();
                                    updateUserDtoByProfileData(commonPredefinedUserDto, profileDataToUpdate);
                                    updateUserDtoByUserFromDb(commonPredefinedUserDto, optionalUser.get());
                                    return commonPredefinedUserDto;
                                }
                        )
                        .flatMap(updateUserDto -> UpdateUserTaskKt.getUpdateUserTask(
                                oldUsername,
                                updateUserDto,
                                getContext()
                        ))
                ),
                new SendUserUpdateRequestSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())));
    }

    private void updateUserDtoByUserFromDb(UpdateUserDto userDto, User user) {
        userDto.setLocale(user.getLocale());
        userDto.setTemperatureUnit(user.getTemperatureUnit());
    }

    private void updateUserDtoByProfileData(
            UpdateUserDto userDto,
            ProfileDataToUpdate profileDataToUpdate) {
        userDto.setEmail(profileDataToUpdate.getEmail());
        // The username is not read from the edits; it stays the one loaded from the database.
        userDto.setUsername(oldUsername);
        userDto.setFirstName(profileDataToUpdate.getFirstName());
        userDto.setLastName(profileDataToUpdate.getLastName());
    }

    private void setUserInfo(Optional<User> user) {
        // An empty Optional leaves the fields and oldUsername as they were.
        if (user.isPresent()) {
            oldUsername = user.get().getUsername();
            loginTextView.setText(oldUsername);
            emailEditText.setText(user.get().getEmail());
            firstNameEditText.setText(user.get().getFirstName());
            lastNameEditText.setText(user.get().getLastName());
        }
    }

    private void stopListeningFromFragmentEdits() {
        // Maps each input field to its validator so the loop can detach every listener. On the
        // first load the validators are still null, so stopListeningTextChanges only logs.
        Map<EditText, ObservedValueTextValidator> fieldsMap = new HashMap<EditText, ObservedValueTextValidator>() {
            {
                put(firstNameEditText.getInputField(), firstNameTextValidator);
                put(lastNameEditText.getInputField(), lastNameTextValidator);
                put(emailEditText.getInputField(), emailTextValidator);
            }
        };

        for (Map.Entry<EditText, ObservedValueTextValidator> editTextObservedValueTextValidatorEntry : fieldsMap.entrySet()) {
            stopListeningTextChanges(editTextObservedValueTextValidatorEntry.getKey(), editTextObservedValueTextValidatorEntry.getValue());
        }
    }

    private void listenTextChangesFromFragmentEdits() {
        // Fresh validators are built after setUserInfo has set the loaded text, so the
        // programmatic setText calls happen before any of these instances exists.
        firstNameTextValidator = new ObservedValueTextValidator(firstNameEditText.getInputField());
        firstNameEditText.addTextChangedListener(firstNameTextValidator);
        lastNameTextValidator = new ObservedValueTextValidator(lastNameEditText.getInputField());
        lastNameEditText.addTextChangedListener(lastNameTextValidator);
        emailTextValidator = new ObservedValueTextValidator(emailEditText.getInputField());
        emailEditText.addTextChangedListener(emailTextValidator);
    }

    private void stopListeningTextChanges(EditText edit, TextValidator textValidator) {
        if (textValidator != null) {
            edit.removeTextChangedListener(textValidator);
        } else {
            SLog.d(TAG, " not removed textlistener cause it's null");
        }
    }

    private void hideProgress() {
        // Progress is hidden only when the host activity owns a progress bar; otherwise nothing
        // happens.
        FragmentActivity activity = getActivity();
        if (activity instanceof ProgressBarOwner) {
            ((ProgressBarOwner) activity).showProgress(false);
        }
    }

    private void loadData(String userId) {
        // Each emission of the user query becomes an Optional of its first row, and the task is
        // tagged "user info".
        getTasksManager().subscribe(
                RxUtilKt.async(AppDatabase.Companion.getInstance()
                        .userDao()
                        .getById(userId)
                        .map(CollectionUtilKt::getFirstOptional)
                ),
                new LoadUserDataSubscriber(getContext()),
                "user info",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
        );
    }

    private boolean validation() {
        // All four values are computed before any check, so the email format is tested even when a
        // name is empty.
        boolean emptyFirstName = firstNameEditText.getText().toString().trim().isEmpty();
        boolean emptyLastName = lastNameEditText.getText().toString().trim().isEmpty();
        boolean emptyEmail = emailEditText.getText().toString().trim().isEmpty();
        boolean isValidEmail = VerifyUtil.checkEmail(emailEditText.getText().toString().trim());
        // Checks run in a fixed order and stop at the first failure with a single warning. For
        // example, a first name of three spaces trims to empty, so only the first-name warning
        // appears and false is returned, even if the email is also bad.
        if (emptyFirstName) {
            UiUtil.showWarningDialog(getActivity(), R.string.create_account_error_bad_first_name);
            return false;
        }
        if (emptyLastName) {
            UiUtil.showWarningDialog(getActivity(), R.string.create_account_error_bad_last_name);
            return false;
        }
        if (emptyEmail) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_account_error_empty_email);
            return false;
        }
        if (!isValidEmail) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_account_error_bad_email);
            return false;
        }
        return true;
    }

    private ProfileDataToUpdate getProfileDataToUpdateFromEdits() {
        // Each value is trimmed the same way validation trimmed it before checking.
        String firstName = getFirstNameFromEdit();
        String lastName = getLastNameFromEdit();
        String email = getEmailFromEdit();
        return new ProfileDataToUpdate(firstName, lastName, email);
    }

    /**
     * Called only from DeleteUserSubscriber after the server delete completes.
     */
    private void logout() {
        App.onLogout(getActivity());
        SplashActivity.start(getActivity());
    }

    /**
     * Holder for the three trimmed field values, passed from getProfileDataToUpdateFromEdits to
     * the DTO builder.
     */
    private class ProfileDataToUpdate {
        private String firstName;
        private String lastName;
        private String email;

        public ProfileDataToUpdate(String firstName, String lastName, String email) {
            setFirstName(firstName);
            setLastName(lastName);
            setEmail(email);
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Tracks whether its field holds a value that needs saving, as reported by the base validator
     * through onNeedSaveStatusChanged.
     */
    private class ObservedValueTextValidator extends SubscreenTextValidator {
        private Boolean needSaveValue = false;

        public ObservedValueTextValidator(TextView editText) {
            super(editText);
        }

        @Override
        public void onNeedSaveStatusChanged(boolean isNeedSave) {
            SLog.d(TAG, "textListener " + isNeedSave);
            setNeedSaveValue(isNeedSave);
            // Any status change, true or false, marks editing as started, which stops later loads
            // from refilling the fields.
            isStartEditing = true;
        }

        public Boolean getNeedSaveValue() {
            return needSaveValue;
        }

        public void setNeedSaveValue(Boolean needSaveValue) {
            this.needSaveValue = needSaveValue;
        }

        public void cancelNeedSave() {
            // Clears the flag shared by all three validators, not just this one.
            isStartEditing = false;
            setNeedSaveValue(false);
        }
    }

    private class LoadUserDataSubscriber extends AppSubscriber<Optional<User>> {
        public LoadUserDataSubscriber(Context context) {
            // No progress owner is passed here, but onComplete still asks the host activity to
            // hide its progress.
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<User> user) {
            super.onNext(user);

            // Once the user has typed, reloaded data is dropped so the edits stay on screen.
            if (isStartEditing) {
                return;
            }

            // Old validators are detached before the text is replaced, and new ones are attached
            // only after it, so the new validators start from the loaded values.
            stopListeningFromFragmentEdits();
            setUserInfo(user);
            listenTextChangesFromFragmentEdits();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            hideProgress();
        }
    }

    private class SendUserUpdateRequestSubscriber extends UpdateUserSubscriber {
        public SendUserUpdateRequestSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Boolean isUpdated) {
            super.onNext(isUpdated);

            // Only a true result with the fragment still attached resets need-save state, hides
            // the keyboard and finishes the host activity. A false result leaves the screen open
            // with the edits.
            if (isUpdated && getActivity() != null) {
                cancelNeedUpdateProfile();
                UiUtil.hideKeyboard(getActivity());
                ProfileFragment.this.finishActivity();
            }
        }
    }

    private class DeleteUserSubscriber extends AppSubscriber<Void> {
        public DeleteUserSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Logout runs only here on completion, so an error from the delete never reaches it.
            logout();
        }
    }
}
