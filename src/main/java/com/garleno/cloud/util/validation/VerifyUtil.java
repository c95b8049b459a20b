package com.garleno.cloud.util.validation;

import android.util.Patterns;

/**
 * Checks of user input.
 */
public class VerifyUtil {

    private VerifyUtil() {
    }

    /**
     * Null or empty text is not an email.
     */
    public static boolean checkEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
