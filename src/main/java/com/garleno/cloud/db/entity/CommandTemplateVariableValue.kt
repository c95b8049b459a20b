/*
 * Stores one selectable value of a command template variable, with a description and a Long
 * commandTemplateVariable column of the same type as CommandTemplateVariable.id. The secondary
 * constructor copies all four fields.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = CommandTemplateVariableValue.TABLE_NAME
)
open class CommandTemplateVariableValue(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) var id: Long,
    @ColumnInfo(name = COLUMN_DESCRIPTION) var description: String? = null,
    @ColumnInfo(name = COLUMN_VALUE) var value: String? = null,
    @ColumnInfo(name = COLUMN_COMMAND_TEMPLATE_VARIABLE) var commandTemplateVariable: Long? = null,
) : Serializable {
    companion object {
        const val TABLE_NAME = "CommandTemplateVariableValue"
        const val COLUMN_ID = "id"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_VALUE = "value"
        const val COLUMN_COMMAND_TEMPLATE_VARIABLE = "command_template_variable"
    }

    /**
     * The copy shares the string references and uses default identity equality, so it never equals
     * its source.
     */
    constructor(commandTemplateVariableValue: CommandTemplateVariableValue): this(
        commandTemplateVariableValue.id,
        commandTemplateVariableValue.description,
        commandTemplateVariableValue.value,
        commandTemplateVariableValue.commandTemplateVariable)


}
