/*
 * Creates a new rule or edits a stored one. It loads data from the UserDatabase, lets fragments
 * swapped into one container edit it, and sends it to the cloud on save or delete. A location id
 * in the intent starts creation with a default rule; otherwise the rule id is loaded. Fragments
 * share the rule, a State holding metric, target and template edits, and the location through
 * getters and setters. These three and the mode survive configuration changes. Database checks
 * close the screen if the rule, its location or the calling scene vanishes.
 */
package com.garleno.cloud.activity.rule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.consts.NotificationFrequencyList;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.entity.helpers.SceneRule;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndSceneAndRoomAndDevice;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.fragment.BackPressedListener;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.command.AddEditCommandFragment;
import com.garleno.cloud.fragment.command.CommandsListFragment;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleConditionFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleMetricFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleNotificationFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleSceneSwitchFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleScenesFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleScheduleFragment;
import com.garleno.cloud.fragment.rule.UpdateRuleTargetFragment;
import com.garleno.cloud.network.dto.NotificationType;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.network.dto.UpdateRuleDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Implements ActivityWithRuleEdit so its fragments can read and change the rule. Implements
 * YesCancelDialogHandler so the three confirmation dialogs report back through onYesClicked and
 * onCancelClicked, told apart by message code.
 */
public class UpdateRuleActivity extends BaseActivity implements ActivityWithRuleEdit,
        YesCancelDialogFragment.YesCancelDialogHandler {
    private static final String TAG = UpdateRuleActivity.class.getSimpleName();
    /**
     * The mode is chosen once in onCreate from whether the intent has a location id, and is kept
     * across configuration changes. It picks the toolbar title, the screen name, the first load
     * path and the result code after saving.
     */
    private static final int CREATE_MODE = 1;
    private static final int UPDATE_MODE = 2;

    public static final int DEFAULT_FRAGMENT_ID = 0;

    /**
     * Shared database instance whose DAOs back every load, existence check and local save on this
     * screen.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    private ToolbarWrapper toolbarWrapper;

    private int launchMode;

    /**
     * The rule being edited, built with defaults in create mode or loaded with its scenes in
     * update mode. Fragments and the save path change this same object, and it is null until a
     * load finishes.
     */
    RuleAndCommandAndParameters rule;
    private LocationAndDeviceAndParameter location;
    /**
     * Working copy of metric, target, target ids, template and template variables. Validation
     * reads these from here, and getDto copies them into the rule only at save time, so edits stay
     * apart from the rule until then.
     */
    State state;

    /**
     * Callback of a save, held while the add-to-scene dialog is open so the cancel branch can
     * still complete that save.
     */
    SaveCallback callbackToSave;

    @BindView(R.id.progress)
    protected FrameLayout progressView;

    public static final int UPDATE_FOR_RESULT_REQUEST = 0;
    /**
     * Custom result codes, all negative and different from Activity.RESULT_OK (-1) and
     * RESULT_CANCELED (0), so the caller can tell a deletion, a creation and a vanished scene from
     * a plain update.
     */
    public static final int RESULT_DELETED = -123;
    public static final int RESULT_CREATED = -124;
    public static final int RESULT_SCENE_DELETED = -122;

    /**
     * Task tags for the tasks manager, one per load and existence check;
     * DeleteRuleRequestSubscriber cancels the two deletion checks by tag.
     */
    private static final String DELETE_LOCATION_TAG = "deleteLocation";
    private static final String DELETE_RULE_TAG = "deleteRule";
    private static final String LOAD_RULE_TAG = "loadRule";
    private static final String LOAD_LOCATION_TAG = "loadLocation";
    private static final String LOAD_DEVICES_TAG = "loadDevices";
    private static final String DELETE_SCENE_TAG = "deleteScene";

    /**
     * Message codes given to YesCancelDialogFragment so the dialog callbacks know which question
     * was answered.
     */
    private static final String MSG_CODE_ADD_RULE_TO_SCENE_DIALOG = "MSG_CODE_ADD_RULE_TO_SCENE_DIALOG";
    private static final String MSG_CODE_CANCEL_ADDING_RULE_DIALOG = "MSG_CODE_CANCEL_ADDING_RULE_DIALOG";
    private static final String MSG_CODE_DELETE_RULE_DIALOG = "MSG_CODE_DELETE_RULE_DIALOG";

    /**
     * True while a user-confirmed delete runs, so the disappearing rule row is not treated as an
     * outside deletion; cleared again when the delete fails.
     */
    private boolean deletingByUser = false;

    /**
     * Opens the screen without waiting for a result. A non-null locationId makes onCreate start in
     * create mode, and then ruleId is never read.
     */
    public static void start(Context context, String locationId, String ruleId) {
        Intent intent = new Intent(context, UpdateRuleActivity.class);
        intent.putExtra("locationId", locationId);
        intent.putExtra("rule", ruleId);

        context.startActivity(intent);
    }

    /**
     * Opens the screen for a result, so getCallingActivity is non-null; isCalledFromSceneScreen
     * relies on that to skip the scene prompt and to set a result on save. A non-blank sceneId is
     * watched for deletion from onStart.
     */
    public static void startForResult(Activity context, String locationId, String sceneId, String ruleId) {
        Intent intent = new Intent(context, UpdateRuleActivity.class);
        intent.putExtra("locationId", locationId);
        intent.putExtra("scene", sceneId);
        intent.putExtra("rule", ruleId);

        context.startActivityForResult(intent, UPDATE_FOR_RESULT_REQUEST);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String locationId = null;
        if (savedInstanceState == null) {
            locationId = getIntent().getStringExtra("locationId");
            // Example: a non-null locationId gives CREATE_MODE, while start with a null locationId
            // and a rule id gives UPDATE_MODE.
            launchMode = locationId != null ? CREATE_MODE : UPDATE_MODE;
        } else if (getLastCustomNonConfigurationInstance() instanceof Object[]) {
            // After a configuration change the mode, rule, state and location kept by
            // onRetainCustomNonConfigurationInstance are taken back before fragments are restored.
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            launchMode = (Integer) retained[0];
            rule = (RuleAndCommandAndParameters) retained[1];
            state = (State) retained[2];
            location = (LocationAndDeviceAndParameter) retained[3];
        }

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initToolbar();

        // On a fresh start a new State is made and exactly one load path begins. A restored start
        // reuses the retained objects and only reloads devices for the rule's location.
        if (savedInstanceState == null) {
            state = new State();
            if (locationId == null) {
                loadRule(getIntent().getStringExtra("rule"));
            } else {
                loadLocation(locationId);
            }
        } else {
            tryToLoadDevicesByLocation(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // When isRestarted is set in update mode, the rule and location deletion checks are
        // subscribed again. The scene check is subscribed on every start whose intent carries a
        // non-blank scene id.
        if (isRestarted && launchMode == UPDATE_MODE) {
            listenRuleDeletion(rule.getId());
            listenLocationDeletion(rule.getLocationId());
        }
        String sceneId = getIntent().getStringExtra("scene");

        if (!StringUtilCoreKt.isBlank(sceneId)) {
            listenSceneDeletion(sceneId);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Array order must match the indexes read back in onCreate: mode, rule, state, location.
        return new Object[]{launchMode, rule, state, location};
    }

    @Override
    public String getScreenName() {
        if (launchMode == CREATE_MODE) {
            return "create_rule_screen";
        } else {
            return "edit_rule_screen";
        }
    }

    /**
     * Each listen method turns the DAO's existence result into a Boolean with ConvertUtil. It
     * passes the Boolean to a subscriber that reacts when the value is false.
     */
    private void listenLocationDeletion(String locationId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.locationDao()
                        .checkLocationExists(locationId)
                        .map(ConvertUtil::convertIntToBoolean)),
                new DeletionSubscriber(this), DELETE_LOCATION_TAG,
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private void listenRuleDeletion(String ruleId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.ruleDao()
                        .checkRuleExists(ruleId)
                        .map(ConvertUtil::convertIntToBoolean)),
                new DeletionSubscriber(this), DELETE_RULE_TAG,
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    /**
     * Uses DeletionSceneSubscriber, which ignores deletingByUser and also sets
     * RESULT_SCENE_DELETED.
     */
    private void listenSceneDeletion(String sceneId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.sceneDao()
                        .checkSceneExists(sceneId)
                        .map(ConvertUtil::convertIntToBoolean)),
                new DeletionSceneSubscriber(this), DELETE_SCENE_TAG,
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    /**
     * Runs before any data is loaded, so only launchMode decides the first title; updateTitle
     * replaces it once a fragment is shown.
     */
    private void initToolbar() {
        toolbarWrapper = ToolbarWrapper.getSimpleInstanceForEdit(this,
                launchMode == CREATE_MODE ? R.string.create_rule_title : R.string.update_rule_title);
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus);
    }

    /**
     * In create mode ruleId is ignored and the devices of the new rule's location are loaded next;
     * in update mode the rule itself is loaded. Any other launchMode value does nothing.
     */
    private void loadRule(String ruleId) {
        switch (launchMode) {
            case CREATE_MODE:
                tryToLoadDevicesByLocation(true);
                break;
            case UPDATE_MODE:
                loadRuleData(ruleId);
                break;
        }
    }

    /**
     * Without a rule or location id, only the progress view is hidden and no fragment is opened.
     * Otherwise the devices are loaded, and their subscriber opens the first fragment.
     */
    private void tryToLoadDevicesByLocation(boolean showProgress) {
        if (rule == null || rule.getLocationId() == null) {
            showProgress(false);
        } else {
            loadDevicesByLocationWithParams(rule.getLocationId(), showProgress);
        }
    }

    /**
     * Zips the first emission of the rule's full info with the first list of its scenes and
     * attaches the scenes to the rule, so saving can rebuild the scene links. firstOrError makes
     * an empty source end in an error instead of waiting.
     */
    private void loadRuleData(String ruleId) {
        getTasksManager()
                .subscribe(
                        RxUtilKt.async(Single.zip(db.ruleDao()
                                        .getFullInfo(ruleId)
                                        .firstOrError(),
                                db.sceneDao().getByRule(ruleId).firstOrError(),
                                (ruleAndCommandAndParameters, sceneList) -> {
                                    ruleAndCommandAndParameters.setScenes(sceneList);
                                    return ruleAndCommandAndParameters;
                                })),
                        new LoadRuleSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this), true),
                        LOAD_RULE_TAG,
                        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                        ruleId);
    }

    /**
     * Takes the first emission of the location query; LoadLocationSubscriber uses only the first
     * element of the list.
     */
    private void loadLocation(String locationId) {
        getTasksManager()
                .subscribe(
                        RxUtilKt.async(db.locationDao()
                                .getWithRoomDevicesAndScene(locationId)
                                .firstOrError()),
                        new LoadLocationSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this)),
                        LOAD_LOCATION_TAG,
                        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                        locationId);
    }

    /**
     * showProgress is true on the fresh create path and false after a configuration change.
     */
    private void loadDevicesByLocationWithParams(String locationId, boolean showProgress) {
        getTasksManager()
                .subscribe(
                        RxUtilKt.async(db.deviceDao().getDeviceWithParamsByLocation(locationId)),
                        new LoadDevicesByLocationWithParamsSubscriber(this,
                                CommonUtilsKt.asProgressOwnerOrNull(this), showProgress),
                        LOAD_DEVICES_TAG,
                        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                        locationId);
    }

    /**
     * Opens the default fragment only when the container is empty, so a fragment restored by the
     * system after a configuration change is kept.
     */
    private void initFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            navigateToFragment(DEFAULT_FRAGMENT_ID);
        }
    }

    @Override
    public Fragment navigateToFragment(int fragmentId) {
        return navigateToFragmentChooseByArgs(fragmentId, null);
    }

    @Override
    public Fragment navigateToFragmentPassArgs(int fragmentId, Bundle data) {
        Fragment fragment = getFragmentById(fragmentId, null);

        updateTitle(fragment);
        replaceFragment(fragment, data);
        return fragment;
    }

    @Override
    public Fragment navigateToFragmentChooseByArgs(int fragmentId, Bundle data) {
        Fragment fragment = getFragmentById(fragmentId, data);

        updateTitle(fragment);
        replaceFragment(fragment, null);
        return fragment;
    }

    /**
     * Hides the keyboard first, then posts the transaction to the main looper, so the replace is
     * committed on a later turn of the main thread rather than inside the caller. Each replace is
     * added to the back stack, which forceNavigateBack counts to decide whether to pop or leave.
     */
    private void replaceFragment(Fragment fragment, Bundle data) {
        UiUtil.hideKeyboard(this);

        if (data != null) {
            fragment.setArguments(data);
        }

        new Handler(Looper.getMainLooper()).post(() -> {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                    R.anim.abc_fade_in, R.anim.abc_fade_out);
            fragmentTransaction
                    .addToBackStack(null)
                    .replace(R.id.container, fragment)
                    .commit();
        });
    }

    /**
     * Maps an id to a new fragment instance. An edit request without a command in data falls back
     * to a create-command fragment, and an unknown id returns null.
     */
    private Fragment getFragmentById(int fragmentId, Bundle data) {
        BaseFragment fragment;
        switch (fragmentId) {
            case RULE_FRAGMENT_ID:
                fragment = new UpdateRuleFragment();
                break;
            case SCHEDULE_FRAGMENT_ID:
                fragment = new UpdateRuleScheduleFragment();
                break;
            case NOTIFICATION_FRAGMENT_ID:
                fragment = new UpdateRuleNotificationFragment();
                break;
            case METRIC_FRAGMENT_ID:
                fragment = new UpdateRuleMetricFragment();
                break;
            case COMMANDS_LIST_FRAGMENT_ID:
                fragment = CommandsListFragment.newInstanceForRules();
                break;
            case ADD_COMMAND_FRAGMENT_ID:
                fragment = AddEditCommandFragment.newInstanceForCreateNewCommandFromRule();
                break;
            case EDIT_COMMAND_FRAGMENT_ID:
                if (data != null && data.getSerializable("command") != null) {
                    fragment = AddEditCommandFragment.newInstanceForEditCommandFromRule(
                            (CommandAndParameters) data.getSerializable("command"));
                } else {
                    fragment = AddEditCommandFragment.newInstanceForCreateNewCommandFromRule();
                }
                break;
            case CONDITION_FRAGMENT_ID:
                fragment = new UpdateRuleConditionFragment();
                break;
            case TARGET_FRAGMENT_ID:
                fragment = new UpdateRuleTargetFragment();
                break;
            case SCENES_FRAGMENT_ID:
                fragment = new UpdateRuleScenesFragment();
                break;
            case SCENE_SWITCH_FRAGMENT_ID:
                fragment = UpdateRuleSceneSwitchFragment.newInstance();
                break;
            default:
                fragment = null;
        }

        return fragment;
    }

    private void updateTitle() {
        updateTitle(getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /**
     * Order matters. All toolbar buttons are hidden, the fragment's own buttons are shown, then
     * setActionBarTitle sets the title and, for some ids, overrides the right text chosen from the
     * fragment. A null fragment leaves the toolbar unchanged.
     */
    private void updateTitle(Fragment fragment) {
        if (fragment == null)
            return;
        toolbarWrapper.hideAllButtons();
        setActionBarListenerAndShowButtons(fragment);
        setActionBarTitle(getIdByFragment(fragment));
    }

    /**
     * A FragmentWithAction shows only the buttons whose listeners it supplies, and sets the right
     * text only when its resource id differs from MOCK_RESOURCE_ID. Any other fragment gets only a
     * left icon that runs navigateBack.
     */
    private void setActionBarListenerAndShowButtons(Fragment fragment) {
        if (fragment instanceof FragmentWithAction) {
            FragmentWithAction fragmentWithAction = (FragmentWithAction) fragment;
            if (fragmentWithAction.getTextOnClickListener() != null) {
                toolbarWrapper.setRightSideTextOnClickListener(fragmentWithAction.getTextOnClickListener());
                toolbarWrapper.setRightTextVisibility(true);
            }
            if (fragmentWithAction.getIconOnClickListener() != null) {
                toolbarWrapper.setRightSideIconOnClickListener(fragmentWithAction.getIconOnClickListener());
                toolbarWrapper.setRightIconVisibility(true);
            }
            if (fragmentWithAction.getLeftIconOnClickListener() != null) {
                toolbarWrapper.setLeftSideIconOnClickListener(fragmentWithAction.getLeftIconOnClickListener());
                toolbarWrapper.setLeftIconVisibility(true);
            }
            if (fragmentWithAction.getNameResourceIdForTextButton() != FragmentWithAction.MOCK_RESOURCE_ID) {
                toolbarWrapper.setRightTextResource(fragmentWithAction.getNameResourceIdForTextButton());
            }
        } else {
            toolbarWrapper.setLeftIconVisibility(true);
            toolbarWrapper.setLeftSideIconOnClickListener(v -> navigateBack());
        }
    }

    /**
     * Independent checks in which the last match wins. UpdateRuleFragment and any unknown fragment
     * fall through to RULE_FRAGMENT_ID. The ids must match getFragmentById and setActionBarTitle.
     */
    private int getIdByFragment(Fragment fragment) {
        int result = RULE_FRAGMENT_ID;
        if (fragment instanceof UpdateRuleNotificationFragment) {
            result = NOTIFICATION_FRAGMENT_ID;
        }
        if (fragment instanceof UpdateRuleScheduleFragment) {
            result = SCHEDULE_FRAGMENT_ID;
        }
        if (fragment instanceof UpdateRuleMetricFragment) {
            result = METRIC_FRAGMENT_ID;
        }
        if (fragment instanceof UpdateRuleConditionFragment) {
            result = CONDITION_FRAGMENT_ID;
        }
        if (fragment instanceof CommandsListFragment) {
            result = COMMANDS_LIST_FRAGMENT_ID;
        }
        if (fragment instanceof AddEditCommandFragment) {
            // One class serves both adding and editing a command, so its id is read from its
            // arguments.
            result = getFragmentIdByArgs(fragment);
        }
        if (fragment instanceof UpdateRuleTargetFragment) {
            result = TARGET_FRAGMENT_ID;
        }
        if (fragment instanceof UpdateRuleScenesFragment) {
            result = SCENES_FRAGMENT_ID;
        }

        if (fragment instanceof UpdateRuleSceneSwitchFragment) {
            result = SCENE_SWITCH_FRAGMENT_ID;
        }
        return result;
    }

    /**
     * Arguments missing entirely count as adding a command (ADD_COMMAND_FRAGMENT_ID).
     */
    private int getFragmentIdByArgs(Fragment fragment) {
        int fragmentId;
        Bundle arguments = fragment.getArguments();
        // CREATE_COMMAND_MODE means adding a new command, anything else means editing
        if (arguments != null && arguments.getInt("launch_mode", AddEditCommandFragment.CREATE_COMMAND_MODE) != AddEditCommandFragment.CREATE_COMMAND_MODE) {
            fragmentId = EDIT_COMMAND_FRAGMENT_ID;
        } else {
            fragmentId = ADD_COMMAND_FRAGMENT_ID;
        }
        return fragmentId;
    }

    /**
     * Ids not listed leave the title as it was. Only the rule, schedule, notification and
     * scene-switch screens set the right text here, replacing any text taken from the fragment.
     */
    private void setActionBarTitle(int fragmentId) {
        switch (fragmentId) {
            case RULE_FRAGMENT_ID:
                toolbarWrapper.setTitle(launchMode == CREATE_MODE ? R.string.create_rule_title : R.string.update_rule_title);
                toolbarWrapper.setRightTextResource(R.string.action_bar_save);
                break;
            case SCHEDULE_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_schedule_title);
                toolbarWrapper.setRightTextResource(R.string.action_bar_done);
                break;
            case NOTIFICATION_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_notify_title);
                toolbarWrapper.setRightTextResource(R.string.action_bar_done);
                break;
            case METRIC_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_metric_title);
                break;
            case CONDITION_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_condition_title);
                break;
            case COMMANDS_LIST_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_title_commands_list);
                break;
            case ADD_COMMAND_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_add_command);
                break;
            case EDIT_COMMAND_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_edit_command);
                break;
            case TARGET_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_target_title);
                break;
            case SCENES_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_scenes_title);
                break;
            case SCENE_SWITCH_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_rule_scene_switch_title);
                toolbarWrapper.setRightTextResource(R.string.action_bar_done);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public RuleAndCommandAndParameters getRule() {
        return rule;
    }

    @Override
    public void setRule(RuleAndCommandAndParameters rule) {
        this.rule = rule;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setState(State state) {
        this.state = state;
    }

    @Override
    public LocationAndDeviceAndParameter getLocation() {
        return location;
    }

    @Override
    public void setLocation(LocationAndDeviceAndParameter location) {
        this.location = location;
    }

    /**
     * Skips the BackPressedListener check that navigateBack performs.
     */
    @Override
    public void forceNavigateBack() {
        // One entry or none means the first fragment is showing, so back leaves the screen. An
        // unsaved rule, whose id is empty, first needs confirmation; a saved rule, or no rule yet,
        // finishes at once.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (rule != null && rule.getId().isEmpty()) {
                new YesCancelDialogFragment.Builder(this, this)
                        .title(R.string.update_rule_cancel_create_dialog_title)
                        .message(R.string.update_rule_cancel_create_dialog_msg)
                        .messageCode(MSG_CODE_CANCEL_ADDING_RULE_DIALOG)
                        .show();
            } else {
                finish();
            }
        } else {
            // Pops the back stack, then the toolbar is rebuilt for whatever fragment is now in the
            // container.
            super.onBackPressed();
            updateTitle();
        }
    }

    @Override
    public void onYesClicked(String messageCode) {
        switch (messageCode) {
            // Yes opens the scene picker instead of saving. Cancel in onCancelClicked saves
            // with the stored callback.
            case MSG_CODE_ADD_RULE_TO_SCENE_DIALOG:
                navigateToFragment(SCENES_FRAGMENT_ID);
                break;
            case MSG_CODE_CANCEL_ADDING_RULE_DIALOG:
                finish();
                break;
            case MSG_CODE_DELETE_RULE_DIALOG:
                // Progress is shown here because DeleteRuleRequestSubscriber is built without it.
                // The flag is set before the request starts, so DeletionSubscriber stays silent
                // when the rule row is removed.
                showProgress(true);
                deletingByUser = true;
                deleteRuleRequest();
                break;
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {
        if (MSG_CODE_ADD_RULE_TO_SCENE_DIALOG.equals(messageCode)) {
            performSave(callbackToSave);
        } else {
            DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void navigateBack() {
        UiUtil.hideKeyboard(this);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragment instanceof BackPressedListener) {
            if (!((BackPressedListener) currentFragment).canNavigateBack())
                return;
        }
        forceNavigateBack();
    }

    @Override
    public void ruleWasChanged() {
        updateTitle();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one warning. Example: a
     * rule named "Hall" with a PUSH notify type but no metric in state fails at the metric check,
     * even if its target is also empty.
     */
    private boolean validateAndShowWarn() {
        if (rule == null) {
            UiUtil.createWarningDialog(this, R.string.update_rule_no_info_found).show();
            return false;
        }
        // A name made only of spaces counts as missing.
        if (rule.getName() == null || rule.getName().trim().isEmpty()) {
            UiUtil.createWarningDialog(this, R.string.update_rule_error_name_missing).show();
            return false;
        }
        // The rule must notify, run a command or switch a scene; it fails only when all three are
        // empty.
        if (CollectionUtilKt.isNullOrEmpty(rule.getNotifyTypes())
                && CollectionUtilKt.isNullOrEmpty(rule.getCommandWithParameters())
                && TextUtils.isEmpty(rule.getSwitchSceneId())) {
            UiUtil.createWarningDialog(this, R.string.update_rule_notity_warn_no_notify_command_or_scene).show();
            return false;
        }
        // Metric, target and template are read from state, not from the rule, because getDto
        // copies them into the rule only when saving.
        if (state.getMetric() == null) {
            UiUtil.createWarningDialog(this, R.string.update_rule_notity_warn_empty_metric).show();
            return false;
        }
        if (state.getTarget() == null || CollectionUtilKt.isNullOrEmpty(state.getTargetIds())) {
            UiUtil.createWarningDialog(this, R.string.update_rule_notity_warn_empty_location).show();
            return false;
        }
        if (state.getTemplate() == null) {
            UiUtil.createWarningDialog(this, R.string.update_rule_notity_warn_empty_condition).show();
            return false;
        }
        // Every template variable needs a non-blank value; the first blank one shows the same
        // warning as a missing template.
        if (state.getTemplate() != null && !CollectionUtilKt.isNullOrEmpty(state.getTemplateVariables())) {
            for (RuleTemplateVariable variable : state.getTemplateVariables()) {
                if (variable.getValue() == null || variable.getValue().trim().isEmpty()) {
                    UiUtil.createWarningDialog(this, R.string.update_rule_notity_warn_empty_condition).show();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void saveRule(SaveCallback callback) {
        if (!validateAndShowWarn()) {
            return;
        }
        // Outside a scene screen, a rule without scenes triggers a question and the callback is
        // kept for the cancel branch. When opened from a scene screen, the rule saves at once.
        if (!isCalledFromSceneScreen() && CollectionUtilKt.isNullOrEmpty(rule.getScenes())) {
            callbackToSave = callback;
            new YesCancelDialogFragment.Builder(this, this)
                    .title(R.string.update_rule_empty_scenes_dialog_title)
                    .message(R.string.update_rule_empty_scenes_dialog_msg)
                    .messageCode(MSG_CODE_ADD_RULE_TO_SCENE_DIALOG)
                    .show();
        } else {
            performSave(callback);
        }
    }

    /**
     * Disabling the right text blocks a second save tap while the request runs.
     * SaveRuleRequestSubscriber enables it again on success and on an expected error.
     */
    private void performSave(SaveCallback callback) {
        logEvent("save_rule_tap");
        showProgress(true);
        toolbarWrapper.disableRightText();
        saveRuleRequest(callback);
    }

    @Override
    public void deleteRule() {
        // A rule with an empty id has not been saved yet, so there is nothing to delete and no
        // dialog is shown.
        if (rule != null && !rule.getId().isEmpty()) {
            new YesCancelDialogFragment.Builder(this, this)
                    .title(R.string.update_rule_delete_dialog_title)
                    .message(R.string.update_rule_delete_dialog_msg)
                    .messageCode(MSG_CODE_DELETE_RULE_DIALOG)
                    .show();
        }
    }

    @Override
    public boolean isCalledFromSceneScreen() {
        return getCallingActivity() != null;
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the DTO, sends it, then mirrors the saved rule locally. The database write sits in
     * doOnSuccess, so it runs only after the server call returns without throwing; a failed
     * request writes nothing locally.
     */
    private void saveRuleRequest(SaveCallback callback) {
        getTasksManager()
                .subscribe(
                        RxUtilKt.async(getDto()
                                .map(ruleDto -> {
                                    CloudRestClient cloudRestClient = new CloudRestClient(this);
                                    // A non-empty id updates the server copy. An empty id creates
                                    // a new one, and setIdCascade spreads the returned id through
                                    // the rule before it is stored.
                                    if (!TextUtils.isEmpty(rule.getId())) {
                                        cloudRestClient.updateRule(rule.getId(), ruleDto);
                                    } else {
                                        String id = cloudRestClient.createRule(ruleDto);
                                        rule.setIdCascade(id);
                                    }
                                    return rule;
                                })
                                .doOnSuccess(rule -> {
                                    // Locked on the ruleDao object and run in one transaction so
                                    // the rule row and its scene links change together. Links are
                                    // replaced, not merged: all links of the rule are deleted and
                                    // rebuilt from rule.getScenes().
                                    synchronized (db.ruleDao()) {
                                        db.runInTransaction(() -> {
                                            db.ruleDao().insertOrUpdateFull(rule);

                                            List<SceneRule> sceneRules = Stream.of(rule.getScenes())
                                                    .map(scene -> new SceneRule(rule.getId(), scene.getId()))
                                                    .toList();

                                            db.sceneRuleDao().deleteByRule(rule.getId());
                                            db.sceneRuleDao().insertOrUpdate(sceneRules);
                                        });
                                    }
                                })),
                        new SaveRuleRequestSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this), callback)
                );
    }

    /**
     * Single.create defers copying from state into the rule until subscription, so the latest
     * edits are used; the DTO is then built from the updated rule.
     */
    private Single<UpdateRuleDto> getDto() {
        return Single.create(emitter -> {
            rule.setTarget(state.getTarget());
            rule.setTargetIds(state.getTargetIds());
            rule.setTemplate(state.getTemplate());
            rule.setTemplateVariables(state.getTemplateVariables());

            emitter.onSuccess(EntityToDtoKt.createUpdateRule(rule));
        });
    }

    /**
     * The local row is removed only when the Completable completes, which includes the
     * EXPIRED_DATA case. Any other error keeps the row and is passed to
     * DeleteRuleRequestSubscriber.
     */
    private void deleteRuleRequest() {
        CloudRestClient cloudRestClient = new CloudRestClient(this);
        getTasksManager().subscribe(
                RxUtilKt.async(Completable
                        .fromAction(() -> cloudRestClient.deleteRule(rule.getId()))
                        // EXPIRED_DATA from the server is treated as a completed deletion
                        .onErrorComplete(throwable -> throwable instanceof CloudException
                                && ((CloudException) throwable).getResultCode() == CloudResultCode.EXPIRED_DATA.getResultCode())
                        .doOnComplete(() -> db.ruleDao().delete(rule.getId()))),
                new DeleteRuleRequestSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this)));
    }

    /**
     * Handles the zipped rule. It stores the rule, starts the rule and location deletion checks,
     * normalizes the notify frequency, seeds state and opens the first fragment.
     */
    private class LoadRuleSubscriber extends AppSubscriber<RuleAndCommandAndParameters> {
        LoadRuleSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgress) {
            super(context, progressBarOwner, showProgress);
        }

        @Override
        public void onNext(RuleAndCommandAndParameters rule) {
            super.onNext(rule);
            UpdateRuleActivity.this.rule = rule;
            listenRuleDeletion(UpdateRuleActivity.this.rule.getId());
            listenLocationDeletion(UpdateRuleActivity.this.rule.getLocationId());

            // Replaces the stored interval with the seconds of the NotificationFrequencyList entry
            // that findClosestByValue returns, so the value always matches a list entry.
            NotificationFrequencyList frequency = NotificationFrequencyList.findClosestByValue(UpdateRuleActivity.this.rule.getNotifyFrequencyInSec());
            UpdateRuleActivity.this.rule.setNotifyFrequencyInSec(frequency.getSeconds());

            // State is seeded only when the template has a parameter type; otherwise metric,
            // target and template stay unset and validation will ask for them.
            if (UpdateRuleActivity.this.rule.getTemplate() != null && UpdateRuleActivity.this.rule.getTemplate().getParameterType() != null) {
                ParameterType metric = ParameterType.findValue(UpdateRuleActivity.this.rule.getTemplate().getParameterType());
                UpdateRuleActivity.this.state.setMetric(metric);
                UpdateRuleActivity.this.state.setTarget(UpdateRuleActivity.this.rule.getTarget());
                UpdateRuleActivity.this.state.setTargetIds(UpdateRuleActivity.this.rule.getTargetIds());
                UpdateRuleActivity.this.state.setTemplate(UpdateRuleActivity.this.rule.getTemplate());
                UpdateRuleActivity.this.state.setTemplateVariables(UpdateRuleActivity.this.rule.getTemplateVariables());
            }

            initFragment();
        }
    }

    /**
     * Builds the create-mode rule from the first location: all-day schedule, push notification
     * only, and that location's id. Then loadRule(null) goes on to load devices. An empty list
     * builds nothing and opens no fragment.
     */
    private class LoadLocationSubscriber extends AppSubscriber<List<LocationAndSceneAndRoomAndDevice>> {
        LoadLocationSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<LocationAndSceneAndRoomAndDevice> locations) {
            super.onNext(locations);
            if (!locations.isEmpty()) {
                UpdateRuleActivity.this.location = locations.get(0);
                listenLocationDeletion(UpdateRuleActivity.this.location.getId());

                UpdateRuleActivity.this.rule = new RuleAndCommandAndParameters();
                UpdateRuleActivity.this.rule.setScheduleType(RuleTimeConditionType.ALL_DAY);
                UpdateRuleActivity.this.rule.setNotifyTypes(Collections.singletonList(NotificationType.PUSH));
                UpdateRuleActivity.this.rule.setLocationId(UpdateRuleActivity.this.location.getId());
                loadRule(null);
            }
        }
    }

    /**
     * Attaches the devices with parameters to the location only when there are some and a location
     * exists. It then opens the first fragment in every case, and initFragment does nothing if a
     * fragment is already shown.
     */
    private class LoadDevicesByLocationWithParamsSubscriber extends AppSubscriber<List<DeviceAndParameter>> {
        LoadDevicesByLocationWithParamsSubscriber(Context context, ProgressBarOwner progressBarOwner,
                                                  boolean showProgress) {
            super(context, progressBarOwner, showProgress);
        }

        @Override
        public void onNext(List<DeviceAndParameter> devices) {
            super.onNext(devices);

            if (!devices.isEmpty() && location != null) {
                location.setDeviceWithParameters(devices);
            }
            initFragment();
        }
    }

    /**
     * A false value means the rule or location row is gone. Unless the user's own delete caused
     * it, an error dialog is shown through showErrorDialogWithFinishActivity.
     */
    private class DeletionSubscriber extends AppSubscriber<Boolean> {
        DeletionSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean exists) {
            super.onNext(exists);
            if (!deletingByUser && !exists) {
                UiUtil.showErrorDialogWithFinishActivity(UpdateRuleActivity.this, R.string.update_rule_no_info_found);
            }
        }
    }

    /**
     * Not guarded by deletingByUser. RESULT_SCENE_DELETED is set before the dialog so the caller
     * receives it when the screen ends.
     */
    private class DeletionSceneSubscriber extends AppSubscriber<Boolean> {
        DeletionSceneSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean exists) {
            super.onNext(exists);
            if (!exists) {
                setResult(UpdateRuleActivity.RESULT_SCENE_DELETED, null);
                UiUtil.showErrorDialogWithFinishActivity(UpdateRuleActivity.this, R.string.update_scene_no_info_found);
            }
        }
    }

    /**
     * After a save, it enables the toolbar text, refreshes the title, runs the callback if one was
     * given and finishes. When started for a result, it returns the rule with RESULT_CREATED in
     * create mode or RESULT_OK in update mode.
     */
    private class SaveRuleRequestSubscriber extends AppSubscriber<RuleAndCommandAndParameters> {
        private final SaveCallback callback;

        SaveRuleRequestSubscriber(Context context, ProgressBarOwner progressBarOwner,
                                  SaveCallback callback) {
            super(context, progressBarOwner, true);
            this.callback = callback;
        }

        @Override
        public void onNext(RuleAndCommandAndParameters rule) {
            super.onNext(rule);
            toolbarWrapper.enableRightText();
            updateTitle();

            if (callback != null) {
                callback.onSuccess();
            }

            if (isCalledFromSceneScreen()) {
                Intent intent = new Intent();
                intent.putExtra("rule", UpdateRuleActivity.this.rule);
                setResult(launchMode == CREATE_MODE ? RESULT_CREATED : Activity.RESULT_OK, intent);
            }
            finish();
        }

        /**
         * Re-enables the save text so the user can try again, then leaves the error handling to
         * AppSubscriber.
         */
        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            toolbarWrapper.enableRightText();

            return super.handleExpectedError(throwable);
        }
    }

    /**
     * onYesClicked already showed progress, so this subscriber is constructed with showProgress
     * false.
     */
    private class DeleteRuleRequestSubscriber extends AppSubscriber<Void> {

        DeleteRuleRequestSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Cancels both deletion checks before finishing, because the local row was just
            // removed on purpose.
            getTasksManager().cancel(DELETE_LOCATION_TAG);
            getTasksManager().cancel(DELETE_RULE_TAG);

            Intent data = new Intent();
            data.putExtra("rule", rule);
            // The caller gets the deleted rule under "rule" together with RESULT_DELETED.
            setResult(RESULT_DELETED, data);

            finish();
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            deletingByUser = false;
            return super.handleExpectedError(throwable);
        }
    }

}
