/*
 * Binds the welcome_activity layout: a next Button, two explanation text views, a skip text view,
 * a ProgressBar, a FrameLayout progress view and an included toolbar bound through ToolbarBinding.
 * Callers either inflate the layout with one of the inflate overloads or call bind on a view
 * already in place. bind checks the seven children in declaration order and throws a
 * NullPointerException naming the first absent one. A binding it returns therefore has every field
 * set.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class WelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView locationExplanation;

  @NonNull
  public final TextView locationExplanationHint;

  /**
   * progressBar and progressView are separate lookups under separate IDs, and bind requires both.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView skipTextview;

  /**
   * Nested binding for the included toolbar; its inner views come from ToolbarBinding, not from
   * fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private WelcomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull TextView locationExplanation, @NonNull TextView locationExplanationHint,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressView,
      @NonNull TextView skipTextview, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.locationExplanation = locationExplanation;
    this.locationExplanationHint = locationExplanationHint;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.skipTextview = skipTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to take layout parameters from, and the root is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the inflater itself was told not to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first missing view stops the rest; with both
      // button_next and skip_textview absent, only button_next is named.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.location_explanation;
      TextView locationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (locationExplanation == null) {
        break missingId;
      }

      id = R.id.location_explanation_hint;
      TextView locationExplanationHint = ViewBindings.findChildViewById(rootView, id);
      if (locationExplanationHint == null) {
        break missingId;
      }

      // progress_bar is checked before progress_view, so a layout lacking both reports
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.skip_textview;
      TextView skipTextview = ViewBindings.findChildViewById(rootView, id);
      if (skipTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last and found as a plain View, then handed to ToolbarBinding.bind,
      // which runs only after all six direct views have been found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView is cast to ConstraintLayout; a root of another class throws a ClassCastException.
      return new WelcomeActivityBinding((ConstraintLayout) rootView, buttonNext,
          locationExplanation, locationExplanationHint, progressBar, progressView, skipTextview,
          binding_toolbar);
    }
    // id still holds the ID that failed, which getResourceName turns into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
