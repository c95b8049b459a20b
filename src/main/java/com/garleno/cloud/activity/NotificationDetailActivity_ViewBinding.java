/*
 * Binds the notification detail screen's seven views to its package-visible fields and clears them
 * on unbind, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity window's decor view. unbind() drops the activity reference first, so a repeated call
 * throws IllegalStateException and does not null the fields a second time.
 */
package com.garleno.cloud.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the layout and the field declarations in NotificationDetailActivity must stay in step.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    target.iconBackgroundView = Utils.findRequiredViewAsType(source, R.id.notification_background, "field 'iconBackgroundView'", FrameLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'titleTextView'", TextView.class);
    target.detailedDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.notification_detailed_msg_desrc, "field 'detailedDescriptionTextView'", TextView.class);
    target.detailedReportedByTextView = Utils.findRequiredViewAsType(source, R.id.notification_detailed_msg_reported_by, "field 'detailedReportedByTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity holds no references into a torn-down
    // layout.
    target.progressView = null;
    target.iconBackgroundView = null;
    target.iconImageView = null;
    target.titleTextView = null;
    target.detailedDescriptionTextView = null;
    target.detailedReportedByTextView = null;
    target.messageTextView = null;
  }
}
