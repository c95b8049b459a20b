package com.garleno.cloud.consts

/**
 * Parameters of the blood pressure monitor (device type 40001) by the parameter id that history
 * entries carry as parameterId.
 */
enum class BloodPressureMonitorParameters(val id: Int) {
    FLAGS(1),
    SYSTOLIC_PRESSURE(2),
    DIASTOLIC_PRESSURE(3),
    MEAN_PRESSURE(4),
    HEART_RATE(5),
    IRREGULAR_HEARTBEAT(6),
    VALIDITY(7)
}
