/*
 * Shows a one-off info, warning or error dialog over the current screen, hosted by an activity
 * that has no layout of its own. Callers use a start method, which packs either a message text or
 * a string resource id, plus an alert type, into the intent. onCreate and onNewIntent both pass
 * that intent to showDialogFromIntent. Cancelling the dialog finishes the host activity without a
 * transition.
 */
package com.garleno.cloud.activity.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.util.UiUtil;

public class AlertActivity extends BaseActivity {

  private static final String ALERT_MESSAGE_EXTRA = "alertMsg";
  private static final String ALERT_MESSAGE_RES_EXTRA = "alertMsgResId";
  private static final String TYPE_EXTRA = "type";

  public enum AlertType {
    INFO, WARN, ERROR
  }

  public static void start(Context context, String msg, AlertType type) {
    Intent intent = new Intent(context, AlertActivity.class);
    // With SINGLE_TOP, an alert started while this activity is on top reaches the existing
    // instance through onNewIntent rather than creating a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Started from the application or a service, the alert needs a task of its own.
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(ALERT_MESSAGE_EXTRA, msg);
    intent.putExtra(TYPE_EXTRA, type);
    context.startActivity(intent);
  }

  public static void start(Context context, int msgResId, AlertType type) {
    Intent intent = new Intent(context, AlertActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(ALERT_MESSAGE_RES_EXTRA, msgResId);
    intent.putExtra(TYPE_EXTRA, type);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showDialogFromIntent(getIntent());
  }

  @Override
  public int getLayoutResId() {
    return 0;
  }

  @Override
  public String getScreenName() {
    return "alert_screen";
  }

  private void showDialogFromIntent(Intent intent) {
    AlertType type = (AlertType) intent.getSerializableExtra(TYPE_EXTRA);

    String msg = intent.getStringExtra(ALERT_MESSAGE_EXTRA);
    // A text message takes priority over a resource id; if neither extra was set, the generic
    // unexpected-error string is shown.
    if (msg == null) {
      msg = getString(intent.getIntExtra(ALERT_MESSAGE_RES_EXTRA, R.string.common_error_unexpected));
    }

    Dialog dialog = null;
    switch (type) {
      case INFO:
        dialog = UiUtil.createInfoDialog(this, msg);
        break;
      case WARN:
        dialog = UiUtil.createWarningDialog(this, msg);
        break;
      case ERROR:
        dialog = UiUtil.createErrorDialog(this, msg);
        break;
    }

    // Finishing on cancel removes the host activity along with the dialog; passing 0, 0 suppresses
    // the exit animation.
    dialog.setOnCancelListener(di -> {
      finish();
      overridePendingTransition(0, 0);
    });
    dialog.show();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Each new intent opens another dialog, and dialogs shown earlier are not dismissed here.
    showDialogFromIntent(intent);
  }
}
