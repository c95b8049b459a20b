/*
 * Wires the password fragment to its layout. The constructor looks up the info text and password
 * field as required views, so a missing id fails at bind time, and routes debounced next-button
 * clicks to onNextButtonClick. The button view is kept so that unbind can detach its listener, and
 * because unbind clears the target first it may run only once per binding.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class WifiConfigurePasswordFragment_ViewBinding implements Unbinder {
  private WifiConfigurePasswordFragment target;

  private View viewd1a;

  public WifiConfigurePasswordFragment_ViewBinding(final WifiConfigurePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", LabeledMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    viewd1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    WifiConfigurePasswordFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoText = null;
    target.passwordEditText = null;

    viewd1a.setOnClickListener(null);
    viewd1a = null;
  }
}
