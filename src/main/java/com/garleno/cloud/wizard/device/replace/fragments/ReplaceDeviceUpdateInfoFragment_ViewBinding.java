/*
 * Wires ReplaceDeviceUpdateInfoFragment to its layout. The four section views go into the
 * fragment's fields, and the next and cancel buttons get debouncing listeners that call
 * onNextBtnClick and onCancelBtn. The sections must be set before the fragment's initViews,
 * because setInitialData searches inside them. unbind clears fields and listeners; a second call
 * throws since target is already null.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ReplaceDeviceUpdateInfoFragment_ViewBinding implements Unbinder {
  private ReplaceDeviceUpdateInfoFragment target;

  private View nextButton;

  private View cancelButton;

  public ReplaceDeviceUpdateInfoFragment_ViewBinding(
      final ReplaceDeviceUpdateInfoFragment target, View source) {
    this.target = target;

    // One local variable serves both buttons; each button is saved to its own field first so
    // unbind can clear its listener.
    View view;
    target.nameSection = Utils.findRequiredView(source, R.id.device_name_section, "field 'nameSection'");
    target.deviceTypeSection = Utils.findRequiredView(source, R.id.device_type_section, "field 'deviceTypeSection'");
    target.deviceRoomSection = Utils.findRequiredView(source, R.id.device_room_section, "field 'deviceRoomSection'");
    // Throws if any of the four sections is missing from the layout.
    target.batteryStatusSection = Utils.findRequiredView(source, R.id.battery_status_section, "field 'batteryStatusSection'");
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextBtnClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelBtn'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceDeviceUpdateInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameSection = null;
    target.deviceTypeSection = null;
    target.deviceRoomSection = null;
    target.batteryStatusSection = null;

    // Clearing both listeners releases the anonymous classes' references to the fragment.
    nextButton.setOnClickListener(null);
    nextButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
