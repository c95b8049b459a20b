/*
 * Shows a pushed notification as a dialog over the current screen, with an icon, a background, the
 * subject, optional detailed text and an optional message. start puts the notification object into
 * the intent; onCreate and onNewIntent read it back and build the dialog. The dialog closes after
 * thirty seconds through a Timer, when cancelled, or after a tap opens the notification's detail
 * screen. Every one of these close paths goes through closeDialog, which also finishes the
 * activity and cancels the timer.
 */
package com.garleno.cloud.activity.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.NotificationDetailActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.network.dto.PushNotificationDto;
import com.garleno.cloud.util.IconResourcesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class InAppNotificationActivity extends BaseActivity {

  private static final String NOTIFICATION_EXTRA = "notification";

  /**
   * Shared by every dialog this instance shows, so cancelling it drops all pending auto-close
   * tasks at once.
   */
  private final Timer timer = new Timer();

  public static void start(Context context, PushNotificationDto pushNotificationDto) {
    Intent intent = new Intent(context, InAppNotificationActivity.class);
    // Added unconditionally so that a non-activity context, such as a service, can start this
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(NOTIFICATION_EXTRA, pushNotificationDto);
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
    return "in_app_notification_screen";
  }

  private void showDialogFromIntent(Intent intent) {
    PushNotificationDto pushNotificationDto = (PushNotificationDto) intent.getSerializableExtra(NOTIFICATION_EXTRA);
    showMaterialNotificationDialog(pushNotificationDto);
  }

  private void showMaterialNotificationDialog(PushNotificationDto pushNotificationDto) {
    // A missing notification extra makes this return without building a dialog.
    if (pushNotificationDto == null) {
      return;
    }
    MaterialDialog dialog = new MaterialDialog.Builder(this)
        .customView(R.layout.notification_detail_fragment, true)
        .cancelable(true)
        .cancelListener(this::closeDialog).build();

    View customView = dialog.getCustomView();

    FrameLayout notificationsBackground = customView.findViewById(R.id.notification_background);
    ImageView notificationIcon = customView.findViewById(R.id.notification_icon);
    TextView notificationTitle = customView.findViewById(R.id.notification_title);
    TextView notificationDetailedMsgDesc = customView.findViewById(R.id.notification_detailed_msg_desrc);
    TextView notificationDetailedMsgReportedBy = customView.findViewById(R.id.notification_detailed_msg_reported_by);
    TextView notificationMessage = customView.findViewById(R.id.notification_message);

    // The background and the icon are both chosen from the notification's rule template internal
    // name.
    notificationsBackground.setBackgroundResource(IconResourcesUtil.getParameterTypeBackgroundRes(pushNotificationDto.getRuleTemplateInternalName()));
    notificationIcon.setImageResource(IconResourcesUtil.getParameterTypeSmallIconRes(pushNotificationDto.getRuleTemplateInternalName(), false));


    notificationTitle.setText(pushNotificationDto.getSubject());

    if (pushNotificationDto.getDetailedMessage() != null && !pushNotificationDto.getDetailedMessage().trim().isEmpty()) {
      String detailedMsg = pushNotificationDto.getDetailedMessage();
      // Splits the detailed text at the last occurrence of the localized marker string. With
      // marker M, the text "abcM xyz" puts "abc" in the description view and "M xyz" in the
      // reported-by view. If the marker is absent, the whole text goes to the description view.
      int index = detailedMsg.lastIndexOf(getString(R.string.notification_message_reported_by_text));
      if (index == -1) {
        notificationDetailedMsgDesc.setText(pushNotificationDto.getDetailedMessage());
      } else {
        notificationDetailedMsgDesc.setText(detailedMsg.substring(0, index));
        notificationDetailedMsgReportedBy.setText(detailedMsg.substring(index));
      }
      notificationDetailedMsgDesc.setVisibility(View.VISIBLE);
      notificationDetailedMsgReportedBy.setVisibility(View.VISIBLE);
    } else {
      notificationDetailedMsgDesc.setVisibility(View.GONE);
      notificationDetailedMsgReportedBy.setVisibility(View.GONE);
    }

    String message = pushNotificationDto.getMessage();
    // A null, empty or whitespace-only message hides the view instead of showing blank space.
    if (message != null && !message.trim().isEmpty()) {
      notificationMessage.setText(message);
      notificationMessage.setVisibility(View.VISIBLE);
    } else {
      notificationMessage.setVisibility(View.GONE);
    }

    customView.findViewById(R.id.click_handler).setOnClickListener(
        v -> showNotificationDetails(pushNotificationDto.getId(), dialog));

    dialog.show();

    // Auto-close the notification after 30 seconds
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Runs on the Timer's own thread; the isShowing check skips a dialog that a tap or a
        // cancel has already closed.
        if (dialog != null && dialog.isShowing()) {
          closeDialog(dialog);
        }
      }
    }, 30000);
  }

  private void showNotificationDetails(String pushNotificationId, DialogInterface materialDialog) {
    // The detail screen is started before closeDialog calls finish, so it is launched from this
    // still-running activity.
    NotificationDetailActivity.start(this, pushNotificationId);
    closeDialog(materialDialog);
  }

  private void closeDialog(DialogInterface materialDialog) {
    materialDialog.dismiss();
    finish();
    overridePendingTransition(0, 0);
    timer.cancel();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    showDialogFromIntent(intent);
  }

  @Override
  protected void onDestroy() {
    // Drops the pending auto-close task when the activity is destroyed by some path other than
    // closeDialog.
    timer.cancel();
    super.onDestroy();
  }
}
