/*
 * Shows a key fob's detail screen: its name, battery and online icons, a fixed device icon and
 * status background, and a history row with the time of the latest alarm-type event. onViewCreated
 * first finds the history row's value view, then setData reads the device from getDevice() and
 * fills the views through refreshFromData; onDeviceChange repeats setData. The history time comes
 * from whichever of the ace.arm, ace.emergency, ace.panic and ace.fire parameters has the newest
 * parseable update time.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class IasAceKeyFobDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    @BindView(R.id.device_status_section)
    protected View deviceStatusSection;

    @BindView(R.id.history_item)
    protected View historySection;

    @BindView(R.id.device_icon)
    protected ImageView deviceImageIcon;

    @BindView(R.id.device_online_status_image)
    protected ImageView onlineDeviceImage;

    @BindView(R.id.device_battery_level_image)
    protected ImageView batteryStatusImage;

    @BindView(R.id.device_name)
    protected TextView deviceName;

    @BindView(R.id.device_status_text_view)
    protected TextView deviceStatus;

    private TextView historyLastValue;

    private DeviceAndParameterAndLocation device;


    /**
     * Sets no arguments; the device is always read through getDevice().
     */
    public static IasAceKeyFobDetailFragment newInstance() {
        return new IasAceKeyFobDetailFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.device_detail_ias_ace_key_fob_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come before setData, because setHistory writes to historyLastValue, which
        // initHistoryViews assigns.
        initViews();
        setData();
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        // The argument is not used; setData reads the device again from getDevice().
        setData();
    }

    private void setData() {
        device = getDevice();
        refreshFromData();
    }

    private void initHistoryViews(View historySection) {
        TextView historyName = historySection.findViewById(R.id.device_param_name);
        historyName.setText(R.string.history_device_details_item_title);
        historyLastValue = historySection.findViewById(R.id.device_param_value);
    }

    private void setListeners() {
        historySection.setOnClickListener(view -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }

    private void refreshFromData() {
        // With no device the views keep whatever they showed before.
        if (device == null)
            return;

        deviceName.setText(device.getName());

        setBatteryStatus();
        setDeviceOnlineStatus();
        setHistory();

        initDeviceStatus();
    }

    private void setBatteryStatus() {
        IParameterValue batteryParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryParameter, false));
    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    private void setHistory() {
        // Only these four parameters count as events for the history row.
        List<String> possibleParameters = Arrays.asList("ace.arm", "ace.emergency", "ace.panic", "ace.fire");

        IParameterValue lastUpdatedParameter = getLastUpdatedParameter(ParametersUtilKt.findParametersByNames(device.getParameters(),
                possibleParameters));

        // Reached when none of the four parameters exists or none has a parseable update time.
        if (lastUpdatedParameter == null) {
            UiUtil.setTextWithFallback(requireContext(), historyLastValue, null);
        } else {
            Date lastTimeParametersUpdatedDate = null;

            // TextUtils.isEmpty treats both null and "" as empty, so neither is parsed.
            if (!TextUtils.isEmpty(lastUpdatedParameter.getLastTimeParametersUpdated())) {
                lastTimeParametersUpdatedDate = DateFormatUtil.parseCloudDate(lastUpdatedParameter.getLastTimeParametersUpdated());
            }

            int alarmHistoryValueResId = R.string.device_detail_key_fob_history_value_alarm;

            if (lastTimeParametersUpdatedDate != null) {
                // Only the date is inserted into the alarm string; unlike the humidity screen, no
                // value is shown.
                historyLastValue.setText(String.format(getResources().getString(alarmHistoryValueResId),
                        DateFormatUtil.formatDateAndTime(getActivity(), lastTimeParametersUpdatedDate)));
            } else {
                UiUtil.setTextWithFallback(requireContext(), historyLastValue, null);
            }
        }
    }

    /**
     * Returns the parameter with the latest parsed update time, skipping entries with an empty
     * time or one that parses to null. The strict after() check keeps the earlier list entry on a
     * tie. For example, with arm at 10:00, panic at 10:05 and fire with an empty time, panic is
     * returned. An empty list, or one with no usable times, returns null.
     */
    private IParameterValue getLastUpdatedParameter(List<IParameterValue> parameters) {
        IParameterValue result = null;
        Date lastDate = null;

        for (IParameterValue parameter : parameters) {
            Date date;

            if (TextUtils.isEmpty(parameter.getLastTimeParametersUpdated())) {
                continue;
            } else {
                date = DateFormatUtil.parseCloudDate(parameter.getLastTimeParametersUpdated());
            }

            if (date != null && (lastDate == null || date.after(lastDate))) {
                lastDate = date;
                result = parameter;
            }
        }

        return result;
    }

    /**
     * The icon and background are fixed and do not depend on any parameter value.
     */
    private void initDeviceStatus() {
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceImageIcon.setImageResource(R.drawable.ias_ace_key_fob);
    }
}
