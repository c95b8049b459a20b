/*
 * Builds one device command for a scene or a rule, or edits an existing one. onCreate reads the
 * arguments and wraps the host activity's command list, location and navigation in a helper.
 * onCreateView checks that data and starts a background load of the location's devices and of the
 * command templates with their variables. When both finish, create mode shows a grid of the device
 * types that were found. The user then narrows the targets through rooms and sensors, picks a
 * template and sets its variables. Edit mode instead restores the same selections from the saved
 * command. The Done button validates the form, writes it into a new or the existing command,
 * re-sorts the host's list and navigates back. The steps share loadedDevices, loadedTemplates,
 * currentDeviceType, currentTemplate, checkedSensors and the checked state of the two list views
 * and their header rows.
 */
package com.garleno.cloud.fragment.command;

import android.content.Context;
import android.content.res.Resources;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.activity.scene.ActivityWithSceneEdit;
import com.garleno.cloud.adapter.listpageindicator.DefinedDeviceTypeAdapter;
import com.garleno.cloud.adapter.listview.DeviceForWidgetAdapter;
import com.garleno.cloud.adapter.listview.RoomForWidgetAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.CommandComparator;
import com.garleno.cloud.comparator.DeviceNameComparator;
import com.garleno.cloud.comparator.RoomNameComparator;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.CommandParameter;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.CommandTemplateAndVariablesAndValues;
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues;
import com.garleno.cloud.db.relation.DeviceAndRoom;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;
import com.garleno.cloud.fragment.BackPressedListener;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.command.condition.CommandTemplateUtil;
import com.garleno.cloud.fragment.command.condition.EnumVariableControl;
import com.garleno.cloud.fragment.command.condition.IntegerVariableControl;
import com.garleno.cloud.fragment.command.condition.SetPointVariableControl;
import com.garleno.cloud.fragment.command.condition.SwitchVariableControl;
import com.garleno.cloud.fragment.command.condition.TemperatureVariableControl;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.dto.RuleTarget;
import com.garleno.cloud.network.dto.VisibleType;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.util.recycler.VerticalMarginItemDecoration;
import com.garleno.cloud.widget.CheckableRelativeLayout;
import com.garleno.cloud.widget.Controls;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Serves as the host's action-bar content (FragmentWithAction) and back-press listener, and
 * receives the answers of the yes/cancel and single-choice dialogs it opens; those answers are
 * told apart by message code and field type.
 */
public class AddEditCommandFragment extends BaseFragment implements
        FragmentWithAction, BackPressedListener,
        YesCancelDialogFragment.YesCancelDialogHandler,
        SingleChoiceDialogFragment.SingleChoiceDialogHandler {

    private static final String TAG = "AddEditCommandFragment";
    /**
     * Message code of the dialog that confirms leaving create mode; onYesClicked then navigates
     * back without saving.
     */
    private static final String MSG_CODE_CANCEL_ADDING_COMMAND_DIALOG = "MSG_CODE_CANCEL_ADDING_COMMAND_DIALOG";
    /**
     * Message code of the delete confirmation; onYesClicked then removes currentCommand from the
     * host's list.
     */
    private static final String MSG_CODE_DELETE_COMMAND_DIALOG = "MSG_CODE_DELETE_COMMAND_DIALOG";
    @BindView(R.id.root_scroll_view)
    protected ScrollView rootScrollView;
    @BindView(R.id.selected_device_type_header)
    protected TextView selectedDeviceTypeHeader;
    @BindView(R.id.selected_device_type_header_add)
    protected TextView selectedDeviceTypeHeaderAdd;
    @BindView(R.id.selected_device_type_header_edit)
    protected TextView selectedDeviceTypeHeaderEdit;
    @BindView(R.id.device_type_list)
    protected RecyclerView deviceTypeList;
    @BindView(R.id.delete_command_button)
    protected TextView deleteCommandButton;
    @BindView(R.id.room_header_divider)
    protected View roomHeaderDivider;
    @BindView(R.id.sensors_section_header_view)
    protected TextView sensorsSectionHeaderView;
    @BindView(R.id.selector_header_view)
    protected CheckableRelativeLayout sensorsHeaderView;
    @BindView(R.id.sensors_list_view)
    protected ListView sensorsListView;
    @BindView(R.id.perform_action_text_view)
    protected TextView performActionTextView;
    @BindView(R.id.select_command_divider)
    protected View performActionTextViewDivider;
    @BindView(R.id.select_command_container)
    protected View commandContainer;
    @BindView(R.id.variables_container)
    protected LinearLayout variablesContainer;
    @BindView(R.id.progress_view)
    protected FrameLayout progressView;
    @BindView(R.id.rooms_section_header_view)
    protected TextView roomsSectionHeaderView;
    @BindView(R.id.rooms_selector_header_view)
    protected CheckableRelativeLayout roomsHeaderView;
    @BindView(R.id.rooms_list_view)
    protected ListView roomsListView;
    @BindView(R.id.command_name_edit_text)
    protected EditText commandNameEditText;
    @BindView(R.id.commands_section_header_view)
    protected TextView commandsSectionHeaderView;
    @BindView(R.id.divider_sensors)
    protected View sensorDivider;
    /**
     * Every template with its attached variables, assigned by loadTemplates when the background
     * load succeeds; filterCommandTemplatesByInternalId narrows it to one device type.
     */
    private List<CommandTemplateAndVariablesAndValues> loadedTemplates;
    /**
     * The filtered and name-sorted templates last offered in the chooser; handleSingleChoiceDialog
     * indexes it with the chosen position, so it must stay the same list between showing the
     * dialog and its answer.
     */
    private List<CommandTemplateAndVariablesAndValues> currentTemplates;
    /**
     * Devices of the location, replaced as a whole by loadDevices; tryToSetCommandsData treats an
     * empty list as "nothing to command" and leaves the screen.
     */
    private List<DeviceAndRoom> loadedDevices = new ArrayList<>();
    /**
     * UNKNOWN means no type chosen yet; validatedAndShowWarn rejects that, and the template
     * chooser does nothing while it holds.
     */
    private DeviceTypeInternalIds currentDeviceType = DeviceTypeInternalIds.UNKNOWN;
    /**
     * The types shown in the grid, in grid order, so onDeviceTypeClick can map a clicked position
     * back to its type.
     */
    private List<DeviceTypeInternalIds> deviceTypes = new ArrayList<>();
    /**
     * Set in onCreate; stays null for a parent code other than 1 or 2, which
     * validateSetDataAndShowWarn reports as an error.
     */
    private ActivityWithCommandsFragmentHelper helper;
    private DeviceForWidgetAdapter<DeviceAndRoom> sensorAdapter;
    private RoomForWidgetAdapter roomAdapter;
    /**
     * Sensors the user ticked, kept while the sensor list is rebuilt for another room selection so
     * the ticks can be put back by setCheckedSensors; setSensors prunes it to the devices still
     * listed, and hiding the sensor selector empties it.
     */
    private Set<Device> checkedSensors = new HashSet<>();
    /**
     * Derived in initArgs from whether a command was passed, not taken from the "launch_mode"
     * argument.
     */
    private int launchMode = CREATE_COMMAND_MODE;
    /**
     * Saved in onSaveInstanceState; decides which activity type initActivityHelper casts the host
     * to.
     */
    private int parentActivityCode = 1;
    /**
     * Each of these three flags makes its section scroll into view at most once per fragment
     * instance, so later toggling does not keep moving the page.
     */
    private boolean wasScrolledToSensors = false;
    private boolean wasScrolledToRooms = false;
    private boolean wasScrolledToCommand = false;
    /**
     * The command being edited, or null in create mode; restoreCommandData reads it and
     * updateCommand writes the form back into it.
     */
    private CommandAndParameters currentCommand;
    /**
     * The template the user picked; its variables hold the values edited through the controls, and
     * setCommandData copies them into the command's parameters.
     */
    private CommandTemplateAndVariablesAndValues currentTemplate;
    /**
     * 1 selects switch-on commands: the scene helper then takes the scene's switch-on list, and
     * setCommandData marks the command as switch-on.
     */
    private int commandsTypeCode = 1;
    private static final String SIREN_START_WARNING_COMMAND_NAME = "wdc.startWarning";
    private static final String SIREN_START_WARNING_COMMAND_PARAMETER_MODE = "wdMode";
    private static final String SIREN_START_WARNING_COMMAND_PARAMETER_STROBE = "wdStrobe";
    public static final int CREATE_COMMAND_MODE = 1;
    public static final int EDIT_COMMAND_MODE = 2;
    private static final String SIREN_START_WARNING_COMMAND_PARAMETER_DURATION = "wdDuration";

    /**
     * Field type that lets handleSingleChoiceDialog recognise the answer of the template chooser.
     */
    private static final int COMMAND_TYPE_FIELD_TYPE = 113;

    /**
     * Rule host (parent code 2) in create mode; rules always use commands type code 1.
     */
    public static AddEditCommandFragment newInstanceForCreateNewCommandFromRule() {
        return newInstance(2, CREATE_COMMAND_MODE, null, 1);
    }

    /**
     * Scene host (parent code 1); commandsTypeCode picks the switch-on list (1) or the switch-off
     * list (any other value).
     */
    public static AddEditCommandFragment newInstanceForCreateNewCommandFromScene(int commandsTypeCode) {
        return newInstance(1, CREATE_COMMAND_MODE, null, commandsTypeCode);
    }

    /**
     * Edit mode for a scene; the command goes into the arguments, and its presence is what
     * initArgs turns into EDIT_COMMAND_MODE.
     */
    public static AddEditCommandFragment newInstanceForEditCommandFromScene(CommandAndParameters command, int commandsTypeCode) {
        return newInstance(1, EDIT_COMMAND_MODE, command, commandsTypeCode);
    }

    /**
     * Edit mode for a rule, again with commands type code 1.
     */
    public static AddEditCommandFragment newInstanceForEditCommandFromRule(CommandAndParameters command) {
        return newInstance(2, EDIT_COMMAND_MODE, command, 1);
    }

    /**
     * Every factory ends up here; these keys must match those read back in initArgs. The command
     * is stored as a Serializable, and a null command means create mode.
     */
    private static AddEditCommandFragment newInstance(int parentActivityCode, int launchMode, CommandAndParameters command, int commandsTypeCode) {
        AddEditCommandFragment fragment = new AddEditCommandFragment();
        Bundle args = new Bundle();
        args.putInt("parent_activity_code", parentActivityCode);
        args.putInt("commands_type_code", commandsTypeCode);
        args.putInt("launch_mode", launchMode);
        args.putSerializable("command", command);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posted to the handler so the warning and the forced return run after the current callback
     * has returned; used when the location has no devices or no device type is available.
     */
    private void wrapNavigatebackByHandler() {
        new Handler().post(() -> {
            UiUtil.showWarningDialog(getActivity(), R.string.update_command_no_devices_suitable_error);
            helper.getNavigateListener().forceNavigateBack();
        });
    }

    /**
     * The arguments must be read first, because initActivityHelper switches on parentActivityCode
     * and uses commandsTypeCode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs(savedInstanceState);
        helper = initActivityHelper();
    }

    // Parent activity code: 1 - scene editing, 2 - rule editing
    private ActivityWithCommandsFragmentHelper initActivityHelper() {
        switch (parentActivityCode) {
            case 2:
                return getActivityCommunicationHelperFromEditRuleActivity((ActivityWithRuleEdit) getActivity());
            case 1:
                return getActivityCommunicationHelperFromEditSceneActivity((ActivityWithSceneEdit) getActivity(), commandsTypeCode);
        }
        return null;
    }

    /**
     * On first creation every value comes from the arguments, and the mode is derived from whether
     * a command was passed rather than from "launch_mode". After recreation the parent activity
     * code is read back from the saved state and the other fields from the arguments.
     */
    private void initArgs(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            parentActivityCode = getArguments().getInt("parent_activity_code", 1);
            commandsTypeCode = getArguments().getInt("commands_type_code", 1);
            currentCommand = (CommandAndParameters) getArguments().getSerializable("command");
            launchMode = currentCommand != null ? EDIT_COMMAND_MODE : CREATE_COMMAND_MODE;
        } else {
            parentActivityCode = savedInstanceState.getInt("parent_activity_code", 1);
            commandsTypeCode = getArguments().getInt("commands_type_code", 1);
            currentCommand = (CommandAndParameters) getArguments().getSerializable("command");
            launchMode = currentCommand != null ? EDIT_COMMAND_MODE : CREATE_COMMAND_MODE;
        }
    }

    /**
     * Only the parent code is saved; initArgs takes the other values from the arguments again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("parent_activity_code", parentActivityCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * initViews must run before setListeners and tryToSetData, because both use the adapters and
     * header rows it sets up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setListeners();
        tryToSetData();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_edit_command_fragment;
    }

    /**
     * The header gets its placeholder text first. If the host data is invalid, the whole host
     * activity is finished rather than just this fragment.
     */
    private void tryToSetData() {
        selectedDeviceTypeHeader.setText(getEmptyParameterDescription());
        if (validateSetDataAndShowWarn()) {
            setData();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Shows the add or the edit header and starts the load; without a location nothing is loaded
     * and the form stays empty. In edit mode the load is skipped only when there is no command to
     * edit.
     */
    private void setData() {
        switch (launchMode) {
            case CREATE_COMMAND_MODE:
                selectedDeviceTypeHeaderAdd.setVisibility(View.VISIBLE);
                if (helper.getLocation() != null)
                    loadSensors(helper.getLocation().getId());
                break;
            case EDIT_COMMAND_MODE:
                selectedDeviceTypeHeaderEdit.setVisibility(View.VISIBLE);
                if (validateUpdateCommandDataAndShowWarn())
                    if (helper.getLocation() != null)
                        loadSensors(helper.getLocation().getId());
                break;
        }
    }

    /**
     * Valid when the helper exists and holds a non-empty entity, and a location that is present
     * has a non-empty id; a null location passes this check.
     */
    private boolean validateSetDataAndShowWarn() {
        if (helper == null || helper.isEntityEmpty()) {
            UiUtil.showWarningDialog(getActivity(), R.string.internal_no_scene_error);
            return false;
        } else {
            if (helper.getLocation() != null) {
                if (TextUtils.isEmpty(helper.getLocation().getId())) {
                    UiUtil.showWarningDialog(getActivity(), R.string.internal_no_location_in_scene_error);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Fails only when currentCommand is null; a missing device type id shows its warning but still
     * returns true.
     */
    private boolean validateUpdateCommandDataAndShowWarn() {
        if (currentCommand == null) {
            UiUtil.showWarningDialog(getActivity(), R.string.internal_no_command_to_edit_error);
            return false;
        } else {
            if (currentCommand.getDeviceTypeInternalId() == null) {
                UiUtil.showWarningDialog(getActivity(), R.string.internal_no_device_internalid_error);
            }
            return true;
        }
    }

    /**
     * mergeArray runs the device and template queries together and completes only after both have
     * finished. So when LoadSensorsSubscriber.onComplete calls tryToSetCommandsData, loadedDevices
     * and loadedTemplates are both set. The task is registered under "loadSensors" with the
     * REPLACE option, keyed by locationId.
     */
    private void loadSensors(String locationId) {
        UserDatabase db = UserDatabase.Companion.getInstance();
        Completable loadTasksCompletable = RxUtilKt.async(
                Completable.mergeArray(
                        loadDevices(db, locationId),
                        loadTemplates(db)
                )
        );
        getTasksManager().subscribe(
                loadTasksCompletable,
                new LoadSensorsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "loadSensors",
                RxJavaTasksManager.OnNewAction.REPLACE,
                locationId
        );
    }

    /**
     * With no devices for the location the user is warned and sent back, because no command could
     * target anything.
     */
    private void tryToSetCommandsData() {
        if (!CollectionUtilKt.isNullOrEmpty(loadedDevices)) {
            setCommandsDataByLaunchType();
        } else {
            wrapNavigatebackByHandler();
        }
    }

    /**
     * Create mode fills the grid with the types the loaded devices have; edit mode hides the grid,
     * shows the delete button and restores the saved selections.
     */
    private void setCommandsDataByLaunchType() {
        switch (launchMode) {
            case CREATE_COMMAND_MODE:
                setDeleteButtonVisibility(false);
                deviceTypes = getAvailableDeviceTypes(loadedDevices);
                tryToInitDeviceTypeListView(deviceTypes);
                break;
            case EDIT_COMMAND_MODE:
                setControlsVisibilityByLaunchMode(true);
                restoreCommandData();
                break;
        }
    }

    /**
     * Edit mode hides the type grid, because the type of an existing command is fixed, and shows
     * the delete button; create mode does the reverse.
     */
    private void setControlsVisibilityByLaunchMode(boolean isEditLaunchMode) {
        int deviceTypeListVisibility = isEditLaunchMode ? View.GONE : View.VISIBLE;
        deviceTypeList.setVisibility(deviceTypeListVisibility);
        setDeleteButtonVisibility(isEditLaunchMode);
    }

    private void setDeleteButtonVisibility(boolean isEditLaunchMode) {
        int deleteButtonVisibility = isEditLaunchMode ? View.VISIBLE : View.GONE;
        deleteCommandButton.setVisibility(deleteButtonVisibility);
    }

    /**
     * doOnSuccess stores the list as a side effect, and ignoreElement turns the Single into a
     * Completable so it can be merged with the template load.
     */
    private Completable loadDevices(UserDatabase db, String locationId) {
        return db
                .deviceDao()
                .getByLocationAndCommandTypes(locationId)
                .doOnSuccess(devices -> loadedDevices = devices)
                .ignoreElement();
    }

    /**
     * Loads variables with the COMMON, CONST or INVISIBLE visible type, gathers the distinct ids
     * of the templates they belong to, loads those templates with their variables attached, and
     * passes the result through CommandTemplateUtil.initTemplates before storing it.
     */
    private Completable loadTemplates(UserDatabase db) {
        List<String> variablesVisibleTypeId = Arrays.asList(
                VisibleType.COMMON.name(),
                VisibleType.CONST.name(),
                VisibleType.INVISIBLE.name()
        );
        return db
                .commandTemplateVariableDao()
                .getVisibleVariables("tempunits", variablesVisibleTypeId)
                .flatMap(variables -> {
                    // A Set is used because many variables point at the same template; each
                    // template id is queried once.
                    Set<Long> templateIds = new HashSet<>(Stream.of(variables).map(CommandTemplateVariable::getCommandTemplate).toList());
                    return loadCommandTemplates(db, templateIds, variables);
                })
                .doOnSuccess(templates -> loadedTemplates = CommandTemplateUtil.initTemplates(templates))
                .ignoreElement();
    }

    /**
     * firstOrError takes only the first emission of the DAO stream and ends, so later database
     * changes do not emit again; an empty stream becomes an error.
     */
    private Single<List<CommandTemplateAndVariablesAndValues>> loadCommandTemplates(
            UserDatabase db,
            Set<Long> templateIds,
            List<CommandTemplateVariableAndValues> allVariables
    ) {
        return db
                .commandTemplateDao()
                .getList(templateIds)
                .firstOrError()
                .map(templates -> combineTemplates(templates, allVariables));
    }

    /**
     * Pairs each template with the variables whose template reference equals its id; variables
     * with a null reference are skipped. Every variable is checked for every template, so a
     * template with no matching variable gets an empty list.
     */
    private List<CommandTemplateAndVariablesAndValues> combineTemplates(
            List<CommandTemplate> templates,
            List<CommandTemplateVariableAndValues> allVariables
    ) {
        return Stream.of(templates).map(template -> {
            List<CommandTemplateVariableAndValues> templateVariables = Stream
                    .of(allVariables)
                    .filter(variable -> variable.getCommandTemplate() != null &&
                            variable.getCommandTemplate() == template.getId())
                    .toList();
            CommandTemplateAndVariablesAndValues variableCommandTemplate = new CommandTemplateAndVariablesAndValues(template);
            variableCommandTemplate.setVariables(templateVariables);
            return variableCommandTemplate;
        }).toList();
    }

    /**
     * Delete removes currentCommand from the host's list by equality, then leaves. Cancelling
     * creation just leaves. In both cases the forceNavigateBack listener also marks the scene or
     * rule as changed.
     */
    @Override
    public void onYesClicked(String messageCode) {
        switch (messageCode) {
            case MSG_CODE_DELETE_COMMAND_DIALOG:
                helper.getCommands().remove(currentCommand);
                helper.getNavigateListener().forceNavigateBack();
                break;
            case MSG_CODE_CANCEL_ADDING_COMMAND_DIALOG:
                helper.getNavigateListener().forceNavigateBack();
                break;
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
                break;
        }
    }

    /**
     * Cancelling either dialog leaves the form exactly as it was.
     */
    @Override
    public void onCancelClicked(String messageCode) {

    }

    private void initViews() {
        initRoomsListView();
        initDevicesListView();
        initSensorSectionHeader();
        initRoomSectionHeader();
        initCommandsSectionHeader();
    }

    /**
     * The "all" row above the sensor list; its icon is made invisible but keeps its space, so the
     * text lines up with the device rows.
     */
    private void initSensorSectionHeader() {
        sensorsSectionHeaderView.setText(R.string.common_for_sensors);
        View headerIcon = sensorsHeaderView.findViewById(R.id.icon_image_view);
        headerIcon.setVisibility(View.INVISIBLE);
        TextView sensorsHeaderName = sensorsHeaderView.findViewById(R.id.name_text_view);
        sensorsHeaderName.setText(R.string.common_all);
    }

    /**
     * The "whole location" row above the room list; checking it stands for the location as a whole
     * in getCurrentRuleTarget.
     */
    private void initRoomSectionHeader() {
        roomsSectionHeaderView.setText(R.string.common_in_rooms);
        TextView roomHeaderName = roomsHeaderView.findViewById(R.id.name_text_view);
        roomHeaderName.setText(R.string.common_whole_location);
    }

    private void initCommandsSectionHeader() {
        commandsSectionHeaderView.setText(R.string.command_section_title);
    }

    /**
     * The variables_container inside variablesContainer (variables_container_with_dividers).
     */
    private LinearLayout getContentPart(View view) {
        return view.findViewById(R.id.variables_container);
    }

    /**
     * The sensor adapter starts with the device list held at this moment; setSensors later clears
     * it and refills it with filtered devices.
     */
    private void initDevicesListView() {
        sensorAdapter = new DeviceForWidgetAdapter<>(getActivity(), loadedDevices);
        sensorsListView.setAdapter(sensorAdapter);
    }

    /**
     * Starts with an empty room list; setRooms fills it once a device type is known.
     */
    private void initRoomsListView() {
        roomAdapter = new RoomForWidgetAdapter(getActivity(), new ArrayList<>(), true);
        roomsListView.setAdapter(roomAdapter);
    }

    /**
     * An empty type list is handled like an empty device list: a warning, then a forced return.
     */
    private void tryToInitDeviceTypeListView(final List<DeviceTypeInternalIds> deviceTypes) {
        if (!CollectionUtilKt.isNullOrEmpty(deviceTypes)) {
            initDeviceTypeListView(deviceTypes);
        } else {
            wrapNavigatebackByHandler();
        }
    }

    /**
     * Three columns with vertical spacing between rows. Nested scrolling is off so that the outer
     * ScrollView alone scrolls while the grid sits inside it.
     */
    private void initDeviceTypeListView(final List<DeviceTypeInternalIds> deviceTypes) {
        DefinedDeviceTypeAdapter definedDeviceTypeAdapter = new DefinedDeviceTypeAdapter(deviceTypes, this::onDeviceTypeClick);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        deviceTypeList.setLayoutManager(gridLayoutManager);
        deviceTypeList.setNestedScrollingEnabled(false);
        int margin = UiUtil.getDimenInPx(getContext(), R.dimen.device_type_list_items_vertical_spacing);
        deviceTypeList.addItemDecoration(new VerticalMarginItemDecoration(margin));
        deviceTypeList.setAdapter(definedDeviceTypeAdapter);
    }

    /**
     * Old selections and the command section are cleared before the new type is set.
     * performChooseDeviceType then rebuilds the room list for that type, so nothing chosen for the
     * previous type survives.
     */
    private void onDeviceTypeClick(View view, int position) {
        clearListsData();
        updateUiAfterDeviceTypeClick(view);
        roomsSectionHeaderView.setVisibility(View.VISIBLE);
        currentDeviceType = deviceTypes.get(position);
        performChooseDeviceType();
    }

    /**
     * The Done action: hides the keyboard, and only when every check in validatedAndShowWarn
     * passes does it create or update the command.
     */
    @Override
    public View.OnClickListener getTextOnClickListener() {
        return v -> {
            UiUtil.hideKeyboard(getActivity(), commandNameEditText);
            if (validatedAndShowWarn()) {
                chooseAction();
            }
        };
    }

    /**
     * Resets what depends on the chosen type: the command section, the room and sensor ticks and
     * both header rows. The adapters are notified so the rows redraw unticked.
     */
    private void clearListsData() {
        clearCommandSection();
        roomsListView.clearChoices();
        sensorsListView.clearChoices();
        roomAdapter.notifyDataSetChanged();
        sensorAdapter.notifyDataSetChanged();
        setRoomHeaderChecked(false);
        sensorsHeaderView.setChecked(false);
    }

    /**
     * The room list is shown only when there are rooms. The header, section title and divider are
     * always shown, so "whole location" can still be chosen when no device of the type sits in a
     * room.
     */
    private void setRoomsVisibility(boolean isSelectorVisible, boolean isRequiredScrollTo) {
        roomsListView.setVisibility(isSelectorVisible ? View.VISIBLE : View.GONE);
        roomsHeaderView.setVisibility(View.VISIBLE);
        roomsSectionHeaderView.setVisibility(View.VISIBLE);
        roomHeaderDivider.setVisibility(View.VISIBLE);
        if (isRequiredScrollTo && !wasScrolledToRooms) {
            wasScrolledToRooms = true;
            scrollToViewMiddle(isSelectorVisible, roomsSectionHeaderView);
        }
    }

    /**
     * Hiding the sensor selector also forgets every remembered tick and unchecks the "all" row
     * (through setDevicesHeaderVisibility). A hidden section therefore never counts as a sensor
     * selection.
     */
    private void setSensorsVisibility(boolean isSelectorVisible, boolean isRequiredScrollTo) {
        if (!isSelectorVisible) {
            checkedSensors.clear();
        }
        int visibility = isSelectorVisible ? View.VISIBLE : View.GONE;
        sensorsListView.setVisibility(visibility);
        sensorsSectionHeaderView.setVisibility(visibility);
        setDevicesHeaderVisibility(isSelectorVisible);
        sensorDivider.setVisibility(isSelectorVisible ? View.VISIBLE : View.GONE);
        if (isRequiredScrollTo && !wasScrolledToSensors) {
            wasScrolledToSensors = true;
            scrollToViewMiddle(isSelectorVisible, sensorsSectionHeaderView);
        }
    }

    /**
     * Shows or hides the command chooser row, its divider and its section title together, and
     * scrolls to the chooser the first time it appears.
     */
    private void setSelectCommandVariableTextView(boolean isSelectCommandVariableVisible, boolean isRequiredScrollTo) {
        performActionTextView.setVisibility(isSelectCommandVariableVisible ? View.VISIBLE : View.GONE);
        performActionTextViewDivider.setVisibility(isSelectCommandVariableVisible ? View.VISIBLE : View.GONE);
        commandsSectionHeaderView.setVisibility(isSelectCommandVariableVisible ? View.VISIBLE : View.GONE);
        if (isRequiredScrollTo && !wasScrolledToCommand) {
            wasScrolledToCommand = true;
            scrollToViewMiddle(isSelectCommandVariableVisible, commandContainer);
        }
    }


    /**
     * Hides the chooser row without touching the scroll flag, so a later reappearance does not
     * scroll again.
     */
    private void clearSelectCommandVariableTextView() {
        performActionTextView.setVisibility(View.GONE);
        performActionTextViewDivider.setVisibility(View.GONE);
        commandsSectionHeaderView.setVisibility(View.GONE);
    }

    private void updateUiAfterDeviceTypeClick(View view) {
        setSelectedDeviceType(view);
        UiUtil.hideKeyboard(getActivity(), commandNameEditText);
    }

    /**
     * Returning false leaves the editor action unconsumed, so the default handling still runs
     * after the keyboard is hidden on Done.
     */
    private void setListeners() {
        setListViewListeneres();
        commandNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return handleCommandNameDoneAction(actionId);
            }

            private boolean handleCommandNameDoneAction(int actionId) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtil.hideKeyboard(getActivity(), commandNameEditText);
                }
                return false;
            }
        });
    }

    /**
     * Only asks for confirmation; the removal happens in onYesClicked under
     * MSG_CODE_DELETE_COMMAND_DIALOG.
     */
    @OnClick(R.id.delete_command_button)
    protected void onDeleteCommandButtonClickListener(View view) {
        new YesCancelDialogFragment.Builder(this, this)
                .title(R.string.update_command_delete_command_dialog_title)
                .message(R.string.update_command_delete_command_dialog_msg)
                .messageCode(MSG_CODE_DELETE_COMMAND_DIALOG)
                .show();
    }


    /**
     * True when no room row is ticked, or when no sensor is remembered and the "all" sensors row
     * is unchecked. The "whole location" row is not considered here.
     */
    private boolean isDevicesNotChecked() {
        boolean isRoomsNotChosen = getCheckedRoomsFromListView().isEmpty();
        boolean isSensorNotChosen = CollectionUtilKt.isNullOrEmpty(checkedSensors) && !sensorsHeaderView.isChecked();
        return isRoomsNotChosen || isSensorNotChosen;
    }

    /**
     * After a room tick changes: the "whole location" row is unchecked, the sensor ticks are
     * saved, the sensor list is rebuilt for the ticked rooms and the saved ticks are put back. The
     * command section is cleared when nothing is left selected.
     */
    private void setListViewListeneres() {
        roomsListView.setOnItemClickListener((parent, view, position, id) -> {
            setRoomHeaderChecked(false);
            rememberCheckedSensors();
            setDevicesByCheckedRooms();
            setCheckedSensors();
            if (isDevicesNotChecked()) {
                clearCommandSection();
            }
        });
        // A sensor tick unchecks the "all" row. If any sensor is now ticked, the chooser is shown
        // (reset to its hint when no template is chosen) and the ticks are added to
        // checkedSensors; otherwise the command section is cleared.
        sensorsListView.setOnItemClickListener((parent, view, position, id) -> {
            sensorsHeaderView.setChecked(false);
            if (!getCheckedSensorsFromListView().isEmpty()) {
                if (currentTemplate == null) {
                    refreshSelectCommandTemplateTextView();
                }
                setSelectCommandVariableTextView(true, true);
                checkedSensors.addAll(getCheckedSensorsFromListView());
            } else {
                clearCommandSection();
            }
        });
    }

    /**
     * Clears the command section only when no sensor is remembered and the "all" sensors row is
     * unchecked.
     */
    private void clearCommandSectionIfNoCheckedSensors() {
        if (CollectionUtilKt.isNullOrEmpty(checkedSensors) && !sensorsHeaderView.isChecked()) {
            clearCommandSection();
        }
    }


    /**
     * The header's state is read before it is toggled at the end. If it was checked, unchecking it
     * empties and hides the sensor list and clears the command section. Otherwise the sensors of
     * every listed room plus the room-less devices of the type are shown, and remembered ticks are
     * put back unless "all" sensors is checked. Either way the individual room ticks are cleared,
     * because the header and single rooms exclude each other.
     */
    @OnClick(R.id.rooms_selector_header_view)
    protected void onRoomsHeaderViewClickListener(View view) {
        if (roomsHeaderView.isChecked()) {
            sensorAdapter.clear();
            UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
            setSensorsVisibility(false, true);
            clearCommandSection();
        } else {
            setDevicesByAllRooms(true);
            if (!sensorsHeaderView.isChecked()) {
                setCheckedSensors();
            }
            clearCommandSectionIfNoCheckedSensors();
        }
        unCheckAllRoom();
        changeCheckedState(roomsHeaderView);
    }

    /**
     * Individual sensor ticks are always dropped, because "all" and single sensors exclude each
     * other. The state is read before the toggle: if the row was checked it is now being
     * unchecked, so the command section is cleared; if not, it is being checked and the command
     * chooser is shown.
     */
    @OnClick(R.id.selector_header_view)
    protected void onSensorsHeaderViewClickListener(View view) {
        sensorsListView.clearChoices();
        checkedSensors.clear();
        if (sensorsHeaderView.isChecked()) {
            clearCommandSection();
        } else {
            if (currentTemplate == null) {
                refreshSelectCommandTemplateTextView();
            }
            setSelectCommandVariableTextView(true, true);
        }
        UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
        changeCheckedState(view);
    }

    /**
     * Builds the chooser labels from the templates of the current type, sorted by name, and
     * preselects the template chosen before by matching ids. -1 means nothing is preselected; with
     * no type chosen no dialog opens.
     */
    @OnClick(R.id.select_command_container)
    protected void onPerformActionTextViewClickListener(View view) {
        if (currentDeviceType != null && !currentDeviceType.equals(DeviceTypeInternalIds.UNKNOWN)) {
            currentTemplates = filterCommandTemplatesByInternalId();
            CollectionUtilKt.sortCommandTemplatesByName(currentTemplates);
            int checkedItem = -1;
            String[] items = new String[currentTemplates.size()];
            for (int i = 0; i < currentTemplates.size(); i++) {
                items[i] = LocalizationUtil.getCommandTemplateLabel(getActivity(), currentTemplates.get(i));
                if (currentTemplate != null && currentTemplate.getId() == currentTemplates.get(i).getId()) {
                    checkedItem = i;
                }
            }
            DialogUtil.showSingleChoiceDialog(
                    this,
                    this,
                    COMMAND_TYPE_FIELD_TYPE,
                    items,
                    checkedItem,
                    null);
        }
    }

    /**
     * chosenItem is a position in currentTemplates as built when the dialog opened. The label and
     * variable controls are refreshed, then the page scrolls to the bottom so the new controls
     * come into view.
     */
    @Override
    public void handleSingleChoiceDialog(int fieldType, int chosenItem) {
        if (fieldType == COMMAND_TYPE_FIELD_TYPE) {
            currentTemplate = currentTemplates.get(chosenItem);
            if (currentTemplate != null) {
                performActionTextView.setText(LocalizationUtil.getCommandTemplateLabel(getActivity(), currentTemplate));
                populateVariableControls();
            }
            scrollScrollViewToBottom();
        }
    }

    /**
     * Keeps the templates whose device type id equals the code of currentDeviceType; templates
     * without a type id never match. The result is a new list that callers sort in place.
     */
    protected List<CommandTemplateAndVariablesAndValues> filterCommandTemplatesByInternalId() {
        if (currentDeviceType == null) {
            return Collections.emptyList();
        } else {
            return Stream.of(loadedTemplates)
                    .filter(commandTemplate -> commandTemplate.getDeviceTypeInternalId() != null && commandTemplate.getDeviceTypeInternalId() == currentDeviceType.getCode())
                    .toList();
        }
    }

    /**
     * Also forgets the chosen template, so isNotCommandChosen reports true until a new one is
     * picked.
     */
    private void clearCommandVariableContainer() {
        currentTemplate = null;
        variablesContainer.setVisibility(View.GONE);
        getContentPart(variablesContainer).removeAllViews();
    }

    /**
     * The container is always emptied first, so controls never pile up across template changes. A
     * set-point template gets one combined control over all its variables. Other templates get one
     * control per variable of type ENUM, SWITCH, INTEGER or TEMPERATURE; variables of any other
     * type get no view, yet setCommandData still writes their values.
     */
    private void populateVariableControls() {
        getContentPart(variablesContainer).removeAllViews();
        if (currentTemplate == null) {
            SLog.i(TAG, "No template variables found");
            variablesContainer.setVisibility(View.GONE);
        } else {
            variablesContainer.setVisibility(View.VISIBLE);
            if (CommandTemplateUtil.isSetPointCommand(currentTemplate)) {
                Controls control = new SetPointVariableControl(
                        getActivity(),
                        currentTemplate,
                        currentTemplate.getVariables());
                addControlsView(
                        VisibleType.SET_POINT,
                        getContentPart(variablesContainer),
                        control.createView());
            } else {
                for (CommandTemplateVariableAndValues variable : currentTemplate.getVariables()) {
                    Controls control = null;
                    switch (variable.getVisibleType()) {
                        case ENUM:
                            control = new EnumVariableControl(
                                    getActivity(),
                                    currentTemplate,
                                    variable);
                            break;
                        case SWITCH:
                            control = new SwitchVariableControl(
                                    getActivity(),
                                    currentTemplate,
                                    variable);
                            break;
                        case INTEGER:
                            control = new IntegerVariableControl(
                                    getActivity(),
                                    currentTemplate,
                                    variable);
                            break;
                        case TEMPERATURE:
                            control = new TemperatureVariableControl(
                                    getActivity(),
                                    currentTemplate,
                                    variable);
                            break;
                    }
                    if (control != null)
                        addControlsView(
                                variable.getVisibleType(),
                                getContentPart(variablesContainer),
                                control.createView());
                }
            }
        }
    }

    /**
     * Row height depends on the control type: the list-item height by default (this covers
     * SWITCH), the parameter-item height for ENUM, INTEGER and TEMPERATURE, and twice that for
     * SET_POINT. Each dimension is rounded to whole pixels. A null view is only logged.
     */
    private void addControlsView(VisibleType type, LinearLayout contentPart, View commandControls) {
        if (commandControls == null) {
            SLog.w(TAG, "No controls found");
        } else {
            Resources resources = getActivity().getResources();
            int height = Math.round(resources.getDimension(R.dimen.list_item_layout_with_icon_height));
            switch (type) {
                case ENUM:
                case INTEGER:
                case TEMPERATURE:
                    height = Math.round(resources.getDimension(R.dimen.device_detail_parameter_item_height));
                    break;
                case SET_POINT:
                    height = Math.round(resources.getDimension(R.dimen.device_detail_parameter_item_height_x2));
                    break;
            }
            LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            contentPart.addView(commandControls, listParams);
        }
    }

    /**
     * Posted so the views are laid out before getTop and getHeight are read. It centres the view:
     * with a top of 1200, a view height of 100 and a scroll view height of 800, it scrolls to 1200
     * - 400 + 50 = 850. A result of zero or less means the view is already near the top, so no
     * scroll happens.
     */
    private void scrollToViewMiddle(boolean isSelectorVisible, View referencedView) {
        if (isSelectorVisible) {
            new Handler().post(() -> {
                int scrollTo = referencedView.getTop() - rootScrollView.getHeight() / 2 + referencedView.getHeight() / 2;
                if (scrollTo > 0)
                    rootScrollView.smoothScrollTo(0, scrollTo);
            });
        }
    }

    /**
     * Posted to the main looper so the scroll runs after the newly added controls are measured;
     * otherwise the bottom would be computed from the old height.
     */
    private void scrollScrollViewToBottom() {
        new Handler(Looper.getMainLooper()).post(() -> rootScrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /**
     * Keeps only the enum values that at least one loaded device has, sorted by localized name
     * lower-cased in the default locale and compared with the default Collator. Devices of two
     * distinct types give a grid of two entries.
     */
    private List<DeviceTypeInternalIds> getAvailableDeviceTypes(List<DeviceAndRoom> devices) {
        DeviceTypeInternalIds[] deviceTypes = DeviceTypeInternalIds.values();
        Collator collator = Collator.getInstance();
        return Stream
                .of(deviceTypes)
                .filter(deviceType -> isDeviceExistForType(devices, deviceType))
                .sorted((typeOne, typeTwo) -> collator.compare(
                        ConvertUtil.getDeviceTypeName(typeOne, getActivity()).toLowerCase(Locale.getDefault()),
                        ConvertUtil.getDeviceTypeName(typeTwo, getActivity()).toLowerCase(Locale.getDefault()))
                )
                .toList();
    }

    /**
     * Compares enum constants by identity; any single matching device is enough.
     */
    private boolean isDeviceExistForType(List<DeviceAndRoom> devices, DeviceTypeInternalIds deviceTypeInternalIds) {
        return Stream
                .of(devices)
                .anyMatch(device -> deviceTypeInternalIds == device.getDeviceTypeInternalId());
    }

    /**
     * Clears the individual room ticks and redraws the rows; the "whole location" row is left
     * alone.
     */
    private void unCheckAllRoom() {
        roomsListView.clearChoices();
        roomAdapter.notifyDataSetChanged();
    }

    private void setSelectedDeviceType(View view) {
        view.setSelected(true);
    }

    private void performChooseDeviceType() {
        selectedDeviceTypeHeaderAdd.setText(getParameterDescription());
        filterOnlyByRooms();
    }

    /**
     * Flips the checked state of a CheckableRelativeLayout; the view passed in must be of that
     * type.
     */
    protected void changeCheckedState(View view) {
        CheckableRelativeLayout chosenView = (CheckableRelativeLayout) view;
        boolean isChecked = chosenView.isChecked();
        chosenView.setChecked(!isChecked);
    }

    /**
     * The create-mode path after a type is picked: the sensor section stays hidden until a room or
     * the whole location is chosen, and the rooms are listed and scrolled to.
     */
    private void filterOnlyByRooms() {
        setSensorsVisibility(false, false);
        if (!CollectionUtilKt.isNullOrEmpty(loadedDevices)) {
            List<Room> filteredRooms = filterRoomsByDeviceType();
            setRooms(filteredRooms, true);
        }
    }

    /**
     * The edit-mode path. It lists the rooms for the type, then lists sensors either for the rooms
     * the saved command points at or, when none apply, for all listed rooms plus the room-less
     * devices. The flag is used only to decide whether to scroll.
     */
    private void filterByRoomsAndSensors(boolean isRestoreCommandState) {
        if (!CollectionUtilKt.isNullOrEmpty(loadedDevices)) {
            List<Room> filteredByTypeRooms = filterRoomsByDeviceType();
            setRooms(filteredByTypeRooms, isRestoreCommandState);
            if (!filteredByTypeRooms.isEmpty()) {
                List<Room> restoredRooms = getRestoredRooms(filteredByTypeRooms);
                if (!restoredRooms.isEmpty()) {
                    setDevicesByRooms(restoredRooms, isRestoreCommandState);
                } else {
                    setDevicesByAllRooms(isRestoreCommandState);
                }
            } else {
                setDevicesByAllRooms(isRestoreCommandState);
            }
        }
    }

    /**
     * Works out which rooms the saved command targeted. LOCATIONS gives none, so every device is
     * shown. ROOMS gives the listed rooms whose ids are saved. SENSORS gives the rooms of the
     * saved devices, unless one of those devices has no room, in which case it gives none. For
     * example, saved sensors a in room R1 and b without a room yield an empty list, so both stay
     * visible.
     */
    private List<Room> getRestoredRooms(List<Room> filteredByTypeRooms) {
        RuleTarget target = currentCommand.getTarget();
        if (target == null) {
            return Collections.emptyList();
        }
        switch (target) {
            case LOCATIONS:
                return Collections.emptyList();
            case ROOMS:
                return restoreRoomsFromFilteredByRoomIds(filteredByTypeRooms, currentCommand.getTargetIds());
            case SENSORS:
                List<Device> devicesByIds = getDevicesByTypeAndIds(currentCommand.getTargetIds());
                if (isDeviceWithoutRoomExist(devicesByIds)) {
                    return Collections.emptyList();
                } else {
                    return filterRoomByDeviceIds(filteredByTypeRooms, devicesByIds);
                }
        }
        return Collections.emptyList();
    }

    /**
     * A single saved device without a room is enough to fall back to showing every device.
     */
    private boolean isDeviceWithoutRoomExist(List<Device> devicesByIds) {
        return Stream
                .of(devicesByIds)
                .anyMatch(device -> device.getRoomId() == null);
    }

    /**
     * Keeps the listed rooms that contain at least one of the given devices, preserving room
     * order.
     */
    private List<Room> filterRoomByDeviceIds(List<Room> filteredByTypeRooms, List<Device> devicesByIds) {
        return Stream.of(filteredByTypeRooms)
                .filter(room -> isRoomInRestoredDevices(devicesByIds, room))
                .toList();
    }

    private boolean isRoomInRestoredDevices(List<Device> devicesByIds, Room room) {
        return Stream
                .of(devicesByIds)
                .anyMatch(device -> device.getRoomId() != null && device.getRoomId().equals(room.getId()));
    }

    /**
     * Keeps the listed rooms whose id appears among the saved target ids; ids of rooms not listed
     * for this type are ignored.
     */
    private List<Room> restoreRoomsFromFilteredByRoomIds(List<Room> filteredByTypeRooms, List<String> roommIds) {
        return Stream.of(filteredByTypeRooms)
                .filter(room -> isRoomInRestoredRooms(roommIds, room))
                .toList();
    }

    private boolean isRoomInRestoredRooms(List<String> roommIds, Room room) {
        return Stream.of(roommIds)
                .anyMatch(roomId -> room.getId().equals(roomId));
    }

    /**
     * getCheckedItemPositions keeps entries for rows that were unticked (value false) and may hold
     * positions beyond the current adapter size after a refill. Both are skipped: with ticks at 0
     * and 2 and only two rooms listed, only the room at position 0 is returned.
     */
    private List<Room> getCheckedRoomsFromListView() {
        List<Room> checkedRooms = new ArrayList<>();
        SparseBooleanArray checked = roomsListView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            int position = checked.keyAt(i);
            if (checked.valueAt(i) && position < roomAdapter.getCount()) {
                checkedRooms.add(roomAdapter.getItem(position));
            }
        }
        return checkedRooms;
    }

    /**
     * Same filtering as for rooms, applied to the sensor list.
     */
    private List<Device> getCheckedSensorsFromListView() {
        List<Device> checkedDevice = new ArrayList<>();
        SparseBooleanArray checked = sensorsListView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            int position = checked.keyAt(i);
            if (checked.valueAt(i) && position < sensorAdapter.getCount()) {
                checkedDevice.add(sensorAdapter.getItem(position));
            }
        }
        return checkedDevice;
    }

    /**
     * Lower-cases the type name with Locale.US for the header, unlike the grid sort, which uses
     * the default locale.
     */
    private String getParameterDescription() {
        return ConvertUtil.getDeviceTypeName(currentDeviceType, getActivity()).toLowerCase(Locale.US);
    }

    private String getEmptyParameterDescription() {
        return getString(R.string.command_parameter_description);
    }

    /**
     * Distinct rooms, by List.contains, of the loaded devices with the current type; devices
     * without a room add nothing. The order follows loadedDevices and setRooms sorts it
     * afterwards.
     */
    private List<Room> filterRoomsByDeviceType() {
        List<Room> filteredRooms = new ArrayList<>();
        for (DeviceAndRoom device : loadedDevices) {
            Room room = device.getRoom();
            boolean isRoomValid = room != null;
            boolean isDeviceTypeSame = currentDeviceType == device.getDeviceTypeInternalId();
            if (isRoomValid && isDeviceTypeSame && !filteredRooms.contains(room)) {
                filteredRooms.add(room);
            }
        }
        return filteredRooms;
    }

    /**
     * Concatenates, room by room, the devices of the current type in each given room.
     */
    private List<DeviceAndRoom> filterDevicesByRooms(List<Room> checkedRooms) {
        List<DeviceAndRoom> filteredDevices = new ArrayList<>();
        for (Room room : checkedRooms) {
            List<DeviceAndRoom> devices = filterByCurrentDeviceTypeAndByRoom(room.getId());
            if (!devices.isEmpty()) {
                filteredDevices.addAll(devices);
            }
        }

        return filteredDevices;
    }

    /**
     * Scans all loaded devices for each room; devices with a null room id are skipped.
     */
    private List<DeviceAndRoom> filterByCurrentDeviceTypeAndByRoom(String roomId) {
        List<DeviceAndRoom> devices = new ArrayList<>();
        for (DeviceAndRoom device : loadedDevices) {
            if (device.getRoomId() != null) {
                boolean isRoomIdSame = device.getRoomId().equals(roomId);
                boolean isDeviceTypeSame = currentDeviceType == device.getDeviceTypeInternalId();
                if (isRoomIdSame && isDeviceTypeSame) {
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    /**
     * Hiding also unchecks the row, so a hidden "all sensors" row never satisfies
     * isSensorsNotSelected or getCurrentRuleTarget.
     */
    private void setDevicesHeaderVisibility(boolean isSelectorVisible) {
        if (!isSelectorVisible) {
            sensorsHeaderView.setChecked(false);
        }
        sensorsHeaderView.setVisibility(isSelectorVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the room ticks as they are right after the click, and scrolls to the sensors the first
     * time.
     */
    private void setDevicesByCheckedRooms() {
        List<Room> checkedRoomsFromListView = getCheckedRoomsFromListView();
        setDevicesByRooms(checkedRoomsFromListView, true);
    }

    /**
     * Drops remembered sensors whose id is not in the new list, so ticks in rooms that are no
     * longer shown are forgotten.
     */
    private void clearCheckedSensorsIfNeeded(List<DeviceAndRoom> filteredSensorsByRooms) {
        Iterator<Device> iterator = checkedSensors.iterator();
        while (iterator.hasNext()) {
            if (isExistCheckedSensor(iterator.next(), filteredSensorsByRooms)) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * "All rooms" means the rooms now in the room adapter, which are only those holding devices of
     * the type, plus every device of the type that has no room.
     */
    private void setDevicesByAllRooms(boolean isRequiredScroll) {
        List<Room> allRooms = getAllRooms();
        List<DeviceAndRoom> filteredDevices = filterDevicesByRooms(allRooms);
        for (DeviceAndRoom device : loadedDevices) {
            boolean isDeviceTypeSame = currentDeviceType == device.getDeviceTypeInternalId();
            if (device.getRoomId() == null && isDeviceTypeSame) {
                filteredDevices.add(device);
            }
        }
        setSensors(filteredDevices, isRequiredScroll);
    }

    /**
     * Reads the rooms back from the adapter in display order.
     */
    private List<Room> getAllRooms() {
        List<Room> rooms = new ArrayList<>();
        for (int i = 0; i < roomAdapter.getCount(); i++) {
            rooms.add(roomAdapter.getItem(i));
        }
        return rooms;
    }

    private void setDevicesByRooms(List<Room> filteredRoom, boolean isRequiredScroll) {
        List<DeviceAndRoom> filteredSensorsByRooms = filterDevicesByRooms(filteredRoom);
        setSensors(filteredSensorsByRooms, isRequiredScroll);
    }

    private void refreshSelectCommandTemplateTextView() {
        performActionTextView.setText(R.string.perform_action_empty_hint);
    }

    /**
     * The rooms are sorted by name before display. The list height is set from its rows because it
     * sits inside the ScrollView, and the list shows only when rooms exist.
     */
    private void setRooms(List<Room> filteredRooms, boolean isRequiredScroll) {
        roomAdapter.clear();
        if (!filteredRooms.isEmpty()) {
            Collections.sort(filteredRooms, new RoomNameComparator());
            roomAdapter.addAll(filteredRooms);
        }
        UiUtil.setListViewHeightBasedOnChildren(roomsListView);
        setRoomsVisibility(!filteredRooms.isEmpty(), isRequiredScroll);
    }

    /**
     * After a refill the remembered ticks are pruned to the devices now listed and all list ticks
     * are reset; callers put them back through setCheckedSensors. An empty result forgets every
     * tick and hides the section.
     */
    private void setSensors(List<DeviceAndRoom> devices, boolean isRequiredScroll) {
        SLog.d(TAG, "Devices FILTERED " + devices.size());
        sensorAdapter.clear();
        if (!devices.isEmpty()) {
            Collections.sort(devices, new DeviceNameComparator());
            sensorAdapter.addAll(devices);
            clearCheckedSensorsIfNeeded(devices);
            sensorsListView.clearChoices();
        } else {
            checkedSensors.clear();
        }
        UiUtil.setListViewHeightBasedOnChildren(sensorsListView);
        setSensorsVisibility(!devices.isEmpty(), isRequiredScroll);
    }

    private void chooseAction() {
        switch (launchMode) {
            case CREATE_COMMAND_MODE:
                createCommand();
                break;
            case EDIT_COMMAND_MODE:
                updateCommand();
                break;
        }
    }

    /**
     * Writes the form into currentCommand, re-sorts the host's list and leaves; the
     * forceNavigateBack listener marks the scene or rule as changed.
     */
    private void updateCommand() {
        setCommandData(currentCommand);
        Collections.sort(helper.getCommands(), new CommandComparator());
        helper.getNavigateListener().forceNavigateBack();
    }

    /**
     * Appends a new command, marks the entity as changed, keeps the host's list sorted with
     * CommandComparator and leaves.
     */
    private void createCommand() {
        CommandAndParameters newCommand = new CommandAndParameters();
        setCommandData(newCommand);
        helper.getCommands().add(newCommand);
        helper.getNavigateListener().wasChanged();
        Collections.sort(helper.getCommands(), new CommandComparator());
        helper.getNavigateListener().forceNavigateBack();
    }

    /**
     * Needs a chosen template and a known type, which validatedAndShowWarn ensures. The target and
     * ids come from the current ticks. Each template variable, with the value set through its
     * control or restored from the command, becomes one parameter linked to command.getId().
     */
    private void setCommandData(CommandAndParameters command) {
        command.setName(commandNameEditText.getText().toString());
        command.setDeviceTypeInternalId(currentDeviceType.getCode());
        command.setCommandName(currentTemplate.getName());
        command.setSwitchOnCommand(commandsTypeCode == 1);
        RuleTarget target = getCurrentRuleTarget();
        command.setTarget(target);
        command.setTargetIds(getTargetsId(target));
        List<CommandParameter> commandParameters = new ArrayList<>();
        for (CommandTemplateVariable templateVariable : currentTemplate.getVariables()) {
            commandParameters.add(new CommandParameter(templateVariable.getName(), templateVariable.getValue(), command.getId()));
        }
        command.setParameters(commandParameters);
    }

    /**
     * LOCATIONS uses the helper's location id as the only id. ROOMS and SENSORS use the ids of the
     * ticked rows; the "all" rows add no ids of their own.
     */
    private List<String> getTargetsId(RuleTarget target) {
        switch (target) {
            case LOCATIONS:
                return Collections.singletonList(helper.getLocation().getId());
            case ROOMS:
                return getTargetsIdBySelectedRooms();
            case SENSORS:
                return getTargetsIdBySelectedDevices();
        }
        return Collections.emptyList();
    }

    private List<String> getTargetsIdBySelectedRooms() {
        return CollectionUtilKt.getRoomsIds(getCheckedRoomsFromListView());
    }

    private List<String> getTargetsIdBySelectedDevices() {
        return CollectionUtilKt.getIds(getCheckedSensorsFromListView());
    }

    /**
     * The checks run in order and only the first failure is shown: type, then rooms, then sensors,
     * then template, then name. A name of only spaces is trimmed to empty and fails the last
     * check.
     */
    private boolean validatedAndShowWarn() {
        String enteredName = commandNameEditText.getText().toString().trim();
        if (currentDeviceType.equals(DeviceTypeInternalIds.UNKNOWN)) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_metric_error);
            return false;
        } else if (isRoomsNotSelected()) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_rooms_error);
            return false;
        } else if (isSensorsNotSelected()) {
            UiUtil.showWarningDialog(getActivity(), R.string.common_no_chosen_sensors_error);
            return false;
        } else if (isNotCommandChosen()) {
            UiUtil.showWarningDialog(getActivity(), R.string.update_command_no_commands_chosen_error);
            return false;
        } else if (TextUtils.isEmpty(enteredName)) {
            UiUtil.showWarningDialog(getActivity(), R.string.update_command_no_command_name_error);
            return false;
        }
        return true;
    }

    /**
     * A template counts as chosen only when both the controls container and the chooser row are
     * visible and a template is set; clearCommandSection resets all three.
     */
    private boolean isNotCommandChosen() {
        return variablesContainer.getVisibility() != View.VISIBLE
                || performActionTextView.getVisibility() != View.VISIBLE
                || currentTemplate == null;
    }

    /**
     * Rooms are satisfied by the "whole location" row or by any single room tick.
     */
    private boolean isRoomsNotSelected() {
        return !roomsHeaderView.isChecked() &&
                getCheckedRoomsFromListView().isEmpty();
    }

    /**
     * Sensors are satisfied by the "all" row or by any single sensor tick.
     */
    private boolean isSensorsNotSelected() {
        return !sensorsHeaderView.isChecked() &&
                getCheckedSensorsFromListView().isEmpty();
    }

    /**
     * With no sensor ticked, the "whole location" row gives LOCATIONS; otherwise a checked "all
     * sensors" row gives ROOMS, with the ticked rooms as ids. Any sensor tick gives SENSORS. For
     * example, room R1 ticked with "all sensors" checked yields ROOMS with R1's id; both header
     * rows checked yields LOCATIONS.
     */
    private RuleTarget getCurrentRuleTarget() {
        RuleTarget target;
        boolean isNoSensorsChosen = getCheckedSensorsFromListView().isEmpty();
        if (roomsHeaderView.isChecked() && isNoSensorsChosen) {
            target = RuleTarget.LOCATIONS;
        } else if (sensorsHeaderView.isChecked() && isNoSensorsChosen) {
            target = RuleTarget.ROOMS;
        } else {
            target = RuleTarget.SENSORS;
        }
        return target;
    }

    /**
     * The order matters: the type must be set before templates and rooms are filtered, and rooms
     * and sensors must be listed before their saved ticks are applied. Then the template is found
     * by the saved command name and each saved parameter value is copied onto the matching
     * template variable. The controls are rebuilt after each parameter, so the last pass shows
     * every restored value.
     */
    private void restoreCommandData() {
        commandNameEditText.setText(currentCommand.getName());
        // The device type comes from the code stored in the command.
        currentDeviceType = DeviceTypeInternalIds.Companion.getByCode(currentCommand.getDeviceTypeInternalId());
        currentTemplates = filterCommandTemplatesByInternalId();
        CollectionUtilKt.sortCommandTemplatesByName(currentTemplates);
        filterByRoomsAndSensors(false);
        setSelectionsRoomAndDevices();
        if (!currentCommand.getParameters().isEmpty()) {
            currentTemplate = findTemplateByName(currentTemplates, currentCommand.getCommandName());
            if (currentTemplate != null) {
                for (CommandParameter commandParameter : currentCommand.getParameters()) {
                    CommandTemplateVariable templateVariable = findTemplateVariableByName(currentTemplate.getVariables(), commandParameter.getName());
                    if (templateVariable != null) {
                        templateVariable.setValue(commandParameter.getValue());
                    }
                    setTemplateForRestoredCommand(false);
                    populateVariableControls();
                }
            } else {
                SLog.i(TAG, "Current template is null");
            }
        } else {
            SLog.i(TAG, "NO COMMANDS PARAM");
        }
        switch (launchMode) {
            case CREATE_COMMAND_MODE:
                selectedDeviceTypeHeaderAdd.setText(getParameterDescription());
                break;
            case EDIT_COMMAND_MODE:
                selectedDeviceTypeHeaderEdit.setText(getParameterDescription());
                break;
        }
    }


    /**
     * Returns the first template whose name equals the command name, or null for an empty list, an
     * empty name or no match.
     */
    private CommandTemplateAndVariablesAndValues findTemplateByName(List<CommandTemplateAndVariablesAndValues> templates, String commandName) {
        if (CollectionUtilKt.isNullOrEmpty(templates) || TextUtils.isEmpty(commandName)) {
            SLog.w(TAG, "Can not find Template");
            return null;
        }
        for (CommandTemplateAndVariablesAndValues template : templates) {
            if (template != null && template.getName() != null && template.getName().equals(commandName)) {
                return template;
            }
        }
        return null;
    }

    /**
     * Returns the first variable whose name equals the parameter name, or null for an empty list,
     * an empty name or no match; parameters without a match are skipped by the caller.
     */
    private CommandTemplateVariable findTemplateVariableByName
            (List<CommandTemplateVariableAndValues> variables, String parameterName) {
        if (CollectionUtilKt.isNullOrEmpty(variables) || TextUtils.isEmpty(parameterName)) {
            SLog.w(TAG, "Can not find TemplateVariable");
            return null;
        }
        for (CommandTemplateVariable variable : variables) {
            if (variable != null && variable.getName() != null && variable.getName().equals(parameterName)) {
                return variable;
            }
        }
        return null;
    }

    /**
     * Acts only when the sensor list has rows. It shows the restored template's label when type
     * and template are known, then reveals the chooser row.
     */
    private void setTemplateForRestoredCommand(boolean isRequiredScrollTo) {
        if (!sensorAdapter.isEmpty()) {
            if (currentDeviceType != null
                    && !currentDeviceType.equals(DeviceTypeInternalIds.UNKNOWN)
                    && currentTemplate != null
                    ) {
                performActionTextView.setText(LocalizationUtil.getCommandTemplateLabel(getActivity(), currentTemplate));
            }
            setSelectCommandVariableTextView(true, isRequiredScrollTo);
        }
    }

    /**
     * Looks the saved ids up in loadedDevices, keeping their order; ids of devices no longer
     * loaded are dropped.
     */
    private List<Device> getDevicesByTypeAndIds(List<String> checkedDevicesId) {
        List<Device> selectedDevices = new ArrayList<>();
        for (String checkedId : checkedDevicesId) {
            Device device = getDeviceById(checkedId);
            if (device != null) {
                selectedDevices.add(device);
            }
        }
        return selectedDevices;
    }

    /**
     * Applies the saved target so that getCurrentRuleTarget reproduces it if the user saves
     * without changes. LOCATIONS checks both header rows; ROOMS ticks the saved rooms and checks
     * "all sensors" with no single ticks; SENSORS ticks the saved sensors and their rooms.
     */
    private void setSelectionsRoomAndDevices() {
        RuleTarget target = currentCommand.getTarget();
        if (target == null) {
            return;
        }
        switch (target) {
            case LOCATIONS:
                setRoomHeaderChecked(true);
                sensorsHeaderView.setChecked(true);
                break;
            case ROOMS:
                setCheckedRooms(currentCommand.getTargetIds());
                sensorsHeaderView.setChecked(true);
                sensorsListView.clearChoices();
                sensorAdapter.notifyDataSetChanged();
                break;
            case SENSORS:
                List<Device> devicesByIds = getDevicesByTypeAndIds(currentCommand.getTargetIds());
                if (!CollectionUtilKt.isNullOrEmpty(devicesByIds)) {
                    checkedSensors = new HashSet<>(devicesByIds);
                    setCheckedSensors();
                    setCheckedRoomsByDevices(devicesByIds);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ticks the room of each device in turn. A device without a room clears all room ticks, checks
     * "whole location" and stops: devices d1 in R1 and d2 without a room end with only the header
     * checked.
     */
    private void setCheckedRoomsByDevices(List<Device> devicesByIds) {
        for (Device device : devicesByIds) {
            if (device.getRoomId() == null) {
                unCheckAllRoom();
                setRoomHeaderChecked(true);
                break;
            }
            setCheckedRoom(device.getRoomId());
        }
    }

    private void setRoomHeaderChecked(boolean isNeedChecked) {
        roomsHeaderView.setChecked(isNeedChecked);
    }

    /**
     * Ticks every listed row whose id equals the given device's id.
     */
    private void setCheckedSensor(Device checkedSensor) {
        for (int i = 0; i < sensorAdapter.getCount(); i++) {
            Device device = sensorAdapter.getItem(i);
            if (device != null && checkedSensor.getId().equals(device.getId())) {
                sensorsListView.setItemChecked(i, true);
            }
        }
    }

    /**
     * Matches by device id; an empty or null list never matches.
     */
    private boolean isExistCheckedSensor(Device checkedSensor, List<DeviceAndRoom> filtredDevices) {
        if (CollectionUtilKt.isNullOrEmpty(filtredDevices)) {
            return false;
        }
        return Stream.of(filtredDevices)
                .anyMatch(device -> device.getId().equals(checkedSensor.getId()));
    }

    /**
     * Puts each remembered tick back on the current list; devices not listed are left alone.
     */
    private void setCheckedSensors() {
        SLog.d(TAG, "checked Sensor size " + checkedSensors.size());
        for (Device checkedSensor : checkedSensors) {
            setCheckedSensor(checkedSensor);
        }
    }

    /**
     * Remembered sensors from the rooms now ticked are dropped first, then replaced by the ticks
     * the list shows. Sensors from other rooms stay remembered until setSensors prunes them.
     */
    private void rememberCheckedSensors() {
        removeDevicesIfRoomUnselected();
        checkedSensors.addAll(getCheckedSensorsFromListView());
    }

    // Sensors of the checked rooms are dropped here and re-read from the list view afterwards
    private void removeDevicesIfRoomUnselected() {
        List<Room> checkedRooms = getCheckedRoomsFromListView();
        Iterator<Device> iterator = checkedSensors.iterator();
        while (iterator.hasNext()) {
            if (isRoomsHasDevice(checkedRooms, iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * A device without a room is never inside a checked room, so removeDevicesIfRoomUnselected
     * keeps it.
     */
    private boolean isRoomsHasDevice(List<Room> checkedRooms, Device device) {
        String deviceRoomId = device.getRoomId();
        if (deviceRoomId == null) {
            return false;
        }
        return Stream
                .of(checkedRooms)
                .anyMatch(room -> deviceRoomId.equals(room.getId()));
    }

    /**
     * Ticks every listed room whose id equals the given id; ids not listed tick nothing.
     */
    private void setCheckedRoom(String roomId) {
        for (int i = 0; i < roomAdapter.getCount(); i++) {
            Room room = roomAdapter.getItem(i);
            if (room != null && room.getId().equals(roomId)) {
                roomsListView.setItemChecked(i, true);
            }
        }
    }

    private void setCheckedRooms(List<String> checkedRoomsId) {
        for (String checkedRoomId : checkedRoomsId) {
            setCheckedRoom(checkedRoomId);
        }
    }

    /**
     * First loaded device with the given id, or null.
     */
    private Device getDeviceById(String deviceId) {
        return Stream.of(loadedDevices)
                .filter(device -> device.getId().equals(deviceId))
                .findFirst().orElse(null);
    }

    /**
     * Resets the chosen template, removes its controls and hides the chooser row.
     */
    private void clearCommandSection() {
        clearCommandVariableContainer();
        clearSelectCommandVariableTextView();
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return R.string.action_bar_done;
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        return null;
    }

    /**
     * In create mode, leaving first asks for confirmation and is blocked; onYesClicked then forces
     * the return. Edit mode leaves at once without saving the form.
     */
    @Override
    public boolean canNavigateBack() {
        boolean result;
        if (launchMode == CREATE_COMMAND_MODE) {
            new YesCancelDialogFragment.Builder(this, this)
                    .title(R.string.update_command_cancel_create_dialog_title)
                    .message(R.string.update_command_cancel_create_dialog_msg)
                    .messageCode(MSG_CODE_CANCEL_ADDING_COMMAND_DIALOG)
                    .show();
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * With no scene, an empty helper is returned, which the setup check rejects. Otherwise it
     * picks the switch-on or switch-off list by commandsTypeCode and the scene's location. Each
     * listener looks up the activity again on every call and does nothing once the fragment is
     * detached.
     */
    private ActivityWithCommandsFragmentHelper getActivityCommunicationHelperFromEditSceneActivity(ActivityWithSceneEdit activityWithSceneEdit, int commandsTypeCode) {
        if (activityWithSceneEdit.getScene() == null) {
            return ActivityWithCommandsFragmentHelper.getEmptyHelper();
        } else {
            boolean isSwitchOnCommands = commandsTypeCode == 1;
            SLog.d(TAG, "isSwitchOnCommands=" + isSwitchOnCommands);
            SceneAndCommandAndParameters sceneWithLocationAndCommandsAndParameters = activityWithSceneEdit.getScene();
            List<CommandAndParameters> commands = isSwitchOnCommands ? sceneWithLocationAndCommandsAndParameters.getSwitchOnCommands() : sceneWithLocationAndCommandsAndParameters.getSwitchOffCommands();
            LocationAndDeviceAndParameter location = activityWithSceneEdit.getScene().getLocation();
            ActivityWithCommandsFragmentHelper.NavigateListener navigateListener = new ActivityWithCommandsFragmentHelper.NavigateListener() {
                @Override
                public void wasChanged() {
                    ActivityWithSceneEdit activityWithSceneEdit = (ActivityWithSceneEdit) getActivity();
                    if (activityWithSceneEdit != null) {
                        activityWithSceneEdit.sceneWasChanged();
                    }
                }

                @Override
                public void forceNavigateBack() {
                    ActivityWithSceneEdit activityWithSceneEdit = (ActivityWithSceneEdit) getActivity();
                    if (activityWithSceneEdit != null) {
                        activityWithSceneEdit.sceneWasChanged();
                        activityWithSceneEdit.forceNavigateBack();
                    }
                }

                @Override
                public void navigateBack() {
                    ActivityWithSceneEdit activityWithSceneEdit = (ActivityWithSceneEdit) getActivity();
                    if (activityWithSceneEdit != null) {
                        activityWithSceneEdit.navigateBack();
                    }
                }

                @Override
                public void navigateToAddFragment() {
                }

                @Override
                public void navigateToEditFragment(Bundle args) {
                }
            };
            return new ActivityWithCommandsFragmentHelper(commands, location, navigateListener);
        }
    }

    /**
     * Same as for scenes, but takes the rule's command list and the activity's location, and
     * reports changes with ruleWasChanged.
     */
    private ActivityWithCommandsFragmentHelper getActivityCommunicationHelperFromEditRuleActivity(ActivityWithRuleEdit activityWithRuleEdit) {
        if (activityWithRuleEdit.getRule() == null) {
            return ActivityWithCommandsFragmentHelper.getEmptyHelper();
        } else {
            List<CommandAndParameters> commands = activityWithRuleEdit.getRule().getCommandWithParameters();
            LocationAndDeviceAndParameter location = activityWithRuleEdit.getLocation();
            ActivityWithCommandsFragmentHelper.NavigateListener navigateListener = new ActivityWithCommandsFragmentHelper.NavigateListener() {
                @Override
                public void wasChanged() {
                    ActivityWithRuleEdit activityWithRuleEdit = (ActivityWithRuleEdit) getActivity();
                    if (activityWithRuleEdit != null) {
                        activityWithRuleEdit.ruleWasChanged();
                    }
                }

                @Override
                public void forceNavigateBack() {
                    ActivityWithRuleEdit activityWithRuleEdit = (ActivityWithRuleEdit) getActivity();
                    if (activityWithRuleEdit != null) {
                        activityWithRuleEdit.ruleWasChanged();
                        activityWithRuleEdit.forceNavigateBack();
                    }
                }

                @Override
                public void navigateBack() {
                    ActivityWithRuleEdit activityWithRuleEdit = (ActivityWithRuleEdit) getActivity();
                    if (activityWithRuleEdit != null) {
                        activityWithRuleEdit.navigateBack();
                    }
                }

                @Override
                public void navigateToAddFragment() {
                }

                @Override
                public void navigateToEditFragment(Bundle args) {
                }
            };
            return new ActivityWithCommandsFragmentHelper(commands, location, navigateListener);
        }
    }

    /**
     * The left icon hands back navigation to the host's navigateBack.
     */
    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        return view -> helper.getNavigateListener().navigateBack();
    }

    /**
     * Handles the merged load; completion moves on to tryToSetCommandsData, which needs both loads
     * done. The context and progress owner are passed to AppSubscriber.
     */
    private class LoadSensorsSubscriber extends AppSubscriber<Void> {
        LoadSensorsSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            tryToSetCommandsData();
        }
    }
}
