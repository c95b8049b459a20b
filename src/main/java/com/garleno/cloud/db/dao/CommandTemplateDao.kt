/*
 * Inserts command templates together with their variables and values, and deletes or observes
 * templates.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.CommandTemplate
import com.garleno.cloud.db.relation.CommandTemplateAndVariablesAndValues

import io.reactivex.Flowable

@Dao
abstract class CommandTemplateDao : BaseDao<CommandTemplate>() {
    /**
     * Children are written only when the template row is new. For an existing template the insert
     * gives -1, the variables are skipped and -1 is returned. New variables get the new template
     * id before the variable DAO inserts them with their values.
     */
    @Transaction
    open fun insertWithVariablesAndValues(obj: CommandTemplateAndVariablesAndValues): Long {
        val commandTemplateId = insert(obj)
        if (commandTemplateId != -1L) {
            db.commandTemplateVariableDao().insertWithValues(
                    obj.variables.map {
                        it.apply {
                            commandTemplate = commandTemplateId
                        }
                    }
            )
        }

        return commandTemplateId
    }

    @Transaction
    open fun insertWithVariablesAndValues(obj: List<CommandTemplateAndVariablesAndValues>): List<Long> = obj.map(::insertWithVariablesAndValues)

    @Transaction
    @Query("DELETE FROM commandtemplate")
    abstract fun deleteAll()

    @Transaction
    @Query("SELECT * FROM commandtemplate WHERE id IN (:ids)")
    abstract fun getList(ids: Collection<Long>): Flowable<List<CommandTemplate>>
}
