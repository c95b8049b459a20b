/*
 * Butter Knife binding for GatewayTroubleshootWifiTestFailedFragment. It sets failHint from the
 * layout and sends debounced Try again and Cancel clicks to the fragment. unbind clears the field
 * and both listeners.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayTroubleshootWifiTestFailedFragment_ViewBinding implements Unbinder {
    private GatewayTroubleshootWifiTestFailedFragment target;

    private View tryAgainButton;
    private View cancelButton;

    public GatewayTroubleshootWifiTestFailedFragment_ViewBinding(final GatewayTroubleshootWifiTestFailedFragment target, View source) {
        this.target = target;

        // Raises an error at bind time if fail_hint is missing or is not a TextView.
        target.failHint = Utils.findRequiredViewAsType(source, R.id.fail_hint, "field 'failHint'", TextView.class);

        tryAgainButton = Utils.findRequiredView(source, R.id.try_again_button, "method 'onTryAgainButtonClick'");
        tryAgainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainButtonClick();
            }
        });

        // Cancel is bound to no_inet_cancel_button, the id named by the fragment's @OnClick for
        // onCancelButtonClick.
        cancelButton = Utils.findRequiredView(source, R.id.no_inet_cancel_button, "method 'onCancelButtonClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's field be cleared after this.target is nulled. Calling
        // unbind twice throws.
        GatewayTroubleshootWifiTestFailedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.failHint = null;

        tryAgainButton.setOnClickListener(null);
        tryAgainButton = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
