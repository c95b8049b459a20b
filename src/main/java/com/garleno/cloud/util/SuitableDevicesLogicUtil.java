/*
 * Marks rules and commands that have no device they could act on, wrapping each in its adapter
 * wrapper with a noSuitableDevices flag for display. Both checks walk the location's devices and
 * narrow them by the item's target: room ids or device ids listed in targetIds. A rule then needs
 * a parameter of the template's type that has a value or is primary, while a command needs a
 * matching device type code. Missing inputs count as no suitable devices.
 */
package com.garleno.cloud.util;

import com.garleno.cloud.adapter.listview.CommandDeletableAdapter;
import com.garleno.cloud.adapter.recyclerview.RuleAdapter;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.network.dto.RuleTarget;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.DevicePrimaryParametersUtil;

import java.util.ArrayList;
import java.util.List;

public class SuitableDevicesLogicUtil {

    /**
     * Produces one wrapper per rule in input order; null or empty rules give an empty list, while
     * a null location only sets every flag to true.
     */
    public static List<RuleAdapter.RuleWrapper> generateRulesForAdapter(List<RuleAndTemplate> rules, LocationAndDeviceAndParameter deviceTypesAndDevices) {
        List<RuleAdapter.RuleWrapper> ruleWrappers = new ArrayList<>();
        if (!CollectionUtilKt.isNullOrEmpty(rules)) {
            for (RuleAndTemplate rule : rules) {
                RuleAdapter.RuleWrapper ruleWrapper = new RuleAdapter.RuleWrapper(rule);
                boolean hasNoSuitableDevices = ruleHasNoSuitableDevices(deviceTypesAndDevices, rule);
                ruleWrapper.setNoSuitableDevices(hasNoSuitableDevices);
                ruleWrappers.add(ruleWrapper);
            }
        }
        return ruleWrappers;
    }

    private static boolean ruleHasNoSuitableDevices(LocationAndDeviceAndParameter deviceTypesAndDevices, RuleAndTemplate rule) {
        // Any missing piece, such as the location, target, template, device list or target ids,
        // yields true rather than an error.
        if (deviceTypesAndDevices == null || rule == null || rule.getTarget() == null || rule.getTemplate() == null
                || CollectionUtilKt.isNullOrEmpty(deviceTypesAndDevices.getDeviceWithParameters())
                || CollectionUtilKt.isNullOrEmpty(rule.getTargetIds())){
            return true;
        }
        String templateType = rule.getTemplate().getParameterType();
        RuleTarget target = rule.getTarget();
        List<String> targetIds = rule.getTargetIds();
        for (DeviceAndParameter deviceWithParameter : deviceTypesAndDevices.getDeviceWithParameters()) {
            if (CollectionUtilKt.isNullOrEmpty(deviceWithParameter.getParameters())) {
                continue;
            }
            // A continue inside these cases skips to the next device, while break only leaves the
            // switch. Targets other than ROOMS and SENSORS apply no filter, so every device with
            // parameters is considered.
            switch (target) {
                case ROOMS: {
                    if (deviceWithParameter.getRoomId() == null
                            || !CollectionUtilKt.isListContainsString(targetIds, deviceWithParameter.getRoomId())) {
                        continue;
                    }
                    break;
                }
                case SENSORS: {
                    if (!CollectionUtilKt.isListContainsString(targetIds, deviceWithParameter.getId())) {
                        continue;
                    }
                    break;
                }
            }
            for (ParameterValue parameter : deviceWithParameter.getParameters()) {
                // Compares the parameter type's string form with the template's parameterType
                // text, so both must spell the type identically.
                if (parameter.getType() == null || !parameter.getType().toString().equals(templateType)) {
                    continue;
                }
                // A parameter with no reading still counts when it is the device's primary
                // parameter. A matching but non-primary parameter with a null lastValue is skipped
                // and the search goes on.
                if (parameter.getLastValue() == null) {
                    if (!DevicePrimaryParametersUtil.isPrimaryParameter(deviceWithParameter, parameter)) {
                        continue;
                    }
                }
                // The first qualifying parameter on any targeted device ends the search.
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors generateRulesForAdapter for commands: input order is kept, and a null or empty input
     * gives an empty list.
     */
    public static List<CommandDeletableAdapter.CommandWrapper> generateCommandsForAdapter(List<CommandAndParameters> commands, LocationAndDeviceAndParameter deviceTypesAndDevices) {
        List<CommandDeletableAdapter.CommandWrapper> commandWrappers = new ArrayList<>();
        if (!CollectionUtilKt.isNullOrEmpty(commands)) {
            for (CommandAndParameters command : commands) {
                CommandDeletableAdapter.CommandWrapper commandWrapper = new CommandDeletableAdapter.CommandWrapper(command);
                boolean hasNoSuitableDevices = commandHasNoSuitableDevices(deviceTypesAndDevices, command);
                commandWrapper.setNoSuitableDevices(hasNoSuitableDevices);
                commandWrappers.add(commandWrapper);
            }
        }
        return commandWrappers;
    }

    private static boolean commandHasNoSuitableDevices(LocationAndDeviceAndParameter deviceTypesAndDevices, CommandAndParameters command) {
        // A null device type id also counts as no suitable device, which keeps the int unboxing
        // below from seeing null.
        if (deviceTypesAndDevices == null || command == null || command.getTarget() == null
                || command.getDeviceTypeInternalId() == null
                || CollectionUtilKt.isNullOrEmpty(deviceTypesAndDevices.getDeviceWithParameters())
                || CollectionUtilKt.isNullOrEmpty(command.getTargetIds())){
            return true;
        }
        int commandDeviceTypeId = command.getDeviceTypeInternalId();
        RuleTarget target = command.getTarget();
        List<String> targetIds = command.getTargetIds();
        // Devices come from the same device-with-parameters list as for rules but are used only as
        // Device; commands never look at parameters.
        for (Device device : deviceTypesAndDevices.getDeviceWithParameters()) {
            switch (target) {
                case ROOMS: {
                    if (device.getRoomId() == null
                            || !CollectionUtilKt.isListContainsString(targetIds, device.getRoomId())) {
                        continue;
                    }
                    break;
                }
                case SENSORS: {
                    if (!CollectionUtilKt.isListContainsString(targetIds, device.getId())) {
                        continue;
                    }
                    break;
                }
            }
            // Matches when the device type's code equals the command's internal type id; the first
            // targeted device of that type returns false.
            if (device.getDeviceTypeInternalId().getCode() == commandDeviceTypeId) {
                return false;
            }
        }
        // Reached when no targeted device matched, including when the target ids exclude every
        // device.
        return true;
    }
}
