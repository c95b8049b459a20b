/*
 * Shows one notification, identified by an id passed in the launching intent. Each onResume starts
 * a load that reads the notification from the local database, or from the server when no row
 * exists, and hands the result to LoadNotificationSubscriber. That subscriber stores it, may
 * switch the app's current location, fills the views through refreshFormData and then records the
 * notification as read in the database. The detailed message is split into a description and a
 * reported-by part by searching for a localized marker string in each app locale.
 */
package com.garleno.cloud.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.NotificationRead;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.NotificationAndDeviceParams;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.widget.ToolbarWrapper;

public class NotificationDetailActivity extends BaseActivity
    implements ProgressBarOwner {
  private static final String TAG = "NotificationDetailActivity";
  /**
   * Supplies the build type that selects which locales tryFindReportedByText searches.
   */
  private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

  /**
   * Taken once at construction and shared by the load task and the read-marking task.
   */
  private final UserDatabase db = UserDatabase.Companion.getInstance();

  @BindView(R.id.progress_view) FrameLayout progressView;

  @BindView(R.id.notification_background) FrameLayout iconBackgroundView;
  @BindView(R.id.notification_icon) ImageView iconImageView;
  @BindView(R.id.notification_title) TextView titleTextView;
  @BindView(R.id.notification_detailed_msg_desrc) TextView detailedDescriptionTextView;
  @BindView(R.id.notification_detailed_msg_reported_by) TextView detailedReportedByTextView;
  @BindView(R.id.notification_message) TextView messageTextView;

  /**
   * Read from the "notification" extra in onCreate; it is the key for both the database lookup and
   * the server request.
   */
  String notificationId;
  /**
   * Null until the first load delivers, and refreshFormData does nothing while it is null.
   */
  NotificationAndDeviceParams notification;

  /**
   * Passes the id under the "notification" extra, the same key onCreate reads.
   */
  public static void start(Context context, String notificationId) {
    Intent starter = new Intent(context, NotificationDetailActivity.class);
    starter.putExtra("notification", notificationId);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    this.notificationId = getIntent().getStringExtra("notification");
    initToolbar();
  }

  @Override public String getScreenName() {
    return "notification_details_screen";
  }

  @Override public int getLayoutResId() {
    return R.layout.notification_detail_activity;
  }

  private void initToolbar() {
    setSupportActionBar(findViewById(R.id.toolbar));
    ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.notification_detail_title);

  }

  /**
   * Loading runs on every resume, not only on creation, so returning to the screen reloads the
   * notification and marks it read again.
   */
  @Override protected void onResume() {
    super.onResume();
    startLoader();
  }

  private void startLoader() {
    // Falls back to the server when the notification is not cached locally
    this.getTasksManager().subscribe(
        RxUtilKt.async(
            db
                .notificationDao()
                .getById(notificationId)
                .map(notifications -> {
                  // A server result is turned into the same entity type as a cached row, so the
                  // subscriber handles both paths alike; when several rows share the id only the
                  // first is used.
                  if (notifications.isEmpty()) {
                    return DtoToEntityKt
                        .createNotification(new CloudRestClient(this).getNotification(notificationId));
                  } else {
                    return notifications.get(0);
                  }
                })
        ),
        new LoadNotificationSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this)),
        "loadNotification",
        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
        notificationId);
  }

  private void refreshFormData() {
    if (notification == null) {
      return;
    }
    final String ruleTemplateInternalName = notification.getRuleTemplateInternalName();
    boolean hasRuleTemplateName = ruleTemplateInternalName != null;
    // Without a rule template internal name the layout's own icon and background stay in place.
    if (hasRuleTemplateName) {
      iconBackgroundView.setBackgroundResource(
          IconResourcesUtil.getParameterTypeBackgroundRes(ruleTemplateInternalName)
      );
      iconImageView.setImageResource(
          IconResourcesUtil.getParameterTypeSmallIconRes(ruleTemplateInternalName, false)
      );
    }
    titleTextView.setText(notification.getRuleTemplateName());
    if (notification.getDetailedMessage() == null
        || notification.getDetailedMessage().trim().isEmpty()) {
      detailedDescriptionTextView.setVisibility(View.GONE);
      detailedReportedByTextView.setVisibility(View.GONE);
    } else {
      final String fullMessage = notification.getDetailedMessage();
      // Example: if the marker starts at index 7, the description gets characters 0 to 6 and the
      // reported-by view gets the rest, marker included; with -1 the whole message goes to the
      // description.
      final int splitPosition = tryFindReportedByText(fullMessage);

      if (splitPosition == -1) {
        detailedDescriptionTextView.setText(notification.getDetailedMessage());
      } else {
        detailedDescriptionTextView.setText(fullMessage.substring(0, splitPosition));
        detailedReportedByTextView.setText(fullMessage.substring(splitPosition));
      }
      // Both views become visible in either branch, and when no marker was found the reported-by
      // view keeps whatever text it already held.
      detailedDescriptionTextView.setVisibility(View.VISIBLE);
      detailedReportedByTextView.setVisibility(View.VISIBLE);
    }

    final String message = notification.getMessage();
    if (message == null || message.trim().isEmpty()) {
      messageTextView.setVisibility(View.GONE);
    } else {
      messageTextView.setText(
          message
      );
      messageTextView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Toggles the full-screen progress frame; isProgressShown reads back the visibility of the same
   * frame.
   */
  @Override public void showProgress(boolean b) {
    progressView.setVisibility(b ? View.VISIBLE : View.GONE);
  }

  @Override public boolean isProgressShown() {
    return progressView.getVisibility() == View.VISIBLE;
  }

  // Looks for the localized "reported by" text in each of the app's locales
  private int tryFindReportedByText(String fullMessage) {
    final Locale[] appLocales = Locale.getLocalesByBuildType(settings.getBuildType());
    int reportedByIndex = -1;

    // Each locale's language code is taken from the first two characters of its enum constant's
    // name.
    for(Locale locale : appLocales) {
      reportedByIndex = fullMessage.lastIndexOf(
          getLocalizedSearchText(new java.util.Locale(locale.name().substring(0, 2)))
      );

      // A match at index 0 does not stop the search, and a later locale overwrites an earlier
      // result, so the value returned comes from the last locale tried unless some locale finds
      // the marker past position 0; for example, matches of 0 and then -1 give -1.
      if (reportedByIndex > 0) {
        break;
      }
    }

    return reportedByIndex;
  }

  // Temporarily switches the resources locale to read the string, then restores it
  private String getLocalizedSearchText(java.util.Locale locale) {
    final Resources res = getResources();
    final Configuration configuration = res.getConfiguration();
    final java.util.Locale appLocale = configuration.locale;

    // This edits the activity's shared resources configuration, so the restore below must run or
    // the rest of the screen would keep resolving strings in the search locale.
    configuration.setLocale(locale);
    res.updateConfiguration(configuration, null);
    final String text = res.getString(R.string.notification_message_reported_by_text);

    configuration.setLocale(appLocale);
    res.updateConfiguration(configuration, null);

    return text;
  }

  /**
   * Creates a read record when the query returns none, or else rewrites the first returned record
   * with the notification's id and parsed creation date and saves it back.
   */
  private void markNotificationRead(NotificationAndDeviceParams notification) {
    this.getTasksManager()
        .subscribe(
            RxUtilKt.async(
                db.notificationReadDao()
                    .queryByNotification(notification.getId())
                    .doOnNext(
                        read -> {
                          if (CollectionUtilKt.isNullOrEmpty(read)) {
                            db.notificationReadDao().insertOrUpdate(
                                new NotificationRead(
                                    notification.getId(),
                                    notification.getCreatedAtParsedDate()
                                )
                            );
                          } else {
                            NotificationRead nr = read.get(0);
                            nr.setNotificationId(notification.getId());
                            nr.setNotificationCreatedAt(notification.getCreatedAtParsedDate());
                            db.notificationReadDao().insertOrUpdate(nr);
                          }
                        })
                    .ignoreElements()
            ),
            new AppSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this), false),
            "setNotificationRead",
            RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
            notification.getId());
  }

  /**
   * Delivers the loaded notification into the enclosing activity.
   */
  private class LoadNotificationSubscriber
      extends AppSubscriber<NotificationAndDeviceParams> {
    LoadNotificationSubscriber(
        Context context, ProgressBarOwner progressBarOwner) {
      super(context, progressBarOwner, true);
    }

    @Override public void onNext(final NotificationAndDeviceParams notification) {
      super.onNext(notification);
      // Must be assigned before refreshFormData, which returns early while the field is null.
      NotificationDetailActivity.this.notification = notification;
      final String locationId = notification.getLocationId();
      // Notifications without a location leave the app's current location unchanged.
      if (locationId != null) {

        ApplicationModel.Companion.getInstance().setCurrentLocationWithSavingLists(new LocationAndDeviceAndParameter(locationId));
      }

      refreshFormData();
      markNotificationRead(notification);
    }
  }
}
