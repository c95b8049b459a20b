package com.garleno.gw350sdk.directapi;

import com.garleno.gw350sdk.directapi.model.entity.commands.AddHaBindingCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.AddToGroupCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.AddToZigbeeGroupCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.GetDevicesInGroupCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.GetListCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.GoToLiftPercentageCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.GroupGoToLiftPercentageCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.RemoveFromGroupCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.RemoveFromZigbeeGroupCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.RemoveHaBindingCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SetLowerLimitCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SetOnOffCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SetUpperLimitCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SimpleCommand;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.model.enums.CommandsEntitiesTypes;
import com.garleno.gw350sdk.directapi.model.enums.DeviceTypes;
import com.garleno.gw350sdk.directapi.model.enums.LiftUnits;
import com.garleno.gw350sdk.directapi.model.error.NoFreeCommandsIdError;
import com.garleno.gw350sdk.directapi.network.SgwClient;
import com.garleno.gw350sdk.directapi.util.DevicesAllEventListener;

/**
 * Device and group commands for one gateway. Every method sends through sendCommandDevice and
 * returns the command identifier, or throws NoFreeCommandsIdError when none is free.
 */
public class DeviceApi {
    private SgwClient networkClient;
    private String gatewayId;

    /**
     * The network client is shared with the gateway and scene APIs of the same connection.
     */
    public DeviceApi(String gatewayId, SgwClient networkClient) {
        this.networkClient = networkClient;
        this.gatewayId = gatewayId;
    }

    /**
     * Create subscribe for device events
     *
     * @param listener - SDK listener interface
     **/
    public void subscribe(DevicesAllEventListener listener) {
        // Registers through the general subscribeEvents, while unsubscribe removes only the
        // all-devices subscription.
        networkClient.subscribeEvents(listener);
    }

    /** UnSubscribe only from of devices event */
    public void unsubscribe() {
        networkClient.unsubscribeAllDevicesEvents();
    }

    /** The {@link SetOnOffCommand} - switches the device on or off
     *
     * @param deviceId - Device id.
     * @param isStateOn - true switch ON, false - switch OFF.
     * @return - command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setOnOff(String deviceId, boolean isStateOn) throws NoFreeCommandsIdError {
        SetOnOffCommand command = new SetOnOffCommand(deviceId, isStateOn);
        return networkClient.sendCommandDevice(command);
    }

    /**
     * Sends the identify command {@link SimpleCommand}.
     *
     * @param deviceId - Device id.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int identify(String deviceId) throws NoFreeCommandsIdError {
        SimpleCommand command = new SimpleCommand(CommandName.IDENTIFY,deviceId);
        return networkClient.sendCommandDevice(command);
    }

    /** The {@link AddHaBindingCommand} binds a device to a group.
     * @param deviceId - device id
     * @param groupId - group id to bind it to.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int addBinding(String deviceId, String groupId) throws NoFreeCommandsIdError {
        // Binding takes the group ID as a String, while addToGroup, devicesInGroup and
        // groupGoToLiftPercentage take an int.
        AddHaBindingCommand command = new AddHaBindingCommand(gatewayId, deviceId, groupId);
        return networkClient.sendCommandDevice(command);
    }

    /** The {@link RemoveHaBindingCommand} removes the binding of a device to a group.
     * @param deviceId - device id
     * @param groupId - group id to unbind it from
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int deleteBinding(String deviceId, String groupId) throws NoFreeCommandsIdError {
        RemoveHaBindingCommand command = new RemoveHaBindingCommand(gatewayId, deviceId, groupId);
        return networkClient.sendCommandDevice(command);
    }

    /** The {@link AddToZigbeeGroupCommand} adds a device to a Zigbee group.
     * @param deviceId - device id
     * @param groupId - group id
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int addToZigbeeGroup(String deviceId, String groupId) throws NoFreeCommandsIdError {
        AddToZigbeeGroupCommand command = new AddToZigbeeGroupCommand(gatewayId, deviceId, groupId);
        return networkClient.sendCommandDevice(command);
    }

    /** The {@link RemoveFromZigbeeGroupCommand} removes a device from a Zigbee group.
     * @param deviceId - device id
     * @param groupId - group id
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int deleteFromZigbeeGroup(String deviceId, String groupId) throws NoFreeCommandsIdError {
        RemoveFromZigbeeGroupCommand command = new RemoveFromZigbeeGroupCommand(gatewayId, deviceId, groupId);
        return networkClient.sendCommandDevice(command);
    }

    /** The command {@link GetListCommand} used to obtain the list of groups. */
    public int groupList() throws NoFreeCommandsIdError {
        // Topic is "rex." plus the gateway ID, for example "rex.gw1" for gateway "gw1".
        // nameListAll builds the same topic.
        String topic = String.format("rex.%s", this.gatewayId);
        // The same GetListCommand returns groups here and device names in nameListAll; only the
        // data type differs.
        CommandsEntitiesTypes dataType = CommandsEntitiesTypes.GROUP;
        GetListCommand command = new GetListCommand(topic, dataType);
        return networkClient.sendCommandDevice(command);
    }

    /** The shading {@link GroupGoToLiftPercentageCommand} to move shades of the selected group.
     * @param groupId - group id (see {@link #groupList()})
     * @param liftPercentage - lift percentage
     * @param timeout - maximum movement time
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int groupGoToLiftPercentage(int groupId, int liftPercentage, int timeout) throws NoFreeCommandsIdError {
        // Group commands are addressed to the gateway topic, not to a device. liftPercentage and
        // timeout are passed on unchecked.
        String topic = String.format("rex.%s", this.gatewayId);
        GroupGoToLiftPercentageCommand command = new GroupGoToLiftPercentageCommand(topic, groupId, liftPercentage, timeout);
        return networkClient.sendCommandDevice(command);
    }

    /** The {@link AddToGroupCommand} adds a device to a group.
     *
     * @param deviceName - device name
     * @param deviceId - device id
     * @param groupId - group id (see {@link #groupList()})
     * @param deviceTypes {@link DeviceTypes} - device type
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int addToGroup(String deviceName, String deviceId, int groupId, DeviceTypes deviceTypes) throws NoFreeCommandsIdError {
        // The group ID is an int here, matching the values used by groupGoToLiftPercentage and
        // devicesInGroup.
        AddToGroupCommand command = new AddToGroupCommand(gatewayId, deviceName, deviceId, groupId, deviceTypes);
        return networkClient.sendCommandDevice(command);
    }

    /** The command {@link RemoveFromGroupCommand} deletes the device from the current group.
     * @param deviceId - device id
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int deleteFromGroup(String deviceId) throws NoFreeCommandsIdError {
        // No group ID is given; the command carries only the gateway and device IDs.
        RemoveFromGroupCommand command = new RemoveFromGroupCommand(gatewayId, deviceId);
        return networkClient.sendCommandDevice(command);
    }

    /** The command {@link GetDevicesInGroupCommand} requests the devices in the group. */
    public int devicesInGroup(int groupId) throws NoFreeCommandsIdError {
        // Same "rex.<gatewayId>" topic as groupList, with the group ID as an int.
        String topic = String.format("rex.%s", this.gatewayId);
        GetDevicesInGroupCommand command = new GetDevicesInGroupCommand(topic, groupId);
        return networkClient.sendCommandDevice(command);
    }

    /** Deletes the device with {@link SimpleCommand}.
     * @param deviceId - device id
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int delete(String deviceId) throws NoFreeCommandsIdError {
        // The entity is the device ID, so only that device is addressed.
        SimpleCommand command = new SimpleCommand(CommandName.DELETE, deviceId);
        return networkClient.sendCommandDevice(command);
    }

    /** Deletes all devices with {@link SimpleCommand}.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int deleteAll() throws NoFreeCommandsIdError {
        // The entity is the gateway ID, not a device ID, so the command covers every device of
        // this gateway.
        SimpleCommand command = new SimpleCommand(CommandName.DELETE_ALL, this.gatewayId);
        return networkClient.sendCommandDevice(command);
    }

    /** Method {@link SimpleCommand} to obtain the list of the devices.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int listAll() throws NoFreeCommandsIdError {
        // Also addressed by gateway ID; nameListAll is the GetListCommand variant with the "rex."
        // topic.
        SimpleCommand command = new SimpleCommand(CommandName.LIST, this.gatewayId);
        return networkClient.sendCommandDevice(command);
    }

    /** Method {@link GetListCommand} to obtain the list of the device names.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int nameListAll() throws NoFreeCommandsIdError {
        String topic = String.format("rex.%s", this.gatewayId);
        CommandsEntitiesTypes dataType = CommandsEntitiesTypes.DEVICE;
        GetListCommand command = new GetListCommand(topic, dataType);
        return networkClient.sendCommandDevice(command);
    }

    /** The shading {@link GoToLiftPercentageCommand}
     * @param deviceId - device id
     * @param liftPercentage - lift percentage
     * @param timeout - maximum movement time
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int goToLiftPercentage(String deviceId, int liftPercentage, int timeout) throws NoFreeCommandsIdError {
        // Addressed by device ID directly, unlike the group variant. liftPercentage and timeout
        // are not range-checked here.
        GoToLiftPercentageCommand command = new GoToLiftPercentageCommand(deviceId, liftPercentage, timeout);
        return networkClient.sendCommandDevice(command);
    }

    /** The command {@link SetLowerLimitCommand} is used to set the lower limit of the device.
     * @param deviceId - device id
     * @param liftUnits - {@link LiftUnits}
     * @param liftValue - limit value in the given units
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setLowerLimit(String deviceId, LiftUnits liftUnits, int liftValue) throws NoFreeCommandsIdError {
        // liftValue is read in the given LiftUnits and is passed on unchecked.
        SetLowerLimitCommand command = new SetLowerLimitCommand(deviceId, liftUnits, liftValue);
        return networkClient.sendCommandDevice(command);
    }

    /**
     * Mirror of setLowerLimit for the upper limit, with the same arguments and routing.
     */
    public int setUpperLimit(String deviceId, LiftUnits liftUnits, int liftValue) throws NoFreeCommandsIdError {
        SetUpperLimitCommand command = new SetUpperLimitCommand(deviceId, liftUnits, liftValue);
        return networkClient.sendCommandDevice(command);
    }
}
