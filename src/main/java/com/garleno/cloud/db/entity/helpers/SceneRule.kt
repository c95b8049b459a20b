package com.garleno.cloud.db.entity.helpers

/**
 * Pairs one rule with one scene; each field maps to a column named below.
 */
open class SceneRule(var idRule: String,
                     var idScene: String) {

    companion object {
        const val TABLE_NAME = "SceneRule"
        const val COLUMN_SCENE_ID = "scene_id"
        const val COLUMN_RULE_ID = "rule_id"
    }
}
