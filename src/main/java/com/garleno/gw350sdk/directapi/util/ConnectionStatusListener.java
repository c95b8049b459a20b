/*
 * Single callback that receives an SgwClientError describing a lost connection.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.error.SgwClientError;

public interface ConnectionStatusListener {
    void connectionLost(SgwClientError error);
}
