/*
 * Binds the views of the add_device_success_fragment layout to typed fields. The inflate methods
 * build the view tree from that layout, and bind finds one button and two text views below the
 * root and stores them with the root. The constructor is private, so callers go through inflate or
 * bind, and an object exists only once all three views are found.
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

public final class AddDeviceSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewButton;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final TextView successText;

  /**
   * Called only from bind after every lookup succeeded, so each field holds a view that was
   * actually found.
   */
  private AddDeviceSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewButton, @NonNull TextView finishTextView,
      @NonNull TextView successText) {
    this.rootView = rootView;
    this.addNewButton = addNewButton;
    this.finishTextView = finishTextView;
    this.successText = successText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params to the new root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, while a non-null
    // parent still supplies layout params; attaching is done separately below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_device_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view, so the first missing one in order
    // add_new_button, finish_text_view, success_text is reported.
    missingId: {
      id = R.id.add_new_button;
      Button addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new AddDeviceSuccessFragmentBinding((ConstraintLayout) rootView, addNewButton,
          finishTextView, successText);
    }
    // The name has the form package:id/entry, for example "Missing required view with ID:
    // com.garleno.cloud:id/success_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
