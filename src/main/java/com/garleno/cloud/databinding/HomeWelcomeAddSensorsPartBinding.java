/*
 * Binds the home_welcome_add_sensors_part layout, a ConstraintLayout with a button and three text
 * views, to public fields. inflate builds the tree and forwards its root to bind, while bind can
 * also wrap views inflated elsewhere. bind finds each view by id in turn, stops at the first
 * missing one and throws with its resource name; otherwise it passes all four to the private
 * constructor.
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

public final class HomeWelcomeAddSensorsPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addSensorsButton;

  @NonNull
  public final TextView addSensorsDescription;

  @NonNull
  public final TextView addSensorsUsernameTextView;

  @NonNull
  public final TextView addSensorsWelcomeTextView;

  private HomeWelcomeAddSensorsPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addSensorsButton, @NonNull TextView addSensorsDescription,
      @NonNull TextView addSensorsUsernameTextView, @NonNull TextView addSensorsWelcomeTextView) {
    this.rootView = rootView;
    this.addSensorsButton = addSensorsButton;
    this.addSensorsDescription = addSensorsDescription;
    this.addSensorsUsernameTextView = addSensorsUsernameTextView;
    this.addSensorsWelcomeTextView = addSensorsWelcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HomeWelcomeAddSensorsPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWelcomeAddSensorsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root bind expects; attaching is handled
    // by hand just after.
    View root = inflater.inflate(R.layout.home_welcome_add_sensors_part, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWelcomeAddSensorsPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_sensors_button;
      // A view found under this id but of another class throws ClassCastException on this
      // assignment, not a NullPointerException.
      Button addSensorsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsButton == null) {
        break missingId;
      }

      id = R.id.add_sensors_description;
      TextView addSensorsDescription = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsDescription == null) {
        break missingId;
      }

      id = R.id.add_sensors_username_text_view;
      TextView addSensorsUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsUsernameTextView == null) {
        break missingId;
      }

      id = R.id.add_sensors_welcome_text_view;
      TextView addSensorsWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsWelcomeTextView == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null views.
      return new HomeWelcomeAddSensorsPartBinding((ConstraintLayout) rootView, addSensorsButton,
          addSensorsDescription, addSensorsUsernameTextView, addSensorsWelcomeTextView);
    }
    // E.g. with add_sensors_description absent, the message names that id and the last two ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
