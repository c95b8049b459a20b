/*
 * Binds the four views of WifiConfigureConnectionFragment by id into its fields, and clears them
 * again on unbind.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConfigureConnectionFragment_ViewBinding implements Unbinder {
    private WifiConfigureConnectionFragment target;

    public WifiConfigureConnectionFragment_ViewBinding(WifiConfigureConnectionFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails with this field description if the id is
        // missing or has the wrong type.
        target.connectionTextView = Utils.findRequiredViewAsType(source, R.id.search_in_progress_text, "field 'connectionTextView'", TextView.class);
        target.timeConnectionTextView = Utils.findRequiredViewAsType(source, R.id.time_search_text, "field 'timeConnectionTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.search_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.search_progress_bar_hint, "field 'progressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiConfigureConnectionFragment target = this.target;
        // unbind works only once; a second call throws because target was nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.connectionTextView = null;
        target.timeConnectionTextView = null;
        target.progressBar = null;
        target.progressTextView = null;
    }
}
