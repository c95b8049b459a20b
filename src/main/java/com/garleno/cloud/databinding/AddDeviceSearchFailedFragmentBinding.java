/*
 * Binds the add_device_search_failed_fragment layout's retry button and two TextViews to final
 * fields. Both inflate overloads produce the view and pass it to bind. bind resolves each view by
 * ID, building the instance or throwing with the resource name of the first one not found. getRoot
 * returns the ConstraintLayout root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddDeviceSearchFailedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTryAgainButton;

  @NonNull
  public final TextView failedText;

  @NonNull
  public final TextView finishTextView;

  private AddDeviceSearchFailedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addTryAgainButton, @NonNull TextView failedText,
      @NonNull TextView finishTextView) {
    this.rootView = rootView;
    this.addTryAgainButton = addTryAgainButton;
    this.failedText = failedText;
    this.finishTextView = finishTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceSearchFailedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceSearchFailedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout params; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.add_device_search_failed_fragment, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceSearchFailedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null result breaks straight to the throw with id still set to that lookup. For example, if
    // failed_text is absent, finish_text_view is never searched.
    missingId: {
      id = R.id.add_try_again_button;
      Button addTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (addTryAgainButton == null) {
        break missingId;
      }

      id = R.id.failed_text;
      TextView failedText = ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      // Only reached when all three views exist, so the @NonNull fields never hold null.
      return new AddDeviceSearchFailedFragmentBinding((ConstraintLayout) rootView,
          addTryAgainButton, failedText, finishTextView);
    }
    // Maps the numeric ID to its package:type/entry name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
