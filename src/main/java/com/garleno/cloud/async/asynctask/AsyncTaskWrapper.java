/*
 * Runs one background operation through an Android AsyncTask and delivers its outcome on the main
 * thread. A subclass supplies operation() and handleResult(). Calling execute or executeParallel
 * stores the activity, builds a fresh AsyncTask and starts it. The steps then run in order:
 * beforeExecute, operation, afterExecute, and finally either handleResult or handleException. An
 * exception thrown by operation() is caught in the background and passed to handleException
 * instead of escaping the task.
 */
package com.garleno.cloud.async.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.util.SLog;

public abstract class AsyncTaskWrapper<Result> {
    private static final String TAG = "AsyncTaskWrapper";
    private boolean showProgress = true;
    /**
     * Each execute call sets this field, so getActivity returns null before the first call.
     */
    private Activity activity;
    private AsyncTask<Void, Void, Result> asyncTask;


    protected abstract Result operation() throws Exception;
    protected abstract void handleResult(Result result);

    public AsyncTaskWrapper() {
    }

    public AsyncTaskWrapper(boolean showProgress) {
        this.showProgress = showProgress;
    }

    protected void handleException(Exception exception, Activity activity) {
        ErrorProcessor.notifyFailure(exception, activity);
    }

    protected Activity getActivity() {
        return activity;
    }

    protected void beforeExecute() {
        if (activity instanceof ProgressBarOwner && showProgress) {
            ((ProgressBarOwner) activity).showProgress(true);
        }
    }

    protected void afterExecute() {
        if (activity instanceof ProgressBarOwner && showProgress) {
            ((ProgressBarOwner) activity).showProgress(false);
        }
    }

    public void execute(final Activity activity) {
        this.activity = activity;
        this.asyncTask = createAsyncTask(activity);
        // Runs on AsyncTask's default serial executor, so it waits behind other tasks started the
        // same way; executeParallel uses the shared thread pool instead.
        this.asyncTask.execute();
    }

    public void executeParallel(final Activity activity) {
        this.activity = activity;
        this.asyncTask = createAsyncTask(activity);
        this.asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancel() {
        if (this.asyncTask != null) {
            try {
                this.asyncTask.cancel(true);
                // Clearing the reference makes a later cancel do nothing. A cancelled AsyncTask
                // skips onPostExecute, so afterExecute and the handlers do not run.
                this.asyncTask = null;
            } catch (Exception e) {
                SLog.e(TAG, "Could not cancel the task", e);
            }

        }
    }

    private AsyncTask<Void, Void, Result> createAsyncTask(final Activity activity) {
        return new AsyncTask<Void, Void, Result>() {
            private Exception exception;

            @Override
            protected Result doInBackground(Void... params) {
                try {
                    return operation();
                } catch (Exception e) {
                    exception = e;
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                beforeExecute();
            }

            @Override
            protected void onPostExecute(Result result) {
                // When the activity is null or finishing, nothing runs here: the progress bar
                // stays shown and the result or exception is dropped.
                if (activity != null && !activity.isFinishing()) {
                    afterExecute();
                    if (exception != null) {
                        handleException(exception, activity);
                    } else {
                        handleResult(result);
                    }
                }
            }
        };
    }

}
