/*
 * Wraps the notification_detail_activity layout, whose root is a LinearLayout and which exposes no
 * child views. As a result, bind only checks and casts the root, and inflate builds the layout and
 * hands that root to bind.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garleno.cloud.R;

public final class NotificationDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationDetailActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root. The root is added
    // explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is reported directly as a NullPointerException
    // naming the argument, instead of through a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new NotificationDetailActivityBinding((LinearLayout) rootView);
  }
}
