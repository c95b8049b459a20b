/*
 * Binds the six views of WifiConnectingSetupSuccessFragment and sends clicks on the finish text
 * view and the finish button to onFinishButtonClick. The two clickable views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConnectingSetupSuccessFragment_ViewBinding implements Unbinder {
    private WifiConnectingSetupSuccessFragment target;

    private View viewd98;
    private View viewd97;

    /**
     * target is final so the anonymous listeners can call into it.
     */
    public WifiConnectingSetupSuccessFragment_ViewBinding(final WifiConnectingSetupSuccessFragment target, View source) {
        this.target = target;

        target.resultDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.result_description_label, "field 'resultDescriptionTextView'", TextView.class);
        target.ejectEthernetTextView = Utils.findRequiredViewAsType(source, R.id.eject_ethernet_label, "field 'ejectEthernetTextView'", TextView.class);
        target.checkConnectionTextView = Utils.findRequiredViewAsType(source, R.id.check_connection_label, "field 'checkConnectionTextView'", TextView.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'nextButton'", Button.class);
        View view;
        // findRequiredView followed by castView lets the same view serve both as a typed field and
        // as a click source.
        view = Utils.findRequiredView(source, R.id.finish_text_view, "field 'finishTextButton' and method 'onFinishButtonClick'");
        target.finishTextButton = Utils.castView(view, R.id.finish_text_view, "field 'finishTextButton'", TextView.class);
        viewd98 = view;
        // Butter Knife's debouncing listener suppresses clicks that come in quick succession, so a
        // double tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_button, "field 'finishButton' and method 'onFinishButtonClick'");
        target.finishButton = Utils.castView(view, R.id.finish_button, "field 'finishButton'", Button.class);
        viewd97 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        WifiConnectingSetupSuccessFragment target = this.target;
        // Unbinding works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultDescriptionTextView = null;
        target.ejectEthernetTextView = null;
        target.checkConnectionTextView = null;
        target.nextButton = null;
        target.finishTextButton = null;
        target.finishButton = null;

        // Removing the listeners stops the views from calling into a fragment that is no longer
        // bound.
        viewd98.setOnClickListener(null);
        viewd98 = null;
        viewd97.setOnClickListener(null);
        viewd97 = null;
    }
}
