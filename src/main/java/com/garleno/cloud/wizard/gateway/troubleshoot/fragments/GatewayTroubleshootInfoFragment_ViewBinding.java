/*
 * Butter Knife binding for GatewayTroubleshootInfoFragment. The constructor finds the start and
 * contact-support views in the inflated layout and wires their clicks to the fragment's handlers.
 * unbind undoes this once.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayTroubleshootInfoFragment_ViewBinding implements Unbinder {
    private GatewayTroubleshootInfoFragment target;

    private View startButton;
    private View contactSupportButton;

    public GatewayTroubleshootInfoFragment_ViewBinding(final GatewayTroubleshootInfoFragment target, View source) {
        this.target = target;

        // findRequiredView raises an error that includes this description if the layout lacks the
        // id.
        startButton = Utils.findRequiredView(source, R.id.start_button, "method 'onStartButtonClick'");
        // The debouncing listener drops rapid repeated taps before they reach the handler.
        startButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartButtonClick();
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
        // A second call throws. Clearing the target and the listeners means the views no longer
        // reference the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        startButton.setOnClickListener(null);
        startButton = null;

        contactSupportButton.setOnClickListener(null);
        contactSupportButton = null;
    }
}
