/*
 * Shows a colour widget. It averages the hue and saturation of the widget's devices into a
 * starting colour for a hue wheel with a saturation bar, then sends each picked colour to every
 * device as a hue and saturation command. currentColor holds the last confirmed colour. Picker
 * changes go through scheduleTask, and each command's success or failure sets the picker back to
 * currentColor.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.widget

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garleno.cloud.R
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb.ChangeHueSaturationCommand
import com.garleno.cloud.db.entity.IParameterValue
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.util.device.findParameterByType
import com.larswerkman.holocolorpicker.ColorPicker
import com.larswerkman.holocolorpicker.SaturationBar

class ColorWidgetDetailFragment : BaseWidgetDetailFragment() {
    /**
     * Looked up on first access, which needs the fragment's view to exist already; the other views
     * are found inside this one.
     */
    private val colorWidgetView: View by lazy {
        requireView().findViewById(R.id.color_widget_view)
    }

    private val colorPickerView: View by lazy {
        colorWidgetView.findViewById(R.id.color_picker_view)
    }

    private val picker: ColorPicker by lazy {
        colorPickerView.findViewById(R.id.picker)
    }

    private val saturationBar: SaturationBar by lazy {
        colorPickerView.findViewById(R.id.saturationbar)
    }

    private val widgetNameTextView: TextView by lazy {
        colorWidgetView.findViewById(R.id.color_widget_detail_name)
    }

    /**
     * Starts as white, which is -1 as an int; onModelLoaded depends on that value.
     */
    private var currentColor: Int = Color.WHITE

    companion object {
        @JvmStatic
        fun newInstance(widgetId: String) =
            ColorWidgetDetailFragment().apply {
                arguments = Bundle().apply {
                    // Only the widget id is passed, under the key "widget".
                    putString("widget", widgetId)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_color_widget_detail_fragment
    }

    /**
     * Fills the views only while currentColor still equals -1, so a later model load after a
     * non-white colour was set leaves the picker alone.
     */
    override fun onModelLoaded() { currentColor.takeIf { it == -1 }?.also { setWidgetValues() } }

    private fun setWidgetValues() {
        widgetNameTextView.text = model.widget.get().label
        setColor()
    }

    private fun setColor() {
        // Value is fixed at 1, so only hue and saturation come from the devices; for example hue
        // 120 and saturation 0.5 give a light green.
        currentColor = Color.HSVToColor(
            floatArrayOf(
                avgHue().toFloat(),
                avgParam(ParameterType.LED_BULB_SATURATION, true).toFloat(),
                1f
            )
        )

        // Runs on every call, including from onFail, so the bar and listener are attached again
        // each time.
        picker.addSaturationBar(saturationBar)
        picker.oldCenterColor = currentColor
        picker.color = currentColor

        picker.setOnColorChangedListener {
            println(it)
            // Each picker change is handed to scheduleTask instead of being sent at once.
            scheduleTask { changeColorOnCloud(it) }
        }
    }

    fun changeColorOnCloud(color: Int) {
        // Skips a colour that is already confirmed, such as the one set back on the picker by
        // onSuccess.
        if (color == currentColor) {
            return
        }

        // Sends one command per device; each success overwrites currentColor, and each callback
        // updates progress and the picker separately.
        for (device in model.devices) {
            ChangeHueSaturationCommand(
                context = requireContext(),
                device = device,
                widgetId = widgetId,
                selectedColor = color,
                onFail = { commandName, byException ->
                    onFail(commandName, byException, device, model.deviceToLocationName[device.id])
                },
                doBefore = {
                    showProgress(true)
                },
                onSuccess = {
                    currentColor = color
                    onSuccess()
                }
            ).executeParallel(activity)
        }
    }

    private fun onFail(commandName: String?, byException: Boolean, device: DeviceAndParameter, locationName: String?) {
        // Callbacks can arrive after the fragment is detached, when requireContext would throw.
        if (!isAdded) {
            return
        }

        // Failures caused by an exception get no description dialog.
        if (!byException) {
            UiUtil.showDescriptionOfFailedCommand(requireContext(), commandName, device.name, locationName)
        }
        // Recomputes the colour from the devices' stored values, which drops the picked colour.
        setColor()
        onSuccess()
    }

    private fun onSuccess() {
        showProgress(false)
        picker.color = currentColor
        picker.oldCenterColor = currentColor
    }

    // Averages the hue of all devices on the colour circle, so hues either side of 0/360 stay near red
    private fun avgHue(): Double {
        val hues = model.devices.map { device: DeviceAndParameter ->
            Math.toRadians(
                IParameterValue.getIntColorComponentFromParams(
                    device.parameters.findParameterByType(ParameterType.LED_BULB_HUE)
                ).toDouble()
            )
        }
        // Takes atan2 of the summed sines and cosines: hues 350 and 10 give sums of 0 and about
        // 1.97, so the mean is 0 rather than 180.
        val degrees = Math.toDegrees(Math.atan2(hues.map { Math.sin(it) }.sum(), hues.map { Math.cos(it) }.sum()))
        // atan2 returns -180 to 180, so negative results are moved into 0 to 360.
        return if (degrees < 0) degrees + 360 else degrees
    }

    // Averages the colour component of the given parameter type over all devices of the widget
    private fun avgParam(type: ParameterType, isColor: Boolean = false): Double {
        // With no devices, the sum 0.0 divided by a size of 0 gives NaN.
        return model.devices.fold(0.0) { acc: Double, device: DeviceAndParameter ->
            acc + if (isColor) {
                // When isColor is true the float component is read, so saturations 0.2 and 0.6
                // average to 0.4; otherwise the int component is used.
                IParameterValue.getFloatColorComponentFromParams(
                    device.parameters.findParameterByType(type)
                ).toDouble()
            } else {
                IParameterValue.getIntColorComponentFromParams(
                    device.parameters.findParameterByType(type)
                ).toDouble()
            }
        } / model.devices.size
    }
}
