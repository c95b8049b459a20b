/*
 * Cleans a scanned camera QR code string by deleting every character that is not an uppercase
 * ASCII letter or digit.
 */
package com.garleno.cloud.util.validation;

import com.garleno.cloud.util.SLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FoscamIpCameraQrCodeSanitizer {

    private static final String TAG = "FoscamIpCameraQrCodeSanitizer";

    /**
     * Lowercase letters are removed, not uppercased: "ab-12 CD" becomes "12CD".
     */
    private static final Pattern FOSCAM_QR_CODE_SANITIZE_PATTERN = Pattern.compile("[^A-Z0-9]");

    private final String code;

    public FoscamIpCameraQrCodeSanitizer(String code) {
        this.code = code;
    }

    public String getSanitizedCode() {
        SLog.d(TAG, "Sanitizing QR code: " + code);
        String sanitizedCode = null;
        // A null code gives a null result.
        if (code != null) {
            final Matcher matcher = FOSCAM_QR_CODE_SANITIZE_PATTERN.matcher(code);
            // Replace all non allowed characters
            sanitizedCode = matcher.replaceAll("");
            SLog.d(TAG, "Sanitized QR code: " + sanitizedCode);
        }
        return sanitizedCode;
    }

}
