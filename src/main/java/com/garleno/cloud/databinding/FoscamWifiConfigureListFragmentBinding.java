/*
 * Binds a Wi-Fi list screen: a ConstraintLayout root holding an info TextView, a FrameLayout
 * progress container and a RecyclerView list. bind requires all three and checks them in the order
 * info_text, progress_view, wifi_list. It throws with the resource name of the first one that is
 * missing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class FoscamWifiConfigureListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  /**
   * The view under progress_view must be a FrameLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout progressView;

  /**
   * No adapter or layout manager is set here, so the caller must supply both before any items
   * appear.
   */
  @NonNull
  public final RecyclerView wifiList;

  private FoscamWifiConfigureListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull FrameLayout progressView,
      @NonNull RecyclerView wifiList) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.progressView = progressView;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoscamWifiConfigureListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only provides layout params during inflation. It must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FoscamWifiConfigureListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foscam_wifi_configure_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConfigureListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // For example, with info_text and progress_view present but wifi_list absent, id ends as
      // R.id.wifi_list and that name goes into the message.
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

      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FoscamWifiConfigureListFragmentBinding((ConstraintLayout) rootView, infoText,
          progressView, wifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
