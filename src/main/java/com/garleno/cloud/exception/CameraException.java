/*
 * Wraps a camera SDK result code. The codes for too many users, wrong credentials and denied
 * access map to their own strings, and every other code maps to a generic camera failure string.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.R;
import com.garleno.foscamsdk.common.consts.CameraResult;

public class CameraException extends AppException {
    private static final String DEFAULT_MESSAGE_DETAIL = "CameraException";

    /**
     * Stays OK when the no-argument constructor is used, so that instance gets the generic failure
     * string.
     */
    private CameraResult code = CameraResult.OK;

    public CameraException() {
        super(DEFAULT_MESSAGE_DETAIL);
    }

    public CameraException(CameraResult cameraErrorCode) {
        // For example, ACCESS_DENIED gives the detail message "CameraException, result =
        // ACCESS_DENIED", and getErrorMessage returns that text instead of the resource string.
        super(String.format("%s, result = %s", DEFAULT_MESSAGE_DETAIL, cameraErrorCode));
        this.code = cameraErrorCode;
    }

    public CameraResult getCode() {
        return code;
    }

    @Override
    public int getErrorMessageResourceId() {
        switch (code) {
            case MAX_NUMBER_OF_USERS:
                return R.string.ip_camera_maximum_user_error;
            case USER_OR_PWD_ERROR:
                return R.string.ip_camera_wrong_credentials_error;
            case ACCESS_DENIED:
                return R.string.ip_camera_access_denied_error;
            default:
                return R.string.ip_camera_common_failed_error;
        }
    }
}
