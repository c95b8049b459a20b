/*
 * Drives a screen for creating a widget for a location, or for editing or deleting an existing
 * one, by picking a widget type, then rooms, then sensors, and for some types one parameter. In
 * create mode the location's devices are loaded from the local database, the widget types they can
 * feed are shown in a grid, and each pick narrows the next list. In update mode the stored widget
 * is loaded first; its location and type then drive the device load, after which rooms, sensors
 * and the parameter are re-checked from the widget's reference. Selection state lives partly in
 * the list views' checked positions and partly in fields such as currentWidgetType,
 * currentParameterName and checkedSensors, so the list-rebuilding helpers must run in the orders
 * the click handlers use. The toolbar action validates the choices and sends a create or update
 * request. Subscribers registered in onStart close the screen when a watched room or device
 * vanishes from the database.
 */
package com.garleno.cloud.fragment.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.widget.UpdateWidgetActivity;
import com.garleno.cloud.adapter.listview.DeviceForWidgetAdapter;
import com.garleno.cloud.adapter.listview.ParameterForWidgetAdapter;
import com.garleno.cloud.adapter.listview.RoomForWidgetAdapter;
import com.garleno.cloud.adapter.recyclerview.WidgetTypeAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CreateWidgetTaskKt;
import com.garleno.cloud.async.GetLastWidgetOrderTaskKt;
import com.garleno.cloud.async.UpdateWidgetTaskKt;
import com.garleno.cloud.comparator.DeviceNameComparator;
import com.garleno.cloud.comparator.RoomNameComparator;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.db.relation.DeviceAndParameterAndRoom;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.dto.CreateWidgetDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.recycler.VerticalMarginItemDecoration;
import com.garleno.cloud.widget.CheckableRelativeLayout;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Fragment that also handles the toolbar save action and the yes/cancel callbacks of the
 * delete-confirmation dialog.
 */
public class AddEditWidgetFragment extends BaseFragment
        implements IToolbarActionHandler, YesCancelDialogFragment.YesCancelDialogHandler {

    /**
     * Message code passed to the confirmation dialog and matched again in onYesClicked, so a "yes"
     * from some other dialog is not taken as a delete request.
     */
    private static final String MSG_CODE_DELETE_WIDGET_DIALOG = "MSG_CODE_DELETE_WIDGET_DIALOG";

    /**
     * Launch modes; create is chosen in onCreate whenever a location argument is present,
     * otherwise update.
     */
    private final static int CREATE_WIDGET_MODE = 1;
    private final static int UPDATE_WIDGET_MODE = 2;

    /**
     * Task tags shared by every room and device deletion watcher started in
     * listenDevicesAndRoomsDeletion.
     */
    private final static String DELETE_ROOM_TAG = "deleteRoom";
    private final static String DELETE_DEVICE_TAG = "deleteDevice";
    protected static final String TAG = "AddWidgetFragment";

    /**
     * currentParameterName holds the parameter picked in the list and is reset to null whenever
     * the parameter list is hidden; loadedParameterName is the parameter stored on the edited
     * widget and is reapplied when that widget's sensor is shown.
     */
    private String currentParameterName = null;
    private String loadedParameterName = null;

    /**
     * Taken from the arguments in create mode and from the loaded widget in update mode; used both
     * for the device query and for building the widget reference.
     */
    private String locationId;
    private String widgetId;
    /**
     * The room header's text doubles as its state: isRoomHeaderSelectAll compares the shown text
     * with selectAllText, so these two strings must differ.
     */
    private String selectAllText;
    private String unselectAllText;

    /**
     * Set only in onCreate when there is no saved state; otherwise it keeps this create default.
     */
    private int launchMode = CREATE_WIDGET_MODE;

    /**
     * These lists are handed to the room and sensor adapters at construction;
     * LoadSensorsSubscriber later assigns a new list to loadedDevices.
     */
    private List<Room> loadedRooms = new ArrayList<>();
    private List<DeviceAndParameterAndRoom> loadedDevices = new ArrayList<>();

    /**
     * Null until a type is picked or a widget is loaded; checkTypeAndParams rejects every device
     * while it is null.
     */
    private WidgetType currentWidgetType = null;

    /**
     * Positions in this list match the positions of the widget type grid, because deviceTypeClick
     * reads it with the clicked grid position.
     */
    private List<WidgetType> widgetTypes = new ArrayList<>();

    private RoomForWidgetAdapter roomAdapter;
    private DeviceForWidgetAdapter<DeviceAndParameterAndRoom> sensorAdapter;
    private ParameterForWidgetAdapter parametersAdapter;
    private WidgetTypeAdapter widgetTypeAdapter;
    /**
     * Set only by onWidgetLoad, so it is null in create mode; getRestoredRooms and
     * setSelectionsRoomAndDevices dereference it and are reached only from the update path.
     */
    protected Widget currentWidget;

    private UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(R.id.selected_device_type_header_add)
    protected TextView selectedDeviceTypeHeaderAdd;

    @BindView(R.id.selected_device_type_header)
    protected TextView selectedDeviceTypeHeader;

    @BindView(R.id.selected_device_type_header_edit)
    protected TextView selectedDeviceTypeHeaderEdit;

    @BindView(R.id.rooms_header)
    protected TextView roomsHeader;

    /**
     * Toggle row above the rooms list whose label alternates between the select-all and
     * unselect-all strings.
     */
    @BindView(R.id.room_header_view)
    protected TextView roomHeaderView;

    @BindView(R.id.room_header_divider)
    protected View roomHeaderDivider;

    /**
     * Checkable "all" row; when checked, the widget reference is built from the checked rooms
     * instead of individual sensors.
     */
    @BindView(R.id.sensors_header_view)
    protected CheckableRelativeLayout sensorsHeaderView;

    @BindView(R.id.sensors_header)
    protected TextView sensorsHeader;

    @BindView(R.id.sensor_divider)
    protected View sensorDivider;

    @BindView(R.id.rooms_list)
    protected ListView roomsListView;

    @BindView(R.id.sensors_list)
    protected ListView sensorsListView;

    @BindView(R.id.parameters_header)
    protected TextView parametersHeader;

    @BindView(R.id.parameters_divider)
    protected View parametersDivider;

    @BindView(R.id.parameters_list)
    protected ListView parametersListView;

    @BindView(R.id.widget_type_list)
    protected RecyclerView widgetTypesList;

    @BindView(R.id.widget_name)
    protected EditText widgetNameEditText;

    /**
     * Made visible only in update mode by setWidgetDataBySensors.
     */
    @BindView(R.id.remove_widget_button)
    protected TextView removeWidgetButton;
    
    /**
     * Outer scroll container that scrollToViewMiddle scrolls to bring newly shown sections into
     * view.
     */
    @BindView(R.id.scroll_view)
    protected NestedScrollView scrollView;

    @BindView(R.id.progress_layout)
    protected FrameLayout progressView;

    /**
     * Each auto-scroll to a section happens at most once per fragment instance; the flag is set
     * before the scroll is posted.
     */
    private boolean wasScrolledToRooms = false;
    private boolean wasScrolledToSensors = false;
    private boolean wasScrolledToParameters = false;
    /**
     * Set when any sensor row is clicked; after a successful update it makes the host report a
     * device-changed result.
     */
    private boolean deviceChanged = false;
    /**
     * Sensors remembered across room clicks, because rebuilding the sensor list clears its checked
     * positions and these are re-checked afterwards.
     */
    private Set<Device> checkedSensors = new HashSet<>();

    /**
     * Passing a location makes onCreate pick create mode.
     */
    public static AddEditWidgetFragment newInstanceCreate(String locationId) {
        AddEditWidgetFragment fragment = new AddEditWidgetFragment();
        Bundle args = new Bundle();
        args.putString("location", locationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id is stored with putSerializable and read back in onCreate with getString under the
     * same key; with no location argument, onCreate picks update mode.
     */
    public static AddEditWidgetFragment newInstance(String widgetId) {
        AddEditWidgetFragment fragment = new AddEditWidgetFragment();
        Bundle args = new Bundle();
        args.putSerializable("widget", widgetId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read only on a fresh start; the mode follows from whether a location was
     * supplied, and the widget id is read only when it was not.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initResources();

        if (savedInstanceState == null) {
            locationId = getArguments().getString("location");
            launchMode = (locationId != null) ? CREATE_WIDGET_MODE : UPDATE_WIDGET_MODE;
            if (locationId == null) {
                widgetId = getArguments().getString("widget");
            }
        }
    }

    /**
     * Caches the two room-header labels once; they are compared by text later, so both must be
     * resolved before any header click.
     */
    private void initResources() {
        selectAllText = getString(R.string.add_widget_select_all);
        unselectAllText = getString(R.string.add_widget_unselect_all);
    }

    /**
     * Views are set up, then listeners, then data loading; the adapters created in initViews must
     * exist before the asynchronous loads deliver results into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setListeners();
        setData();
        return layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_create_fragment;
    }

    /**
     * Registers deletion watchers on every start; if devices have not loaded yet, the device list
     * is empty and nothing is watched.
     */
    @Override
    public void onStart() {
        super.onStart();
        listenDevicesAndRoomsDeletion(loadedDevices);
    }

    /**
     * For each room offered for the current widget type and each loaded device, a database query
     * is mapped to "result is empty", so the subscriber receives true once the row is gone. Rooms
     * come from filterRoomsByWidgetType, so no room is watched while no type is chosen.
     */
    private void listenDevicesAndRoomsDeletion(List<DeviceAndParameterAndRoom> loadedDevices) {
        for (Room room : filterRoomsByWidgetType()) {
            DeletionRoomSubscriber subscriber = new DeletionRoomSubscriber(requireContext());
            getTasksManager().subscribe(RxUtilKt.async(db.roomDao().getById(room.getId()).map(List::isEmpty)),
                    subscriber, DELETE_ROOM_TAG);
        }
        for (DeviceAndParameterAndRoom device : loadedDevices) {
            DeletionDeviceSubscriber subscriber = new DeletionDeviceSubscriber(requireContext());
            getTasksManager().subscribe(RxUtilKt.async(db.deviceDao().get(device.getId()).map(List::isEmpty)),
                    subscriber, DELETE_DEVICE_TAG);
        }
    }

    /**
     * Puts the default prompt in the header, then shows the add or edit header and starts the load
     * for the current mode.
     */
    private void setData() {
        selectedDeviceTypeHeader.setText(getEmptyParameterDescription());
        switch (launchMode) {
            case CREATE_WIDGET_MODE:
                selectedDeviceTypeHeaderAdd.setVisibility(View.VISIBLE);
                if (locationId != null) {
                    loadSensors(locationId);
                }
                break;
            case UPDATE_WIDGET_MODE:
                selectedDeviceTypeHeaderEdit.setVisibility(View.VISIBLE);
                if (widgetId != null) {
                    loadWidgetById(widgetId);
                }
                break;
        }
    }

    /**
     * Loads the location's devices with their rooms and parameters, leaving out the device types
     * listed as non-widget ids. REPLACE with the location id as key means a newer load under this
     * tag takes the place of a pending one.
     */
    private void loadSensors(String locationId) {
        LoadSensorsSubscriber subscriber =
                new LoadSensorsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()));
        getTasksManager().subscribe(
                RxUtilKt.async(db.deviceDao()
                .getByLocationWithRoomForWidgets(locationId, DeviceTypeInternalIds.Companion.getNonWidgetsIds())),
                subscriber, "loadSensors", RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    /**
     * firstOrError takes only the first emission of the widget query, so the subscriber receives
     * one list.
     */
    private void loadWidgetById(String widgetId) {
        LoadWidgetSubscriber subscriber =
                new LoadWidgetSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()));
        getTasksManager().subscribe(RxUtilKt.async(db.widgetDao().getById(widgetId).firstOrError()),
                subscriber, "loadWidget", RxJavaTasksManager.OnNewAction.REPLACE, widgetId);
    }

    /**
     * Headers are labelled first, then each list gets its adapter; all later list logic relies on
     * these adapters being set.
     */
    private void initViews() {
        initRoomHeader();
        initSensorHeader();
        initParameterHeader();
        initRoomsListView();
        initDevicesListView();
        initParametersListView();
    }

    /**
     * The "all sensors" row reuses a device row layout, so its icon is hidden and its name shows
     * the common "all" label.
     */
    private void initSensorHeader() {
        sensorsHeader.setText(R.string.common_for_sensors);
        sensorsHeaderView.findViewById(R.id.icon_image_view).setVisibility(View.INVISIBLE);
        TextView name = sensorsHeaderView.findViewById(R.id.name_text_view);
        name.setText(R.string.common_all);
    }

    private void initParameterHeader() {
        parametersHeader.setText(R.string.common_for_parameters);
    }

    private void initRoomHeader() {
        roomsHeader.setText(R.string.common_in_rooms);
    }

    /**
     * Notify-on-change makes clear, add and addAll on this adapter refresh the list at once.
     */
    private void initDevicesListView() {
        sensorAdapter = new DeviceForWidgetAdapter<>(getActivity(), loadedDevices);
        sensorAdapter.setNotifyOnChange(true);
        sensorsListView.setAdapter(sensorAdapter);
    }

    private void initParametersListView() {
        parametersAdapter = new ParameterForWidgetAdapter(getActivity(), new ArrayList<>());
        parametersAdapter.setNotifyOnChange(true);
        parametersListView.setAdapter(parametersAdapter);
    }

    /**
     * The room adapter shares the loadedRooms list.
     */
    private void initRoomsListView() {
        roomAdapter = new RoomForWidgetAdapter(getActivity(), loadedRooms, true);
        roomsListView.setAdapter(roomAdapter);
    }

    /**
     * Clears every earlier selection and resets both headers before the new type is applied, so
     * rooms, sensors and a parameter picked for another type do not carry over.
     */
    private void widgetTypeClick(int position, View itemView) {
        roomsListView.clearChoices();
        sensorsListView.clearChoices();
        parametersListView.clearChoices();

        roomAdapter.notifyDataSetChanged();
        sensorAdapter.notifyDataSetChanged();

        roomHeaderView.setText(selectAllText);
        sensorsHeaderView.setChecked(false);

        roomsHeader.setVisibility(View.VISIBLE);
        sensorsHeader.setVisibility(View.VISIBLE);
        setParametersVisibility(false, true);

        deviceTypeClick(itemView, position);
    }

    /**
     * Shows or hides the rooms section; the first time it becomes visible with scrolling
     * requested, the rooms header is scrolled to the middle.
     */
    private void setRoomsVisibility(boolean isVisible, boolean scrollNeeded) {
        int visible = isVisible ? View.VISIBLE : View.GONE;
        roomsListView.setVisibility(visible);
        roomHeaderView.setVisibility(visible);
        roomHeaderDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (scrollNeeded && !wasScrolledToRooms && isVisible) {
            wasScrolledToRooms = true;
            scrollToViewMiddle(isVisible, roomsHeader);
        }
    }

    /**
     * The scroll is posted so it runs after the pending layout pass has given the element its
     * position. Example: top 1200, scroll view height 800, element height 40 gives delta 1200 -
     * 400 + 20 = 820; a zero or negative delta, meaning the element already sits in the upper
     * half, causes no scroll.
     */
    private void scrollToViewMiddle(boolean scrollNeeded, View element) {
        if (scrollNeeded) {
            new Handler().post(() -> {
                int delta = element.getTop() - scrollView.getHeight() / 2 + element.getHeight() / 2;
                if (delta > 0) {
                    scrollView.smoothScrollTo(0, delta);
                }
            });
        }
    }

    /**
     * Same as setRoomsVisibility but for the sensors section, whose header visibility also depends
     * on the widget type.
     */
    private void setSensorsVisibility(boolean isVisible, boolean scrollNeeded) {
        sensorsListView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        sensorDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        setDevicesHeaderVisibility(isVisible);
        if (scrollNeeded && !wasScrolledToSensors && isVisible) {
            wasScrolledToSensors = true;
            scrollToViewMiddle(isVisible, sensorsHeader);
        }
    }

    /**
     * The editor listener only hides the keyboard on Done and returns false, so the default IME
     * handling still runs.
     */
    private void setListeners() {
        setListViewListeners();
        widgetNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return handleWidgetNameDoneAction(actionId);
            }

            private boolean handleWidgetNameDoneAction(int actionId) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        UiUtil.hideKeyboard(getActivity(), widgetNameEditText);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Deleting needs a widget id; with one, a confirmation dialog is shown and the actual delete
     * happens in onYesClicked.
     */
    @OnClick(R.id.remove_widget_button)
    protected void onRemoveWidgetButtonClickListener() {
        if (!TextUtils.isEmpty(widgetId)) {
            new YesCancelDialogFragment.Builder(this, this)
                    .title(R.string.home_delete_widget)
                    .message(R.string.widget_edit_delete_widget_dialog_msg)
                    .messageCode(MSG_CODE_DELETE_WIDGET_DIALOG)
                    .show();
        } else {
            UiUtil.showErrorDialog(getActivity(), R.string.home_invalid_widget_title);
        }
    }

    /**
     * Only the delete message code triggers deletion; any other code is logged as invalid.
     */
    @Override
    public void onYesClicked(String messageCode) {
        switch (messageCode) {
            case MSG_CODE_DELETE_WIDGET_DIALOG:
                deleteWidget(widgetId);
                break;
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {
    }

    /**
     * Keeps the widget types that at least one loaded device can feed (the room flag is passed as
     * true, so devices without a room count here) and sorts them by their localized display name,
     * lowercased, with the default Collator.
     */
    private List<WidgetType> getAvailableWidgetTypes(List<DeviceAndParameterAndRoom> loadedDevices) {
        List<WidgetType> types = new ArrayList<>();
        for (WidgetType type : WidgetType.Companion.getAvailableWidgetTypes()) {
            if (isWidgetAvailableForDevices(loadedDevices, type)) {
                types.add(type);
            }
        }

        Collator collator = Collator.getInstance();
        Collections.sort(types, (first, second) ->
                collator.compare(ConvertUtil.getHumanReadableWidgetType(first, getActivity()).toLowerCase(Locale.getDefault()),
                        ConvertUtil.getHumanReadableWidgetType(second, getActivity()).toLowerCase(Locale.getDefault())));
        return types;
    }

    /**
     * Three-column vertical grid; nested scrolling is off so the outer scroll view handles
     * scrolling; clicks go to widgetTypeClick with the clicked position.
     */
    private void initDeviceTypeListView(final List<WidgetType> widgetTypes) {
        widgetTypeAdapter = new WidgetTypeAdapter(widgetTypes, (view, position) -> widgetTypeClick(position, view));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        widgetTypesList.setLayoutManager(layoutManager);
        widgetTypesList.setNestedScrollingEnabled(false);
        widgetTypesList.addItemDecoration(
                new VerticalMarginItemDecoration(UiUtil.getDimenInPx(getContext(), R.dimen.widget_type_list_items_vertical_spacing)));

        widgetTypesList.setAdapter(widgetTypeAdapter);
    }

    /**
     * True on the first device that matches the type, false for an empty device list.
     */
    private boolean isWidgetAvailableForDevices(List<DeviceAndParameterAndRoom> devices, WidgetType type) {
        for (DeviceAndParameterAndRoom device : devices) {
            if (checkTypeAndParams(type, device, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On a room click the order matters: remember checked sensors before the list is rebuilt,
     * rebuild sensors from the checked rooms, then re-check the remembered ones, and hide the
     * parameter list.
     */
    private void setListViewListeners() {
        roomsListView.setOnItemClickListener((parent, view, position, id) -> {
            rememberCheckedSensors();
            changeRoomHeaderStateByCheckedRooms();
            setDevicesByCheckedRooms(true);
            setCheckedSensors();
            setParametersVisibility(false, true);
        });

        // A sensor click unchecks the "all" row, hides the parameter list (which also clears the
        // chosen parameter), then fills the parameter list for the clicked device.
        sensorsListView.setOnItemClickListener((parent, view, position, id) -> {
            sensorsHeaderView.setChecked(false);
            setParametersVisibility(false, true);
            DeviceAndParameterAndRoom item = sensorAdapter.getItem(position);
            parametersListView.clearChoices();
            setParametersSelection(item, true);
            deviceChanged = true;
        });

        // Only the name of the chosen parameter is kept; it is what goes into the widget data.
        parametersListView.setOnItemClickListener(
                (parent, view, position, id) -> currentParameterName = parametersAdapter.getItem(position).getName());
    }

    /**
     * Label follows the checks: when every room is checked, the row offers "unselect all".
     */
    private void changeRoomHeaderStateByCheckedRooms() {
        roomHeaderView.setText(isAllItemChecked() ? unselectAllText : selectAllText);
    }

    /**
     * Called after the header click has already acted, so the label is flipped relative to what it
     * showed before the click.
     */
    private void changeRoomHeaderStateByHeaderClick() {
        roomHeaderView.setText(isRoomHeaderSelectAll() ? unselectAllText : selectAllText);
    }

    /**
     * With no rooms in the adapter the count 0 equals 0 and this returns true.
     */
    private boolean isAllItemChecked() {
        return getCountOfCheckedRooms() == roomAdapter.getCount();
    }

    /**
     * The checked-positions array can hold entries whose value is false after an uncheck, so each
     * value is tested instead of just taking the array size.
     */
    private int getCountOfCheckedRooms() {
        SparseBooleanArray checked = roomsListView.getCheckedItemPositions();
        int checkedItemCount = 0;
        int size;
        if (checked != null && (size = checked.size()) > 0) {
            for (int i = 0; i < size; i++) {
                int key = checked.keyAt(i);
                if (checked.get(key)) {
                    checkedItemCount++;
                }
            }
        }
        return checkedItemCount;
    }

    /**
     * Hides the keyboard, takes the type at the clicked grid position, sets the sensor choice mode
     * for that type and shows its rooms.
     */
    private void deviceTypeClick(View view, int position) {
        UiUtil.hideKeyboard(getActivity(), widgetNameEditText);
        currentWidgetType = widgetTypes.get(position);
        switchSensorsChoiceMode();
        chooseDeviceType(true);
    }

    private boolean isWidgetTypeSelected() {
        return currentWidgetType != null;
    }

    /**
     * Types bound to one device allow a single sensor check; others allow several.
     */
    private void switchSensorsChoiceMode() {
        final int listMode =
                currentWidgetType.isWidgetWithSingleDevice() ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE;
        sensorsListView.setChoiceMode(listMode);
    }

    /**
     * Updates the header with the type's display name and shows only the rooms; sensors stay
     * hidden until rooms are checked.
     */
    private void chooseDeviceType(boolean scrollNeeded) {
        selectedDeviceTypeHeaderAdd.setText(getParameterDescription());
        filterOnlyByRooms(scrollNeeded);
    }

    /**
     * When the header offers "select all", every room is checked and their sensors listed;
     * otherwise all room checks are cleared and the sensor list is emptied and hidden. In both
     * cases the label flips and parameters are hidden.
     */
    @OnClick(R.id.room_header_view)
    protected void onRoomHeaderViewClickListener() {
        if (isRoomHeaderSelectAll()) {
            setAllRoomsChecked();
            setDevicesByAllRooms(true);
        } else {
            roomsListView.clearChoices();
            roomAdapter.notifyDataSetChanged();
            sensorAdapter.clear();
            UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
            setSensorsVisibility(false, true);
        }
        changeRoomHeaderStateByHeaderClick();
        setParametersVisibility(false, true);
    }

    /**
     * Checking "all" clears the individual sensor checks, so the reference is built either from
     * rooms or from chosen sensors, not a mix.
     */
    @OnClick(R.id.sensors_header_view)
    protected void onSensorsHeaderViewClickListener(View sensorsHeader) {
        sensorsListView.clearChoices();
        UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
        changeCheckedState(sensorsHeader);
    }

    private void setAllRoomsChecked() {
        for (int i = 0; i < roomAdapter.getCount(); i++) {
            roomsListView.setItemChecked(i, true);
        }
    }

    /**
     * Flips the checked state of the clicked header row.
     */
    protected void changeCheckedState(View view) {
        CheckableRelativeLayout headerLayout = (CheckableRelativeLayout) view;
        headerLayout.setChecked(!headerLayout.isChecked());
    }

    /**
     * Compares the shown label with the cached "select all" string.
     */
    private boolean isRoomHeaderSelectAll() {
        return roomHeaderView.getText().equals(selectAllText);
    }

    /**
     * Path for a freshly chosen type: sensors are hidden and only rooms containing matching
     * devices are offered; nothing changes when no devices were loaded.
     */
    private void filterOnlyByRooms(boolean scrollNeeded) {
        setSensorsVisibility(false, scrollNeeded);
        if (!CollectionUtilKt.isNullOrEmpty(loadedDevices)) {
            List<Room> filteredByTypeRooms = filterRoomsByWidgetType();
            boolean noRoomToShow = filteredByTypeRooms.isEmpty();
            setRoomsVisibility(!noRoomToShow, scrollNeeded);

            if (!noRoomToShow) {
                setRooms(filteredByTypeRooms, scrollNeeded);
            }
        }
    }

    /**
     * Restore path for an edited widget: shows matching rooms, lists the sensors of the rooms the
     * widget refers to, then appends matching sensors that have no room.
     */
    private void filterByRoomsAndSensors(boolean scrollNeeded) {
        if (!CollectionUtilKt.isNullOrEmpty(loadedDevices)) {
            List<Room> filteredByTypeRooms = filterRoomsByWidgetType();
            boolean noFilteredRooms = filteredByTypeRooms.isEmpty();
            setRoomsVisibility(!noFilteredRooms, scrollNeeded);

            if (!noFilteredRooms) {
                setRooms(filteredByTypeRooms, scrollNeeded);
                List<Room> restoredRooms = getRestoredRooms(filteredByTypeRooms);
                setDevicesByRooms(restoredRooms, scrollNeeded);
            }

            setSensorsWithoutRooms(scrollNeeded);
        }
    }

    /**
     * Room-less sensors are kept only when both the device type and its parameters fit the widget
     * type, which is stricter than the either-or test in checkTypeAndParams. They are added to the
     * current adapter contents without clearing, and the section is shown if the adapter holds any
     * item.
     */
    private void setSensorsWithoutRooms(boolean scrollNeeded) {
        List<DeviceAndParameterAndRoom> withoutRoom = new ArrayList<>();
        for (DeviceAndParameterAndRoom sensor : loadedDevices) {
            if (StringUtilCoreKt.isBlank(sensor.getRoomId())) {
                boolean isMatchedType = currentWidgetType.isCorrespondsTo(sensor.getDeviceTypeInternalId());
                boolean isMatchedParams = currentWidgetType.isCorrespondsTo(sensor.getParameters());
                if (isMatchedType && isMatchedParams) {
                    withoutRoom.add(sensor);
                }
            }
        }
        sensorAdapter.addAll(withoutRoom);
        Collections.sort(withoutRoom, new DeviceNameComparator());
        UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
        setSensorsVisibility(sensorAdapter.getCount() != 0, scrollNeeded);
    }

    /**
     * A widget stored as "all sensors" keeps room ids in its reference; otherwise its rooms are
     * derived from the rooms of the sensors it names, looked up among the loaded devices.
     */
    private List<Room> getRestoredRooms(List<Room> filteredByTypeRooms) {
        if (currentWidget.isSpecialAllSensorsTag()) {
            return restoreRoomsFromFilteredByRoomIds(filteredByTypeRooms, currentWidget.getRoomsIdsFromRef());
        } else {
            return filterRoomByDeviceIds(filteredByTypeRooms, getDevicesOfWidgetByIds(currentWidget.getBunchSensorIdsFromRef()));
        }
    }

    /**
     * Keeps each offered room that holds at least one of the given devices, in the offered order.
     */
    private List<Room> filterRoomByDeviceIds(List<Room> filteredByTypeRooms, List<Device> devicesOfWidgetsById) {
        List<Room> rooms = new ArrayList<>();
        for (Room room : filteredByTypeRooms) {
            if (isRoomInRestoredDevices(devicesOfWidgetsById, room)) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /**
     * A device with a null room id never matches, since the comparison is made on the room's id.
     */
    private boolean isRoomInRestoredDevices(List<Device> devicesOfWidgetsById, Room room) {
        for (Device device : devicesOfWidgetsById) {
            String id = device.getRoomId();
            if (room.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps each offered room whose id is listed in the widget reference; ids not among the
     * offered rooms are dropped.
     */
    private List<Room> restoreRoomsFromFilteredByRoomIds(List<Room> filteredByTypeRooms, List<String> roomsIdsFromRef) {
        List<Room> rooms = new ArrayList<>();
        for (Room room : filteredByTypeRooms) {
            if (isRoomInRestoredRooms(roomsIdsFromRef, room)) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    private boolean isRoomInRestoredRooms(List<String> roomsIdsFromRef, Room room) {
        for (String roomId : roomsIdsFromRef) {
            if (room.getId().equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Positions at or beyond the adapter size are skipped, since checked positions can outlive a
     * shorter rebuilt list.
     */
    private List<Room> getCheckedRoomsFromListView() {
        List<Room> assessedRooms = new ArrayList<>();
        SparseBooleanArray checkedRooms = roomsListView.getCheckedItemPositions();
        final int roomsSize = checkedRooms.size();
        for (int i = 0; i < roomsSize; i++) {
            int item = checkedRooms.keyAt(i);
            if (checkedRooms.valueAt(i) && item < roomAdapter.getCount()) {
                assessedRooms.add(roomAdapter.getItem(item));
            }
        }
        return assessedRooms;
    }

    /**
     * Same as the room version, reading the sensor list's checked positions.
     */
    private List<Device> getCheckedSensorsFromListView() {
        List<Device> assessedSensors = new ArrayList<>();
        SparseBooleanArray checkedSensors = sensorsListView.getCheckedItemPositions();
        final int sensorsSize = checkedSensors.size();
        for (int i = 0; i < sensorsSize; i++) {
            int item = checkedSensors.keyAt(i);
            if (checkedSensors.valueAt(i) && item < sensorAdapter.getCount()) {
                assessedSensors.add(sensorAdapter.getItem(item));
            }
        }
        return assessedSensors;
    }

    /**
     * Display name of the current widget type, shown in the add or edit header.
     */
    private String getParameterDescription() {
        return ConvertUtil.getHumanReadableWidgetType(currentWidgetType, getActivity());
    }

    private String getEmptyParameterDescription() {
        return getString(R.string.common_i_want_to_see);
    }

    /**
     * Collects the rooms of devices that fit the current type; devices without a room fail because
     * the room flag is false, and a room already collected is skipped. Example: matching devices A
     * in room 1, B in room 1 and C with no room give just [room 1].
     */
    private List<Room> filterRoomsByWidgetType() {
        List<Room> filteredRooms = new ArrayList<>();
        for (DeviceAndParameterAndRoom sensor : loadedDevices) {
            Room room = sensor.getRoom();
            boolean roomExists = room != null;
            if (checkTypeAndParams(currentWidgetType, sensor, roomExists) && !filteredRooms.contains(room)) {
                filteredRooms.add(room);
            }
        }
        return filteredRooms;
    }

    /**
     * Gathers the matching devices of each given room, then sorts them by name ignoring case.
     */
    private List<DeviceAndParameterAndRoom> filterDevicesByRooms(List<Room> checkedRooms) {
        List<DeviceAndParameterAndRoom> filteredDevicesByRooms = new ArrayList<>();
        for (Room checkedRoom : checkedRooms) {
            List<DeviceAndParameterAndRoom> filteredByRoom = filterByCurrentWidgetAndByRoom(checkedRoom);
            if (!filteredByRoom.isEmpty()) {
                filteredDevicesByRooms.addAll(filteredByRoom);
            }
        }

        Collections.sort(filteredDevicesByRooms, (sensor1, sensor2) -> sensor1.getName().compareToIgnoreCase(sensor2.getName()));
        return filteredDevicesByRooms;
    }

    /**
     * A device counts for the room only if its room id equals that room's id and it fits the
     * current type; devices with a blank room id are skipped.
     */
    private List<DeviceAndParameterAndRoom> filterByCurrentWidgetAndByRoom(Room currentRoom) {
        List<DeviceAndParameterAndRoom> filteredDevices = new ArrayList<>();
        for (DeviceAndParameterAndRoom device : loadedDevices) {
            String roomId = device.getRoomId();
            if (!StringUtilCoreKt.isBlank(roomId)) {
                boolean isAssignedToAscribedRoom = roomId.equals(currentRoom.getId());
                if (checkTypeAndParams(currentWidgetType, device, isAssignedToAscribedRoom)) {
                    filteredDevices.add(device);
                }
            }
        }
        return filteredDevices;
    }

    /**
     * Hiding the section also unchecks the "all" row, so a hidden row cannot still select every
     * sensor; single-device types keep the "all" row hidden even when the section shows.
     */
    private void setDevicesHeaderVisibility(boolean isVisible) {
        if (!isVisible) {
            sensorsHeaderView.setChecked(false);
        }
        sensorsHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        sensorsHeaderView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (currentWidgetType.isWidgetWithSingleDevice()) {
            sensorsHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the sensors of the rooms currently checked in the list view.
     */
    private void setDevicesByCheckedRooms(boolean scrollNeeded) {
        setDevicesByRooms(getCheckedRoomsFromListView(), scrollNeeded);
    }

    /**
     * Lists the sensors of every room in the adapter, used right after all rooms are checked.
     */
    private void setDevicesByAllRooms(boolean scrollNeeded) {
        setDevicesByRooms(getAllRooms(), scrollNeeded);
    }

    private List<Room> getAllRooms() {
        List<Room> allRooms = new ArrayList<>();
        for (int i = 0; i < roomAdapter.getCount(); i++) {
            allRooms.add(roomAdapter.getItem(i));
        }
        return allRooms;
    }

    /**
     * Filters devices by the given rooms and the current type, then replaces the sensor list with
     * them.
     */
    private void setDevicesByRooms(List<Room> checkedRooms, boolean scrollNeeded) {
        List<DeviceAndParameterAndRoom> filteredDevicesByRooms = filterDevicesByRooms(checkedRooms);
        setSensors(filteredDevicesByRooms, scrollNeeded);
    }

    /**
     * Replaces the room list with the given rooms sorted by name, then recomputes the list height,
     * since the list sits inside a scroll view; an empty input hides the section.
     */
    private void setRooms(List<Room> filteredRooms, boolean scrollNeeded) {
        roomAdapter.clear();
        if (!filteredRooms.isEmpty()) {
            Collections.sort(filteredRooms, new RoomNameComparator());
            roomAdapter.addAll(filteredRooms);
        }
        UiUtil.setListViewHeightBasedOnChildren(roomsListView);
        setRoomsVisibility(!filteredRooms.isEmpty(), scrollNeeded);
    }

    /**
     * Replaces the sensor list and clears its checks, so callers that want earlier checks back
     * must reapply them afterwards, as the room click handler does with setCheckedSensors.
     */
    private void setSensors(List<DeviceAndParameterAndRoom> filteredSensors, boolean scrollNeeded) {
        sensorAdapter.clear();
        if (!filteredSensors.isEmpty()) {
            sensorAdapter.addAll(filteredSensors);
            Collections.sort(filteredSensors, new DeviceNameComparator());
            sensorsListView.clearChoices();
        }
        UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
        setSensorsVisibility(!filteredSensors.isEmpty(), scrollNeeded);
    }

    /**
     * Saves only when every check passes; otherwise the first failing check is reported in a
     * warning.
     */
    @Override
    public void toolbarActionHandle() {
        if (validateInputData()) {
            chooseAction();
        } else {
            notifyError();
        }
    }

    /**
     * Shows one warning, for the first unmet condition in this order: name, type, rooms, sensors,
     * parameter.
     */
    private void notifyError() {
        if (TextUtils.isEmpty(widgetNameEditText.getText().toString().trim())) {
            UiUtil.showWarningDialog(getActivity(), R.string.add_widget_no_name_error);
        } else if (!isWidgetTypeSelected()) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_metric_error);
        } else if (!isRoomsSelected()) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_rooms_error);
        } else if (!isSensorsSelected()) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_sensors_error);
        } else if (!isParameterSelected()) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_parameter_error);
        }
    }

    /**
     * Sensors count as chosen when the "all" row is checked or at least one sensor row is checked.
     */
    private boolean isSensorsSelected() {
        return sensorsHeaderView.isChecked() || !getCheckedSensorsFromListView().isEmpty();
    }

    /**
     * Only power consumption widgets need a parameter to be chosen.
     */
    private boolean isWidgetSupportsParameters() {
        switch (currentWidgetType) {
            case POWER_CONSUMPTION:
                return true;
        }
        return false;
    }

    /**
     * Types that need no parameter pass whatever currentParameterName holds.
     */
    private boolean isParameterSelected() {
        return !isWidgetSupportsParameters() || currentParameterName != null;
    }

    /**
     * Update needs the loaded widget; if it did not load, a warning is shown instead.
     */
    private void chooseAction() {
        switch (launchMode) {
            case CREATE_WIDGET_MODE:
                createWidget();
                break;
            case UPDATE_WIDGET_MODE:
                if (currentWidget != null) {
                    updateWidgetOnCloud();
                } else {
                    UiUtil.showWarningDialog(getActivity(), R.string.add_widget_error_loading_widgets);
                }
                break;
        }
    }

    /**
     * The "all" row decides whether the reference lists checked rooms or individual checked
     * sensors.
     */
    private String getWidgetReference() {
        return sensorsHeaderView.isChecked() ? getRefFromAllDevicesBySelectedRooms() : getRefFromSelectedDevices();
    }

    private String getRefFromAllDevicesBySelectedRooms() {
        return Widget.Companion.convertAllSensorsByRoomToWidgetRef(locationId, getCheckedRoomsFromListView());
    }

    private String getRefFromSelectedDevices() {
        return Widget.Companion.convertSelectedSensorsToWidgetRef(locationId, getCheckedSensorsFromListView());
    }

    /**
     * Name must be non-blank after trimming and type, sensors, rooms and, where required, a
     * parameter must be chosen.
     */
    private boolean validateInputData() {
        return !widgetNameEditText.getText().toString().trim().isEmpty()
                && isWidgetTypeSelected() && isSensorsSelected() && isRoomsSelected() && isParameterSelected();
    }

    private boolean isRoomsSelected() {
        return !getCheckedRoomsFromListView().isEmpty();
    }

    /**
     * Reads the location's last widget order, places the new widget one after it (last order 4
     * gives 5), builds the DTO from the current form and chains the create request; the subscriber
     * receives the request's Boolean result.
     */
    private void createWidget() {
        SaveWidgetSubscriber subscriber =
                new SaveWidgetSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()));
        getTasksManager().subscribe(
                RxUtilKt.async(GetLastWidgetOrderTaskKt.getLastWidgetOrderId(locationId)
                        .map(order -> order + 1)
                        .map(this::prepareWidgetForDto)
                        .flatMap(widgetDto -> CreateWidgetTaskKt.getCreateWidgetCompletable(getContext(), locationId, widgetDto))),
                subscriber);
    }

    /**
     * Update keeps the widget's existing order and location and sends the DTO built from the
     * current form under the widget's id.
     */
    private void updateWidgetOnCloud() {
        String belongedLocation = currentWidget.getLocationId();
        Single<Boolean> task = prepareWidgetForUpdate()
                .flatMap(dto -> UpdateWidgetTaskKt.getUpdateWidgetSingle(
                        requireContext(),
                        currentWidget.getId(),
                        belongedLocation,
                        dto));
        UpdateWidgetRequestSubscriber subscriber =
                new UpdateWidgetRequestSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()));
        getTasksManager().subscribe(RxUtilKt.async(task), subscriber, "updateWidget");
    }

    /**
     * The DTO is built lazily inside the Single, so the form is read when the task runs rather
     * than when it is created.
     */
    private Single<CreateWidgetDto> prepareWidgetForUpdate() {
        return Single.fromCallable(() -> {
            int order = currentWidget.getOrder();
            return prepareWidgetForDto(order);
        });
    }

    /**
     * Builds the DTO from the trimmed name, the type's name, the reference from the current
     * checks, the given order and the chosen parameter name.
     */
    private CreateWidgetDto prepareWidgetForDto(int order) {
        return EntityToDtoKt.prepareWidgetDtoForUpdate(widgetNameEditText.getText().toString().trim(),
                currentWidgetType.getWidgetTypename(), getWidgetReference(),
                order, currentParameterName);
    }

    /**
     * Location and type must be set before loading sensors, since the device query and the later
     * restore use them; a null widget is ignored.
     */
    private void onWidgetLoad(Widget widget) {
        if (widget != null) {
            widgetNameEditText.setText(widget.getLabel());
            locationId = widget.getLocationId();
            currentWidget = widget;
            currentWidgetType = widget.getType();
            loadedParameterName = widget.getParameter();
            tryToLoadSensorsByWidget();
        }
    }

    /**
     * A widget of unknown type cannot be restored, so only a warning is shown and no devices are
     * loaded.
     */
    private void tryToLoadSensorsByWidget() {
        if (!currentWidgetType.equals(WidgetType.UNKNOWN)) {
            loadSensors(locationId);
        } else {
            UiUtil.showWarningDialog(getActivity(), R.string.home_unknown_widget_message);
        }
    }

    /**
     * Deletes on the server first; the local row is removed in doOnComplete, so a failing remote
     * call leaves the local widget in place.
     */
    private void deleteWidget(final String widgetId) {
        CloudRestClient restClient = new CloudRestClient(getContext());
        Completable completable = Completable.fromAction(() -> restClient.deleteWidget(widgetId))
                .doOnComplete(() -> db.widgetDao().delete(widgetId));
        DeleteWidgetRequestSubscriber subscriber =
                new DeleteWidgetRequestSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()));
        getTasksManager().subscribe(RxUtilKt.async(completable), subscriber, "deleteWidget");
    }

    /**
     * Builds the type grid when at least one type is available; otherwise a warning is shown whose
     * dismissal finishes the activity.
     */
    private void tryToInitDevicesTypes() {
        if (!CollectionUtilKt.isNullOrEmpty(widgetTypes)) {
            initDeviceTypeListView(widgetTypes);
        } else {
            UiUtil.showWarningDialogWithFinishActivityListener(getActivity(), R.string.home_no_devices_widget_message);
        }
    }

    /**
     * Posts onto the main looper so the view updates in onWidgetLoad run on the main thread.
     */
    private void wrapPopulatingWidgetDataByHandler(final Widget widget) {
        new Handler(Looper.getMainLooper()).post(() -> onWidgetLoad(widget));
    }

    /**
     * Lists are rebuilt first, then the stored choices are checked, then the room header label is
     * derived from those checks; for parameter types the parameter section is shown and filled
     * from the checked sensor.
     */
    private void restoreWidgetData() {
        roomsHeader.setVisibility(View.VISIBLE);
        sensorsHeader.setVisibility(View.VISIBLE);
        filterByRoomsAndSensors(false);
        setSelectionsRoomAndDevices();
        changeRoomHeaderStateByCheckedRooms();
        if (isWidgetSupportsParameters()) {
            parametersHeader.setVisibility(View.VISIBLE);
            parametersListView.setVisibility(View.VISIBLE);
            parametersDivider.setVisibility(View.VISIBLE);
            setParametersSelection(null, false);
        }

        switch (launchMode) {
            case UPDATE_WIDGET_MODE:
                selectedDeviceTypeHeaderEdit.setText(getParameterDescription());
                break;
            case CREATE_WIDGET_MODE:
                selectedDeviceTypeHeaderAdd.setText(getParameterDescription());
                break;
        }
    }

    /**
     * Ids that do not match a loaded device are skipped.
     */
    private List<Device> getDevicesOfWidgetByIds(List<String> sensorIdsFromRef) {
        List<Device> devices = new ArrayList<>();
        for (String id : sensorIdsFromRef) {
            Device device = getDeviceById(id);
            if (device != null) {
                devices.add(device);
            }
        }

        return devices;
    }

    /**
     * An "all sensors" widget checks its stored rooms and the "all" row with no single sensor
     * checked; otherwise each stored sensor is checked along with its room, if it has one.
     */
    private void setSelectionsRoomAndDevices() {
        if (currentWidget.isSpecialAllSensorsTag()) {
            setCheckedRooms(currentWidget.getRoomsIdsFromRef());
            sensorsHeaderView.setChecked(true);
            sensorsListView.clearChoices();
            sensorAdapter.notifyDataSetChanged();
        } else {
            List<Device> devicesOfWidgetsById = getDevicesOfWidgetByIds(currentWidget.getBunchSensorIdsFromRef());
            for (Device device : devicesOfWidgetsById) {
                setCheckedSensor(device);
                if (!StringUtilCoreKt.isBlank(device.getRoomId())) {
                    setCheckedRoom(device.getRoomId());
                }
            }
        }
    }

    /**
     * Checks every sensor row equal to the device; no row is checked if it is not listed.
     */
    private void setCheckedSensor(Device device) {
        for (int i = 0; i < sensorAdapter.getCount(); i++) {
            Device tempSensor = sensorAdapter.getItem(i);
            if (tempSensor != null && tempSensor.equals(device)) {
                sensorsListView.setItemChecked(i, true);
            }
        }
    }

    /**
     * Re-checks the remembered sensors that are present in the rebuilt list.
     */
    private void setCheckedSensors() {
        for (Device checkedSensor : checkedSensors) {
            setCheckedSensor(checkedSensor);
        }
    }

    /**
     * Prunes the remembered set against the checked rooms, then adds the sensors currently
     * checked; being a set, repeated sensors are kept once.
     */
    private void rememberCheckedSensors() {
        removeDevicesIfRoomUnselected();
        List<Device> selectedSensors = getCheckedSensorsFromListView();
        checkedSensors.addAll(selectedSensors);
    }

    /**
     * Removes each remembered sensor whose room id matches one of the rooms currently checked in
     * the list.
     */
    private void removeDevicesIfRoomUnselected() {
        List<Room> selectedRooms = getCheckedRoomsFromListView();
        Iterator<Device> i = checkedSensors.iterator();
        while (i.hasNext()) {
            if (isRoomsHasDevice(selectedRooms, i.next())) {
                i.remove();
            }
        }
    }

    /**
     * A sensor with a blank room id is reported as in none of the rooms.
     */
    private boolean isRoomsHasDevice(List<Room> selectedRooms, Device sensor) {
        String roomId = sensor.getRoomId();
        if (StringUtilCoreKt.isBlank(roomId)) {
            return false;
        }
        for (Room room : selectedRooms) {
            if (roomId.equals(room.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks every room row equal to the given room.
     */
    private void setCheckedRoom(Room roomToCheck) {
        for (int i = 0; i < roomAdapter.getCount(); i++) {
            Room tempRoom = roomAdapter.getItem(i);
            if (tempRoom != null && tempRoom.equals(roomToCheck)) {
                roomsListView.setItemChecked(i, true);
            }
        }
    }

    /**
     * Checks every room row whose id equals the given id; an unknown id checks nothing.
     */
    private void setCheckedRoom(String roomToCheckId) {
        for (int i = 0; i < roomAdapter.getCount(); i++) {
            Room tempRoom = roomAdapter.getItem(i);
            if (tempRoom != null && tempRoom.getId().equals(roomToCheckId)) {
                roomsListView.setItemChecked(i, true);
            }
        }
    }

    /**
     * Checks the rooms for all the given ids one by one.
     */
    private void setCheckedRooms(List<String> roomsIds) {
        for (String roomId : roomsIds) {
            setCheckedRoom(roomId);
        }
    }

    /**
     * Linear search over the loaded devices; null when no id matches.
     */
    private Device getDeviceById(String id) {
        for (Device loadedDevice : loadedDevices) {
            if (loadedDevice.getId().equals(id)) {
                return loadedDevice;
            }
        }
        return null;
    }

    private DeviceAndParameterAndRoom getFullDeviceById(String id) {
        for (DeviceAndParameterAndRoom loadedDevice : loadedDevices) {
            if (loadedDevice.getId().equals(id)) {
                return loadedDevice;
            }
        }
        return null;
    }

    /**
     * Hiding the parameter section also forgets the chosen parameter, so a stale choice cannot be
     * saved after the sensor or room selection changes.
     */
    private void setParametersVisibility(boolean isVisible, boolean scrollNeeded) {
        parametersListView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        parametersDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        setParametersHeaderVisibility(isVisible);
        if (!isVisible) {
            currentParameterName = null;
        }
        if (scrollNeeded && !wasScrolledToParameters && isVisible) {
            wasScrolledToParameters = true;
            scrollToViewMiddle(isVisible, parametersHeader);
        }

    }

    private void setParametersHeaderVisibility(boolean isVisible) {
        parametersHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unknown devices never match, nor does any device before a widget type is chosen. Otherwise the
     * room flag must be true and either the device type or its parameters must fit the widget type.
     */
    private boolean checkTypeAndParams(WidgetType type, DeviceAndParameterAndRoom sensor, boolean isAssignedToAscribedRoom) {
        if (type == null || DeviceTypeInternalIds.Companion.isUnknownDevice(sensor)) {
            return false;
        }
        boolean isMatchedType = type.isCorrespondsTo(sensor.getDeviceTypeInternalId());
        boolean isMatchedParams = type.isCorrespondsTo(sensor.getParameters());
        return isAssignedToAscribedRoom && (isMatchedType || isMatchedParams);
    }

    /**
     * A null sensor means "use the sensor checked in a single-choice list", and nothing happens if
     * none is checked. Parameters matching the type's categories are kept unless they have no
     * value and are not the type's primary one. Types with fewer than two categories show no list.
     * When editing, for one of the widget's own sensors, the stored parameter is restored and the
     * list is shown only if that parameter survived the filtering; the stored parameter is then
     * checked if present.
     */
    private void setParametersSelection(DeviceAndParameterAndRoom sensor, boolean scrollNeeded) {
        if (sensor == null) {
            int checkedItemPosition = sensorsListView.getCheckedItemPosition();
            if (checkedItemPosition < 0) {
                return;
            }
            sensor = sensorAdapter.getItem(checkedItemPosition);
            if (sensor == null) {
                return;
            }
        }
        List categories = currentWidgetType.getParameterTypes();
        List<ParameterValue> typeMatchedParameters = ParametersUtilKt.findParametersByTypes(sensor.getParameters(), categories);
        // Parameters without a value are dropped unless they are the primary one for the widget type
        List<ParameterValue> removeBecauseEmpty = new ArrayList<>();
        for (ParameterValue matchedParameter : typeMatchedParameters) {
            if (matchedParameter.getLastValue() == null && !matchedParameter.isPrimaryTypeForWidgetType(currentWidgetType)) {
                removeBecauseEmpty.add(matchedParameter);
            }
        }
        typeMatchedParameters.removeAll(removeBecauseEmpty);
        if (categories.size() < 2) {
            return;
        }

        ParameterValue requiredParameter = null;
        if (launchMode == UPDATE_WIDGET_MODE && getDevicesOfWidgetByIds(currentWidget.getBunchSensorIdsFromRef()).contains(sensor)) {
            requiredParameter = ParametersUtilKt.findParameterByName(sensor.getParameters(), loadedParameterName);
            currentParameterName = loadedParameterName;
            if (!typeMatchedParameters.contains(requiredParameter)) {
                return;
            }
        }

        setParametersVisibility(true, scrollNeeded);
        parametersAdapter.setDeviceTypeInternalId(sensor.getDeviceTypeInternalId().getCode());
        parametersAdapter.clear();
        parametersAdapter.addAll(typeMatchedParameters);

        if (parametersAdapter.getPosition(requiredParameter) >= 0) {
            parametersListView.setItemChecked(parametersAdapter.getPosition(requiredParameter), true);
        }
        UiUtil.setListViewHeightBasedOnChildren(parametersListView);
    }

    /**
     * Create mode computes the available types and builds the grid; update mode shows the delete
     * button, hides the type grid and restores the stored choices.
     */
    private void setWidgetDataBySensors() {
        switch (launchMode) {
            case CREATE_WIDGET_MODE:
                widgetTypes = getAvailableWidgetTypes(loadedDevices);
                tryToInitDevicesTypes();
                break;
            case UPDATE_WIDGET_MODE:
                removeWidgetButton.setVisibility(View.VISIBLE);
                widgetTypesList.setVisibility(View.GONE);
                switchSensorsChoiceMode();
                restoreWidgetData();
                break;
        }
    }

    /**
     * A true result closes the screen; false shows a not-saved warning and keeps the form.
     */
    private class SaveWidgetSubscriber extends AppSubscriber<Boolean> {
        SaveWidgetSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Boolean created) {
            super.onNext(created);
            if (created) {
                finishActivity();
            } else {
                UiUtil.showWarningDialog(getActivity(), R.string.add_widget_not_saved);
            }
        }
    }

    /**
     * On success the device-changed result is set first when needed, then the screen closes; false
     * shows a not-updated warning.
     */
    private class UpdateWidgetRequestSubscriber extends AppSubscriber<Boolean> {
        UpdateWidgetRequestSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Boolean updated) {
            super.onNext(updated);
            if (updated) {
                // The device-changed result is set only if a sensor row was clicked during editing.
                if (deviceChanged) {
                    getActivity().setResult(UpdateWidgetActivity.RESULT_DEVICE_CHANGED);
                }
                finishActivity();
            } else {
                UiUtil.showWarningDialog(getActivity(), R.string.add_widget_not_updated);
            }
        }
    }

    private class DeleteWidgetRequestSubscriber extends AppSubscriber<Void> {
        DeleteWidgetRequestSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Sets the widget-deleted result before finishing. The room and device deletion
            // subscribers set the same value.
            getActivity().setResult(UpdateWidgetActivity.RESULT_WIDGET_DELETED);
            finishActivity();
        }
    }

    /**
     * Stores the loaded devices and continues with the mode-specific setup.
     */
    private class LoadSensorsSubscriber extends AppSubscriber<List<DeviceAndParameterAndRoom>> {
        LoadSensorsSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<DeviceAndParameterAndRoom> sensors) {
            super.onNext(sensors);
            loadedDevices = sensors;
            setWidgetDataBySensors();
        }
    }

    /**
     * An empty result means the widget was not found and only a warning is shown; otherwise the
     * first widget is applied on the main thread.
     */
    private class LoadWidgetSubscriber extends AppSubscriber<List<Widget>> {

        LoadWidgetSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<Widget> widgets) {
            super.onNext(widgets);
            if (!widgets.isEmpty()) {
                wrapPopulatingWidgetDataByHandler(widgets.get(0));
            } else {
                UiUtil.showWarningDialog(getActivity(), R.string.add_widget_not_exist);
            }
        }
    }

    /**
     * Watches one room; on removal the host gets the widget-deleted result and an error dialog
     * whose dismissal finishes the activity. No progress owner is passed.
     */
    private class DeletionRoomSubscriber extends AppSubscriber<Boolean> {
        DeletionRoomSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean deleted) {
            super.onNext(deleted);
            if (deleted) {
                requireActivity().setResult(UpdateWidgetActivity.RESULT_WIDGET_DELETED, null);
                UiUtil.showErrorDialogWithFinishActivity(requireActivity(), R.string.widget_room_deleted);
            }
        }
    }

    /**
     * Same as the room watcher, for one device, with a device-deleted message.
     */
    private class DeletionDeviceSubscriber extends AppSubscriber<Boolean> {
        DeletionDeviceSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean deleted) {
            super.onNext(deleted);
            if (deleted) {
                requireActivity().setResult(UpdateWidgetActivity.RESULT_WIDGET_DELETED, null);
                UiUtil.showErrorDialogWithFinishActivity(requireActivity(), R.string.widget_device_deleted);
            }
        }
    }
}
