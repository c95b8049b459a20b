package com.garleno.cloud.db.entity

import java.io.Serializable

open class RuleTemplateVariable(var name: String? = null,
                                var type: String? = null,
                                var humanReadableName: String? = null,
                                var value: String? = null,
                                var defaultValue: String? = null,
                                var templateId: String? = null,
                                var ruleId: String? = null,
                                var minValue: Int? = null,
                                var maxValue: Int? = null)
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
         * The column is "rule_template_id", not "template_id" as in Rule.
         */
        const val COLUMN_TEMPLATE_ID = "rule_template_id"
        const val COLUMN_RULE_ID = "rule_id"
        const val COLUMN_MIN_VALUE = "min_value"
        const val COLUMN_MAX_VALUE = "max_value"
    }

    /**
     * Not a constructor parameter, so every new instance starts at 0 until id is set.
     */
    var id = 0

    /**
     * Copies id too. The method is not open, so it always returns the base type, even for a
     * subclass.
     */
    fun clone(): RuleTemplateVariable {
        val variable = RuleTemplateVariable()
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
