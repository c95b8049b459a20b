/*
 * Groups rules with their templates, scenes and SceneRule entries, each list empty by default.
 */
package com.garleno.cloud.model

import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.helpers.SceneRule
import com.garleno.cloud.db.relation.RuleAndTemplate

data class RulesFragmentModel(
    var rules: List<RuleAndTemplate> = emptyList(),
    var scenes: List<Scene> = emptyList(),
    var ruleIdToScenesIds: List<SceneRule> = emptyList()
) {
    /**
     * Leaves both scenes and ruleIdToScenesIds empty.
     */
    constructor(rules: List<RuleAndTemplate>) : this(rules, listOf<Scene>(), listOf<SceneRule>()) {}

    /**
     * Leaves only ruleIdToScenesIds empty.
     */
    constructor(rules: List<RuleAndTemplate>, scenes: List<Scene>) : this(rules, scenes, listOf<SceneRule>()) {}
}
