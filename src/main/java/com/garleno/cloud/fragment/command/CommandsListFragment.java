/*
 * Shows the commands of a scene or rule being edited as a list, and lets the user open, add or
 * delete them. When the activity is created, it reads two codes from its arguments, casts the host
 * activity to the scene or rule editing type, and builds a helper holding the command list, a
 * location and a navigation listener. refreshCommandsList copies and sorts the helper's commands
 * into the adapter. A delete removes the command from the helper's list, marks the host as changed
 * and refreshes the view. Item clicks, the delete control, the toolbar icon and the add button all
 * go through the helper, so helper must be set before any of them fire.
 */
package com.garleno.cloud.fragment.command;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.activity.scene.ActivityWithSceneEdit;
import com.garleno.cloud.adapter.listview.CommandDeletableAdapter;
import com.garleno.cloud.comparator.CommandComparator;
import com.garleno.cloud.db.entity.Command;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.util.SuitableDevicesLogicUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment with commands list.
 * Functional:
 * <ul>
 * <li>add command,
 * <li>edit command,
 * <li>delete command
 * </ul>
 */
public class CommandsListFragment extends BaseFragment implements FragmentWithAction,
                                                                  YesCancelDialogFragment.YesCancelDialogHandler {

    /**
     * Message code given to both delete dialogs; onYesClicked switches on it to recognise that a
     * confirmation belongs to a delete.
     */
    private static final String MSG_CODE_DELETE_COMMAND_DIALOG = "MSG_CODE_DELETE_COMMAND_DIALOG";

    @BindView(R.id.commands_listview)
    protected ListView commandsListView;
    @BindView(R.id.commands_list_empty_view)
    protected View emptyListView;
    @BindView(R.id.empty_list_text)
    protected TextView emptyText;
    @BindView(R.id.empty_list_hint)
    protected TextView emptyHint;
    @BindView(R.id.empty_list_add_button)
    protected Button addCommandButton;

    /**
     * Assigned in onActivityCreated; stays null if the host activity is not of the editing type
     * the parent code expects.
     */
    private ActivityWithCommandsFragmentHelper helper;

    private CommandDeletableAdapter commandAdapter;

    /**
     * Command picked for deletion, kept between showing a confirm dialog and onYesClicked. A plain
     * item click also sets it, even when that click opens the edit screen instead.
     */
    private Command commandToDelete;

    // 1 - scene editing activity, 2 - rule editing activity
    private int parentActivityCode = 1;
    /**
     * For scenes, 1 selects the switch-on commands and any other value the switch-off commands.
     * Both codes are overwritten from the arguments in onActivityCreated, so these initial values
     * only matter before then.
     */
    private int commandsTypeCode = 2;

    /**
     * Rule hosts use parent code 2; the one-argument overload fills in commands type 1, which the
     * rule path never reads.
     */
    public static CommandsListFragment newInstanceForRules() {
        return newInstance(2);
    }

    /**
     * Scene hosts use parent code 1, and commandsType picks the switch-on (1) or switch-off list.
     */
    public static CommandsListFragment newInstanceForScene(int commandsType) {
        return newInstance(1, commandsType);
    }

    public static CommandsListFragment newInstance(int parentActivityCode) {
        return newInstance(parentActivityCode, 1);
    }

    /**
     * Both codes go into the arguments bundle rather than fields, so Android restores them when it
     * re-creates the fragment; onActivityCreated reads them back.
     */
    public static CommandsListFragment newInstance(int parentActivityCode,
                                                   int commandsTypeCode) {
        CommandsListFragment fragment = new CommandsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parent_activity_code", parentActivityCode);
        bundle.putInt("commands_type_code", commandsTypeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ActivityWithCommandsFragmentHelper initParentActivity(int parentActivityCode,
                                                                  int commandTypeCode) {
        // Any parent code other than 2 is treated as scene editing. The cast throws
        // ClassCastException when the host is another activity type, and onActivityCreated catches
        // it.
        if (parentActivityCode != 2) {
            return getActivityCommunicationHelperFromEditSceneActivity((ActivityWithSceneEdit) getActivity(), commandTypeCode);
        } else {
            return getActivityCommunicationHelperFromEditRuleActivity((ActivityWithRuleEdit) getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews and setListeners use the view fields bound from the layout, so they run only
        // after the superclass has produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setListeners();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.command_list_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Default 1 applies only when a key is missing; arguments built by newInstance always
        // carry both keys.
        commandsTypeCode = getArguments().getInt("commands_type_code", 1);
        parentActivityCode = getArguments().getInt("parent_activity_code", 1);
        try {
            helper = initParentActivity(parentActivityCode, commandsTypeCode);
        } catch (ClassCastException e) {
            // The failure is reported through ErrorProcessor with the activity as context instead
            // of crashing.
            ErrorProcessor.notifyFailure(e, getActivity());
        }
        // The list is filled here rather than in onCreateView because building helper needs the
        // host activity.
        refreshCommandsList();
    }

    private void initViews() {
        // While the adapter holds no items, the ListView shows this empty view, with its text,
        // hint and add button, instead of rows.
        commandsListView.setEmptyView(emptyListView);
        // Starts with an empty list; refreshCommandsList fills it later.
        commandAdapter = new CommandDeletableAdapter(getActivity(), new ArrayList<CommandDeletableAdapter.CommandWrapper>());
        commandsListView.setAdapter(commandAdapter);
        emptyText.setText(R.string.commands_list_empty_text);
        emptyHint.setText(R.string.commands_list_empty_text_add);
        addCommandButton.setText(R.string.commands_list_add_command_button_text);
    }

    private void setListeners() {
        commandsListView.setOnItemClickListener((parent, view, position, id) -> {
            // Skips positions beyond the adapter's current items, for example a click that arrives
            // after the list was cleared.
            if (canGetCommand(position)){
                CommandDeletableAdapter.CommandWrapper wrapper = commandAdapter.getItem(position);
                commandToDelete = wrapper.getCommand();
                // A command whose wrapper reports suitable devices opens the edit screen. One
                // flagged as having none can only be removed, through a dialog with the
                // invalid-command message that shares the delete message code.
                if (!wrapper.isNoSuitableDevices()) {
                    navigateToEditCommand(commandAdapter.getItem(position).getCommand());
                } else {
                    new YesCancelDialogFragment.Builder(this, this)
                            .title(R.string.commands_list_delete_dialog_title)
                            .message(R.string.commands_list_invalid_delete_dialog_msg)
                            .messageCode(MSG_CODE_DELETE_COMMAND_DIALOG)
                            .show();
                }
            }
        });
        // A row's delete control remembers the command and asks for confirmation; nothing is
        // removed until onYesClicked.
        commandAdapter.setOperationListener(command -> {
            commandToDelete = command;
            new YesCancelDialogFragment.Builder(this, this)
                    .title(R.string.commands_list_delete_dialog_title)
                    .message(R.string.commands_list_delete_dialog_msg)
                    .messageCode(MSG_CODE_DELETE_COMMAND_DIALOG)
                    .show();
        });
    }

    @Override
    public void onYesClicked(String messageCode) {
        // Both dialogs use the same code, so any confirmation deletes commandToDelete; unknown
        // codes are only logged.
        switch (messageCode) {
            case MSG_CODE_DELETE_COMMAND_DIALOG:
                // Removes the command from the helper's list, not from the sorted copy in the
                // adapter. The host is then marked as changed and the list is rebuilt from the
                // helper.
                helper.getCommands().remove(commandToDelete);
                notifySceneChanged();
                refreshCommandsList();
                break;
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    /**
     * Cancelling needs no action; commandToDelete is simply overwritten by the next click or
     * delete.
     */
    @Override
    public void onCancelClicked(String messageCode) {

    }

    private boolean canGetCommand(int position) {
        // Both checks must pass: a position of 3 with 3 items fails the bound, and a null item is
        // also rejected.
        return position < commandAdapter.getCount() && commandAdapter.getItem(position) != null;
    }

    private void notifySceneChanged() {
        // Tells the host that its scene or rule was modified, through the listener chosen when the
        // helper was built.
        helper.getNavigateListener().wasChanged();
    }

    private void navigateToEditCommand(final CommandAndParameters command) {
        Bundle bundle = new Bundle();
        // The edit screen receives the command as a Serializable under the key "command".
        bundle.putSerializable("command", command);
        helper.getNavigateListener().navigateToEditFragment(bundle);
    }

    /**
     * Rebuilds from scratch each time: clear, copy, sort, wrap. Sorting a copy with
     * CommandComparator leaves the helper's list order unchanged. A null or empty list leaves the
     * adapter empty, so the empty view appears.
     */
    private void refreshCommandsList() {
        commandAdapter.clear();
        if (!CollectionUtilKt.isNullOrEmpty(helper.getCommands())) {
            List<CommandAndParameters> commands = new ArrayList<>(helper.getCommands());
            Collections.sort(commands, new CommandComparator());
            List<CommandDeletableAdapter.CommandWrapper> commandsForAdapter =
                    SuitableDevicesLogicUtil.generateCommandsForAdapter(commands, helper.getLocation());
            commandAdapter.addAll(commandsForAdapter);
        }
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        // The back icon calls navigateBack on whichever editing activity hosts the fragment; any
        // other host gets no action.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }

            private void navigateBack() {
                if (getActivity() instanceof ActivityWithRuleEdit) {
                    ((ActivityWithRuleEdit) getActivity()).navigateBack();
                } else if (getActivity() instanceof ActivityWithSceneEdit) {
                    ((ActivityWithSceneEdit) getActivity()).navigateBack();
                }
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return MOCK_RESOURCE_ID;
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        // The toolbar icon and the empty-list add button both lead to the same add screen through
        // the helper.
        return view -> navigateToAddFragment();
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        return null;
    }

    @OnClick(R.id.empty_list_add_button)
    void onAddCommandButtonClick() {
        navigateToAddFragment();
    }

    private void navigateToAddFragment() {
        helper.getNavigateListener().navigateToAddFragment();
    }

    // for scene
    private ActivityWithCommandsFragmentHelper getActivityCommunicationHelperFromEditSceneActivity(ActivityWithSceneEdit activity,
                                                                                                   final int commandsTypeCode) {
        // A scene host with no scene gets an empty helper, so the list starts empty.
        if (activity.getScene() == null) {
            return ActivityWithCommandsFragmentHelper.getEmptyHelper();
        }

        List<CommandAndParameters> commandWithParameters;
        // Any value other than 1 selects the switch-off list, so 2 and 0 both give switch-off
        // commands.
        if (commandsTypeCode == 1) {
            commandWithParameters = activity.getScene().getSwitchOnCommands();
        } else {
            commandWithParameters = activity.getScene().getSwitchOffCommands();
        }
        // The scene's own location decides which devices count as suitable in refreshCommandsList.
        LocationAndDeviceAndParameter location = activity.getScene().getLocation();

        // Each callback looks up getActivity when it is called and does nothing if that returns
        // null. Every callback except navigateBack marks the scene as changed before it acts.
        ActivityWithCommandsFragmentHelper.NavigateListener navigateListener = new ActivityWithCommandsFragmentHelper.NavigateListener() {
            @Override
            public void forceNavigateBack() {
                ActivityWithSceneEdit editActivity = (ActivityWithSceneEdit) getActivity();
                if (editActivity != null) {
                    editActivity.sceneWasChanged();
                    editActivity.forceNavigateBack();
                }
            }

            @Override
            public void wasChanged() {
                ActivityWithSceneEdit editActivity = (ActivityWithSceneEdit) getActivity();
                if (editActivity != null) {
                    editActivity.sceneWasChanged();
                }
            }

            @Override
            public void navigateToEditFragment(Bundle args) {
                ActivityWithSceneEdit editActivity = (ActivityWithSceneEdit) getActivity();
                if (editActivity != null) {
                    editActivity.sceneWasChanged();
                    // Scene edit and add screens receive commandsTypeCode so they know which of
                    // the two command lists they are working on.
                    navigateToEditFragmentWithCommandType(args);
                }
            }

            @Override
            public void navigateToAddFragment() {
                ActivityWithSceneEdit editActivity = (ActivityWithSceneEdit) getActivity();
                if (editActivity != null) {
                    editActivity.sceneWasChanged();
                    navigateToAddFragmentWithCommandType();
                }
            }

            @Override
            public void navigateBack() {
                ActivityWithSceneEdit editActivity = (ActivityWithSceneEdit) getActivity();
                if (editActivity != null) {
                    editActivity.navigateBack();
                }
            }
        };

        return new ActivityWithCommandsFragmentHelper(commandWithParameters, location, navigateListener);
    }

    private void navigateToAddFragmentWithCommandType() {
        navigateToFragmentWithCommandType(ActivityWithSceneEdit.COMMAND_ADD_FRAGMENT_ID, commandsTypeCode, null);
    }

    private void navigateToEditFragmentWithCommandType(Bundle args) {
        navigateToFragmentWithCommandType(ActivityWithSceneEdit.COMMAND_EDIT_FRAGMENT_ID, commandsTypeCode, args);
    }

    /**
     * The add path passes no bundle, so one is created here. On the edit path, the bundle already
     * holds "command" and gains the type code.
     */
    private void navigateToFragmentWithCommandType(int fragmentId, int commandsTypeCode, Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("commands_type_code", commandsTypeCode);
        navigateToFragmentByIdWithArgs(fragmentId, args);
    }

    private void navigateToFragmentByIdWithArgs(int fragmentId, Bundle args) {
        ActivityWithSceneEdit editActivity = (ActivityWithSceneEdit) getActivity();
        if (editActivity != null) {
            editActivity.navigateToFragment(fragmentId, args);
        }
    }

    // for rule
    private ActivityWithCommandsFragmentHelper getActivityCommunicationHelperFromEditRuleActivity(ActivityWithRuleEdit activity) {
        // A rule host with no rule gets an empty helper, like the scene case.
        if (activity.getRule() == null) {
            return ActivityWithCommandsFragmentHelper.getEmptyHelper();
        }

        List<CommandAndParameters> commandWithParameters = activity.getRule().getCommandWithParameters();
        // Rules take the location from the activity, not from the rule itself.
        LocationAndDeviceAndParameter location = activity.getLocation();


        // Same shape as the scene listener. Rule edits, however, pass the argument bundle through
        // unchanged, without a type code, and the add screen opens with no arguments.
        ActivityWithCommandsFragmentHelper.NavigateListener navigateListener = new ActivityWithCommandsFragmentHelper.NavigateListener() {
            @Override
            public void forceNavigateBack() {
                ActivityWithRuleEdit editActivity = (ActivityWithRuleEdit) getActivity();
                if (editActivity != null) {
                    editActivity.ruleWasChanged();
                    editActivity.forceNavigateBack();
                }
            }

            @Override
            public void wasChanged() {
                ActivityWithRuleEdit editActivity = (ActivityWithRuleEdit) getActivity();
                if (editActivity != null) {
                    editActivity.ruleWasChanged();
                }
            }

            @Override
            public void navigateToEditFragment(Bundle args) {
                ActivityWithRuleEdit editActivity = (ActivityWithRuleEdit) getActivity();
                if (editActivity != null) {
                    editActivity.ruleWasChanged();
                    // The command bundle built in navigateToEditCommand is handed on to the rule's
                    // edit screen.
                    editActivity.navigateToFragmentChooseByArgs(ActivityWithRuleEdit.EDIT_COMMAND_FRAGMENT_ID, args);
                }
            }

            @Override
            public void navigateToAddFragment() {
                ActivityWithRuleEdit editActivity = (ActivityWithRuleEdit) getActivity();
                if (editActivity != null) {
                    editActivity.ruleWasChanged();
                    editActivity.navigateToFragment(ActivityWithRuleEdit.ADD_COMMAND_FRAGMENT_ID);
                }
            }

            @Override
            public void navigateBack() {
                ActivityWithRuleEdit editActivity = (ActivityWithRuleEdit) getActivity();
                if (editActivity != null) {
                    editActivity.navigateBack();
                }
            }
        };

        return new ActivityWithCommandsFragmentHelper(commandWithParameters, location, navigateListener);
    }
}
