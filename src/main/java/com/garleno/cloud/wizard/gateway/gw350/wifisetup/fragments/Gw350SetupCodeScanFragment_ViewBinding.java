/*
 * Connects the fragment's next button to onNextButtonClick through a debouncing click listener,
 * and removes that connection in unbind.
 */
package com.garleno.cloud.wizard.gateway.gw350.wifisetup.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class Gw350SetupCodeScanFragment_ViewBinding implements Unbinder {
    private Gw350SetupCodeScanFragment target;

    private View nextButtonView;

    public Gw350SetupCodeScanFragment_ViewBinding(final Gw350SetupCodeScanFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no next_button; the description string is included in the
        // resulting error.
        view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
