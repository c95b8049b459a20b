/*
 * Maps add_gw350_wifi_setup_success_fragment to two typed fields, a finish button and a text view,
 * plus its ConstraintLayout root. The inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by id and returns a binding only when both are found; otherwise it
 * throws naming the missing one.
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

public final class AddGw350WifiSetupSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView wifiSetupFinishText;

  /**
   * Private, so an instance can come only from bind.
   */
  private AddGw350WifiSetupSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button finishButton, @NonNull TextView wifiSetupFinishText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.wifiSetupFinishText = wifiSetupFinishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350WifiSetupSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350WifiSetupSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.add_gw350_wifi_setup_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350WifiSetupSuccessFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.wifi_setup_finish_text;
      TextView wifiSetupFinishText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSetupFinishText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another type throws
      // ClassCastException here.
      return new AddGw350WifiSetupSuccessFragmentBinding((ConstraintLayout) rootView, finishButton,
          wifiSetupFinishText);
    }
    // With finish_button absent, the break comes before wifi_setup_finish_text is checked, so only
    // finish_button is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
