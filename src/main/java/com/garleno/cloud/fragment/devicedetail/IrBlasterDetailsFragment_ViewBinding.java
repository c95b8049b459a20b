/*
 * Binds IrBlasterDetailsFragment to its layout. The constructor looks up each view by id in the
 * source view and stores it in the fragment's fields, and it wires the plus icon to
 * onPlusIconClick. unbind nulls those fields, removes the click listener and may run only once.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IrBlasterDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private IrBlasterDetailsFragment target;

  /**
   * Kept so that unbind can take the click listener off this view.
   */
  private View iconImageView;

  @UiThread
  public IrBlasterDetailsFragment_ViewBinding(final IrBlasterDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    // Bound as a plain View, so no type check is made.
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceCountTextView = Utils.findRequiredViewAsType(source, R.id.device_count_text_view, "field 'deviceCountTextView'", TextView.class);
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.remotesList = Utils.findRequiredViewAsType(source, R.id.remote_list, "field 'remotesList'", RecyclerView.class);
    target.listTitleTextView = Utils.findRequiredViewAsType(source, R.id.sensors_header, "field 'listTitleTextView'", TextView.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyStateView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_image_view, "method 'onPlusIconClick'");
    iconImageView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so the wizard is
    // not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IrBlasterDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceStatusSection = null;
    target.deviceCountTextView = null;
    target.deviceStatusTextView = null;
    target.deviceIcon = null;
    target.remotesList = null;
    target.listTitleTextView = null;
    target.emptyStateView = null;

    // Removing the listener stops the view from holding a reference to the fragment after unbind.
    iconImageView.setOnClickListener(null);
    iconImageView = null;
  }
}
