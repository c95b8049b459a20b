/*
 * Connects GatewayFinishFragment's two button handlers to their views through debouncing click
 * listeners, and removes both on unbind, which throws if called a second time.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayFinishFragment_ViewBinding implements Unbinder {
	private GatewayFinishFragment target;

	/**
	 * Both button views are kept only so that unbind can clear their listeners.
	 */
	private View addSensorsButtonView;
	private View skipAddSensorsView;

	public GatewayFinishFragment_ViewBinding(final GatewayFinishFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the layout lacks the id; the text names the bound method in
		// that error.
		view = Utils.findRequiredView(source, R.id.add_sensors_button, "method 'onAddSensorsButtonClick'");
		addSensorsButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onAddSensorsButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.skip_add_sensors, "method 'onSkipAddSensorsClick'");
		skipAddSensorsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onSkipAddSensorsClick();
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		addSensorsButtonView.setOnClickListener(null);
		addSensorsButtonView = null;
		skipAddSensorsView.setOnClickListener(null);
		skipAddSensorsView = null;
	}
}
