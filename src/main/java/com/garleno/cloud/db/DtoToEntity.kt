/*
 * Converts network DTOs into the local database entities and relation holders, so server data can
 * be stored locally. Top-level builders such as createDevice, createRule and createSceneFull fill
 * a parent object and then call smaller factories for its nested children. They pass the parent's
 * id down so each child row points back at its owner. Optional lists that arrive as null are
 * usually turned into empty lists, so callers get non-null collections. createUser also reads the
 * stored user id and login from SharedPreferencesWrapper instead of taking them from the DTO.
 */
package com.garleno.cloud.db

import com.garleno.cloud.consts.DeviceTypeInternalIds
import com.garleno.cloud.consts.ScheduleIntervalType
import com.garleno.cloud.consts.WidgetType
import com.garleno.cloud.db.entity.ACSpecificationTemps
import com.garleno.cloud.db.entity.ChartHistoryEntry
import com.garleno.cloud.db.entity.CommandParameter
import com.garleno.cloud.db.entity.CommandTemplateVariableValue
import com.garleno.cloud.db.entity.HistoryEntry
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.NotificationDeviceParam
import com.garleno.cloud.db.entity.ParameterValue
import com.garleno.cloud.db.entity.PowerScheduleInterval
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.RuleTemplate
import com.garleno.cloud.db.entity.RuleTemplateVariable
import com.garleno.cloud.db.entity.ScheduleSmartDay
import com.garleno.cloud.db.entity.SupportedKey
import com.garleno.cloud.db.entity.ThermostatScheduleInterval
import com.garleno.cloud.db.entity.User
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.entity.helpers.SceneRule
import com.garleno.cloud.db.entity.helpers.WidgetsDevices
import com.garleno.cloud.db.entity.helpers.WidgetsRooms
import com.garleno.cloud.db.relation.ACSpecificationWithTemps
import com.garleno.cloud.db.relation.CommandAndParameters
import com.garleno.cloud.db.relation.CommandTemplateAndVariablesAndValues
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues
import com.garleno.cloud.db.relation.DeviceFull
import com.garleno.cloud.db.relation.IrBlasterProfileFull
import com.garleno.cloud.db.relation.NotificationAndDeviceParams
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters
import com.garleno.cloud.db.relation.RuleTemplateWithVariables
import com.garleno.cloud.db.relation.SceneFull
import com.garleno.cloud.db.relation.ScheduleConfigWithParams
import com.garleno.cloud.db.relation.ThermostatScheduleWithIntervals
import com.garleno.cloud.model.Session
import com.garleno.cloud.network.dto.CommandDto
import com.garleno.cloud.network.dto.CommandParameterDto
import com.garleno.cloud.network.dto.CommandTemplateDto
import com.garleno.cloud.network.dto.CommandTemplateVariableDto
import com.garleno.cloud.network.dto.CommandVariableValueDto
import com.garleno.cloud.network.dto.CreateLocationDto
import com.garleno.cloud.network.dto.CreateWidgetDto
import com.garleno.cloud.network.dto.DeviceDetailedDto
import com.garleno.cloud.network.dto.HistoryEntryDto
import com.garleno.cloud.network.dto.HistoryResponseDto
import com.garleno.cloud.network.dto.IrBlasterProfileDto
import com.garleno.cloud.network.dto.IrbACSpecificationDto
import com.garleno.cloud.network.dto.IrbACSpecificationTempDto
import com.garleno.cloud.network.dto.LocationDetailedDto
import com.garleno.cloud.network.dto.NotificationDeviceParamDto
import com.garleno.cloud.network.dto.NotificationEntryDto
import com.garleno.cloud.network.dto.ParameterValueDto
import com.garleno.cloud.network.dto.RoomDto
import com.garleno.cloud.network.dto.RuleConditionDto
import com.garleno.cloud.network.dto.RuleDto
import com.garleno.cloud.network.dto.RuleTemplateDto
import com.garleno.cloud.network.dto.RuleVariableDto
import com.garleno.cloud.network.dto.RuleVariableValueDto
import com.garleno.cloud.network.dto.SceneDto
import com.garleno.cloud.network.dto.ScheduleConfigDto
import com.garleno.cloud.network.dto.ScheduleIntervalDto
import com.garleno.cloud.network.dto.SupportedKeyDto
import com.garleno.cloud.network.dto.ThermostatScheduleDto
import com.garleno.cloud.network.dto.UserDto
import com.garleno.cloud.network.dto.UserTokenDto
import com.garleno.cloud.network.dto.WidgetDto
import com.garleno.cloud.util.DataType
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.garleno.cloud.util.isBlank
import com.garleno.cloud.util.makeTimeInMinutes
import com.garleno.cloud.util.humanreadable.DateFormatUtil

import java.util.Date

/**
 * The id and login come from SharedPreferencesWrapper at call time rather than from the DTO, so
 * the result carries whatever values are stored there when this runs.
 */
fun createUser(dto: UserDto): User {
    return User(SharedPreferencesWrapper.getUserId(), SharedPreferencesWrapper.getLogin(),
        firstName = dto.firstName, lastName = dto.lastName, email = dto.email, locale = dto.locale,
        temperatureUnit = dto.temperatureUnit)
}

/**
 * Derives the location id by parsing the widget's ref with Widget.getLocationIdFromRef, then
 * delegates to the two-argument overload.
 */
fun createWidget(dto: WidgetDto): Widget {
    return createWidget(dto, Widget.getLocationIdFromRef(dto.ref))
}

fun createWidget(dto: WidgetDto, locationId: String): Widget {
    return Widget(dto.id, dto.order, parameter = dto.parameter, ref = dto.ref,
        type = WidgetType.getByName(dto.type), label = dto.label, managedByServer = dto.isManagedByServer,
        lastModifiedDate = dto.lastModifiedDate, locationId = locationId)
}

/**
 * Builds a widget from a creation request with an id chosen by the caller; fields not set here,
 * such as managedByServer and lastModifiedDate, keep the defaults Widget gives them.
 */
fun createWidget(widgetId: String, locationId: String, createWidgetDto: CreateWidgetDto): Widget {
    val widget = Widget(widgetId)
    widget.label = createWidgetDto.label
    widget.order = createWidgetDto.order
    widget.parameter = createWidgetDto.parameter
    widget.ref = createWidgetDto.ref
    widget.type = WidgetType.getByName(createWidgetDto.type)
    widget.locationId = locationId
    return widget
}

/**
 * Makes one link row per room id parsed from the ref, each pairing the widget id with that room;
 * for example, room ids ["r1","r2"] on widget "w" give (w,r1) and (w,r2). A ref with no room ids
 * gives an empty list.
 */
fun createWidgetsRooms(dto: WidgetDto): List<WidgetsRooms> {
    val roomsIds = Widget.getRoomsIdsFromRef(dto.ref)
    return roomsIds.map { WidgetsRooms(dto.id, it) }
}

fun createWidgetsRooms(widgetId: String, dto: CreateWidgetDto): List<WidgetsRooms> {
    val roomsIds = Widget.getRoomsIdsFromRef(dto.ref)
    return roomsIds.map { WidgetsRooms(widgetId, it) }
}

/**
 * The literal "all" entry is dropped so it never becomes a link row; for example, sensor ids
 * ["all","s1"] on widget "w" give the single link (w,s1).
 */
fun createWidgetsDevices(dto: WidgetDto): List<WidgetsDevices> {
    val sensorsIds = Widget.getSensorIdsFromRef(dto.ref).filter { it != "all" }
    return sensorsIds.map { WidgetsDevices(dto.id, it) }
}

fun createWidgetsDevices(widgetId: String, dto: CreateWidgetDto): List<WidgetsDevices> {
    val sensorsIds = Widget.getSensorIdsFromRef(dto.ref).filter { it != "all" }
    return sensorsIds.map { WidgetsDevices(widgetId, it) }
}

/**
 * Convert Command dto to Entity. Parameters are linked to the command through [CommandAndParameters.id].
 */
fun createCommand(dto: CommandDto): CommandAndParameters {
    // No id is assigned in this function, so the parameters built below receive whatever id the
    // no-argument constructor gives the command.
    val command = CommandAndParameters()
    command.name = dto.name
    command.commandName = dto.commandName
    command.target = dto.target
    command.deviceTypeInternalId = dto.deviceTypeInternalId
    // A null targetIds list becomes an empty list, so the entity never holds null there.
    command.targetIds = dto.targetIds ?: emptyList()

    // Parameters take the command's current id
    command.parameters = dto.commandParameters?.map { createCommandParameter(it, command.id) } ?: emptyList()
    return command
}

/**
 * [CommandAndParameters.sceneId] and [CommandAndParameters.switchOnCommand] properly set inside [createSceneCommand] function
 */
fun createSceneFull(dto: SceneDto): SceneFull {
    val scene = SceneFull(dto.id)
    scene.name = dto.name
    scene.iconId = dto.iconId
    scene.global = dto.global
    scene.enabled = dto.isEnabled
    scene.managedByServer = dto.isManagedByServer
    scene.lastModifiedDate = dto.lastModifiedDate
    scene.order = dto.order
    scene.locationId = dto.locationId
    scene.rulesIds = dto.ruleIds ?: emptyList()

    // Switch-on commands come first, then switch-off commands, in one list told apart only by
    // switchOnCommand; for example, 2 commands plus 1 switch-off command give 3 entries, with the
    // first two flagged true.
    val commands = mutableListOf<CommandAndParameters>()
    commands.addAll(dto.commands.map { createSceneCommand(it, scene.id, true) })
    commands.addAll(dto.switchOffCommands.map { createSceneCommand(it, scene.id, false) })
    scene.commandsWithParameters = commands
    return scene
}

/**
 * Makes one SceneRule per rule id, each pairing that rule id with the scene id; null ruleIds give
 * an empty list.
 */
fun createSceneRules(dto: SceneDto): List<SceneRule> {
    return dto.ruleIds?.map { SceneRule(it, dto.id) } ?: emptyList()
}

/**
 * Reuses createCommand and then adds the scene link and the on/off flag, which createCommand
 * leaves unset.
 */
fun createSceneCommand(dto: CommandDto, sceneId: String, switchOn: Boolean): CommandAndParameters {
    val command = createCommand(dto)
    command.sceneId = sceneId
    command.switchOnCommand = switchOn
    return command
}

/**
 * Only the rule link is added here, so switchOnCommand keeps whatever default CommandAndParameters
 * gives it.
 */
fun createRuleCommand(dto: CommandDto, ruleId: String): CommandAndParameters {
    val command = createCommand(dto)
    command.ruleId = ruleId
    return command
}

/**
 * The command id is passed in by the caller; within this document it is the id of the command that
 * is being built.
 */
fun createCommandParameter(dto: CommandParameterDto, commandId: Int): CommandParameter {
    return CommandParameter(dto.name, dto.value, commandId)
}

/**
 * rule.id comes from dto.id in the constructor, so every child built below (template variables and
 * commands) is linked to the server's rule id.
 */
fun createRule(dto: RuleDto): RuleAndCommandAndParameters {
    val rule = RuleAndCommandAndParameters(dto.id)
    rule.name = dto.name
    rule.lastModifiedDate = dto.lastModifiedDate
    rule.managedByServer = dto.managedByServer
    rule.locationId = dto.locationId

    // Besides returning the variables, this call also writes the condition's target, targetIds and
    // templateId onto the rule.
    rule.templateVariables = fillRuleCondition(dto, rule)

    // Create scheduler
    fillRuleScheduler(dto, rule)

    // Create notification
    fillRuleNotification(dto, rule)

    // Create switch scene
    fillRuleSwitchSceneId(dto, rule)

    // Commands and params
    rule.commandWithParameters = dto.commands.map { createRuleCommand(it, rule.id) }

    return rule
}

/**
 * Builds only the flat template row, without its variables; null targets become an empty list.
 */
fun createRuleTemplate(dto: RuleTemplateDto): RuleTemplate {
    return RuleTemplate(dto.id, dto.humanReadableName, dto.internalName, dto.parameterType,
        dto.label, dto.lastModifiedDate, dto.targets ?: emptyList())
}

/**
 * Builds the template together with its variable rows, each linked to the template through dto.id.
 */
fun createRuleTemplateWithVariables(dto: RuleTemplateDto): RuleTemplateWithVariables {
    val result = RuleTemplateWithVariables(dto.id)
    result.humanReadableName = dto.humanReadableName
    result.internalName = dto.internalName
    result.parameterType = dto.parameterType
    result.label = dto.label
    result.lastModifiedDate = dto.lastModifiedDate
    result.targets = dto.targets ?: emptyList()

    // Uses the RuleVariableDto overload, so each variable gets the template id together with its
    // default value and bounds.
    result.variables = dto.variables?.map { createRuleTemplateVariable(it, dto.id)} ?: emptyList()

    return result
}

/**
 * Returns the rule's template variables and, as a side effect, copies the condition fields onto
 * the rule. With no condition, the rule's condition fields stay untouched and an empty list is
 * returned.
 */
private fun fillRuleCondition(dto: RuleDto, result: Rule): List<RuleTemplateVariable> {
    // Create condition
    dto.condition?.let { condition: RuleConditionDto ->
        result.target = condition.target
        // A null targetIds list becomes an empty list.
        result.targetIds = condition.targetIds ?: emptyList()
        result.templateId = condition.templateId

        // Create rule template variables
        return condition.templateParametersValues
            ?.map { createRuleTemplateVariable(it, result.id) }
            ?: emptyList()
    }
    // Reached only when dto.condition is null; the return inside the let block leaves the whole
    // function.
    return emptyList()
}

/**
 * Copies the scheduler type and weekdays, then the fixed "at" time and the "between" window, each
 * only when present; both can be set on the same rule. Null weekDays become an empty list.
 */
private fun fillRuleScheduler(dto: RuleDto, result: Rule) {
    dto.ruleScheduler?.let {
        result.scheduleType = it.type
        result.scheduleDays = it.weekDays ?: emptyList()
        it.at?.let { atTime ->
            result.scheduleAtHH = atTime.hh
            result.scheduleAtMI = atTime.mi
        }
        it.between?.let { betweenTime ->
            result.scheduleBetweenStartHH = betweenTime.startHH
            result.scheduleBetweenStartMI = betweenTime.startMI
            result.scheduleBetweenEndHH = betweenTime.endHH
            result.scheduleBetweenEndMI = betweenTime.endMI
        }
    }
}

/**
 * With no notification in the DTO, every notify field on the rule keeps its current value; null
 * notificationTypes become an empty list.
 */
private fun fillRuleNotification(dto: RuleDto, result: Rule) {
    dto.notification?.let {
        result.notifyMessage = it.message
        result.notifyFrequencyInSec = it.frequencyInSec
        result.notifyTypes = it.notificationTypes ?: emptyList()
        result.notifyIconId = it.iconId
    }
}

/**
 * switchSceneId is copied only when the project's isBlank reports it as not blank; otherwise the
 * rule keeps its existing value.
 */
private fun fillRuleSwitchSceneId(dto: RuleDto, result: Rule) {
    if (!dto.switchSceneId.isBlank()) {
        result.switchSceneId = dto.switchSceneId
    }
}

/**
 * Builds a variable that carries a concrete value but no default or bounds; both the rule and
 * template links are optional and default to null.
 */
fun createRuleTemplateVariable(dto: RuleVariableValueDto, ruleId: String? = null, templateId: String? = null): RuleTemplateVariable {
    return RuleTemplateVariable(dto.name, dto.type, dto.humanReadableName, dto.value,
        templateId = templateId, ruleId = ruleId)
}

/**
 * Builds a variable definition with its default and its min/max bounds but no value. Null bounds
 * leave both limits null, and no rule link is set.
 */
fun createRuleTemplateVariable(dto: RuleVariableDto, templateId: String? = null): RuleTemplateVariable {
    return RuleTemplateVariable(dto.name, dto.type, dto.humanReadableName, defaultValue = dto.defaultValue,
        templateId = templateId, minValue = dto.bounds?.min, maxValue = dto.bounds?.max)
}

/**
 * Fills every Location field, including role and owner, from the detailed DTO.
 */
fun createLocation(dto: LocationDetailedDto): Location {
    return Location(dto.id, dto.iconId, dto.numberOfOccupants, dto.name, dto.state, dto.timezone,
        dto.address, dto.city, dto.country, dto.zip, dto.lastModifiedDate, dto.role,
        dto.ownerUsername)
}

/**
 * A creation request has no lastModifiedDate, role or owner, so those fields keep Location's
 * defaults.
 */
fun createLocation(dto: CreateLocationDto): Location {
    return Location(dto.id, dto.iconId, dto.numberOfOccupants, dto.name, dto.state, dto.timezone,
        dto.address, dto.city, dto.country, dto.zip)
}

/**
 * Builds the device and all of its children; parameters, schedules and IR profiles are each linked
 * through dto.id, which is also device.id.
 */
fun createDevice(dto: DeviceDetailedDto): DeviceFull {
    val device = DeviceFull(dto.id)
    device.name = dto.name
    // A null internal id falls back to the UNKNOWN code before the lookup, so getByCode always
    // receives a code.
    device.deviceTypeInternalId = DeviceTypeInternalIds.getByCode(dto.deviceTypeInternalId ?: DeviceTypeInternalIds.UNKNOWN.code)
    device.deviceTypeId = dto.deviceTypeId
    device.description = dto.description
    device.deviceStatus = dto.deviceStatus
    device.serialNumber = dto.serialNumber
    device.deviceTypeName = dto.deviceTypeName
    device.gatewayId = dto.gatewayId
    device.gatewaySerialNumber = dto.gatewaySerialNumber
    device.isNewDevice = dto.isNewDevice
    device.isPendingForDeletion = dto.isPendingForDeletion
    device.isSlaveDevice = dto.isSlaveDevice
    device.lastTimeParametersUpdated = dto.lastTimeParametersUpdated
    device.cameraManufacturer = dto.cameraManufacturer
    device.cameraModel = dto.cameraModel
    device.cameraLogin = dto.cameraLogin
    device.lastModifiedDate = dto.lastModifiedDate
    device.locationId = dto.locationId
    device.roomId = dto.roomId
    device.parameters = dto.parameters.map { createParameterValue(it, device.id) }
    // A null service entry, or an entry whose service is null, is left out of the list.
    device.services = dto.services.mapNotNull { it?.service }
    // Without a thermostat schedule or schedule config in the DTO, those properties keep whatever
    // value DeviceFull already holds.
    if (dto.thermostatSchedule != null) {
        device.thermostatScheduleWithIntervals = createThermostatScheduleValue(dto.thermostatSchedule, device.id)
    }
    dto.scheduleConfig?.let { configs ->
        device.scheduleConfigList = configs.map { createScheduleValue(it, device.id) }
    }
    // Null IR blaster profiles give an empty list; each profile's deviceId is set to this device's
    // id.
    device.irbProfiles = dto.irBlasterProfiles?.map { createIrBlasterProfileFull(it, dto.id) } ?: emptyList()

    return device
}

/**
 * The data type is looked up through DataType.findValue only when present, and a null stays null.
 * Every other field is passed by position, so the order must match the ParameterValue constructor.
 */
fun createParameterValue(dto: ParameterValueDto, deviceId: String): ParameterValue {
    return ParameterValue(dto.id, dto.multiplierValue, dto.dataType?.let { DataType.findValue(it) }, dto.humanReadableName,
        dto.lastValue, dto.multiplierSymbol, dto.name, dto.unitSymbol, dto.lastTimeParametersUpdated,
        dto.syncDateTime, deviceId, dto.type)
}

/**
 * Preset temperatures are copied only when presets exist. Each day transition becomes one interval
 * for that day, with its from and to times converted by makeTimeInMinutes.
 */
fun createThermostatScheduleValue(dto: ThermostatScheduleDto, deviceId: String): ThermostatScheduleWithIntervals {
    val scheduleResult = ThermostatScheduleWithIntervals(deviceId)
    dto.presets?.let {
        scheduleResult.comfortCool = it.comfortCool
        scheduleResult.comfortHeat = it.comfortHeat
        scheduleResult.savingCool = it.savingCool
        scheduleResult.savingHeat = it.savingHeat
    }
    scheduleResult.thermostatScheduleIntervals = dto.daysTransitions.map {
        ThermostatScheduleInterval(deviceId, it.day, makeTimeInMinutes(it.fromTime), makeTimeInMinutes(it.toTime))
    }

    return scheduleResult
}

/**
 * Each smart day is tagged with both the device id and the template's internal name, so its rows
 * are tied to one device and one template. Null smartDays give an empty list.
 */
fun createScheduleValue(dto: ScheduleConfigDto, deviceId: String): ScheduleConfigWithParams {
    val scheduleResult = ScheduleConfigWithParams()
    scheduleResult.deviceId = deviceId
    scheduleResult.templateInternalName = dto.templateInternalName
    scheduleResult.enabled = dto.isEnabled
    scheduleResult.enabledDays = dto.daysOfWeek
    scheduleResult.scheduleSmartDays = dto.smartDays?.map {
        ScheduleSmartDay(deviceId, dto.templateInternalName, it.dayOfWeek,
            it.onHours, it.offHours, it.onEnabled, it.offEnabled)
    } ?: emptyList()
    return scheduleResult
}

/**
 * deviceId is the owning device's id, while deviceTypeId is taken from dto.deviceId; these are two
 * different fields.
 */
fun createIrBlasterProfileFull(dto: IrBlasterProfileDto, deviceId: String): IrBlasterProfileFull {
    val profile = IrBlasterProfileFull(dto.id)
    profile.name = dto.name
    profile.region = dto.region
    profile.deviceId = deviceId

    profile.codeNum = dto.codeNum
    profile.deviceTypeId = dto.deviceId
    profile.type = dto.type

    profile.acFan = dto.acFan
    profile.acMode = dto.acMode
    profile.acPower = dto.acPower
    profile.acSwing = dto.acSwing
    profile.acTemp = dto.acTemp

    // A missing AC specification leaves acSpecification null; a present one is linked to this
    // profile through its id.
    profile.acSpecification = dto.acSpec?.let {
        return@let createAcSpecification(it, dto.id)
    }

    // Each supported key is linked to the profile through dto.id.
    profile.supportedKeys = dto.supportedKeys.map { createSupportedKey(it, dto.id) }
    return profile
}

/**
 * Fans and modes go through their setters, while temps are converted one by one; the whole spec is
 * linked to the profile by irbProfileId.
 */
fun createAcSpecification(dto: IrbACSpecificationDto, irbProfileId: String): ACSpecificationWithTemps {
    val acSpec = ACSpecificationWithTemps()
    acSpec.setFans(dto.fans)
    acSpec.setModes(dto.modes)
    acSpec.temps = dto.temps.map { createAcSpecificationTemp(it) }
    acSpec.irbProfileId = irbProfileId
    return acSpec
}


/**
 * Every temp row is created with 0 as its first constructor argument and has no link of its own;
 * its only tie to a profile is through the enclosing spec.
 */
fun createAcSpecificationTemp(dto: IrbACSpecificationTempDto): ACSpecificationTemps {
    return ACSpecificationTemps(0, dto.mode, dto.max, dto.min)
}

/**
 * Passes 0 as the first argument; the DTO's id becomes the key id, and irbProfileId links the key
 * to its profile.
 */
fun createSupportedKey(dto: SupportedKeyDto, irbProfileId: String): SupportedKey {
    return SupportedKey(0, dto.id, dto.label, dto.comment, irbProfileId)
}

fun createNotification(dto: NotificationEntryDto): NotificationAndDeviceParams {
    val notification = NotificationAndDeviceParams(dto.id)
    notification.locationId = dto.locationId
    notification.target = dto.target
    notification.targetIds = dto.targetIds ?: emptyList()
    notification.parameterType = dto.parameterType
    notification.ruleTemplateName = dto.ruleTemplateName
    notification.ruleTemplateInternalName = dto.ruleTemplateInternalName
    // A null message is stored as an empty string, while detailedMessage may stay null.
    notification.message = dto.message ?: ""
    notification.detailedMessage = dto.detailedMessage
    notification.createdAt = dto.createdAt
    notification.createdAtParsedDate = DateFormatUtil.parseCloudDate(dto.createdAt)
    // Each device parameter gets the parsed creation date of its notification, taken from the same
    // createdAt string as createdAtParsedDate.
    notification.deviceParams = dto.ruleDeviceParameters?.map {
        createNotificationDeviceParam(it, dto.id, DateFormatUtil.parseCloudDate(dto.createdAt))
    } ?: emptyList()
    return notification
}

/**
 * Null checked values and null min/max values are stored as empty strings.
 */
fun createNotificationDeviceParam(dto: NotificationDeviceParamDto, notificationId: String, createdAt: Date): NotificationDeviceParam {
    return NotificationDeviceParam(notificationId, dto.deviceId, dto.parameterId, dto.type,
        dto.lastCheckedValue ?: "", dto.previousCheckedValue ?: "", dto.lastMinValue ?: "",
        dto.lastMaxValue ?: "", dto.isSuitsCondition, createdAt)
}

/**
 * Keeps both the raw date string and its parsed Date, and stores the type through toString().
 */
fun createHistoryEntry(dto: HistoryEntryDto, deviceId: String): HistoryEntry {
    return HistoryEntry(dto.id, dto.type.toString(), dto.value, dto.date, DateFormatUtil.parseCloudDate(dto.date),
        dto.parameterId, deviceId, dto.uploadedImage, dto.uploadedVideo)
}

/**
 * Takes the same fields as createHistoryEntry but builds a ChartHistoryEntry, so chart data goes
 * into its own entity type.
 */
fun createChartHistoryEntry(dto: HistoryEntryDto, deviceId: String): ChartHistoryEntry {
    return ChartHistoryEntry(dto.id, dto.type.toString(), dto.value, dto.date, DateFormatUtil.parseCloudDate(dto.date),
        dto.parameterId, deviceId, dto.uploadedImage, dto.uploadedVideo)
}

/**
 * Converts every entry in the response's data list, keeping its order, and tags each with the
 * given device id.
 */
fun createChartHistoryEntries(historyResponseDto: HistoryResponseDto, deviceId: String): List<ChartHistoryEntry> {
    return historyResponseDto.data.map { createChartHistoryEntry(it, deviceId) }
}

/**
 * The location id defaults to the one in the DTO, but callers can pass another to override it.
 */
fun createRoom(dto: RoomDto, locationId: String = dto.locationId): Room {
    return Room(dto.id, dto.name, dto.description, locationId, dto.lastModifiedDate)
}

/**
 * The template, its variables and their values are all created with 0 as the id argument; links
 * between them are carried by the nesting of the relation objects.
 */
fun createCommandTemplateWithVariablesAndValues(dto: CommandTemplateDto): CommandTemplateAndVariablesAndValues {
    val commandTemplateAndVariablesAndValues = CommandTemplateAndVariablesAndValues(0)
    commandTemplateAndVariablesAndValues.name = dto.name
    commandTemplateAndVariablesAndValues.humanReadableName = dto.humanReadableName
    commandTemplateAndVariablesAndValues.deviceTypeInternalId = dto.deviceTypeInternalId

    commandTemplateAndVariablesAndValues.variables = dto.parameters?.map {
        createCommandTemplateVariableWithValues(it)
    } ?: emptyList()

    return commandTemplateAndVariablesAndValues
}

/**
 * Copies the variable's type, name, unit, visibility and bounds; null bounds leave both min and
 * max null.
 */
fun createCommandTemplateVariableWithValues(dto: CommandTemplateVariableDto): CommandTemplateVariableAndValues {
    val commandTemplateVariableWithValues = CommandTemplateVariableAndValues(0)
    commandTemplateVariableWithValues.dataType = dto.dataType
    commandTemplateVariableWithValues.humanReadableName = dto.humanReadableName

    // Bounds
    commandTemplateVariableWithValues.maxValue = dto.bounds?.max
    commandTemplateVariableWithValues.minValue = dto.bounds?.min

    // Other data
    commandTemplateVariableWithValues.name = dto.name
    commandTemplateVariableWithValues.visibleType = dto.visibleType
    commandTemplateVariableWithValues.unitSymbol = dto.unitSymbol

    // Values
    var values: MutableList<CommandTemplateVariableValue>? = null
    dto.values?.let { variableValues ->
        values = mutableListOf()
        variableValues.mapTo(values!!, { createCommandTemplateVariableValue(it) })
    }
    commandTemplateVariableWithValues.values = values ?: emptyList()

    return commandTemplateVariableWithValues
}

fun createCommandTemplateVariableValue(dto: CommandVariableValueDto): CommandTemplateVariableValue {
    val commandTemplateVariableValue = CommandTemplateVariableValue(0)
    commandTemplateVariableValue.value = dto.value
    commandTemplateVariableValue.description = dto.description
    return commandTemplateVariableValue
}

/**
 * A null interval type defaults to ScheduleIntervalType.USER, and start and end times are
 * converted with makeTimeInMinutes.
 */
fun createScheduleInterval(dto: ScheduleIntervalDto): PowerScheduleInterval {
    return PowerScheduleInterval(dto.id, dto.deviceId, dto.templateInternalName,
        dto.type ?: ScheduleIntervalType.USER, dto.dayOfWeek, makeTimeInMinutes(dto.startTime),
        makeTimeInMinutes(dto.endTime), dto.lastModifiedDate)
}

/**
 * Maps the token's fields to Session by position, so their order must match the Session
 * constructor.
 */
fun createSession(dto: UserTokenDto): Session {
    return Session(dto.id, dto.platform, dto.osVersion, dto.appVersion, dto.isCurrentSession, dto.creationTime)
}

/**
 * Makes one Session per token, keeping the input order; an empty input gives an empty list.
 */
fun convertToSessions(dtos: List<UserTokenDto>) = dtos.map { createSession(it) }
