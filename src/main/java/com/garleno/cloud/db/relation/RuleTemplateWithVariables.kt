/*
 * Rule template row with every variable whose template id column matches it, plus a clone that
 * rebuilds the variable list.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.RuleTemplate
import com.garleno.cloud.db.entity.RuleTemplateVariable

class RuleTemplateWithVariables(id: String): RuleTemplate(id) {
    @Relation(parentColumn = RuleTemplate.COLUMN_ID, entityColumn = RuleTemplateVariable.COLUMN_TEMPLATE_ID)
    var variables: List<RuleTemplateVariable> = listOf()

    override fun clone(): RuleTemplateWithVariables {
        val clone = super.clone(RuleTemplateWithVariables(id))
        // toList snapshots the list before mapping, so each variable in the copy is a separate
        // clone.
        clone.variables = variables.toList().map { it.clone() }
        return clone
    }
}
