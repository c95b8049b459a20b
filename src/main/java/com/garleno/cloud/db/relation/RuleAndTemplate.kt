/*
 * Rule row with its template and that template's variables, found by matching the rule's template
 * id against the template id column.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.RuleTemplate
import com.garleno.cloud.db.entity.Rule

open class RuleAndTemplate(id: String): Rule(id) {
    @Relation(entity = RuleTemplate::class, parentColumn = Rule.COLUMN_TEMPLATE_ID, entityColumn = RuleTemplate.COLUMN_ID)
    var template: RuleTemplateWithVariables? = null

    override fun clone(): RuleAndTemplate {
        val clone = super.clone(RuleAndTemplate(id))
        // A null template stays null in the copy; otherwise the copy gets its own template clone.
        clone.template = template?.clone()
        return clone
    }
}
