/*
 * Replaces the template variables of whole rules or whole templates at once. Each update deletes
 * every variable of the given keys and inserts the new lists, in one transaction.
 * insertForeignKeys inserts stub Rule and RuleTemplate rows for the references a variable carries.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.RuleTemplate
import com.garleno.cloud.db.entity.RuleTemplateVariable

@Dao
abstract class RuleTemplateVariableDao: BaseDao<RuleTemplateVariable>(){

    @Transaction
    open fun updateRulesTemplatesVariables(ruleIdToNewTemplateVariables: Map<String, List<RuleTemplateVariable>>) {
        // The delete comes first because running it after the insert would wipe the rows just
        // written. Example: {r1: [v1, v2], r2: []} deletes all variables of r1 and r2, then
        // inserts v1 and v2.
        deleteByRules(ruleIdToNewTemplateVariables.keys)
        insertOrUpdate(ruleIdToNewTemplateVariables.values.flatten())
    }

    @Transaction
    open fun updateByRulesTemplates(templateIdToNewTemplateVariables: Map<String, List<RuleTemplateVariable>>) {
        deleteByRuleTemplates(templateIdToNewTemplateVariables.keys)
        insertOrUpdate(templateIdToNewTemplateVariables.values.flatten())
    }

    override fun insertForeignKeys(obj: RuleTemplateVariable) {
        obj.ruleId?.let { id -> db.ruleDao().insert(Rule(id = id)) }
        // A variable may reference a rule, a template, both or neither; each non-null id gets a
        // stub row.
        obj.templateId?.let { id -> db.ruleTemplateDao().insert(RuleTemplate(id = id)) }
    }

    @Query("Delete from rule_template_variable where ruleId = :ruleId")
    abstract fun deleteByRule(ruleId: String): Int

    @Query("Delete from rule_template_variable where ruleId in (:rulesIds)")
    abstract fun deleteByRules(rulesIds: Collection<String>): Int

    @Query("Delete from rule_template_variable where templateId in (:templatesIds)")
    abstract fun deleteByRuleTemplates(templatesIds: Collection<String>): Int
}
