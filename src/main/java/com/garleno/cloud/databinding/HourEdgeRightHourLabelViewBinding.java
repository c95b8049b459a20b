/*
 * Binds the right-edge hour-label layout. Inflated or existing roots both pass through bind, which
 * finds the hour label TextView below a FrameLayout root and keeps both in final fields for later
 * use.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HourEdgeRightHourLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourLabelTextView;

  private HourEdgeRightHourLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hourLabelTextView) {
    this.rootView = rootView;
    this.hourLabelTextView = hourLabelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourEdgeRightHourLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourEdgeRightHourLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned View is the layout's root, not the parent; the parent, if any,
    // only lends layout params.
    View root = inflater.inflate(R.layout.hour_edge_right_hour_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourEdgeRightHourLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hour_label_text_view;
      TextView hourLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourLabelTextView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new HourEdgeRightHourLabelViewBinding((FrameLayout) rootView, hourLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
