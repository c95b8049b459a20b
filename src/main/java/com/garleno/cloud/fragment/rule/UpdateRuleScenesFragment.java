/*
 * Lets the user choose several scenes of the rule's location for a rule, keeping the rule's scene
 * list sorted by scene order. On attach, a clone of the hosting ActivityWithRuleEdit's rule is
 * taken. The adapter's select callback adds scenes to that copy or removes them, Done hands the
 * copy back, and the left icon navigates back without it. Each onStart queries the location's
 * scenes. setScenes then removes from the rule any scene missing from the result, marks the
 * remaining ones selected, and copies the result into the adapter through refreshScenes.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.adapter.listview.SceneSelectableAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UpdateRuleScenesFragment extends BaseFragment implements FragmentWithAction {

    private static final String TAG = "UpdateRuleScenesFragment";
    private final UserDatabase db;

    @BindView(R.id.scenes_listview)
    protected ListView scenesListView;
    @BindView(R.id.textview_scenes_empty)
    protected TextView textScenesEmpty;

    /**
     * The edited copy of the activity's rule. It stays null when the host has no rule or is not an
     * ActivityWithRuleEdit, and then no query is started.
     */
    private RuleAndCommandAndParameters rule;
    private List<Scene> scenes;
    private SceneSelectableAdapter scenesAdapter;

    public UpdateRuleScenesFragment() {
        this.db = UserDatabase.Companion.getInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) context;
            rule = activity != null && activity.getRule() != null ? activity.getRule().clone() : null;
        } catch (ClassCastException exception) {
            ErrorProcessor.notifyFailure(exception, context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        initViews();
        // setListeners uses scenesAdapter, so it has to run after initViews.
        setListeners();

        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rule_update_scenes_fragment;
    }

    private void initViews() {
        // Holds the most recently loaded scenes and is the source refreshScenes copies into the
        // adapter.
        scenes = new ArrayList<>();
        scenesAdapter = new SceneSelectableAdapter(getActivity(), new ArrayList<>());
        scenesListView.setAdapter(scenesAdapter);
    }

    private void setListeners() {
        scenesAdapter.setSelectCallback((scene, selected) -> {
            if (!selected) {
                // Deselection matches by id rather than by object, so it removes the rule's own
                // entry even when the adapter passes a different instance. Only the first match is
                // removed, and the rule's list is changed in place.
                Scene found = Stream.of(rule.getScenes()).filter(sceneInList -> sceneInList.getId().equals(scene.getId())).findFirst().orElse(null);
                if (found != null) {
                    rule.getScenes().remove(found);
                }
            } else {
                // Selection builds a new list instead of appending in place and then sorts it by
                // order. For example, with rule scenes of order 1 and 5, selecting a scene of
                // order 3 gives 1, 3, 5.
                List<Scene> list = new ArrayList<>(rule.getScenes());
                list.add(scene);
                Collections.sort(list, new SceneComparator());
                rule.setScenes(list);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the list and the pruning of the rule's scenes are redone each
        // time the screen comes back.
        startLoader(true);
    }

    private void startLoader(boolean withProgress) {
        // With no rule or no location id, nothing is queried and the adapter stays empty.
        if (rule != null && rule.getLocationId() != null) {
            getTasksManager().subscribe(
                    RxUtilKt.async(db.sceneDao().getByLocationSortByOrder(rule.getLocationId())),
                    new LoadSceneSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), withProgress),
                    "loadScene",
                    RxJavaTasksManager.OnNewAction.REPLACE,
                    rule.getLocationId()
            );
        }
    }

    /**
     * Selection is cleared before anything else so marks from an earlier load can't carry over,
     * and both branches finish in refreshScenes.
     */
    private void setScenes(Collection<Scene> scenesList) {
        scenes.clear();
        scenesAdapter.clearSelection();
        if (scenesList != null && !scenesList.isEmpty()) {
            scenes.addAll(scenesList);
            // Keep selected only the rule scenes that still exist in the loaded list
            for (Iterator<Scene> i = rule.getScenes().iterator(); i.hasNext(); ) {
                // Example: rule scenes with ids 1 and 4, checked against loaded ids 1, 2 and 3,
                // keep 1 marked selected and remove 4 from the rule. The rule's own Scene instance
                // is what gets marked, and the iterator's remove edits rule.getScenes() in place,
                // so that list must be modifiable.
                Scene scene = i.next();
                if (Stream.of(scenesList).anyMatch(s -> s.getId().equals(scene.getId()))) {
                    scenesAdapter.addSelectedScene(scene);
                } else {
                    i.remove();
                }
            }
            textScenesEmpty.setVisibility(View.GONE);
        } else {
            // A null or empty result leaves nothing to match, so every scene is removed from the
            // rule.
            rule.getScenes().clear();
            textScenesEmpty.setVisibility(View.VISIBLE);
        }
        refreshScenes();
    }

    private void refreshScenes() {
        // The adapter is emptied first so that repeated loads don't add to the old rows; scenes
        // holds only the latest result.
        scenesAdapter.clear();
        if (!CollectionUtilKt.isNullOrEmpty(scenes)) {
            scenesAdapter.addAll(scenes);
        }
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        return v -> {
            // getActivity returns null once the fragment is detached, and the click then does
            // nothing.
            ActivityWithRuleEdit activity = getRuleEditActivity();
            if (activity != null) {
                // setRule runs before ruleWasChanged and forceNavigateBack, so the activity
                // already holds the edited copy when it is told about the change and leaves.
                activity.setRule(rule);
                activity.ruleWasChanged();
                activity.forceNavigateBack();
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return R.string.action_bar_done;
    }

    private ActivityWithRuleEdit getRuleEditActivity() {
        return (ActivityWithRuleEdit) getActivity();
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the activity without calling setRule, so scene changes made on
                // this screen are discarded.
                navigateBack();
            }

            private void navigateBack() {
                ((ActivityWithRuleEdit) getActivity()).navigateBack();
            }
        };
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        return null;
    }


    /**
     * Sorts scenes in ascending order of their order value, using its compareTo. It is used only
     * when a scene is selected.
     */
    private static class SceneComparator implements Comparator<Scene> {
        @Override
        public int compare(Scene s1, Scene s2) {
            return s1.getOrder().compareTo(s2.getOrder());
        }
    }


    /**
     * Receives the scene query's result: super.onNext runs first, then setScenes updates both the
     * list and the rule.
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
