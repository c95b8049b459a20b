/*
 * Rule with its template, plus plain lists of scenes, template variables and commands that this
 * class never loads itself. It can push a new id down to its children and make a copy with cloned
 * children.
 */
package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.RuleTemplateVariable
import com.garleno.cloud.db.entity.Scene

class RuleAndCommandAndParameters(id: String) : RuleAndTemplate(id) {
    constructor() : this("")

    var scenes: List<Scene> = mutableListOf()
    var templateVariables: List<RuleTemplateVariable> = mutableListOf()
    var commandWithParameters: List<CommandAndParameters> = mutableListOf()

    /**
     * Writes the id into the rule, every template variable and every command. Scenes are left
     * untouched, so their own fields keep whatever they held.
     */
    fun setIdCascade(value: String) {
        this.id = value
        templateVariables.forEach { it.ruleId = value }
        // this.id already equals value here, because it was assigned first.
        commandWithParameters.forEach { it.ruleId = this.id }
    }

    /**
     * Each list is snapshotted with toList before mapping, and every element in the copy is that
     * element's clone.
     */
    override fun clone(): RuleAndCommandAndParameters {
        val clone = super.clone(RuleAndCommandAndParameters(id))
        clone.scenes = scenes.toList().map { it.clone() }
        clone.templateVariables = templateVariables.toList().map { it.clone() }
        clone.commandWithParameters = commandWithParameters.toList().map { it.clone() }
        clone.template = template?.clone()
        return clone
    }
}
