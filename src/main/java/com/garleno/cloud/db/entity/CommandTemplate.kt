/*
 * Stores a command template row whose identity is its id alone: equality and hashing ignore name,
 * display name and device type.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = CommandTemplate.TABLE_NAME
)
open class CommandTemplate(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) var id: Long,
    @ColumnInfo(name = COLUMN_NAME) var name: String? = null,
    @ColumnInfo(name = COLUMN_HUMAN_READABLE_NAME) var humanReadableName: String? = null,
    @ColumnInfo(name = COLUMN_DEVICE_TYPE_INTERNAL_ID) var deviceTypeInternalId: Int? = null,
) : Serializable {
    companion object {
        const val TABLE_NAME = "CommandTemplate"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_HUMAN_READABLE_NAME = "human_readable_name"
        const val COLUMN_DEVICE_TYPE_INTERNAL_ID = "device_type_internal_id"
    }

     /**
      * The javaClass check means a subclass instance never equals a plain CommandTemplate, even
      * when the ids match.
      */
     override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommandTemplate

         return this.id == other.id
    }
    /**
     * id is a var, so changing it on an object already used as a hash key breaks its lookup.
     */
    override fun hashCode() = id.hashCode()

    /**
     * The copy takes the same id, so it is equal to its source.
     */
    constructor(commandTemplate: CommandTemplate): this(commandTemplate.id,
                        commandTemplate.name,
                        commandTemplate.humanReadableName,
                        commandTemplate.deviceTypeInternalId,)

}
