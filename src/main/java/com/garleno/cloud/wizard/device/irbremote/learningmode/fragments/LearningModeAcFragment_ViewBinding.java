/*
 * Connects LearningModeAcFragment to its inflated layout. The constructor finds the description
 * text and the four key buttons by id, assigns them to the fragment's fields, and gives each key
 * button and the next button a debouncing click listener that calls the matching handler. The
 * clickable views are also kept here, so unbind can detach their listeners. unbind clears the
 * fields and listeners and works once; a second call throws IllegalStateException.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButtonWithDot;

public class LearningModeAcFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment and is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private LearningModeAcFragment target;

    private View firstKeyView;
    private View fourthKeyView;
    private View thirdKeyView;
    private View secondKeyView;
    private View nextButtonView;

    public LearningModeAcFragment_ViewBinding(final LearningModeAcFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type causes an error here, and the quoted text names
        // the field in that error.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'descriptionTextView'", TextView.class);
        // Each key button is looked up once, then cast for the field and used to attach the
        // listener, so the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.first_key, "field 'firstKey' and method 'onFirstClick'");
        target.firstKey = Utils.castView(view, R.id.first_key, "field 'firstKey'", CircleButtonWithDot.class);
        firstKeyView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap does not start two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_key, "field 'secondKey' and method 'onSecondClick'");
        target.secondKey = Utils.castView(view, R.id.second_key, "field 'secondKey'", CircleButtonWithDot.class);
        secondKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.third_key, "field 'thirdKey' and method 'onThirdClick'");
        target.thirdKey = Utils.castView(view, R.id.third_key, "field 'thirdKey'", CircleButtonWithDot.class);
        thirdKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThirdClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fourth_key, "field 'fourthKey' and method 'onFourthClick'");
        target.fourthKey = Utils.castView(view, R.id.fourth_key, "field 'fourthKey'", CircleButtonWithDot.class);
        fourthKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourthClick();
            }
        });
        // The next button has no field in the fragment, so only its view and listener are kept.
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
        LearningModeAcFragment target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTextView = null;
        target.firstKey = null;
        target.secondKey = null;
        target.thirdKey = null;
        target.fourthKey = null;

        // The listeners keep a reference to the fragment, so they are removed before the views are
        // released.
        firstKeyView.setOnClickListener(null);
        firstKeyView = null;
        secondKeyView.setOnClickListener(null);
        secondKeyView = null;
        thirdKeyView.setOnClickListener(null);
        thirdKeyView = null;
        fourthKeyView.setOnClickListener(null);
        fourthKeyView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
