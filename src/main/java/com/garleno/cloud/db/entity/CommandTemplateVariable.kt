/*
 * Stores one variable of a command template: its data and visible type, optional integer bounds, a
 * value, display texts and a unit symbol. It also holds a Long commandTemplate column of the same
 * type as CommandTemplate.id. The secondary constructor makes a field-for-field copy.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garleno.cloud.network.dto.VisibleType
import java.io.Serializable

/**
 * The caller supplies the primary key. Unlike CommandTemplate, this class keeps the default equals
 * and hashCode, so two copies with the same id are not equal.
 */
@Entity(
    tableName = CommandTemplateVariable.TABLE_NAME
)
open class CommandTemplateVariable(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) var id: Long,
    @ColumnInfo(name = COLUMN_NAME) var name: String? = null,
    @ColumnInfo(name = COLUMN_DATA_TYPE) var dataType: String? = null,
    @ColumnInfo(name = COLUMN_VISIBLE_TYPE) var visibleType: VisibleType? = null,
    @ColumnInfo(name = COLUMN_MAX_VALUE) var maxValue: Int? = null,
    @ColumnInfo(name = COLUMN_MIN_VALUE) var minValue: Int? = null,
    @ColumnInfo(name = COLUMN_HUMAN_READABLE_NAME) var humanReadableName: String? = null,
    @ColumnInfo(name = COLUMN_COMMAND_TEMPLATE) var commandTemplate: Long? = null,
    @ColumnInfo(name = COLUMN_VALUE) var value: String? = null,
    @ColumnInfo(name = COLUMN_PARAMETER_DESCRIPTION) var parameterDescription: String? = null,
    @ColumnInfo(name = COLUMN_UNIT_SYMBOL) var unitSymbol: String? = null,
) : Serializable {
    companion object {
        const val TABLE_NAME = "CommandTemplateVariable"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_MAX_VALUE = "max_value"
        const val COLUMN_MIN_VALUE = "min_value"
        const val COLUMN_HUMAN_READABLE_NAME = "human_readable_name"
        const val COLUMN_COMMAND_TEMPLATE = "command_template"
        const val COLUMN_VALUE = "value"
        const val COLUMN_VISIBLE_TYPE = "visible_type"
        const val COLUMN_PARAMETER_DESCRIPTION = "parameter_description"
        const val COLUMN_DATA_TYPE = "data_type"
        const val COLUMN_UNIT_SYMBOL = "unit_symbol"
    }

    /**
     * Arguments are passed by position, so they must follow the primary constructor order
     * (dataType before visibleType, and so on), not the order of the column constants. A newly
     * added column must be added here too, or the copy gets its default value.
     */
    constructor(commandTemplateVariable: CommandTemplateVariable): this(commandTemplateVariable.id,
        commandTemplateVariable.name,
        commandTemplateVariable.dataType,
        commandTemplateVariable.visibleType,
        commandTemplateVariable.maxValue,
        commandTemplateVariable.minValue,
        commandTemplateVariable.humanReadableName,
        commandTemplateVariable.commandTemplate,
        commandTemplateVariable.value,
        commandTemplateVariable.parameterDescription,
        commandTemplateVariable.unitSymbol,)
}
