/*
 * Shows every rule of the scene's location as a checkable list and keeps the scene's own rule list
 * in step with the checkboxes. The scene object comes from the host activity in onAttach, and
 * edits here change it in place. onStart asks the database for the location's rules, and
 * LoadRulesSubscriber passes each result to setRules, which preselects the scene's rules and
 * rebuilds the adapter. Checking or unchecking a row adds or removes the rule in the scene and
 * then tells the activity that the scene changed. Rules are edited or created in
 * UpdateRuleActivity, and every onStart reloads the list.
 */
package com.garleno.cloud.fragment.scene;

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
import com.garleno.cloud.activity.rule.UpdateRuleActivity;
import com.garleno.cloud.activity.scene.ActivityWithSceneEdit;
import com.garleno.cloud.adapter.listview.RuleSelectableAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.RuleNameComparator;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SuitableDevicesLogicUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateSceneRulesFragment extends BaseFragment implements FragmentWithAction {

    private static final String TAG = "UpdateSceneRulesFragment";

    @BindView(R.id.rules_empty_container)
    protected View rulesEmptyView;

    @BindView(R.id.rules_listview)
    protected ListView rulesListView;

    /**
     * Created in initViews and filled only through filterRules; its selected list starts from the
     * scene's rules.
     */
    private RuleSelectableAdapter rulesAdapter;
    /**
     * The same object the host activity returns, so changes here are visible to the activity; null
     * if the host is not an ActivityWithSceneEdit.
     */
    private SceneAndCommandAndParameters scene;
    /**
     * All rules of the location, not only those attached to the scene; it is sorted by name before
     * being shown.
     */
    private List<RuleAndTemplate> rules;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement ActivityWithSceneEdit, the failed cast is reported and
        // scene stays null, so onStart loads nothing and filterRules returns early.
        try {
            scene = ((ActivityWithSceneEdit) context).getScene();
        }
        catch (ClassCastException ex) {
            ErrorProcessor.notifyFailure(ex, context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // initViews creates rulesAdapter and setListeners registers callbacks on it, so this order
        // is required.
        initViews();
        setListeners();

        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scene_update_rules_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading on each start picks up rules added or edited in UpdateRuleActivity; a null or
        // empty location id skips loading and the list stays as it was.
        if (scene != null && scene.getLocationId() != null && !scene.getLocationId().isEmpty()) {
            loadRules(scene.getLocationId(), true);
        }
    }

    private void initViews() {
        ((TextView) rulesEmptyView.findViewById(R.id.empty_list_hint)).setText(R.string.rules_empty_full);
        rulesEmptyView.findViewById(R.id.empty_list_add_button).setVisibility(View.GONE);

        rules = new ArrayList<>();

        rulesAdapter = new RuleSelectableAdapter(getActivity(), new ArrayList<>());
        rulesListView.setAdapter(rulesAdapter);
    }

    private void setListeners() {
        // Editing passes a null location id with the scene and rule ids, whereas the toolbar icon
        // passes the location id and a null rule id to create a rule.
        rulesAdapter.setEditCallback(rule -> UpdateRuleActivity.startForResult(getActivity(),
                null, scene.getId(), rule.getId()));

        rulesAdapter.setSelectCallback((rule, checked) -> {
            if (checked) {
                scene.getRules().add(rule);
                // Re-sorting after each add keeps the scene's rules in name order, the same order
                // filterRules uses.
                Collections.sort(scene.getRules(), new RuleNameComparator());
            }
            else {
                // Matching is by id, so the scene's entry is removed even when it is a different
                // object from the row's rule; only the first match is removed.
                RuleAndTemplate existSceneRule = Stream.of(scene.getRules())
                        .filter(i -> i.getId().equals(rule.getId()))
                        .findFirst()
                        .orElse(null);

                if (existSceneRule != null) {
                    scene.getRules().remove(existSceneRule);
                }
            }

            // Runs after both adding and removing, so the activity hears about every toggle.
            notifySceneChanged();
        });
    }

    private void loadRules(String locationId, boolean showProgress) {
        getTasksManager().subscribe(RxUtilKt.async(UserDatabase.Companion.getInstance().ruleDao().getByLocation(locationId)),
                new LoadRulesSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), showProgress),
                "loadRules", RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    /**
     * Replaces the list with a fresh query result and seeds the selection from the scene's current
     * rules. For a null or empty result the scene's rules are cleared as well, so the scene keeps
     * no rule that the location lacks, and the empty view is shown.
     */
    private void setRules(List<RuleAndTemplate> newRuleList) {
        rules.clear();
        // Clearing the selection first stops rules selected before a reload from staying selected.
        rulesAdapter.clearSelection();

        if (newRuleList != null && !newRuleList.isEmpty()) {
            rules.addAll(newRuleList);
            rulesAdapter.getSelectedRules().addAll(scene.getRules());
            rulesEmptyView.setVisibility(View.GONE);
        }
        else {
            scene.getRules().clear();
            rulesEmptyView.setVisibility(View.VISIBLE);
        }

        refreshRules();
    }

    private void notifySceneChanged() {
        // getActivity returns null once the fragment is detached, and then the change is not
        // reported.
        ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
        if (activity != null) {
            activity.sceneWasChanged();
        }
    }

    private void refreshRules() {
        filterRules();
    }

    private void filterRules() {
        // With no scene there is no location to build rows for, so the adapter keeps its old
        // content.
        if (scene == null) return;

        rulesAdapter.clear();
        Collections.sort(rules, new RuleNameComparator());
        // The adapter's rows are built from the sorted rules and the scene's location.
        rulesAdapter.addAll(SuitableDevicesLogicUtil.generateRulesForAdapter(rules, scene.getLocation()));
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        return v -> UpdateRuleActivity.startForResult(getActivity(), scene.getLocation().getId(), scene.getId(), null);
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }

            private void navigateBack() {
                // The back action does nothing unless the activity is an ActivityWithSceneEdit.
                CommonUtils.doIfIsInstance(getActivity(), ActivityWithSceneEdit.class, ActivityWithSceneEdit::navigateBack);
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return MOCK_RESOURCE_ID;
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        return null;
    }

    private class LoadRulesSubscriber extends AppSubscriber<List<RuleAndTemplate>> {

        LoadRulesSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgress) {
            super(context, progressBarOwner, showProgress);
        }

        @Override
        public void onNext(List<RuleAndTemplate> rules) {
            super.onNext(rules);
            // super.onNext runs before the list is replaced, and each value the query delivers
            // replaces the whole list.
            setRules(rules);
        }
    }
}
