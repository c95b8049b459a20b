/*
 * Finds the gateway list, stores it in the fragment, and sends each item click to the fragment as
 * a bare position. Unbind clears the field and removes the click listener, and only one unbind is
 * allowed per binding.
 */
package com.garleno.cloud.wizard.device.init.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the list of add_sensor_choose_gateway_fragment and forwards the clicked position.
 */
public class DeviceSelectGatewayFragment_ViewBinding implements Unbinder {
    private DeviceSelectGatewayFragment target;

    /**
     * Kept so unbind can detach the listener after the fragment's own field has been cleared.
     */
    private View clickableListView;

    public DeviceSelectGatewayFragment_ViewBinding(final DeviceSelectGatewayFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.gateways_list, "field 'listView' and method 'onGatewayItemClick'");
        target.listView = Utils.castView(view, R.id.gateways_list, "field 'listView'", ListView.class);
        clickableListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on. The parent, the row view and the row id are
                // dropped.
                target.onGatewayItemClick(p2);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceSelectGatewayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        ((AdapterView<?>) clickableListView).setOnItemClickListener(null);
        clickableListView = null;
    }
}
