/*
 * Decides whether a failed RoboSpice request is retried. Only a failure caused by an
 * HttpClientErrorException with status 401 lowers the retry count by one; any other failure sets
 * the count to zero. On a 401, processRelogin checks the count before it is lowered and calls the
 * relogin callback at one specific value. Every call to retry also multiplies the delay by the
 * back-off factor.
 */
package com.garleno.cloud.network.retrypolicy;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.retry.RetryPolicy;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

public class ReloginRetryPolicy implements RetryPolicy {

    private static final String TAG = ReloginRetryPolicy.class.getSimpleName();
    public static final int DEFAULT_RETRY_COUNT = 2;
    public static final long DEFAULT_DELAY_BEFORE_RETRY = 100l;
    public static final float DEFAULT_BACKOFF_MULT = 1.0f;

    /**
     * With the default count of 2, the first 401 arrives at count 2 and triggers relogin, and the
     * second arrives at 1 and is only logged, which leaves the count at 0.
     */
    public static final int SECOND_ATTEMPT_RELOGIN_RETRY_INDEX = DEFAULT_RETRY_COUNT - 1;
    public static final int FIRST_ATTEMPT_RELOGIN_RETRY_INDEX = DEFAULT_RETRY_COUNT;

    private int retryCount;
    private long delayBeforeRetry;
    private float backOffMultiplier;
    private OnReloginCallback reloginCallback;

    public ReloginRetryPolicy(int retryCount, long delayBeforeRetry,
                              float backOffMultiplier, OnReloginCallback reloginCallback) {
        this.retryCount = retryCount;
        this.delayBeforeRetry = delayBeforeRetry;
        this.backOffMultiplier = backOffMultiplier;
        this.reloginCallback = reloginCallback;
    }

    public ReloginRetryPolicy(OnReloginCallback reloginCallback) {
        this(DEFAULT_RETRY_COUNT, DEFAULT_DELAY_BEFORE_RETRY,
                DEFAULT_BACKOFF_MULT, reloginCallback);
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void retry(SpiceException e) {

        // only unauthorized errors are retried; anything else stops retrying
        if (processUnauth(e, retryCount)) {
            Log.d(TAG, "retry count Before " + retryCount);
            retryCount--;
            Log.d(TAG, "retry count  After " + retryCount);
        } else {
            Log.d(TAG, "there will be no retry");
            retryCount = 0;
        }

        // scale the delay before the next retry by the back-off multiplier
        delayBeforeRetry *= backOffMultiplier;
    }

    @Override
    public long getDelayBeforeRetry() {
        // The compound assignment truncates the product back to a long: a delay of 100 with a
        // multiplier of 1.5 becomes 150, then 225, while the default 1.0 keeps it at 100.
        return delayBeforeRetry;
    }

    private boolean processUnauth(SpiceException e, int retryCount) {
        Log.d(TAG, "processUnAuth");

        if (e.getCause() instanceof HttpClientErrorException) {
            if (((HttpClientErrorException) e.getCause()).getStatusCode().equals(HttpStatus.UNAUTHORIZED)) {
                processRelogin(retryCount);
                return true;
            }
        }
        return false;
    }

    private void processRelogin(int retryCount) {
        // The case values come from DEFAULT_RETRY_COUNT, not from the constructor's count: with a
        // starting count of 3, the first 401 matches no case, and relogin happens on the second.
        switch (retryCount) {
            case FIRST_ATTEMPT_RELOGIN_RETRY_INDEX:
                reloginCallback.relogin();
                break;
            case SECOND_ATTEMPT_RELOGIN_RETRY_INDEX:
                Log.d(TAG, "SECOND_ATTEMPT_RELOGIN_RETRY_COUNT");
                break;
        }

    }
}
