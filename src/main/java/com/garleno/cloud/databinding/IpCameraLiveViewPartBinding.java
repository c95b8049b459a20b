/*
 * Binds the camera live-view layout, whose root is itself a ProportionalViewFlipper holding a
 * video surface and three status TextViews. bind looks up the four children in order, stops at the
 * first missing one and throws with its resource name. The flipper needs no lookup because it is
 * the root. The binding exposes the flipper twice, as getRoot and as videoViewflipper, and
 * IpCameraStreamActivityBinding reuses this bind for its nested part.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.ProportionalViewFlipper;
import com.garleno.foscamsdk.ivy.IvyCameraSurfaceView;

public final class IpCameraLiveViewPartBinding implements ViewBinding {
  @NonNull
  private final ProportionalViewFlipper rootView;

  @NonNull
  public final TextView refreshVideoTextview;

  @NonNull
  public final TextView videoLoadingErrorTextview;

  @NonNull
  public final TextView videoLoadingTextview;

  @NonNull
  public final IvyCameraSurfaceView videoView;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root View.
   */
  @NonNull
  public final ProportionalViewFlipper videoViewflipper;

  private IpCameraLiveViewPartBinding(@NonNull ProportionalViewFlipper rootView,
      @NonNull TextView refreshVideoTextview, @NonNull TextView videoLoadingErrorTextview,
      @NonNull TextView videoLoadingTextview, @NonNull IvyCameraSurfaceView videoView,
      @NonNull ProportionalViewFlipper videoViewflipper) {
    this.rootView = rootView;
    this.refreshVideoTextview = refreshVideoTextview;
    this.videoLoadingErrorTextview = videoLoadingErrorTextview;
    this.videoLoadingTextview = videoLoadingTextview;
    this.videoView = videoView;
    this.videoViewflipper = videoViewflipper;
  }

  @Override
  @NonNull
  public ProportionalViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static IpCameraLiveViewPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpCameraLiveViewPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so the returned View is this layout's root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ip_camera_live_view_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpCameraLiveViewPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, so if both refresh_video_textview and video_view are
      // missing, the exception names refresh_video_textview.
      id = R.id.refresh_video_textview;
      TextView refreshVideoTextview = ViewBindings.findChildViewById(rootView, id);
      if (refreshVideoTextview == null) {
        break missingId;
      }

      id = R.id.video_loading_error_textview;
      TextView videoLoadingErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingErrorTextview == null) {
        break missingId;
      }

      id = R.id.video_loading_textview;
      TextView videoLoadingTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingTextview == null) {
        break missingId;
      }

      id = R.id.video_view;
      IvyCameraSurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only beneath
      // the root; a root of any other type fails this cast.
      ProportionalViewFlipper videoViewflipper = (ProportionalViewFlipper) rootView;

      return new IpCameraLiveViewPartBinding((ProportionalViewFlipper) rootView,
          refreshVideoTextview, videoLoadingErrorTextview, videoLoadingTextview, videoView,
          videoViewflipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
