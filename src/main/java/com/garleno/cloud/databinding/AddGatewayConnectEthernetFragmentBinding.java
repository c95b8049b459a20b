/*
 * Binds the add_gateway_connect_ethernet_fragment layout to typed fields: a ConstraintLayout root
 * holding a start button, an image and a text view. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or hand an already inflated root straight to
 * bind. bind looks up every required child by ID and builds an instance only when all three are
 * found, so no instance ever holds a missing view.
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

public final class AddGatewayConnectEthernetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addGatewayButtonStart;

  @NonNull
  public final ImageView addGatewayConnectEthernetImage;

  @NonNull
  public final TextView addGatewayConnectEthernetText;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups have
   * succeeded.
   */
  private AddGatewayConnectEthernetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addGatewayButtonStart, @NonNull ImageView addGatewayConnectEthernetImage,
      @NonNull TextView addGatewayConnectEthernetText) {
    this.rootView = rootView;
    this.addGatewayButtonStart = addGatewayButtonStart;
    this.addGatewayConnectEthernetImage = addGatewayConnectEthernetImage;
    this.addGatewayConnectEthernetText = addGatewayConnectEthernetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayConnectEthernetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayConnectEthernetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand below, and passing attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.add_gateway_connect_ethernet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayConnectEthernetFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
    // found; a missing image, for example, exits with id equal to
    // R.id.add_gateway_connect_ethernet_image.
    missingId: {
      id = R.id.add_gateway_button_start;
      Button addGatewayButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayButtonStart == null) {
        break missingId;
      }

      id = R.id.add_gateway_connect_ethernet_image;
      ImageView addGatewayConnectEthernetImage = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayConnectEthernetImage == null) {
        break missingId;
      }

      id = R.id.add_gateway_connect_ethernet_text;
      TextView addGatewayConnectEthernetText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayConnectEthernetText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AddGatewayConnectEthernetFragmentBinding((ConstraintLayout) rootView,
          addGatewayButtonStart, addGatewayConnectEthernetImage, addGatewayConnectEthernetText);
    }
    // getResourceName gives the full "package:type/name" form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
