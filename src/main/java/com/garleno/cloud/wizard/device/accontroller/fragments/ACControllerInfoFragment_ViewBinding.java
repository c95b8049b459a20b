/*
 * Hooks the info page's next button to onNextButtonClick through a debouncing listener. unbind
 * removes that listener again and throws if it is called twice.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the next button of {@link ACControllerInfoFragment}.
 */
public class ACControllerInfoFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private ACControllerInfoFragment target;

    private View nextButton;

    public ACControllerInfoFragment_ViewBinding(final ACControllerInfoFragment target, View source) {
        this.target = target;

        // No field is bound; the view is looked up only to attach the click handler.
        View view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
        this.nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
