/*
 * Flattened scene that keeps its commands in a mutable list and its rules only as ids. It is built
 * from a loaded SceneAndCommandAndParameters.
 */
package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Scene

open class SceneFull(id: String) : Scene(id) {
    var commandsWithParameters: MutableList<CommandAndParameters> = mutableListOf()
    var rulesIds: List<String> = listOf()

    companion object {
        fun fromSceneAndCommandAndParameters(source: SceneAndCommandAndParameters): SceneFull {
            val fullScene= SceneFull(source.id)
            source.clone(fullScene)
            val commands = mutableListOf<CommandAndParameters>()
            // Only the list is new; the command objects are shared with source, not cloned.
            commands.addAll(source.commandsWithParameters)
            fullScene.commandsWithParameters = commands
            // Only rule ids are kept; for example, rules with ids a and b give [a, b].
            fullScene.rulesIds = source.rules.map { it.id }
            return fullScene
        }
    }
}
