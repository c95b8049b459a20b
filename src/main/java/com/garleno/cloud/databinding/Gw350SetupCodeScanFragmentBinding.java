/*
 * Connects the gw350_setup_code_scan_fragment layout to code by holding its ConstraintLayout root,
 * a text view and a next button as final fields. Callers can inflate the layout through either
 * inflate overload, which both end in bind, or call bind directly on a view tree they already
 * have. bind looks up the two children in order. It either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find, so a returned binding never holds a
 * null view.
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

public final class Gw350SetupCodeScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gw350WifiSetupCodeScanText;

  @NonNull
  public final Button nextButton;

  private Gw350SetupCodeScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gw350WifiSetupCodeScanText, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.gw350WifiSetupCodeScanText = gw350WifiSetupCodeScanText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Gw350SetupCodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Gw350SetupCodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so it still gets layout params from
    // parent while the returned root is always the inflated view. Passing attachToParent true with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.gw350_setup_code_scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Gw350SetupCodeScanFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gw350_wifi_setup_code_scan_text;
      TextView gw350WifiSetupCodeScanText = ViewBindings.findChildViewById(rootView, id);
      if (gw350WifiSetupCodeScanText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new Gw350SetupCodeScanFragmentBinding((ConstraintLayout) rootView,
          gw350WifiSetupCodeScanText, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
