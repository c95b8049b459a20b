/*
 * Fills the fragment's progress text and progress bar fields from the connection-test layout and
 * clears them on unbind. No listeners are attached, and a repeated unbind throws.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the progress text and the progress bar of add_gateway_connection_test_fragment.
 */
public class GatewayConnectionTestFragment_ViewBinding implements Unbinder {
    private GatewayConnectionTestFragment target;

    public GatewayConnectionTestFragment_ViewBinding(GatewayConnectionTestFragment target, View source) {
        this.target = target;

        // The text field is named after connecting to the gateway. A missing view or a wrong view
        // type makes binding fail.
        target.progressTextViewConnectToGw = Utils.findRequiredViewAsType(source, R.id.progress_textview_connect_to_gw, "field 'progressTextViewConnectToGw'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        GatewayConnectionTestFragment target = this.target;
        // Binding can be released once. Later calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressTextViewConnectToGw = null;
        target.progressBar = null;
    }
}
