/*
 * Turns a flat widget list into a display list in which section header wrappers are mixed with
 * widget wrappers, and turns such a list back into widgets. getWrappedWidgets picks one of three
 * layouts from GroupType. CUSTOM keeps the saved order with no headers. ROOM makes sections by
 * room name, worked out from the location's rooms and devices. TYPE makes sections by widget type.
 * getOriginalWidgets undoes the wrapping by dropping headers and keeping the widget items in list
 * order.
 */
package com.garleno.cloud.util;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.popupmenu.PopupMenuItem;
import com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets.WidgetWrapper;
import com.garleno.cloud.comparator.WidgetLabelComparator;
import com.garleno.cloud.comparator.WidgetTypeComparator;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WidgetWrapperUtil {

    /**
     * Grouping choices; each carries a string resource id so it can be shown as a popup menu
     * entry.
     */
    public enum GroupType implements PopupMenuItem {

        CUSTOM(R.string.widget_grouping_custom),
        ROOM(R.string.widget_grouping_room),
        TYPE(R.string.widget_grouping_type);

        private final int humanReadableResId;

        GroupType(int humanReadableResId) {
            this.humanReadableResId = humanReadableResId;
        }

        @Override
        public int getHumanReadableNameResId() {
            return humanReadableResId;
        }
    }

    /**
     * Returns null for a null widget list, otherwise a new list. Header wrappers are built from
     * strings and item wrappers from widgets. location is read only in the ROOM case. The TYPE
     * case sorts the caller's list in place.
     */
    public static List<WidgetWrapper> getWrappedWidgets(Context context, List<Widget> widgets, LocationAndDeviceAndParameter location, GroupType groupType) {
        if (widgets == null) {
            return null;
        }
        List<WidgetWrapper> wrappedWidgets = new LinkedList<>();
        switch (groupType) {
            case CUSTOM: {
                // CUSTOM: widgets appear in the order sortWidgetsByOrder returns, with no headers.
                widgets = CollectionUtilKt.sortWidgetsByOrder(widgets);
                for (Widget widget : widgets) {
                    wrappedWidgets.add(new WidgetWrapper(widget));
                }
                break;
            }
            case ROOM: {
                // Without devices or rooms no room name can be worked out, so every widget goes in
                // custom order under a single header derived from the default room name.
                if (CollectionUtilKt.isNullOrEmpty(location.getDeviceWithParameters()) || CollectionUtilKt.isNullOrEmpty(location.getRooms())) {
                    wrappedWidgets.add(new WidgetWrapper(ConvertUtil.getHumanReadableWidgetType(context.getString(R.string.widgets_default_room_name), context)));
                    widgets = CollectionUtilKt.sortWidgetsByOrder(widgets);
                    for (Widget widget : widgets) {
                        wrappedWidgets.add(new WidgetWrapper(widget));
                    }
                    break;
                }
                // Keyed by room name; the empty string collects widgets with no single known room.
                Map<String, List<Widget>> wrappedWidgetsMap = new HashMap<>();
                for (Widget widget : widgets) {
                    List<String> widgetRoomIds = Widget.Companion.getRoomsIdsFromRef(widget.getRef());
                    String widgetRoomName = null;
                    if (CollectionUtilKt.isNotNullOrEmpty(widgetRoomIds)) {
                        // A widget whose ref names several rooms goes to the empty-name bucket. A
                        // single id is matched against the location's rooms and stays null if no
                        // room matches.
                        if (widgetRoomIds.size() > 1) {
                            widgetRoomName = "";
                        } else {
                            String roomId = widgetRoomIds.get(0);
                            for (Room room : location.getRooms()) {
                                if (room.getId().equals(roomId)) {
                                    widgetRoomName = room.getName();
                                    break;
                                }
                            }
                        }
                    } else {
                        // With no room ids in the ref, the room is inferred from the bunch
                        // sensors. The first matching device with a known room sets the name, and
                        // a later device in a different room turns it into "". Example: sensors in
                        // Kitchen and Kitchen give "Kitchen"; Kitchen then Hall gives "".
                        Room widgetRoom = null;
                        List<String> bunchSensors = widget.getBunchSensorIdsFromRef();
                        for (Device device : location.getDeviceWithParameters()) {
                            if (bunchSensors.contains(device.getId())) {
                                Room deviceRoom = CollectionUtilKt.findRoomById(location.getRooms(), device.getRoomId());
                                if (deviceRoom != null) {
                                    if (widgetRoomName == null) {
                                        widgetRoom = deviceRoom;
                                        widgetRoomName = deviceRoom.getName();
                                    } else if (!widgetRoom.getId().equals(deviceRoom.getId())) {
                                        widgetRoomName = "";
                                    }
                                }
                            }
                        }
                    }
                    // Widgets left unresolved also fall into the empty-name bucket.
                    if (widgetRoomName == null) {
                        widgetRoomName = "";
                    }
                    List<Widget> orderedWidgets = wrappedWidgetsMap.get(widgetRoomName);
                    if (orderedWidgets == null) {
                        orderedWidgets = new ArrayList<>();
                    }
                    orderedWidgets.add(widget);
                    wrappedWidgetsMap.put(widgetRoomName, orderedWidgets);
                }
                // Sections are ordered by room name, ignoring case; "" sorts before any other
                // name, so the default section comes first.
                List<String> roomNames = new ArrayList<>(wrappedWidgetsMap.keySet());
                Collections.sort(roomNames, String::compareToIgnoreCase);
                for (String roomName : roomNames) {
                    List<Widget> orderedWidgets = wrappedWidgetsMap.get(roomName);
                    // Inside a section, widgets are ordered by WidgetLabelComparator, not by saved
                    // order.
                    Collections.sort(orderedWidgets, new WidgetLabelComparator());
                    // The empty-name bucket is shown under the default room name.
                    if (roomName.equals("")) {
                        roomName = context.getString(R.string.widgets_default_room_name);
                    }
                    wrappedWidgets.add(new WidgetWrapper(roomName));
                    for (Widget widget : orderedWidgets) {
                        wrappedWidgets.add(new WidgetWrapper(widget));
                    }
                }
                break;
            }
            case TYPE: {
                WidgetType currentType = null;
                // A header is added whenever a widget's type differs from the previous one, and
                // the null start forces a header for the first widget. There is one header per
                // type only if the comparator keeps equal types next to each other.
                Collections.sort(widgets, new WidgetTypeComparator(context));
                for (Widget widget : widgets) {
                    if (!widget.getType().equals(currentType)) {
                        currentType = widget.getType();
                        wrappedWidgets.add(new WidgetWrapper(ConvertUtil.getHumanReadableWidgetTypeTitle(currentType, context)));
                    }
                    wrappedWidgets.add(new WidgetWrapper(widget));
                }
                break;
            }
        }
        return wrappedWidgets;
    }

    /**
     * Returns null for null input; only TYPE_ITEM wrappers pass through.
     */
    public static List<Widget> getOriginalWidgets(List<WidgetWrapper> wrappedWidgets) {
        if (wrappedWidgets == null) {
            return null;
        }
        List<Widget> originalWidgets = new LinkedList<>();
        for (WidgetWrapper wrappedWidget : wrappedWidgets) {
            // TYPE_ITEM marks a wrapper that holds a widget rather than a header
            if (wrappedWidget.getType() == WidgetWrapper.TYPE_ITEM) {
                originalWidgets.add(wrappedWidget.getItemValue());
            }
        }
        return originalWidgets;
    }
}
