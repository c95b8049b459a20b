/*
 * Command base that always re-fetches a non-COMPLETED status over REST.
 */
package com.garleno.cloud.async.asynctask.command;

public abstract class DeviceCommandTask extends CloudCommandTask {

    public DeviceCommandTask() {
        super();
        enableCheckStatusFailedCommand();
    }


}
