/*
 * Binds the add_gateway_connect_gateway_fragment layout to typed fields: a ConstraintLayout root
 * holding a start button, an image and a text view. Both inflate overloads create the view tree
 * from that layout resource and pass it to bind, and bind can also be called directly on a root
 * that was inflated elsewhere. bind checks the three children in a fixed order and throws on the
 * first one it cannot find, so every public field of a returned binding is non-null.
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

public final class AddGatewayConnectGatewayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addGatewayButtonStart;

  @NonNull
  public final ImageView addGatewayConnectGatewayImage;

  @NonNull
  public final TextView addGatewayConnectGatewayText;

  /**
   * Only reachable from bind, which passes in views it has already found and type-checked.
   */
  private AddGatewayConnectGatewayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addGatewayButtonStart, @NonNull ImageView addGatewayConnectGatewayImage,
      @NonNull TextView addGatewayConnectGatewayText) {
    this.rootView = rootView;
    this.addGatewayButtonStart = addGatewayButtonStart;
    this.addGatewayConnectGatewayImage = addGatewayConnectGatewayImage;
    this.addGatewayConnectGatewayText = addGatewayConnectGatewayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayConnectGatewayFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayConnectGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent provide layout parameters; when
    // attachToParent is true, the view is added afterwards, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.add_gateway_connect_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayConnectGatewayFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed, for example R.id.add_gateway_connect_gateway_text when only the
    // text view is missing.
    missingId: {
      id = R.id.add_gateway_button_start;
      Button addGatewayButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayButtonStart == null) {
        break missingId;
      }

      id = R.id.add_gateway_connect_gateway_image;
      ImageView addGatewayConnectGatewayImage = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayConnectGatewayImage == null) {
        break missingId;
      }

      id = R.id.add_gateway_connect_gateway_text;
      TextView addGatewayConnectGatewayText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayConnectGatewayText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddGatewayConnectGatewayFragmentBinding((ConstraintLayout) rootView,
          addGatewayButtonStart, addGatewayConnectGatewayImage, addGatewayConnectGatewayText);
    }
    // Turns the numeric ID into its resource name, so the exception names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
