/*
 * Maps integer cloud result codes from 0 to 30 to named constants and back. A few codes also get a
 * user-facing message resource, and the -1 sentinel marks every code that has none.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.core.R;

/**
 * Represents cloud result codes by integer code.
 */

public enum CloudResultCode {
    OK(0),
    VALIDATION_ERROR(1),
    ERROR(2),
    BAD_CREDENTIALS(3),
    NO_ACCESS_RIGHTS(4),
    EXPIRED_DATA(5),
    NO_POSTED_MEASUREMENTS(6),
    TIME_ZONE_CANT_BE_DETERMINED(7),
    SERIAL_NUMBER_NOT_EMITTED(8),
    COMMAND_NOT_YET_SENT(9),
    COMMAND_EXPIRED_FOR_SENDING(10),
    COMMAND_NOT_YET_EXECUTED(11),
    COMMAND_EXPIRED_FOR_EXECUTION(12),
    USER_NOT_FOUND(13),
    BILLING_SYSTEM_ERROR(14),
    EMAIL_CANT_BE_SENT(15),
    @Deprecated
    GATEWAY_ALREADY_REGISTERED_BY_SAME_USER(16),

    @Deprecated
    GATEWAY_ALREADY_REGISTERED_BY_ANOTHER_USER(17),
    EMAIL_IS_ALREADY_IN_USE(18),
    INVALID_OLD_PASSWORD(19),
    USERNAME_IS_ALREADY_IN_USE(20),
    DEVICE_IS_REPLACED_BY_ITSELF(21),
    TWO_FA_REQUIRED(22),
    WRONG_TWO_FA_CODE(23),
    TWO_FA_ATTEMPTS_NUMBER_EXCEEDED(24),
    LOGIN_BY_PASSWORD_DISABLED(25),
    RESET_PASSWORD_EMAIL_TIMEOUT(26),
    LOGIN_LIMIT_EXCEEDED_EXCEPTION(27),
    API_VERSION_EXCEPTION(28),
    TOO_MANY_DAY_PERIODS_EXCEPTION(29),
    GATEWAY_OFFLINE(30),;

    /**
     * Sentinel returned by getDescriptionMessageId when a code has no message; isExistDescription
     * compares against it.
     */
    private final static int FAKE_RESOURSE_ID = -1;

    private final int resultCode;

    CloudResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Scans values() in a linear pass. The codes are unique, so at most one constant matches. An
     * unlisted code such as 31 returns null, so callers must check for it.
     */
    public static CloudResultCode getByCode(int code) {
        for (CloudResultCode resultCode : CloudResultCode.values()) {
            if (resultCode.resultCode == code) {
                return resultCode;
            }
        }

        return null;
    }

    /**
     * Returns the numeric code, so OK prints as "0" rather than "OK"; name() still gives the
     * constant's name.
     */
    @Override
    public String toString() {
        return Integer.toString(resultCode);
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isExistDescription() {
        return getDescriptionMessageId() != FAKE_RESOURSE_ID;
    }

    /**
     * Only USER_NOT_FOUND and EMAIL_CANT_BE_SENT have messages. For example, ERROR returns -1, so
     * its isExistDescription is false.
     */
    public int getDescriptionMessageId() {
        switch (this) {
            case USER_NOT_FOUND:
                return R.string.common_account_email_is_not_registered;
            case EMAIL_CANT_BE_SENT:
                return R.string.common_account_email_can_not_be_sent;
            default:
                return FAKE_RESOURSE_ID;
        }
    }
}
