/*
 * Binds the password fragment's hint text and password field, and sends debounced clicks on the
 * Next button to onNextButtonClick. unbind clears the fields and the listener. The constructor
 * fails if a required view is missing or has another type, and unbind may run only once.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class Gw350WifiPasswordFragment_ViewBinding implements Unbinder {
    private Gw350WifiPasswordFragment target;

    private View nextButtonView;

    public Gw350WifiPasswordFragment_ViewBinding(final Gw350WifiPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoTextView'", TextView.class);
        // The password field has to be the app's LabeledMaterialEditText type, because the
        // fragment declares its field with that type.
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.wifi_password_edit_text, "field 'passwordEditText'", LabeledMaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.wifi_password_button_next, "method 'onNextButtonClick'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        Gw350WifiPasswordFragment target = this.target;
        // A repeated unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoTextView = null;
        target.passwordEditText = null;

        // Clearing the listener stops the Next button from keeping the fragment reachable.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
