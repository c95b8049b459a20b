/*
 * Lets the user pick the single scene that a rule switches to, chosen from the non-global scenes
 * of the rule's location. On attach, the rule is cloned from the hosting ActivityWithRuleEdit, and
 * all edits go to that copy. The Done text button hands the copy back to the activity and forces
 * navigation back, while the left icon navigates back and leaves the activity's rule unchanged.
 * Each onStart queries the location's scenes in order. The subscriber passes the result to
 * setScenes, which fills the single-select adapter and restores the current choice. Selecting a
 * row writes that scene's id into the copy.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.adapter.recyclerview.SceneSingleSelectAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.List;

public class UpdateRuleSceneSwitchFragment extends BaseFragment implements FragmentWithAction {

    private static final String TAG = "UpdateRuleSceneSwitchFragment";
    private final UserDatabase db;

    @BindView(R.id.scene_list)
    protected RecyclerView sceneList;
    @BindView(R.id.empty_scenes_text)
    protected TextView emptyView;

    private SceneSingleSelectAdapter sceneAdapter;
    /**
     * The edited copy of the activity's rule. It stays null when the host has no rule, and in that
     * case no scenes are loaded.
     */
    private RuleAndCommandAndParameters rule;

    public static UpdateRuleSceneSwitchFragment newInstance() {
        return new UpdateRuleSceneSwitchFragment();
    }

    public UpdateRuleSceneSwitchFragment() {
        this.db = UserDatabase.Companion.getInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) context;
            rule = activity != null && activity.getRule() != null ? activity.getRule().clone() : null;
        } catch (ClassCastException exception) {
            // On a host of the wrong type the failure is reported and rule is never assigned, so
            // startScenesLoader skips the query.
            ErrorProcessor.notifyFailure(exception, context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rule_update_scene_switch_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // initViews reads sceneList, so it depends on the bound fields already being set when
        // super.onCreateView returns.
        initViews();

        return result;
    }

    private void initViews() {
        sceneAdapter = new SceneSingleSelectAdapter(new ArrayList<>());
        sceneAdapter.setOnItemSelectedListener(this::onSceneSelected);
        sceneList.setLayoutManager(new LinearLayoutManager(getContext()));
        sceneList.setAdapter(sceneAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to this screen queries the scenes again with the
        // progress indicator shown.
        startScenesLoader(true);
    }

    private void startScenesLoader(boolean withProgress) {
        // With no rule or no location id, nothing is queried and the list keeps its empty adapter.
        if (rule != null && rule.getLocationId() != null) {
            getTasksManager().subscribe(
                    RxUtilKt.async(db.sceneDao().getByLocationSortByOrder(rule.getLocationId())),
                    new LoadSceneSubscriber(
                            getContext(),
                            CommonUtilsKt.asProgressOwnerOrNull(getActivity()),
                            withProgress
                    ),
                    "loadScene",
                    RxJavaTasksManager.OnNewAction.REPLACE,
                    rule.getLocationId()
            );
        }
    }

    /**
     * This is only reached through the subscriber, which is created only after startScenesLoader
     * saw a non-null rule, so rule is set here. Example: for scenes A (global true), B (global
     * null) and C (global false), B and C are kept; a null global counts as not global.
     */
    private void setScenes(List<Scene> sceneList) {
        // Global scenes are not offered for selection
        List<Scene> filteredList = Stream.of(sceneList)
                .filterNot(scene -> scene.getGlobal() != null && scene.getGlobal())
                .toList();
        // On an empty result the adapter is cleared and only the empty text is
        // shown.
        if (!CollectionUtilKt.isNullOrEmpty(filteredList)) {
            sceneAdapter.setSceneList(filteredList);
            // The current choice is restored from the rule's switch scene id only after the list
            // has been replaced, because the selection refers to the new rows.
            sceneAdapter.selectItemBySceneId(rule.getSwitchSceneId());
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty list replaces the old one so that rows from an earlier load don't stay on
            // screen.
            sceneAdapter.setSceneList(new ArrayList<>());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void onSceneSelected(int position) {
        Scene scene = sceneAdapter.getScene(position);
        // If the adapter has no scene at that position, the switch scene id is cleared rather than
        // left at its previous value.
        rule.setSwitchSceneId(scene != null ? scene.getId() : null);
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        return v -> CommonUtils.doIfIsInstance(getActivity(), ActivityWithRuleEdit.class, activity -> {
            // setRule stores the edited copy before ruleWasChanged and forceNavigateBack are
            // called, so the activity already holds it when it learns of the change and leaves.
            activity.setRule(rule);
            activity.ruleWasChanged();
            activity.forceNavigateBack();
        });
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        // navigateBack is called without setRule, so the choice made on this screen is discarded.
        return v -> CommonUtils.doIfIsInstance(getActivity(), ActivityWithRuleEdit.class, ActivityWithRuleEdit::navigateBack);
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return R.string.action_bar_done;
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        // Returns null, so no listener is supplied for the icon.
        return null;
    }


    /**
     * Handles the scene query's result: super.onNext runs first, then the list goes to this
     * fragment's setScenes.
     */
    private class LoadSceneSubscriber extends AppSubscriber<List<Scene>> {

        LoadSceneSubscriber(
                Context context,
                ProgressBarOwner progressOwner,
                boolean withProgress
        ) {
            super(context, progressOwner, withProgress);
        }

        @Override
        public void onNext(List<Scene> scenes) {
            super.onNext(scenes);

            setScenes(scenes);
        }
    }
}
