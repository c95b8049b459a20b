/*
 * Stores one row of thermostat setpoints per device, keyed by the non-null device id, so a second
 * row for the same device hits the primary key. It holds four optional floats, comfort and saving
 * values, each for heat and for cool; null means that value is not set.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = ThermostatSchedule.TABLE_NAME,
        primaryKeys = [ThermostatSchedule.COLUMN_DEVICE_ID]
)
open class ThermostatSchedule(
        @ColumnInfo(name = COLUMN_DEVICE_ID)
        var deviceId: String,

        @ColumnInfo(name = COLUMN_COMFORT_HEAT)
        var comfortHeat: Float? = null,

        @ColumnInfo(name = COLUMN_COMFORT_COOL)
        var comfortCool: Float? = null,

        @ColumnInfo(name = COLUMN_SAVING_HEAT)
        var savingHeat: Float? = null,

        @ColumnInfo(name = COLUMN_SAVING_COOL)
        var savingCool: Float? = null

) {

    companion object {
        const val TABLE_NAME = "ThermostatSchedule"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_COMFORT_HEAT = "comfort_heat"
        const val COLUMN_COMFORT_COOL = "comfort_cool"
        const val COLUMN_SAVING_HEAT = "saving_heat"
        const val COLUMN_SAVING_COOL = "saving_cool"
    }
}
