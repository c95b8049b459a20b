/*
 * Shows a blood pressure monitor's latest reading on a device detail screen: its status colour and
 * label, an irregular heartbeat warning, the systolic, diastolic and pulse values, and the
 * measurement time. Views are bound by id through annotations. After the base class creates the
 * view, initViews sets fixed styling and the history button, and then the current device, if there
 * is one, is rendered. refreshFromData is the single render path, run both on creation and from
 * onDeviceChange, and each setter reads its values through extension functions on
 * DeviceAndParameter.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.garleno.cloud.R
import com.garleno.cloud.activity.HistoryActivity
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.BloodPressureCard
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.IrregularHeartbeatWarningView
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.fragment.devicedetail.BaseDeviceDetailFragment
import com.garleno.cloud.util.device.getBloodPressureStatus
import com.garleno.cloud.util.device.getDiastolicPressure
import com.garleno.cloud.util.device.getHeartRate
import com.garleno.cloud.util.device.getIrregularHeartbeat
import com.garleno.cloud.util.device.getSystolicPressure
import com.garleno.cloud.util.device.getValidity
import com.garleno.cloud.util.device.isBloodPressureMonitorParameter
import com.garleno.cloud.util.humanreadable.DateFormatUtil

class BloodPressureMonitorDetailFragment : BaseDeviceDetailFragment<DeviceAndParameter>() {

    @BindView(3384)
    lateinit var deviceStatusSection: View

    @BindView(3366)
    lateinit var deviceImageIcon: ImageView

    @BindView(3373)
    lateinit var onlineDeviceImage: ImageView

    @BindView(3362)
    lateinit var batteryStatusImage: ImageView

    @BindView(3370)
    lateinit var lastMeasurementDate: TextView

    @BindView(3386)
    lateinit var deviceStatus: TextView

    @BindView(3218)
    lateinit var lastMeasurement: BloodPressureCard

    @BindView(3571)
    lateinit var irregularHeartbeatWarning: IrregularHeartbeatWarningView

    @BindView(3526)
    lateinit var historyButton: View

    companion object {

        @JvmStatic
        fun newInstance(): BloodPressureMonitorDetailFragment = BloodPressureMonitorDetailFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.device_detail_blood_pressure_monitor_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // When device is null here, the views keep their layout defaults until onDeviceChange
        // delivers data.
        device?.let {
            refreshFromData(it)
        }
    }

    private fun initViews() {
        // The battery and online indicators are hidden with INVISIBLE, which keeps their layout
        // space, unlike GONE.
        batteryStatusImage.visibility = View.INVISIBLE
        onlineDeviceImage.visibility = View.INVISIBLE
        deviceImageIcon.setImageResource(R.drawable.blood_pressure_monitor_black)

        deviceStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.big_text_size))
        deviceStatus.typeface = Typeface.DEFAULT_BOLD

        historyButton.setOnClickListener {
            // The device is read at click time, so the history screen opens for whichever device
            // is current, and taps while it is null do nothing.
            device?.let {
                HistoryActivity.start(requireContext(), it.id, it.deviceTypeInternalId.code, false)
            }
        }
    }

    override fun onDeviceChange(device: DeviceAndParameter) {
        refreshFromData(device)
    }


    private fun refreshFromData(device: DeviceAndParameter) {
        setBloodPressureStatus(device)
        setIrregularHeartbeatStatus(device)
        setLastMeasurement(device)
        setLastMeasurementDate(device)
    }

    private fun setBloodPressureStatus(device: DeviceAndParameter) {
        val bloodPressureStatus = device.getBloodPressureStatus()
        // The status supplies both the background colour resource for the status section and the
        // label string resource.
        deviceStatusSection.setBackgroundResource(bloodPressureStatus.color)
        deviceStatus.setText(bloodPressureStatus.humanReadable)
    }

    private fun setIrregularHeartbeatStatus(device: DeviceAndParameter) {
        // Comparing to true treats a null result the same as false, so the warning is shown only
        // for an explicit true.
        irregularHeartbeatWarning.visibility = when (device.getIrregularHeartbeat() == true) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun setLastMeasurement(device: DeviceAndParameter) {
        val validity = device.getValidity()

        lastMeasurement.apply {
            // Only an explicit false clears the card, so a null validity still shows the stored
            // readings.
            if (validity == false) {
                systolicPressure = null
                diastolicPressure = null
                pulse = null
            }
            else {
                systolicPressure = device.getSystolicPressure()
                diastolicPressure = device.getDiastolicPressure()
                pulse = device.getHeartRate()
            }
        }
    }

    private fun setLastMeasurementDate(device: DeviceAndParameter) {
        // Prefer the sync time of the first blood pressure parameter, fall back to the device update time
        val date = DateFormatUtil.parseCloudDate(
                device.parameters
                        .firstOrNull { isBloodPressureMonitorParameter(it.parameterId) }
                        ?.syncDateTime
        ) ?: DateFormatUtil.parseCloudDate(device.lastTimeParametersUpdated)
        // If neither the parameter sync time nor the device update time parses, the previously
        // shown date text is left unchanged.
        if (date != null) {
            lastMeasurementDate.text = DateFormatUtil.formatDateAndTime(requireContext(), date)
        }
    }

}
