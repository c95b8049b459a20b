package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.CommandTemplateVariable
import com.garleno.cloud.db.entity.CommandTemplateVariableValue

open class CommandTemplateVariableAndValues(id: Long) : CommandTemplateVariable(id) {
    /**
     * Starts empty, so a variable with no values reads as an empty list.
     */
    var values: List<CommandTemplateVariableValue> = listOf()
}
