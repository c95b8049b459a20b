/*
 * Holds typed references to the views of the GW350 access-point setup info screen: an image, an
 * instruction text and a next button. inflate builds the view tree from the layout resource and
 * forwards its root to bind. bind checks the three children in order and returns a complete
 * binding, or throws naming the first one missing.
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

public final class Gw350SetupApInfoFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gw350ResetApImage;

  @NonNull
  public final TextView gw350WifiSetupEnableApText;

  @NonNull
  public final Button nextButton;

  private Gw350SetupApInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gw350ResetApImage, @NonNull TextView gw350WifiSetupEnableApText,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.gw350ResetApImage = gw350ResetApImage;
    this.gw350WifiSetupEnableApText = gw350WifiSetupEnableApText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Gw350SetupApInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Gw350SetupApInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A parent only provides LayoutParams, and with
    // attachToParent true it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.gw350_setup_ap_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Gw350SetupApInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so this image is checked before the text and the button.
      id = R.id.gw350_reset_ap_image;
      ImageView gw350ResetApImage = ViewBindings.findChildViewById(rootView, id);
      if (gw350ResetApImage == null) {
        break missingId;
      }

      id = R.id.gw350_wifi_setup_enable_ap_text;
      TextView gw350WifiSetupEnableApText = ViewBindings.findChildViewById(rootView, id);
      if (gw350WifiSetupEnableApText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new Gw350SetupApInfoFragmentBinding((ConstraintLayout) rootView, gw350ResetApImage,
          gw350WifiSetupEnableApText, nextButton);
    }
    // Example: if the image is found but gw350_wifi_setup_enable_ap_text is not, that id is the
    // one named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
