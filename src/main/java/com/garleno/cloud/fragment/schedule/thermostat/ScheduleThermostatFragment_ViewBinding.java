/*
 * Binds the two temperature containers of ScheduleThermostatFragment on top of the views bound by
 * the parent binding. The constructor finds each view, stores it in the fragment field and in a
 * local field, and attaches a click listener that calls the matching fragment handler. unbind
 * undoes this in reverse and then lets the parent binding release its own views.
 */
package com.garleno.cloud.fragment.schedule.thermostat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.schedule.ScheduleGeneralFragment_ViewBinding;

public class ScheduleThermostatFragment_ViewBinding extends ScheduleGeneralFragment_ViewBinding {
    private ScheduleThermostatFragment target;

    private View savingTemperatureContainerView;

    private View occupiedTemperatureContainerView;

    public ScheduleThermostatFragment_ViewBinding(final ScheduleThermostatFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the description string names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.saving_temperature_container, "field 'savingTemperatureContainer' and method 'onSavingTemperatureContainer'");
        target.savingTemperatureContainer = view;
        savingTemperatureContainerView = view;
        // The debouncing listener ignores repeated taps in quick succession, so the temperature
        // screen is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavingTemperatureContainer();
            }
        });
        view = Utils.findRequiredView(source, R.id.occupied_temperature_container, "field 'occupiedTemperatureContainer' and method 'onOccupiedTemperatureContainer'");
        target.occupiedTemperatureContainer = view;
        occupiedTemperatureContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOccupiedTemperatureContainer();
            }
        });
    }

    @Override
    public void unbind() {
        ScheduleThermostatFragment target = this.target;
        // A second unbind throws. Clearing target first marks the binding as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.savingTemperatureContainer = null;
        target.occupiedTemperatureContainer = null;

        // Removing the listeners drops their references to the fragment before the parent binding
        // is released last.
        savingTemperatureContainerView.setOnClickListener(null);
        savingTemperatureContainerView = null;
        occupiedTemperatureContainerView.setOnClickListener(null);
        occupiedTemperatureContainerView = null;

        super.unbind();
    }
}
