/*
 * Stores command parameters, attaching them to their command ids and inserting a command row with
 * that id before each parameter.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Command
import com.garleno.cloud.db.entity.CommandParameter

@Dao
abstract class CommandParameterDao : BaseDao<CommandParameter>() {

    @Transaction
    open fun updateCommandsParameters(commandIdToNewParameters: Map<Int, List<CommandParameter>>) {
        // Overwrites commandId on the passed parameter objects themselves before they are saved.
        commandIdToNewParameters.forEach { (commandId, params) -> params.forEach { param -> param.commandId = commandId } }
        insertOrUpdate(commandIdToNewParameters.values.flatten())
    }

    override fun insertForeignKeys(obj: CommandParameter) {
        obj.commandId?.let {
            db.commandDao().insert(Command().apply { id = it })
        }
    }
}
