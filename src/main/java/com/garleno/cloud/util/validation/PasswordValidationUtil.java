/*
 * Checks password form fields before a password is changed or created. It shows a warning dialog
 * for the first rule that fails and returns false, or returns true when all rules pass.
 * commonValidate holds the shared rules, and the public entry points add checks before or after
 * it. Every comparison uses the raw field text, with no trimming.
 */
package com.garleno.cloud.util.validation;

import android.content.Context;
import android.widget.EditText;

import com.garleno.cloud.R;
import com.garleno.cloud.util.UiUtil;

public class PasswordValidationUtil {

    public static final int PASSWORD_MIN_LENGTH = 6;

    /**
     * A null old-password field skips the same-as-old rule. The order of the checks decides which
     * single warning appears: with old "" and new "", the same-as-old warning appears, not the
     * empty-password one.
     */
    private static boolean commonValidate(EditText oldPasswordEt, EditText newPasswordEt, EditText confirmPasswordEt, Context context) {
        final boolean newPasswordEmpty = newPasswordEt.getText().toString().isEmpty();
        final boolean confirmPasswordEmpty = confirmPasswordEt.getText().toString().isEmpty();
        final boolean passwordMatch = confirmPasswordEt.getText().toString().equals(newPasswordEt.getText().toString());

        if (oldPasswordEt != null && oldPasswordEt.getText().toString().equals(newPasswordEt.getText().toString())) {
            UiUtil.showWarningDialog(context, R.string.change_password_passwords_match_warn);
            return false;
        }
        if (newPasswordEmpty) {
            UiUtil.showWarningDialog(context, R.string.change_password_new_password_empty_warn);
            return false;
        }
        if (confirmPasswordEmpty) {
            UiUtil.showWarningDialog(context, R.string.change_password_confirm_new_password_empty_warn);
            return false;
        }
        if (!passwordMatch) {
            UiUtil.showWarningDialog(context, R.string.change_password_new_password_dont_match_warn);
            return false;
        }
        return true;
    }

    /**
     * Order: shared rules, then an old password must be stored, then the old field must match it,
     * then the minimum length. For example, stored "abc123", old field "abc123", new and confirm
     * "abc": the first three checks pass, and the length warning appears.
     */
    public static boolean validateCameraPass(EditText oldPasswordEt, EditText newPasswordEt, EditText confirmPasswordEt, Context context, String oldPassword) {
        if (!commonValidate(oldPasswordEt, newPasswordEt, confirmPasswordEt, context)) {
            return false;
        }

        if (oldPassword == null) {
            UiUtil.showWarningDialog(context, R.string.change_password_old_password_not_setup_warn);
            return false;
        }

        // oldPasswordEt must not be null here, unlike in commonValidate.
        if (!oldPasswordEt.getText().toString().equals(oldPassword)) {
            UiUtil.showWarningDialog(context, R.string.change_password_old_password_incorrect_warn);
            return false;
        }

        // This runs commonValidate again without the old field; it cannot fail at this point, so
        // only the length check can add a warning.
        return validateNewPasswordWithMinLength(newPasswordEt, confirmPasswordEt, PASSWORD_MIN_LENGTH, context);
    }

    public static boolean validateNewPassword(EditText newPasswordField, EditText confirmPasswordField, Context context) {
        return commonValidate(null, newPasswordField, confirmPasswordField, context);
    }

    public static boolean validateNewPasswordWithMinLength(EditText newPasswordField, EditText confirmPasswordField, int minLength, Context context) {
        // Only the new field's length is checked, and that check runs before the shared rules. The
        // resource string is formatted with minLength, for example 6.
        if (newPasswordField.getText().toString().length() < minLength) {
            UiUtil.showWarningDialog(context, String.format(context.getString(R.string.change_password_incorrect_length_warn), minLength));
            return false;
        }

        return validateNewPassword(newPasswordField, confirmPasswordField, context);
    }

    /**
     * @param oldPasswordEt        field to enter the old password
     * @param newPasswordEt        field to enter the new user password
     * @param confirmPasswordEt    field to enter the confirm of new password
     * @param context              the context where need to validate password from
     * @return <code>true</code> if the new and old password validation passed, <code>false</code> otherwise
     */
    public static boolean validateUserPass(EditText oldPasswordEt, EditText newPasswordEt, EditText confirmPasswordEt, Context context) {
        // An empty old field is reported before any rule about the new password.
        final boolean oldPasswordEmpty = oldPasswordEt.getText().toString().isEmpty();

        if (oldPasswordEmpty) {
            UiUtil.showWarningDialog(context, R.string.change_password_old_password_empty_warn);
            return false;
        }

        return commonValidate(oldPasswordEt, newPasswordEt, confirmPasswordEt, context);
    }

    /**
     * @param createPasswordEt     field to enter the new user password
     * @param confirmPasswordEt    field to enter the confirms user password
     * @param context              the context where need to validate password from
     * @return <code>true</code> if the validation passed, <code>false</code> otherwise
     */
    public static boolean validateCreateUserPass(EditText createPasswordEt, EditText confirmPasswordEt, Context context) {
        // A mismatch here shows the profile-specific message. commonValidate's own mismatch
        // warning is never reached from this method, so with both fields empty it shows the
        // new-password-empty warning.
        final boolean passwordMatch = confirmPasswordEt.getText().toString().equals(createPasswordEt.getText().toString());

        if (!passwordMatch) {
            UiUtil.showWarningDialog(context, R.string.profile_create_new_password_dont_match_warn);
            return false;
        }

        return commonValidate(null, createPasswordEt, confirmPasswordEt, context);
    }
}
