package com.dordato.ipclibrary.sdk;

/**
 * Result of an IvyCamera request, delivered on the main thread. onLoginError reports that the
 * login the request needed failed (the handle has been released then); onError reports a failed
 * request after a good login. Both get the SDK result code.
 */
public interface ISdkCallback<T> {

    void onSuccess(T data);

    void onError(int errorCode);

    void onLoginError(int errorCode);
}
