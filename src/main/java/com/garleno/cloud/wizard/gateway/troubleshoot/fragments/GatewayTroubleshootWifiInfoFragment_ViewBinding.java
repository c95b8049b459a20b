/*
 * Butter Knife binding for GatewayTroubleshootWifiInfoFragment. It assigns the Wi-Fi name text
 * view to the fragment's field and wires the Yes, No and contact-support buttons to their
 * handlers. unbind reverses each step.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayTroubleshootWifiInfoFragment_ViewBinding implements Unbinder {
    private GatewayTroubleshootWifiInfoFragment target;

    private View yesButton;
    private View noButton;
    private View contactSupportButton;

    public GatewayTroubleshootWifiInfoFragment_ViewBinding(final GatewayTroubleshootWifiInfoFragment target, View source) {
        this.target = target;

        // Writes straight into the fragment's field, which therefore must be visible in this
        // package. Binding raises an error if the view is missing or is not a TextView.
        target.wifiNetworkTextview = Utils.findRequiredViewAsType(source, R.id.wifi_network_name, "field 'wifiNetworkTextview'", TextView.class);

        yesButton = Utils.findRequiredView(source, R.id.yes_button, "method 'onYesButtonClick'");
        // Debouncing listeners drop rapid repeated taps before they reach the handler.
        yesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesButtonClick();
            }
        });

        noButton = Utils.findRequiredView(source, R.id.no_button, "method 'onNoButtonClick'");
        noButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoButtonClick();
            }
        });

        contactSupportButton = Utils.findRequiredView(source, R.id.contact_support, "method 'onContactSupportClick'");
        contactSupportButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactSupportClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that its field can still be cleared after
        // this.target is nulled. A second call throws.
        GatewayTroubleshootWifiInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiNetworkTextview = null;

        yesButton.setOnClickListener(null);
        yesButton = null;

        noButton.setOnClickListener(null);
        noButton = null;

        contactSupportButton.setOnClickListener(null);
        contactSupportButton = null;
    }
}
