/*
 * Binds GatewayConnectGatewayFragment's gatewayImage and hintText fields and its start button
 * click to views in the given source, and releases all three on unbind.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayConnectGatewayFragment_ViewBinding implements Unbinder {
  private GatewayConnectGatewayFragment target;

  private View startButtonView;

  public GatewayConnectGatewayFragment_ViewBinding(final GatewayConnectGatewayFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message, so a layout mismatch shows up at bind time.
    target.gatewayImage = Utils.findRequiredViewAsType(source, R.id.add_gateway_connect_gateway_image, "field 'gatewayImage'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.add_gateway_connect_gateway_text, "field 'hintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_gateway_button_start, "method 'onNextButtonClick'");
    startButtonView = view;
    // The debouncing listener filters quick repeat taps before they reach onNextButtonClick, which
    // starts registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can be cleared after this.target is set to null; a
    // second call throws.
    GatewayConnectGatewayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatewayImage = null;
    target.hintText = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
