/*
 * Connects the next button of WifiConnectionInfoFragment to onNextButtonClick and removes that
 * listener on unbind.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConnectionInfoFragment_ViewBinding implements Unbinder {
    private WifiConnectionInfoFragment target;

    private View viewc9f;

    public WifiConnectionInfoFragment_ViewBinding(final WifiConnectionInfoFragment target, View source) {
        this.target = target;

        View view;
        // No field is bound; the button is kept only in viewc9f so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
        viewc9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewc9f.setOnClickListener(null);
        viewc9f = null;
    }
}
