/*
 * Fills the fragment's address list field and sends taps on the next button to onNextButtonClick,
 * debounced, without an argument. The button has no fragment field, so the binding keeps it to
 * detach the listener on unbind. Unbind is allowed once.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LocationAddressListView;

/**
 * Binds the address list and the next button of add_location_address_fragment.
 */
public class LocationAddressFragment_ViewBinding implements Unbinder {
    private LocationAddressFragment target;

    /**
     * The binding's own reference to the next button, which has no fragment field.
     */
    private View nextButtonView;

    public LocationAddressFragment_ViewBinding(final LocationAddressFragment target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LocationAddressListView.class);
        // Only the method is named, so this view is used purely as a click source.
        view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped.
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        LocationAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        // Removing the listener stops late taps from reaching the unbound fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
