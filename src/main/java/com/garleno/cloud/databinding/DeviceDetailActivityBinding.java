/*
 * Binds the device detail layout, which holds a frame for a fragment and an included progress view
 * wrapped in its own binding. Both inflate overloads end in bind. bind checks the frame first and
 * the progress view second, then wraps the progress view with CommonProgressViewBinding.bind and
 * builds the holder.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout deviceDetailFragmentContainer;

  /**
   * A nested binding for the included progress layout rather than the raw view, so callers reach
   * its children through this object.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  private DeviceDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout deviceDetailFragmentContainer,
      @NonNull CommonProgressViewBinding progressView) {
    this.rootView = rootView;
    this.deviceDetailFragmentContainer = deviceDetailFragmentContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.device_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_detail_fragment_container;
      FrameLayout deviceDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Fetched as a plain View because it is the root of an included layout; the nested bind
      // resolves its children.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DeviceDetailActivityBinding((LinearLayout) rootView, deviceDetailFragmentContainer,
          binding_progressView);
    }
    // If the frame is present but progress_view is absent, id holds R.id.progress_view here and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
