/*
 * Lists the gateway devices of one location and watches whether that location still exists. The
 * location id comes from the fragment arguments that newInstance sets, and it is read in onCreate.
 * On every onStart two database queries are subscribed through the tasks manager. The device
 * query, filtered by the two gateway type codes, feeds LoadGatewaysSubscriber, which sorts the
 * result and hands it to the adapter. The existence query feeds LocationDeletionSubscriber, which
 * shows an error dialog when the location is gone. Taps on a row are passed to the host activity
 * as the selected device.
 */
package com.garleno.cloud.fragment.gateways;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.adapter.recyclerview.DeviceAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.DeviceComparator;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.model.GatewaysModel;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GatewaysFragment extends BaseFragment {
	private static final String LOCATION_ID_EXTRA = "LOCATION_ID_EXTRA";
	/**
	 * Type codes of the two gateway device types; the device query keeps only devices whose type
	 * is in this list.
	 */
	private static final List<Integer> GATEWAY_IDS = Arrays.asList(DeviceTypeInternalIds.LCGW.getCode(), DeviceTypeInternalIds.SMART_GATEWAY.getCode());

	@BindView(R.id.gateway_list)
	protected RecyclerView gatewayListView;
	@BindView(R.id.gateways_empty)
	protected View gatewaysEmptyView;
	private DeviceAdapter deviceAdapter;
	private String locationId;
	/**
	 * Starts as an empty list so the adapter built in initViews has a list before the first query
	 * result arrives; setGatewaysList later replaces the reference.
	 */
	private List<DeviceAndParameter> gateways = new ArrayList<>();
	private final UserDatabase db = UserDatabase.Companion.getInstance();

	public static GatewaysFragment newInstance(String locationId) {
		GatewaysFragment fragment = new GatewaysFragment();
		Bundle arguments = new Bundle();
		arguments.putString(LOCATION_ID_EXTRA, locationId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationId = getArguments().getString(LOCATION_ID_EXTRA);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	@Override
	public int getLayoutId() {
		return R.layout.gateways_gateways_fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		loadGateways(locationId);
		listenLocationDeletion(locationId);
	}

	private void initViews() {
		gatewayListView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The click handler looks up the device at the tapped position through the adapter and
		// casts the host activity to GatewaysModel, so the activity must implement that interface
		// or the cast throws ClassCastException.
		deviceAdapter = new DeviceAdapter(gateways, (view, position) -> ((GatewaysModel) getActivity()).gatewaySelected(deviceAdapter.getDevice(position)));
		gatewayListView.setAdapter(deviceAdapter);
		initEmptyView();
	}

	private void initEmptyView() {
		TextView emptyHintView = gatewaysEmptyView.findViewById(R.id.empty_list_hint);
		emptyHintView.setText(R.string.gateways_no_gateways_hint);
		View addButton = gatewaysEmptyView.findViewById(R.id.empty_list_add_button);
		// The shared empty-list layout has an add button, which is hidden here, so this screen
		// shows only the hint text.
		addButton.setVisibility(View.GONE);
	}

	private void setGatewaysList(List<DeviceAndParameter> gatewaysList) {
		// A null or empty result shows the empty view and hides it otherwise; this is decided from
		// the list as it arrives, before sorting.
		gatewaysEmptyView.setVisibility(CollectionUtilKt.isNullOrEmpty(gatewaysList) ? View.VISIBLE : View.GONE);
		this.gateways = gatewaysList;

		// The sort is done in place on the same list that gateways now points to, so the adapter
		// receives the devices in DeviceComparator order.
		Collections.sort(gatewaysList, new DeviceComparator());
		deviceAdapter.setDevices(gateways);
	}

	private void loadGateways(String locationId) {
		// Each subscription is registered under its own tag string; the progress owner is the
		// activity when asProgressOwnerOrNull accepts it, otherwise null.
		getTasksManager().subscribe(RxUtilKt.async(db.deviceDao().getByLocationAndTypes(locationId, GATEWAY_IDS)), new LoadGatewaysSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())), "gatewaysList");
	}

	private void listenLocationDeletion(String locationId) {
		// The query result is mapped to a Boolean through convertIntToBoolean before it reaches
		// the subscriber, and no progress owner is given.
		getTasksManager().subscribe(
				RxUtilKt.async(db.locationDao().checkLocationExists(locationId).map(ConvertUtil::convertIntToBoolean)),
				new LocationDeletionSubscriber(getContext()),
				"locationDeletion"
		);
	}

	private class LoadGatewaysSubscriber extends AppSubscriber<List<DeviceAndParameter>> {

		LoadGatewaysSubscriber(Context context, ProgressBarOwner progressBarOwner) {
			super(context, progressBarOwner, true);
		}

		@Override
		public void onNext(List<DeviceAndParameter> devices) {
			super.onNext(devices);
			setGatewaysList(devices);
		}
	}

	private class LocationDeletionSubscriber extends AppSubscriber<Boolean> {

		LocationDeletionSubscriber(Context context) {
			super(context, null, false);
		}

		@Override
		public void onNext(Boolean locationExists) {
			super.onNext(locationExists);
			// Only a false value reacts; while the location exists, each emission is ignored.
			if (!locationExists) {
				UiUtil.showErrorDialogWithFinishToHome(getActivity(), R.string.location_details_no_info_found);
			}
		}
	}
}
