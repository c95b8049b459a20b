package com.garleno.cloud.async.loader;

import com.garleno.cloud.exception.AppException;

/**
 * The outcome of a loader run: the data, or the converted exception when it failed.
 */
public class AsyncResult<T> {

    private T data;
    private AppException exception;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public AppException getException() {
        return exception;
    }

    public void setException(AppException exception) {
        this.exception = exception;
    }
}
