/*
 * Binds the next button of GatewayCodeScanResultFragment to its onNextButtonClick through a
 * debouncing click listener, and undoes that binding on unbind.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayCodeScanResultFragment_ViewBinding implements Unbinder {
  private GatewayCodeScanResultFragment target;

  private View nextButtonView;

  public GatewayCodeScanResultFragment_ViewBinding(final GatewayCodeScanResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.success_qrcode_scan_next_button, "method 'onNextButtonClick'");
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
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
