/*
 * Butter Knife binding for GatewayTroubleshootWifiTestSuccessFragment. It fills successHint from
 * the layout and routes debounced taps on try_again_button to onTryAgainButtonClick. unbind clears
 * both.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayTroubleshootWifiTestSuccessFragment_ViewBinding implements Unbinder {
    private GatewayTroubleshootWifiTestSuccessFragment target;

    private View tryAgainButton;

    public GatewayTroubleshootWifiTestSuccessFragment_ViewBinding(final GatewayTroubleshootWifiTestSuccessFragment target, View source) {
        this.target = target;

        // Throws at bind time if success_hint is absent or is not a TextView.
        target.successHint = Utils.findRequiredViewAsType(source, R.id.success_hint, "field 'successHint'", TextView.class);

        tryAgainButton = Utils.findRequiredView(source, R.id.try_again_button, "method 'onTryAgainButtonClick'");
        tryAgainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally so successHint can still be nulled after the binding drops its target. A
        // second unbind throws.
        GatewayTroubleshootWifiTestSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successHint = null;

        tryAgainButton.setOnClickListener(null);
        tryAgainButton = null;
    }
}
