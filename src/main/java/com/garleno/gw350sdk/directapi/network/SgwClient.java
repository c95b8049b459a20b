package com.garleno.gw350sdk.directapi.network;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.garleno.gw350sdk.directapi.model.entity.commands.Command;
import com.garleno.gw350sdk.directapi.model.entity.events.ActiveSceneEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.AddDeviceEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.CommandResultEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.DeletedDeviceEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.DeviceStatusEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.GetTimeEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDeviceLastEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDeviceNamesEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDevicesEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDevicesInGroupEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListGroupEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListInstallCodeEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListInstallCodeLastEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListSceneEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.PostMeasurementsEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ReadyToWorkEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.SsdpDiscoveryEvent;
import com.garleno.gw350sdk.directapi.model.enums.CommandsEntitiesTypes;
import com.garleno.gw350sdk.directapi.model.enums.EventName;
import com.garleno.gw350sdk.directapi.model.enums.ListsType;
import com.garleno.gw350sdk.directapi.model.error.NoFreeCommandsIdError;
import com.garleno.gw350sdk.directapi.model.error.SgwClientError;
import com.garleno.gw350sdk.directapi.network.model.CommandResponse;
import com.garleno.gw350sdk.directapi.network.model.ListDeviceNamesResponse;
import com.garleno.gw350sdk.directapi.network.model.ListDevicesInGroupResponse;
import com.garleno.gw350sdk.directapi.network.model.ListGroupResponse;
import com.garleno.gw350sdk.directapi.network.model.ListResponse;
import com.garleno.gw350sdk.directapi.network.model.ListSceneResponse;
import com.garleno.gw350sdk.directapi.network.model.SenderType;
import com.garleno.gw350sdk.directapi.network.model.Topic;
import com.garleno.gw350sdk.directapi.util.ConnectionListener;
import com.garleno.gw350sdk.directapi.util.ConnectionStatusListener;
import com.garleno.gw350sdk.directapi.util.DevicesAllEventListener;
import com.garleno.gw350sdk.directapi.util.EventListener;
import com.garleno.gw350sdk.directapi.util.GatewayEventListener;
import com.garleno.gw350sdk.directapi.util.JsonUtil;
import com.garleno.gw350sdk.directapi.util.SceneEventListener;
import com.garleno.gw350sdk.directapi.util.UnrecognizedEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The main class for working with the SGW Direct-Core-Services API. The expected order of calls is:
 * connect() -> subscribeEvents() -> your send/subscribe gateway methods -> disconnect().
 * <p>
 * To subscribe the method accepts classes that implement its parameter, you can subscribe
 * to <ul> <li>{@link com.garleno.gw350sdk.directapi.util.GatewayEventListener GatewayEventListener}</li>
 * <li>{@link DevicesAllEventListener DevicesAllEventListener}</li>
 * <li>{@link SceneEventListener SceneEventListener}</li>
 * <li>{@link EventListener EventListener}</li></ul>
 * Each subscription is used for its own message blocks (command, device, etc)
 * <p>
 * The user should be prepared to receive a some type of data in the form of an object of the entity class.
 * If you try to get an element of an entity that is not in the received data it can return null
 * <p>
 * Be sure to disconnect after you are done working with the SGW
 */

@SuppressWarnings ("unused")
public class SgwClient
{
	private static final String TAG="SgwClient";
	private static final int START_COMMAND_ID=1;
	// Also the most commands that can wait for a result at once.
	private static final int MAX_COMMAND_ID=255;

	//service wrapper JSON fields
	private static final String WRAPPER_CLIENT_ID="clientId";
	private static final String WRAPPER_COMMAND="command";
	private static final String WRAPPER_COMMAND_ID="commandId";
	private static final String WRAPPER_RESULT_CODE="resultCode";

	//commandResult value
	private static final String ACK="ACK";

	// Plain ArrayLists: a listener added twice is called twice, and each unsubscribe method
	// removes every listener in its group.
	private List<GatewayEventListener> sgwListeners;
	private List<DevicesAllEventListener> allDeviceListeners;
	private List<SceneEventListener> sceneListeners;
	private List<EventListener> eventListeners;
	private List<UnrecognizedEventListener> unrecognizedEventListeners;

	// Partial paged lists waiting for their remaining pages. Null when no list of that type is in
	// progress.
	private ListSceneEvent listScenes;
	private ListGroupEvent listGroups;
	private ListDevicesInGroupEvent listDevicesInGroup;
	private ListDeviceNamesEvent listDeviceNames;

	private String gatewayId;
	private int clientId;
	// 0 means nothing has been sent yet, so the first id issued is 1.
	private int lastSentCommandId=0;
	// Pending commands, mapping commandId to SenderType code, from a successful send until the
	// command's result arrives.
	private SparseIntArray commandListeners;
	private boolean isConnected=false;

	private NetworkClient client;

	// gatewayId prefixes every topic. The constructor creates the network client but does not
	// connect.
	public SgwClient(Context context, String gatewayId, String host, int port, int clientId)
	{
		this.gatewayId=gatewayId;
		init(context, host, port, clientId);
	}

	/**
	 * Connects the client to the target Direct Core Services Gateway
	 *
	 * @param user                   the user login for the authorization with the gateway
	 * @param password               the user password for the authorization withe the gateway
	 * @param certificateCaClient    a CA certificate that signed the client certificate and a SGW certificate.
	 * @param certificateKeystore    the Java keystore containing the user certificate
	 * @param keystorePass           the keystore password
	 * @param connectionListener     the listener for handling connection result
	 * @param automaticReconnection  flag that signals for automatic reconnection on losing a connection
	 */
	public void connect(String user, String password, InputStream certificateCaClient,
	                    InputStream certificateKeystore, String keystorePass,
	                    ConnectionListener connectionListener, boolean automaticReconnection)
	{
		client.connect(user, password, certificateCaClient, certificateKeystore, keystorePass, new ConnectionListener()
		{
			@Override
			public void onSuccess()
			{
				Log.d(TAG, "Success connected");
				// Set before the caller's callback, so sendCommand called inside onSuccess is not
				// refused.
				isConnected=true;
				// The message listener is registered before subscribing, so messages delivered
				// right after a subscription are handled.
				addEventListeners();
				// QoS 2: exactly once
				subscribe(Topic.getTopic(Topic.DEVICE_MEASUREMENTS), 2);
				subscribe(Topic.getTopic(Topic.DEVICE_STATUS), 2);
				subscribe(Topic.getTopic(Topic.COMMANDS_STATUS), 2);
				subscribe(Topic.getTopic(Topic.EVENTS), 2);
				if (connectionListener!=null)
				{
					connectionListener.onSuccess();
				}
			}

			@Override
			public void onFailure(SgwClientError exception)
			{
				Log.d(TAG, "Failed connection with exception " + exception.getMessage());
				isConnected=false;
				if (connectionListener!=null)
				{
					connectionListener.onFailure(exception);
				}
			}
		}, automaticReconnection);
	}

	/**
	 * Set connection status listener
	 *
	 * @param connectionStatusListener a listener of calls to the connection status
	 */
	public void setConnectionListener(final ConnectionStatusListener connectionStatusListener)
	{
		client.setConnectionListener(exception ->
		{
			// Marks the client disconnected, so sendCommand returns 0 until a later connect
			// succeeds.
			isConnected=false;
			if (connectionStatusListener!=null)
			{
				connectionStatusListener.connectionLost(exception);
			}
		});
	}

	/**
	 * Subscribe to SGW events.
	 *
	 * @param listener a listener implementation for handling the {@link GatewayEventListener GatewayEvents} events
	 * @see com.garleno.gw350sdk.directapi.model.entity.events GatewayEvents
	 */
	public void subscribeEvents(GatewayEventListener listener)
	{
		sgwListeners.add(listener);
	}

	/**
	 * Subscribe to Device events.
	 *
	 * @param listener a listener implementation for handling the {@link DevicesAllEventListener DevicesAllEventListener} events
	 * @see com.garleno.gw350sdk.directapi.model.entity.events DevicesAllEvents
	 */
	public void subscribeEvents(DevicesAllEventListener listener)
	{
		allDeviceListeners.add(listener);
	}

	/**
	 * Subscribe to SceneEvent events.
	 *
	 * @param listener a listener implementation for handling the {@link SceneEventListener SceneEventListener} events
	 * @see com.garleno.gw350sdk.directapi.model.entity.events SceneEventEvents
	 */
	public void subscribeEvents(SceneEventListener listener)
	{
		sceneListeners.add(listener);
	}

	/**
	 * Subscribe to  GENERAL event.
	 * @param listener a listener implementation for handling the {@link EventListener EventListener} events
	 * @see com.garleno.gw350sdk.directapi.model.entity.events GeneralEvents
	 */
	public void subscribeEvents(EventListener listener)
	{
		eventListeners.add(listener);
	}

	/**
	 * Subscribe to events that do not belong to a specific device or SGW.In most cases you will need to receive formatted data,
	 * so Unrecognize subscription is needed to capture unformatted messages.
	 * @param listener a listener implementation for handling {@link UnrecognizedEventListener UnrecognizedEventListener} events
	 */
	public void subscribeUnrecognizedEvents(UnrecognizedEventListener listener)
	{
		unrecognizedEventListeners.add(listener);
	}

	/**
	 * clear all created Gateway subscribers.
	 */
	public void unsubscribeSgwEvents()
	{
		sgwListeners.clear();
	}

	/**
	 * clear all created Devices subscribers.
	 */

	public void unsubscribeAllDevicesEvents()
	{
		allDeviceListeners.clear();
	}

	/**
	 * clear all created Scenes subscribers.
	 */
	public void unsubscribeSceneEvents()
	{
		sceneListeners.clear();
	}

	/**
	 * clear all created GENERAL subscribers.
	 */
	public void unsubscribeEvents()
	{
		eventListeners.clear();
	}

	/**
	 * clear all created UNRECOGNIZED subscribers.
	 */
	public void unsubscribeUnrecognizedEvents()
	{
		unrecognizedEventListeners.clear();
	}

	/**
	 * Sending command to network and receiving command answer in topic
	 *
	 * @param command the command will be send
	 * @return unique ID command. Specific implementation of the get command is based on this ID, in order to avoid false checks
	 * @throws NoFreeCommandsIdError Exception thrown when an impossible action to get a CommandId was attempted.
	 */
	public int sendCommand(Command command) throws NoFreeCommandsIdError
	{
		// Results for this command go to EventListener subscribers.
		return sendCommand(command, SenderType.GENERAL);
	}

	/**
	 * Sending command to network and receiving command answer in topic
	 *
	 * @param command the command will be send
	 * @return unique ID command. Specific implementation of the get command is based on this ID, in order to avoid false checks
	 * @throws NoFreeCommandsIdError Exception thrown when an impossible action to get a CommandId was attempted.
	 */
	public int sendCommandSgw(Command command) throws NoFreeCommandsIdError
	{
		// Results for this command go to GatewayEventListener subscribers.
		return sendCommand(command, SenderType.SGW);
	}

	/**
	 * Sending command to network and receiving command answer in topic
	 *
	 * @param command the command will be send
	 * @return unique ID command. Specific implementation of the get command is based on this ID, in order to avoid false checks
	 * @throws NoFreeCommandsIdError Exception thrown when an impossible action to get a CommandId was attempted.
	 */
	public int sendCommandDevice(Command command) throws NoFreeCommandsIdError
	{
		// Results for this command go to DevicesAllEventListener subscribers.
		return sendCommand(command, SenderType.DEVICE);
	}

	/**
	 * Sending command to network and receiving command answer in topic
	 *
	 * @param command the command will be send
	 * @return unique ID command. Specific implementation of the get command is based on this ID, in order to avoid false checks
	 * @throws NoFreeCommandsIdError Exception thrown when an impossible action to get a CommandId was attempted.
	 */
	public int sendCommandScene(Command command) throws NoFreeCommandsIdError
	{
		// Results for this command go to SceneEventListener subscribers.
		return sendCommand(command, SenderType.SCENE);
	}

	/**
	 * Unsubscribe from the gateway topics and disconnect from gateway
	 *
	 * @param connectionListener the listener for handling connection result
	 */
	public void disconnect(final ConnectionListener connectionListener)
	{
		// Unsubscribes from the same four topics connect subscribes to, before the connection is
		// closed.
		unsubscribe(Topic.getTopic(Topic.DEVICE_MEASUREMENTS));
		unsubscribe(Topic.getTopic(Topic.DEVICE_STATUS));
		unsubscribe(Topic.getTopic(Topic.COMMANDS_STATUS));
		unsubscribe(Topic.getTopic(Topic.EVENTS));
		client.disconnect(connectionListener);
	}

	private void init(Context context, String host, int port, int clientId)
	{
		String serverURI=port==8883 ? "ssl://" + host + ":" + port : "tcp://" + host + ":" + port;
		this.clientId=clientId;
		// The same clientId names the network client and is written into every command, which
		// checkClientId compares against.
		client=new PahoClient(context, serverURI, String.valueOf(clientId));
		sgwListeners=new ArrayList<>();
		allDeviceListeners=new ArrayList<>();
		sceneListeners=new ArrayList<>();
		eventListeners=new ArrayList<>();
		unrecognizedEventListeners=new ArrayList<>();
		commandListeners=new SparseIntArray();
	}

	private void addEventListeners()
	{
		client.addMessageListener((topic, message) ->
		{
			Log.d(TAG, "get message in topic '" + topic + "': " + message);
			if (checkClientId(message))
			{
				handleMessage(unwrapTopic(topic), message);
			}
		});
	}

	// Drops a message only when it has a positive numeric clientId that differs from ours and also
	// a commandId. With our clientId 7, a message with clientId 3 and a commandId is dropped. A
	// clientId of 0, a missing commandId or a non-numeric clientId lets the message through.
	private boolean checkClientId(String message)
	{
		JsonObject rootObject=JsonUtil.getInstance().fromJson(message, JsonObject.class);
		JsonPrimitive clientId=rootObject.getAsJsonPrimitive(WRAPPER_CLIENT_ID);
		if (clientId!=null && clientId.isNumber())
		{
			if (this.clientId!=clientId.getAsInt() && rootObject.getAsJsonPrimitive(WRAPPER_COMMAND_ID)!=null
					&& clientId.getAsInt() > 0)
			{
				return false;
			}
		}
		return true;
	}

	// The topic arrives with the gateway prefix already removed. A topic with no Topic match goes
	// raw to the unrecognized listeners.
	private void handleMessage(String topic, String message)
	{
		Gson gson=JsonUtil.getInstance();
		Topic currentTopic=Topic.getByName(topic);
		if (currentTopic==null)
		{
			for (UnrecognizedEventListener listener : unrecognizedEventListeners)
			{
				listener.eventReceived(message);
			}
			return;
		}
		switch (currentTopic)
		{
			case DEVICE_STATUS:
				DeviceStatusEvent deviceStatusEvent=gson.fromJson(message, DeviceStatusEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.deviceStatusEvent(deviceStatusEvent);
				}
				break;
			case DEVICE_MEASUREMENTS:
				PostMeasurementsEvent postMeasurementsEvent=gson.fromJson(message, PostMeasurementsEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.postMeasurementsEvent(postMeasurementsEvent);
				}
				break;
			case EVENTS:
				eventHandler(gson, message);
				break;
			case COMMANDS_STATUS:
				commandResultHandler(gson.fromJson(message, CommandResultEvent.class));
				break;
		}
	}

	// Looking up and then deleting the entry frees the command id as soon as any result for it
	// arrives. A result whose id was never recorded looks up as 0.
	private void commandResultHandler(CommandResultEvent commandStatus)
	{
		SenderType senderType;
		synchronized (this)
		{
			senderType=SenderType.getByCode(commandListeners.get(commandStatus.getCommandId()));
			commandListeners.delete(commandStatus.getCommandId());
		}
		switch (senderType)
		{
			case SGW:
				for (GatewayEventListener listener : sgwListeners)
				{
					listener.commandResultEvent(commandStatus);
				}
				break;
			case DEVICE:
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.commandStatusEvent(commandStatus);
				}
				break;
			case SCENE:
				for (SceneEventListener listener : sceneListeners)
				{
					listener.commandsResultEvent(commandStatus);
				}
				break;
			case GENERAL:
				for (EventListener listener : eventListeners)
				{
					listener.commandStatusEvent(commandStatus);
				}
				break;
			case UNKNOWN:
				for (UnrecognizedEventListener listener : unrecognizedEventListeners)
				{
					listener.eventReceived(JsonUtil.getInstance().toJson(commandStatus));
				}
				break;
		}
	}

	// The event name comes from getEvent(), or from getCommand() when that is null. Unknown names
	// go raw to the unrecognized listeners. A known name with no case below reaches no listener.
	private void eventHandler(Gson gson, String message)
	{
		CommandResponse topicResponse=gson.fromJson(message, CommandResponse.class);
		EventName eventName=EventName.getByName(topicResponse.getEvent()!=null ?
				topicResponse.getEvent() : topicResponse.getCommand());
		if (eventName==null)
		{
			for (UnrecognizedEventListener listener : unrecognizedEventListeners)
			{
				listener.eventReceived(message);
			}
			return;
		}
		switch (eventName)
		{
			case ADD_DEVICE:
				AddDeviceEvent addDeviceEvent=gson.fromJson(message, AddDeviceEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.addDeviceEvent(addDeviceEvent);
				}
				break;
			case GET_TIME:
				GetTimeEvent getTimeEvent=gson.fromJson(message, GetTimeEvent.class);
				for (GatewayEventListener listener : sgwListeners)
				{
					listener.getTimeEvent(getTimeEvent);
				}
				break;
			case SSDP_DISCOVER_RESULT:
				SsdpDiscoveryEvent ssdpDiscoveryEvent=gson.fromJson(message, SsdpDiscoveryEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.ssdpDiscoveryEvent(ssdpDiscoveryEvent);
				}
				break;
			case LIST_INSTALL_CODE_LAST:
				ListInstallCodeLastEvent listInstallCodeLastEvent=gson.fromJson(message, ListInstallCodeLastEvent.class);
				for (GatewayEventListener listener : sgwListeners)
				{
					listener.listInstallCodeLastEvent(listInstallCodeLastEvent);
				}
				break;
			case LIST_INSTALL_CODE:
				ListInstallCodeEvent installCodeEvent=gson.fromJson(message, ListInstallCodeEvent.class);
				for (GatewayEventListener listener : sgwListeners)
				{
					listener.listInstallCodeEvent(installCodeEvent);
				}
				break;
			case LIST_DEVICE_LAST:
				ListDeviceLastEvent listDeviceLastEvent=gson.fromJson(message, ListDeviceLastEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.listDeviceLastEvent(listDeviceLastEvent);
				}
				break;
			case LIST_DEVICE:
				ListDevicesEvent listDevicesEvent=gson.fromJson(message, ListDevicesEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.listDevicesEvent(listDevicesEvent);
				}
				break;
			// LIST and REX_LIST replies share the paged assembly in handleLists.
			case LIST:
			case REX_LIST:
				handleLists(gson, message);
				break;
			case REX_SCENE:
				ActiveSceneEvent activeSceneEvent=gson.fromJson(message, ActiveSceneEvent.class);
				for (SceneEventListener listener : sceneListeners)
				{
					listener.activeScenesEvent(activeSceneEvent);
				}
				break;
			case READY_TO_WORK:
				ReadyToWorkEvent readyToWorkEvent=gson.fromJson(message, ReadyToWorkEvent.class);
				for (GatewayEventListener listener : sgwListeners)
				{
					listener.readyToWorkEvent(readyToWorkEvent);
				}
				break;
			case REMOVED_DEVICE:
				DeletedDeviceEvent deletedDeviceEvent=gson.fromJson(message, DeletedDeviceEvent.class);
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.deletedDeviceEvent(deletedDeviceEvent);
				}
				break;
		}
	}

	// Paged list replies are assembled into one event per list type, matched by commandId. A page
	// with the buffered commandId is appended. Any other commandId starts a new buffer and drops
	// the unfinished one. The event is delivered when its last page arrives, and the buffer is
	// then cleared. A type matching none of the four branches is ignored.
	private void handleLists(Gson gson, String message)
	{
		ListResponse listResponse=gson.fromJson(message, ListResponse.class);
		if (listResponse.getType().equals(ListsType.SCENES.getName()))
		{
			ListSceneResponse listSceneResponse=gson.fromJson(message, ListSceneResponse.class);
			if (listScenes!=null && listScenes.getCommandId()==listSceneResponse.getCommandId())
			{
				listScenes.getScenes().addAll(listSceneResponse.getItems());
			}
			else
			{
				listScenes=new ListSceneEvent();
				listScenes.setCommandId(listSceneResponse.getCommandId());
				listScenes.setGatewayId(listSceneResponse.getGatewayId());
				listScenes.setDeviceId(listSceneResponse.getDeviceId());
				listScenes.setScenes(new ArrayList<>(listSceneResponse.getItems()));
			}
			if (allItemsInList(listSceneResponse))
			{
				for (SceneEventListener listener : sceneListeners)
				{
					listener.listScenesEvent(listScenes);
				}
				listScenes=null;
			}
		}
		else if (listResponse.getType().equals(CommandsEntitiesTypes.GROUP.getName()))
		{
			ListGroupResponse listGroupResponse=gson.fromJson(message, ListGroupResponse.class);
			if (listGroups!=null && listGroups.getCommandId()==listGroupResponse.getCommandId())
			{
				listGroups.getGroups().addAll(listGroupResponse.getItems());
			}
			else
			{
				listGroups=new ListGroupEvent();
				listGroups.setCommandId(listGroupResponse.getCommandId());
				listGroups.setGatewayId(listGroupResponse.getGatewayId());
				listGroups.setDeviceId(listGroupResponse.getDeviceId());
				listGroups.setGroups(new ArrayList<>(listGroupResponse.getItems()));
			}
			if (allItemsInList(listGroupResponse))
			{
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.listGroupsEvent(listGroups);
				}
				listGroups=null;
			}
		}
		else if (listResponse.getType().equals(ListsType.DEVICES_IN_GROUP.getName()))
		{
			ListDevicesInGroupResponse listDevicesInGroupResponse=gson.fromJson(message, ListDevicesInGroupResponse.class);
			if (listDevicesInGroup!=null && listDevicesInGroup.getCommandId()==listDevicesInGroupResponse.getCommandId())
			{
				listDevicesInGroup.getDevicesInGroup().addAll(listDevicesInGroupResponse.getItems());
			}
			else
			{
				listDevicesInGroup=new ListDevicesInGroupEvent();
				listDevicesInGroup.setCommandId(listDevicesInGroupResponse.getCommandId());
				listDevicesInGroup.setGatewayId(listDevicesInGroupResponse.getGatewayId());
				listDevicesInGroup.setDeviceId(listDevicesInGroupResponse.getDeviceId());
				listDevicesInGroup.setDevicesInGroup(listDevicesInGroupResponse.getItems());
			}
			if (allItemsInList(listDevicesInGroupResponse))
			{
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.listDevicesInGroupEvent(listDevicesInGroup);
				}
				listDevicesInGroup=null;
			}
		}
		else if (listResponse.getType().equals(CommandsEntitiesTypes.DEVICE.getName()))
		{
			ListDeviceNamesResponse listDeviceNamesResponse=gson.fromJson(message, ListDeviceNamesResponse.class);
			if (listDeviceNames!=null && listDeviceNames.getCommandId()==listDeviceNamesResponse.getCommandId())
			{
				listDeviceNames.getDeviceNames().addAll(listDeviceNamesResponse.getItems());
			}
			else
			{
				listDeviceNames=new ListDeviceNamesEvent();
				listDeviceNames.setCommandId(listDeviceNamesResponse.getCommandId());
				listDeviceNames.setGatewayId(listDeviceNamesResponse.getGatewayId());
				listDeviceNames.setDeviceNames(new ArrayList<>(listDeviceNamesResponse.getItems()));
			}
			if (allItemsInList(listDeviceNamesResponse))
			{
				for (DevicesAllEventListener listener : allDeviceListeners)
				{
					listener.listDeviceNamesEvent(listDeviceNames);
				}
				listDeviceNames=null;
			}
		}
	}

	// True when this page ends the list. With totalItemsCnt 25 and pages of 10, the page with
	// firstItemIndex 20 and 5 items completes it (20 + 5 = 25). Only exact equality completes, so
	// counts that never add up leave the list undelivered until another request replaces the
	// buffer.
	private boolean allItemsInList(ListResponse listResponse)
	{
		return (listResponse.getTotalItemsCnt()==listResponse.getFirstItemIndex() + listResponse.getItems().size());
	}

	private void subscribe(String topic, int qos)
	{
		client.subscribeTopic(wrapTopic(topic), qos);
	}

	private void unsubscribe(String topic)
	{
		client.unsubscribeTopic(wrapTopic(topic));
	}

	// Returns 0 without sending when not connected or when the publish reports failure.
	// getIdForCommand never hands out 0, so callers can tell it apart from a real id.
	private int sendCommand(Command command, SenderType senderType) throws NoFreeCommandsIdError
	{
		if (!isConnected)
		{
			return 0;
		}
		// The id is taken and recorded in commandListeners before publishing, so an early result
		// finds it; a failed send removes it again, leaving the id free for reuse.
		int commandId;
		synchronized (this)
		{
			commandId=getIdForCommand();
			// The stored sender code decides which listener group receives the matching
			// COMMANDS_STATUS result.
			commandListeners.put(commandId, senderType.getCode());
		}
		String commandRequest=getCommandRequestWrapper(command, commandId, clientId);
		if (client.sendMessage(wrapTopic(Topic.getTopic(Topic.COMMANDS)), commandRequest))
		{
			return commandId;
		}
		synchronized (this)
		{
			commandListeners.delete(commandId);
		}
		return 0;
	}

	// Builds {"resultCode":"ACK","command":{...command fields,"commandId":n,"clientId":c}}.
	// addProperty replaces any commandId or clientId already present in the command JSON.
	private String getCommandRequestWrapper(Command command, int commandId, int clientId)
	{
		Gson gson=JsonUtil.getInstance();
		JsonObject commandObject=gson.fromJson(command.getJson(), JsonObject.class);
		commandObject.addProperty(WRAPPER_COMMAND_ID, commandId);
		commandObject.addProperty(WRAPPER_CLIENT_ID, clientId);
		JsonObject wrapper=new JsonObject();
		wrapper.addProperty(WRAPPER_RESULT_CODE, ACK);
		wrapper.add(WRAPPER_COMMAND, commandObject);
		return gson.toJson(wrapper);
	}

	/**
	 * @return free commandId to use in send command
	 */
	private synchronized int getIdForCommand() throws NoFreeCommandsIdError
	{
		//after 255 the id wraps around to 1, 0 means no command
		int lastCommandId=lastSentCommandId;
		// When all 255 ids are pending, the search loop below would never find a free one, so this
		// check must come first.
		if (commandListeners.size()==MAX_COMMAND_ID)
		{
			throw new NoFreeCommandsIdError();
		}
		// Steps forward from the last issued id and skips ids still waiting for a result. With
		// last id 255 and id 1 pending, the next id is 2. An id counts as free when its lookup
		// yields 0, which is also what SparseIntArray returns for an absent key.
		do
		{
			if (lastCommandId==MAX_COMMAND_ID)
			{
				lastCommandId=START_COMMAND_ID;
			}
			else
			{
				lastCommandId++;
			}
		} while (commandListeners.get(lastCommandId)!=0);
		// Kept so the next search starts after this id instead of reusing low ids first.
		lastSentCommandId=lastCommandId;
		return lastCommandId;
	}

	// Every subscription, unsubscription and command publish is scoped to this gateway by
	// prefixing its id.
	private String wrapTopic(String topic)
	{
		return String.format("%s/%s", gatewayId, topic);
	}

	// Drops everything up to and including the first '/', which is the gateway prefix added by
	// wrapTopic, so "<gatewayId>/x" becomes "x". Must stay the inverse of wrapTopic.
	private String unwrapTopic(String topic)
	{
		return topic.substring(topic.indexOf("/") + 1);
	}
}
