package com.garleno.cloud.com.dsr.cloud.util.smi;

/**
 * Implemented by parts that react when a location is deleted.
 */
public interface LocationDeletionAware {

    /**
     * Called when a location is deleted.
     *
     * @param locationId - id of the deleted location
     */
    void onLocationDeleted(String locationId);
}
