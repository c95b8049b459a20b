/*
 * Fills a ProtocolsAdapter.ProtocolItemHolder with one row's name text view and optional divider,
 * and clears both again on unbind. The name view must exist as a TextView. The divider is looked
 * up with findViewById, so a row without one leaves divider null.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public final class ProtocolsAdapter$ProtocolItemHolder_ViewBinding implements Unbinder {
    private ProtocolsAdapter.ProtocolItemHolder target;

    public ProtocolsAdapter$ProtocolItemHolder_ViewBinding(ProtocolsAdapter.ProtocolItemHolder target, View source) {
        this.target = target;

        target.protocolItemText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'protocolItemText'", TextView.class);
        target.divider = source.findViewById(R.id.divider);
    }

    @Override
    public void unbind() {
        ProtocolsAdapter.ProtocolItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.protocolItemText = null;
        target.divider = null;
    }
}
