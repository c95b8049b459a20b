/*
 * Shows the global scene held by the host ActivityWithSceneEdit: its name and a text summary of
 * its rules. The scene is read from the activity on attach and read again whenever update is
 * called. Each start and each update redraws the views from that scene. Tapping the rules section
 * asks the activity to open its rules fragment. The action-bar text button asks the activity to
 * save the scene and redraws once the save callback runs.
 */
package com.garleno.cloud.fragment.scene;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.scene.ActivityWithSceneEdit;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.UpdatableFragment;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.StringUtil;
import com.garleno.cloud.util.SuitableDevicesLogicUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateGlobalSceneFragment extends BaseFragment implements FragmentWithAction, UpdatableFragment {

    private static final String TAG = UpdateGlobalSceneFragment.class.getSimpleName();

    @BindView(R.id.rules_section_container)
    protected View editRulesSection;

    @BindView(R.id.scene_name)
    protected TextView sceneNameView;
    private TextView editRulesTextView;
    private TextView editRulesTitle;

    /**
     * Same scene object the activity returns from getScene. It stays null if the host is not an
     * ActivityWithSceneEdit, and while it is null updateUi leaves the views untouched.
     */
    private SceneAndCommandAndParameters scene;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host activity is of another type the cast throws. The failure is reported
            // through ErrorProcessor and scene keeps its previous value.
            scene = ((ActivityWithSceneEdit) context).getScene();
        } catch (ClassCastException cce) {
            ErrorProcessor.notifyFailure(cce, context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        // initViews dereferences the bound editRulesSection, so it has to run after
        // super.onCreateView has produced the view.
        initViews();
        setListeners();

        return fragmentView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scene_global_update_fragment;
    }

    private void initViews() {
        editRulesTextView = (TextView) editRulesSection.findViewById(R.id.section_text);
        // The rules section is an included layout, so its title and value text views are looked up
        // inside that container rather than bound directly.
        editRulesTitle = (TextView) editRulesSection.findViewById(R.id.section_title_text);
        editRulesTitle.setText(R.string.update_scene_rules_descr);
    }

    private void setListeners() {
        editRulesSection.setOnClickListener(v -> {
            ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
            // getActivity is null once the fragment is detached, so a late click does nothing.
            if (activity != null) {
                activity.navigateToFragment(ActivityWithSceneEdit.RULES_FRAGMENT_ID);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        updateUi();
    }

    @Override
    public void update(Bundle args) {
        // instanceof is false for a null activity too, so a detached fragment keeps its old scene
        // and just redraws it.
        if (getActivity() instanceof ActivityWithSceneEdit) {
            scene = ((ActivityWithSceneEdit) getActivity()).getScene();
        }
        updateUi();
    }

    private void updateUi() {
        if (scene == null) {
            return;
        }

        // The stored name is set first and then replaced whenever LocalizationUtil returns a
        // non-null localized global-rules name.
        sceneNameView.setText(scene.getName());

        final String localizedName = LocalizationUtil.getGlobalRulesName(getActivity());
        if (localizedName != null) {
            sceneNameView.setText(localizedName);
        }
        populateRulesList(scene.getRules());
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        return v -> {
            ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
            if (activity != null) {
                // updateUi is passed as the completion callback, so the views redraw from the
                // scene once the activity has finished saving.
                activity.saveScene(this::updateUi);
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        // Returns the inherited MOCK_RESOURCE_ID constant instead of a real string resource id.
        return MOCK_RESOURCE_ID;
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        // Returning null means this fragment supplies no listener for the action-bar icon.
        return null;
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        return null;
    }

    private void populateRulesList(final List<RuleAndTemplate> ruleAndTemplateList) {
        // A null or empty list shows the no-rules hint, and true is passed so the section gets its
        // empty-value styling.
        if (CollectionUtilKt.isNullOrEmpty(ruleAndTemplateList)) {
            editRulesTextView.setText(R.string.update_global_scene_no_rules_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editRulesTitle, editRulesTextView, true);
        } else {
            // The rules are copied into a new ArrayList and formatted together with the scene's
            // location into one section string.
            String rulesText = StringUtil.makeSectionRulesList(SuitableDevicesLogicUtil.generateRulesForAdapter(
                    new ArrayList<>(ruleAndTemplateList), scene.getLocation()));

            editRulesTextView.setText(rulesText);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editRulesTitle, editRulesTextView, false);
        }
    }

}
