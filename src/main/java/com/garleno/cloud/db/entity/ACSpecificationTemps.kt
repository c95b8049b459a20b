/*
 * Holds one temperature range of an air-conditioner specification: a mode with an optional minimum
 * and maximum, linked to an ACSpecification id through acSpecificationId.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "ACSpecificationTemps")
open class ACSpecificationTemps(
    @ColumnInfo(name = COLUMN_ID) @PrimaryKey var id: Int,
    @ColumnInfo(name = COLUMN_MODE) var mode: IrbModes,
    @ColumnInfo(name = COLUMN_MAX_TEMP) var maxTemp: Int? = null,
    @ColumnInfo(name = COLUMN_MIN_TEMP) var minTemp: Int? = null,
    @ColumnInfo(name = COLUMN_AC_SPECIFICATION_ID) var acSpecificationId: Int? = null
) : Serializable {
    companion object {
        const val TABLE_NAME = "ACSpecificationTemps"
        const val COLUMN_ID = "id"
        const val COLUMN_MODE = "mode"
        const val COLUMN_MAX_TEMP = "max_temp"
        const val COLUMN_MIN_TEMP = "min_temp"
        const val COLUMN_AC_SPECIFICATION_ID = "ac_specification_id"
    }
}
