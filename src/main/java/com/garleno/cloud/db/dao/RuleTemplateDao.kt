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
    fun insertOrUpdateWithVariables(obj: List<RuleTemplateWithVariables>){
        insertOrUpdate(obj)
        db.ruleTemplateVariableDao().updateByRulesTemplates(obj.associateBy({it.id}, {it.variables}))
    }

    @Transaction
    @Query("Select * from rule_template")
    abstract fun getAll(): Flowable<List<RuleTemplate>>

    @Transaction
    @Query("Select * from rule_template where id = :templateId")
    abstract fun getWithVariables(templateId: String): List<RuleTemplateWithVariables>

    @Transaction
    @Query("Select * from rule_template where type = :templateType")
    abstract fun getWithVariablesByType(templateType: String): Flowable<List<RuleTemplateWithVariables>>

    @Query("Select id, status, lastEditDate from rule_template")
    abstract fun getSyncableData(): List<SyncableData>

    @Query("Select distinct type from rule_template Where id IN (Select templateId from rule_template_variable where id IN (SELECT parameterId FROM device WHERE locationId = :locationId))")
    abstract fun getTypesForLocation(locationId: String): Flowable<List<String>>


    @Query("Delete from rule_template where id in (:ids)")
    abstract fun delete(ids: List<String>): Completable
}
