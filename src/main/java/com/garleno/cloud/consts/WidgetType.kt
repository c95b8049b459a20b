/*
 * Describes each dashboard widget kind and works out what it shows from the devices assigned to
 * it. getWidgetValueData picks a single device and parameter pair. getLastValue turns that pair
 * into text, and the icon, text color and background methods style the widget from the parameter's
 * last value. Boolean widgets spanning several devices show the first active value found, and
 * otherwise the first value that is set. LIGHT_COLOR builds its colors from each bulb's hue and
 * saturation parameters. The companion resolves types from stored names, picks defaults for
 * devices, and reads the comfort temperature range from preferences.
 */
package com.garleno.cloud.consts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.garleno.cloud.core.R
import com.garleno.cloud.db.entity.IDevice
import com.garleno.cloud.db.entity.IParameterValue
import com.garleno.cloud.db.entity.IWidget
import com.garleno.cloud.db.relation.IDeviceAndParameter
import com.garleno.cloud.model.WidgetValueData
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.suitableColorRes
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.garleno.cloud.util.device.findParameterByType
import com.garleno.cloud.util.device.findParametersByType
import com.garleno.cloud.util.device.isShutterOpen
import com.garleno.cloud.util.humanreadable.ConvertUtil
import com.garleno.cloud.util.humanreadable.Temperature

/**
 * Upper limit on colors in a LIGHT_COLOR gradient; with ten bulbs only the first seven colors are
 * used.
 */
const val MAX_COLORS_FOR_GRADIENT = 7

/**
 * widgetTypename is the stored name that getByName matches exactly; unmatched names resolve to
 * UNKNOWN.
 */
enum class WidgetType(val widgetTypename: String) {
    TEMPERATURE("temperature"),
    LEAK("leak"),
    POWER("power"),
    DOOR_WINDOW("door_window"),
    DOOR_LOCK("door_lock"),
    MOTION("motion"),
    HUMIDITY("humidity"),
    MOVEMENT("movement"),
    LED_BULB("light"),
    CAMERA("camera"),
    VALVE_CONTROLLER("valve_controller"),
    EUROTRONIC_THERMOSTAT("eurotronicThermostat"),
    THERMOSTAT_MODE("thermostat"),
    POWER_CONSUMPTION("power_consumption"),
    FIRE_SMOKE("fire_smoke"),
    GLASS_BREAK("glass_break"),
    SHUTTER("shutter"),
    FACE_DETECTION("face"),
    PROXIMITY("proximity"),
    DOOR_BELL("door_bell"),
    ILLUMINANCE("illuminance"),
    GAS_ALARM("gas"),
    LIGHT_COLOR("light_color"),

    UNKNOWN("unknown");

    /**
     * true makes getWidgetValueDataOfDevicesWithValue read only the first device; false makes it
     * search all devices for an active boolean value.
     */
    val isWidgetWithSingleDevice: Boolean
        get() = when (this) {
            TEMPERATURE, HUMIDITY, CAMERA, POWER_CONSUMPTION, DOOR_BELL, ILLUMINANCE, THERMOSTAT_MODE -> true
            else -> false
        }

    /**
     * FACE_DETECTION, PROXIMITY, DOOR_BELL, LIGHT_COLOR and UNKNOWN match no internal id. An
     * EUROTRONIC_THERMOSTAT device matches THERMOSTAT_MODE and EUROTRONIC_THERMOSTAT but not
     * TEMPERATURE.
     */
    fun isCorrespondsTo(internalIds: DeviceTypeInternalIds): Boolean {
        return when (this) {
            TEMPERATURE -> internalIds == DeviceTypeInternalIds.GP_TEMPERATURE_SENSOR ||
                    internalIds == DeviceTypeInternalIds.CENTRALITE_THERMOSTAT ||
                    internalIds == DeviceTypeInternalIds.IR_AC_CONTROLLER
            HUMIDITY -> internalIds == DeviceTypeInternalIds.HUMIDITY_SENSOR
            CAMERA -> internalIds == DeviceTypeInternalIds.FOSCAM_CAMERA
            POWER_CONSUMPTION -> internalIds == DeviceTypeInternalIds.POWER_METER
            ILLUMINANCE -> internalIds == DeviceTypeInternalIds.LIGHT
            THERMOSTAT_MODE -> internalIds == DeviceTypeInternalIds.EUROTRONIC_THERMOSTAT ||
                    internalIds == DeviceTypeInternalIds.CENTRALITE_THERMOSTAT ||
                    internalIds == DeviceTypeInternalIds.IR_AC_CONTROLLER
            POWER -> internalIds == DeviceTypeInternalIds.SMART_PLUG
            DOOR_WINDOW -> internalIds == DeviceTypeInternalIds.DOOR_WINDOW_SENSOR
            DOOR_LOCK -> internalIds == DeviceTypeInternalIds.DOOR_LOCK
            LEAK -> internalIds == DeviceTypeInternalIds.LEAK_DETECTOR
            MOTION -> internalIds == DeviceTypeInternalIds.BOSCH_MOTION_DETECTOR ||
                    internalIds == DeviceTypeInternalIds.CENTRALITE_MOTION_DETECTOR
            MOVEMENT -> internalIds == DeviceTypeInternalIds.MOVEMENT_SENSOR
            LED_BULB -> internalIds == DeviceTypeInternalIds.LED_BULB
            EUROTRONIC_THERMOSTAT -> internalIds == DeviceTypeInternalIds.EUROTRONIC_THERMOSTAT
            VALVE_CONTROLLER -> internalIds == DeviceTypeInternalIds.VALVE_CONTROLLER
            FIRE_SMOKE -> internalIds == DeviceTypeInternalIds.FIRE_SMOKE_DETECTOR
            GLASS_BREAK -> internalIds == DeviceTypeInternalIds.GLASS_BREAK_SENSOR
            SHUTTER -> internalIds == DeviceTypeInternalIds.SHUTTER
            GAS_ALARM -> internalIds == DeviceTypeInternalIds.GAS_SENSOR
            else -> false
        }
    }

    /**
     * Types with no primary parameter type fall to the else branch and compare a non-null type
     * with null, so they always return false. These are CAMERA, SHUTTER, THERMOSTAT_MODE and
     * UNKNOWN.
     */
    fun isCorrespondsTo(parameterType: ParameterType?): Boolean {
        if (parameterType == null) return false
        return when (this) {
            POWER_CONSUMPTION -> parameterType == ParameterType.INSTANTANEOUS_DEMAND || parameterType == ParameterType.CURRENT_SUMMATION_DELIVERED
            EUROTRONIC_THERMOSTAT -> parameterType == ParameterType.TEMPERATURE
            // LIGHT_COLOR matches on hue here, while getPrimaryParameterType maps it to
            // LED_BULB_STATE for its displayed value.
            LIGHT_COLOR -> parameterType == ParameterType.LED_BULB_HUE
            else -> parameterType == getPrimaryParameterType()
        }
    }

    fun isCorrespondsTo(parameters: List<IParameterValue>): Boolean {
        // Parameters with a null or empty lastValue are ignored, and an empty list gives false.
        return parameters.any { !it.lastValue.isNullOrEmpty() && isCorrespondsTo(it.type) }
    }

    /**
     * Only POWER_CONSUMPTION has extra parameters, and for it either of its two types counts.
     */
    fun isCorrespondsToAdditionalParameter(parameterType: ParameterType?): Boolean {
        if (parameterType == null) return false
        return when (this) {
            POWER_CONSUMPTION -> parameterType == ParameterType.CURRENT_SUMMATION_DELIVERED || parameterType == ParameterType.INSTANTANEOUS_DEMAND
            else -> false
        }
    }

    /**
     * A new list on each call. POWER_CONSUMPTION lists instantaneous demand before summation
     * delivered. CAMERA, SHUTTER and UNKNOWN get an empty list, while THERMOSTAT_MODE lists
     * TEMPERATURE even though it has no primary type.
     */
    fun getParameterTypes(): ArrayList<ParameterType> {
        val paramTypes = ArrayList<ParameterType>()
        when (this) {
            TEMPERATURE -> paramTypes.add(ParameterType.TEMPERATURE)
            HUMIDITY -> paramTypes.add(ParameterType.HUMIDITY)
            POWER_CONSUMPTION -> {
                paramTypes.add(ParameterType.INSTANTANEOUS_DEMAND)
                paramTypes.add(ParameterType.CURRENT_SUMMATION_DELIVERED)
            }
            DOOR_BELL -> paramTypes.add(ParameterType.DOORBELL_STATUS)
            ILLUMINANCE -> paramTypes.add(ParameterType.ILLUMINANCE)
            THERMOSTAT_MODE -> paramTypes.add(ParameterType.TEMPERATURE)
            POWER -> paramTypes.add(ParameterType.STATE_ON_OFF)
            DOOR_WINDOW -> paramTypes.add(ParameterType.DOOR_STATUS)
            DOOR_LOCK -> paramTypes.add(ParameterType.DOOR_LOCK_STATE)
            LEAK -> paramTypes.add(ParameterType.WATER_LEAK)
            MOTION -> paramTypes.add(ParameterType.MOTION_STATUS)
            MOVEMENT -> paramTypes.add(ParameterType.VIBRATION_STATUS)
            LED_BULB -> paramTypes.add(ParameterType.LED_BULB_STATE)
            EUROTRONIC_THERMOSTAT -> paramTypes.add(ParameterType.TEMPERATURE)
            VALVE_CONTROLLER -> paramTypes.add(ParameterType.VALVE_STATUS)
            FIRE_SMOKE -> paramTypes.add(ParameterType.FIRE_ALARM_STATUS)
            GLASS_BREAK -> paramTypes.add(ParameterType.GLASS_BREAK_ALARM_STATUS)
            GAS_ALARM -> paramTypes.add(ParameterType.CO_ALARM_STATUS)
            FACE_DETECTION -> paramTypes.add(ParameterType.FACE_DETECTION_STATUS)
            PROXIMITY -> paramTypes.add(ParameterType.PROXIMITY_STATUS)
            LIGHT_COLOR -> paramTypes.add(ParameterType.LED_BULB_HUE)
            else -> { }
        }
        return paramTypes
    }

    /**
     * Camera widgets show a fixed label and the default icon instead of a device value.
     */
    val isCameraWidget: Boolean
        get() = when (this) {
            CAMERA -> true
            else -> false
        }

    /**
     * The checks run in order: SHUTTER, then thermostat named parameters, then camera, then the
     * generic lookup. The named-parameter shortcuts apply only when a widget is passed.
     * getBooleanWidgetValueData passes null, so it skips them.
     */
    fun getWidgetValueData(devicesOfWidget: List<IDeviceAndParameter<*>>, widget: IWidget?): WidgetValueData? {
        // An empty device list would make the devicesOfWidget[0] reads below fail, so it returns
        // null first.
        if (this == UNKNOWN || devicesOfWidget.isEmpty()) return null
        if (this == SHUTTER) {
            // isShutterOpen can return null, and == true treats null as closed. One open shutter
            // is enough to mark the whole widget open, and the first device is used as the owner.
            val isOpen = devicesOfWidget.any { isShutterOpen(it) == true }
            val parameter = IParameterValue.createFakeShutterStateParameter(isOpen)
            return WidgetValueData(devicesOfWidget[0], parameter)
        }
        if (this == TEMPERATURE && widget != null) {
            // Only the first device is examined. If a thermostat has no parameter named
            // localTemperature, control falls through to the generic TEMPERATURE lookup.
            val neededDevice = devicesOfWidget[0]
            when (neededDevice.deviceTypeInternalId) {
                DeviceTypeInternalIds.EUROTRONIC_THERMOSTAT,
                DeviceTypeInternalIds.CENTRALITE_THERMOSTAT -> {
                    val localTemperatureParam = getParameterByDevice(
                        neededDevice,
                        "localTemperature"
                    )
                    if (localTemperatureParam != null) return localTemperatureParam
                }
                else -> { }
            }
        } else if (this == THERMOSTAT_MODE && widget != null) {
            // If the device has no systemMode parameter, the generic lookup also returns null,
            // because THERMOSTAT_MODE has no primary type.
            val neededDevice = devicesOfWidget[0]
            val systemModeParam = getParameterByDevice(
                neededDevice,
                "systemMode"
            )
            if (systemModeParam != null) return systemModeParam
        }
        // Camera widgets skip the parameter search entirely.
        return if (isCameraWidget) getWidgetValueDataForWidgetWithNoValue()
        else getWidgetValueDataOfDevicesWithValue(devicesOfWidget, widget)
    }

    /**
     * A missing primary type stops the lookup even when the widget names a parameter. A widget's
     * own parameter name takes priority over the type. Single-device widgets look only at the
     * first device.
     */
    private fun getWidgetValueDataOfDevicesWithValue(neededDevices: List<IDeviceAndParameter<*>>, widget: IWidget?): WidgetValueData? {
        val parameterType = getPrimaryParameterType() ?: return null
        val parameterName = widget?.parameter
        return if (isWidgetWithSingleDevice) {
            if (!parameterName.isNullOrEmpty()) getParameterByDevice(neededDevices[0], parameterName)
            else getParameterByDevice(neededDevices[0], parameterType)
        } else {
            if (!parameterName.isNullOrEmpty()) getValueForBooleanWidget(neededDevices, parameterName)
            else getValueForBooleanWidget(neededDevices, parameterType)
        }
    }

    /**
     * Constants not listed (CAMERA, THERMOSTAT_MODE, EUROTRONIC_THERMOSTAT, SHUTTER, UNKNOWN)
     * return null. That makes getWidgetValueDataOfDevicesWithValue and the else branch of
     * isCorrespondsTo(ParameterType) fail for them.
     */
    private fun getPrimaryParameterType(): ParameterType? {
        return when (this) {
            TEMPERATURE -> ParameterType.TEMPERATURE
            HUMIDITY -> ParameterType.HUMIDITY
            POWER_CONSUMPTION -> ParameterType.INSTANTANEOUS_DEMAND
            DOOR_BELL -> ParameterType.DOORBELL_STATUS
            ILLUMINANCE -> ParameterType.ILLUMINANCE
            POWER -> ParameterType.STATE_ON_OFF
            DOOR_WINDOW -> ParameterType.DOOR_STATUS
            DOOR_LOCK -> ParameterType.DOOR_LOCK_STATE
            LEAK -> ParameterType.WATER_LEAK
            MOTION -> ParameterType.MOTION_STATUS
            MOVEMENT -> ParameterType.VIBRATION_STATUS
            LED_BULB -> ParameterType.LED_BULB_STATE
            VALVE_CONTROLLER -> ParameterType.VALVE_STATUS
            FIRE_SMOKE -> ParameterType.FIRE_ALARM_STATUS
            GLASS_BREAK -> ParameterType.GLASS_BREAK_ALARM_STATUS
            GAS_ALARM -> ParameterType.CO_ALARM_STATUS
            FACE_DETECTION -> ParameterType.FACE_DETECTION_STATUS
            PROXIMITY -> ParameterType.PROXIMITY_STATUS
            LIGHT_COLOR -> ParameterType.LED_BULB_STATE
            else -> null
        }
    }

    fun getDefaultParameterName(): String? {
        return when (this) {
            // Only POWER_CONSUMPTION has a default parameter name.
            POWER_CONSUMPTION -> "InstantaneousDemand"
            else -> null
        }
    }

    // We need find ACTIVE value of boolean param from devices and use this value to display in the widget
    // If we don't have any ACTIVE value of boolean parameter -> we take first value that is set
    private fun getValueForBooleanWidget(neededDevices: List<IDeviceAndParameter<*>>, type: ParameterType): WidgetValueData? {
        // Example: device A's value converts to false and device B's to true, so B's pair is
        // returned. If only false values exist, the first parameter with a non-null lastValue
        // across all devices is returned. That can be one whose text did not convert. If no value
        // converts, the result is null.
        var notActiveValue = false
        for (device in neededDevices) {
            val paramItems = device.findParametersByType(type)
            for (item in paramItems) {
                // Values that do not convert to a boolean are skipped and do not count as
                // inactive.
                val itemBooleanState = ConvertUtil.convertToBoolean(item) ?: continue
                // if we find active value -> return it
                if (itemBooleanState) return WidgetValueData(device, item)
                notActiveValue = true
            }
        }
        return if (notActiveValue) getParameterByDevices(neededDevices, type) else null
    }

    private fun getValueForBooleanWidget(neededDevices: List<IDeviceAndParameter<*>>, parameterName: String): WidgetValueData? {
        // Same rule as the type-based variant, except each device has at most one parameter with
        // the given name.
        var notActiveValue = false
        for (device in neededDevices) {
            val item = device.findParameterByName(parameterName) ?: continue
            val itemBooleanState = ConvertUtil.convertToBoolean(item) ?: continue
            // if we find active value -> return it
            if (itemBooleanState) {
                return WidgetValueData(device, item)
            }
            notActiveValue = true
        }
        return if (notActiveValue) getParameterByDevices(neededDevices, parameterName)
        else null
    }

    fun getLastValue(context: Context, devicesOfWidget: List<IDeviceAndParameter<*>>): String {
        // Passes a null widget, so the thermostat named-parameter shortcuts in getWidgetValueData
        // do not apply.
        val widgetValueData = getBooleanWidgetValueData(devicesOfWidget)
        return getLastValue(context, widgetValueData)
    }

    fun getLastValue(context: Context): String {
        // For CAMERA this yields the camera label; the label branch ignores the contents of the
        // data object.
        return getLastValue(context, WidgetValueData.getInstance())
    }

    fun getBooleanWidgetValueData(devicesOfWidget: List<IDeviceAndParameter<*>>): WidgetValueData? {
        return getWidgetValueData(devicesOfWidget, null)
    }

    fun getLastValue(context: Context, widgetValueData: WidgetValueData?): String {
        // Missing data gives the unknown-value text. Data without a device or parameter gives an
        // empty string, and so does a converter returning null, so an empty widget text does not
        // mean unknown.
        val lastValue: String? = if (widgetValueData == null) null
            else if (isCameraWidget) context.getString(getLabelResourceIdForWidgetWithNoValue())
            else if (widgetValueData.device != null && widgetValueData.parameterValue != null)
                ConvertUtil.getWidgetHumanReadableParameterValue(context, widgetValueData.device, widgetValueData.parameterValue)
                    ?: ""
            else ""
        return lastValue ?: ConvertUtil.getUnknownValue(context)
    }

    private fun getParameterByDevice(device: IDeviceAndParameter<*>, parameterName: String): WidgetValueData? {
        val parameter = device.findParameterByName(parameterName) ?: return null
        return WidgetValueData(device, parameter)
    }

    private fun getParameterByDevice(device: IDeviceAndParameter<*>, parameterType: ParameterType): WidgetValueData? {
        // When several parameters share the type, the first one returned by the lookup wins.
        val parameterValues = device.findParametersByType(parameterType)
        if (parameterValues.any()) {
            return WidgetValueData(device, parameterValues.first())
        }
        return null
    }

    // return first parameter of the devices that has a value
    private fun getParameterByDevices(neededDevices: List<IDeviceAndParameter<*>>, parameterType: ParameterType): WidgetValueData? {
        for (device in neededDevices) {
            for (parameter in device.findParametersByType(parameterType)) {
                // Only null is skipped, so an empty lastValue still counts as set here.
                // isCorrespondsTo(List) rejects empty values.
                if (parameter.lastValue != null) return WidgetValueData(device, parameter)
            }
        }
        return null
    }

    // return first parameter of the devices that has a value
    private fun getParameterByDevices(neededDevices: List<IDeviceAndParameter<*>>, parameterName: String): WidgetValueData? {
        for (device in neededDevices) {
            val parameter = device.findParameterByName(parameterName) ?: continue
            if (parameter.lastValue != null) return WidgetValueData(device, parameter)
        }
        return null
    }

    /**
     * Gives three states: true if any parameter of the type converts to true, false if some
     * convert and all are false, and null if none convert. Null entries are skipped.
     */
    private fun getStateOfBooleanDevice(device: IDeviceAndParameter<*>, parameterType: ParameterType): Boolean? {
        var notActiveValue = false
        for (item in device.parameters.findParametersByType(parameterType)) {
            if (item == null) continue
            val itemBooleanState = ConvertUtil.convertToBoolean(item) ?: continue
            // if we find active value -> return it
            if (itemBooleanState) return true
            notActiveValue = true
        }
        // return null if value not defined at all
        return if (notActiveValue) false else null
    }

    @StringRes
    private fun getLabelResourceIdForWidgetWithNoValue(): Int {
        // getLastValue calls this only for camera widgets, so the undefined-value label is a
        // fallback for other callers.
        return when(this) {
            CAMERA -> R.string.ip_camera_widget_label
            else -> R.string.common_undefined_value
        }
    }

    private fun getWidgetValueDataForWidgetWithNoValue(): WidgetValueData? {
        // Only CAMERA produces data without a real value; every other type gets null here.
        return when(this) {
            CAMERA -> WidgetValueData.getInstance()
            else -> null
        }
    }

    fun getIconDrawable(context: Context, devicesToGetParamValueFrom: List<IDeviceAndParameter<*>>, value: IParameterValue?): Drawable? {
        // For LIGHT_COLOR, devicesToGetParamValueFrom must hold at least one device.
        // getGradientColors calls first() on lists shorter than two, so an empty list throws.
        var drawable = ContextCompat.getDrawable(context, getIconResourceId(context, value))
        if (this == LIGHT_COLOR) {
            // Drawables loaded from the same resource share state. mutate gives the new instance
            // its own state, so the tint does not spread to other places that show this icon.
            drawable = drawable?.constantState?.newDrawable(context.resources)?.mutate()
            // The tint comes from the color resource that suitableColorRes returns for the bulbs'
            // gradient colors.
            drawable?.setTint(ContextCompat.getColor(context,
                getGradientColors(devicesToGetParamValueFrom).suitableColorRes()))
        }
        return drawable
    }

    @DrawableRes
    private fun getIconResourceId(context: Context, parameterValue: IParameterValue?): Int {
        if (isCameraWidget)
            return getDefaultResourceId()

        if (parameterValue?.lastValue != null) {
            val lastValue = parameterValue.lastValue
            return when(this) {
                TEMPERATURE, EUROTRONIC_THERMOSTAT -> {
                    // The value is read in the unit saved in preferences and compared with the
                    // comfort range stored there. Values outside the range get the red icon.
                    val temperature = Temperature(context.resources, parameterValue, SharedPreferencesWrapper.getTemperatureUnits())
                    if (isTemperatureOutsideComfortRange(temperature.value))
                        R.drawable.temperature_sensor_red
                    else
                        R.drawable.temperature_sensor
                }
                DOOR_BELL -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null) {
                        if (boolValue) R.drawable.door_bell_white else R.drawable.door_bell
                    } else
                        R.drawable.door_bell_gray
                }
                POWER -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        if (boolValue) R.drawable.smartplug_white else R.drawable.smartplug
                    else
                        R.drawable.smartplug_gray
                }
                DOOR_WINDOW -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        if (boolValue) R.drawable.door_window_sensor_white else R.drawable.door_window_sensor
                    else
                        R.drawable.door_window_sensor_gray
                }
                DOOR_LOCK -> {
                    // Text that does not parse is read as code 0. Unlike the boolean types, a
                    // locked state picks the normal icon, unlocked picks white, and an unknown
                    // lock state picks gray.
                    val doorLockState = DoorLockState.getByCode(ConvertUtil.parseInt(lastValue, 0))
                    return when (doorLockState.isLocked) {
                        true -> R.drawable.door_lock
                        false -> R.drawable.door_lock_white
                        else -> R.drawable.door_lock_gray
                    }
                }
                LEAK -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        if (boolValue) R.drawable.leak_sensor_white else R.drawable.leak_sensor
                    else
                        R.drawable.leak_sensor_gray
                }
                MOTION -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        if (boolValue) R.drawable.motion_sensor_white else R.drawable.motion_sensor
                    else
                        R.drawable.motion_sensor_gray
                }
                MOVEMENT -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        if (boolValue) R.drawable.movement_sensor_white else R.drawable.movement_sensor
                    else
                        R.drawable.movement_sensor_gray
                }
                LED_BULB -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        if (boolValue) R.drawable.led_bulb_white else R.drawable.led_bulb
                    else
                        R.drawable.led_bulb_gray
                }
                VALVE_CONTROLLER -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.valve_controller_white else R.drawable.valve_controller
                    else
                        R.drawable.valve_controller_gray
                }
                FIRE_SMOKE -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.fire_smoke_white else R.drawable.fire_smoke
                    else
                        R.drawable.fire_smoke_gray
                }
                GLASS_BREAK -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.glass_break_sensor_white else R.drawable.glass_break_sensor
                    else
                        R.drawable.glass_break_sensor_gray
                }
                SHUTTER -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.shutter_sensor_white else R.drawable.shutter_sensor
                    else
                        R.drawable.shutter_sensor_gray
                }
                GAS_ALARM -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.gas_sensor_white else R.drawable.gas_sensor
                    else
                        R.drawable.gas_sensor_gray
                }
                FACE_DETECTION -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.face_detection_white else R.drawable.face_detection
                    else
                        R.drawable.face_detection_gray
                }
                PROXIMITY -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        // PROXIMITY reuses the motion sensor icons.
                        if (boolValue) R.drawable.motion_sensor_white else R.drawable.motion_sensor
                    else
                        R.drawable.motion_sensor_gray
                }
                LIGHT_COLOR -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    return if (boolValue != null)
                        if (boolValue) R.drawable.ic_color_widget_white else R.drawable.ic_color_widget
                    else
                        R.drawable.ic_color_widget_gray
                }
                else -> getDefaultResourceId()
            }
        }
        return getOfflineResourceId()
    }

    /**
     * Null or empty values give the offline text color. Active boolean values give white, matching
     * the white icon, and DOOR_LOCK gives white when unlocked. Values that do not convert, and
     * types not listed, keep the normal text color.
     */
    @ColorRes fun getTextColorResourceId(value: IParameterValue?): Int {
        if (isCameraWidget)
            return R.color.text

        var textColorResId = R.color.text
        if (value != null && !value.lastValue.isNullOrEmpty()) {
            val lastValue = value.lastValue
            when (this) {
                DOOR_BELL,
                POWER,
                DOOR_WINDOW,
                LEAK,
                MOTION,
                MOVEMENT,
                LED_BULB,
                VALVE_CONTROLLER,
                FIRE_SMOKE,
                GLASS_BREAK,
                SHUTTER,
                GAS_ALARM,
                FACE_DETECTION,
                PROXIMITY,
                LIGHT_COLOR -> {
                    val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                    if (boolValue != null)
                        textColorResId = if (boolValue) R.color.white else R.color.text
                }
                DOOR_LOCK -> {
                    val doorLockState = DoorLockState.getByCode(ConvertUtil.parseInt(lastValue, 0))
                    val isLocked = doorLockState.isLocked
                    if (isLocked != null)
                        textColorResId = if (isLocked) R.color.text else R.color.white
                }
                else -> {}
            }
        } else
            textColorResId = R.color.widget_offline_text

        return textColorResId
    }

    /**
     * The when has no else, so it must stay exhaustive: adding a constant will not compile until
     * it has a branch here and in getDefaultResourceId.
     */
    @DrawableRes fun getSelectedResourceId(): Int {
        return when(this) {
            TEMPERATURE -> R.drawable.temperature_sensor_white
            HUMIDITY -> R.drawable.humidity_sensor_white
            CAMERA -> R.drawable.ip_camera_white
            POWER_CONSUMPTION -> R.drawable.power_consumption_white
            DOOR_BELL -> R.drawable.door_bell_white
            ILLUMINANCE -> R.drawable.light_white
            THERMOSTAT_MODE -> R.drawable.thermostat_white
            POWER -> R.drawable.smartplug_white
            DOOR_WINDOW -> R.drawable.door_window_sensor_white
            DOOR_LOCK -> R.drawable.door_lock_white
            LEAK -> R.drawable.leak_sensor_white
            MOTION -> R.drawable.motion_sensor_white
            MOVEMENT -> R.drawable.movement_sensor_white
            LED_BULB -> R.drawable.led_bulb_white
            EUROTRONIC_THERMOSTAT -> R.drawable.temperature_sensor_white
            VALVE_CONTROLLER -> R.drawable.valve_controller_white
            FIRE_SMOKE -> R.drawable.fire_smoke_white
            GLASS_BREAK -> R.drawable.glass_break_sensor_white
            SHUTTER -> R.drawable.shutter_sensor_white
            GAS_ALARM -> R.drawable.gas_sensor_white
            FACE_DETECTION -> R.drawable.face_detection_white
            PROXIMITY -> R.drawable.motion_sensor_white
            LIGHT_COLOR -> R.drawable.ic_color_widget_white
            UNKNOWN -> R.drawable.icon_attention
        }
    }

    /**
     * Also serves as the icon for camera widgets and for types with a value but no state-specific
     * icon.
     */
    @DrawableRes fun getDefaultResourceId(): Int {
        return when (this) {
            TEMPERATURE -> R.drawable.temperature_sensor
            HUMIDITY -> R.drawable.humidity_sensor
            CAMERA -> R.drawable.ip_camera
            POWER_CONSUMPTION -> R.drawable.power_consumption
            DOOR_BELL -> R.drawable.door_bell
            ILLUMINANCE -> R.drawable.light
            THERMOSTAT_MODE -> R.drawable.thermostat
            POWER -> R.drawable.smartplug
            DOOR_WINDOW -> R.drawable.door_window_sensor
            DOOR_LOCK -> R.drawable.door_lock
            LEAK -> R.drawable.leak_sensor
            MOTION -> R.drawable.motion_sensor
            MOVEMENT -> R.drawable.movement_sensor
            LED_BULB -> R.drawable.led_bulb
            EUROTRONIC_THERMOSTAT -> R.drawable.temperature_sensor
            VALVE_CONTROLLER -> R.drawable.valve_controller
            FIRE_SMOKE -> R.drawable.fire_smoke
            GLASS_BREAK -> R.drawable.glass_break_sensor
            SHUTTER -> R.drawable.shutter_sensor
            GAS_ALARM -> R.drawable.gas_sensor
            FACE_DETECTION -> R.drawable.face_detection
            PROXIMITY -> R.drawable.motion_sensor
            LIGHT_COLOR -> R.drawable.ic_color_widget
            UNKNOWN -> R.drawable.icon_attention
        }
    }

    @DrawableRes fun getOfflineResourceId(): Int {
        return when (this) {
            TEMPERATURE -> R.drawable.temperature_sensor_gray
            HUMIDITY -> R.drawable.humidity_sensor_gray
            CAMERA -> R.drawable.ip_camera_gray
            POWER_CONSUMPTION -> R.drawable.power_consumption_gray
            DOOR_BELL -> R.drawable.door_bell_gray
            ILLUMINANCE -> R.drawable.light_gray
            THERMOSTAT_MODE -> R.drawable.thermostat_gray
            POWER -> R.drawable.smartplug_gray
            DOOR_WINDOW -> R.drawable.door_window_sensor_gray
            DOOR_LOCK -> R.drawable.door_lock_gray
            LEAK -> R.drawable.leak_sensor_gray
            MOTION -> R.drawable.motion_sensor_gray
            MOVEMENT -> R.drawable.movement_sensor_gray
            LED_BULB -> R.drawable.led_bulb_gray
            VALVE_CONTROLLER -> R.drawable.valve_controller_gray
            FIRE_SMOKE -> R.drawable.fire_smoke_gray
            GLASS_BREAK -> R.drawable.glass_break_sensor_gray
            SHUTTER -> R.drawable.shutter_sensor_gray
            GAS_ALARM -> R.drawable.gas_sensor_gray
            FACE_DETECTION -> R.drawable.face_detection_gray
            PROXIMITY -> R.drawable.motion_sensor_gray
            LIGHT_COLOR -> R.drawable.ic_color_widget_gray
            UNKNOWN -> R.drawable.icon_attention
            else -> R.drawable.empty
        }
    }

    /**
     * Picks a background color from the same parameter state as the icon. True values give
     * dark_yellow for the first group of switch-like types and red for the alarm-like types. A
     * missing value gives transparent. The result is wrapped over the shadow layer, except that
     * the temperature alarm border is returned on its own.
     */
    fun getBackgroundResourceForWidget(parameterValue: IParameterValue?, devicesToGetParamValueFrom: List<IDeviceAndParameter<*>>, context: Context): Drawable {
        val gradientDrawable = GradientDrawable()
        @ColorRes val colorId: Int = if (isCameraWidget) R.color.white
        else {
            if (parameterValue?.lastValue != null) {
                val lastValue = parameterValue.lastValue
                when (this) {
                    TEMPERATURE -> {
                        // With no devices, the background is transparent even when a value is
                        // given.
                        if (devicesToGetParamValueFrom.isNotEmpty()) {
                            val temperature = Temperature(context.resources, parameterValue, SharedPreferencesWrapper.getTemperatureUnits())
                            if (isTemperatureOutsideComfortRange(temperature.value))
                                // The alarm border drawable skips the layer list, so it has no
                                // shadow underneath.
                                return ContextCompat.getDrawable(context, R.drawable.widget_background_alarm_border)!!
                            else
                                R.color.white
                        } else
                            R.color.transparent
                    }
                    HUMIDITY, ILLUMINANCE, POWER_CONSUMPTION, THERMOSTAT_MODE, EUROTRONIC_THERMOSTAT -> R.color.white
                    DOOR_BELL, POWER, LED_BULB, VALVE_CONTROLLER, SHUTTER -> {
                        val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                        if (boolValue != null)
                            if (boolValue) R.color.dark_yellow else R.color.white
                        else
                            R.color.transparent
                    }
                    DOOR_WINDOW, LEAK, MOTION, MOVEMENT, FIRE_SMOKE, GLASS_BREAK, GAS_ALARM, FACE_DETECTION, PROXIMITY -> {
                        val boolValue = ConvertUtil.convertStringToBoolean(lastValue)
                        if (boolValue != null)
                            if (boolValue) R.color.red else R.color.white
                        else
                            R.color.transparent
                    }
                    DOOR_LOCK -> {
                        // An unlocked state gives the red alarm background; a lock state that
                        // cannot be determined gives transparent.
                        val doorLockState = DoorLockState.getByCode(ConvertUtil.parseInt(lastValue, 0))
                        when (doorLockState.isLocked) {
                            true -> R.color.white
                            false -> R.color.red
                            else -> R.color.transparent
                        }
                    }
                    LIGHT_COLOR -> {
                        val gradientColors = getGradientColors(devicesToGetParamValueFrom)
                        // A single bulb gives a solid fill. Two to seven bulbs give a
                        // top-to-bottom gradient in device order, and getGradientColors caps the
                        // count at MAX_COLORS_FOR_GRADIENT.
                        val gradient: GradientDrawable = if (gradientColors.size < 2) {
                            val gradient = GradientDrawable()
                            gradient.setColor(ColorStateList.valueOf(gradientColors.first()))
                            gradient.cornerRadius = context.resources.getDimension(R.dimen.widget_corner_radius)
                            gradient
                        } else {
                            val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors.toIntArray())
                            gradient.cornerRadius = context.resources.getDimension(R.dimen.widget_corner_radius)
                            gradient
                        }
                        return getLayerListDrawable(context, gradient)
                    }
                    else -> R.color.transparent
                }
            } else
                R.color.transparent
        }

        // Every color path ends here with the widget corner radius applied, so the shape matches
        // the LIGHT_COLOR path.
        gradientDrawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
        gradientDrawable.cornerRadius = context.resources.getDimension(R.dimen.widget_corner_radius)
        return getLayerListDrawable(context, gradientDrawable)
    }

    /**
     * Lists of zero or one device go through first(), so an empty list throws
     * NoSuchElementException. Each color is built with full brightness from hue and saturation.
     * For example, hue 120 with saturation 1.0 gives opaque pure green. The list is cut to seven
     * colors after all devices are converted.
     */
    private fun getGradientColors(devices: List<IDeviceAndParameter<*>>): List<Int> {
        if (devices.size < 2) {
            return listOf(getColorFromLedDevice(devices.first()))
        }
        return devices.map {
            Color.HSVToColor(floatArrayOf(
                IParameterValue.getIntColorComponentFromParams(
                    it.parameters.findParameterByType(ParameterType.LED_BULB_HUE)
                ).toFloat(),
                IParameterValue.getFloatColorComponentFromParams(
                    it.parameters.findParameterByType(ParameterType.LED_BULB_SATURATION)
                ),
                1F
            ))
        }.let { if (it.size > MAX_COLORS_FOR_GRADIENT) it.subList(0, MAX_COLORS_FOR_GRADIENT) else it }
    }

    private fun getShadowDrawable(context: Context): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.widget_background_off)!!
    }

    /**
     * Same conversion as the multi-device path, applied to one device.
     */
    private fun getColorFromLedDevice(device: IDeviceAndParameter<*>): Int {
        return Color.HSVToColor(floatArrayOf(
            IParameterValue.getIntColorComponentFromParams(
                device.parameters.findParameterByType(ParameterType.LED_BULB_HUE)
            ).toFloat(),
            IParameterValue.getFloatColorComponentFromParams(
                device.parameters.findParameterByType(ParameterType.LED_BULB_SATURATION)
            ),
            1F
        ))
    }

    private fun getLayerListDrawable(context: Context, drawable: Drawable): LayerDrawable {
        // The shadow sits first so it is drawn underneath the content.
        val arrayOfDrawables = arrayOf(
            getShadowDrawable(context),
            drawable
        )
        return LayerDrawable(arrayOfDrawables).apply {
            setLayerInset(0, 0, 0, 0, 0)
            // Insets are in pixels (left, top, right, bottom). The content is pulled in 2 on each
            // side and 4 at the bottom, so the shadow shows along those edges.
            setLayerInset(1, 2, 0, 2, 4)
        }
    }

    companion object {
        fun getByName(value: String?): WidgetType {
            // A null or unmatched name resolves to UNKNOWN, never to null.
            return values().find { it.widgetTypename == value } ?: UNKNOWN
        }

        fun isTemperatureOutsideComfortRange(temperature: Double): Boolean {
            // The bounds are read from preferences on every call, so changes apply at once.
            val minTemp = SharedPreferencesWrapper.getMinRangeTemperature()
            val maxTemp = SharedPreferencesWrapper.getMaxRangeTemperature()
            // Both bounds are inclusive. With a range of 18 to 26, 17.9 is outside and 18 and 26
            // are inside.
            return temperature < minTemp || temperature > maxTemp
        }

        // Only some internal ids have corresponding widget
        fun getDefaultWidgetTypeForDevice(device: IDevice): WidgetType? {
            // EUROTRONIC_THERMOSTAT devices default to TEMPERATURE, not to their own constant.
            // Devices with no default, such as cameras, give null.
            return when (device.deviceTypeInternalId) {
                DeviceTypeInternalIds.DOOR_WINDOW_SENSOR -> DOOR_WINDOW
                DeviceTypeInternalIds.DOOR_LOCK -> DOOR_LOCK
                DeviceTypeInternalIds.GLASS_BREAK_SENSOR -> GLASS_BREAK
                DeviceTypeInternalIds.BOSCH_MOTION_DETECTOR,
                DeviceTypeInternalIds.CENTRALITE_MOTION_DETECTOR -> MOTION
                DeviceTypeInternalIds.LEAK_DETECTOR -> LEAK
                DeviceTypeInternalIds.GP_TEMPERATURE_SENSOR,
                DeviceTypeInternalIds.CENTRALITE_THERMOSTAT,
                DeviceTypeInternalIds.IR_AC_CONTROLLER,
                DeviceTypeInternalIds.EUROTRONIC_THERMOSTAT -> TEMPERATURE
                DeviceTypeInternalIds.HUMIDITY_SENSOR -> HUMIDITY
                DeviceTypeInternalIds.SMART_PLUG -> POWER
                DeviceTypeInternalIds.POWER_METER -> POWER_CONSUMPTION
                DeviceTypeInternalIds.FIRE_SMOKE_DETECTOR -> FIRE_SMOKE
                DeviceTypeInternalIds.LED_BULB -> LED_BULB
                DeviceTypeInternalIds.MOVEMENT_SENSOR -> MOVEMENT
                DeviceTypeInternalIds.VALVE_CONTROLLER -> VALVE_CONTROLLER
                DeviceTypeInternalIds.SHUTTER -> SHUTTER
                DeviceTypeInternalIds.LIGHT -> ILLUMINANCE
                DeviceTypeInternalIds.GAS_SENSOR -> GAS_ALARM
                else -> null
            }
        }

        fun getAvailableWidgetTypes(): List<WidgetType> {
            // Offers 22 of the 24 constants, leaving out EUROTRONIC_THERMOSTAT and UNKNOWN. The
            // order here is the offered order and does not follow declaration order.
            return listOf(
                TEMPERATURE,
                LEAK,
                POWER,
                POWER_CONSUMPTION,
                DOOR_WINDOW,
                MOTION,
                HUMIDITY,
                MOVEMENT,
                LED_BULB,
                CAMERA,
                VALVE_CONTROLLER,
                FIRE_SMOKE,
                DOOR_LOCK,
                GLASS_BREAK,
                SHUTTER,
                DOOR_BELL,
                FACE_DETECTION,
                PROXIMITY,
                ILLUMINANCE,
                THERMOSTAT_MODE,
                GAS_ALARM,
                LIGHT_COLOR
            )
        }
    }
}
