/*
 * Groups the typed failures of gateway registration, which
 * ErrorProcessor.convertGatewayRegisterException builds from a CloudException's HTTP status or
 * result code. The outer class is only a namespace, and its private constructor prevents
 * instances. Each nested type keeps the CloudException as its cause, so AppException.getMessage
 * yields the cloud message.
 */
package com.garleno.cloud.exception;

public class GatewayRegisterException {

    private GatewayRegisterException() {
    }

    public static class RegisteredToCurrentUserException extends AppException {

        public RegisteredToCurrentUserException(Throwable original) {
            super(original);
        }

        @Override
        public int getErrorMessageResourceId() {
            // Returns 0 here, and so does every sibling type; none of them maps to a string
            // resource.
            return 0;
        }
    }

    public static class RegisteredToOtherUserException extends AppException {

        public RegisteredToOtherUserException(Throwable original) {
            super(original);
        }

        @Override
        public int getErrorMessageResourceId() {
            return 0;
        }
    }

    public static class NotExistException extends AppException {

        public NotExistException(Throwable original) {
            super(original);
        }

        @Override
        public int getErrorMessageResourceId() {
            return 0;
        }
    }

    public static class GatewayOfflineException extends AppException {

        public GatewayOfflineException(Throwable original) {
            super(original);
        }

        @Override
        public int getErrorMessageResourceId() {
            return 0;
        }
    }

    /**
     * None of these types is named in notifyFailure, so it shows their message and restarts
     * through SplashActivity on dismissal.
     */
    public static class GatewayRequestTimeoutException extends AppException {

        public GatewayRequestTimeoutException(Throwable original) {
            super(original);
        }

        @Override
        public int getErrorMessageResourceId() {
            return 0;
        }
    }

}
