/*
 * Connects the error fragment's views and clicks once its layout exists. The constructor fills the
 * two text fields and attaches click listeners that call the fragment's retry and finish handlers,
 * and unbind undoes all of it. Every lookup is a required one, so a missing view stops the
 * constructor, and unbind may run only once per binding.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class Gw350WifiErrorFragment_ViewBinding implements Unbinder {
    private Gw350WifiErrorFragment target;

    private View tryAgainButtonView;

    private View finishButtonView;

    public Gw350WifiErrorFragment_ViewBinding(final Gw350WifiErrorFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the message raised when the view is missing or is not
        // a TextView.
        target.description = Utils.findRequiredViewAsType(source, R.id.add_gateway_error_page_description, "field 'description'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.add_gateway_error_page_hint, "field 'hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wifi_error_try_again_button, "method 'onTryAgainButtonClick'");
        tryAgainButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishButtonClick'");
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFinishButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        Gw350WifiErrorFragment target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.hint = null;

        // Clearing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
    }
}
