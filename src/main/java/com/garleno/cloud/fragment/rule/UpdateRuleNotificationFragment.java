/*
 * Edits the notification part of a rule: message, frequency and notification types. All edits go
 * to a clone of the host activity's rule. The text watcher, the single- and multi-choice dialogs
 * and the clear confirmation each change only the clone and call updateUi to redraw. The activity
 * receives the clone only when the Done text button calls setRule, marks the rule changed and
 * navigates back. The left icon navigates back without passing the clone on. Dialog answers return
 * through the three handler interfaces and are told apart by field type constants or a message
 * code.
 */
package com.garleno.cloud.fragment.rule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.consts.NotificationFrequencyList;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.MultiChoiceDialogFragment;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.dto.NotificationType;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.List;

public class UpdateRuleNotificationFragment extends BaseFragment implements FragmentWithAction,
        YesCancelDialogFragment.YesCancelDialogHandler,
        SingleChoiceDialogFragment.SingleChoiceDialogHandler,
        MultiChoiceDialogFragment.MultiChoiceDialogHandler {

    private static final String TAG = "UpdateRuleNotificationFragment";

    @BindView(R.id.edit_frequency_section)
    protected View editFrequencySection;
    /**
     * The section text views are not bound by id; initViews finds them inside the two section
     * views.
     */
    private TextView editFrequencyTextView;

    @BindView(R.id.edit_types_section)
    protected View editTypesSection;
    private TextView editTypesTextView;
    private TextView editTypesTitleText;

    @BindView(R.id.message_edit)
    protected EditText messageEdit;

    @BindView(R.id.notif_clear_button)
    protected TextView clearButton;

    /**
     * A clone made in onAttach; it is null when the host has no rule or the cast fails.
     */
    private RuleAndCommandAndParameters rule;

    private static final String MSG_CODE_CLEAR_NOTIFICATION_DIALOG = "MSG_CODE_CLEAR_NOTIFICATION_DIALOG";

    /**
     * These values are sent with each choice dialog and checked in the handlers to tell which
     * dialog answered.
     */
    private static final int NOTIFICATION_FREQUENCY_FIELD_TYPE = 104;
    private static final int NOTIFICATION_TYPE_FIELD_TYPE = 110;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) context;
            // Cloning keeps edits off the activity's rule until Done hands this copy over.
            this.rule = activity != null && activity.getRule() != null ? activity.getRule().clone() : null;
        } catch (ClassCastException ex) {
            ErrorProcessor.notifyFailure(ex, context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rule_update_notification_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // initViews must find the section text views before updateUi writes them. updateUi fills
        // messageEdit before setListeners adds the watcher, so this first fill does not trigger
        // afterTextChanged.
        initViews();
        updateUi();
        setListeners();
        return v;
    }

    private void initViews() {
        editFrequencyTextView = editFrequencySection.findViewById(R.id.section_text);
        TextView editFrequencyTitleText = editFrequencySection.findViewById(R.id.section_title_text);
        editFrequencyTitleText.setText(R.string.update_rule_notify_freq);

        editTypesTextView = editTypesSection.findViewById(R.id.section_text);
        editTypesTitleText = editTypesSection.findViewById(R.id.section_title_text);
        editTypesTitleText.setText(R.string.update_rule_notify_types);
    }

    /**
     * Labels follow NotificationFrequencyList order, and checkedItem is the index whose seconds
     * match the current frequency. It stays -1 when no entry matches, so the dialog opens with
     * nothing checked.
     */
    @OnClick(R.id.edit_frequency_section)
    protected void onEditFrequencySectionClickListener(View view) {
        Resources res = getResources();
        String[] freqItems = new String[NotificationFrequencyList.values().length];
        int checkedItem = -1;
        for (int i = 0; i < NotificationFrequencyList.values().length; i++) {
            NotificationFrequencyList notificationFreq = NotificationFrequencyList.values()[i];
            freqItems[i] = res.getString(notificationFreq.getLabelResId());
            if (notificationFreq.getSeconds() == getCurrentFreq()) {
                checkedItem = i;
            }
        }
        DialogUtil.showSingleChoiceDialog(this, this, NOTIFICATION_FREQUENCY_FIELD_TYPE, freqItems, checkedItem, null);
    }

    /**
     * checkedItems holds indices into NotificationType.values(), the same order
     * handleMultiChoiceDialog uses to map answers back.
     */
    @OnClick(R.id.edit_types_section)
    protected void onEditTypesSectionClickListener(View view) {
        List<NotificationType> currentNotificationTypeList = rule.getNotifyTypes();
        Resources res = getResources();
        String[] typesItems = new String[NotificationType.values().length];
        ArrayList<Integer> checkedItems = new ArrayList<>();
        for (int i = 0; i < NotificationType.values().length; i++) {
            NotificationType notificationType = NotificationType.values()[i];
            typesItems[i] = res.getString(notificationType.getLabelResId());
            if (currentNotificationTypeList.contains(notificationType)) {
                checkedItems.add(i);
            }
        }
        DialogUtil.showMultiChoiceDialog(this, this, NOTIFICATION_TYPE_FIELD_TYPE, typesItems, checkedItems, null, null, null);
    }

    @OnClick(R.id.notif_clear_button)
    protected void onClearButtonClickListener(View view) {
        // A Yes answer returns through onYesClicked with this message code.
        new YesCancelDialogFragment.Builder(this, this)
                .title(R.string.update_rule_notify_delete_dialog_title)
                .message(R.string.update_rule_notify_delete_dialog_msg)
                .messageCode(MSG_CODE_CLEAR_NOTIFICATION_DIALOG)
                .show();
    }

    private void setListeners() {
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rule == null) {
                    return;
                }
                // A null text is stored as an empty string, and the rule is written only when the
                // text really differs from the stored message.
                String newText = messageEdit.getText() == null ? "" : messageEdit.getText().toString();
                if (!newText.equals(rule.getNotifyMessage())) {
                    rule.setNotifyMessage(newText);
                }
            }
        });
    }

    private void updateUi() {
        if (rule == null) {
            return;
        }

        // On later calls the watcher is attached, so this setText runs afterTextChanged. Because
        // setText(null) shows empty text, a null message is written back as "".
        messageEdit.setText(rule.getNotifyMessage());
        int frequencyLabelResId = NotificationFrequencyList.findLabelResIdByValue(rule.getNotifyFrequencyInSec());
        editFrequencyTextView.setText(frequencyLabelResId);
        // A null or empty type list shows a hint, and the last flag passed to the style helper is
        // true only in this case.
        if (CollectionUtilKt.isNullOrEmpty(rule.getNotifyTypes())) {
            editTypesTextView.setText(R.string.update_rule_notity_no_types_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editTypesTitleText, editTypesTextView, true);
        } else {
            Resources res = getResources();
            StringBuilder sb = new StringBuilder();
            // Labels are listed in enum order, not list order, and each type at most once.
            // Example: rule types [B, A] with enum order A, B give "A, B".
            for (NotificationType notificationType : NotificationType.values()) {
                if (rule.getNotifyTypes().contains(notificationType)) {
                    int labelResId = notificationType.getLabelResId();
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(res.getString(labelResId));
                }
            }
            editTypesTextView.setText(sb.toString());
            UiUtil.updateTitleAndValueTextStyles(getContext(), editTypesTitleText, editTypesTextView, false);
        }
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        // The clone goes to the activity only here; the keyboard is hidden after navigation is
        // requested.
        return view -> {

            ActivityWithRuleEdit activity = getRuleEditActivity();
            if (activity != null) {

                activity.setRule(rule);
                activity.ruleWasChanged();

                activity.forceNavigateBack();
                UiUtil.hideKeyboard(requireActivity(), messageEdit);

            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return R.string.action_bar_done;
    }

    /**
     * Returns null once the fragment is detached; otherwise the host is assumed to be an
     * ActivityWithRuleEdit.
     */
    private ActivityWithRuleEdit getRuleEditActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        } else {
            return (ActivityWithRuleEdit) activity;
        }
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        // No icon action is offered on this screen.
        return null;
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }

            private void navigateBack() {
                // Going back this way skips setRule, so edits made on the clone are not passed to
                // the activity.
                ActivityWithRuleEdit ruleEditActivity = (ActivityWithRuleEdit) requireActivity();
                ruleEditActivity.navigateBack();
            }
        };
    }

    @Override
    public void onCancelClicked(String messageCode) {
    }

    @Override
    public void onYesClicked(String messageCode) {
        if (MSG_CODE_CLEAR_NOTIFICATION_DIALOG.equals(messageCode)) {
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
            // The clone's notification is cleared only while the fragment is still attached, then
            // the screen is redrawn from it.
            if (activity != null) {
                rule.clearNotification();
                updateUi();
            }
        } else {
            // Any other message code is only logged.
            DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void handleSingleChoiceDialog(int fieldType, int chosenItem) {
        if (fieldType == NOTIFICATION_FREQUENCY_FIELD_TYPE) {
            // chosenItem indexes NotificationFrequencyList.values() in the same order as the
            // dialog labels. Picking the current value writes nothing, so a null frequency, which
            // reads as EVERY_TIME, stays null when EVERY_TIME is picked.
            int seconds = NotificationFrequencyList.values()[chosenItem].getSeconds();
            if (seconds != getCurrentFreq()) {
                rule.setNotifyFrequencyInSec(seconds);
                updateUi();
            }
        }
    }

    @Override
    public void handleMultiChoiceDialog(int fieldType, Integer[] chosenItems) {
        if (fieldType == NOTIFICATION_TYPE_FIELD_TYPE) {
            NotificationType[] allNotificationTypes = NotificationType.values();
            List<NotificationType> chooseNotificationTypes = new ArrayList<>();
            for (Integer chosenItemIndex: chosenItems) {
                // Null or out-of-range indices are dropped, and the list keeps the dialog's order.
                // An empty selection stores an empty list, which updateUi shows as the hint.
                if (chosenItemIndex != null && chosenItemIndex >= 0 && chosenItemIndex < allNotificationTypes.length) {
                    chooseNotificationTypes.add(allNotificationTypes[chosenItemIndex]);
                }
            }
            rule.setNotifyTypes(chooseNotificationTypes);
            updateUi();
        }
    }

    private int getCurrentFreq() {
        // A rule without a frequency counts as EVERY_TIME, both for the dialog's checked item and
        // for change detection.
        return rule.getNotifyFrequencyInSec() == null ? NotificationFrequencyList.EVERY_TIME.getSeconds() : rule.getNotifyFrequencyInSec();
    }

}
