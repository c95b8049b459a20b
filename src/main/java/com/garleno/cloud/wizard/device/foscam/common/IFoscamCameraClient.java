/*
 * Lets the hosting activity own the single Foscam CameraClient that every wizard page reads and
 * replaces.
 */
package com.garleno.cloud.wizard.device.foscam.common;

import com.garleno.foscamsdk.common.CameraClient;

public interface IFoscamCameraClient {

    void setFoscamClient(CameraClient foscamClient);

    CameraClient getFoscamClient();
}
