package com.garleno.cloud.db.entity

import java.io.Serializable

open class IrBlasterProfile(
    var id: String,
    var name: String? = null,
    var region: String? = null,
    var deviceId: String? = null,

    var codeNum: Int? = null,

    var deviceTypeId: Int? = null,

    var type: String? = null,

    var acFan: String? = null,
    var acMode: String? = null,
    var acPower: String? = null,
    var acSwing: String? = null,
    var acTemp: String? = null
) : Serializable {

    /**
     * Exact, case-sensitive match: "learning" does not count.
     */
    fun isLearned(): Boolean {
        return type == "LEARNING"
    }

    /**
     * Column names for the profile table; each constant maps one constructor property to its
     * snake_case column.
     */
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
