/*
 * Formats chart values and point labels using the device's human-readable conversion for one
 * parameter. It writes each chart value into that parameter's lastValue before converting it.
 * Points tagged INVISIBLE get a fixed unknown-value label instead.
 */
package com.garleno.cloud.widget.historychart

import android.content.Context
import com.garleno.cloud.R
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.util.device.findParameterById
import com.garleno.cloud.util.humanreadable.ConvertUtil
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

class HistoryChartValueFormatter(
    private val context: Context,
    private val device: DeviceAndParameter,
    parameterId: String
) : ValueFormatter() {

    /**
     * Looked up once at construction and reused for every value; it is null when the id is not
     * among the device's parameters.
     */
    private val parameterValue = device.parameters.findParameterById(parameterId)

    override fun getFormattedValue(value: Float): String {
        // ConvertUtil reads the value from the parameter object, so the value is stored there
        // first. When the parameter was not found, nothing is stored and null is passed on.
        parameterValue?.lastValue = value.toString()
        return ConvertUtil.getHumanReadableParameterValue(context, device, parameterValue)
    }

    override fun getPointLabel(entry: Entry): String {
        return if (entry.data == HistoryLineChartView.EntryType.INVISIBLE) {
            context.getString(R.string.chart_unknown_value)
        } else {
            super.getPointLabel(entry)
        }
    }
}
