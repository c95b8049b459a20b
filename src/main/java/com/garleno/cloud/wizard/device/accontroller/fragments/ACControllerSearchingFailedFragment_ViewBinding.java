/*
 * Connects ACControllerSearchingFailedFragment to its inflated layout with ButterKnife: it fills
 * the two TextView fields and sends clicks on the two buttons to the fragment's handlers. The
 * constructor needs a view that holds all four ids, since the required-view lookups throw when one
 * is absent. unbind reverses every assignment and may run only once.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ACControllerSearchingFailedFragment_ViewBinding implements Unbinder {

    private ACControllerSearchingFailedFragment target;

    private View tryAgainButtonView;
    private View finishButtonView;

    public ACControllerSearchingFailedFragment_ViewBinding(final ACControllerSearchingFailedFragment target, View source) {
        this.target = target;

        View view;
        target.warningTitle = Utils.findRequiredViewAsType(source, R.id.fail_text, "field 'warningTitle'", TextView.class);
        target.warningHint = Utils.findRequiredViewAsType(source, R.id.fail_hint, "field 'warningHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_try_again_button, "method 'onTryAgainButtonClick'");
        tryAgainButtonView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // processed, so a double tap triggers onTryAgainButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_button, "method 'onFinishButtonClick'");
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the views, so a second unbind call fails with
        // IllegalStateException instead of touching views that are already null.
        ACControllerSearchingFailedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.warningTitle = null;
        target.warningHint = null;

        // Listeners are removed so the views no longer keep references to the fragment after
        // unbinding.
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
    }
}
