/*
 * Edit screen for a single scene held by the host ActivityWithSceneEdit. It keeps an editable name
 * and summaries of the switch-on commands, the switch-off commands and the rules. Edits to the
 * name are written straight into the shared scene object and then reported to the activity. Taps
 * on a section open the activity's command-list or rules fragment, and the command list receives a
 * type code in its arguments. The keyboard is hidden before every navigation, delete or save.
 * Views are redrawn from the scene on start, on update and after a save, with the name watcher
 * detached while the text is set.
 */
package com.garleno.cloud.fragment.scene;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.scene.ActivityWithSceneEdit;
import com.garleno.cloud.comparator.CommandComparator;
import com.garleno.cloud.db.relation.CommandAndParameters;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateSceneFragment extends BaseFragment implements FragmentWithAction, UpdatableFragment {

    private static final String TAG = UpdateSceneFragment.class.getSimpleName();

    @BindView(R.id.scene_name)
    protected EditText sceneNameEdit;

    @BindView(R.id.switch_on_commands_section_container)
    protected View switchOnCommandsSection;
    private TextView switchOnCommandsLabel;

    @BindView(R.id.switch_off_commands_section_container)
    protected View switchOffCommandsSection;
    private TextView switchOffCommandsLabel;

    @BindView(R.id.rules_section_container)
    protected View editRulesSection;
    protected TextView editRulesLabel;

    private TextView switchOnCommandsTextView;
    private TextView switchOffCommandsTextView;
    private TextView editRulesTextView;

    @BindView(R.id.delete_scene_button)
    protected TextView deleteButton;

    /**
     * Shared scene object returned by the activity; the name watcher changes it in place. While it
     * is null, updateUi returns without touching any view.
     */
    private SceneAndCommandAndParameters scene;
    /**
     * Created once in setListeners, but only attached to sceneNameEdit inside updateUi, so
     * programmatic text changes can be kept from reaching it.
     */
    private TextWatcher sceneNameTextWatcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host of another type makes the cast throw. The failure is reported and scene keeps
            // its previous value.
            scene = ((ActivityWithSceneEdit) context).getScene();
        } catch (ClassCastException cce) {
            ErrorProcessor.notifyFailure(cce, context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // initViews uses the bound section containers, so it must follow super.onCreateView.
        initViews();
        setListeners();
        return fragmentView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scene_update_fragment;
    }

    private void initViews() {
        // Each section is an included layout sharing the same child ids, so its title and value
        // views are looked up inside its own container.
        switchOnCommandsTextView = (TextView) switchOnCommandsSection.findViewById(R.id.section_text);
        switchOnCommandsLabel = (TextView) switchOnCommandsSection.findViewById(R.id.section_title_text);
        switchOnCommandsLabel.setText(R.string.update_scene_switch_on_commands_description);

        switchOffCommandsTextView = (TextView) switchOffCommandsSection.findViewById(R.id.section_text);
        switchOffCommandsLabel = (TextView) switchOffCommandsSection.findViewById(R.id.section_title_text);
        switchOffCommandsLabel.setText(R.string.update_scene_switch_off_commands_description);

        editRulesTextView = (TextView) editRulesSection.findViewById(R.id.section_text);
        editRulesLabel = (TextView) editRulesSection.findViewById(R.id.section_title_text);
        editRulesLabel.setText(R.string.update_scene_rules_descr);
    }

    @OnClick(R.id.switch_on_commands_section_container)
    protected void onSwitchOnCommandsSectionClickListener(View v) {
        // 1 selects the switch-on commands
        navigateToCommandsList(1);
    }

    @OnClick(R.id.switch_off_commands_section_container)
    protected void onSwitchOffCommandsSectionClickListener(View v) {
        // 2 selects the switch-off commands
        navigateToCommandsList(2);
    }

    @OnClick(R.id.rules_section_container)
    protected void onEditRulesSectionClickListener(View v) {
        navigateToFragmentById(ActivityWithSceneEdit.RULES_FRAGMENT_ID);
    }

    @OnClick(R.id.delete_scene_button)
    protected void onDeleteButtonClickListener(View v) {
        ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
        if (activity != null) {
            // The keyboard is closed before the activity deletes the scene, so it does not stay
            // open over whatever the activity shows next.
            UiUtil.hideKeyboard(getActivity(), sceneNameEdit);
            activity.deleteScene();
        }
    }

    private void setListeners() {
        sceneNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as an empty name.
                String sceneName = sceneNameEdit.getText() == null ? "" : sceneNameEdit.getText().toString();
                // Only a real difference updates the scene and notifies the activity. Re-entering
                // the current name therefore does not count as a change.
                if (!sceneName.equals(scene.getName())) {
                    scene.setName(sceneName);
                    notifySceneChanged();
                }
            }
        };
    }

    private void navigateToFragmentById(int fragmentId) {
        ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
        if (activity != null) {
            UiUtil.hideKeyboard(getActivity(), sceneNameEdit);
            activity.navigateToFragment(fragmentId);
        }
    }

    private void navigateToCommandsList(int commandType) {
        navigateToFragmentWithCommandType(ActivityWithSceneEdit.COMMAND_LIST_FRAGMENT_ID, commandType);
    }

    private void navigateToFragmentWithCommandType(int destinationId, int commandType) {
        Bundle args = new Bundle();
        // The command-list fragment reads the key "commands_type_code": 1 selects switch-on
        // commands and 2 selects switch-off commands.
        args.putInt("commands_type_code", commandType);
        navigateToFragmentByIdWithArgs(destinationId, args);
    }

    private void navigateToFragmentByIdWithArgs(int fragmentId, Bundle args) {
        ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
        if (activity != null) {
            // getActivity is null after detach, in which case the navigation request is dropped.
            UiUtil.hideKeyboard(getActivity(), sceneNameEdit);
            activity.navigateToFragment(fragmentId, args);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateUi();
    }

    @Override
    public void update(Bundle args) {
        // instanceof also filters out a null activity, so a detached fragment simply redraws the
        // scene it already holds.
        if (getActivity() instanceof ActivityWithSceneEdit) {
            scene = ((ActivityWithSceneEdit) getActivity()).getScene();
        }
        updateUi();
    }

    private void updateUi() {
        if (scene == null) {
            return;
        }

        // The delete button is hidden while the scene id is empty and shown for any non-empty id.
        deleteButton.setVisibility(scene.getId().isEmpty() ? View.GONE : View.VISIBLE);

        // The watcher is removed around setText. Otherwise setting the name from the model would
        // run afterTextChanged and could report the scene as changed.
        sceneNameEdit.removeTextChangedListener(sceneNameTextWatcher);
        sceneNameEdit.setText(scene.getName());
        sceneNameEdit.addTextChangedListener(sceneNameTextWatcher);

        // The three sections are redrawn independently, each from its own list on the scene.
        populateSwitchOnCommandsList(scene.getSwitchOnCommands());
        populateSwitchOffCommandsList(scene.getSwitchOffCommands());
        populateRulesList(scene.getRules());
    }

    private void populateSwitchOnCommandsList(List<CommandAndParameters> commands) {
        populateCommandsList(commands, switchOnCommandsLabel, switchOnCommandsTextView, true);
    }

    private void populateSwitchOffCommandsList(List<CommandAndParameters> commands) {
        populateCommandsList(commands, switchOffCommandsLabel, switchOffCommandsTextView, false);
    }

    private void populateCommandsList(final List<CommandAndParameters> commandsList, final TextView commandsLabel, final TextView commandsTextView, boolean switchOn) {
        // An empty or null list shows the no-commands hint. Its placeholder is filled with the on
        // or off value string chosen by switchOn, and true selects the empty-value styling.
        if (CollectionUtilKt.isNullOrEmpty(commandsList)) {
            String value = getString(switchOn ? R.string.update_scene_switch_on_commands_value_on :
                    R.string.update_scene_switch_on_commands_value_off);
            String text = String.format(getString(R.string.update_scene_no_commands_hint), value);
            commandsTextView.setText(text);
            UiUtil.updateTitleAndValueTextStyles(getContext(), commandsLabel, commandsTextView, true);
        } else {
            // Sorting a copy leaves the order of the scene's own command list unchanged.
            ArrayList<CommandAndParameters> commands = new ArrayList<CommandAndParameters>(commandsList);
            Collections.sort(commands, new CommandComparator());

            // The sorted commands are resolved against the scene's location and then joined into
            // one section string.
            String commandsText = StringUtil.makeSectionCommandsList(
                    SuitableDevicesLogicUtil.generateCommandsForAdapter(commands, scene.getLocation()));

            commandsTextView.setText(commandsText);
            UiUtil.updateTitleAndValueTextStyles(getContext(), commandsLabel, commandsTextView, false);
        }
    }

    private void populateRulesList(final List<RuleAndTemplate> ruleAndTemplateList) {
        // A null or empty rule list shows the no-rules hint with empty-value styling.
        if (CollectionUtilKt.isNullOrEmpty(ruleAndTemplateList)) {
            editRulesTextView.setText(R.string.update_scene_no_rules_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editRulesLabel, editRulesTextView, true);
        } else {
            // When the scene has no location, the rules section keeps whatever text and style it
            // showed before.
            if (scene.getLocation() != null) {
                String rulesText = StringUtil.makeSectionRulesList(SuitableDevicesLogicUtil.generateRulesForAdapter(
                        new ArrayList<>(ruleAndTemplateList), scene.getLocation()));

                editRulesTextView.setText(rulesText);
                UiUtil.updateTitleAndValueTextStyles(getContext(), editRulesLabel, editRulesTextView, false);
            }
        }
    }

    public void notifySceneChanged() {
        final ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
        if (activity != null) {
            // Called from the name watcher after each real name change, so the activity learns
            // about unsaved edits.
            activity.sceneWasChanged();
        }
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        return v -> {
            // The keyboard is closed before saving. After the save, updateUi redraws the name and
            // sections from the scene.
            UiUtil.hideKeyboard(getActivity(), sceneNameEdit);

            ActivityWithSceneEdit activity = (ActivityWithSceneEdit) getActivity();
            if (activity != null) {
                activity.saveScene(this::updateUi);
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        // Labels the action-bar text button with the save string.
        return R.string.action_bar_save;
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon hands navigation to the host activity's own navigateBack.
                navigateBack();
            }

            private void navigateBack() {
                ((ActivityWithSceneEdit) getActivity()).navigateBack();
            }
        };
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        // Returning null means this fragment supplies no listener for the action-bar icon.
        return null;
    }
}
