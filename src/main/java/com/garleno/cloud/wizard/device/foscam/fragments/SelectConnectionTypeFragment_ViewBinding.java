/*
 * Connects SelectConnectionTypeFragment to its inflated layout. The constructor looks up the
 * description text and both buttons in the source view and stores them in the fragment's fields.
 * It also sends button clicks to the fragment's two handlers through DebouncingOnClickListener.
 * unbind undoes this by clearing the fragment fields and the click listeners, and it can succeed
 * only once per binding.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SelectConnectionTypeFragment_ViewBinding implements Unbinder {
    private SelectConnectionTypeFragment target;

    private View wifiButtonView;

    private View networkButtonView;

    @UiThread
    public SelectConnectionTypeFragment_ViewBinding(final SelectConnectionTypeFragment target, View source) {
        this.target = target;

        // The required lookup throws, using the quoted text in its message, if the id is absent
        // from the layout or the view has another type.
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'",
                TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_wifi, "field 'wifiButton' and method 'onWifiButtonClickListener'");
        target.wifiButton = Utils.castView(view, R.id.button_wifi, "field 'wifiButton'", Button.class);
        // The button is also kept here as a plain View, so unbind can still detach its listener
        // after the fragment's field has been cleared.
        wifiButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWifiButtonClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_network, "field 'networkButton' and method 'onNetworkButtonClickListener'");
        target.networkButton = Utils.castView(view, R.id.button_network, "field 'networkButton'", Button.class);
        networkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNetworkButtonClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectConnectionTypeFragment target = this.target;
        // target is nulled by the first unbind, so a second call throws here instead of clearing
        // views that are already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.descriptionTextView = null;
        target.wifiButton = null;
        target.networkButton = null;

        wifiButtonView.setOnClickListener(null);
        wifiButtonView = null;
        networkButtonView.setOnClickListener(null);
        networkButtonView = null;
    }
}
