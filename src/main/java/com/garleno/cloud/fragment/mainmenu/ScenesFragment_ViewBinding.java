/*
 * Connects ScenesFragment's list view, empty view and three button handlers to views found in
 * source, and releases them in unbind. The constructor calls super first, then looks up each
 * required view; button views are kept so their listeners can be cleared later. Clicks go through
 * DebouncingOnClickListener to the fragment's handler methods. unbind may run only once, because a
 * second call throws; it nulls the fragment's fields and listeners before calling super.unbind.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.mobeta.android.dslv.DragSortListView;

public class ScenesFragment_ViewBinding extends BaseMainMenuFragment_ViewBinding {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private ScenesFragment target;

    private View addGatewayButtonView;

    private View addLocationButtonView;

    private View addSensorsButtonView;

    public ScenesFragment_ViewBinding(final ScenesFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string is used in the exception that findRequiredView throws when the id
        // is not in source.
        target.dragListView = Utils.findRequiredViewAsType(source, R.id.scene_listview, "field 'dragListView'", DragSortListView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.textview_scenes_empty, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.add_gateway_button, "method 'onAddGatewayButtonClick'");
        addGatewayButtonView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the current
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddGatewayButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_location_button, "method 'onAddLocationButtonClick'");
        addLocationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLocationButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_sensors_button, "method 'onAddSensorButtonClick'");
        addSensorsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddSensorButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScenesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dragListView = null;
        target.emptyView = null;

        // Clearing the listeners drops their references to the fragment.
        addGatewayButtonView.setOnClickListener(null);
        addGatewayButtonView = null;
        addLocationButtonView.setOnClickListener(null);
        addLocationButtonView = null;
        addSensorsButtonView.setOnClickListener(null);
        addSensorsButtonView = null;

        super.unbind();
    }
}
