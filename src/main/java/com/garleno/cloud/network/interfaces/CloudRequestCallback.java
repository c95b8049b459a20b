/*
 * Receives either a CloudException or the typed result of a cloud request.
 */
package com.garleno.cloud.network.interfaces;

import com.garleno.cloud.network.exception.CloudException;

public interface CloudRequestCallback<RESULT> {
    void onRequestFailure(CloudException exception);

    void onRequestSuccess(RESULT result);
}
