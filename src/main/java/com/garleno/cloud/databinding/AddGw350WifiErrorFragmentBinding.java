/*
 * Binds the views of the add_gw350_wifi_error_fragment layout to typed fields, so callers reach
 * them without looking them up by id. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up each required child in a fixed order and stops at the first one it
 * cannot find. It can also be called directly on a view that was inflated elsewhere. Every
 * reference is final, so the same view instances stay bound for the life of the object.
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

public final class AddGw350WifiErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayErrorPageDescription;

  @NonNull
  public final TextView addGatewayErrorPageHint;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final Button wifiErrorTryAgainButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view.
   */
  private AddGw350WifiErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayErrorPageDescription, @NonNull TextView addGatewayErrorPageHint,
      @NonNull TextView finishTextView, @NonNull Button wifiErrorTryAgainButton) {
    this.rootView = rootView;
    this.addGatewayErrorPageDescription = addGatewayErrorPageDescription;
    this.addGatewayErrorPageHint = addGatewayErrorPageHint;
    this.finishTextView = finishTextView;
    this.wifiErrorTryAgainButton = wifiErrorTryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350WifiErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350WifiErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, while a
    // non-null parent still supplies layout params. With attachToParent true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.add_gw350_wifi_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350WifiErrorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.add_gateway_error_page_description;
      TextView addGatewayErrorPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayErrorPageDescription == null) {
        break missingId;
      }

      id = R.id.add_gateway_error_page_hint;
      TextView addGatewayErrorPageHint = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayErrorPageHint == null) {
        break missingId;
      }

      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.wifi_error_try_again_button;
      Button wifiErrorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiErrorTryAgainButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException, and that
      // happens only after all four child lookups have passed.
      return new AddGw350WifiErrorFragmentBinding((ConstraintLayout) rootView,
          addGatewayErrorPageDescription, addGatewayErrorPageHint, finishTextView,
          wifiErrorTryAgainButton);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if only
    // finish_text_view is absent, the first two lookups pass and the message names
    // finish_text_view, not the button checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
