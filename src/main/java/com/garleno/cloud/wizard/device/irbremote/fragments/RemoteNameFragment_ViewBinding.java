/*
 * Binds the name field of the fragment and wires the finish button to onNextButtonClick through a
 * debouncing listener. The finish button has no fragment field. It is held only here so that
 * unbind can remove its listener.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

/**
 * Binds the name field and the finish button of irb_remote_name_fragment.
 */
public class RemoteNameFragment_ViewBinding implements Unbinder {
    private RemoteNameFragment target;

    /**
     * This is the only reference to the finish button, because the fragment has no field for it.
     */
    private View finishButtonView;

    public RemoteNameFragment_ViewBinding(final RemoteNameFragment target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LabeledMaterialEditText.class);
        // Only the method is named in the description, because this view is used as a click source
        // and is never cast.
        view = Utils.findRequiredView(source, R.id.finish_button, "method 'onNextButtonClick'");
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler is named onNextButtonClick, yet it is bound to the view with the
                // finish_button id.
                target.onNextButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemoteNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;

        // Removing the listener stops the fragment from receiving clicks after unbind.
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
    }
}
