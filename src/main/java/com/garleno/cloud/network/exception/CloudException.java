/*
 * Checked exception for failed cloud requests. It carries an HTTP code, a server result code and a
 * message for display. Each constructor fills a different subset of these, and any field it leaves
 * unset stays 0 or null.
 */
package com.garleno.cloud.network.exception;

public class CloudException extends Exception {

    private int httpCode;
    private int resultCode;
    private String cloudMessage;

    /**
     * Leaves cloudMessage null, so the text is only available through getMessage.
     */
    public CloudException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }

    /**
     * Copies the text into cloudMessage as well as into the standard exception message.
     */
    public CloudException(String errorMessage) {
        super(errorMessage);
        cloudMessage = errorMessage;
    }

    public CloudException(String errorMessage, int httpCode) {
        this(errorMessage);
        this.httpCode = httpCode;
    }

    /**
     * Takes the result code and message from a parsed server error; a null response leaves them at
     * 0 and null.
     */
    public CloudException(ServerErrorResponse response, Throwable cause) {
        super(cause);
        if (response != null) {
            setResultCode(response.getResultCode());
            setCloudMessage(response.getMessage());
        }
    }

    /**
     * Uses the cause's localized message as cloudMessage, which may itself be null.
     */
    public CloudException(Throwable exception) {
        super(exception);
        if (exception != null) {
            setCloudMessage(exception.getLocalizedMessage());
        }
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getCloudMessage() {
        return cloudMessage;
    }

    public void setCloudMessage(String cloudMessage) {
        this.cloudMessage = cloudMessage;
    }


    @Override
    public String toString() {
        return "CloudException: [httpCode=" + httpCode + "[resultCode=" + resultCode + "[cloudMessage=" + cloudMessage + "]";
    }
}
