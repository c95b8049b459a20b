/*
 * Holds the views of a Wi-Fi configure error screen: four TextViews, a Button and the
 * ConstraintLayout root. bind looks the children up in order and fails on the first missing one,
 * reporting its resource name. The root appears twice: as the private rootView_ that getRoot
 * returns and as the public rootView field. bind sets both from the same object.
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

public final class FoscamWifiConfigureErrorFragmentBinding implements ViewBinding {
  /**
   * The trailing underscore keeps it apart from the public rootView field, which names the same
   * view. getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorHint1;

  @NonNull
  public final TextView errorHint2;

  @NonNull
  public final TextView finishTextView;

  /**
   * Set from the same view as rootView_, so this field and getRoot() are one object, and changes
   * made through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button tryAgainButton;

  /**
   * rootView_ comes first and the public rootView comes later in the parameter list, though bind
   * passes the same object in both positions.
   */
  private FoscamWifiConfigureErrorFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView errorDescription, @NonNull TextView errorHint1,
      @NonNull TextView errorHint2, @NonNull TextView finishTextView,
      @NonNull ConstraintLayout rootView, @NonNull Button tryAgainButton) {
    this.rootView_ = rootView_;
    this.errorDescription = errorDescription;
    this.errorHint1 = errorHint1;
    this.errorHint2 = errorHint2;
    this.finishTextView = finishTextView;
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FoscamWifiConfigureErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConfigureErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foscam_wifi_configure_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConfigureErrorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      // The hint lookups run in order, so if both hints are absent, the error names error_hint_1.
      id = R.id.error_hint_1;
      TextView errorHint1 = ViewBindings.findChildViewById(rootView, id);
      if (errorHint1 == null) {
        break missingId;
      }

      id = R.id.error_hint_2;
      TextView errorHint2 = ViewBindings.findChildViewById(rootView, id);
      if (errorHint2 == null) {
        break missingId;
      }

      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of the wrong type throws ClassCastException here,
      // after the first four children have been found but before try_again_button is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast argument and root both refer to the given view, so rootView_ and rootView receive
      // the same object.
      return new FoscamWifiConfigureErrorFragmentBinding((ConstraintLayout) rootView, errorDescription,
          errorHint1, errorHint2, finishTextView, root, tryAgainButton);
    }
    // For example, if every TextView exists but try_again_button does not, id still holds
    // R.id.try_again_button and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
