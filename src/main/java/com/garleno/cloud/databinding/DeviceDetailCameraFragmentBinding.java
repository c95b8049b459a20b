/*
 * Binds the camera detail layout. It mixes three included item layouts, held as nested bindings,
 * with a frame and two images, held as plain views. bind walks six ids in a fixed order. For an
 * included item it finds the child as a View and wraps it at once with the matching item binding;
 * for a plain view it keeps the typed result. The first id that yields null ends the walk;
 * otherwise all six results reach the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included value item; its inner views are reached through this object.
   */
  @NonNull
  public final CommonSimpleParameterWithValueItemBinding cameraHistoryItem;

  /**
   * Held as a FrameLayout view rather than a nested binding.
   */
  @NonNull
  public final FrameLayout cameraLastUploadedImageItem;

  /**
   * Bound with the plain parameter-item class, the third item binding type this layout uses.
   */
  @NonNull
  public final CommonSimpleParameterItemBinding cameraSavedPicsItem;

  @NonNull
  public final ImageView deviceLastUploadedImage;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding motionStatusItem;

  @NonNull
  public final ImageView videoPlaybackIcon;

  private DeviceDetailCameraFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSimpleParameterWithValueItemBinding cameraHistoryItem,
      @NonNull FrameLayout cameraLastUploadedImageItem,
      @NonNull CommonSimpleParameterItemBinding cameraSavedPicsItem,
      @NonNull ImageView deviceLastUploadedImage,
      @NonNull CommonSimpleParameterWithImageItemBinding motionStatusItem,
      @NonNull ImageView videoPlaybackIcon) {
    this.rootView = rootView;
    this.cameraHistoryItem = cameraHistoryItem;
    this.cameraLastUploadedImageItem = cameraLastUploadedImageItem;
    this.cameraSavedPicsItem = cameraSavedPicsItem;
    this.deviceLastUploadedImage = deviceLastUploadedImage;
    this.motionStatusItem = motionStatusItem;
    this.videoPlaybackIcon = videoPlaybackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.device_detail_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailCameraFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_history_item;
      View cameraHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraHistoryItem == null) {
        break missingId;
      }
      // The wrap runs before the next id is checked, so a failure inside the nested bind is
      // reported ahead of any later missing view.
      CommonSimpleParameterWithValueItemBinding binding_cameraHistoryItem = CommonSimpleParameterWithValueItemBinding.bind(cameraHistoryItem);

      id = R.id.camera_last_uploaded_image_item;
      FrameLayout cameraLastUploadedImageItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraLastUploadedImageItem == null) {
        break missingId;
      }

      id = R.id.camera_saved_pics_item;
      View cameraSavedPicsItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraSavedPicsItem == null) {
        break missingId;
      }
      // Like the other nested binds, this runs in sequence, so its own failure would surface
      // before device_last_uploaded_image is looked up.
      CommonSimpleParameterItemBinding binding_cameraSavedPicsItem = CommonSimpleParameterItemBinding.bind(cameraSavedPicsItem);

      id = R.id.device_last_uploaded_image;
      ImageView deviceLastUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceLastUploadedImage == null) {
        break missingId;
      }

      id = R.id.motion_status_item;
      View motionStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (motionStatusItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_motionStatusItem = CommonSimpleParameterWithImageItemBinding.bind(motionStatusItem);

      id = R.id.video_playback_icon;
      ImageView videoPlaybackIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaybackIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor order, which alternates nested bindings and views;
      // the root cast needs a LinearLayout.
      return new DeviceDetailCameraFragmentBinding((LinearLayout) rootView, binding_cameraHistoryItem,
          cameraLastUploadedImageItem, binding_cameraSavedPicsItem, deviceLastUploadedImage,
          binding_motionStatusItem, videoPlaybackIcon);
    }
    // Example: if every id before motion_status_item resolves but that one does not, id is
    // R.id.motion_status_item here and video_playback_icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
