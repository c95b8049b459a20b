/*
 * Binds the add_device_search_fragment layout: three TextViews and a ProgressBar, exposed as final
 * fields. inflate creates the view tree, optionally attaches it to a parent, and calls bind. bind
 * locates each view by ID in a fixed order and throws, naming the first one not found, before any
 * instance exists. getRoot returns the ConstraintLayout root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddDeviceSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchInProgressText;

  /**
   * The binding only holds the ProgressBar reference; it never sets its progress or visibility.
   */
  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final TextView searchProgressBarHint;

  @NonNull
  public final TextView timeSearchText;

  private AddDeviceSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchInProgressText, @NonNull ProgressBar searchProgressBar,
      @NonNull TextView searchProgressBarHint, @NonNull TextView timeSearchText) {
    this.rootView = rootView;
    this.searchInProgressText = searchInProgressText;
    this.searchProgressBar = searchProgressBar;
    this.searchProgressBarHint = searchProgressBarHint;
    this.timeSearchText = timeSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent contributes layout params only; attachment is handled by the next
    // step.
    View root = inflater.inflate(R.layout.add_device_search_fragment, parent, false);
    // If this is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id unchanged. With search_progress_bar absent,
    // id stays R.id.search_progress_bar, and the two later lookups are skipped.
    missingId: {
      id = R.id.search_in_progress_text;
      TextView searchInProgressText = ViewBindings.findChildViewById(rootView, id);
      if (searchInProgressText == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      // A view with this ID that is not a ProgressBar surfaces as a ClassCastException on
      // assignment, not as the null check below.
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.search_progress_bar_hint;
      TextView searchProgressBarHint = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBarHint == null) {
        break missingId;
      }

      id = R.id.time_search_text;
      TextView timeSearchText = ViewBindings.findChildViewById(rootView, id);
      if (timeSearchText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, which the @NonNull fields rely on.
      return new AddDeviceSearchFragmentBinding((ConstraintLayout) rootView, searchInProgressText,
          searchProgressBar, searchProgressBarHint, timeSearchText);
    }
    // Builds the exception text from the resource's package:type/entry name, e.g. ending in
    // ":id/time_search_text" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
