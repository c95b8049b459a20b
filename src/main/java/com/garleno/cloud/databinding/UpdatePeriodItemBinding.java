/*
 * Wraps the root of the update_period_item layout and its two text views in one object, so callers
 * reach them through typed fields instead of repeated lookups. The inflate overloads build the
 * view tree and pass it to bind; bind can also be called directly on an existing view, and it
 * returns only after both text views have been found.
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

public final class UpdatePeriodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Private, so an instance can only come out of bind, which has already found every argument.
   */
  private UpdatePeriodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleTextview, @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.titleTextview = titleTextview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent false, so parent only supplies layout parameters, and the
   * view is added by hand afterwards; parent must be non-null whenever attachToParent is true, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static UpdatePeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePeriodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      if (valueTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other class throws a
      // ClassCastException here.
      return new UpdatePeriodItemBinding((RelativeLayout) rootView, titleTextview, valueTextview);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // of the form package:id/value_textview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
