/*
 * Stores an air-conditioner specification row in Room. The supported modes and fan speeds are kept
 * as nullable integer bitmasks and exposed as enum lists through ConvertUtil.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.garleno.cloud.util.humanreadable.ConvertUtil
import java.io.Serializable

@Entity(tableName = "ACSpecification")
open class ACSpecification(
    @ColumnInfo(name = COLUMN_ID) @PrimaryKey var id: Int,
    @ColumnInfo(name = COLUMN_FANS_BITMASK) var fansBitmask: Int? = null,
    @ColumnInfo(name = COLUMN_MODES_BITMASK) var modesBitmask: Int? = null,
    @ColumnInfo(name = COLUMN_IRB_PROFILE_ID) var irbProfileId: String? = null
) : Serializable {
    companion object {
        const val TABLE_NAME = "ACSpecification"
        const val COLUMN_ID = "id"
        const val COLUMN_FANS_BITMASK = "fans_bitmask"
        const val COLUMN_MODES_BITMASK = "modes_bitmask"
        const val COLUMN_IRB_PROFILE_ID = "irb_profile_id"
    }

    /**
     * A null bitmask is decoded as 0. The enum order passed for decoding comes from
     * IrbModes.getSortedByCode().
     */
    fun getModes(): List<IrbModes> = ConvertUtil.bitmaskToEnumList(modesBitmask ?: 0, IrbModes.getSortedByCode())

    /**
     * Only the encoded integer is kept, so later changes to the passed list are not stored.
     */
    fun setModes(value: List<IrbModes>) {
        modesBitmask = ConvertUtil.enumListToBitmask(value)
    }

    fun getFans(): List<IrbFans> = ConvertUtil.bitmaskToEnumList(fansBitmask ?: 0, IrbFans.getSortedByCode())

    fun setFans(value: List<IrbFans>) {
        fansBitmask = ConvertUtil.enumListToBitmask(value)
    }
}
