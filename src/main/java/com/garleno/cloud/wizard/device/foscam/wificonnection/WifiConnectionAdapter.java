/*
 * Defines the pages of the Foscam Wi-Fi connection wizard and the branching between them. Step ids
 * 0 to 7 are pages built by getItem and titled by getTitleForFragment. FINISH_WIZARD and
 * END_WIZARD are not pages but targets that WifiConnectionPresenter turns into closing the wizard,
 * without a result or with one. getNextFragmentId chooses the next step from the current one and a
 * status reported by the connection check or the login, and getPreviousFragmentId gives the back
 * target.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamChangeCredentialsFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamLoginFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.WifiConnectionFailedFragment;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiCheckConnectionFragment;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiConnectingSetupSuccessFragment;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiConnectionInfoFragment;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiConnectionPassword;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiConnectionQrCodeFragment;

public class WifiConnectionAdapter extends FoscamCommonAdapter {

  private static final int INFO = 0;
  public static final int PASSWORD = 1;
  public static final int QR_CODE = 2;
  public static final int CONNECTION = 3;
  public static final int LOGIN = 4;
  public static final int CONNECTION_ERROR = 5;
  public static final int CHANGE_CREDENTIALS = 6;
  public static final int CONNECTION_SUCCESS = 7;
  public static final int FINISH_WIZARD = 8;
  public static final int END_WIZARD = 9;

  /**
   * Covers ids 0 to 7 only; FINISH_WIZARD (8) and END_WIZARD (9) lie outside the count and are
   * handled by the presenter, not shown as pages.
   */
  public static final int STEP_COUNT = 8;

  public WifiConnectionAdapter(FragmentManager fragmentManager) {
    super(fragmentManager, WizardBaseAdapter.WizardType.WITH_GROUPS);
  }

  @Override
  public void fillWizardGroupsPositions() {
    super.fillWizardGroupsPositions();

    // After the base entries, group indexes 1 to 4 are keyed to the step ids password, QR code,
    // change credentials and success.
    wizardGroupsPositions.append(1, PASSWORD);
    wizardGroupsPositions.append(2, QR_CODE);
    wizardGroupsPositions.append(3, CHANGE_CREDENTIALS);
    wizardGroupsPositions.append(4, CONNECTION_SUCCESS);
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case INFO:
        // Each page is created with its position as its fragment id.
        return WifiConnectionInfoFragment.getInstance(position);
      case PASSWORD:
        return WifiConnectionPassword.getInstance(position);
      case QR_CODE:
        return WifiConnectionQrCodeFragment.getInstance(position);
      case CONNECTION:
        return WifiCheckConnectionFragment.getInstance(position);
      case LOGIN:
        return FoscamLoginFragment.getInstance(position);
      case CHANGE_CREDENTIALS:
        return FoscamChangeCredentialsFragment.getInstance(position);
      case CONNECTION_ERROR:
        return WifiConnectionFailedFragment.getInstance(position, false);
      case CONNECTION_SUCCESS:
        return WifiConnectingSetupSuccessFragment.getInstance(position);
      default:
        // An unknown position falls back to a password page with id PASSWORD, not the requested
        // position.
        return WifiConnectionPassword.getInstance(PASSWORD);
    }
  }

  @Override
  public int getTitleForFragment(int position) {
    switch (position) {
      case INFO:
      case PASSWORD:
      case CONNECTION:
      case QR_CODE:
        return R.string.wifi_connection_title;
      // Only login, change credentials and connection error get titles of their own; every other
      // id, known or not, uses the Wi-Fi connection title.
      case LOGIN:
        return R.string.wifi_connection_login_title;
      case CHANGE_CREDENTIALS:
        return R.string.add_ip_camera_change_credentials_title;
      case CONNECTION_ERROR:
        return R.string.wifi_error_title;
      case CONNECTION_SUCCESS:
        return R.string.wifi_connection_title;
      default:
        return R.string.wifi_connection_title;
    }
  }

  @Override
  public int getCount() {
    return STEP_COUNT;
  }

  @Override
  public int getNextFragmentId(int currentFragmentId, int status) {
    switch (currentFragmentId) {
      // Forward path runs INFO to PASSWORD to QR_CODE to CONNECTION and ignores the status on
      // these steps.
      case INFO:
        return PASSWORD;
      case PASSWORD:
        return QR_CODE;
      case QR_CODE:
        return CONNECTION;
      case CONNECTION:
        // From the connection check, OPERATION_SUCCESS leads to success, OPERATION_LOGIN_ERROR
        // to login, OPERATION_CHANGE_CREDENTIALS to changing credentials, and any other value to
        // the error page.
        if (status == OPERATION_SUCCESS) {
          return CONNECTION_SUCCESS;
        } else if (status == OPERATION_LOGIN_ERROR) {
          return LOGIN;
        } else if (status == OPERATION_CHANGE_CREDENTIALS) {
          return CHANGE_CREDENTIALS;
        } else {
          return CONNECTION_ERROR;
        }
      case LOGIN:
        // OPERATION_FINISH from login ends the wizard without a result; any other status retries
        // the connection check.
        return (status == OPERATION_FINISH) ?
            FINISH_WIZARD : CONNECTION;
      case CONNECTION_ERROR:
        // Failure restarts the whole flow at the info page.
        return INFO;
      case CHANGE_CREDENTIALS:
        // Changing credentials skips a new connection check and goes straight to success.
        return CONNECTION_SUCCESS;
      case CONNECTION_SUCCESS:
        // Leaving success ends the wizard with a result: CONNECTION_SUCCESS with any status yields
        // END_WIZARD (9).
        return END_WIZARD;
      default:
        return FINISH_WIZARD;
    }
  }

  @Override
  public int getPreviousFragmentId(int fragmentId) {
    switch (fragmentId) {
      case PASSWORD:
        return INFO;
      case QR_CODE:
        return PASSWORD;
      case CONNECTION:
        return QR_CODE;
      case LOGIN:
      case CHANGE_CREDENTIALS:
        return CONNECTION;
      case CONNECTION_SUCCESS:
        // Back from success also maps to END_WIZARD, so the result is still returned.
        return END_WIZARD;
      default:
        // Back from INFO, CONNECTION_ERROR or an unknown id closes the wizard without a result.
        return FINISH_WIZARD;
    }
  }
}
