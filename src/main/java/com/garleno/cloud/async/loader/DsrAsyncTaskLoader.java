/*
 * Runs a subclass's loadData on the loader's background thread and always returns an AsyncResult,
 * never throwing an Exception. A failure is converted by ErrorProcessor and stored as the
 * exception, alongside null data.
 */
package com.garleno.cloud.async.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.util.SLog;

public abstract class DsrAsyncTaskLoader<T> extends AsyncTaskLoader<AsyncResult<T>> {

    private static final String TAG = "DsrAsyncTaskLoader";

    public DsrAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    public AsyncResult<T> loadInBackground() {

        AsyncResult<T> asyncResult = new AsyncResult<>();
        T data = null;
        try {
            data = loadData();
        } catch (Exception e) {
            // Stores the converted form, so callers read the exception type ErrorProcessor returns
            // rather than the raw one.
            asyncResult.setException(ErrorProcessor.convertException(e));
        }

        if (asyncResult.getException() != null) {
            SLog.e(TAG, "Exception during execution");
        }
        // Even in case of error, field must be filled with empty result
        asyncResult.setData(data);
        return asyncResult;
    }

    protected abstract T loadData() throws Exception;

}
