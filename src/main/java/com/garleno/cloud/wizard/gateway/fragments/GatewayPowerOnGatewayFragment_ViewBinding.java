/*
 * Connects GatewayPowerOnGatewayFragment to its layout: the power-on image goes into gatewayImage,
 * and the start button calls onNextButtonClick. unbind clears these again.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayPowerOnGatewayFragment_ViewBinding implements Unbinder {

  private GatewayPowerOnGatewayFragment target;
  private View startButtonView;

  public GatewayPowerOnGatewayFragment_ViewBinding(final GatewayPowerOnGatewayFragment target, View source) {
    this.target = target;

    // Fails with the given field name if the view is missing or is not an ImageView.
    target.gatewayImage = Utils.findRequiredViewAsType(source, R.id.add_gateway_power_on_image, "field 'gatewayImage'", ImageView.class);

    startButtonView =
        Utils.findRequiredView(source, R.id.add_gateway_button_start, "method 'onNextButtonClick'");
    startButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GatewayPowerOnGatewayFragment target = this.target;
    // unbind may run only once; after that the target reference is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatewayImage = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
