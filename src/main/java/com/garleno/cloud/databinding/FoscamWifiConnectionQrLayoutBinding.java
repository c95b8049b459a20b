/*
 * Holds typed references to the views of the Wi-Fi QR screen: a next button, an info text and an
 * image view. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind returns a filled binding only when all three children exist, otherwise it throws for the
 * first one absent.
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

public final class FoscamWifiConnectionQrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView infoText;

  /**
   * Only looked up here. Nothing in this class sets its image content.
   */
  @NonNull
  public final ImageView qrCode;

  private FoscamWifiConnectionQrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView infoText, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.infoText = infoText;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoscamWifiConnectionQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConnectionQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. With attachToParent true,
    // addView is called on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.foscam_wifi_connection_qr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConnectionQrLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new FoscamWifiConnectionQrLayoutBinding((ConstraintLayout) rootView, buttonNext,
          infoText, qrCode);
    }
    // Example: if only qr_code is absent, the first two lookups succeed and id holds R.id.qr_code
    // when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
