/*
 * Connects the error fragment's four views from the inflated layout and wires its two buttons to
 * onNextButtonClick and onSkipButtonClick through debouncing click listeners. The clicked views
 * are kept in fields so unbind can remove their listeners. unbind clears every reference and may
 * be called only once.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RecognitionErrorFragment_ViewBinding implements Unbinder {
    private RecognitionErrorFragment target;

    private View nextButtonView;
    private View textButtonView;

    public RecognitionErrorFragment_ViewBinding(final RecognitionErrorFragment target, View source) {
        this.target = target;

        target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'descriptionLabel'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text_3, "field 'descriptionText'", TextView.class);
        // The description string names both the field and the method and is used in the exception
        // thrown when the view is missing.
        View nextButton = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        // castView checks that the found view is a Button, so a layout with another widget under
        // next_button fails here.
        target.nextButton = Utils.castView(nextButton, R.id.next_button, "field 'nextButton'", Button.class);
        this.nextButtonView = nextButton;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not
        // trigger two navigations.
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
        View textButton = Utils.findRequiredView(source, R.id.text_view_button, "field 'textButton' and method 'onSkipButtonClick'");
        target.textButton = Utils.castView(textButton, R.id.text_view_button, "field 'textButton'", TextView.class);
        this.textButtonView = textButton;
        textButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        RecognitionErrorFragment target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionLabel = null;
        target.descriptionText = null;
        target.nextButton = null;
        target.textButton = null;

        // Listeners are removed so the views no longer call into the fragment after unbind.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        textButtonView.setOnClickListener(null);
        textButtonView = null;
    }
}
