/*
 * Holds typed references to the views of the Wi-Fi network entry form: a next button, an info
 * text, and input fields for the network name and password. inflate builds the tree from the
 * layout resource and hands its root to bind. bind resolves all four children in order and throws
 * for the first one it cannot find. The root is a scrolling container.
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

public final class FoscamWifiConnectionPasswordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LabeledMaterialEditText password;

  @NonNull
  public final LabeledMaterialEditText wifiName;

  private FoscamWifiConnectionPasswordLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonNext, @NonNull TextView infoText,
      @NonNull LabeledMaterialEditText password, @NonNull LabeledMaterialEditText wifiName) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.infoText = infoText;
    this.password = password;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoscamWifiConnectionPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConnectionPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. A parent is used only for LayoutParams, and with
    // attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.foscam_wifi_connection_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConnectionPasswordLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.password;
      LabeledMaterialEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The last lookup runs only after button_next, info_text and password have all been found.
      id = R.id.wifi_name;
      LabeledMaterialEditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      return new FoscamWifiConnectionPasswordLayoutBinding((NestedScrollView) rootView, buttonNext,
          infoText, password, wifiName);
    }
    // Example: with password absent, id holds R.id.password, and the lookup of wifi_name never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
