package com.garleno.gw350sdk.directapi;

import com.garleno.gw350sdk.directapi.model.entity.commands.AddTheInstallCodeCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.ChannelChangeCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.DeleteTheInstallCodeCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.GetMeasurementsCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.ParameterCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.PermitJoiningCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SetMqttBridgeCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SetTime;
import com.garleno.gw350sdk.directapi.model.entity.commands.SimpleCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SsdpDiscoveryCommand;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.model.error.NoFreeCommandsIdError;
import com.garleno.gw350sdk.directapi.network.SgwClient;
import com.garleno.gw350sdk.directapi.util.GatewayEventListener;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Gateway-level commands. Most go through sendCommandSgw and return the command identifier, or
 * throw NoFreeCommandsIdError when none is free.
 */
public class GatewayApi {
    private String gatewayId;
    private SgwClient networkClient;


    public GatewayApi(String gatewayId, SgwClient networkClient) {
        this.gatewayId = gatewayId;
        this.networkClient = networkClient;
    }

    /**
     * Create subscribe for gateway events
     *
     * @param listener - SDK listener interface
     **/
    public void subscribe(GatewayEventListener listener) {
        networkClient.subscribeEvents(listener);
    }

    /** UnSubscribe only from of gateway event */
    public void unsubscribe() {
        networkClient.unsubscribeSgwEvents();
    }

    /** The console command {@link ParameterCommand} passes parameters directly to the gateway.
     * @param parameterName - parameter name
     * @param parameterValue - parameter value
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setParameter(String parameterName, String parameterValue) throws NoFreeCommandsIdError {
        // The gateway ID is the entity, so the name/value pair applies to the gateway itself.
        ParameterCommand command = new ParameterCommand(CommandName.SET_PARAMETER, this.gatewayId, parameterName, parameterValue);
       return networkClient.sendCommandSgw(command);
    }


    /** The console command {@link GetMeasurementsCommand} to obtain information about gw350. */
    public int getMeasurements() throws NoFreeCommandsIdError {
        GetMeasurementsCommand command = new GetMeasurementsCommand(this.gatewayId);
        // Unlike the other commands in this class, this one is sent with sendCommandDevice.
        return networkClient.sendCommandDevice(command);
    }
    /** The console command {@link PermitJoiningCommand} allows gw350 to pair with devices.
     * @param isPermitJoin - start or stop joining
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setPermitJoining(boolean isPermitJoin) throws NoFreeCommandsIdError {
        // The same command starts or stops joining, depending on isPermitJoin.
        PermitJoiningCommand command = new PermitJoiningCommand(this.gatewayId, isPermitJoin);
        return networkClient.sendCommandSgw(command);
    }
    /** The command {@link SimpleCommand} to reset gw350.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int reset() throws NoFreeCommandsIdError {
        SimpleCommand command = new SimpleCommand(CommandName.RESET,this.gatewayId);
        return networkClient.sendCommandSgw(command);
    }
    /** The command {@link SimpleCommand} to upgrade the firmware in gw350.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int upgrade() throws NoFreeCommandsIdError {
        SimpleCommand command = new SimpleCommand(CommandName.UPGRADE,this.gatewayId);
        return networkClient.sendCommandSgw(command);
    }

    /** The console command {@link SetTime} is used to set the time on the gw350.
     * @param nowTime - time in milliseconds
     * @param tZone - TimeZone instance for time adjust
     * @param dstimeStart - daylight saving time start in milliseconds
     * @param dstEnd - daylight saving time end in milliseconds
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setTime(long nowTime, TimeZone tZone, long dstimeStart, long dstEnd) throws NoFreeCommandsIdError {
        // The three millisecond instants are rebased with getZBtime; the zone is sent as its ID,
        // for example "Europe/Berlin", and the step as getDSTSavings() in milliseconds, for
        // example 3600000 for a one-hour shift.
        return setTime(String.valueOf(getZBtime(nowTime)), tZone.getID(),
                String.valueOf(getZBtime(dstimeStart)), String.valueOf(getZBtime(dstEnd)),
                String.valueOf(tZone.getDSTSavings()));
    }

    /** The console command {@link SetTime} is used to set the time on the gw350.
     * @param systimeZb - gateway time
     * @param tZone - time zone id
     * @param dTimeStart - daylight saving time start
     * @param dTimeEnd - daylight saving time end
     * @param dTimeStep - daylight saving time shift
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setTime(String systimeZb, String tZone, String dTimeStart,
                       String dTimeEnd, String dTimeStep) throws NoFreeCommandsIdError {
        // Topic is "sysctrl." plus the gateway ID, for example "sysctrl.gw1". All five values are
        // sent as strings, unchanged.
        String topic = String.format("sysctrl.%s", this.gatewayId);
        SetTime timeCommand = new SetTime(topic, systimeZb, tZone, dTimeStart, dTimeEnd, dTimeStep);
        return networkClient.sendCommandSgw(timeCommand);
    }

    /** The console command {@link ChannelChangeCommand} is used to change the channel on the gw350
     * @param channelId - channel id
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int channelChange(String channelId) throws NoFreeCommandsIdError {
        ChannelChangeCommand command = new ChannelChangeCommand(this.gatewayId, channelId);
        return networkClient.sendCommandSgw(command);
    }

    /**
     * Obtain list of install codes
     */
    public int getInstallCodes() throws NoFreeCommandsIdError {
        // Listing, adding and deleting install codes are all addressed to the gateway ID.
        SimpleCommand command = new SimpleCommand(CommandName.IC_LIST, this.gatewayId);
        return networkClient.sendCommandSgw(command);
    }

    /** The command {@link AddTheInstallCodeCommand} to add an install code.
     * @param iEEAddress - device IEEE address
     * @param installKey - install code
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int addTheInstallCode(String iEEAddress, String installKey) throws NoFreeCommandsIdError {
        // The IEEE address and install code are passed through as given.
        AddTheInstallCodeCommand command = new AddTheInstallCodeCommand(this.gatewayId, iEEAddress, installKey);
        return networkClient.sendCommandSgw(command);
    }

    /**
     * The command {@link DeleteTheInstallCodeCommand} to delete the install code of a device.
     * @param iEEAddress - device IEEE address
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int deleteInstallCode(String iEEAddress) throws NoFreeCommandsIdError {
        DeleteTheInstallCodeCommand command = new DeleteTheInstallCodeCommand(this.gatewayId, iEEAddress);
        return networkClient.sendCommandSgw(command);
    }

    /** The console command {@link SimpleCommand} to delete all install codes
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int deleteAllInstallCodes() throws NoFreeCommandsIdError {
        // The entity is the gateway ID, so the command is not limited to one device.
        SimpleCommand command = new SimpleCommand(CommandName.IC_DELETE, this.gatewayId);
        return networkClient.sendCommandSgw(command);
    }

    /** The console command {@link SetMqttBridgeCommand} sets the MQTT bridge address.
     * @param ipAddress - ip address
     * @param mqttPort - mqtt port
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setMqttBridge(String ipAddress, int mqttPort) throws NoFreeCommandsIdError {
        // The port is an int here, while Gw350Sdk.setLmcsConnection takes its port as a String.
        SetMqttBridgeCommand command = new SetMqttBridgeCommand(this.gatewayId, ipAddress, mqttPort);
        return networkClient.sendCommandSgw(command);
    }

    /** The method {@link SsdpDiscoveryCommand} looks for available devices in the network.
     * @param filter - USN filter for the search
     * @param scanSeconds - search timeout
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    private int ssdpDiscovery(String filter, int scanSeconds) throws NoFreeCommandsIdError {
        SsdpDiscoveryCommand command = new SsdpDiscoveryCommand(this.gatewayId, filter, scanSeconds);
        return networkClient.sendCommandSgw(command);
    }

    /** Milliseconds elapsed since 31 Dec 2000 23:59 local time. */
    private long getZBtime(long timeMillis) {
        // A new GregorianCalendar uses the device default time zone, so the base minute is local
        // time, not UTC.
        GregorianCalendar zigBeeStartTime = new GregorianCalendar();
        zigBeeStartTime.set(2000, Calendar.DECEMBER, 31, 23, 59, 0);
        zigBeeStartTime.set(Calendar.MILLISECOND, 0);
        // An instant one day after the base minute gives about 86400000; instants before the base
        // give negative values.
        return timeMillis - zigBeeStartTime.getTimeInMillis();
    }
}
