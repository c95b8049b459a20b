/*
 * Stores one named, typed variable of a rule template in the RuleTemplateVariable table, with its
 * current and default values as strings and optional integer bounds. It is linked to a template by
 * templateId and to a rule by ruleId. Unlike the other entities, it is not Syncable, and Room
 * generates its key.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "RuleTemplateVariable")
open class RuleTemplateVariable(@ColumnInfo(name = "name") var name: String? = null,
                                @ColumnInfo(name = "type") var type: String? = null,
                                @ColumnInfo(name = "human_readable_name") var humanReadableName: String? = null,
                                @ColumnInfo(name = "value") var value: String? = null,
                                @ColumnInfo(name = "default_value") var defaultValue: String? = null,
                                @ColumnInfo(name = "rule_template_id") var templateId: String? = null,
                                @ColumnInfo(name = "rule_id") var ruleId: String? = null,
                                @ColumnInfo(name = "min_value") var minValue: Int? = null,
                                @ColumnInfo(name = "max_value") var maxValue: Int? = null)
    : Serializable {
    companion object {
        const val TABLE_NAME = "RuleTemplateVariable"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_TYPE = "type"
        const val COLUMN_HUMAN_READABLE_NAME = "human_readable_name"
        const val COLUMN_VALUE = "value"
        const val COLUMN_DEFAULT_VALUE = "default_value"
        /**
         * The column is rule_template_id even though the property is named templateId.
         */
        const val COLUMN_TEMPLATE_ID = "rule_template_id"
        const val COLUMN_RULE_ID = "rule_id"
        const val COLUMN_MIN_VALUE = "min_value"
        const val COLUMN_MAX_VALUE = "max_value"
    }

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0

    fun clone(): RuleTemplateVariable {
        val variable = RuleTemplateVariable()
        // The id is copied too, so inserting the copy reuses this row's key unless id is set back
        // to 0 first.
        variable.id = this.id
        variable.name = this.name
        variable.type = this.type
        variable.humanReadableName = this.humanReadableName
        variable.value = this.value
        variable.defaultValue = this.defaultValue
        variable.templateId = this.templateId
        variable.ruleId = this.ruleId
        variable.minValue = this.minValue
        variable.maxValue = this.maxValue
        return variable
    }
}
