/*
 * Exposes the add-gateway button, its text and its bottom description text of the
 * home_add_gateway_part layout, under a ConstraintLayout root. bind looks up the three children in
 * a fixed order and returns a binding only when all are found; the first missing one raises a
 * NullPointerException with its resource name. The inflate overloads create the tree and pass it
 * to bind, adding it to parent first if asked.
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

public final class HomeAddGatewayPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addGatewayButton;

  @NonNull
  public final TextView addGatewayDescriptionBottomTextview;

  @NonNull
  public final TextView addGatewayText;

  private HomeAddGatewayPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addGatewayButton, @NonNull TextView addGatewayDescriptionBottomTextview,
      @NonNull TextView addGatewayText) {
    this.rootView = rootView;
    this.addGatewayButton = addGatewayButton;
    this.addGatewayDescriptionBottomTextview = addGatewayDescriptionBottomTextview;
    this.addGatewayText = addGatewayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAddGatewayPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built with default layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAddGatewayPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_add_gateway_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddGatewayPartBinding bind(@NonNull View rootView) {
    int id;
    // Example: if add_gateway_description_bottom_textview is missing, add_gateway_button is found
    // and id holds the description's ID when the break leaves the block. The exception names it,
    // and add_gateway_text is never searched.
    missingId: {
      id = R.id.add_gateway_button;
      Button addGatewayButton = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayButton == null) {
        break missingId;
      }

      id = R.id.add_gateway_description_bottom_textview;
      TextView addGatewayDescriptionBottomTextview = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayDescriptionBottomTextview == null) {
        break missingId;
      }

      id = R.id.add_gateway_text;
      TextView addGatewayText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayText == null) {
        break missingId;
      }

      return new HomeAddGatewayPartBinding((ConstraintLayout) rootView, addGatewayButton,
          addGatewayDescriptionBottomTextview, addGatewayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
