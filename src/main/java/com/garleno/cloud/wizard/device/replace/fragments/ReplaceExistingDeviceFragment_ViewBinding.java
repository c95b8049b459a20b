/*
 * Connects the fragment's annotated field and click handlers to views found in the inflated
 * layout, and undoes that on unbind. The constructor looks up the info text and both buttons,
 * failing if any of them is absent. It wires each button to a debouncing listener that calls the
 * matching fragment method. unbind clears those references and listeners, and may run only once.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ReplaceExistingDeviceFragment_ViewBinding implements Unbinder {
    private ReplaceExistingDeviceFragment target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View nextButtonView;
    private View cancelButtonView;

    public ReplaceExistingDeviceFragment_ViewBinding(final ReplaceExistingDeviceFragment target, View source) {
        this.target = target;

        View view;
        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelButtonClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReplaceExistingDeviceFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoTextView = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
