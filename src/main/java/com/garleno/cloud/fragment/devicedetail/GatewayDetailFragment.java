/*
 * Shows a gateway's detail screen: its name, its online state, a fixed plug icon in place of a
 * battery level, and a count and list of the devices attached to it. When the view is created, the
 * fragment reads the gateway from the base class and subscribes, through the base class's tasks
 * manager, to a database stream of the gateway's child devices with their parameters. Each
 * emission refills the shared slaveDevices list. The count and list are redrawn at once if the
 * fragment is attached; otherwise onAttach redraws them later, using the newCountLoaded flag.
 * onDeviceChange re-reads the gateway and subscribes again without a progress bar.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.adapter.recyclerview.DeviceAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.DeviceComparator;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GatewayDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {
    private static final String TAG = "GatewayDetailFragment";

    private final UserDatabase db = UserDatabase.Companion.getInstance();
    private DeviceAndParameterAndLocation gateway;
    private List<DeviceAndParameter> slaveDevices;
    private DeviceAdapter adapter;
    /**
     * These two flags work together. A result that arrives while the fragment is detached stays in
     * slaveDevices, and onAttach draws it on the next attach.
     */
    private boolean fragmentAttached = false;
    private boolean newCountLoaded = false;

    @BindView(R.id.device_icon)
    protected ImageView deviceIcon;
    @BindView(R.id.device_name)
    protected TextView deviceName;
    @BindView(R.id.device_online_status_image)
    protected ImageView onlineDeviceImage;
    @BindView(R.id.device_battery_level_image)
    protected ImageView batteryStatusImage;
    @BindView(R.id.device_status_section)
    protected View deviceStatusSection;
    @BindView(R.id.device_count_text_view)
    protected TextView deviceCountTextView;
    @BindView(R.id.device_status_text_view)
    protected TextView deviceStatusTextView;
    @BindView(R.id.slave_devices_list)
    protected RecyclerView slaveDevicesList;
    @BindView(R.id.sensors_header)
    protected TextView listTitleTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentAttached = true;
        // On a first attach nothing has loaded yet, so the redraw is skipped. On a later attach,
        // the last loaded list is drawn again.
        if (newCountLoaded) {
            updateDeviceCountText();
            populateSlaveDevicesList(this.slaveDevices);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentAttached = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before initData reads its size and before the subscriber clears and
        // refills it. The first count shown is therefore 0.
        slaveDevices = new ArrayList<>();
        initRecyclerView();
        setupListTitle();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_gateway_fragment;
    }

    private void setupListTitle() {
        listTitleTextView.setText(R.string.device_detail_gateway_sensors);
    }

    private void initRecyclerView() {
        slaveDevicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        slaveDevicesList.setNestedScrollingEnabled(false);
        // The lambda reads the adapter field, which is assigned before any click can happen. A
        // position with no device returns null and opens nothing.
        adapter = new DeviceAdapter(new ArrayList<>(), (v, position) -> {
            DeviceAndParameter device = adapter.getDevice(position);
            if (device != null) {
                DeviceDetailActivity.start(getActivity(), device.getId());
            }
        });
        slaveDevicesList.setAdapter(adapter);
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation deviceChanged) {
        // Passing false refreshes the data without showing a progress bar.
        setData(false);
    }

    private void initData() {
        // The load is asynchronous, so the count set on the next line still shows the empty list.
        // The subscriber updates it when data arrives.
        setData(true);
        updateDeviceCountText();
        setDeviceBatteryLevel();
    }

    private void setData(boolean progress) {
        gateway = getDevice();
        // With no gateway from the base class, nothing is subscribed, and the list and count stay
        // empty.
        if (gateway != null) {
            refreshFormData();
            loadSlaveDevices(gateway.getId(), progress);
        }
    }

    private void refreshFormData() {
        deviceName.setText(gateway.getName());
        setDeviceStatus();
    }

    private void setDeviceStatus() {
        // The background always uses the off color; only the online icon follows the gateway's
        // state.
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        onlineDeviceImage.setImageResource(gateway.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
        deviceIcon.setImageResource(R.drawable.gateway);
    }

    private void setDeviceBatteryLevel() {
        batteryStatusImage.setImageResource(R.drawable.icon_plug);
    }

    private void setSlaveDevicesSectionVisibility(boolean visible) {
        slaveDevicesList.setVisibility(visible ? View.VISIBLE : View.GONE);
        listTitleTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadSlaveDevices(String gatewayId, boolean withProgress) {
        // The database stream is throttled with throttleLatest, so results reach the subscriber at
        // most every 2000 ms, with the latest list kept. The task is registered under the label
        // "slave devices" and keyed by gatewayId. The activity is passed as progress owner through
        // asProgressOwnerOrNull.
        getTasksManager().subscribe(
                RxUtilKt.async(db.deviceDao().getByGatewayWithParameters(gatewayId).throttleLatest(2000L, TimeUnit.MILLISECONDS)),
                new LoadSlaveDevicesSubscriber(getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(getActivity()), withProgress),
                "slave devices",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                gatewayId);
    }

    /**
     * The size picks both the number text and the plural form. For example, 3 devices gives "3"
     * and the quantity string for 3.
     */
    private void updateDeviceCountText() {
        deviceCountTextView.setText(String.valueOf(slaveDevices.size()));
        deviceStatusTextView.setText(getResources().getQuantityString(R.plurals.device_detail_gateway_devices_connected, slaveDevices.size()));
    }

    /**
     * A null list is ignored. An empty list hides the title and list, and shows the adapter's
     * empty value. Otherwise the list is sorted in place with DeviceComparator, so the shared
     * field itself ends up sorted, and is then handed to the adapter.
     */
    private void populateSlaveDevicesList(List<DeviceAndParameter> slaveDevices) {
        if (slaveDevices != null) {
            setSlaveDevicesSectionVisibility(!slaveDevices.isEmpty());
            if (slaveDevices.isEmpty()) {
                adapter.showEmptyValue();
            } else {
                Collections.sort(slaveDevices, new DeviceComparator());
                adapter.setDevices(slaveDevices);
            }
        }
    }

    /**
     * An inner class, so it writes the fragment's own slaveDevices and flags.
     */
    private class LoadSlaveDevicesSubscriber extends AppSubscriber<List<DeviceAndParameter>> {

        public LoadSlaveDevicesSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        @Override
        public void onNext(@NonNull List<DeviceAndParameter> slaveDevicesLoaded) {
            super.onNext(slaveDevicesLoaded);
            // The list is cleared and refilled instead of replaced, so the same instance that
            // onAttach later draws holds the newest result.
            slaveDevices.clear();
            slaveDevices.addAll(slaveDevicesLoaded);
            newCountLoaded = true;
            if (fragmentAttached) {
                updateDeviceCountText();
                populateSlaveDevicesList(slaveDevices);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable error) {
            // A NullPointerException is taken to mean the device info is missing. It shows an
            // error dialog that finishes the activity, and returning true marks it handled. Any
            // other error returns false and is left to AppSubscriber.
            if (error instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(GatewayDetailFragment.this.getActivity(), R.string.device_detail_no_info_found);
                return true;
            } else {
                return false;
            }
        }
    }
}
