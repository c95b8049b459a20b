/*
 * Gives typed access to the single VideoView in camera_video_player_fragment, which has a
 * LinearLayout root. Both inflate overloads end in bind, which looks up video_stream_view and
 * either returns a binding or throws a NullPointerException carrying that ID's resource name.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CameraVideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by bind below rootView and assigned once in the constructor, so it is non-null for any
   * constructed instance.
   */
  @NonNull
  public final VideoView videoStreamView;

  private CameraVideoPlayerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView videoStreamView) {
    this.rootView = rootView;
    this.videoStreamView = videoStreamView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException;
    // with false, parent only shapes the layout params.
    View root = inflater.inflate(R.layout.camera_video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block exits early only when video_stream_view is absent,
    // so at the throw id is always that ID.
    missingId: {
      id = R.id.video_stream_view;
      VideoView videoStreamView = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamView == null) {
        break missingId;
      }

      return new CameraVideoPlayerFragmentBinding((LinearLayout) rootView, videoStreamView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
