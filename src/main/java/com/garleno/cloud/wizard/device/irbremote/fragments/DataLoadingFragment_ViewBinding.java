/*
 * Binds the fragment's skip and info text views from the inflated view and clears them again on
 * unbind. findRequiredViewAsType throws when a view id is missing or has another type.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DataLoadingFragment_ViewBinding implements Unbinder {
    private DataLoadingFragment target;

    public DataLoadingFragment_ViewBinding(DataLoadingFragment target, View source) {
        this.target = target;

        target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_text_view, "field 'skipButton'", TextView.class);
        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DataLoadingFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipButton = null;
        target.infoTextView = null;
    }
}
