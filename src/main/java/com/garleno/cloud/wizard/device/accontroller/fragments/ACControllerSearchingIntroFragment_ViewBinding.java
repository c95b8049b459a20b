/*
 * Connects ACControllerSearchingIntroFragment's Next button to onNextButtonClick with ButterKnife
 * and removes that link on unbind. The view passed in must contain button_next, or the lookup
 * throws.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ACControllerSearchingIntroFragment_ViewBinding implements Unbinder {

    private ACControllerSearchingIntroFragment target;

    private View nextButtonView;

    public ACControllerSearchingIntroFragment_ViewBinding(final ACControllerSearchingIntroFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
        nextButtonView = view;
        // Debounced, so a quick double tap moves the wizard forward only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ACControllerSearchingIntroFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Runs only after the target check, so a second unbind throws IllegalStateException before
        // reaching this null view.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
