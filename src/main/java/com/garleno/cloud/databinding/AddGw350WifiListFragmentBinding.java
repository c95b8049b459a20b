/*
 * Gives typed access to the five required views of add_gw350_wifi_list_fragment: a list, its
 * empty-state text, a scan button, a progress container and an info text. The inflate overloads
 * create the layout and funnel into bind. bind resolves the views one by one and either returns a
 * complete binding or throws naming the first id it could not find. Nothing here sets visibility
 * or content; callers drive the views through the public final fields.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGw350WifiListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final Button scanWifiButton;

  @NonNull
  public final RecyclerView wifiList;

  @NonNull
  public final TextView wifiListEmptyText;

  /**
   * Called only from bind, so each field is non-null once an instance exists.
   */
  private AddGw350WifiListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull FrameLayout progressView,
      @NonNull Button scanWifiButton, @NonNull RecyclerView wifiList,
      @NonNull TextView wifiListEmptyText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.progressView = progressView;
    this.scanWifiButton = scanWifiButton;
    this.wifiList = wifiList;
    this.wifiListEmptyText = wifiListEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350WifiListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350WifiListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so that bind always receives the inflated root instead of
    // parent. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_gw350_wifi_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350WifiListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scan_wifi_button;
      Button scanWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiButton == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      id = R.id.wifi_list_empty_text;
      TextView wifiListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (wifiListEmptyText == null) {
        break missingId;
      }

      // The root view itself is cast, so the layout's top element must be a ConstraintLayout; only
      // its descendants were searched above.
      return new AddGw350WifiListFragmentBinding((ConstraintLayout) rootView, infoText, progressView,
          scanWifiButton, wifiList, wifiListEmptyText);
    }
    // If both wifi_list and wifi_list_empty_text are missing, only wifi_list is reported, because
    // its check runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
