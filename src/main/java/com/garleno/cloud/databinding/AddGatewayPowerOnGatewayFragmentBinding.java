/*
 * Wraps the add_gateway_power_on_gateway_fragment layout, whose top view must be a
 * ConstraintLayout, and holds direct references to its start button, image and text. Callers get
 * an instance only through an inflate overload or bind, because the constructor is private. Both
 * inflate overloads end in bind, which looks up the three child views once, checks them, and
 * passes them to the constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGatewayPowerOnGatewayFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addGatewayButtonStart;

  @NonNull
  public final ImageView addGatewayPowerOnImage;

  @NonNull
  public final TextView addGatewayPowerOnText;

  private AddGatewayPowerOnGatewayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addGatewayButtonStart, @NonNull ImageView addGatewayPowerOnImage,
      @NonNull TextView addGatewayPowerOnText) {
    this.rootView = rootView;
    this.addGatewayButtonStart = addGatewayButtonStart;
    this.addGatewayPowerOnImage = addGatewayPowerOnImage;
    this.addGatewayPowerOnText = addGatewayPowerOnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayPowerOnGatewayFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayPowerOnGatewayFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent. bind needs that root for its lookups and its ConstraintLayout cast, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.add_gateway_power_on_gateway_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayPowerOnGatewayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return below, so control reaches the throw with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.add_gateway_button_start;
      Button addGatewayButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayButtonStart == null) {
        break missingId;
      }

      id = R.id.add_gateway_power_on_image;
      ImageView addGatewayPowerOnImage = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayPowerOnImage == null) {
        break missingId;
      }

      id = R.id.add_gateway_power_on_text;
      TextView addGatewayPowerOnText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayPowerOnText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new AddGatewayPowerOnGatewayFragmentBinding((ConstraintLayout) rootView,
          addGatewayButtonStart, addGatewayPowerOnImage, addGatewayPowerOnText);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if the start
    // button is found but the image is absent, the message ends with the
    // add_gateway_power_on_image entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
