/*
 * Wraps the notification_detail_fragment layout and exposes its nine required child views as typed
 * public fields. inflate inflates the layout and passes the root to bind. bind finds each child by
 * id in a fixed order, wraps the included progress_view in its own binding, and builds the object
 * only when every lookup succeeds. If any view is absent, bind throws NullPointerException naming
 * the first missing id, and no partial binding is ever returned. The fields are final and set only
 * in the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class NotificationDetailFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the given root to FrameLayout, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so the lookup for click_handler succeeds whatever view class the layout
   * gives that id.
   */
  @NonNull
  public final View clickHandler;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout notificationBackground;

  @NonNull
  public final TextView notificationDetailedMsgDesrc;

  @NonNull
  public final TextView notificationDetailedMsgReportedBy;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * A nested binding whose own fields hold the included layout's children; it is built by
   * CommonProgressViewBinding.bind on the view found under progress_view.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  /**
   * The arguments come in the same order bind looks them up. Each one is non-null because bind
   * reaches this constructor only after all nine lookups succeed.
   */
  private NotificationDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View clickHandler, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout notificationBackground,
      @NonNull TextView notificationDetailedMsgDesrc,
      @NonNull TextView notificationDetailedMsgReportedBy, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle,
      @NonNull CommonProgressViewBinding progressView) {
    this.rootView = rootView;
    this.clickHandler = clickHandler;
    this.linearLayout = linearLayout;
    this.notificationBackground = notificationBackground;
    this.notificationDetailedMsgDesrc = notificationDetailedMsgDesrc;
    this.notificationDetailedMsgReportedBy = notificationDetailedMsgReportedBy;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view. It is added by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so when a lookup breaks out it holds the failing id.
    // For example, if the first five views are found but the icon is absent, the block exits with
    // id equal to R.id.notification_icon.
    missingId: {
      id = R.id.click_handler;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      View clickHandler = ViewBindings.findChildViewById(rootView, id);
      if (clickHandler == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notification_background;
      FrameLayout notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      id = R.id.notification_detailed_msg_desrc;
      TextView notificationDetailedMsgDesrc = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailedMsgDesrc == null) {
        break missingId;
      }

      id = R.id.notification_detailed_msg_reported_by;
      TextView notificationDetailedMsgReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailedMsgReportedBy == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      // The cast is safe from a null root but throws ClassCastException if the root is not a
      // FrameLayout.
      return new NotificationDetailFragmentBinding((FrameLayout) rootView, clickHandler, linearLayout,
          notificationBackground, notificationDetailedMsgDesrc, notificationDetailedMsgReportedBy,
          notificationIcon, notificationMessage, notificationTitle, binding_progressView);
    }
    // getResourceName converts the numeric id into a package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
