/*
 * Runs the screen that creates a new scene for a location or edits an existing scene, keeping the
 * working copy in the shared scene field. onCreate picks the mode from the launch extras, and
 * onStart loads the data from the local database or reuses a restored scene. A load subscriber
 * stores the result and shows the first fragment, and later fragments are swapped into the
 * container with the toolbar rebuilt for the one on top. Saving validates the scene, sends it to
 * the cloud with CloudRestClient, writes it locally and finishes. Deleting asks for confirmation
 * first, while existence listeners close the screen if the scene or its location vanishes.
 */
package com.garleno.cloud.activity.scene;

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

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.rule.UpdateRuleActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.RuleNameComparator;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;
import com.garleno.cloud.db.relation.SceneFull;
import com.garleno.cloud.fragment.BackPressedListener;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.UpdatableFragment;
import com.garleno.cloud.fragment.command.AddEditCommandFragment;
import com.garleno.cloud.fragment.command.CommandsListFragment;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.fragment.scene.UpdateSceneFragment;
import com.garleno.cloud.fragment.scene.UpdateSceneRulesFragment;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.garleno.cloud.util.CommonUtilsKt.asProgressOwnerOrNull;
import static com.garleno.cloud.util.RxUtilKt.async;
import static com.garleno.cloud.util.collections.CollectionUtilKt.isNullOrEmpty;

/**
 * Fragments shown in R.id.container use this activity through the ActivityWithSceneEdit methods to
 * read the scene, navigate, save and delete. The same object also receives answers from the
 * yes/cancel dialogs it opens.
 */
public class UpdateSceneActivity extends BaseActivity
        implements ActivityWithSceneEdit, YesCancelDialogFragment.YesCancelDialogHandler {

    private static final String TAG = UpdateSceneActivity.class.getSimpleName();
    /**
     * Tags under which the two existence listeners are registered, so DeleteSceneRequestSubscriber
     * can cancel them by name.
     */
    private static final String DELETE_LOCATION_TAG = "deleteLocation";
    private static final String DELETE_SCENE_TAG = "deleteScene";
    /**
     * Message codes handed to YesCancelDialogFragment and matched in onYesClicked to tell which
     * dialog was answered.
     */
    private static final String MSG_CODE_CANCEL_ADDING_NEW_SCENE_DIALOG = "MSG_CODE_CANCEL_ADDING_NEW_SCENE_DIALOG";
    private static final String MSG_CODE_DELETE_SCENE_DIALOG = "MSG_CODE_DELETE_SCENE_DIALOG";
    /**
     * Used by initFragment when the container holds no fragment yet.
     */
    private static final int DEFAULT_FRAGMENT_ID = 0;

    @BindView(R.id.progress_view)
    protected FrameLayout progressView;

    private ToolbarWrapper toolbarWrapper;
    /**
     * True when onCreate got no saved state, meaning this is a fresh launch rather than a
     * recreation.
     */
    private boolean isFirstInit;
    /**
     * Set while a user-confirmed delete is running so that DeletionSubscriber does not treat the
     * disappearing row as an outside deletion. It is reset when the delete fails with an expected
     * error.
     */
    private boolean deletingByUser = false;

    private final static int CREATE_MODE = 1;
    private final static int UPDATE_MODE = 2; //edit scene mode
    /**
     * Holds CREATE_MODE or UPDATE_MODE as decided in onCreate, and drives the screen name and the
     * scene fragment title.
     */
    private int launchMode;

    /**
     * onCreate treats any non-null location extra as create mode, and onStart then ignores the
     * scene extra. Callers editing a scene must therefore pass a null locationId, and callers
     * creating one pass the location and no scene id.
     */
    public static void start(Context from, String locationId, String sceneId) {
        Intent intent = new Intent(from, UpdateSceneActivity.class);
        intent.putExtra("location", locationId);
        intent.putExtra("scene", sceneId);
        from.startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return launchMode == CREATE_MODE ? "create_scene_screen" : "edit_scene_screen";
    }

    /**
     * The single working copy that every fragment reads through getScene and edits in place. It
     * stays null until a load subscriber assigns it or saved state restores it, and the save and
     * delete requests read it when they run.
     */
    SceneAndCommandAndParameters scene;

    private final UserDatabase db;

    {
        // The database singleton is fetched in an instance initializer, so it is ready before any
        // lifecycle method runs.
        db = UserDatabase.Companion.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFirstInit = savedInstanceState == null;
        // The mode comes only from the location extra, so a recreated activity keeps the same mode
        // as its first launch.
        launchMode = getIntent().getStringExtra("location") != null ? CREATE_MODE : UPDATE_MODE;
        if (!isFirstInit) {
            // Restoring the scene before super.onCreate means scene is already set while the base
            // class and any fragments the framework recreates are being set up.
            scene = getScene(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initToolbar();

        // The title is set here only on a fresh launch. On recreation it is left alone.
        if (isFirstInit) {
            toolbarWrapper.setTitle(launchMode == CREATE_MODE ? R.string.create_scene_title : R.string.update_scene_title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no scene loaded yet, nothing is saved, so a recreated activity finds scene null and
        // onStart loads everything again.
        if (scene != null) {
            putScene(scene, outState);
        }
    }

    /**
     * The scene is already restored in onCreate, which makes onStart skip the database load of the
     * scene and only re-read its location.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        scene = getScene(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A null scene means nothing was restored. The choice between edit and create then depends
        // on the extras exactly as in onCreate.
        if (scene == null) {
            String locationId = getIntent().getStringExtra("location");
            if (locationId == null) {
                String sceneId = getIntent().getStringExtra("scene");
                // In edit mode the location id is unknown until the scene arrives. For that reason
                // LoadSceneSubscriber starts the location listener, not this branch.
                loadData(sceneId, true);  // edit mode
                listenSceneDeletion(sceneId);
            } else {
                // A fresh empty scene is passed along and becomes the current scene only once its
                // location has loaded.
                loadLocation(locationId, true, new SceneAndCommandAndParameters());  // create new scene
                listenLocationDeletion(locationId);
            }
        } else {
            if (scene.getLocationId() != null) {
                // The restored scene object itself is passed, so LoadLocationSubscriber sees it is
                // the current one and keeps its icon. Only its location is refreshed.
                loadLocation(scene.getLocationId(), true, scene);
                listenLocationDeletion(scene.getLocationId());
            }
            // An unsaved new scene has a blank id and no database row, so it has nothing to watch
            // for deletion.
            if (!StringUtilCoreKt.isBlank(scene.getId())) {
                listenSceneDeletion(scene.getId());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    /**
     * The existence check is a stream, so this keeps firing while the screen lives. A false value
     * closes the screen unless deletingByUser is set. The tag lets DeleteSceneRequestSubscriber
     * cancel it before finishing.
     */
    private void listenLocationDeletion(String id) {
        getTasksManager().subscribe(async(db.locationDao().checkLocationExists(id)
                .map(ConvertUtil::convertIntToBoolean)), new DeletionSubscriber(this), DELETE_LOCATION_TAG);
    }

    private void listenSceneDeletion(String id) {
        // Works the same way as listenLocationDeletion, but watches the scene row.
        getTasksManager().subscribe(async(db.sceneDao().checkSceneExists(id)
                .map(ConvertUtil::convertIntToBoolean)), new DeletionSubscriber(this), DELETE_SCENE_TAG);
    }

    private void initToolbar() {
        // The update title is only the starting value. onCreate and setActionBarTitle replace it
        // according to the mode and the fragment on top.
        toolbarWrapper = ToolbarWrapper.getSimpleInstanceForEdit(this, R.string.update_scene_title);
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus);
    }

    private void loadData(String sceneId, boolean withProgress) {
        // Each source takes only its first emission through firstOrError, so later database
        // changes do not reload the screen. zip waits for both, then attaches the rules to the
        // scene. If either source completes without emitting, firstOrError makes the Single fail.
        Single<SceneAndCommandAndParameters> sceneObs = Single.zip(
                loadScene(sceneId),
                db.ruleDao().getByScene(sceneId)
                        .firstOrError(),
                (sceneAndCommandAndParameters, rules) -> {
                    sceneAndCommandAndParameters.setRules(rules);
                    return sceneAndCommandAndParameters;
                }
        );
        getTasksManager().subscribe(async(sceneObs), new LoadSceneSubscriber(this,
                asProgressOwnerOrNull(this), withProgress),
                "loadScene", RxJavaTasksManager.OnNewAction.REPLACE, sceneId);
    }

    /**
     * Reads the full scene once and, when it has a location id, attaches the first entry of that
     * location query. An empty location result leaves the scene's location unset rather than
     * failing.
     */
    private Single<SceneAndCommandAndParameters> loadScene(String sceneId) {
        return db.sceneDao()
                .getFullById(sceneId)
                .firstOrError()
                .flatMap(scene -> {
                    if (scene.getLocationId() != null) {
                        return loadLocation(scene.getLocationId())
                                .map(location -> {
                                    if (!location.isEmpty()) {
                                        scene.setLocation(location.get(0));
                                    }
                                    return scene;
                                });
                    }
                    return Single.just(scene);
                });
    }

    private Single<List<LocationAndDeviceAndParameter>> loadLocation(String locationId) {
        return db.locationDao()
                .getWithDevicesAndParameters(locationId)
                .firstOrError();
    }

    /**
     * Subscribes the location query and carries the scene along, so LoadLocationSubscriber can
     * attach the location and make that scene current.
     */
    private void loadLocation(String locationId, boolean withProgress, SceneAndCommandAndParameters scene) {
        Single<List<LocationAndDeviceAndParameter>> locationObs = loadLocation(locationId);

        getTasksManager().subscribe(async(locationObs), new LoadLocationSubscriber(this,
                asProgressOwnerOrNull(this), withProgress, scene),
                "loadLocation", RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    /**
     * Runs after every successful load. On recreation the framework has already put a fragment
     * back in the container, so instead of stacking a new one it tells that fragment to update.
     */
    private void initFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragment == null) {
            navigateToFragment(DEFAULT_FRAGMENT_ID);
        } else {
            if (currentFragment instanceof UpdatableFragment) {
                ((UpdatableFragment) currentFragment).update(null);
            }
        }
    }

    @Override
    public Fragment navigateToFragment(int fragmentId) {
        return navigateToFragment(fragmentId, null);
    }

    @Override
    public Fragment navigateToFragment(int fragmentId, Bundle arguments) {
        // The toolbar is set up from the new fragment right away, because replaceFragment only
        // posts the transaction and the container still shows the old fragment at this point.
        Fragment fragment = getFragmentById(fragmentId, arguments);
        updateTitle(fragment);
        replaceFragment(fragment);
        return fragment;
    }

    /**
     * An id that matches no case returns null.
     */
    private Fragment getFragmentById(int fragmentId, Bundle arguments) {
        BaseFragment fragment = null;
        switch (fragmentId) {
            case SCENE_FRAGMENT_ID: {
                fragment = new UpdateSceneFragment();
                break;
            }
            case RULES_FRAGMENT_ID: {
                fragment = new UpdateSceneRulesFragment();
                break;
            }
            case COMMAND_EDIT_FRAGMENT_ID: {
                // COMMAND_EDIT_FRAGMENT_ID edits when a "command" argument is present and otherwise
                // falls back to creating a command. COMMAND_ADD_FRAGMENT_ID always creates.
                boolean hasCommand = arguments != null && arguments.getSerializable("command") != null;
                int commandsType = getCommandsType(arguments);
                fragment = hasCommand
                        ? AddEditCommandFragment.newInstanceForEditCommandFromScene((CommandAndParameters) arguments.getSerializable("command"), commandsType)
                        : AddEditCommandFragment.newInstanceForCreateNewCommandFromScene(commandsType);
                break;
            }
            case COMMAND_ADD_FRAGMENT_ID: {
                int commandsType = getCommandsType(arguments);
                fragment = AddEditCommandFragment.newInstanceForCreateNewCommandFromScene(commandsType);
                break;
            }
            case COMMAND_LIST_FRAGMENT_ID: {
                int commandsType = getCommandsType(arguments);
                fragment = CommandsListFragment.newInstanceForScene(commandsType);
                break;
            }
        }
        return fragment;
    }

    private int getCommandsType(Bundle arguments) {
        // When there are no arguments or no "commands_type_code" key, the commands type falls back
        // to 1.
        return arguments != null ? arguments.getInt("commands_type_code", 1) : 1;
    }

    /**
     * Each replacement, the first one included, is added to the back stack. So a back stack count
     * of 1 in forceNavigateBack means only the first fragment is showing.
     */
    private void replaceFragment(final Fragment fragment){
        UiUtil.hideKeyboard(this);
        // The commit is posted to the main looper, so it runs on a later message after the
        // keyboard is hidden and the current call has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The same fade pair serves both forward navigation and pops from the back stack.
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                    R.anim.abc_fade_in, R.anim.abc_fade_out);
            transaction.addToBackStack(null).replace(R.id.container, fragment).commit();
        });
    }

    private void updateTitle() {
        // Rebuilds the toolbar for whatever fragment is currently in the container. It does
        // nothing if the container is empty.
        updateTitle(getSupportFragmentManager().findFragmentById(R.id.container));
    }

    private void updateTitle(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // All buttons are hidden first so no buttons or listeners from the previous fragment stay
        // visible. Only the ones the new fragment supplies are then shown again.
        toolbarWrapper.hideAllButtons();
        setActionBarListenersAndShowButtons(fragment);
        int fragmentId = getFragmentIdByInstance(fragment);
        setActionBarTitle(fragmentId);
    }

    /**
     * The checks run in order and the last match wins. A fragment matching none of them maps to
     * SCENE_FRAGMENT_ID.
     */
    private int getFragmentIdByInstance(Fragment fragment) {
        int id = SCENE_FRAGMENT_ID;
        if (fragment instanceof UpdateSceneFragment) {
            id = SCENE_FRAGMENT_ID;
        }
        if (fragment instanceof UpdateSceneRulesFragment) {
            id = RULES_FRAGMENT_ID;
        }
        if (fragment instanceof CommandsListFragment) {
            id = COMMAND_LIST_FRAGMENT_ID;
        }
        if (fragment instanceof AddEditCommandFragment) {
            id = getFragmentIdByArgs(fragment);
        }
        return id;
    }

    private void setActionBarTitle(int fragmentId) {
        // An id with no case leaves the current title unchanged.
        switch (fragmentId) {
            case SCENE_FRAGMENT_ID:
                int titleId = launchMode == CREATE_MODE ? R.string.create_scene_title : R.string.update_scene_title;
                toolbarWrapper.setTitle(titleId);
                break;
            case RULES_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_rules_title);
                break;
            case COMMAND_EDIT_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_edit_command);
                break;
            case COMMAND_ADD_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_add_command);
                break;
            case COMMAND_LIST_FRAGMENT_ID:
                toolbarWrapper.setTitle(R.string.update_scene_title_commands_list);
                break;
        }
    }

    private void setActionBarListenersAndShowButtons(Fragment fragment) {
        // Each toolbar control is shown only when the fragment supplies a non-null listener. The
        // text label is replaced only when the fragment gives a real resource id instead of
        // MOCK_RESOURCE_ID.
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
            // A fragment without actions gets just a left icon, which goes back through
            // navigateBack so its veto still applies.
            toolbarWrapper.setLeftIconVisibility(true);
            toolbarWrapper.setLeftSideIconOnClickListener(view -> navigateBack());
        }
    }

    /**
     * Missing arguments count as CREATE_COMMAND_MODE.
     */
    private int getFragmentIdByArgs(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        int mode = bundle != null ? bundle.getInt("launch_mode", AddEditCommandFragment.CREATE_COMMAND_MODE) : AddEditCommandFragment.CREATE_COMMAND_MODE;
        // A mode other than CREATE_COMMAND_MODE means the command is being edited, which matches
        // case COMMAND_EDIT_FRAGMENT_ID in getFragmentById.
        return mode == AddEditCommandFragment.CREATE_COMMAND_MODE ? COMMAND_ADD_FRAGMENT_ID : COMMAND_EDIT_FRAGMENT_ID;
    }

    @Override
    public void onBackPressed() {
        // The system back press goes through navigateBack instead of the default, so the current
        // fragment can refuse and unsaved new scenes prompt first.
        navigateBack();
    }

    @Override
    public SceneAndCommandAndParameters getScene() {
        return scene;
    }

    @Override
    public void forceNavigateBack() {
        // A count of 1 or less means the first fragment, or none, is showing, so going back leaves
        // the screen. An unsaved scene, recognised by its empty id, asks before its edits are
        // discarded. A null scene simply finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (scene != null && scene.getId().isEmpty()) {
                new YesCancelDialogFragment.Builder(this, this)
                        .title(R.string.update_scene_cancel_create_dialog_title)
                        .message(R.string.update_scene_cancel_create_dialog_msg)
                        .messageCode(MSG_CODE_CANCEL_ADDING_NEW_SCENE_DIALOG)
                        .show();
            } else {
                finish();
            }
        } else {
            //pops the top fragment from the back stack
            super.onBackPressed();
            updateTitle(); //update title according to top fragment
        }
    }

    @Override
    public void navigateBack() {
        // The keyboard is hidden before the check, even when the fragment then refuses to go back.
        UiUtil.hideKeyboard(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A BackPressedListener fragment whose canNavigateBack returns false blocks navigation
        // completely.
        if (fragment instanceof BackPressedListener && !((BackPressedListener) fragment).canNavigateBack()) {
            return;
        }
        forceNavigateBack();
    }

    @Override
    public void sceneWasChanged() {
        // Fragments call this after editing the scene so the toolbar buttons and title are rebuilt
        // from the fragment on top.
        updateTitle();
    }

    private boolean validateAndShowWarn() {
        // A local copy keeps all checks working on the same object.
        SceneAndCommandAndParameters scene = this.scene;
        if (scene == null) {
            UiUtil.createWarningDialog(this, R.string.update_scene_no_info_found).show();
            return false;
        }
        // A name made only of spaces, such as "  ", trims to empty and is rejected the same as a
        // null name.
        if (scene.getName() == null || scene.getName().trim().isEmpty()) {
            UiUtil.createWarningDialog(this, R.string.update_scene_error_name_missing).show();
            return false;
        }
        // The scene needs at least one rule or command. For example, no rules and no switch-off
        // commands but one switch-on command passes. All three lists failing isNullOrEmpty shows
        // the warning.
        if (isNullOrEmpty(scene.getRules())
                && isNullOrEmpty(scene.getSwitchOnCommands())
                && isNullOrEmpty(scene.getSwitchOffCommands())) {
            UiUtil.createWarningDialog(this, R.string.update_scene_error_rules_and_commands_missing).show();
            return false;
        }
        return true;
    }

    @Override
    public void saveScene(SaveCallback callback) {
        // When validation fails, the warning dialog is the only outcome, and the callback is never
        // called.
        if (!validateAndShowWarn()) {
            return;
        }
        logEvent("save_scene_tap");
        showProgress(true);
        saveSceneRequest(callback);
    }

    @Override
    public void deleteScene() {
        tryToDeleteScene();
    }

    private void tryToDeleteScene() {
        if (scene != null) {
            // A null managedByServer counts as not managed. Only an explicit true blocks deletion
            // with a warning.
            if ((scene.getManagedByServer() != null) && scene.getManagedByServer()) {
                UiUtil.showWarningDialog(this, R.string.scene_managed_server_error);
            } else {
                // An unsaved scene with an empty id has nothing to delete, so the request is
                // silently ignored.
                if (!scene.getId().isEmpty()) {
                    new YesCancelDialogFragment.Builder(this, this)
                            .title(R.string.update_scene_delete_dialog_title)
                            .message(R.string.update_scene_delete_dialog_msg)
                            .messageCode(MSG_CODE_DELETE_SCENE_DIALOG)
                            .show();
                }
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // The overlay view from the layout serves as this activity's progress indicator, and
        // isProgressShown reads back its visibility.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * Handles the result of saveSceneRequest. On success it refreshes the toolbar, notifies the
     * optional callback and then closes the screen.
     */
    private class SaveSceneRequestSubscriber extends AppSubscriber<SceneAndCommandAndParameters> {
        private final SaveCallback callback;

        SaveSceneRequestSubscriber(Context context, ProgressBarOwner progressBarOwner, SaveCallback callback) {
            super(context, progressBarOwner, true);
            this.callback = callback;
        }

        @Override
        public void onNext(SceneAndCommandAndParameters scene) {
            super.onNext(scene);
            updateTitle();
            if (callback != null) {
                callback.onSuccess();
            }
            finish();
        }
    }

    /**
     * Receives the zipped scene and rules from loadData. A null model shows an error dialog that
     * finishes the activity. Otherwise it stores the scene, watches the scene's location for
     * deletion and shows or updates the fragment.
     */
    private class LoadSceneSubscriber extends AppSubscriber<SceneAndCommandAndParameters> {

        LoadSceneSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        @Override
        public void onNext(SceneAndCommandAndParameters model) {
            super.onNext(model);
            if (model == null) {
                UiUtil.showErrorDialogWithFinishActivity(UpdateSceneActivity.this, R.string.update_scene_no_info_found);
            } else {
                scene = model;
                if (scene.getLocationId() != null) {
                    UpdateSceneActivity.this.listenLocationDeletion(scene.getLocationId());
                }
                initFragment();
            }
        }
    }

    private class LoadLocationSubscriber extends AppSubscriber<List<LocationAndDeviceAndParameter>> {
        SceneAndCommandAndParameters scene;

        LoadLocationSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress, SceneAndCommandAndParameters scene) {
            super(context, progressBarOwner, withProgress);
            this.scene = scene;
        }

        /**
         * An empty result leaves the scene unset and shows no fragment. A passed scene that is not
         * already the current one gets icon id 1; the passed scene then replaces the current one.
         */
        @Override
        public void onNext(List<LocationAndDeviceAndParameter> locations) {
            super.onNext(locations);
            if (!locations.isEmpty()) {
                LocationAndDeviceAndParameter location = locations.get(0);
                // The check compares object identity. In create mode the fresh scene from onStart
                // is not the current one, so it gets icon id 1. After a restore the same object is
                // passed, so the icon already chosen is kept.
                if (scene != UpdateSceneActivity.this.scene) {
                    scene.setIconId(1);
                }
                scene.setLocation(location);
                UpdateSceneActivity.this.scene = scene;
                initFragment();
            }
        }
    }

    /**
     * Watches an existence stream with no progress overlay. Any false value, whether for the scene
     * or its location, closes the screen through an error dialog.
     */
    private class DeletionSubscriber extends AppSubscriber<Boolean> {
        DeletionSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean exists) {
            super.onNext(exists);
            // Without the deletingByUser check, the local delete during a confirmed deletion would
            // emit false and show the "no info" error before the screen finishes.
            if (!deletingByUser && !exists) {
                UiUtil.showErrorDialogWithFinishActivity(UpdateSceneActivity.this, R.string.update_scene_no_info_found);
            }
        }
    }

    /**
     * Only UPDATE_FOR_RESULT_REQUEST is handled. RESULT_SCENE_DELETED closes the screen even when
     * no data comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UpdateRuleActivity.UPDATE_FOR_RESULT_REQUEST || data == null) {
            if (requestCode == UpdateRuleActivity.UPDATE_FOR_RESULT_REQUEST && resultCode == UpdateRuleActivity.RESULT_SCENE_DELETED) {
                finish();
            }
            return;
        }
        // The rule returned by the rule screen arrives under the "rule" extra. A missing rule
        // leaves the scene unchanged.
        RuleAndTemplate rule = (RuleAndTemplate) data.getExtras().get("rule");
        if (rule == null) return;
        if (resultCode == RESULT_OK) {
            // Each branch copies the rules into a new list, changes the copy, sorts it by name and
            // then sets it on the scene. If no rule has the returned id, only the ordering can
            // change.
            List<RuleAndTemplate> rules = new ArrayList<>(scene.getRules());
            for (int i = 0; i < rules.size(); i++) {
                if (rules.get(i).getId().equals(rule.getId())) {
                    rules.set(i, rule);
                    break;
                }
            }
            Collections.sort(rules, new RuleNameComparator());
            scene.setRules(rules);
        }
        if (resultCode == UpdateRuleActivity.RESULT_CREATED) {
            List<RuleAndTemplate> rules = new ArrayList<>(scene.getRules());
            rules.add(rule);
            Collections.sort(rules, new RuleNameComparator());
            scene.setRules(rules);
            // Only a created rule triggers a toolbar refresh, since it is the only case here that
            // grows the list.
            sceneWasChanged();
        }
        if (resultCode == UpdateRuleActivity.RESULT_DELETED) {
            List<RuleAndTemplate> rules = new ArrayList<>(scene.getRules());
            // removeIf drops every rule whose id matches, so duplicates with that id are removed
            // together.
            rules.removeIf(existingRule -> existingRule.getId().equals(rule.getId()));
            Collections.sort(rules, new RuleNameComparator());
            scene.setRules(rules);
        }
    }

    @Override
    public void onYesClicked(String messageCode) {
        switch (messageCode) {
            case MSG_CODE_DELETE_SCENE_DIALOG:
                showProgress(true);
                // The flag is set before the request starts, so the local row removal cannot
                // trigger the "no info" dialog.
                deletingByUser = true;
                deleteSceneRequest();
                break;
            case MSG_CODE_CANCEL_ADDING_NEW_SCENE_DIALOG:
                finish();
                break;
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {

    }

    /**
     * Saves the scene to the cloud, creating it if it has no id and updating it otherwise,
     * then stores it in the local database.
     */
    private void saveSceneRequest(SaveCallback callback) {
        // Single.just evaluates createUpdateScene at once, so the request body reflects the scene
        // as it is when save is tapped. The network call in map runs only once the chain is
        // subscribed.
        Single<SceneAndCommandAndParameters> requestLoading = Single.just(EntityToDtoKt.createUpdateScene(scene))
                .map(sceneDto -> {
                    CloudRestClient client = new CloudRestClient(UpdateSceneActivity.this);
                    if (!TextUtils.isEmpty(scene.getId())) {
                        client.updateScene(scene.getId(), sceneDto);
                    } else {
                        String createdId = client.createScene(sceneDto);
                        // The new id is written into the shared scene object, so a later save of
                        // the same object takes the update path.
                        scene.setId(createdId);
                    }
                    return scene;
                })
                .doOnSuccess(sceneModel -> {
                    // A scene with no order and a location with an id gets its order from the
                    // location's stored scenes, read with a blocking first emission. For example,
                    // 3 stored scenes give order 2. An empty list leaves the order null.
                    if (sceneModel.getOrder() == null
                            && sceneModel.getLocation() != null
                            && !StringUtilCoreKt.isBlank(sceneModel.getLocation().getId())) {
                        List<Scene> oldScenes = db.sceneDao()
                                .getByLocationSortByOrder(sceneModel.getLocation().getId())
                                .blockingFirst();
                        if (!isNullOrEmpty(oldScenes)) {
                            int lastOrder = oldScenes.size() - 1;
                            sceneModel.setOrder(lastOrder);
                        }
                    }
                    // The full scene is written inside one transaction, so the scene and its
                    // related rows are stored together or not at all.
                    db.runInTransaction(() -> {
                        SceneFull sceneFull = SceneFull.Companion.fromSceneAndCommandAndParameters(sceneModel);
                        db.sceneDao().insertOrUpdateFull(sceneFull);
                    });
                });

        getTasksManager().subscribe(async(requestLoading), new SaveSceneRequestSubscriber(this,
                asProgressOwnerOrNull(this), callback));
    }

    /**
     * The local row is removed only after the cloud call completes or is treated as complete.
     */
    private void deleteSceneRequest() {
        CloudRestClient client = new CloudRestClient(this);
        // fromAction defers the cloud call until subscription, and the scene id is read at that
        // moment.
        Completable deleteSceneObs = Completable.fromAction(() -> client.deleteScene(scene.getId()))
                //a CloudException with EXPIRED_DATA is treated as success
                .onErrorComplete(throwable ->
                        throwable instanceof CloudException
                                && CloudResultCode.EXPIRED_DATA.getResultCode() == ((CloudException) throwable).getResultCode())
                .doOnComplete(() -> db.sceneDao().delete(scene.getId()));

        getTasksManager().subscribe(async(deleteSceneObs),
                new DeleteSceneRequestSubscriber(this, asProgressOwnerOrNull(this)));
    }

    /**
     * Ends a confirmed deletion. On completion it cancels both existence listeners before
     * finishing, so the row removal cannot open a second error dialog. An expected error clears
     * deletingByUser, so outside deletions close the screen again from then on.
     */
    private class DeleteSceneRequestSubscriber extends AppSubscriber<Void> {

        DeleteSceneRequestSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getTasksManager().cancel(DELETE_LOCATION_TAG);
            getTasksManager().cancel(DELETE_SCENE_TAG);
            finish();
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            deletingByUser = false;
            return super.handleExpectedError(throwable);
        }
    }
}
