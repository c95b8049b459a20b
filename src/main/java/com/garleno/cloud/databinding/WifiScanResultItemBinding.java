/*
 * Gives typed access to the views of one wifi_scan_result_item layout: the ConstraintLayout root,
 * an image view and an SSID text view. bind checks the two children by ID and then builds the
 * holder. The root is used twice, as the value getRoot returns and as the relativeLayout field.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class WifiScanResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView sessionDeleteIcon;

  @NonNull
  public final TextView wifiSsid;

  private WifiScanResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView sessionDeleteIcon,
      @NonNull TextView wifiSsid) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.sessionDeleteIcon = sessionDeleteIcon;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiScanResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiScanResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching, when asked for, happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_scan_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiScanResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root itself fills relativeLayout through a cast rather than a lookup, because
      // findChildViewById searches only the root's descendants. It therefore can never cause the
      // missing-view exception, though a root of another type fails the cast with
      // ClassCastException.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // Only the two children below can break out of the block; session_delete_icon is checked
      // first, so it is the one reported when both are missing.
      id = R.id.session_delete_icon;
      ImageView sessionDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionDeleteIcon == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      TextView wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // rootView is passed both as the root and as relativeLayout, so getRoot and the
      // relativeLayout field refer to the same ConstraintLayout.
      return new WifiScanResultItemBinding((ConstraintLayout) rootView, relativeLayout,
          sessionDeleteIcon, wifiSsid);
    }
    // Turns the numeric ID of the missing child into its resource entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
