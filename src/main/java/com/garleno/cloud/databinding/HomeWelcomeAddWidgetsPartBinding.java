/*
 * Binds the home_welcome_add_widgets_part layout, a ConstraintLayout with one button and three
 * text views, to public final fields. inflate produces the view tree and delegates to bind, which
 * looks up the four views by id in field order. All must be present: the first missing id ends the
 * lookup and is reported through a NullPointerException, so no instance ever holds a null field.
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

public final class HomeWelcomeAddWidgetsPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addWidgetsButton;

  @NonNull
  public final TextView addWidgetsDescriptionTextView;

  @NonNull
  public final TextView addWidgetsUsernameTextView;

  @NonNull
  public final TextView addWidgetsWelcomeTextView;

  /**
   * Called only from bind, after every view has been found.
   */
  private HomeWelcomeAddWidgetsPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addWidgetsButton, @NonNull TextView addWidgetsDescriptionTextView,
      @NonNull TextView addWidgetsUsernameTextView, @NonNull TextView addWidgetsWelcomeTextView) {
    this.rootView = rootView;
    this.addWidgetsButton = addWidgetsButton;
    this.addWidgetsDescriptionTextView = addWidgetsDescriptionTextView;
    this.addWidgetsUsernameTextView = addWidgetsUsernameTextView;
    this.addWidgetsWelcomeTextView = addWidgetsWelcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWelcomeAddWidgetsPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWelcomeAddWidgetsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; the parent, when given,
    // only sets layout params.
    View root = inflater.inflate(R.layout.home_welcome_add_widgets_part, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWelcomeAddWidgetsPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_widgets_button;
      Button addWidgetsButton = ViewBindings.findChildViewById(rootView, id);
      if (addWidgetsButton == null) {
        break missingId;
      }

      id = R.id.add_widgets_description_text_view;
      TextView addWidgetsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addWidgetsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.add_widgets_username_text_view;
      TextView addWidgetsUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addWidgetsUsernameTextView == null) {
        break missingId;
      }

      // Looked up last, so a missing welcome text view is reported only when the button and both
      // other text views exist.
      id = R.id.add_widgets_welcome_text_view;
      TextView addWidgetsWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addWidgetsWelcomeTextView == null) {
        break missingId;
      }

      // ClassCastException here if the top element of the layout is not a ConstraintLayout.
      return new HomeWelcomeAddWidgetsPartBinding((ConstraintLayout) rootView, addWidgetsButton,
          addWidgetsDescriptionTextView, addWidgetsUsernameTextView, addWidgetsWelcomeTextView);
    }
    // id is the last value assigned before the break, the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
