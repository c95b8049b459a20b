/*
 * Fills the fragment's image, label, text and two button fields. It wires the primary button to
 * onNextButtonClick and the text-styled button to onSkipButtonClick. Both listeners are debouncing
 * click listeners, and the clicked view is passed to the handler. Unbind nulls every field,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the image, the texts and both buttons of irb_recognition_info_fragment. The clickable views
 * are kept so unbind can detach their listeners.
 */
public class RecognitionSuccessFragment_ViewBinding implements Unbinder {
    private RecognitionSuccessFragment target;

    /**
     * This is the same view as target.nextButton. It is kept here because that field is cleared
     * before the listener is removed.
     */
    private View nextButtonView;

    private View textButtonView;

    public RecognitionSuccessFragment_ViewBinding(final RecognitionSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'descriptionLabel'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
        // One lookup gives the typed field and the click source, and it fails if the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
        nextButtonView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run
        // onNextButtonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick(p0);
            }
        });
        // The secondary action is a TextView, not a Button, yet it is clickable through the same
        // listener type.
        view = Utils.findRequiredView(source, R.id.text_view_button, "field 'textButton' and method 'onSkipButtonClick'");
        target.textButton = Utils.castView(view, R.id.text_view_button, "field 'textButton'", TextView.class);
        textButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler receives the clicked view, so a single fragment method could tell
                // which view the click came from.
                target.onSkipButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecognitionSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.image = null;
        target.descriptionLabel = null;
        target.descriptionText = null;
        target.nextButton = null;
        target.textButton = null;

        // Removing the listeners keeps the buttons from reaching the fragment after unbinding.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        textButtonView.setOnClickListener(null);
        textButtonView = null;
    }
}
