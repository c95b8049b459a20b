/*
 * Holds one blood pressure reading taken at a timestamp; every measured value and flag may be
 * null.
 */
package com.garleno.cloud.com.dsr.cloud.model

data class BloodPressureMonitorHistoryEntry(
    val systolicPressure: Int?,
    val diastolicPressure: Int?,
    val pulse: Int?,
    val timestamp: Long,
    val irregularHeartbeat: Boolean?,
    val validity: Boolean?
)
