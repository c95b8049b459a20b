/*
 * Maps integer command status codes to named states. getByCode falls back to UNKNOWN_CMD for any
 * code that no constant holds, such as 11.
 */
package com.garleno.cloud.consts;

public enum CommandStatus {
    ENQUEUED(0),
    EXPIRED_FOR_SENDING(1),
    SENT(2),
    EXPIRED_FOR_EXECUTION(3),
    COMPLETED(4),
    ERROR(5),
    BUSY(6),
    INVALID_PARAM(7),
    UNKNOWN_CMD(8),
    UNKNOWN_DEVICE(9),
    UNSUP_DEVICE(10);

    private int code;

    CommandStatus(int code) {
        this.code = code;
    }

    public static CommandStatus getByCode(int code) {
        for (CommandStatus status : CommandStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN_CMD;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the code on the shared enum constant for the whole process, and getByCode then
     * matches against the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }
}
