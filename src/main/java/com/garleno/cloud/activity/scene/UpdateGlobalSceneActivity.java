/*
 * Edits a single global scene, whose id arrives in the "scene" intent extra. On a fresh start,
 * onStart loads the scene, its rules and its optional location from the local database. After a
 * restore, it reloads only the location, because the saved copy drops it. Each load ends in
 * initFragment, which shows or refreshes the container fragment. Fragments read and change the
 * shared scene field. sceneWasChanged sets the unsaved flag, which controls whether the save text
 * is visible. Saving goes through the cloud REST client, then writes the database, then finishes
 * the activity.
 */
package com.garleno.cloud.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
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
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.UpdatableFragment;
import com.garleno.cloud.fragment.scene.UpdateGlobalSceneFragment;
import com.garleno.cloud.fragment.scene.UpdateSceneFragment;
import com.garleno.cloud.fragment.scene.UpdateSceneRulesFragment;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.garleno.cloud.util.CommonUtilsKt.asProgressOwnerOrNull;
import static com.garleno.cloud.util.RxUtilKt.async;

public class UpdateGlobalSceneActivity extends BaseActivity implements ActivityWithSceneEdit {
    private static final String TAG = UpdateGlobalSceneActivity.class.getSimpleName();
    /**
     * Task tag for the location-existence watch, so it stays a separate subscription from the load
     * tasks.
     */
    private static final String DELETE_LOCATION_TAG = "deleteLocation";
    /**
     * Equals SCENE_FRAGMENT_ID, so the first navigation opens UpdateGlobalSceneFragment.
     */
    private static final int DEFAULT_FRAGMENT_ID = 0;

    private ToolbarWrapper toolbarWrapper;

    @BindView(R.id.progress_view) protected FrameLayout progressView;

    /**
     * Set by sceneWasChanged and cleared after a successful save. On every screen except the rules
     * screen, updateTitle copies it into the save text visibility.
     */
    private boolean unsaved;
    /**
     * Cleared once a scene load succeeds. A later onStart then reuses the in-memory scene instead
     * of reading the database again.
     */
    private boolean isFirstInit;

    private UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Null until a load finishes or a saved copy is restored. Fragments reach it through getScene.
     */
    SceneAndCommandAndParameters scene;

    /**
     * The id stored here is the one onStart passes to loadData.
     */
    public static void start(Context context, String sceneId) {
        Intent intent = new Intent(context, UpdateGlobalSceneActivity.class);
        intent.putExtra("scene", sceneId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onStart runs before onRestoreInstanceState, so the saved scene is taken back here.
        if (savedInstanceState != null) {
            scene = getScene(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // onStart uses this to choose between a full database load and reuse of the restored scene.
        isFirstInit = savedInstanceState == null;
        ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When the activity is saved before the load finishes, nothing is stored. The restored
        // activity then sees a null scene and does a full load.
        if (scene != null) {
            putScene(scene, outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Sets the same saved copy again after the framework's own restore.
        scene = getScene(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity_with_progress;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fresh start: isFirstInit is true, so the scene, rules and location are loaded with
        // progress shown. Restore or return with a scene present: only the location is reloaded,
        // and only if the scene has a location id. That location is needed because putScene strips
        // it from the saved copy.
        if (isFirstInit || scene == null) {
            loadData(getIntent().getStringExtra("scene"), true);
        } else {
            if (scene.getLocationId() != null) {
                loadLocation(scene.getLocationId());
                listenLocationDeletion(scene.getLocationId());
            }
        }
    }

    @Override
    public String getScreenName() {
        return "edit_global_scene_screen";
    }

    /**
     * The DAO answers with an integer that ConvertUtil turns into a boolean. A false value makes
     * DeletionSubscriber show the error dialog.
     */
    private void listenLocationDeletion(String locationId) {
        getTasksManager().subscribe(
                async(db.locationDao()
                        .checkLocationExists(locationId)
                        .map(ConvertUtil::convertIntToBoolean)),
                new DeletionSubscriber(this),
                DELETE_LOCATION_TAG
        );
    }

    /**
     * The right-side icon and text are set up here but start hidden. updateTitle shows each one
     * per fragment.
     */
    private void initToolbar() {
        toolbarWrapper = new ToolbarWrapper(this, R.string.update_scene_title);
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus);
        toolbarWrapper.setRightTextResource(R.string.action_bar_save);

        toolbarWrapper.setLeftIconVisibility(true);
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up);
        toolbarWrapper.setLeftSideIconOnClickListener(v -> navigateBack());
    }

    /**
     * zip waits for both the scene and the first rules emission. firstOrError makes either source
     * fail if it completes without emitting. The rules are then attached to the scene object
     * before LoadSceneSubscriber receives it.
     */
    private void loadData(String id, boolean progress) {
        getTasksManager().subscribe(
                async(
                    Single.zip(
                        loadScene(id),
                        db.ruleDao()
                                .getByScene(id)
                                .firstOrError(),
                        (scene, rules) -> {
                            scene.setRules(rules);
                            return scene;
                        }
                    )
                ),
                new LoadSceneSubscriber(this, asProgressOwnerOrNull(this), progress),
                "loadScene",
                RxJavaTasksManager.OnNewAction.REPLACE,
                id
        );
    }

    /**
     * Reads the first full scene emission. If that scene has a location id, it also takes the
     * first location list and attaches the list's first entry. An empty list still yields the
     * scene, just with no location set.
     */
    private Single<SceneAndCommandAndParameters> loadScene(String id) {
        return db.sceneDao()
                .getFullById(id)
                .firstOrError()
                .flatMap(sceneAndCommands -> {
                    if (sceneAndCommands.getLocationId() != null) {
                        return db.locationDao()
                                .getWithDevicesAndParameters(sceneAndCommands.getLocationId())
                                .firstOrError()
                                .map(l -> {
                                    if (!l.isEmpty()) {
                                        sceneAndCommands.setLocation(l.get(0));
                                    }
                                    return sceneAndCommands;
                                });
                    } else {
                        return Single.just(sceneAndCommands);
                    }
                });
    }

    /**
     * Runs without the progress view, as its subscriber passes false. Success attaches the
     * location and refreshes the current fragment.
     */
    private void loadLocation(String locationId) {
        getTasksManager().subscribe(
                async(
                    db.locationDao()
                            .getWithDevicesAndParameters(locationId)
                            .firstOrError()
                ),
                new LoadLocationSubscriber(this, asProgressOwnerOrNull(this)),
                "loadLocation",
                RxJavaTasksManager.OnNewAction.REPLACE,
                locationId
        );
    }

    /**
     * No fragment in the container means this is the first display, so the default screen is
     * opened. Otherwise the existing fragment, for example one recreated after a restore, is told
     * to update with the newly loaded data.
     */
    private void initFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            navigateToFragment(DEFAULT_FRAGMENT_ID);
        } else {
            if (fragment instanceof UpdatableFragment) {
                ((UpdatableFragment) fragment).update(null);
            }
        }
    }

    @Override
    public Fragment navigateToFragment(int id) {
        return navigateToFragment(id, null);
    }

    @Override
    public Fragment navigateToFragment(int id, Bundle arguments) {
        // Only SCENE_FRAGMENT_ID and RULES_FRAGMENT_ID map to a fragment here. Any other id gives
        // null, and updateTitle ignores a null fragment.
        Fragment fragment = getFragmentById(id, arguments);
        // The toolbar is updated at once, before the posted transaction actually swaps the
        // fragment.
        updateTitle(fragment);
        replaceFragment(fragment);
        return fragment;
    }

    private Fragment getFragmentById(int id, Bundle arguments) {
        switch (id) {
            case SCENE_FRAGMENT_ID:
                return new UpdateGlobalSceneFragment();
            case RULES_FRAGMENT_ID:
                return new UpdateSceneRulesFragment();
        }
        return null;
    }

    private void replaceFragment(Fragment fragment) {
        // The transaction is posted to the main looper, so it commits after the current callback
        // returns. Every replacement, including the first, goes on the back stack.
        new Handler(Looper.getMainLooper()).post(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out, R.anim.abc_fade_in, R.anim.abc_fade_out);
            transaction.addToBackStack(null).replace(R.id.container, fragment).commit();
        });
    }

    private void updateTitle() {
        updateTitle(getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /**
     * Both right-side controls are first hidden. Each is shown again only if the fragment supplies
     * a listener for it. On every screen except the rules screen, the text visibility is then
     * overwritten by unsaved. Example: the scene fragment has a text listener and unsaved is
     * false, so the save text ends up hidden.
     */
    private void updateTitle(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        toolbarWrapper.setRightTextVisibility(false);
        toolbarWrapper.setRightIconVisibility(false);

        if (fragment instanceof FragmentWithAction) {
            FragmentWithAction listener = (FragmentWithAction) fragment;
            if (listener.getTextOnClickListener() != null) {
                toolbarWrapper.setRightSideTextOnClickListener(listener.getTextOnClickListener());
                toolbarWrapper.setRightTextVisibility(true);
            }
            if (listener.getIconOnClickListener() != null) {
                toolbarWrapper.setRightSideIconOnClickListener(listener.getIconOnClickListener());
                toolbarWrapper.setRightIconVisibility(true);
            }
        }

        boolean isSceneFragment = fragment instanceof UpdateSceneFragment;
        boolean isRulesFragment = fragment instanceof UpdateSceneRulesFragment;

        if (isRulesFragment) {
            if (isRulesFragment) {
                toolbarWrapper.setTitle(R.string.update_scene_rules_title);
            }
        } else {
            toolbarWrapper.setTitle(R.string.update_scene_title);
            toolbarWrapper.setRightTextVisibility(unsaved);
        }
    }

    @Override
    public void onBackPressed() {
        // The first fragment is itself a back stack entry, so a count of 1 means only the first
        // screen is left. Finishing there avoids popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
            updateTitle();
        }
    }

    @Override
    public SceneAndCommandAndParameters getScene() {
        return scene;
    }

    @Override
    public void forceNavigateBack() {
        onBackPressed();
    }

    @Override
    public void sceneWasChanged() {
        unsaved = true;
        updateTitle();
    }
    /**
     * Warns and returns false while no scene is loaded, so a save never starts with a null scene.
     */
    private boolean validateAndShowWarn() {
        if (scene == null) {
            UiUtil.createWarningDialog(this, R.string.update_scene_no_info_found).show();
            return false;
        }
        return true;
    }

    @Override
    public void saveScene(@Nullable SaveCallback callback) {
        // Logging and the request happen only when a scene is present.
        if (!validateAndShowWarn()) {
            return;
        }
        logEvent("save_global_scene_tap");
        saveSceneRequest(callback);
    }

    @Override
    public void deleteScene() {
        // This activity always refuses deletion.
        throw new IllegalStateException("Global scene cannot be deleted");
    }

    @Override
    public void showProgress(boolean show) {
        // Backs ProgressBarOwner. The subscribers receive this activity through
        // asProgressOwnerOrNull.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UPDATE_FOR_RESULT_REQUEST is the rule edit flow, and its result carries the rule under
        // "rule".
        if (requestCode == UpdateRuleActivity.UPDATE_FOR_RESULT_REQUEST && data != null) {
            // The rule edit flow puts its rule under the "rule" extra.
            RuleAndTemplate ruleObject = (RuleAndTemplate) data.getExtras().get("rule");
            if (ruleObject == null) {
                return;
            }

            if (resultCode == Activity.RESULT_OK) {
                // Works on a copy of the rules. The entry whose id matches the edited rule is
                // replaced, then the list is re-sorted by name and set back on the scene.
                List<RuleAndTemplate> rules = new ArrayList<>(scene.getRules());
                for (int i = 0; i < rules.size(); i++) {
                    if (rules.get(i).getId().equals(ruleObject.getId())) {
                        rules.set(i, ruleObject);
                        break;
                    }
                }

                Collections.sort(rules, new RuleNameComparator());
                scene.setRules(rules);
            }

            // A newly created rule is appended and the list is re-sorted. The scene is marked
            // changed so the save text shows.
            if (resultCode == UpdateRuleActivity.RESULT_CREATED) {
                List<RuleAndTemplate> rules = new ArrayList<>(scene.getRules());
                rules.add(ruleObject);
                Collections.sort(rules, new RuleNameComparator());
                scene.setRules(rules);
                sceneWasChanged();
            }

            if (resultCode == UpdateRuleActivity.RESULT_DELETED) {
                // Removes the rule directly from the scene's own list.
                scene.getRules().remove(ruleObject);
            }
        }
    }

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    /**
     * The DTO is built from the scene when this method is called. An empty scene id means the
     * scene is new: createScene returns the id, which is stored on the scene before the database
     * write. The scene and its commands are written in one transaction, and only after the REST
     * call succeeds.
     */
    private void saveSceneRequest(@Nullable SaveCallback callback) {
        getTasksManager().subscribe(
                async(
                    Single.just(EntityToDtoKt.createUpdateScene(scene))
                            .map(sceneDto -> {
                                CloudRestClient restClient = new CloudRestClient(this);
                                if (!TextUtils.isEmpty(scene.getId())) {
                                    restClient.updateScene(scene.getId(), sceneDto);
                                } else {
                                    String id = restClient.createScene(sceneDto);
                                    scene.setId(id);
                                }
                                return scene;
                            })
                            .doOnSuccess(sceneAndCommands -> db.runInTransaction(()
                                    -> db.sceneDao().insertOrUpdateWithCommandsAndParameters(sceneAndCommands)))
                ),
                new SaveSceneRequestSubscriber(this, asProgressOwnerOrNull(this), callback)
        );
    }

    /**
     * Handles the result of loadData. A null scene shows the finishing error dialog instead of
     * opening a fragment.
     */
    private class LoadSceneSubscriber extends AppSubscriber<SceneAndCommandAndParameters> {

        LoadSceneSubscriber(@NotNull Context context, @Nullable ProgressBarOwner owner, boolean withProgress) {
            super(context, owner, withProgress);
        }

        @Override
        public void onNext(SceneAndCommandAndParameters scene) {
            super.onNext(scene);
            if (scene == null) {
                UiUtil.showErrorDialogWithFinishActivity(UpdateGlobalSceneActivity.this, R.string.update_scene_no_info_found);
            } else {
                // The loaded scene becomes the shared state. The existence watch starts only for a
                // scene that has a location.
                UpdateGlobalSceneActivity.this.scene = scene;
                isFirstInit = false;
                if (scene.getLocationId() != null) {
                    listenLocationDeletion(UpdateGlobalSceneActivity.this.scene.getLocationId());
                }
                initFragment();
            }
        }
    }

    /**
     * Used only from onStart's restore path, where scene is already non-null. An empty list leaves
     * the scene without a location and the fragment unrefreshed.
     */
    private class LoadLocationSubscriber extends AppSubscriber<List<LocationAndDeviceAndParameter>> {

        LoadLocationSubscriber(@NotNull Context context, @Nullable ProgressBarOwner owner) {
            super(context, owner, false);
        }

        @Override
        public void onNext(List<LocationAndDeviceAndParameter> locations) {
            super.onNext(locations);
            if (!locations.isEmpty()) {
                scene.setLocation(locations.get(0));
                initFragment();
            }
        }
    }

    /**
     * Has no progress owner, so the background watch never shows the progress view.
     */
    private class DeletionSubscriber extends AppSubscriber<Boolean> {

        DeletionSubscriber(@NotNull Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean exists) {
            super.onNext(exists);
            if (!exists) {
                UiUtil.showErrorDialogWithFinishActivity(UpdateGlobalSceneActivity.this, R.string.update_scene_no_info_found);
            }
        }
    }

    /**
     * On success it hides progress, clears unsaved, refreshes the toolbar, runs the optional
     * callback, and finishes. The callback therefore runs before the activity closes.
     */
    private class SaveSceneRequestSubscriber extends AppSubscriber<SceneAndCommandAndParameters> {
        private ActivityWithSceneEdit.SaveCallback callback;

        SaveSceneRequestSubscriber(@NotNull Context context, @Nullable ProgressBarOwner owner, SaveCallback callback) {
            super(context, owner, true);
            this.callback = callback;
        }

        @Override
        public void onNext(SceneAndCommandAndParameters scene) {
            super.onNext(scene);
            UpdateGlobalSceneActivity.this.showProgress(false);
            unsaved = false;
            UpdateGlobalSceneActivity.this.updateTitle();
            if (callback != null) {
                callback.onSuccess();
            }
            UpdateGlobalSceneActivity.this.finish();
        }
    }
}
