/*
 * Turns Room entities and relation objects into the network DTOs for widgets, scene order,
 * cameras, schedules, locations, rules and scenes. Most builders copy fields across and put
 * defaults in place of a few nulls. createUpdateRule hands one UpdateRuleDto to private fill
 * helpers, which set its condition and scheduler and add its actions. createCommand and
 * createCommandParameter are shared by the rule and scene conversions.
 */
package com.garleno.cloud.db

import com.garleno.cloud.db.entity.CommandParameter
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.PowerScheduleInterval
import com.garleno.cloud.db.entity.RuleTemplateVariable
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.ScheduleConfig
import com.garleno.cloud.db.entity.ScheduleSmartDay
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.relation.CommandAndParameters
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters
import com.garleno.cloud.network.dto.CommandDto
import com.garleno.cloud.network.dto.CommandParameterDto
import com.garleno.cloud.network.dto.CreateLocationDto
import com.garleno.cloud.network.dto.CreateWidgetDto
import com.garleno.cloud.network.dto.RuleCommandDto
import com.garleno.cloud.network.dto.RuleConditionDto
import com.garleno.cloud.network.dto.RuleNotificationDto
import com.garleno.cloud.network.dto.RuleSceneSwitchDto
import com.garleno.cloud.network.dto.RuleSchedulerDto
import com.garleno.cloud.network.dto.RuleTimeConditionType
import com.garleno.cloud.network.dto.RuleVariableValueDto
import com.garleno.cloud.network.dto.SceneUpdateOrderDto
import com.garleno.cloud.network.dto.ScheduleConfigDto
import com.garleno.cloud.network.dto.ScheduleSmartDayDto
import com.garleno.cloud.network.dto.UpdateCameraDto
import com.garleno.cloud.network.dto.UpdateRuleDto
import com.garleno.cloud.network.dto.UpdateSceneDto
import com.garleno.cloud.network.dto.UpdateScheduleIntervalDto
import com.garleno.cloud.network.dto.WidgetDto
import com.garleno.cloud.util.collections.getScenesIds
import com.garleno.cloud.util.collections.isNotNullOrEmpty

/**
 * Each widget goes through the private createRequestWidgetDto, and the output keeps the input
 * order.
 */
fun createListOfRequestWidgetDto(widgets: List<Widget>): List<WidgetDto> {
    return widgets.map { createRequestWidgetDto(it) }
}

/**
 * A scene whose global is null is kept, because only true is filtered out. For example,
 * [A(global=true), B, C] gives B order 0 and C order 1.
 */
fun createSceneOrderDtos(scenes: List<Scene>): List<SceneUpdateOrderDto> {
    return scenes
        // all scenes which are not global
        .filter { it.global != true }
        .mapIndexed { index, scene -> SceneUpdateOrderDto().apply {
            this.sceneId = scene.id
            // order follows the position in the filtered list, starting at 0
            this.order = index
        } }
}

/**
 * Only redirectAddress comes from the argument. The rest, including the camera login and password,
 * comes from the device, and serialNumber becomes cameraUid.
 */
fun createUpdateCamera(cameraDevice: Device, redirectAddress: String?)
    = UpdateCameraDto().apply {
        name = cameraDevice.name
        cameraUid = cameraDevice.serialNumber
        cameraManufacturer = cameraDevice.cameraManufacturer
        cameraModel = cameraDevice.cameraModel
        cameraLogin = cameraDevice.cameraLogin
        cameraPassword = cameraDevice.cameraPassword
        gatewayId = cameraDevice.gatewayId
        this.redirectAddress = redirectAddress
        locationId = cameraDevice.locationId
        roomId = cameraDevice.roomId
    }

fun createScheduleConfigDto(scheduleConfig: ScheduleConfig) =
    ScheduleConfigDto().apply {
        // A null enabled flag is sent as false, not left null.
        isEnabled = scheduleConfig.enabled ?: false
        daysOfWeek = scheduleConfig.enabledDays
    }

fun createUpdateScheduleSmartConfig(scheduleSmartDay: ScheduleSmartDay) =
    ScheduleSmartDayDto().apply {
        dayOfWeek = scheduleSmartDay.dayOfWeek
        onEnabled = scheduleSmartDay.onEnabled
        onHours = scheduleSmartDay.onHours
        offEnabled = scheduleSmartDay.offEnabled
        offHours = scheduleSmartDay.offHours
    }

/**
 * Start and end times come from the interval's getStartTime and getEndTime methods, not from
 * stored fields.
 */
fun createUpdateScheduleInterval(interval: PowerScheduleInterval, ) =
    UpdateScheduleIntervalDto().apply {
        deviceId = interval.deviceId
        templateInternalName = interval.templateInternalName
        dayOfWeek = interval.dayOfWeek
        startTime = interval.getStartTime()
        endTime = interval.getEndTime()
    }

private fun createRequestWidgetDto(widget: Widget): WidgetDto {
    val dto = WidgetDto()
    dto.id = widget.id
    dto.label = widget.label
    dto.order = widget.order
    dto.ref = widget.ref
    // The widget type is sent as its widgetTypename string.
    dto.type = widget.type.widgetTypename
    return dto
}

/**
 * The arguments are positional and follow the CreateLocationDto constructor. A null iconId becomes
 * 0, and the last argument is always 0.
 */
fun createLocationDto(location: Location)
        = CreateLocationDto(
    location.name, location.iconId ?: 0, location.address, location.city, location.state, location.country, location.zip, 0
)

/**
 * The fill helpers run in this order, so actions are added with addAction as notification first,
 * then commands, then scene switch.
 */
fun createUpdateRule(rule: RuleAndCommandAndParameters) = UpdateRuleDto().apply {
    name = rule.name
    locationId = rule.locationId
    sceneIds = rule.scenes.getScenesIds()

    fillRuleCondition(rule, this)
    fillRuleSchedule(rule, this)
    fillRuleNotification(rule, this)
    fillRuleCommands(rule, this)
    fillRuleSwitchSceneId(rule, this)
}

private fun fillRuleCondition(rule: RuleAndCommandAndParameters, result: UpdateRuleDto) {
    // With no target, no condition is set, so the template and its variable values are not sent
    // either.
    if (rule.target == null) return

    result.condition = RuleConditionDto().also { condition ->
        condition.target = rule.target
        condition.targetIds = rule.targetIds
        condition.templateId = rule.template?.id
        condition.templateParametersValues = rule.templateVariables.map { createRuleVariable(it) }
    }
}

private fun fillRuleSchedule(rule: RuleAndCommandAndParameters, result: UpdateRuleDto) {
    // A null scheduleType leaves ruleScheduler unset.
    if (rule.scheduleType == null) return

    result.ruleScheduler = RuleSchedulerDto().also { scheduler ->
        scheduler.type = rule.scheduleType
        scheduler.weekDays = rule.scheduleDays

        // Only AT and BETWEEN fill time fields. Any other type sends just the type and the week
        // days.
        when (rule.scheduleType) {
            RuleTimeConditionType.AT -> {
                scheduler.at = RuleSchedulerDto.RuleAtTime().also {
                    // The AT hour and minute go through the setHH and setMI setters, while BETWEEN
                    // assigns its fields directly.
                    it.setHH(rule.scheduleAtHH)
                    it.setMI(rule.scheduleAtMI)
                }
            }

            RuleTimeConditionType.BETWEEN -> {
                scheduler.between = RuleSchedulerDto.RuleBetweenTime().also {
                    it.startHH = rule.scheduleBetweenStartHH
                    it.startMI = rule.scheduleBetweenStartMI
                    it.endHH = rule.scheduleBetweenEndHH
                    it.endMI = rule.scheduleBetweenEndMI
                }
            }

            else -> Unit
        }
    }
}

private fun fillRuleNotification(rule: RuleAndCommandAndParameters, result: UpdateRuleDto) {
    // An empty notifyTypes list adds no notification action, even if a message or icon is set.
    if (rule.notifyTypes.isEmpty()) return

    result.addAction(
        RuleNotificationDto().also { action ->
            action.frequencyInSec = rule.notifyFrequencyInSec ?: 0
            action.message = rule.notifyMessage
            action.notificationTypes = rule.notifyTypes
            action.iconId = rule.notifyIconId
        }
    )
}

/**
 * Unlike the other helpers, this one always adds a command action, even when commandWithParameters
 * is empty.
 */
private fun fillRuleCommands(rule: RuleAndCommandAndParameters, result: UpdateRuleDto) {
    result.addAction(
        RuleCommandDto().also { action ->
            action.commands = rule.commandWithParameters.map { createCommand(it) }
        }
    )
}

private fun fillRuleSwitchSceneId(rule: RuleAndCommandAndParameters, result: UpdateRuleDto) {
    // A null switchSceneId adds no scene-switch action.
    if (rule.switchSceneId == null) return

    result.addAction(
        RuleSceneSwitchDto().also { action ->
            action.sceneId = rule.switchSceneId
        }
    )
}

fun createRuleVariable(variable: RuleTemplateVariable) = RuleVariableValueDto().apply {
    name = variable.name
    value = variable.value
}

fun createCommand(command: CommandAndParameters) = CommandDto().apply {
    name = command.name
    commandName = command.commandName
    target = command.target
    targetIds = command.targetIds
    deviceTypeInternalId = command.deviceTypeInternalId
    // Each parameter is mapped with createCommandParameter, in list order.
    commandParameters = command.parameters.map { createCommandParameter(it) }
}

fun createCommandParameter(param: CommandParameter) = CommandParameterDto().apply {
    name = param.name
    value = param.value
}

/**
 * Order moves to the first position to match the CreateWidgetDto constructor. The parameter may be
 * null.
 */
fun prepareWidgetDtoForUpdate(name: String, type: String,
                              reference: String, order: Int, parameter: String?) = CreateWidgetDto(
    order, name, type, reference, parameter
)

fun createUpdateScene(scene: SceneAndCommandAndParameters) = UpdateSceneDto().apply {
    // A null name is sent as an empty string and a null iconId as 1.
    name = scene.name ?: ""
    iconId = scene.iconId ?: 1
    locationId = scene.locationId
    ruleIds = scene.rules.map { rule ->
        rule.id
    }

    // When there are no switch-on commands, commands keeps the DTO's own default instead of being
    // set to an empty list.
    if (scene.switchOnCommands.isNotNullOrEmpty()) {
        commands = scene.switchOnCommands.map { command ->
            createCommand(command)
        }
    }

    // Switch-off commands follow the same rule on their own, so a scene may send one list without
    // the other.
    if (scene.switchOffCommands.isNotNullOrEmpty()) {
        switchOffCommands = scene.switchOffCommands.map { command ->
            createCommand(command)
        }
    }
}
