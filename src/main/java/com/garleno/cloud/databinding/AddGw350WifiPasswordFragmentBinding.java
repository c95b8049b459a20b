/*
 * Holds the views of add_gw350_wifi_password_fragment: an info text, a next button and a
 * LabeledMaterialEditText. inflate creates the layout and bind checks that each id resolves before
 * building the object. bind throws at the first id it cannot resolve, so an instance is never left
 * with only some of its views bound.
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
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AddGw350WifiPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button wifiPasswordButtonNext;

  @NonNull
  public final LabeledMaterialEditText wifiPasswordEditText;

  /**
   * Reached only from bind after the three lookups succeed.
   */
  private AddGw350WifiPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull Button wifiPasswordButtonNext,
      @NonNull LabeledMaterialEditText wifiPasswordEditText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.wifiPasswordButtonNext = wifiPasswordButtonNext;
    this.wifiPasswordEditText = wifiPasswordEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350WifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350WifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below, and passing true there
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.add_gw350_wifi_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350WifiPasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.wifi_password_button_next;
      Button wifiPasswordButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordButtonNext == null) {
        break missingId;
      }

      id = R.id.wifi_password_edit_text;
      // findChildViewById is generic, so the declared type of this local decides the cast. If a
      // view with this id exists but is not a LabeledMaterialEditText, assigning it throws
      // ClassCastException rather than reaching the null check.
      LabeledMaterialEditText wifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEditText == null) {
        break missingId;
      }

      return new AddGw350WifiPasswordFragmentBinding((ConstraintLayout) rootView, infoText,
          wifiPasswordButtonNext, wifiPasswordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the failed lookup; if info_text is missing, neither later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
