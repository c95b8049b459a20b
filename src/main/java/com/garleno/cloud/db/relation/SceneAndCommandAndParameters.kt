package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Scene

open class SceneAndCommandAndParameters(id: String) : Scene(id) {
    constructor() : this("")

    /**
     * The setter keeps locationId in step; assigning null clears it.
     */
    var location: LocationAndDeviceAndParameter? = null
        set(value) {
            field = value
            this.locationId = value?.id
        }

    var rules: List<RuleAndTemplate> = mutableListOf()
    var switchOnCommands: MutableList<CommandAndParameters> = mutableListOf()
    var switchOffCommands: MutableList<CommandAndParameters> = mutableListOf()

    // On set, split all commands into 2 groups: switch on/off. Store them into separate list
    var commandsWithParameters: List<CommandAndParameters> = mutableListOf()
        set(value) {
            // The on/off lists are rebuilt only on reassignment; adding to the list or changing
            // switchOnCommand later leaves them stale.
            field = value
            switchOnCommands = getCommandsBySwitchState(value, true)
            switchOffCommands = getCommandsBySwitchState(value, false)
        }

    private fun getCommandsBySwitchState(
        allCommands: List<CommandAndParameters>,
        state: Boolean
    ): MutableList<CommandAndParameters> {
        val filtered = mutableListOf<CommandAndParameters>()

        for (command in allCommands) {
            // Matching is exact, so each command goes to the list for its own state.
            if (command.switchOnCommand == state) {
                filtered.add(command)
            }
        }
        return filtered
    }

    override fun clone(): SceneAndCommandAndParameters {
        val clone = (super.clone(SceneAndCommandAndParameters(id)) as SceneAndCommandAndParameters)
        clone.location = location?.clone()
        clone.rules = rules.toList().map { it.clone() }
        // Assigning through the setter rebuilds the clone's on/off lists from the cloned commands.
        clone.commandsWithParameters = commandsWithParameters.toList().map { it.clone() }
        return clone
    }
}
