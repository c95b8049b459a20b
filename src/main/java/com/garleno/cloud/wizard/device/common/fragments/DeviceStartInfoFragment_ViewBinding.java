/*
 * Binds DeviceStartInfoFragment's views to its layout. The constructor copies three message views
 * and a description TextView into the fragment's fields, and routes taps on the next button to
 * onNextButtonClick. unbind clears those fields and the click listener; a second unbind throws.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceStartInfoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private DeviceStartInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View nextButtonView;

  public DeviceStartInfoFragment_ViewBinding(final DeviceStartInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field when the id is absent from the layout, so
    // a layout missing any of these views fails at bind time.
    target.firstMessageView = Utils.findRequiredView(source, R.id.first_message, "field 'firstMessageView'");
    target.secondMessageView = Utils.findRequiredView(source, R.id.second_message, "field 'secondMessageView'");
    target.thirdMessageView = Utils.findRequiredView(source, R.id.third_message, "field 'thirdMessageView'");
    target.withoutCommissioningText = Utils.findRequiredViewAsType(source, R.id.without_commissioning_description, "field 'withoutCommissioningText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    nextButtonView = view;
    // The debouncing listener drops taps that arrive before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceStartInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMessageView = null;
    target.secondMessageView = null;
    target.thirdMessageView = null;
    target.withoutCommissioningText = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
