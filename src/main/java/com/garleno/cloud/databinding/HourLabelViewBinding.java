/*
 * Gives typed access to the plain hour-label layout, a FrameLayout root holding one TextView. bind
 * finds the TextView and stores both in final fields, so each binding stays tied to one inflated
 * view tree.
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

public final class HourLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourLabelTextView;

  private HourLabelViewBinding(@NonNull FrameLayout rootView,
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
  public static HourLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hour_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hour_label_text_view;
      // The search runs below the root, so a root that itself carries this ID does not count; a
      // null result means the layout lacks the view.
      TextView hourLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourLabelTextView == null) {
        break missingId;
      }

      return new HourLabelViewBinding((FrameLayout) rootView, hourLabelTextView);
    }
    // Turns the numeric ID into its resource name, so the exception message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
