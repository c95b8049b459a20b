/*
 * Wires GatewayConnectEthernetFragment's gatewayImage field and start button to views in the given
 * source, and clears both on unbind.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayConnectEthernetFragment_ViewBinding implements Unbinder {
  private GatewayConnectEthernetFragment target;

  private View startButtonView;

  public GatewayConnectEthernetFragment_ViewBinding(final GatewayConnectEthernetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is an ImageView, and fails with the field
    // description if it is not.
    target.gatewayImage = Utils.findRequiredViewAsType(source, R.id.add_gateway_connect_ethernet_image, "field 'gatewayImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_gateway_button_start, "method 'onNextButtonClick'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its field after this.target is
    // nulled to mark the bindings released; a second call throws.
    GatewayConnectEthernetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from holding the bound view after unbinding.
    target.gatewayImage = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
