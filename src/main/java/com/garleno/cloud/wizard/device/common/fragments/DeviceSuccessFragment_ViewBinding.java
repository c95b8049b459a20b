/*
 * Wires DeviceSuccessFragment's two clickable views, each through a debouncing listener. The
 * add-new button calls onAddDeviceButtonClick and the finish text calls onFinishTextClick. The
 * view references are kept only so unbind can detach those listeners, because the fragment has no
 * bound fields to clear.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceSuccessFragment_ViewBinding implements Unbinder {
  private DeviceSuccessFragment target;

  private View addNewButtonView;

  private View finishTextView;

  public DeviceSuccessFragment_ViewBinding(final DeviceSuccessFragment target, View source) {
    this.target = target;

    View view;
    // One local variable serves both lookups, so each view is saved in its own field before the
    // variable is reassigned.
    view = Utils.findRequiredView(source, R.id.add_new_button, "method 'onAddDeviceButtonClick'");
    addNewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDeviceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishTextClick'");
    finishTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addNewButtonView.setOnClickListener(null);
    addNewButtonView = null;
    finishTextView.setOnClickListener(null);
    finishTextView = null;
  }
}
