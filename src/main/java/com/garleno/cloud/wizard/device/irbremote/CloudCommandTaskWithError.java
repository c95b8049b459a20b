/*
 * Turns a failed cloud command's exception into a string resource id kept on the task, so a
 * subclass can show its own message. A matched exception records the id and calls handleFail; any
 * other exception goes to the inherited handler.
 */
package com.garleno.cloud.wizard.device.irbremote;

import android.app.Activity;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.command.CloudCommandTask;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.CloudServerNotRespondingException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.exception.NoInternetConnectionException;
import com.garleno.cloud.exception.ServerException;
import com.garleno.cloud.exception.UnexpectedException;
import com.garleno.cloud.exception.ValidationException;
import com.garleno.cloud.network.exception.UnauthorizedWithoutRestartException;

public abstract class CloudCommandTaskWithError extends CloudCommandTask {
  /**
   * Stays -1 until an exception is matched; nothing in this class resets it, and hasError reads
   * it.
   */
  protected int errorRes = -1;

  @Override
  protected void handleException(Exception ex, Activity activity) {
    AppException exception = ErrorProcessor.convertException(ex);

    // Only the no-connection case keeps the exception's own message. ValidationException below is
    // tested on the raw exception, and the rest are tested on the converted one.
    if (exception instanceof NoInternetConnectionException) {
      errorRes = exception.getErrorMessageResourceId();
    } else if (exception instanceof UnauthorizedWithoutRestartException
            || ex instanceof ValidationException
            || exception instanceof CloudServerNotRespondingException
            || exception instanceof UnexpectedException
            || exception instanceof ServerException) {
        errorRes = R.string.irb_remote_wizard_profile_creation_error_text;
    }

    if (errorRes != -1) {
        handleFail(commandResponseStatus);
    } else  {
      super.handleException(ex, activity);
    }
  }

  protected boolean hasError() {
    return errorRes != -1;
  }

}
