package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Command
import com.garleno.cloud.db.entity.CommandParameter

class CommandAndParameters() : Command() {

    var parameters: List<CommandParameter> = listOf()

    /**
     * function uses to make a deep copy of the object.
     */
    override fun clone_2(): CommandAndParameters {
        val c: CommandAndParameters = clone(CommandAndParameters()) as CommandAndParameters

        // Each parameter is cloned too, so edits to the copy's parameters leave this object's
        // untouched.
        c.parameters = parameters.toList().map { it.clone_2() }
        return c
    }
}
