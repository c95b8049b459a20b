/*
 * Places the wifi-test progress bar and its progress text into the fragment and clears both on
 * unbind. The binding can be released only once.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the progress bar and the progress text of add_gw350_wifi_test_fragment.
 */
public class Gw350WifiTestFragment_ViewBinding implements Unbinder {
    private Gw350WifiTestFragment target;

    public Gw350WifiTestFragment_ViewBinding(Gw350WifiTestFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The text is looked up under the same id the gateway connection test uses. It is stored
        // here as progressTextView.
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_textview_connect_to_gw, "field 'progressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        Gw350WifiTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is cleared, a repeat call throws at the check above.
        this.target = null;

        target.progressBar = null;
        target.progressTextView = null;
    }
}
