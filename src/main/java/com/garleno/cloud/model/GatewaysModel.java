/*
 * Callback through which a selected gateway device is reported.
 */
package com.garleno.cloud.model;

import com.garleno.cloud.db.entity.Device;

/**
 * Selection listener.
 */
public interface GatewaysModel {
    void gatewaySelected(final Device device);
}
