/*
 * Wires the Wi-Fi question fragment's yes and no buttons to its two click handlers, passing along
 * the clicked view, and removes both listeners on unbind. It writes no fields into the fragment.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class FoscamWifiSettingFragment_ViewBinding implements Unbinder {
  private FoscamWifiSettingFragment target;

  private View view2131363399;

  private View view2131362371;

  public FoscamWifiSettingFragment_ViewBinding(final FoscamWifiSettingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_yes, "method 'onWifiButtonClickListener'");
    view2131363399 = view;
    // Debounced, so a quick double tap on yes triggers only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiButtonClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "method 'onNetworkButtonClickListener'");
    view2131362371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkButtonClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no fragment fields to clear, so only target and the two listeners are reset. A
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363399.setOnClickListener(null);
    view2131363399 = null;
    view2131362371.setOnClickListener(null);
    view2131362371 = null;
  }
}
