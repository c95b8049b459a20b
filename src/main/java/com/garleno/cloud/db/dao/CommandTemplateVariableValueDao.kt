/*
 * Stores template variable values and clears them all through a Completable delete; each insert
 * first inserts a variable row from the value's variable id, if set.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.CommandTemplateVariable
import com.garleno.cloud.db.entity.CommandTemplateVariableValue

import io.reactivex.Completable

@Dao
abstract class CommandTemplateVariableValueDao : BaseDao<CommandTemplateVariableValue>() {

    @Transaction
    @Query("DELETE FROM commandtemplatevariablevalue")
    abstract fun deleteAll(): Completable

    override fun insertForeignKeys(obj: CommandTemplateVariableValue) {
        obj.commandTemplateVariable?.let {
            db.commandTemplateVariableDao().insert(CommandTemplateVariable(it))
        }
    }
}
