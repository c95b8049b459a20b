/*
 * Defines a Room entity for the IrBlasterProfile table, keyed by a required string id. Every other
 * column is nullable: a name, a region, a device link, a code number, a device type, a type tag,
 * and air-conditioner fan, mode, power, swing and temperature kept as strings. It implements
 * Serializable so a whole profile can be written out as one object.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "IrBlasterProfile")
open class IrBlasterProfile(
    @PrimaryKey @ColumnInfo(name = "id") var id: String,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "region") var region: String? = null,
    @ColumnInfo(name = "device_id") var deviceId: String? = null,

    @ColumnInfo(name = "code_num") var codeNum: Int? = null,

    @ColumnInfo(name = "device_type_id") var deviceTypeId: Int? = null,

    @ColumnInfo(name = "type") var type: String? = null,

    @ColumnInfo(name = "ac_fan") var acFan: String? = null,
    @ColumnInfo(name = "ac_mode") var acMode: String? = null,
    @ColumnInfo(name = "ac_power") var acPower: String? = null,
    @ColumnInfo(name = "ac_swing") var acSwing: String? = null,
    @ColumnInfo(name = "ac_temp") var acTemp: String? = null
) : Serializable {

    /**
     * Case-sensitive exact match, so "learning" or a null type counts as not learned.
     */
    fun isLearned(): Boolean {
        return type == "LEARNING"
    }

    companion object {
        const val TABLE_NAME = "IrBlasterProfile"

        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_REGION = "region"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_CODE_NUM = "code_num"
        const val COLUMN_DEVICE_TYPE_ID = "device_type_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_AC_FAN = "ac_fan"
        const val COLUMN_AC_MODE = "ac_mode"
        const val COLUMN_AC_POWER = "ac_power"
        const val COLUMN_AC_SWING = "ac_swing"
        const val COLUMN_AC_TEMP = "ac_temp"
    }
}
