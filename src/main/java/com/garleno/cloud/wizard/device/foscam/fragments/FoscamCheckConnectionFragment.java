/*
 * Checks the connection to a newly added camera during the wizard, building on
 * WifiCheckConnectionFragment. tryConnectToCamera runs the connect task asynchronously with the
 * client, UID and credentials held by the parent class. It reports through a subscriber that turns
 * camera errors into wizard results. getConnectTimeoutInSeconds overrides the timeout with 180
 * seconds.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.content.Context;
import android.os.Bundle;

import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraTaskKt;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiCheckConnectionFragment;

public class FoscamCheckConnectionFragment extends WifiCheckConnectionFragment{

  /**
   * 3 * 60 = 180 seconds.
   */
  private static final int CONNECT_TIMEOUT_IN_SECONDS = 3 * 60;

  public static FoscamCheckConnectionFragment getInstance(int pageNumber) {
    FoscamCheckConnectionFragment myFragment = new FoscamCheckConnectionFragment();

    Bundle args = new Bundle();
    args.putInt("wizard_fragment_id", pageNumber);
    myFragment.setArguments(args);

    return myFragment;
  }

  @Override
  protected void tryConnectToCamera() {
    // Registered with the tasks manager under a fixed task name, with outcomes delivered to the
    // subscriber defined below.
    getTasksManager().subscribe(
            RxUtilKt.async(
                    ConnectCameraTaskKt.getConnectCameraTask(
                            client,
                            cameraUid,
                            cameraLogin,
                            cameraPassword,
                            requireContext()
                    )
            ),
            new ConnectCameraInWizardSubscriber(getContext()),
              "connectCameraInWizardTask"
              );
  }

  @Override
  protected int getConnectTimeoutInSeconds() {
    return CONNECT_TIMEOUT_IN_SECONDS;
  }

  protected class ConnectCameraInWizardSubscriber extends WifiCheckConnectionFragment.ConnectCameraInWizardSubscriber {

    public ConnectCameraInWizardSubscriber(Context context) {
      super(context);
    }

    @Override
    protected boolean handleExpectedError(Throwable error) {
      // When the fragment is no longer attached or the connect attempt has ended, the error is
      // only marked as handled and no result is sent.
      if (isAdded() && connectInProgress) {
        if (error instanceof CameraException) {
          // Credential and user-limit failures report OPERATION_LOGIN_ERROR, and any other camera
          // error reports OPERATION_ERROR. Errors that are not CameraException go to the parent
          // handler.
          switch (((CameraException) error).getCode()) {
            case USER_OR_PWD_ERROR:
            case MAX_NUMBER_OF_USERS:
              // In both branches the attempt is cancelled before the result is sent.
              cancelConnect(true);
              sendConnectResult(FoscamCommonAdapter.OPERATION_LOGIN_ERROR);
              break;
            default:
              cancelConnect(true);
              sendConnectResult(FoscamCommonAdapter.OPERATION_ERROR);
          }
          return true;
        } else {
          return super.handleExpectedError(error);
        }
      }
      return true;
    }
  }
}
