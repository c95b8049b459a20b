/*
 * Binds the info text, progress view and network list of WifiConfigureListFragment by id, and
 * clears them on unbind.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConfigureListFragment_ViewBinding implements Unbinder {
    private WifiConfigureListFragment target;

    public WifiConfigureListFragment_ViewBinding(WifiConfigureListFragment target, View source) {
        this.target = target;

        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoTextView'", TextView.class);
        // progressView is a plain View, so the untyped lookup is used.
        target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.wifiList = Utils.findRequiredViewAsType(source, R.id.wifi_list, "field 'wifiList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WifiConfigureListFragment target = this.target;
        if (target == null) {
            // A second unbind throws because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.infoTextView = null;
        target.progressView = null;
        target.wifiList = null;
    }
}
