/*
 * Binds the home_welcome_add_gateway_part layout, a ConstraintLayout with a button and three text
 * views, to public final fields. inflate creates the tree and hands its root to bind, and bind
 * alone can wrap a tree built elsewhere. bind looks the four views up by id in field order,
 * returns an instance only when all are present, and otherwise throws naming the first absent id.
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

public final class HomeWelcomeAddGatewayPartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so a different top
   * element throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addGatewayButton;

  @NonNull
  public final TextView addGatewayDescriptionTextView;

  @NonNull
  public final TextView addGatewayUserTextView;

  @NonNull
  public final TextView welcomeTextView;

  private HomeWelcomeAddGatewayPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addGatewayButton, @NonNull TextView addGatewayDescriptionTextView,
      @NonNull TextView addGatewayUserTextView, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.addGatewayButton = addGatewayButton;
    this.addGatewayDescriptionTextView = addGatewayDescriptionTextView;
    this.addGatewayUserTextView = addGatewayUserTextView;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWelcomeAddGatewayPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWelcomeAddGatewayPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, the view bind expects; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.home_welcome_add_gateway_part, parent, false);
    // true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWelcomeAddGatewayPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_gateway_button;
      // The variable's type is checked on assignment, so a view with this id that is not a Button
      // throws ClassCastException.
      Button addGatewayButton = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayButton == null) {
        break missingId;
      }

      id = R.id.add_gateway_description_text_view;
      TextView addGatewayDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.add_gateway_user_text_view;
      TextView addGatewayUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayUserTextView == null) {
        break missingId;
      }

      id = R.id.welcome_text_view;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      return new HomeWelcomeAddGatewayPartBinding((ConstraintLayout) rootView, addGatewayButton,
          addGatewayDescriptionTextView, addGatewayUserTextView, welcomeTextView);
    }
    // Reached only through a break, when id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
