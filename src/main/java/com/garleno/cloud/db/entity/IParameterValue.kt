/*
 * Parameter values are handled through this interface, while instances come from the application's
 * factory via getInstance. The companion helpers build preset values, such as a shutter state or a
 * temperature, and read colour components out of lastValue, falling back to -1 when the text is
 * missing or not numeric.
 */
package com.garleno.cloud.db.entity

import android.text.TextUtils

import com.garleno.cloud.AppCore
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.DataType
import com.garleno.cloud.util.humanreadable.ConvertUtil

/**
 * Represents value of a parameter.
 */
interface IParameterValue {

    var name: String?
    val parameterId: String?
    val deviceId: String?
    var ownerId: String?
    var lastValue: String?
    var syncDateTime: String?
    var lastTimeParametersUpdated: String?
    var unitSymbol: String?
    var multiplierSymbol: String?
    var multiplierValue: Double?
    var dataType: DataType?
    var humanReadableName: String?
    var descriptionString: String?
    var type: ParameterType?

    companion object {

        // Sentinels returned by the colour helpers below when no usable number can be read.
        private const val INVALID_COLOR_VALUE_FLOAT = -1.0f
        private const val INVALID_COLOR_VALUE_INT = -1

        fun getInstance(): IParameterValue {
            return AppCore.getInstance().factory.getParameterValue()
        }

        // Builds a boolean COMMON parameter not backed by stored data; true or false become "true"
        // or "false", and null becomes an empty string.
        fun createFakeShutterStateParameter(value: Boolean?): IParameterValue {
            val fakePv = getInstance()

            fakePv.dataType = DataType.BOOLEAN
            fakePv.type = ParameterType.COMMON
            fakePv.name = "fakeShutterOpenState"
            fakePv.lastValue = value?.toString() ?: ""

            return fakePv
        }

        fun createTemperatureParameter(value: String, symbol: String): IParameterValue {
            return getInstance().apply {
                multiplierValue = 1.0
                lastValue = value
                unitSymbol = symbol
            }
        }

        // For example a lastValue of "128" gives 128, while a null parameter, a null or empty
        // lastValue, or text ConvertUtil.isInteger rejects such as "abc" all give -1.
        fun getIntColorComponentFromParams(parameter: IParameterValue?): Int {
            if (parameter == null) {
                return INVALID_COLOR_VALUE_INT
            }
            return parameter.lastValue?.let {
                if (!TextUtils.isEmpty(it) && ConvertUtil.isInteger(it)) {
                    it.toInt()
                } else {
                    INVALID_COLOR_VALUE_INT
                }
            } ?: INVALID_COLOR_VALUE_INT
        }

        // Same rule for floats: "0.5" gives 0.5f and anything missing or rejected by
        // ConvertUtil.isFloat gives -1.0f.
        fun getFloatColorComponentFromParams(parameter: IParameterValue?): Float {
            return parameter?.lastValue?.let {
                if (!TextUtils.isEmpty(it) && ConvertUtil.isFloat(it)) {
                    it.toFloat()
                } else {
                    INVALID_COLOR_VALUE_FLOAT
                }
            } ?: INVALID_COLOR_VALUE_FLOAT
        }
    }
}
