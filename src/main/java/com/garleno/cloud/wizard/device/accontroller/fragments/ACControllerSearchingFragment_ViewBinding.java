/*
 * Connects ACControllerSearchingFragment to its layout with ButterKnife. The one button_next view
 * fills the stopButton field and also sends its clicks to onStopButtonClick. unbind clears both
 * and throws if called a second time.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ACControllerSearchingFragment_ViewBinding implements Unbinder {

    private ACControllerSearchingFragment target;

    private View stopButtonView;

    public ACControllerSearchingFragment_ViewBinding(final ACControllerSearchingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_next, "field 'stopButton' and method 'onStopButtonClick'");
        // castView throws if the view with this id is not a Button, so the layout must use a
        // Button here.
        target.stopButton = Utils.castView(view, R.id.button_next, "field 'stopButton'", Button.class);
        stopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStopButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ACControllerSearchingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The field is nulled as well as the listener, so code that runs after unbind must not
        // touch stopButton.
        target.stopButton = null;

        stopButtonView.setOnClickListener(null);
        stopButtonView = null;
    }
}
