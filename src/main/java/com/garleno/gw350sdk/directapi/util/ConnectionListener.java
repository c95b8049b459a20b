/*
 * Callback pair reporting whether a connection attempt succeeded or failed with an SgwClientError.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.error.SgwClientError;

public interface ConnectionListener {
    void onSuccess();

    void onFailure(SgwClientError error);
}
