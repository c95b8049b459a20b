/*
 * Fills the fragment's recycler list, the card around the search field, the search field itself
 * and the empty-state text. None of these views gets a listener here, so unbind only nulls the
 * four fields after its once-only check.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the list, the search field with its card and the empty-state text of
 * irb_remote_list_fragment.
 */
public class RemoteBrandFragment_ViewBinding implements Unbinder {
    private RemoteBrandFragment target;

    public RemoteBrandFragment_ViewBinding(RemoteBrandFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view type differs, so a layout
        // without one of these views fails at bind time.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_field_container, "field 'searchContainer'", CardView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchView'", SearchView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoteBrandFragment target = this.target;
        // Unbind is allowed once. A repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.searchContainer = null;
        target.searchView = null;
        target.emptyTextView = null;
    }
}
