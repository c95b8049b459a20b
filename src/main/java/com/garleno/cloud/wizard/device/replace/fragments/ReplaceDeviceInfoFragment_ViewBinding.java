/*
 * Connects ReplaceDeviceInfoFragment to its inflated layout. The constructor finds the three
 * message rows and the Next button in source, stores the rows in the fragment's fields and sends
 * button clicks to onNextButtonClick. unbind undoes this and works once; a second call throws
 * because target is already null.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ReplaceDeviceInfoFragment_ViewBinding implements Unbinder {
  private ReplaceDeviceInfoFragment target;

  private View nextButton;

  public ReplaceDeviceInfoFragment_ViewBinding(final ReplaceDeviceInfoFragment target, View source) {
    this.target = target;

    View view;
    target.firstMessageView = Utils.findRequiredView(source, R.id.first_message, "field 'firstMessageView'");
    target.secondMessageView = Utils.findRequiredView(source, R.id.second_message, "field 'secondMessageView'");
    target.thirdMessageView = Utils.findRequiredView(source, R.id.third_message, "field 'thirdMessageView'");
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    nextButton = view;
    // The debouncing listener filters out taps that arrive in quick succession, so a double tap
    // does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceDeviceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMessageView = null;
    target.secondMessageView = null;
    target.thirdMessageView = null;

    // Clearing the listener drops the anonymous class's hold on target, so the button no longer
    // references the fragment.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
