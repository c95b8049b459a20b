/*
 * Connects the four view fields of WifiCheckConnectionFragment to views found by id under the
 * given root, and clears them again on unbind.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiCheckConnectionFragment_ViewBinding implements Unbinder {
    private WifiCheckConnectionFragment target;

    /**
     * findRequiredViewAsType fails if an id is missing or the view has another type; the quoted
     * text names the field in that failure.
     */
    public WifiCheckConnectionFragment_ViewBinding(WifiCheckConnectionFragment target, View source) {
        this.target = target;

        target.connectionTextView = Utils.findRequiredViewAsType(source, R.id.search_in_progress_text, "field 'connectionTextView'", TextView.class);
        target.timeConnectionTextView = Utils.findRequiredViewAsType(source, R.id.time_search_text, "field 'timeConnectionTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.search_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.search_progress_bar_hint, "field 'progressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiCheckConnectionFragment target = this.target;
        // Unbinding works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.connectionTextView = null;
        target.timeConnectionTextView = null;
        target.progressBar = null;
        target.progressTextView = null;
    }
}
