/*
 * Connects GatewayRegisterErrorFragment to its layout: the description and hint text views go into
 * the fragment fields. The try-again button calls onTryAgainButtonClick, and the finish text calls
 * onFinishButtonClick. unbind clears both fields and both listeners, and may run only once per
 * binding.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayRegisterErrorFragment_ViewBinding implements Unbinder {

  private GatewayRegisterErrorFragment target;
  private View tryAgainButtonView;
  private View finishButtonView;

  public GatewayRegisterErrorFragment_ViewBinding(final GatewayRegisterErrorFragment target, View source) {
    this.target = target;

    // Each lookup fails with the named field if the view is missing or is not a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.add_gateway_error_page_description, "field 'description'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.add_gateway_error_page_hint, "field 'hint'", TextView.class);

    // The message names the handler method, so a layout without this id fails at bind time.
    tryAgainButtonView =
        Utils.findRequiredView(source, R.id.error_qr_code_scan_try_again_button, "method 'onTryAgainButtonClick'");
    tryAgainButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgainButtonClick();
      }
    });

    finishButtonView =
        Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishButtonClick'");
    finishButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GatewayRegisterErrorFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.hint = null;

    // Both listeners are removed so the views no longer call back into the fragment.
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
