/*
 * Describes one supported key as a table row keyed by the required integer id, holding an optional
 * key id, label, comment and IR blaster profile id. It is Serializable so an instance can be
 * passed around whole, and only id must be given when constructing one.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

@Entity(tableName = SupportedKey.TABLE_NAME,
        primaryKeys = [SupportedKey.COLUMN_ID])
class SupportedKey(
        @ColumnInfo(name = COLUMN_ID)
        var id: Int,

        @ColumnInfo(name = COLUMN_KEY_ID)
        var keyId: Int? = null,

        @ColumnInfo(name = COLUMN_LABEL)
        var label: String? = null,

        @ColumnInfo(name = COLUMN_COMMENT)
        var comment: String? = null,

        @ColumnInfo(name = COLUMN_IR_BLASTER_PROFILE_ID)
        var irBlasterProfileId: String? = null
) : Serializable{

    companion object {
        const val TABLE_NAME = "SupportedKey"
        const val COLUMN_ID = "id"
        const val COLUMN_KEY_ID = "key_id"
        const val COLUMN_LABEL = "label"
        const val COLUMN_COMMENT = "comment"
        const val COLUMN_IR_BLASTER_PROFILE_ID = "ir_blaster_profile_id"
    }

}
