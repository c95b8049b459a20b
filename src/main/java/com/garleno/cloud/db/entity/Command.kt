/*
 * Describes a stored command: a command name, a RuleTarget, target ids and an optional scene or
 * rule id. The clone methods make field-by-field copies, and the generic form lets a subclass fill
 * its own instance.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garleno.cloud.network.dto.RuleTarget
import java.io.Serializable

@Entity(
    tableName = Command.TABLE_NAME
)
open class Command(
    @ColumnInfo(name = COLUMN_NAME) var name: String? = null,
    @ColumnInfo(name = COLUMN_COMMAND_NAME) var commandName: String? = null,
    @ColumnInfo(name = COLUMN_TARGET) var target: RuleTarget? = null,
    @ColumnInfo(name = COLUMN_DEVICE_TYPE_INTERNAL_ID) var deviceTypeInternalId: Int? = null,
    @ColumnInfo(name = COLUMN_TARGET_IDS) var targetIds: List<String> = emptyList(),
    @ColumnInfo(name = COLUMN_SCENE_ID) var sceneId: String? = null,
    @ColumnInfo(name = COLUMN_RULE_ID) var ruleId: String? = null,
    @ColumnInfo(name = COLUMN_SWITCH_ON_COMMAND) var switchOnCommand: Boolean? = null
) : Serializable {

    /**
     * id is not a constructor parameter, so new objects start at 0, which Room treats as unset and
     * replaces with a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    companion object {
        const val TABLE_NAME = "Command"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_COMMAND_NAME = "command_name"
        const val COLUMN_TARGET = "target"
        const val COLUMN_DEVICE_TYPE_INTERNAL_ID = "device_type_internal_id"
        const val COLUMN_TARGET_IDS = "target_ids"
        const val COLUMN_SCENE_ID = "scene_id"
        const val COLUMN_RULE_ID = "rule_id"
        const val COLUMN_SWITCH_ON_COMMAND = "switch_on_command"
    }

    open fun clone() : Command {
        return clone(Command())
    }

    /**
     * Copies every field, id included, into the given object and returns it. targetIds gets a new
     * list so the two objects do not share it, while target is assigned directly.
     */
    open fun <T : Command> clone(command : T) : T {
        command.id = id
        command.name = name
        command.commandName = commandName
        command.target = target
        command.deviceTypeInternalId = deviceTypeInternalId
        command.targetIds = targetIds.toList()
        command.sceneId = sceneId
        command.ruleId = ruleId
        command.switchOnCommand = switchOnCommand

        return command
    }
}
