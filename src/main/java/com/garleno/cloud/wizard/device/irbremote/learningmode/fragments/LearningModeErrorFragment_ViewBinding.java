/*
 * Connects LearningModeErrorFragment to its layout. The constructor finds the heading label, the
 * hint text and the two buttons by id, assigns them to the fragment's fields, and gives each
 * button a debouncing click listener that calls onNextButtonClick or onCancelButtonClick. unbind
 * clears those fields, detaches both listeners and works once.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LearningModeErrorFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws instead of running again.
     */
    private LearningModeErrorFragment target;

    private View nextButtonView;
    private View cancelButtonView;

    public LearningModeErrorFragment_ViewBinding(final LearningModeErrorFragment target, View source) {
        this.target = target;

        View view;
        target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'descriptionLabel'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text_3, "field 'descriptionText'", TextView.class);
        // The try-again view fills the nextButton field and also gets the listener.
        view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
        // The cancel control is a TextView in the layout, and it is cast as one.
        view = Utils.findRequiredView(source, R.id.text_view_button, "field 'cancelButton' and method 'onCancelButtonClick'");
        target.cancelButton = Utils.castView(view, R.id.text_view_button, "field 'cancelButton'", TextView.class);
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
        LearningModeErrorFragment target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionLabel = null;
        target.descriptionText = null;
        target.nextButton = null;
        target.cancelButton = null;

        // Both listeners refer to the fragment, so they are removed before the views are released.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
