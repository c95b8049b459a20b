/*
 * Binds the info fragment's description view and wires next_button and text_view_button to its two
 * click methods, passing the clicked view on. Only the description is stored on the fragment. The
 * buttons are kept here so unbind can detach their listeners.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RecognitionInfoFragment_ViewBinding implements Unbinder {
    private RecognitionInfoFragment target;

    private View nextButtonView;
    private View textButtonView;

    public RecognitionInfoFragment_ViewBinding(final RecognitionInfoFragment target, View source) {
        this.target = target;

        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionTextView'", TextView.class);
        // The buttons are looked up but not assigned to the fragment, which has no fields for
        // them; a missing id still throws.
        View nextButton = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
        this.nextButtonView = nextButton;
        // The debouncing listener ignores rapid repeated taps, so one tap reaches
        // onNextButtonClick once.
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick(p0);
            }
        });
        View textButton = Utils.findRequiredView(source, R.id.text_view_button, "method 'onSkipButtonClick'");
        this.textButtonView = textButton;
        textButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecognitionInfoFragment target = this.target;
        // A second call to unbind throws, so the binding cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTextView = null;

        // Detaching the listeners stops the buttons from calling the fragment after unbind.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        textButtonView.setOnClickListener(null);
        textButtonView = null;
    }
}
