/*
 * Persists commands that belong to scenes or rules and rewrites them per owner in one transaction.
 * The update methods drop the owners' current commands and re-insert the new list through
 * insertOrUpdate. They then hand each command's parameters, keyed by its final id, to the
 * parameter DAO. Inserting a command first inserts the rule and scene rows it names.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Command
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.relation.CommandAndParameters

@Dao
abstract class CommandDao : BaseDao<Command>() {

    @Transaction
    @Query("SELECT * FROM command")
    abstract fun getCommandsWithParameters(): List<CommandAndParameters>

    /**
     * Example: a new command A and an existing command with id 7 give ids [12, -1], so A's
     * parameters go under key 12 and the other's under 7; ids are narrowed with toInt.
     */
    @Transaction
    open fun updateScenesCommands(sceneIdToNewCommands: Map<String, List<CommandAndParameters>>) {
        // Flattening follows the map's order, so the first scene's commands come first; this order
        // fixes which index each returned id lines up with.
        val flattenedCommands = sceneIdToNewCommands.values.flatten()
        deleteByScenes(sceneIdToNewCommands.keys)
        // Ids come back in the same order as flattenedCommands, and the index lookup below relies
        // on that. An updated command comes back as -1 and keeps its own id.
        val insertedCommandIds = insertOrUpdate(flattenedCommands)

        // map each inserted command id to the parameters of its command
        db.commandParameterDao().updateCommandsParameters(
                insertedCommandIds
                        .withIndex()
                        .associateWith { flattenedCommands[it.index].parameters }
                        .mapKeys { if (it.key.value == -1L) flattenedCommands[it.key.index].id else it.key.value.toInt() }
        )
    }

    @Transaction
    @Query("DELETE FROM command WHERE scene_id IN (:scenesIds)")
    abstract fun deleteByScenes(scenesIds: Collection<String>)

    @Transaction
    @Query("DELETE FROM command WHERE scene_id = :scenesId")
    abstract fun deleteByScene(scenesId: String)

    @Transaction
    open fun updateRulesCommands(ruleIdToNewCommands: Map<String, List<CommandAndParameters>>) {
        // Same flow as updateScenesCommands, keyed by rule id: for example, ids [5, -1] with the
        // second command's own id 9 map to keys 5 and 9.
        val flattenedCommands = ruleIdToNewCommands.values.flatten()
        deleteByRules(ruleIdToNewCommands.keys)
        val insertedCommandIds = insertOrUpdate(flattenedCommands)

        // map each inserted command id to the parameters of its command
        db.commandParameterDao().updateCommandsParameters(
                insertedCommandIds
                        .withIndex()
                        .associateWith { flattenedCommands[it.index].parameters }
                        .mapKeys { if (it.key.value == -1L) flattenedCommands[it.key.index].id else it.key.value.toInt() }
        )
    }

    @Transaction
    @Query("DELETE FROM command WHERE rule_id IN (:rulesIds)")
    abstract fun deleteByRules(rulesIds: Collection<String>)

    /**
     * Returns how many command rows were removed.
     */
    @Transaction
    @Query("DELETE FROM command WHERE rule_id = :ruleId")
    abstract fun deleteByRule(ruleId: String): Int

    /**
     * Either owner id may be null; each non-null one gets its row inserted before the command.
     */
    override fun insertForeignKeys(obj: Command) {
        obj.ruleId?.let { db.ruleDao().insert(Rule(it)) }
        obj.sceneId?.let { db.sceneDao().insert(Scene(it)) }
    }
}
