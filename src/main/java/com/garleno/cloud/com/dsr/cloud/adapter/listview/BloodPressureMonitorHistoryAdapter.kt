/*
 * Shows a list of blood-pressure history entries as cards. getView inflates a row only when no
 * recycled view is supplied, keeps a ParameterHolder in the row's tag, and reuses that holder
 * later, so each row's views are looked up once. populate turns one entry into a status through
 * getBloodPressureStatus and uses it to color the card and set the label, icon and readings.
 * Because rows are recycled, populate sets every view state on each call, including visibility, so
 * nothing from a previously shown entry stays visible.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.listview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.garleno.cloud.R
import com.garleno.cloud.com.dsr.cloud.model.BloodPressureMonitorHistoryEntry
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.BloodPressureCard
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.IrregularHeartbeatWarningView
import com.garleno.cloud.consts.BloodPressureStatus
import com.garleno.cloud.util.device.getBloodPressureStatus
import com.garleno.cloud.util.humanreadable.DateFormatUtil

import java.util.Date

/**
 * The resource id passed to ArrayAdapter is 0 because getView inflates its own row layout.
 */
class BloodPressureMonitorHistoryAdapter(activity: Activity, historyEntries: List<BloodPressureMonitorHistoryEntry>) :
        ArrayAdapter<BloodPressureMonitorHistoryEntry>(activity, 0, historyEntries) {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val parameterHolder: ParameterHolder
        if (view == null) {
            view = inflater.inflate(R.layout.blood_pressure_monitor_history_item, parent, false)
            parameterHolder = ParameterHolder(view)
            // The tag links the row to its holder. The else branch depends on every recycled row
            // carrying a ParameterHolder here.
            view!!.tag = parameterHolder
        } else {
            parameterHolder = convertView!!.tag as ParameterHolder
        }
        val item = getItem(position)
        // With a null item the holder is not touched, and the row keeps whatever it showed before.
        if (item != null) {
            parameterHolder.populate(item)
        }
        return view
    }

    /**
     * The lateinit fields are filled by ButterKnife.bind in init, so every one of them must exist
     * in the row layout before populate reads it.
     */
    class ParameterHolder(private val view: View) {

        @BindView(R.id.timestamp)
        lateinit var timestamp: TextView

        @BindView(R.id.heart_status_label)
        lateinit var heartStatusLabel: TextView

        @BindView(R.id.heart_status_icon)
        lateinit var heartStatusIcon: ImageView

        @BindView(R.id.blood_pressure)
        lateinit var bloodPressure: BloodPressureCard

        @BindView(R.id.irregular_heartbeat_warning)
        lateinit var irregularHeartbeat: IrregularHeartbeatWarningView

        @BindView(R.id.card_background)
        lateinit var cardBackground: View

        init {
            ButterKnife.bind(this, view)
        }

        fun populate(entry: BloodPressureMonitorHistoryEntry) {
            timestamp.text = DateFormatUtil.formatDateAndTime(view.context, Date(entry.timestamp))

            val status = getBloodPressureStatus(entry.validity, entry.systolicPressure,
                    entry.diastolicPressure)

            // status.color is used as a drawable or color resource id for the card background.
            cardBackground.setBackgroundResource(status.color)

            heartStatusLabel.setText(status.humanReadable)
            val context = view.context
            // The label is gray for the INVALID status and uses the normal text color otherwise.
            // The color step is skipped when there is no context.
            if (context != null) {
                heartStatusLabel.setTextColor(ContextCompat.getColor(context,
                    if (status == BloodPressureStatus.INVALID) R.color.gray_text else R.color.text))
            }

            // An icon id of 0 means the status has no icon, so the image is removed from the
            // layout instead of showing empty.
            if (status.icon == 0) {
                heartStatusIcon.visibility = View.GONE
            } else {
                heartStatusIcon.visibility = View.VISIBLE
                heartStatusIcon.setImageResource(status.icon)
            }

            // validity is nullable. Null counts as valid here, and only an explicit false clears
            // the three readings.
            if (entry.validity != false) {
                bloodPressure.setSystolicPressure(entry.systolicPressure)
                bloodPressure.setDiastolicPressure(entry.diastolicPressure)
                bloodPressure.setPulse(entry.pulse)
            } else {
                bloodPressure.setSystolicPressure(null)
                bloodPressure.setDiastolicPressure(null)
                bloodPressure.setPulse(null)
            }
            // Only true shows the warning. Null and false both hide it.
            irregularHeartbeat.visibility = if (entry.irregularHeartbeat == true) View.VISIBLE else View.GONE
        }
    }

}
