/*
 * Wraps the popup_camera_ir_mode window layout, a ScrollView root with a ListView and a
 * LinearLayout exposed as typed fields. inflate inflates the layout and passes the root to bind.
 * bind looks up both children by id, in order, and throws NullPointerException naming the first
 * one that is absent.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class PopupFoscamCameraIrModeWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListView cameraIrModeListView;

  @NonNull
  public final LinearLayout popupCameraIrModeWindow;

  private PopupFoscamCameraIrModeWindowBinding(@NonNull ScrollView rootView,
      @NonNull ListView cameraIrModeListView, @NonNull LinearLayout popupCameraIrModeWindow) {
    this.rootView = rootView;
    this.cameraIrModeListView = cameraIrModeListView;
    this.popupCameraIrModeWindow = popupCameraIrModeWindow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFoscamCameraIrModeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFoscamCameraIrModeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. The root is attached by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_foscam_camera_ir_mode_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFoscamCameraIrModeWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The list view is checked first, so if both children are absent the error names
    // camera_ir_mode_list_view; if only the LinearLayout is absent, id ends as
    // R.id.popup_camera_ir_mode_window.
    missingId: {
      id = R.id.camera_ir_mode_list_view;
      // findChildViewById searches the descendants of rootView, not the root itself, and returns
      // null on no match.
      ListView cameraIrModeListView = ViewBindings.findChildViewById(rootView, id);
      if (cameraIrModeListView == null) {
        break missingId;
      }

      id = R.id.popup_camera_ir_mode_window;
      LinearLayout popupCameraIrModeWindow = ViewBindings.findChildViewById(rootView, id);
      if (popupCameraIrModeWindow == null) {
        break missingId;
      }

      // Both children are non-null here because each lookup exits the block on null.
      return new PopupFoscamCameraIrModeWindowBinding((ScrollView) rootView, cameraIrModeListView,
          popupCameraIrModeWindow);
    }
    // getResourceName maps the id to a package:id/name string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
