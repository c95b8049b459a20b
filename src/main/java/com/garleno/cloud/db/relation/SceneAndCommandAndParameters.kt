/*
 * Scene loaded by Room with its commands and with the rules linked through the scene-rule junction
 * table. Assigning commandsWithParameters, whether Room or code does it, rebuilds the switch-on
 * and switch-off lists from the new value. Those two lists match the commands only when changes go
 * through that setter. The location reference is set by code, and its setter keeps locationId in
 * step with it.
 */
package com.garleno.cloud.db.relation

import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.garleno.cloud.db.entity.Command
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.helpers.SceneRule
import com.garleno.cloud.db.entity.Scene

open class SceneAndCommandAndParameters(id: String) : Scene(id) {
    constructor() : this("")

    @Ignore
    var location: LocationAndDeviceAndParameter? = null
        set(value) {
            // Setting null also sets locationId to null.
            field = value
            this.locationId = value?.id
        }

    /**
     * Rules are joined in two steps: the scene id is matched to the junction's scene id, then the
     * junction's rule id is matched to the rule id.
     */
    @Relation(
        entity = Rule::class,
        parentColumn = Scene.COLUMN_ID,
        entityColumn = Rule.COLUMN_ID,
        associateBy = Junction(SceneRule::class, parentColumn = SceneRule.COLUMN_SCENE_ID, entityColumn = SceneRule.COLUMN_RULE_ID)
    )
    var rules: List<RuleAndTemplate> = mutableListOf()
    /**
     * Edits made to these two lists are not written back to commandsWithParameters, and the next
     * commands assignment replaces them.
     */
    @Ignore
    var switchOnCommands: MutableList<CommandAndParameters> = mutableListOf()
    @Ignore
    var switchOffCommands: MutableList<CommandAndParameters> = mutableListOf()

    // On set, split all commands into 2 groups: switch on/off. Store them into separate list
    @Relation(entity = Command::class, parentColumn = Scene.COLUMN_ID, entityColumn = Command.COLUMN_SCENE_ID)
    var commandsWithParameters: List<CommandAndParameters> = mutableListOf()
        set(value) {
            field = value
            switchOnCommands = getCommandsBySwitchState(value, true)
            switchOffCommands = getCommandsBySwitchState(value, false)
        }

    /**
     * Keeps the commands whose switchOnCommand equals state, in their original order. For example,
     * flags [true, false, true] with state true return the first and third commands.
     */
    private fun getCommandsBySwitchState(
        allCommands: List<CommandAndParameters>,
        state: Boolean
    ): MutableList<CommandAndParameters> {
        val filtered = mutableListOf<CommandAndParameters>()

        for (command in allCommands) {
            if (command.switchOnCommand == state) {
                filtered.add(command)
            }
        }
        return filtered
    }

    override fun clone(): SceneAndCommandAndParameters {
        val clone = super.clone(SceneAndCommandAndParameters(id))
        // Going through the setter gives the copy a locationId taken from the cloned location.
        clone.location = location?.clone()
        clone.rules = rules.toList().map { it.clone() }
        // Going through the setter rebuilds the copy's switch lists from the cloned commands, not
        // from the originals.
        clone.commandsWithParameters = commandsWithParameters.toList().map { it.clone() }
        return clone
    }
}
