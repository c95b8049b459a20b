/*
 * Finds the list and the empty-state view by id in the given root view and assigns them to the
 * fragment's fields. unbind clears both fields and the stored fragment.
 */
package com.garleno.cloud.fragment.gateways;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewaysFragment_ViewBinding implements Unbinder {
	private GatewaysFragment target;

	public GatewaysFragment_ViewBinding(GatewaysFragment target, View source) {
		this.target = target;

		target.gatewayListView = Utils.findRequiredViewAsType(source, R.id.gateway_list, "field 'gatewayListView'", RecyclerView.class);
		target.gatewaysEmptyView = Utils.findRequiredView(source, R.id.gateways_empty, "field 'gatewaysEmptyView'");
	}

	@Override
	public void unbind() {
		GatewaysFragment target = this.target;
		// A second unbind call fails, because the first one has already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gatewayListView = null;
		target.gatewaysEmptyView = null;
	}
}
