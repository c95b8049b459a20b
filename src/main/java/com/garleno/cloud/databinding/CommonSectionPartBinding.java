/*
 * Binds common_section_part, a RelativeLayout that holds a title TextView and a change TextView.
 * inflate builds the layout and passes it to bind. bind checks change_textview before
 * title_textview and throws on the first one missing. Both fields refer into the same tree, so
 * text set through them shows in the root returned by getRoot.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSectionPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeTextview;

  @NonNull
  public final TextView titleTextview;

  private CommonSectionPartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeTextview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.changeTextview = changeTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSectionPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSectionPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the layout params from parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.common_section_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSectionPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // change_textview is looked up first, so when both views are absent the message names it
      // rather than title_textview.
      id = R.id.change_textview;
      TextView changeTextview = ViewBindings.findChildViewById(rootView, id);
      if (changeTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here, after both text views
      // were found.
      return new CommonSectionPartBinding((RelativeLayout) rootView, changeTextview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
