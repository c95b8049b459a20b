/*
 * Binds the add_gateway_code_verified_fragment layout to typed fields. The inflate methods build
 * the view tree and pass its root to bind, which finds two text views and a button below the root.
 * An object exists only when all three are found, because the constructor is private and bind
 * throws on the first one that is absent.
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

public final class AddGatewayCodeVerifiedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayScanCodeHint;

  @NonNull
  public final TextView addGatewayScanCodeText;

  @NonNull
  public final Button successQrcodeScanNextButton;

  /**
   * Called only from bind after each of the three lookups passed.
   */
  private AddGatewayCodeVerifiedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayScanCodeHint, @NonNull TextView addGatewayScanCodeText,
      @NonNull Button successQrcodeScanNextButton) {
    this.rootView = rootView;
    this.addGatewayScanCodeHint = addGatewayScanCodeHint;
    this.addGatewayScanCodeText = addGatewayScanCodeText;
    this.successQrcodeScanNextButton = successQrcodeScanNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayCodeVerifiedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to give the root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayCodeVerifiedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent; when attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.add_gateway_code_verified_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayCodeVerifiedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so checks stop at the first missing view, in
    // order hint, text, next button.
    missingId: {
      id = R.id.add_gateway_scan_code_hint;
      TextView addGatewayScanCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayScanCodeHint == null) {
        break missingId;
      }

      id = R.id.add_gateway_scan_code_text;
      TextView addGatewayScanCodeText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayScanCodeText == null) {
        break missingId;
      }

      id = R.id.success_qrcode_scan_next_button;
      Button successQrcodeScanNextButton = ViewBindings.findChildViewById(rootView, id);
      if (successQrcodeScanNextButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new AddGatewayCodeVerifiedFragmentBinding((ConstraintLayout) rootView,
          addGatewayScanCodeHint, addGatewayScanCodeText, successQrcodeScanNextButton);
    }
    // For example: "Missing required view with ID:
    // com.garleno.cloud:id/success_qrcode_scan_next_button".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised whatever the missing view, with its resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
