/*
 * Stores template variables with their values and lists the variables meant for display. A
 * variable's values are inserted only when the variable row is new, each tagged with that row's
 * id. Inserting a variable first inserts a template row for its template id.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.CommandTemplateVariable
import com.garleno.cloud.db.entity.CommandTemplate
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues

import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class CommandTemplateVariableDao : BaseDao<CommandTemplateVariable>() {

    @Transaction
    open fun insertWithValues(obj: CommandTemplateVariableAndValues): Long {
        val commandTemplateVariableId = insert(obj)
        if (commandTemplateVariableId != -1L) {
            db.commandTemplateVariableValueDao().insert(
                    obj.values.map {
                        it.apply {
                            commandTemplateVariable = commandTemplateVariableId
                        }
                    }
            )
        }

        return commandTemplateVariableId
    }

    @Transaction
    open fun insertWithValues(obj: List<CommandTemplateVariableAndValues>): List<Long> = obj.map(::insertWithValues)

    /**
     * Keeps variables tied to neither a device command nor a command, whose type is outside
     * excludedTypes and whose name does not match the LIKE pattern withoutTemplateName, so % and _
     * act as wildcards.
     */
    @Transaction
    @Query(
            "SELECT * FROM commandtemplatevariable " +
                    "WHERE device_command_id IS NULL AND command_id IS NULL " +
                    "AND variable NOT IN (:excludedTypes) " +
                    "AND name NOT LIKE :withoutTemplateName"
    )
    abstract fun getVisibleVariables(
            withoutTemplateName: String,
            excludedTypes: List<String>
    ): Single<List<CommandTemplateVariableAndValues>>

    /**
     * Being a Completable, the delete runs only when subscribed.
     */
    @Transaction
    @Query("DELETE FROM commandtemplatevariable")
    abstract fun deleteAll(): Completable

    override fun insertForeignKeys(obj: CommandTemplateVariable) {
        obj.commandTemplate?.let {
            db.commandTemplateDao().insert(CommandTemplate(it))
        }
    }
}
