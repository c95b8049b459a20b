/*
 * Connects the reset step's next button to its click handler and removes that link on unbind.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class Gw350ResetAPFragment_ViewBinding implements Unbinder {
  private Gw350ResetAPFragment target;

  private View nextButton;

  @UiThread
  public Gw350ResetAPFragment_ViewBinding(final Gw350ResetAPFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
    nextButton = view;
    // The debouncing listener ignores further clicks until the current one is handled, so one tap
    // cannot call onNextButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the button no longer refers to the fragment after unbind.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
