/*
 * Subtype of LocationChangeAware that adds no methods of its own.
 */
package com.garleno.cloud.util.smi;

public interface LocationAndDeviceChangeAware extends LocationChangeAware {

}
