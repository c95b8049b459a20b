/*
 * Turns any thrown error into an AppException and then reacts to it in the UI. convertException
 * sends cloud errors to convertCloudException, which maps the HTTP status first and the server
 * result code second. Each notifyFailure overload converts first, then picks a response by
 * exception type: a dialog, a logout with restart, or only a log line. getErrorMessage uses the
 * same conversion to get display text. convertGatewayRegisterException adds gateway-specific
 * mappings before falling back to convertException. Only static constants are held, so calls share
 * no state.
 */
package com.garleno.cloud.exception;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.App;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.exception.UnauthorizedWithoutRestartException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;

import java.sql.SQLException;

import org.springframework.http.HttpStatus;

public class ErrorProcessor {

    /**
     * These three texts mark UnexpectedException messages that notifyFailure only logs and never
     * shows. They are matched by substring.
     */
    private static final String CONNECTION_SOURCE_NOT_AVAILABLE_MESSAGE = "Connection source is not available";
    private static final String POOL_CLOSED_MESSAGE = "Cannot perform this operation because the connection pool has been closed";
    private static final String LOGOUT_MESSAGE = "attempt to re-open an already-closed object";
    private static final String TAG = "ErrorProcessor";

    /**
     * Never returns null. A null input, or any input left unmapped, ends as an
     * UnexpectedException; when the input itself is null, the message is empty.
     */
    public static AppException convertException(Throwable original) {
        SLog.e(TAG, "convertException");
        AppException result = null;

        if(original != null) {
            // CloudException is checked before AppException, so cloud errors always pass through
            // the status and result-code mapping.
            if (original instanceof CloudException) {
                result = convertCloudException(original);
            } else if (original instanceof SQLException) {
                result = new DbException(original);
                SLog.e(TAG, "SQLException", original);
            } else if (original instanceof AppException) {
                // An AppException is returned unchanged, so converting an already converted error
                // gives back the same instance.
                result = (AppException) original;
                SLog.e(TAG, "AppException", original);
            } else {
                // Other throwables go to CloudRestClient.convertException. convertCloudException
                // casts its result to CloudException, so that call must return one.
                Throwable converted = CloudRestClient.convertException(original);
                result = convertCloudException(converted);
            }
        }

        // Every branch above assigns a non-null value, so this case is reached only when original
        // was null.
        if(result == null) {
            SLog.e(TAG, "UnexpectedException", original);
            String message = original != null? original.getMessage() : "";
            result = new UnexpectedException(message, original);
        }
        return result;
    }

    /**
     * The caller must pass a CloudException, because the cast below fails for any other type.
     */
    private static AppException convertCloudException(Throwable exception) {
        AppException result;
        CloudException resultCloudException = (CloudException) exception;

        SLog.e(TAG, "exception instanceof CloudException");

        // An unknown result code may give null here, which is why the description branch checks
        // for null.
        CloudResultCode resultCode = CloudResultCode.getByCode(resultCloudException.getResultCode());

        HttpStatus httpStatus = null;
        // HttpStatus.valueOf throws IllegalArgumentException for codes Spring has no constant for,
        // such as 0. httpStatus then stays null, and only the result-code and cause branches can
        // match.
        try {
            httpStatus = HttpStatus.valueOf(resultCloudException.getHttpCode());
        } catch (IllegalArgumentException e) {
            SLog.w(TAG, "Can't get http status code");
        }
        // The HTTP status is checked first, so a 503 whose result code has a description still
        // becomes CloudServerNotRespondingException. METHOD_FAILURE is 420 in Spring's enum.
        if (httpStatus != null && httpStatus == HttpStatus.METHOD_FAILURE) {
            SLog.e(TAG, "By BadCredentialsException");
            result = new NoInternetConnectionException(resultCloudException);
        } else if (httpStatus != null && httpStatus == HttpStatus.UNAUTHORIZED) {
            SLog.e(TAG, "By BadCredentialsException");
            result = new BadCredentialsException(resultCloudException);
        } else if (httpStatus != null && (httpStatus == HttpStatus.REQUEST_TIMEOUT || httpStatus == HttpStatus.SERVICE_UNAVAILABLE || httpStatus == HttpStatus.BAD_GATEWAY || httpStatus == HttpStatus.GATEWAY_TIMEOUT)) {
            SLog.e(TAG, "By CloudServerNotRespondingException");
            result = new CloudServerNotRespondingException(resultCloudException);
        } else if (resultCode != null && resultCode.isExistDescription()) {
            SLog.e(TAG, "By Description");
            int descId = resultCode.getDescriptionMessageId();
            result = new ServerException(descId);
        } else if (resultCloudException.getCause() != null && resultCloudException.getCause() instanceof AppException) {
            SLog.e(TAG, "By AppException");
            result = (AppException) resultCloudException.getCause();
        } else {
            SLog.e(TAG, "By UnexpectedException");
            // The last resort keeps the cloud message as its detail text.
            result = new UnexpectedException(resultCloudException.getCloudMessage(), resultCloudException);
        }
        return result;
    }

    /**
     * Prefers the converted exception's message. The resource string is used only when that
     * message is null or empty, for example a cloud error whose cloud message is null.
     */
    public static String getErrorMessage(Context context, Exception original) {
        AppException appException = convertException(original);
        return !TextUtils.isEmpty(appException.getMessage()) ? appException.getMessage()
                : context.getString(appException.getErrorMessageResourceId());
    }

    /**
     * The Fragment overloads pass getActivity(). A detached fragment yields null, and the final
     * overload then throws IllegalArgumentException.
     */
    public static void notifyFailure(Exception original, Fragment fragment) {
        AppException exception = convertException(original);
        notifyFailure(exception, fragment.getActivity(), null);
    }

    public static void notifyFailure(Exception original, Context context) {
        AppException exception = convertException(original);
        notifyFailure(exception, context, null);
    }

    /**
     * Throwable variant with no dismiss listener; it behaves like the Exception overload.
     */
    public static void notifyFailure(Throwable original, Context context) {
        AppException exception = convertException(original);
        notifyFailure(exception, context, null);
    }

    public static void notifyFailure(Exception original, Fragment fragment, DialogInterface.OnDismissListener dismissListner) {
        AppException exception = convertException(original);
        notifyFailure(exception, fragment.getActivity(), dismissListner);
    }

    public static void notifyFailure(Exception original, Context context, DialogInterface.OnDismissListener dismissListner) {
        AppException exception = convertException(original);
        notifyFailure(exception, context, dismissListner);
    }

    /**
     * Both arguments are required. A null context throws instead of being ignored quietly.
     */
    public static void notifyFailure(AppException exception, Context context, DialogInterface.OnDismissListener dismissListener) {
        if (exception == null || context == null) {
            throw new IllegalArgumentException("Illegal argument for handling exception context null? "
                    + (context == null) + "exception is null? " + (exception == null));
        }
        SLog.d(TAG, "Handling exception " + exception.getClass().getSimpleName() + ", msg=" + exception.getMessage() + ", msgId="
                + exception.getErrorMessageResourceId() + " for context " + context.getClass().getSimpleName());

        // The instanceof checks run from top to bottom. BadCredentialsException therefore lands in
        // the UnauthorizedException branch, and any type not listed falls to the final branch.
        if (exception instanceof ApiVersionException) {
            // If the stored setting reports a changed API version, only a warning is shown and the
            // session stays. Otherwise the user is logged out and sent to the splash screen with
            // the API version dialog.
            if (AppSettingsRepository.INSTANCE.isApiVersionChanged()) {
                UiUtil.showWarningDialog(context, R.string.common_error_api_version);
            } else {
                App.onLogout(context);
                SplashActivity.logoutWithApiVersionDialog(context);
            }
        } else if (exception instanceof UnauthorizedException) {
            // Logs out and restarts through SplashActivity with a dialog. The dismiss listener is
            // not used on this path.
            App.onLogout(context);
            SplashActivity.logoutWithShowDialog(context);
        } else if (exception instanceof UnauthorizedWithoutRestartException || exception instanceof ValidationException) {
            // This helper takes the dismiss listener directly instead of having it set after
            // show().
            UiUtil.showErrorDialogWithDismissListener(context, exception.getErrorMessageResourceId(), dismissListener);
        } else if (exception instanceof CloudServerNotRespondingException) {
            Dialog dialog = UiUtil.createErrorDialog(context, exception.getErrorMessageResourceId());
            dialog.show();
            // The listener is attached after show(), and it still fires on a later dismissal.
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        } else if (exception instanceof NoInternetConnectionException) {
            // Uses a warning dialog rather than an error dialog, the only such branch apart from
            // the API version case.
            Dialog dialog = UiUtil.createWarningDialog(context, exception.getErrorMessageResourceId());
            dialog.show();
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        } else if (exception instanceof ServerException) {
            Dialog dialog = UiUtil.createErrorDialog(context, exception.getErrorMessageResourceId());
            dialog.show();
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        } else if (exception instanceof UnexpectedException) {
            UnexpectedException ex = (UnexpectedException) exception;
            // A null or empty message shows nothing, so the dismiss listener never runs.
            if (!TextUtils.isEmpty(ex.getMessage())) {
                // A message containing one of the three known texts is only logged, and no dialog
                // appears.
                if (ex.getMessage().contains(LOGOUT_MESSAGE)) {
                    SLog.d(TAG, "FAILED " + LOGOUT_MESSAGE);
                } else if (ex.getMessage().contains(POOL_CLOSED_MESSAGE)) {
                    SLog.d(TAG, "FAILED " + POOL_CLOSED_MESSAGE);
                } else if (ex.getMessage().contains(CONNECTION_SOURCE_NOT_AVAILABLE_MESSAGE)) {
                    SLog.d(TAG, "FAILED " + CONNECTION_SOURCE_NOT_AVAILABLE_MESSAGE);
                } else {
                    // Shows the exception's own message text, not its resource string.
                    Dialog dialog = UiUtil.createErrorDialog(context, exception.getMessage());
                    dialog.show();
                    if (dismissListener != null) {
                        dialog.setOnDismissListener(dismissListener);
                    }
                }
            }
        } else if (exception instanceof CameraException) {
            Dialog dialog = UiUtil.createErrorDialog(context, exception.getErrorMessageResourceId());
            dialog.show();
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        } else if (exception instanceof DeletedLocationException) {
            Dialog dialog = UiUtil.createErrorDialog(context, exception.getErrorMessageResourceId());
            dialog.show();
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        } else {
            // Any other AppException, such as DbException or the gateway registration types, shows
            // its message. Dismissing the dialog starts SplashActivity, and the caller's
            // dismissListener is not attached.
            SLog.e(TAG, "showErrorDialogOkNavigateHome");
            Dialog dialog = UiUtil.createErrorDialog(context, exception.getMessage());
            // The listener is set before show(), so even an immediate dismissal starts
            // SplashActivity.
            dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
                SplashActivity.start(context);
            });
            dialog.show();
            SLog.e(TAG, " after showErrorDialogOkNavigateHome");
        }
    }

    /**
     * Status checks run before result codes: 420 gives NoInternetConnectionException and 408 gives
     * GatewayRequestTimeoutException. convertException would instead map 408 to
     * CloudServerNotRespondingException.
     */
    public static AppException convertGatewayRegisterException(CloudException original) {
        if (original.getHttpCode() == HttpStatus.METHOD_FAILURE.value()) {
            return new NoInternetConnectionException(original);
        } else if (original.getHttpCode() == HttpStatus.REQUEST_TIMEOUT.value()) {
            return new GatewayRegisterException.GatewayRequestTimeoutException(original);
        }


        // Only four result codes get gateway types. Any other code, or a null one, falls through
        // to convertException.
        CloudResultCode resultCode = CloudResultCode.getByCode(original.getResultCode());

        if (resultCode != null) {
            switch (resultCode) {
                case GATEWAY_ALREADY_REGISTERED_BY_SAME_USER:
                    return new GatewayRegisterException.RegisteredToCurrentUserException(original);
                case GATEWAY_ALREADY_REGISTERED_BY_ANOTHER_USER:
                    return new GatewayRegisterException.RegisteredToOtherUserException(original);
                case SERIAL_NUMBER_NOT_EMITTED:
                    return new GatewayRegisterException.NotExistException(original);
                case GATEWAY_OFFLINE:
                    return new GatewayRegisterException.GatewayOfflineException(original);
            }
        }
        // original is a CloudException, so this goes to convertCloudException and can still yield,
        // for example, BadCredentialsException for a 401.
        return convertException(original);
    }
}
