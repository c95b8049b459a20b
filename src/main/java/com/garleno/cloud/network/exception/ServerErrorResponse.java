package com.garleno.cloud.network.exception;


/**
 * Error body of a failed cloud call: the cloud result code and its message.
 */
public class ServerErrorResponse {

    private int resultCode;
    private String message;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
