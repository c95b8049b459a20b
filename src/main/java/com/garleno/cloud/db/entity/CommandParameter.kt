package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One name/value argument of a scene or rule command. Deleting the command deletes its
 * parameters.
 */
@Entity(
    tableName = CommandParameter.TABLE_NAME,
    foreignKeys = [ForeignKey(
        entity = Command::class,
        parentColumns = [Command.COLUMN_ID],
        childColumns = [CommandParameter.COLUMN_COMMAND_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
class CommandParameter(
    @ColumnInfo(name = COLUMN_NAME) var name: String? = null,
    @ColumnInfo(name = COLUMN_VALUE) var value: String? = null,
    @ColumnInfo(name = COLUMN_COMMAND_ID) var commandId: Int? = null
) : Serializable {

    /**
     * Stays 0 until insert, when Room assigns the generated id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Int = 0

    /**
     * The copy keeps the id, so it refers to the same row.
     */
    fun clone(): CommandParameter {
        val parameter = CommandParameter(name, value, commandId)
        parameter.id = id
        return parameter
    }

    companion object {
        const val TABLE_NAME = "CommandParameter"

        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_VALUE = "value"
        const val COLUMN_COMMAND_ID = "command_id"
    }
}
