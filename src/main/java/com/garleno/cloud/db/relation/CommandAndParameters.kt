/*
 * Loads a command with all its parameter rows and supports deep copying of both.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Command
import com.garleno.cloud.db.entity.CommandParameter

class CommandAndParameters() : Command() {

    /**
     * Room loads every CommandParameter whose command id matches this command's id.
     */
    @Relation(parentColumn = Command.COLUMN_ID, entityColumn = CommandParameter.COLUMN_COMMAND_ID)
    var parameters: List<CommandParameter> = listOf()

    /**
     * function uses to make a deep copy of the object.
     */
    override fun clone(): CommandAndParameters {
        // The inherited clone(target) receives a fresh instance. The parameters are then rebuilt
        // as a new list of cloned elements.
        val c: CommandAndParameters = clone(CommandAndParameters())

        c.parameters = parameters.toList().map { it.clone() }
        return c
    }
}
