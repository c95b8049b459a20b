/*
 * Binds the add_gateway_troubleshoot_wifi_test_success_part layout, giving fields for its hint
 * text, main text and try-again button. inflate overloads produce a detached or attached root and
 * hand it to bind. bind fills all three fields or throws, so no instance exists with a null field.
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

public final class AddGatewayTroubleshootWifiTestSuccessPartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView successHint;

  @NonNull
  public final TextView successText;

  @NonNull
  public final Button tryAgainButton;

  private AddGatewayTroubleshootWifiTestSuccessPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView successHint, @NonNull TextView successText,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.successHint = successHint;
    this.successText = successText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayTroubleshootWifiTestSuccessPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayTroubleshootWifiTestSuccessPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means root is the layout's top view and not parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.add_gateway_troubleshoot_wifi_test_success_part, parent,
        false);
    if (attachToParent) {
      // Manual attach. It needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayTroubleshootWifiTestSuccessPartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check exits this block. Falling out of it is the only route to the throw.
    missingId: {
      id = R.id.success_hint;
      TextView successHint = ViewBindings.findChildViewById(rootView, id);
      if (successHint == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // try_again_button also appears in the fail part binding. The search here covers only this
      // root, so the two never pick up each other's button.
      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // All three views were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new AddGatewayTroubleshootWifiTestSuccessPartBinding((ConstraintLayout) rootView,
          successHint, successText, tryAgainButton);
    }
    // For example, if success_text alone is missing, id holds success_text at the break and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
