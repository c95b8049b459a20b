/*
 * Binds the add_gateway_code_error_fragment layout to typed fields. The inflate methods build the
 * view tree from that layout and hand the root to bind, which finds a button and three text views
 * below the root. The constructor is private, so an object exists only after all four views are
 * found, and bind throws otherwise.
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

public final class AddGatewayCodeErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayErrorPageDescription;

  @NonNull
  public final TextView addGatewayErrorPageHint;

  @NonNull
  public final Button errorQrCodeScanTryAgainButton;

  @NonNull
  public final TextView finishTextView;

  /**
   * Reached only from bind once all four lookups passed.
   */
  private AddGatewayCodeErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayErrorPageDescription,
      @NonNull TextView addGatewayErrorPageHint,
      @NonNull Button errorQrCodeScanTryAgainButton, @NonNull TextView finishTextView) {
    this.rootView = rootView;
    this.addGatewayErrorPageDescription = addGatewayErrorPageDescription;
    this.addGatewayErrorPageHint = addGatewayErrorPageHint;
    this.errorQrCodeScanTryAgainButton = errorQrCodeScanTryAgainButton;
    this.finishTextView = finishTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayCodeErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayCodeErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent, which bind needs; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.add_gateway_code_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayCodeErrorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view, checked in
    // order description, hint, try-again button, finish text.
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

      id = R.id.error_qr_code_scan_try_again_button;
      Button errorQrCodeScanTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (errorQrCodeScanTryAgainButton == null) {
        break missingId;
      }

      // This ID name is also looked up by AddDeviceSuccessFragmentBinding, but each lookup
      // searches only its own root, so the two never share a view.
      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new AddGatewayCodeErrorFragmentBinding((ConstraintLayout) rootView,
          addGatewayErrorPageDescription, addGatewayErrorPageHint, errorQrCodeScanTryAgainButton,
          finishTextView);
    }
    // Reached only by a break; a missing hint gives "Missing required view with ID:
    // com.garleno.cloud:id/add_gateway_error_page_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
