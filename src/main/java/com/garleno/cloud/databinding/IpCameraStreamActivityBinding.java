/*
 * Binds the camera stream screen, a ConstraintLayout with action icons, a recording indicator and
 * two included sub-layouts. bind checks the direct views one by one and stops at the first missing
 * ID. For the toolbar and the video flipper it finds the included root and passes it to that
 * layout's own bind, so the result holds nested binding objects rather than raw views. A missing
 * ID here aborts with an exception, and no partial binding is returned.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IpCameraStreamActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeSettings;

  @NonNull
  public final ImageView irToggle;

  @NonNull
  public final ImageView record;

  @NonNull
  public final Chronometer recordIndicatorChronometer;

  @NonNull
  public final LinearLayout recordIndicatorContainer;

  @NonNull
  public final ImageView snapshot;

  /**
   * Holds the included layout's binding object rather than a View, so the toolbar's child views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Its root is the ProportionalViewFlipper, so screen code reaches the video surface and status
   * texts through this nested binding.
   */
  @NonNull
  public final IpCameraLiveViewPartBinding videoViewflipper;

  private IpCameraStreamActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeSettings, @NonNull ImageView irToggle, @NonNull ImageView record,
      @NonNull Chronometer recordIndicatorChronometer,
      @NonNull LinearLayout recordIndicatorContainer, @NonNull ImageView snapshot,
      @NonNull ToolbarBinding toolbar, @NonNull IpCameraLiveViewPartBinding videoViewflipper) {
    this.rootView = rootView;
    this.changeSettings = changeSettings;
    this.irToggle = irToggle;
    this.record = record;
    this.recordIndicatorChronometer = recordIndicatorChronometer;
    this.recordIndicatorContainer = recordIndicatorContainer;
    this.snapshot = snapshot;
    this.toolbar = toolbar;
    this.videoViewflipper = videoViewflipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpCameraStreamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpCameraStreamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, not inside it, so bind receives this layout's root rather
    // than the parent container.
    View root = inflater.inflate(R.layout.ip_camera_stream_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpCameraStreamActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field-name order: if both record and snapshot are missing, the exception
      // names record because it is checked first.
      id = R.id.change_settings;
      ImageView changeSettings = ViewBindings.findChildViewById(rootView, id);
      if (changeSettings == null) {
        break missingId;
      }

      id = R.id.ir_toggle;
      ImageView irToggle = ViewBindings.findChildViewById(rootView, id);
      if (irToggle == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_indicator_chronometer;
      Chronometer recordIndicatorChronometer = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicatorChronometer == null) {
        break missingId;
      }

      id = R.id.record_indicator_container;
      LinearLayout recordIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.snapshot;
      ImageView snapshot = ViewBindings.findChildViewById(rootView, id);
      if (snapshot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to ToolbarBinding.bind, which produces the typed
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.video_viewflipper;
      View videoViewflipper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewflipper == null) {
        break missingId;
      }
      // Can throw its own exception naming a missing child of the live-view part, such as
      // video_view, before this method's own error path is reached.
      IpCameraLiveViewPartBinding binding_videoViewflipper = IpCameraLiveViewPartBinding.bind(videoViewflipper);

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have already succeeded.
      return new IpCameraStreamActivityBinding((ConstraintLayout) rootView, changeSettings, irToggle,
          record, recordIndicatorChronometer, recordIndicatorContainer, snapshot, binding_toolbar,
          binding_videoViewflipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
