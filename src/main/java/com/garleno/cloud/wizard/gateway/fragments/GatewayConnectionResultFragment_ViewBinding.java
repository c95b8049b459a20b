/*
 * Connects GatewayConnectionResultFragment's annotated fields and its finish-button handler to
 * views in the inflated layout, and undoes this on unbind. The constructor puts each required view
 * into the fragment's package-private fields and connects the finish button to onFinishBtnClick
 * through a debouncing listener. unbind clears those fields, removes the listener, and may be
 * called only once per instance.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class GatewayConnectionResultFragment_ViewBinding implements Unbinder {
	private GatewayConnectionResultFragment target;

	/**
	 * Kept so that unbind can remove the click listener.
	 */
	private View finishButtonView;

	public GatewayConnectionResultFragment_ViewBinding(final GatewayConnectionResultFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout; the quoted text names
		// the field or method in that error.
		target.gatewayNameEdit = Utils.findRequiredViewAsType(source, R.id.gateway_name, "field 'gatewayNameEdit'", LabeledMaterialEditText.class);
		target.deviceType = Utils.findRequiredView(source, R.id.device_type, "field 'deviceType'");
		target.gatewaySerialContainer = Utils.findRequiredView(source, R.id.gateway_serial, "field 'gatewaySerialContainer'");
		target.manufacturerContainer = Utils.findRequiredView(source, R.id.manufacturer, "field 'manufacturerContainer'");
		target.gatewayModelContainer = Utils.findRequiredView(source, R.id.gateway_model, "field 'gatewayModelContainer'");
		target.firmwareContainer = Utils.findRequiredView(source, R.id.firmware, "field 'firmwareContainer'");
		target.permitJoin = Utils.findRequiredView(source, R.id.permit_join, "field 'permitJoin'");
		view = Utils.findRequiredView(source, R.id.finish_button, "method 'onFinishBtnClick'");
		finishButtonView = view;
		// The debouncing listener ignores clicks that come too close together, which limits
		// duplicate rename tasks from a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onFinishBtnClick();
			}
		});
	}

	@Override
	public void unbind() {
		GatewayConnectionResultFragment target = this.target;
		// A second call throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gatewayNameEdit = null;
		target.deviceType = null;
		target.gatewaySerialContainer = null;
		target.manufacturerContainer = null;
		target.gatewayModelContainer = null;
		target.firmwareContainer = null;
		target.permitJoin = null;

		finishButtonView.setOnClickListener(null);
		finishButtonView = null;
	}
}
