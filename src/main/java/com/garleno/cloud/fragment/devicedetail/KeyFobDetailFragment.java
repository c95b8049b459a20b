/*
 * Shows a key fob's detail screen: its name, battery and online icons, a fixed status section and
 * a history row holding the last alarm update time. Views are prepared in initViews, and then
 * setData fills them from getDevice(); onDeviceChange repeats setData so the screen follows device
 * updates. Tapping the history row opens HistoryActivity for the device.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Date;

public class KeyFobDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    private static final String TAG = "KeyFob";

    @BindView(R.id.device_status_section) protected View deviceStatusSection;
    /**
     * Included history row; its inner views are found by hand in initHistoryViews.
     */
    @BindView(R.id.history_item)protected View historySection;

    @BindView(R.id.device_icon) protected ImageView deviceImageIcon;
    @BindView(R.id.device_online_status_image) protected ImageView onlineDeviceImage;
    @BindView(R.id.device_battery_level_image) protected ImageView batteryStatusImage;
    @BindView(R.id.device_name) protected TextView deviceName;
    /**
     * Not bound by ButterKnife; it is set in initHistoryViews from inside historySection.
     */
    private TextView historyLastValue;

    private DeviceAndParameterAndLocation device;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first, because initHistory writes into historyLastValue.
        initViews();
        setData();
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.device_detail_key_fob_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    private void setData() {
        device = getDevice();
        // refreshFormData does nothing while the device is null.
        refreshFormData();
    }

    private void refreshFormData() {
        if (device == null) {
            return;
        }
        deviceName.setText(device.getName());
        setBatteryStatus();
        setDeviceOnlineStatus();
        initHistory();
        initDeviceStatus();
    }

    private void setBatteryStatus() {
        IParameterValue batteryLevelParam = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevelParam, false));
    }

    private void initDeviceStatus() {
        // The colour and icon are fixed, whatever the device state is.
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceImageIcon.setImageResource(R.drawable.key_fob);
    }

    private void initHistoryViews(View historySection) {
        // Looked up inside the history row rather than the whole layout.
        TextView deviceParamName = (TextView) historySection.findViewById(R.id.device_param_name);
        deviceParamName.setText(R.string.history_device_details_item_title);
        historyLastValue = (TextView) historySection.findViewById(R.id.device_param_value);
    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ?
                R.drawable.icon_device_online :
                R.drawable.icon_device_offline);
    }

    private void initHistory() {
        // The timestamp comes from the "alarmStatus1" parameter; if that parameter is absent, the
        // history text is left unchanged.
        IParameterValue alarmStatusParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "alarmStatus1");
        if (alarmStatusParameter == null) {
            return;
        }

        Date lastUpdateDate = null;
        // A null or empty timestamp skips parsing; a parse that yields null also ends in the
        // fallback branch.
        if (alarmStatusParameter.getLastTimeParametersUpdated() != null
                && !alarmStatusParameter.getLastTimeParametersUpdated().isEmpty()) {

            lastUpdateDate = DateFormatUtil.parseCloudDate(alarmStatusParameter.getLastTimeParametersUpdated()) ;
        }

        int resId = R.string.device_detail_key_fob_history_value_alarm;

        if (lastUpdateDate != null) {
            // The date and time, formatted for the activity, are put into the alarm history string
            // resource.
            historyLastValue.setText(String.format(getResources().getString(resId), DateFormatUtil.formatDateAndTime(getActivity(), lastUpdateDate)));

        } else {
            // Passing null leaves setTextWithFallback to choose the fallback text.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);

        }
    }

    private void setListeners() {
        historySection.setOnClickListener(v -> {
            // Taps that come before a device is known are ignored.
            if (device == null) {
                return;
            }
            HistoryActivity.start(getActivity(), device.getId());
        });
    }
}
