/*
 * Binds the save, test and scan-again buttons of the success page to the fragment's click methods
 * through ButterKnife debouncing listeners. unbind clears the listeners and references again.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LearningModeSuccessFragment_ViewBinding implements Unbinder {

    private LearningModeSuccessFragment target;

    private View saveButtonView;
    private View testButtonView;
    private View scanAgainButtonView;

    public LearningModeSuccessFragment_ViewBinding(final LearningModeSuccessFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the layout lacks this id, and its description names the
        // handler in the error. The same pattern repeats for the other two buttons.
        saveButtonView = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClick'");
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveButtonClick();
            }
        });

        testButtonView = Utils.findRequiredView(source, R.id.test_button, "method 'onTestButtonClick'");
        testButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestButtonClick();
            }
        });

        scanAgainButtonView = Utils.findRequiredView(source, R.id.scan_again_button, "method 'onScanAgainButtonClick'");
        scanAgainButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanAgainButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A binding can be cleared only once, and a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners and nulling the fields means the views no longer point back to
        // the fragment after unbind.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        testButtonView.setOnClickListener(null);
        testButtonView = null;
        scanAgainButtonView.setOnClickListener(null);
        scanAgainButtonView = null;
    }
}
