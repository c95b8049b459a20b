/*
 * Binds the home_welcome_add_location_part layout, a ConstraintLayout holding one button and three
 * text views, to typed fields. Callers either inflate the layout, which then calls bind on the new
 * root, or call bind on an existing tree. bind resolves the four ids in field order and builds the
 * object only when every view is found; the first absent id ends the search and is reported in a
 * NullPointerException.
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

public final class HomeWelcomeAddLocationPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addLocationButton;

  @NonNull
  public final TextView addLocationDescriptionTextView;

  @NonNull
  public final TextView addLocationUsernameTextView;

  @NonNull
  public final TextView addLocationWelcomeTextView;

  /**
   * Private, so bind is the one place that checks the views exist before an instance is built.
   */
  private HomeWelcomeAddLocationPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addLocationButton, @NonNull TextView addLocationDescriptionTextView,
      @NonNull TextView addLocationUsernameTextView, @NonNull TextView addLocationWelcomeTextView) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
    this.addLocationDescriptionTextView = addLocationDescriptionTextView;
    this.addLocationUsernameTextView = addLocationUsernameTextView;
    this.addLocationWelcomeTextView = addLocationWelcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWelcomeAddLocationPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWelcomeAddLocationPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value the layout root even when parent is set; the
    // parent then only provides layout params.
    View root = inflater.inflate(R.layout.home_welcome_add_location_part, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWelcomeAddLocationPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_location_button;
      Button addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      id = R.id.add_location_description_text_view;
      TextView addLocationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addLocationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.add_location_username_text_view;
      TextView addLocationUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addLocationUsernameTextView == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the three views before it were all
      // found.
      id = R.id.add_location_welcome_text_view;
      TextView addLocationWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addLocationWelcomeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new HomeWelcomeAddLocationPartBinding((ConstraintLayout) rootView, addLocationButton,
          addLocationDescriptionTextView, addLocationUsernameTextView, addLocationWelcomeTextView);
    }
    // getResourceName gives the id's resource name for the message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
