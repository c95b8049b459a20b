/*
 * Binds add_location_success_layout's next button and two text views under a ConstraintLayout
 * root. Either inflate overload builds the layout and passes its root to bind. bind checks
 * button_next, then finish_text_view, then success_text, and returns a binding only when all three
 * are present. Otherwise it throws with the resource name of the first one missing.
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

public final class AddLocationSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final TextView successText;

  /**
   * Private, so every instance has passed bind's three checks.
   */
  private AddLocationSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView finishTextView, @NonNull TextView successText) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.finishTextView = finishTextView;
    this.successText = successText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLocationSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLocationSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so root remains the inflated view. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_location_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLocationSuccessLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new AddLocationSuccessLayoutBinding((ConstraintLayout) rootView, buttonNext,
          finishTextView, successText);
    }
    // For example, if only success_text is missing, the first two lookups pass and the message
    // ends with success_text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
