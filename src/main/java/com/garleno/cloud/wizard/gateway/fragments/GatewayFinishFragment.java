/*
 * Last step of the gateway wizard. It reads the location and gateway ids from the passed bundle
 * and offers two choices: go on to add sensors at that location, or skip to HomeActivity. It
 * passes no bundle onward, and going back cancels the wizard instead of returning to an earlier
 * page.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.app.Activity;
import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class GatewayFinishFragment extends WizardLifecycleFragment {

	private String locationId;
	private String locationName;
	private String gatewayId;

	public static GatewayFinishFragment getInstance(int fragmentId) {
		GatewayFinishFragment fragment = new GatewayFinishFragment();
		Bundle args = new Bundle();
		args.putInt("wizard_fragment_id", fragmentId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.add_gateway_finish_fragment;
	}

	@OnClick(R.id.add_sensors_button)
	void onAddSensorsButtonClick() {
		Activity activity = getActivity();
		// Both ids must be non-empty, or the click does nothing. The gateway id is only checked
		// here, never passed on.
		if (activity != null && locationId != null && locationId.length() > 0 &&
				gatewayId != null && gatewayId.length() > 0) {
			DeviceWizardStartActivity.start(activity, locationId, locationName);
			// This activity is finished after the device wizard starts, so pressing back does not
			// return here.
			activity.finish();
		}
	}

	@OnClick(R.id.skip_add_sensors)
	void onSkipAddSensorsClick() {
		// Unlike the sensors branch, this does not finish the current activity.
		HomeActivity.start(getActivity());
	}

	@Override
	public void handlePassedBundle(Bundle passedBundle) {
		locationId = passedBundle.getString("KEY_LOCATION_ID");
		locationName = passedBundle.getString("KEY_LOCATION_NAME");
		gatewayId = passedBundle.getString("KEY_GATEWAY_ID");
	}

	@Override
	public Bundle updatePassedBundle() {
		return null;
	}

	@Override
	public boolean validate(int action) {
		return true;
	}

	@Override
	public WizardPageFragment.Navigation onBackNavigation() {
		return WizardPageFragment.Navigation.CANCEL;
	}
}
