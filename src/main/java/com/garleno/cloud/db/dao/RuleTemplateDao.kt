/*
 * Stores rule templates with their variables and lists the template parameter types that apply in
 * a location. insertOrUpdateWithVariables upserts the templates, then RuleTemplateVariableDao
 * replaces each template's variables, keyed by template id, in the same transaction.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.RuleTemplate
import com.garleno.cloud.db.entity.helpers.SyncableData
import com.garleno.cloud.db.relation.RuleTemplateWithVariables

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class RuleTemplateDao : BaseDao<RuleTemplate>() {

    @Transaction
    open fun insertOrUpdateWithVariables(obj: List<RuleTemplateWithVariables>){
        insertOrUpdate(obj)
        // A template passed with an empty variable list ends up with no variables.
        db.ruleTemplateVariableDao().updateByRulesTemplates(obj.associateBy({it.id}, {it.variables}))
    }

    @Transaction
    @Query("Select * from RuleTemplate")
    abstract fun getAll(): Flowable<List<RuleTemplate>>

    @Transaction
    @Query("Select * from RuleTemplate where id = :templateId")
    abstract fun getWithVariables(templateId: String): List<RuleTemplateWithVariables>

    @Transaction
    @Query("Select * from RuleTemplate where parameter_type = :templateType")
    abstract fun getWithVariablesByType(templateType: String): Flowable<List<RuleTemplateWithVariables>>

    @Query("Select id, last_modified_date from RuleTemplate")
    abstract fun getSyncableData(): List<SyncableData>

    /**
     * Keeps only types that also appear on a ParameterValue of some device in the location;
     * distinct removes repeats.
     */
    @Query("Select distinct parameter_type from RuleTemplate Where parameter_type IN (Select type from ParameterValue where device_id IN (SELECT id FROM Device WHERE location_id = :locationId))")
    abstract fun getTypesForLocation(locationId: String): Flowable<List<String>>


    /**
     * Returns a Completable, so Room runs the delete only when it is subscribed.
     */
    @Query("Delete from RuleTemplate where id in (:ids)")
    abstract fun delete(ids: List<String>): Completable
}
