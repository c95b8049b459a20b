/*
 * Binds a Wi-Fi password screen whose root is a NestedScrollView holding a next Button, an info
 * TextView and a LabeledMaterialEditText for the password. bind checks them in the order
 * button_next, info_text, password and throws with the resource name of the first one that is
 * missing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class FoscamWifiConfigurePasswordFragmentBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type rather than a plain layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView infoText;

  /**
   * The view under the password ID must be a LabeledMaterialEditText, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LabeledMaterialEditText password;

  private FoscamWifiConfigurePasswordFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonNext, @NonNull TextView infoText,
      @NonNull LabeledMaterialEditText password) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.infoText = infoText;
    this.password = password;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form called with a null parent and no attachment.
   */
  @NonNull
  public static FoscamWifiConfigurePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConfigurePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachment is asked for, it happens in the next
    // step.
    View root = inflater.inflate(R.layout.foscam_wifi_configure_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConfigurePasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // info_text is searched for only under this root, so another layout that uses the same ID
      // does not affect this lookup.
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.password;
      LabeledMaterialEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type.
      return new FoscamWifiConfigurePasswordFragmentBinding((NestedScrollView) rootView, buttonNext,
          infoText, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
