/*
 * Binds CameraDetailFragment's annotated fields and click methods to its layout. The constructor
 * finds each required view in source, assigns it to the fragment field and, for clickable ones,
 * attaches a debouncing listener that calls the matching handler. unbind reverses this and may run
 * only once.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CameraDetailFragment_ViewBinding implements Unbinder {
  private CameraDetailFragment target;

  /**
   * These references are kept only so that unbind can remove the click listeners.
   */
  private View deviceStatusImageView;
  private View savedPicsView;
  private View historyView;
  private View lastUploadedVideoView;

  public CameraDetailFragment_ViewBinding(final CameraDetailFragment target, View source) {
    this.target = target;

    View view;
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    // One lookup serves both the field and the click handler; Butter Knife's required lookup fails
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer' and method 'onDeviceStatusImageClick'");
    target.deviceStatusImageContainer = view;
    deviceStatusImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceStatusImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_saved_pics_item, "field 'savedPicsSection' and method 'onSavedPicsClick'");
    target.savedPicsSection = view;
    savedPicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavedPicsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_history_item, "field 'historySection' and method 'onHistoryClick'");
    target.historySection = view;
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    // The motion status section is bound as a field only and gets no listener.
    target.motionStatusSection = Utils.findRequiredView(source, R.id.motion_status_item, "field 'motionStatusSection'");
    view = Utils.findRequiredView(source, R.id.camera_last_uploaded_image_item, "field 'lastUploadedVideoContainer' and method 'onLastUploadedVideoClick'");
    target.lastUploadedVideoContainer = view;
    lastUploadedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastUploadedVideoClick();
      }
    });
    target.lastUploadedVideoPreview = Utils.findRequiredViewAsType(source, R.id.device_last_uploaded_image, "field 'lastUploadedVideoPreview'", ImageView.class);
    target.videoPlaybackIcon = Utils.findRequiredViewAsType(source, R.id.video_playback_icon, "field 'videoPlaybackIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraDetailFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.deviceStatusImageContainer = null;
    target.savedPicsSection = null;
    target.historySection = null;
    target.motionStatusSection = null;
    target.lastUploadedVideoContainer = null;
    target.lastUploadedVideoPreview = null;
    target.videoPlaybackIcon = null;

    // Listeners are removed through the kept references, since the fragment fields were already
    // nulled above.
    deviceStatusImageView.setOnClickListener(null);
    deviceStatusImageView = null;
    savedPicsView.setOnClickListener(null);
    savedPicsView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    lastUploadedVideoView.setOnClickListener(null);
    lastUploadedVideoView = null;
  }
}
