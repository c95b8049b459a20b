/*
 * Persists rules together with their commands and template variables, and reads them back as
 * relation objects. insertOrUpdateFull upserts the rule rows, then hands maps keyed by rule id to
 * CommandDao and RuleTemplateVariableDao, which replace each rule's commands and variables in the
 * same transaction. insertForeignKeys inserts stub Location, RuleTemplate and Scene rows for
 * whichever references a rule carries. Relation queries are marked @Transaction so Room loads the
 * parent rows and their related rows in one read.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.RuleTemplate
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.helpers.SyncableData
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters
import com.garleno.cloud.db.relation.RuleAndTemplate

import io.reactivex.Flowable

@Dao
abstract class RuleDao : BaseDao<Rule>() {

    override fun insertForeignKeys(obj: Rule) {
        // Each reference is optional. A null one inserts nothing, and each stub carries only the
        // id.
        obj.locationId?.let { id ->
            db.locationDao().insert(
                Location(id = id)
            )
        }
        obj.templateId?.let { id ->
            db.ruleTemplateDao().insert(
                RuleTemplate(id = id)
            )
        }
        obj.switchSceneId?.let { id ->
            db.sceneDao().insert(
                Scene(id = id)
            )
        }
    }

    @Transaction
    open fun insertOrUpdateFull(rules: List<RuleAndCommandAndParameters>){
        insertOrUpdate(rules)
        // associateBy keeps the last entry for a repeated rule id, so only that entry's commands
        // and variables are passed on. Example: two entries with id r1 yield one key r1, mapped
        // from the second entry.
        db.commandDao().updateRulesCommands(rules.associateBy({it.id}, {it.commandWithParameters}))
        db.ruleTemplateVariableDao().updateRulesTemplatesVariables(rules.associateBy({it.id}, {it.templateVariables}))
    }

    /**
     * Delegates with a one-element list; the transaction comes from the list overload.
     */
    open fun insertOrUpdateFull(rule: RuleAndCommandAndParameters) {
        insertOrUpdateFull(listOf(rule))
    }

    @Transaction
    @Query("Select * from rule where locationId = :locationId ORDER BY name ASC")
    abstract fun getByLocation(locationId: String): Flowable<List<RuleAndTemplate>>

    /**
     * Runs the same query as getByLocation; results are ordered by name, ascending.
     */
    @Transaction
    @Query("Select * from rule where locationId = :locationId ORDER BY name ASC")
    abstract fun getWithTemplatesByLocation(locationId: String): Flowable<List<RuleAndTemplate>>

    @Transaction
    @Query("Select * from rule where id = :ruleId")
    abstract fun getFullInfo(ruleId: String): Flowable<RuleAndCommandAndParameters?>

    @Query("Select * from rule where switchSceneId = :sceneId")
    abstract fun getByScene(sceneId: String): Flowable<List<RuleAndTemplate?>>

    @Query("Select * from rule")
    abstract fun getAll(): List<Rule>

    @Query("Select id, status, lastEditDate from rule")
    abstract fun getSyncableData(): List<SyncableData>

    /**
     * Emits 0 or a positive count, and emits again whenever the rule table changes.
     */
    @Query("Select count(id) from rule where id = :id")
    abstract fun checkRuleExists(id: String): Flowable<Int>

    @Query("Delete from rule where id = :id")
    abstract fun delete(id: String)

    @Query("Delete from rule where id in (:ids)")
    abstract fun delete(ids: List<String>)
}
