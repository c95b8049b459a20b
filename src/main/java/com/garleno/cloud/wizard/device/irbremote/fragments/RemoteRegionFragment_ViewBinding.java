/*
 * Puts the layout's recycler list into the fragment's listView field and clears it again on
 * unbind. A second unbind throws.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the list of irb_remote_list_fragment.
 */
public class RemoteRegionFragment_ViewBinding implements Unbinder {
    private RemoteRegionFragment target;

    public RemoteRegionFragment_ViewBinding(RemoteRegionFragment target, View source) {
        this.target = target;

        // A missing list id or a non-RecyclerView at that id fails here.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RemoteRegionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
