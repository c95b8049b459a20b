/*
 * Connects the fragment's three layout buttons to its click handlers and later detaches them. Each
 * view is looked up as required and given a debouncing listener that calls the matching method on
 * target. The views are kept in fields so that unbind can clear their listeners. unbind works
 * once: it clears target, so a second call throws IllegalStateException.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayWifiConfigureFragment_ViewBinding implements Unbinder {
  private GatewayWifiConfigureFragment target;

  private View wifiConfigureButtonView;

  private View ethernetConfigureButtonView;

  private View alreadyConfiguredButtonView;

  public GatewayWifiConfigureFragment_ViewBinding(final GatewayWifiConfigureFragment target,
      View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws, and its message names the
    // handler described in the third argument.
    view = Utils.findRequiredView(source, R.id.wifi_configure_button, "method 'onWifiConfigureButtonClick'");
    wifiConfigureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiConfigureButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ethernet_configure_button, "method 'onEthernetButtonClick'");
    ethernetConfigureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEthernetButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.already_configured_button, "method 'onAlreadySetUp'");
    alreadyConfiguredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlreadySetUp();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from calling the fragment after the binding has been
    // released.
    wifiConfigureButtonView.setOnClickListener(null);
    wifiConfigureButtonView = null;
    ethernetConfigureButtonView.setOnClickListener(null);
    ethernetConfigureButtonView = null;
    alreadyConfiguredButtonView.setOnClickListener(null);
    alreadyConfiguredButtonView = null;
  }
}
