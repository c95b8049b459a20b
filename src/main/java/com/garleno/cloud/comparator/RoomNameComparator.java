package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.Room;

import java.util.Comparator;

/**
 * Orders rooms by name, ignoring case.
 */
public class RoomNameComparator implements Comparator<Room> {

    @Override
    public int compare(Room o1, Room o2) {
        // Null names go last.
        if (o1.getName() == null) {
            return o2.getName() == null ? 0 : 1;
        }
        if (o2.getName() == null) {
            return -1;
        }
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
