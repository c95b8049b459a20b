package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.Device;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders devices by the name of their room, then by device name, both ignoring case. Devices
 * without a room name in the map go last.
 */
public class DeviceRoomComparator implements Comparator<Device> {

    private final Map<String, String> deviceIdToRoom;
    private final DeviceNameComparator nameComparator = new DeviceNameComparator();

    public DeviceRoomComparator(Map<String, String> deviceIdToRoom) {
        this.deviceIdToRoom = deviceIdToRoom;
    }

    @Override
    public int compare(Device device1, Device device2) {
        String room1 = deviceIdToRoom.get(device1.getId());
        String room2 = deviceIdToRoom.get(device2.getId());
        if (room1 == null && room2 != null) {
            return 1;
        }
        if (room1 != null && room2 == null) {
            return -1;
        }
        if (room1 != null) {
            int result = room1.compareToIgnoreCase(room2);
            if (result != 0) {
                return result;
            }
        }
        return nameComparator.compare(device1, device2);
    }
}
