/*
 * Binds one history_item_with_image layout: a ConstraintLayout holding date, description and
 * parameter-name text views, a download text view, a motion image with its frame, and a playback
 * icon. The inflate overloads create the tree and defer to bind, which resolves the seven children
 * in declaration order. bind returns only when all seven exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one, so every field of a
 * returned binding can be used without null checks.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HistoryItemWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView downloadVideo;

  /**
   * The frame and the image are looked up independently by ID; bind does not check how they are
   * nested.
   */
  @NonNull
  public final FrameLayout motionImageLayout;

  @NonNull
  public final ImageView motionImageView;

  @NonNull
  public final TextView parameterNameTextView;

  @NonNull
  public final ImageView videoPlaybackIcon;

  private HistoryItemWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView downloadVideo, @NonNull FrameLayout motionImageLayout,
      @NonNull ImageView motionImageView, @NonNull TextView parameterNameTextView,
      @NonNull ImageView videoPlaybackIcon) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.downloadVideo = downloadVideo;
    this.motionImageLayout = motionImageLayout;
    this.motionImageView = motionImageView;
    this.parameterNameTextView = parameterNameTextView;
    this.videoPlaybackIcon = videoPlaybackIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a row built inside a list, passing the list as parent with attachToParent false gives
    // the row its parent's layout params without adding it, which leaves attachment to the caller.
    View root = inflater.inflate(R.layout.history_item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemWithImageBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id out of the block. If only video_playback_icon is absent, the
    // first six lookups succeed, id is R.id.video_playback_icon at the break, and the exception
    // names it.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.download_video;
      TextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.motion_image_layout;
      FrameLayout motionImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionImageLayout == null) {
        break missingId;
      }

      id = R.id.motion_image_view;
      ImageView motionImageView = ViewBindings.findChildViewById(rootView, id);
      if (motionImageView == null) {
        break missingId;
      }

      id = R.id.parameter_name_text_view;
      TextView parameterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (parameterNameTextView == null) {
        break missingId;
      }

      id = R.id.video_playback_icon;
      ImageView videoPlaybackIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaybackIcon == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new HistoryItemWithImageBinding((ConstraintLayout) rootView, dateTextView,
          descriptionTextView, downloadVideo, motionImageLayout, motionImageView,
          parameterNameTextView, videoPlaybackIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
