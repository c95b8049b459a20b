/*
 * Shows the devices of the current location in a ListView and lets the user regroup them
 * alphabetically, by room or by type through a toolbar popup. Loading runs updateData, then
 * loadData, which subscribes to a throttled database query. LoadDeviceSubscriber stores the rows
 * in the shared current location, rebuilds the device-to-room map and hands the location to
 * onDataUpdated, while onShowUserDefinedParts passes a location's devices to setDevices.
 * setDevices keeps the master list, and refreshDevices copies, sorts and splits it into header and
 * device rows for the adapter. The list, the room map and the group type are fields shared by
 * these steps, so changing the grouping only re-sorts and does not reload.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.adapter.listview.DeviceSectionAdapter;
import com.garleno.cloud.adapter.listview.DeviceSectionAdapter.DeviceWrapper;
import com.garleno.cloud.adapter.popupmenu.PopupMenuAdapter;
import com.garleno.cloud.adapter.popupmenu.PopupMenuItem;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.DeviceComparator;
import com.garleno.cloud.comparator.DeviceRoomComparator;
import com.garleno.cloud.comparator.DeviceTypeComparator;
import com.garleno.cloud.consts.CommonDeviceType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.DeviceAndParameterAndRoom;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.smi.LocationChangeAware;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.cloud.wizard.gateway.GatewayWizardActivity;
import com.garleno.cloud.wizard.location.LocationWizardActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DevicesFragment extends BaseMainMenuFragment<LocationAndDeviceAndParameter> implements LocationChangeAware, HomeActivity.MainMenuFragmentWithSecondRightSideIcon {
    private static final String TAG = "DevicesFragment";

    /**
     * Filled by DevicesFragment_ViewBinding when the view is bound and set back to null by its
     * unbind.
     */
    @BindView(R.id.device_listview) protected ListView devicesListView;
    @BindView(R.id.add_location_description) protected TextView addLocationDescriptionTextView;
    @BindView(R.id.add_gateway_description_bottom_textview) protected TextView addGatewaySecondPartDescriptionTextView;
    @BindView(R.id.add_sensors_description) protected TextView addSensorDescriptionTextView;
    @BindView(R.id.add_sensors_text) protected TextView addSensorsText;

    /**
     * Popup listing the GroupType choices; it is anchored to menuIcon and opened from the
     * toolbar's second right-side icon.
     */
    private ListPopupWindow popupWindow;

    /**
     * The toolbar's second right-side icon, set in adaptToolbar; initPopupMenu uses it as the
     * popup anchor, so it must be assigned before that call for the anchor to be non-null.
     */
    private View menuIcon;

    /**
     * Unsorted master list for the shown location; setDevices replaces its contents and every
     * regrouping works on a copy of it.
     */
    private List<DeviceAndParameter> devices;
    /**
     * Device id to room name, with a null value for a device with no room;
     * associateRoomsWithDevices replaces it as a whole, and both the room comparator and the room
     * sections read it.
     */
    private Map<String, String> deviceIdToRoom = new HashMap<>();

    private DeviceSectionAdapter devicesAdapter;

    private PopupMenuAdapter<GroupType> groupingTypeAdapter;


    /**
     * Locale taken from the resources when the view is created, used for case-insensitive name
     * matching in filterDevices.
     */
    private Locale currentLocale;

    /**
     * Active grouping; it starts as NONE and is reset to NONE whenever updateData sees a different
     * location.
     */
    private GroupType currentGroupType = GroupType.NONE;

    /**
     * Id of the last location given to updateData, used only to detect a change of location.
     */
    private String currentLocationId;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        update();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateView(View view) {
        super.onCreateView(view);
        currentLocale = getResources().getConfiguration().locale;
        // initView must run before initListeners, because the listeners are attached to the
        // adapters that initView creates.
        initView();
        setDataToViews();
        initListeners();
    }

    private void initView() {
        initDeviceList();
        initPopupMenu();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initDeviceList() {
        devices = new ArrayList<>();
        // The adapter starts empty; filterDevices later clears and refills it.
        devicesAdapter = new DeviceSectionAdapter(getActivity(), new ArrayList<>());
        devicesListView.setAdapter(devicesAdapter);
    }

    private void initPopupMenu() {
        // The adapter receives currentGroupType as its current value, which updateData keeps in
        // sync later, and it offers every GroupType value.
        groupingTypeAdapter = new PopupMenuAdapter<>(getActivity(), currentGroupType);
        groupingTypeAdapter.addAll(GroupType.values());

        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(groupingTypeAdapter);
        popupWindow.setAnchorView(menuIcon);
        popupWindow.setContentWidth(UiUtil.getDimenInPx(getActivity(), R.dimen.popup_menu_item_width));
        // The negative offset shifts the popup left by the difference between its width and the
        // icon size, so its right edge lines up with the icon's right edge; with a 200 px popup
        // and a 48 px icon the offset is -152 px.
        popupWindow.setHorizontalOffset(
                (UiUtil.getDimenInPx(getActivity(), R.dimen.popup_menu_item_width) -
                        UiUtil.getDimenInPx(getActivity(), R.dimen.action_bar_right_side_icon_size))
                        * -1);
    }

    private void setDataToViews() {
        addLocationDescriptionTextView.setText(R.string.device_fragment_add_location_hint_bottom_part);
        addGatewaySecondPartDescriptionTextView.setText(R.string.device_fragment_add_gateway_hint_bottom_part);
        addSensorDescriptionTextView.setText(R.string.device_fragment_add_devices_hint_bottom_part);
        addSensorsText.setText(R.string.device_fragment_add_devices_hint_top_part);
    }

    private void initListeners() {
        // Section header rows carry no device, so tapping one does nothing; a device row opens its
        // detail screen by id.
        devicesListView.setOnItemClickListener((adapterView, view, position, id) -> {
            DeviceWrapper wrapper = devicesAdapter.getItem(position);
            if (wrapper != null && wrapper.getDevice() != null) {
                DeviceDetailActivity.start(getActivity(), wrapper.getDevice().getId());
            }
        });

        // Picking a grouping only re-sorts the already loaded list and scrolls back to the top; no
        // reload is started.
        groupingTypeAdapter.setOnMenuItemClickListener(groupType -> {
            currentGroupType = groupType;
            popupWindow.dismiss();
            refreshDevices();
            devicesListView.setSelectionAfterHeaderView();
        });
    }

    @Override
    public void refreshFromData(LocationAndDeviceAndParameter data) {
        // Only resets the scroll position; the list contents are not touched here.
        devicesListView.setSelectionAfterHeaderView();
    }

    @Override
    public void updateData(LocationAndDeviceAndParameter data, boolean triggeredByUser) {
        // A different location clears any grouping chosen for the previous one; null data or the
        // same id keeps the grouping.
        if (data != null && !data.getId().equals(currentLocationId)) {
            currentLocationId = data.getId();
            currentGroupType = GroupType.NONE;

            // The popup adapter does not exist before the view is created, so it is updated only
            // when present.
            if (groupingTypeAdapter != null) {
                groupingTypeAdapter.setCurrentValue(currentGroupType);
            }
        }

        // The location id comes from data when it is given, otherwise from the app's current
        // location; with neither, nothing is loaded.
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        String locationId = currentLocation != null ? currentLocation.getId() : null;
        if (data != null) {
            locationId = data.getId();
        }

        if (locationId != null) {
            loadData(locationId);
        }
    }

    private void loadData(String locationId) {
        // Subscribes to the device query for the location, registered under the name "devices"
        // with the REPLACE_IF_DISPOSED policy and the location id; throttleLatest lets through at
        // most one emission per two seconds and keeps the newest, so a burst of database changes
        // causes few list rebuilds.
        getTasksManager()
                .subscribe(
                        RxUtilKt.async(db.deviceDao().getByLocationWithRoom(locationId)
                                .throttleLatest(2000L, TimeUnit.MILLISECONDS)),
                        new LoadDeviceSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                        "devices",
                        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                        locationId
                );
    }

    /**
     * Rebuilds the id-to-room-name map from a load result; a device without a room is stored with
     * a null value, so it is still a key, and a null or empty result leaves the previous map in
     * place.
     */
    private void associateRoomsWithDevices(List<DeviceAndParameterAndRoom> devices) {
        if (!CollectionUtilKt.isNullOrEmpty(devices)) {
            deviceIdToRoom = new HashMap<>();
            for (DeviceAndParameterAndRoom device : devices) {
                String room = null;
                if (device.getRoom() != null) {
                    room = device.getRoom().getName();
                }

                deviceIdToRoom.put(device.getId(), room);
            }
        }
    }

    @OnClick(R.id.add_gateway_button)
    protected void onAddGatewayClick(View v) {
        // Starts the gateway wizard for the current location; without a current location the tap
        // is ignored.
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (currentLocation != null) {
            GatewayWizardActivity.start(getActivity(), currentLocation.getId(), currentLocation.getName());
        }
    }

    @OnClick(R.id.add_location_button)
    protected void onAddLocationButton(View v) {
        LocationWizardActivity.start(getActivity());
    }

    @OnClick(R.id.add_sensors_button)
    protected void onAddSensorsButtonClick(View v) {
        // Same check as the gateway button: the device wizard needs a current location.
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (currentLocation != null) {
            DeviceWizardStartActivity.start(
                    getContext(),
                    currentLocation.getId(),
                    currentLocation.getName());
        }
    }

    @Override
    public View.OnClickListener getAddButtonOnClickListener() {
        // The analytics event is logged on every tap, even when there is no current location and
        // no wizard starts.
        return v -> {
            logAnalyticsEvent("create_device_tap");
            Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
            if (currentLocation != null) {
                DeviceWizardStartActivity.start(getActivity(), currentLocation.getId(), currentLocation.getName());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        // Skips the refresh while the fragment is not attached to an activity.
        if (getActivity() == null) { return; }

        // Progress is shown before update(); any exception from it is only logged and swallowed.
        try {
            showProgress(true);
            update();
        } catch (Exception e) {
            SLog.d(TAG, "Error updating, probably current location is not set yet");
        }

        // Closes a popup that was left open before the fragment stopped.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void logAnalyticsEvent(String key) {
        // Events are logged only when the host is a BaseActivity; otherwise nothing is sent.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(key);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_devices_fragment;
    }

    @Override
    public void adaptToolbar(ToolbarWrapper toolbarWrapper) {
        // The sort icon starts hidden; onSetActionBarPlusIconVisibility shows it when the user
        // content part is displayed.
        toolbarWrapper.setRightSideSecondIconResource(R.drawable.sort_icon);
        toolbarWrapper.setRightSideSecondIconVisibility(false);
        menuIcon = toolbarWrapper.getRightSideSecondIcon();
        // popupWindow is read when the icon is clicked, so the popup must exist by the time the
        // icon is tapped.
        toolbarWrapper.setRightSideSecondIconOnClickListener(v -> popupWindow.show());
    }

    @Override
    protected void onSetActionBarPlusIconVisibility(int partToShow) {
        super.onSetActionBarPlusIconVisibility(partToShow);

        // An index with no matching part leaves both icons unchanged.
        PartToShow part = PartToShow.getByIndex(partToShow);
        if (part != null) {
            // The plus icon shows for the user content part and the sensor part; the sort icon
            // shows only for the user content part.
            boolean visible = part.equals(PartToShow.DEFINED_USER_CONTENT_PART) || part.equals(PartToShow.SENSOR);
            toolbarWrapper.setRightIconVisibility(visible);
            visible = part.equals(PartToShow.DEFINED_USER_CONTENT_PART);
            toolbarWrapper.setRightSideSecondIconVisibility(visible);
        }
    }

    private void setDevices(Collection<DeviceAndParameter> devices) {
        this.devices.clear();
        if (devices != null && !devices.isEmpty()) {
            this.devices.addAll(devices);
        }

        // The HomeActivity action bar button is turned on only when at least one device has the
        // LCGW or SMART_GATEWAY type, and the loop stops at the first match; under any other host
        // activity the button is not touched.
        boolean activateGatewaySensors = false;
        if (getActivity() instanceof HomeActivity) {
            if (devices != null) {
                for (Device device : devices) {
                    DeviceTypeInternalIds internalId = device.getDeviceTypeInternalId();
                    if (internalId == DeviceTypeInternalIds.LCGW || internalId == DeviceTypeInternalIds.SMART_GATEWAY) {
                        activateGatewaySensors = true;
                        break;
                    }
                }
            }

            ((HomeActivity) getActivity()).toggleActionBarButtonVisible(activateGatewaySensors);
        }

        refreshDevices();
    }

    /**
     * An empty filter keeps every device, so this only re-sorts the list and rebuilds the rows.
     */
    private void refreshDevices() {
        filterDevices("");
    }

    private void filterDevices(String filter) {
        // Works on a copy, so filtering and sorting never change the master list.
        List<DeviceAndParameter> devicesCopy = new ArrayList<>(this.devices);
        if (filter != null && !filter.isEmpty()) {
            final String filterUpperCase = filter.toUpperCase(currentLocale);
            for (Device device : devices) {
                // Case-insensitive substring match using the view's locale; for the filter "lam",
                // a device named "Desk Lamp" stays because "DESK LAMP" contains "LAM".
                if (!device.getName().toUpperCase(currentLocale).contains(filterUpperCase)) {
                    devicesCopy.remove(device);
                }
            }
        }

        sort(devicesCopy);

        // The adapter is cleared and refilled each time, so headers from a previous grouping do
        // not linger.
        devicesAdapter.clear();
        devicesAdapter.addAll(populateSections(devicesCopy));
    }

    private void sort(List<DeviceAndParameter> devices) {
        // Each grouping has its own comparator; the room comparator reads deviceIdToRoom, so the
        // map must be filled before sorting by room.
        switch (currentGroupType) {
            case NONE:
                Collections.sort(devices, new DeviceComparator());
                break;
            case BY_ROOM:
                Collections.sort(devices, new DeviceRoomComparator(deviceIdToRoom));
                break;
            case BY_TYPE:
                Collections.sort(devices, new DeviceTypeComparator(getActivity()));
                break;
        }
    }

    /**
     * Turns the sorted list into a flat row list in which header wrappers (no device, a name) come
     * before runs of device wrappers (a device, no name); under NONE no header is added. A new
     * header starts whenever the group changes from the previous device, so the list must already
     * be sorted by the same grouping.
     */
    private List<DeviceWrapper> populateSections(List<DeviceAndParameter> devices) {
        List<DeviceWrapper> devicesWithSections = new ArrayList<>();
        if (devices != null) {
            // Keyed by the header wrappers; counts are later looked up with a fresh wrapper of the
            // same name, so they reach the right header only through DeviceWrapper's equals and
            // hashCode.
            Map<DeviceWrapper, Integer> sectionNameToCount = new HashMap<>();
            String noRoomSectionName = getString(R.string.devices_no_room_section);

            DeviceAndParameter previous = null;
            for (DeviceAndParameter device : devices) {
                DeviceWrapper section;

                switch (currentGroupType) {
                    case BY_TYPE: {
                        DeviceTypeInternalIds internalId = device.getDeviceTypeInternalId();
                        String name = ConvertUtil.getCommonDeviceTypeNameTitle(internalId, getActivity());
                        section = new DeviceWrapper(null, name);

                        // A new header starts at the first device or when the device's common type
                        // differs from the previous device's; otherwise the existing header's
                        // count goes up. For sorted types T1, T1, T2 the rows are [T1, d1, d2, T2,
                        // d3] with counts 2 and 1.
                        DeviceTypeInternalIds previousId = previous == null ? null : previous.getDeviceTypeInternalId();
                        if (previousId == null || !CommonDeviceType.getByDeviceType(previousId)
                                .equals(CommonDeviceType.getByDeviceType(internalId))) {
                            sectionNameToCount.put(section, 1);
                            devicesWithSections.add(section);
                        } else {
                            Integer count = sectionNameToCount.get(section);
                            sectionNameToCount.put(section, count != null ? ++count : 0);
                        }

                        break;
                    }
                    case BY_ROOM: {
                        // The name falls back to the no-room section string through getOrDefault.
                        String name = CollectionUtilKt.getOrDefault(deviceIdToRoom, device.getId(), noRoomSectionName);
                        section = new DeviceWrapper(null, name);

                        boolean previousDeviceInRoom = previous != null && deviceIdToRoom.containsKey(previous.getId());
                        boolean currentDeviceInRoom = deviceIdToRoom.containsKey(device.getId());

                        // A previous device without a room does not need a matching room id
                        boolean previousDeviceInSameRoom = !previousDeviceInRoom ||
                                TextUtils.equals(previous.getRoomId(), device.getRoomId());
                        boolean previousMappedOrCurrentUnmapped = previousDeviceInRoom || !currentDeviceInRoom;


                        // A device joins the previous header only when a previous device exists,
                        // the previous device is in the map or the current one is not, and the two
                        // share a room id or the previous device is unmapped. For devices in rooms
                        // R1, R1, R2, the first and third devices open headers and the second
                        // raises R1's count to 2.
                        if (previous != null && previousMappedOrCurrentUnmapped && previousDeviceInSameRoom) {
                            Integer count = sectionNameToCount.get(section);
                            sectionNameToCount.put(section, ++count);
                        } else {
                            SLog.d(TAG, "Created section: " + name);
                            sectionNameToCount.put(section, 1);
                            devicesWithSections.add(section);
                        }

                        break;
                    }
                }

                // Every device gets its own row after the header decision, whatever the grouping.
                DeviceWrapper deviceEntry = new DeviceWrapper(device, null);
                devicesWithSections.add(deviceEntry);

                previous = device;
            }

            // Append the item count to each section header
            for (Map.Entry<DeviceWrapper, Integer> entry : sectionNameToCount.entrySet()) {
                DeviceWrapper section = entry.getKey();
                String previousName = section.getSectionName();
                // For a header named Kitchen with a count of 3, the shown name becomes "Kitchen
                // (3)"; headers are changed in place, so the rows already in the result list show
                // the new name.
                String newName = previousName + " (" + entry.getValue() + ")";
                section.setSectionName(newName);
            }
        }

        return devicesWithSections;
    }

    @Override
    public void onShowUserDefinedParts(LocationAndDeviceAndParameter data, boolean triggeredByUser) {
        super.onShowUserDefinedParts(data, triggeredByUser);
        // Expects non-null data; its device list becomes the fragment's master list.
        setDevices(data.getDeviceWithParameters());
    }

    /**
     * Grouping choices shown in the popup, each labelled by its string resource; the order of
     * values() is the menu order.
     */
    private enum GroupType implements PopupMenuItem {
        NONE(R.string.devices_sort_by_az),
        BY_ROOM(R.string.devices_sort_by_room),
        BY_TYPE(R.string.devices_sort_by_type);

        private int humanReadableResId;

        GroupType(int humanReadableResId) {
            this.humanReadableResId = humanReadableResId;
        }

        @Override
        public int getHumanReadableNameResId() {
            return humanReadableResId;
        }
    }

    private class LoadDeviceSubscriber extends AppSubscriber<List<DeviceAndParameterAndRoom>> {
        LoadDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<DeviceAndParameterAndRoom> data) {
            // Each emission of the throttled query rebuilds the list.
            super.onNext(data);
            onDevicesLoaded(data);
        }

        private void onDevicesLoaded(List<DeviceAndParameterAndRoom> data) {
            // Writes the loaded rows into the shared current location's device list through
            // replaceAll and refreshes the room map, then passes the location, which may be null,
            // to onDataUpdated as not user-triggered.
            LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
            if (currentLocation != null) {
                CollectionUtilKt.replaceAll(currentLocation.getDeviceWithParameters(), data);
            }
            associateRoomsWithDevices(data);

            DevicesFragment.this.onDataUpdated(currentLocation, false);
        }
    }
}
