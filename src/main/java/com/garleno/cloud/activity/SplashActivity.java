/*
 * Has no layout and decides on every onStart which screen to launch, based on the login state and
 * the extras of its intent. The static start methods set the extras that drive that choice, and
 * the extras that select a route are removed after use so a later onStart does not repeat the same
 * route. onNewIntent merges extras from a new launch into the current intent, and any result of
 * RESULT_OK finishes this activity.
 */
package com.garleno.cloud.activity;

import android.content.Context;
import android.content.Intent;

import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.login.LaunchActivity;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;

public class SplashActivity extends BaseActivity {
  private static final String TAG_FOR_PUSH_BUG = "PushNotificationIntentService";
  private static final String TAG = "SplashActivity";

  /**
   * Not checked in onActivityResult, which finishes on RESULT_OK for any request code.
   */
  public static final int REQUEST_CODE_FOR_FINISH = 2015;

  public static final String WELCOME_EXTRA = "welcomeStart";

  public static final String SHOW_LOGOUT_DIALOG_EXTRA = "showLogoutDialog";
  public static final String SHOW_API_VERSION_DIALOG_EXTRA = "showApiVersionDialog";

  private static final String PRIVACY_POLICY_VERSION = "privacyPolicyVersion";


  public static void start(Context context) {
    start(context, false);
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this one in the
   * task; each launcher below sets the same flag.
   */
  public static void start(final Context context, boolean welcomeStart) {
    final Intent intent = new Intent(context, SplashActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(WELCOME_EXTRA, welcomeStart);
    context.startActivity(intent);
  }

  public static void startPrivacyPolicy(final Context context, int version) {
    final Intent intent = new Intent(context, SplashActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(PRIVACY_POLICY_VERSION, version);
    context.startActivity(intent);
  }

  public static void logoutWithShowDialog(final Context context){
    final Intent intent = new Intent(context, SplashActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(SHOW_LOGOUT_DIALOG_EXTRA, true);
    context.startActivity(intent);
  }

  public static void logoutWithApiVersionDialog(final Context context){
    final Intent intent = new Intent(context, SplashActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(SHOW_API_VERSION_DIALOG_EXTRA, true);
    context.startActivity(intent);
  }

  @Override public int getLayoutResId() {
    return 0;
  }

  @Override public String getScreenName() {
    return "splash_screen";
  }

  @Override protected void onStart() {
    super.onStart();
    chooseActivityToOpen();
  }

  /**
   * In the authorized branch the checks run in a fixed order of priority: welcome, privacy policy
   * version, camera notification with a device id, notification id, the notifications flag, and
   * then the plain home screen.
   */
  private void chooseActivityToOpen() {
    SLog.d(TAG_FOR_PUSH_BUG, "chooseActivityToOpen");
    if (SharedPreferencesWrapper.isAuthorized()) {
      if (getIntent().getBooleanExtra(WELCOME_EXTRA, false)) {
        SLog.d(TAG_FOR_PUSH_BUG, "WelcomeActivity CHOSEN");
        getIntent().removeExtra(WELCOME_EXTRA);
        HomeActivity.startWelcome(this);
      } else if (getIntent().hasExtra(PRIVACY_POLICY_VERSION)) {
        // The default of 0 is never used, because hasExtra was checked first.
        PrivacyPolicyActivity.startAfterLogin(this, getIntent().getIntExtra(PRIVACY_POLICY_VERSION, 0));
        getIntent().removeExtra(PRIVACY_POLICY_VERSION);
      }else {

        // Both extras are removed before the check, so they are consumed even when the device id
        // is missing and a later branch is taken.
        final boolean historyNotification =
            getIntent().getBooleanExtra("cameraNotification", false);
        String deviceId = getIntent().getStringExtra("deviceId");

        getIntent().removeExtra("cameraNotification");
        getIntent().removeExtra("deviceId");
        if (historyNotification && deviceId != null) {
          // Only the part before the first ';' is the device id
          int index = deviceId.indexOf(";");
          if (index != -1) {
            deviceId = deviceId.substring(0, index);
          }
          SLog.d(TAG_FOR_PUSH_BUG, "startHistory = " + deviceId);
          HistoryActivity.start(this, deviceId, true);
        } else {
          final String notificationsNotification =
              getIntent().getStringExtra("notification");
          getIntent().removeExtra("notification");
          // A blank id is treated like no id and falls through to the notifications flag.
          if (notificationsNotification != null && !notificationsNotification.trim().isEmpty()) {
            SLog.d(TAG_FOR_PUSH_BUG, "startNotificationDetails = " + notificationsNotification);
            HomeActivity.startNotificationDetails(this, notificationsNotification);
          } else {
            final boolean notifications = getIntent().getBooleanExtra("notifications", false);
            getIntent().removeExtra("notifications");
            if (notifications) {
              SLog.d(TAG_FOR_PUSH_BUG, "startNotificationsAll = " + notificationsNotification);
              HomeActivity.startNotificationsAll(this);
            } else {
              HomeActivity.startFromSplash(this);
            }
          }
        }
      }
    } else {
      // Without authorization only the two dialog flags are read; welcome, notification and
      // privacy extras stay in the intent.
      final boolean showLogoutDialog = getIntent().getBooleanExtra(SHOW_LOGOUT_DIALOG_EXTRA, false);
      getIntent().removeExtra(SHOW_LOGOUT_DIALOG_EXTRA);

      final boolean showApiVersionDialog = getIntent().getBooleanExtra(SHOW_API_VERSION_DIALOG_EXTRA, false);
      getIntent().removeExtra(SHOW_API_VERSION_DIALOG_EXTRA);

      LaunchActivity.startFromSplash(this, showLogoutDialog, showApiVersionDialog);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Extras are merged into the current intent and do not replace it, so the next onStart sees
    // the new values along with any that were not removed.
    if (getIntent() == null || intent == null || intent.getExtras() == null) {
      return;
    }
    getIntent().putExtras(intent.getExtras());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Finishing before the result is passed on removes this screen from the back stack once a
    // started screen reports success.
    if (resultCode == RESULT_OK) {
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
