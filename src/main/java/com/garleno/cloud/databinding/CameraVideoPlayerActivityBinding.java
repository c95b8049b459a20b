/*
 * Binds the camera_video_player_activity layout: a FrameLayout root holding a fragment container
 * and a nested progress view. inflate builds the tree and delegates to bind, which finds each
 * required child and wraps the progress view in its own CommonProgressViewBinding. bind builds the
 * instance only when all children are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CameraVideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraVideoFragmentContainer;

  /**
   * Kept as a nested binding rather than a raw view, so the progress layout's children are reached
   * through it.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  private CameraVideoPlayerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cameraVideoFragmentContainer,
      @NonNull CommonProgressViewBinding progressView) {
    this.rootView = rootView;
    this.cameraVideoFragmentContainer = cameraVideoFragmentContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params come from parent; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVideoPlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_video_fragment_container;
      FrameLayout cameraVideoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Looked up as a plain View and passed to the nested binding only after the null check, so a
      // missing progress_view is reported with this layout's ID.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CameraVideoPlayerActivityBinding((FrameLayout) rootView,
          cameraVideoFragmentContainer, binding_progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
