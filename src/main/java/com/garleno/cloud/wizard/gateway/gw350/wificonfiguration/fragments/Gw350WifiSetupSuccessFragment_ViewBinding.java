/*
 * Binds the success page's description text and sends debounced finish clicks to
 * onFinishButtonClick; unbind releases both. A missing or wrongly typed view makes the constructor
 * fail, and a second unbind throws.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class Gw350WifiSetupSuccessFragment_ViewBinding implements Unbinder {
    private Gw350WifiSetupSuccessFragment target;

    private View finishButtonView;

    public Gw350WifiSetupSuccessFragment_ViewBinding(final Gw350WifiSetupSuccessFragment target,
            View source) {
        this.target = target;

        View view;
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wifi_setup_finish_text, "field 'descriptionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_button, "method 'onFinishButtonClick'");
        finishButtonView = view;
        // The debounced listener ignores rapid repeat taps, so finishing is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFinishButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        Gw350WifiSetupSuccessFragment target = this.target;
        // A repeated unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTextView = null;

        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
    }
}
