/*
 * Binds DeviceUpdateInfoScreen to its layout. The name edit text is found once, cast to
 * LabeledMaterialEditText and given a focus listener that calls onNameEditFocusChange. The three
 * section views are copied into the fragment, and the next button calls onNextButtonClick through
 * a debouncing listener. unbind nulls the fragment fields and detaches both listeners. The
 * fragment's initViews reads the section fields, so they must be bound before it runs.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class DeviceUpdateInfoScreen_ViewBinding implements Unbinder {
  private DeviceUpdateInfoScreen target;

  private View nameEditTextView;

  private View nextButtonView;

  public DeviceUpdateInfoScreen_ViewBinding(final DeviceUpdateInfoScreen target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the focus method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.device_name_edit_text, "field 'nameEditText' and method 'onNameEditFocusChange'");
    // castView throws if the view at this id is not a LabeledMaterialEditText.
    target.nameEditText = Utils.castView(view, R.id.device_name_edit_text, "field 'nameEditText'", LabeledMaterialEditText.class);
    nameEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameEditFocusChange(p1);
      }
    });
    target.deviceTypeSection = Utils.findRequiredView(source, R.id.device_type_section, "field 'deviceTypeSection'");
    target.deviceRoomSection = Utils.findRequiredView(source, R.id.device_room_section, "field 'deviceRoomSection'");
    target.batteryStatusSection = Utils.findRequiredView(source, R.id.battery_status_section, "field 'batteryStatusSection'");
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceUpdateInfoScreen target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.deviceTypeSection = null;
    target.deviceRoomSection = null;
    target.batteryStatusSection = null;

    nameEditTextView.setOnFocusChangeListener(null);
    nameEditTextView = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
