/*
 * Binds the info fragment's three message containers as plain Views and routes debounced taps on
 * the next button to onNextButtonClick. The constructor performs every lookup, and each lookup
 * fails on a missing id. unbind clears the fields and the listener, and throws if it is called a
 * second time.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class FoscamInfoFragment_ViewBinding implements Unbinder {
  private FoscamInfoFragment target;

  private View nextButtonView;

  public FoscamInfoFragment_ViewBinding(final FoscamInfoFragment target, View source) {
    this.target = target;

    View view;
    target.firstMessageView = Utils.findRequiredView(source, R.id.first_message, "field 'firstMessageView'");
    target.secondMessageView = Utils.findRequiredView(source, R.id.second_message, "field 'secondMessageView'");
    target.thirdMessageView = Utils.findRequiredView(source, R.id.third_message, "field 'thirdMessageView'");
    // The click handler takes no argument, so the tapped view is not passed on.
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
    FoscamInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMessageView = null;
    target.secondMessageView = null;
    target.thirdMessageView = null;

    // The kept view reference lets the listener be removed after the target has been released.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
