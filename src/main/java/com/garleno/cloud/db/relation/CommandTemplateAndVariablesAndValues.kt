package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.CommandTemplate

/**
 * Extends a command template with variables, which start empty.
 */
open class CommandTemplateAndVariablesAndValues : CommandTemplate {

    constructor(id: Long) : super(id)

    constructor(source: CommandTemplate) : super(source)

    var variables: List<CommandTemplateVariableAndValues> = listOf()
}
