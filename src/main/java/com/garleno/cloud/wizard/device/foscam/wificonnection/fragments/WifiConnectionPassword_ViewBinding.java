/*
 * Binds the info text and the two LabeledMaterialEditText fields of WifiConnectionPassword and
 * sends next-button clicks to onTrySearchAgainButtonClick; unbind nulls the fields and detaches
 * the listener.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class WifiConnectionPassword_ViewBinding implements Unbinder {
    private WifiConnectionPassword target;

    private View viewc9f;

    public WifiConnectionPassword_ViewBinding(final WifiConnectionPassword target, View source) {
        this.target = target;

        target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
        // A missing id or a view of another type fails here at bind time, not later when the field
        // is used.
        target.wifiNameEditText = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiNameEditText'", LabeledMaterialEditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", LabeledMaterialEditText.class);
        View view;
        // The button is not stored as a fragment field, only in viewc9f, so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.button_next, "method 'onTrySearchAgainButtonClick'");
        viewc9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrySearchAgainButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        WifiConnectionPassword target = this.target;
        // Unbinding works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoText = null;
        target.wifiNameEditText = null;
        target.passwordEditText = null;

        viewc9f.setOnClickListener(null);
        viewc9f = null;
    }
}
