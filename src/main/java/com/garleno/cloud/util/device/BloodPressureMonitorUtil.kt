/*
 * Reads blood pressure monitor readings from a device's parameters by name and classifies them.
 * The last recorded value of each parameter is parsed as an integer or, through ConvertUtil, as a
 * boolean. The extension status function gathers validity, systolic and diastolic values and hands
 * them to the plain three-argument function, which does the classification. A separate check tells
 * whether a parameter id belongs to this device kind.
 */
package com.garleno.cloud.util.device

import com.garleno.cloud.consts.BloodPressureMonitorParameters
import com.garleno.cloud.consts.BloodPressureStatus
import com.garleno.cloud.db.entity.IParameterValue
import com.garleno.cloud.db.relation.IDeviceAndParameter
import com.garleno.cloud.util.humanreadable.ConvertUtil

/**
 * Calculate blood pressure status.
 *
 * Algorithm:
 * - if validity is false -> INVALID
 * - if both SYSTOLIC and DIASTOLIC are missing -> INVALID
 * - a missing value is treated as 1
 * - if SYSTOLIC <= 0 or DIASTOLIC <= 0 -> INVALID
 * - if SYSTOLIC < 120 and DIASTOLIC < 80 -> OPTIMAL
 * - if SYSTOLIC < 140 and DIASTOLIC < 90 -> HIGH_NORMAL
 * - all other cases -> ABNORMAL
 */

fun <T : IParameterValue> IDeviceAndParameter<T>.getBloodPressureStatus(): BloodPressureStatus =
    getBloodPressureStatus(getValidity(), getSystolicPressure(), getDiastolicPressure())

/**
 * Only an explicit false validity is invalid, so a null validity still classifies. For example,
 * 130/70 is not OPTIMAL because 130 is not below 120, but it passes both HIGH_NORMAL limits.
 */
fun getBloodPressureStatus(
    validity: Boolean?,
    systolicPressure: Int?,
    diastolicPressure: Int?
): BloodPressureStatus
{
    if (validity == false)
    {
        return BloodPressureStatus.INVALID
    }
    if (systolicPressure == null && diastolicPressure == null)
    {
        return BloodPressureStatus.INVALID
    }

    val tmpSystolic = systolicPressure ?: 1
    val tmpDiastolic = diastolicPressure ?: 1
    //invalid if one of the blood pressure values is <= 0
    if (tmpSystolic <= 0 || tmpDiastolic <= 0)
    {
        return BloodPressureStatus.INVALID
    }

    //systolic/diastolic between 0 to 120/80 -> Optimal
    return if (tmpSystolic < 120 && tmpDiastolic < 80)
    {
        BloodPressureStatus.OPTIMAL
    }
    else if (tmpSystolic < 140 && tmpDiastolic < 90)
    {
        // 125/95 misses this branch because 95 is not below 90, so it falls through to ABNORMAL.
        BloodPressureStatus.HIGH_NORMAL
    }
    else {
        BloodPressureStatus.ABNORMAL
    }
}

/**
 * A missing parameter or text that is not a plain integer, such as "120.5", yields null.
 */
fun <T : IParameterValue> IDeviceAndParameter<T>.getSystolicPressure(): Int? =
    parameters.findParameterByName("hc.systolicPressure")?.lastValue?.toIntOrNull()

fun <T : IParameterValue> IDeviceAndParameter<T>.getDiastolicPressure(): Int? =
    parameters.findParameterByName("hc.diastolicPressure")?.lastValue?.toIntOrNull()

fun <T : IParameterValue> IDeviceAndParameter<T>.getHeartRate(): Int? =
    parameters.findParameterByName("hc.heartRate")?.lastValue?.toIntOrNull()

fun <T : IParameterValue> IDeviceAndParameter<T>.getIrregularHeartbeat(): Boolean? =
    ConvertUtil.convertStringToBoolean(parameters.findParameterByName("hc.irregularHeartbeat")?.lastValue)

fun <T : IParameterValue> IDeviceAndParameter<T>.getValidity(): Boolean? =
    ConvertUtil.convertStringToBoolean(parameters.findParameterByName("validity")?.lastValue)

fun isBloodPressureMonitorParameter(parameterId: String): Boolean
{
    // Each enum id is compared as its toString form, because the parameter id arrives as a string.
    return BloodPressureMonitorParameters.SYSTOLIC_PRESSURE.id.toString() == parameterId ||
            BloodPressureMonitorParameters.DIASTOLIC_PRESSURE.id.toString() == parameterId ||
            BloodPressureMonitorParameters.HEART_RATE.id.toString() == parameterId ||
            BloodPressureMonitorParameters.IRREGULAR_HEARTBEAT.id.toString() == parameterId ||
            BloodPressureMonitorParameters.VALIDITY.id.toString() == parameterId ||
            BloodPressureMonitorParameters.FLAGS.id.toString() == parameterId ||
            BloodPressureMonitorParameters.MEAN_PRESSURE.id.toString() == parameterId
}
