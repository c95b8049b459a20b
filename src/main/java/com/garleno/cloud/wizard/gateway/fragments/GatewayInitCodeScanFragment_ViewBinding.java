/*
 * Connects GatewayInitCodeScanFragment to its layout: the two message containers go into the
 * fragment fields, and the start button calls onStartAddGatewayButtonClick. unbind clears the
 * fields and the listener.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayInitCodeScanFragment_ViewBinding implements Unbinder {

  private GatewayInitCodeScanFragment target;
  private View startAddGatewayButtonView;

  public GatewayInitCodeScanFragment_ViewBinding(final GatewayInitCodeScanFragment target, View source) {
    this.target = target;

    target.firstMessageView = Utils.findRequiredView(source, R.id.first_message, "field 'firstMessageView'");
    target.secondMessageView = Utils.findRequiredView(source, R.id.second_message, "field 'secondMessageView'");

    startAddGatewayButtonView =
        Utils.findRequiredView(source, R.id.add_gateway_button_start, "method 'onStartAddGatewayButtonClick'");
    // Butter Knife's debouncing listener ignores a click that follows another one too quickly.
    startAddGatewayButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStartAddGatewayButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GatewayInitCodeScanFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMessageView = null;
    target.secondMessageView = null;

    // The listener is removed so the button no longer holds a reference to the fragment.
    startAddGatewayButtonView.setOnClickListener(null);
    startAddGatewayButtonView = null;
  }
}
