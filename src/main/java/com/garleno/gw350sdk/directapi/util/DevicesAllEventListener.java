/*
 * Callback interface with one method per device-related event type, covering measurements, status
 * changes, command results, several device listings, device addition and deletion, SSDP discovery
 * and group listing. An implementer must handle all eleven methods, and each receives its own
 * typed event object.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.entity.events.AddDeviceEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.CommandResultEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.DeletedDeviceEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.DeviceStatusEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDeviceLastEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDeviceNamesEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDevicesEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDevicesInGroupEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListGroupEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.PostMeasurementsEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.SsdpDiscoveryEvent;

public interface DevicesAllEventListener {
    void postMeasurementsEvent(PostMeasurementsEvent event);

    void deviceStatusEvent(DeviceStatusEvent event);

    /**
     * Command results arrive here under the name commandStatusEvent, while the gateway and scene
     * listeners use other method names for the same CommandResultEvent type.
     */
    void commandStatusEvent(CommandResultEvent event);

    void listDevicesEvent(ListDevicesEvent event);

    void listDeviceLastEvent(ListDeviceLastEvent event);

    void listDeviceNamesEvent(ListDeviceNamesEvent event);

    void listDevicesInGroupEvent(ListDevicesInGroupEvent event);

    void addDeviceEvent(AddDeviceEvent event);

    void deletedDeviceEvent(DeletedDeviceEvent event);

    void ssdpDiscoveryEvent(SsdpDiscoveryEvent event);

    void listGroupsEvent(ListGroupEvent event);
}
