/*
 * Gives typed access to the add_device_choose_wifi_fragment layout, a ConstraintLayout with a
 * button, a text view and a ListView. inflate builds the tree and hands the root to bind. bind
 * resolves the three children by ID in a fixed order and constructs the binding only after all are
 * found.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddDeviceChooseWifiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button scanAgainButton;

  @NonNull
  public final TextView selectWifiMessage;

  @NonNull
  public final ListView wifiList;

  /**
   * Private, so bind is the only path to an instance and each field it sets is non-null.
   */
  private AddDeviceChooseWifiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button scanAgainButton, @NonNull TextView selectWifiMessage,
      @NonNull ListView wifiList) {
    this.rootView = rootView;
    this.scanAgainButton = scanAgainButton;
    this.selectWifiMessage = selectWifiMessage;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceChooseWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceChooseWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent, which
    // bind then casts.
    View root = inflater.inflate(R.layout.add_device_choose_wifi_fragment, parent, false);
    // When attachToParent is true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceChooseWifiFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.scan_again_button;
      Button scanAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (scanAgainButton == null) {
        break missingId;
      }

      id = R.id.select_wifi_message;
      TextView selectWifiMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiMessage == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      ListView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AddDeviceChooseWifiFragmentBinding((ConstraintLayout) rootView, scanAgainButton,
          selectWifiMessage, wifiList);
    }
    // If scan_again_button is present but wifi_list is not, id ends as R.id.wifi_list, after
    // select_wifi_message was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
