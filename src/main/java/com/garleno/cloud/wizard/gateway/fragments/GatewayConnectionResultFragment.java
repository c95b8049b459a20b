/*
 * Shows the result step of the gateway wizard. It reads the gateway id from the bundle passed by
 * the previous step, then watches that gateway and its parameters in the local database. It fills
 * read-only rows for serial number, manufacturer, model, firmware and permit joining, plus an
 * editable name field. Each resume subscribes again through initData, and the subscriber refreshes
 * the rows on every database emission but fills the name field only once. The finish button checks
 * the name, and only a non-blank name starts ChangeGatewayNameTask, which sends the trimmed name
 * to the cloud and moves the wizard on when the call succeeds.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.concurrent.TimeUnit;

public class GatewayConnectionResultFragment extends WizardLifecycleFragment implements IWizardConfirmGoBack {

	private final static String TAG = "GatewayConnectionResultFragment";

	/**
	 * These row containers are looked up by id in initViews, which finds their device_param_name,
	 * device_param_value and small_divider children.
	 */
	@BindView(R.id.device_type)
	View deviceType;
	@BindView(R.id.gateway_serial)
	View gatewaySerialContainer;
	@BindView(R.id.gateway_model)
	View gatewayModelContainer;
	@BindView(R.id.firmware)
	View firmwareContainer;
	@BindView(R.id.manufacturer)
	View manufacturerContainer;
	@BindView(R.id.permit_join)
	View permitJoin;
	@BindView(R.id.gateway_name)
	LabeledMaterialEditText gatewayNameEdit;

	/**
	 * Kept exactly as received, so updatePassedBundle can hand the same bundle on to the next
	 * step.
	 */
	private Bundle passedThroughBundle;
	private TextView gatewaySerialText;
	private TextView gatewayModelText;
	private TextView manufacturerText;
	private TextView firmwareText;
	private TextView permitJoinText;
	/**
	 * Both initData and changeGatewayName read this id, so handlePassedBundle needs to set it
	 * before either of them runs.
	 */
	private String gatewayId;
	/**
	 * Once the name field has been filled, this flag keeps later emissions from filling it again;
	 * it is marked with SaveState.
	 */
	@SaveState
	private boolean gatewayNameFilled;

	private final UserDatabase db = UserDatabase.Companion.getInstance();

	/**
	 * Builds the page and stores its wizard id in the arguments under the wizard_fragment_id key.
	 */
	public static GatewayConnectionResultFragment getInstance(int fragmentId) {
		GatewayConnectionResultFragment fragment = new GatewayConnectionResultFragment();
		Bundle args = new Bundle();
		args.putInt("wizard_fragment_id", fragmentId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.add_gateway_connection_success_info_part;
	}

	@Override
	public void initViews() {
		super.initViews();
		((ImageView) deviceType.findViewById(R.id.icon_image_view)).setImageResource(R.drawable.gateway);
		((TextView) deviceType.findViewById(R.id.device_param_value)).setText(R.string.device_type_gateway);
		// Every row shows its divider except permit join, whose divider keeps whatever visibility
		// the layout gives it.
		deviceType.findViewById(R.id.small_divider).setVisibility(View.VISIBLE);
		((TextView) deviceType.findViewById(R.id.device_param_name)).setText(R.string.add_gateway_connection_gw_info_device_type);

		// The value views are kept in fields, so the subscriber can update them on each emission
		// without searching for them again.
		gatewaySerialText = gatewaySerialContainer.findViewById(R.id.device_param_value);
		gatewaySerialContainer.findViewById(R.id.small_divider).setVisibility(View.VISIBLE);
		((TextView) gatewaySerialContainer.findViewById(R.id.device_param_name)).setText(R.string.common_device_id);

		manufacturerText = manufacturerContainer.findViewById(R.id.device_param_value);
		manufacturerContainer.findViewById(R.id.small_divider).setVisibility(View.VISIBLE);
		((TextView) manufacturerContainer.findViewById(R.id.device_param_name)).setText(R.string.add_gateway_connection_gw_info_manufacturer);

		gatewayModelText = gatewayModelContainer.findViewById(R.id.device_param_value);
		gatewayModelContainer.findViewById(R.id.small_divider).setVisibility(View.VISIBLE);
		((TextView) gatewayModelContainer.findViewById(R.id.device_param_name)).setText(R.string.add_gateway_connection_gw_info_model);

		firmwareText = firmwareContainer.findViewById(R.id.device_param_value);
		firmwareContainer.findViewById(R.id.small_divider).setVisibility(View.VISIBLE);
		((TextView) firmwareContainer.findViewById(R.id.device_param_name)).setText(R.string.add_gateway_connection_gw_info_firmware);

		permitJoinText = permitJoin.findViewById(R.id.device_param_value);
		((TextView) permitJoin.findViewById(R.id.device_param_name)).setText(R.string.add_gateway_connection_gw_info_permitjoin);
	}

	@OnClick(R.id.finish_button)
	void onFinishBtnClick() {
		// validate does not read its action argument; only the trimmed name decides. For example,
		// "   " trims to empty and shows the warning, while " Hub " passes.
		if (validate(Activity.RESULT_OK)) {
			changeGatewayName();
		} else {
			onValidationError();
		}
	}

	@Override
	public boolean validate(int action) {
		// A field that is empty once leading and trailing spaces are removed fails.
		return !gatewayNameEdit.getText().toString().trim().isEmpty();
	}

	@Override
	public void onValidationError() {
		UiUtil.showWarningDialog(getActivity(), R.string.add_gateway_connection_gw_info_name_required);
	}

	private void changeGatewayName() {
		// The raw text is passed here, and the task trims it in operation, so " Hub " is sent as
		// "Hub".
		String newName = gatewayNameEdit.getText().toString();
		// On success, handleResult moves the wizard forward. On failure, handleException tells the
		// user and no navigation happens.
		new ChangeGatewayNameTask(gatewayId, newName).execute(getActivity());
	}

	@Override
	public void handlePassedBundle(Bundle passedBundle) {
		this.passedThroughBundle = passedBundle;
		gatewayId = passedBundle.getString("KEY_GATEWAY_ID");
	}

	@Override
	public Bundle updatePassedBundle() {
		return passedThroughBundle;
	}

	@Override
	public void onResumeFragment() {
		super.onResumeFragment();
		// Runs on every resume, so coming back to this page subscribes again under the loadGateway
		// tag.
		initData();
	}

	private void initData() {
		// The query's list is cut down to its first element or null. throttleLatest then lets at
		// most one update through every two seconds while still delivering the newest one, so a
		// burst of database writes does not redraw the rows each time.
		getTasksManager().subscribe(
				RxUtilKt.async(db.deviceDao().getWithParameters(gatewayId)
						.map(CollectionUtilKt::getFirstOrNull)
						.throttleLatest(2, TimeUnit.SECONDS)),
				new LoadGatewaySubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
				"loadGateway");
	}

	/**
	 * Gets the gateway from the database stream; a null value means no row matched gatewayId.
	 */
	private class LoadGatewaySubscriber extends AppSubscriber<DeviceAndParameter> {

		LoadGatewaySubscriber(Context context, ProgressBarOwner progressBarOwner) {
			super(context, progressBarOwner, true);
		}

		@Override
		public void onNext(DeviceAndParameter device) {
			super.onNext(device);
			if (device == null) {
				// With no stored gateway there is nothing to show, so an error dialog opens with
				// the dismiss listener from createOnDismissListenerFinish.
				Dialog dialog = UiUtil.createErrorDialog(getActivity(), R.string.add_gateway_no_info_found);
				dialog.setOnDismissListener(UiUtil.createOnDismissListenerFinish(getActivity()));
				dialog.show();
			} else {
				Context context = requireContext();
				String gatewayName = device.getName();
				// Only the first emission writes the stored name into the edit field, so later
				// emissions keep what the user typed.
				if (!gatewayNameFilled) {
					UiUtil.setTextWithFallback(context, gatewayNameEdit.getInputField(), gatewayName);
					gatewayNameFilled = true;
				}

				String serialNumber = device.getSerialNumber();
				UiUtil.setTextWithFallback(context, gatewaySerialText, serialNumber);

				// Each parameter is looked up by name in the device's list. When it is missing,
				// null is passed, so the row is still set through setTextWithFallback and an older
				// emission's value does not stay on screen.
				ParameterValue manufacturerParam = ParametersUtilKt.findParameterByName(device.getParameters(), "manufacturer");
				if (manufacturerParam != null) {
					String mftr = manufacturerParam.getLastValue();
					UiUtil.setTextWithFallback(context, manufacturerText, mftr);
				} else {
					UiUtil.setTextWithFallback(context, manufacturerText, null);
				}

				ParameterValue modelParam = ParametersUtilKt.findParameterByName(device.getParameters(), "model");
				if (modelParam != null) {
					String model = modelParam.getLastValue();
					UiUtil.setTextWithFallback(context, gatewayModelText, model);
				} else {
					UiUtil.setTextWithFallback(context, gatewayModelText, null);
				}

				ParameterValue firmwareParam = ParametersUtilKt.findParameterByName(device.getParameters(), "firmware");
				if (firmwareParam != null) {
					String firmware = firmwareParam.getLastValue();
					UiUtil.setTextWithFallback(context, firmwareText, firmware);
				} else {
					UiUtil.setTextWithFallback(context, firmwareText, null);
				}

				ParameterValue permitJoinParam = ParametersUtilKt.findParameterByName(device.getParameters(), "permitJoining");
				if (permitJoinParam != null) {
					// The parameter is turned into a Boolean, with false as the default, so the
					// row reads true or false instead of the raw stored value.
					String permitJoin = ConvertUtil.convertToBoolean(permitJoinParam, false).toString();
					UiUtil.setTextWithFallback(context, permitJoinText, permitJoin);
				} else {
					UiUtil.setTextWithFallback(context, permitJoinText, null);
				}
			}
		}
	}

	/**
	 * Holds the id and name given at creation. Its gatewayId field shadows the fragment's, so the
	 * request uses the id that was current when the button was pressed.
	 */
	public class ChangeGatewayNameTask extends AsyncTaskWrapper<Void> {

		private final String gatewayId;
		private final String gatewayName;

		public ChangeGatewayNameTask(String gatewayId, String gatewayName) {
			this.gatewayId = gatewayId;
			this.gatewayName = gatewayName;
		}

		@Override
		protected Void operation() throws Exception {
			// Builds a REST client on the fragment's activity and sends an update DTO that sets
			// only the name.
			CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
			UpdateDeviceDto updateDeviceDto = new UpdateDeviceDto();
			updateDeviceDto.setName(gatewayName.trim());
			cloudRestClient.changeGatewayInfo(gatewayId, updateDeviceDto);
			return null;
		}

		@Override
		protected void handleResult(Void result) {
			SLog.d(TAG, "Gateway name change: success");
			// The wizard moves forward only after the cloud has accepted the rename.
			onNextNavigation();
		}

		@Override
		protected void handleException(Exception e, Activity activity) {
			// The exception is converted once, then both logged and shown through ErrorProcessor.
			// The page stays where it is, so the user can press finish again.
			AppException appException = ErrorProcessor.convertException(e);
			SLog.e(TAG, "Gateway name change error: " + appException.getMessage());
			ErrorProcessor.notifyFailure(appException, activity);
		}
	}
}
