/*
 * Static helpers that build the dialog fragments used across the app, attach the caller's handler
 * and show them. Each show method comes in one or both of two forms: from an activity context,
 * through its support fragment manager, or from a parent fragment, through its child fragment
 * manager. Both forms use the same tag. The schedule and rule-type helpers also work out which
 * items start out selected. The class also has a logger for unknown dialog message codes and a
 * color list for checkable widgets.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.ScheduleDayOfWeekList;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtil {
    /**
     * Used by handlers such as IrbProfileEditFragment.onYesClicked when a callback carries a
     * message code they do not recognize; it only writes a debug log.
     */
    public static void logInvalidMessageCode(String messageCode) {
        SLog.d("INVALID DIALOG MESSAGE_ID CODE", "code = " + messageCode);
    }

    /**
     * Only a FragmentActivity has a support fragment manager; for any other context the dialog is
     * never shown, and a debug log is the only trace.
     */
    private static void showDialogFromActivity(Context context, DialogFragment dialog) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            dialog.show(activity.getSupportFragmentManager(),
                    "material_dialog");
        } else {
            SLog.d("INVALID_CONTEXT",
                    "invalid context: " + context + ", should be an instance of FragmentActivity");
        }
    }

    /**
     * Because the child fragment manager is used, the dialog belongs to the parent fragment's
     * lifecycle.
     */
    private static void showDialogFromFragment(
            Fragment parent,
            DialogFragment dialog
    ) {
        dialog.show(parent.getChildFragmentManager(), "material_dialog");
    }

    /**
     * This overload shows the question icon and takes no format arguments; the handler receives
     * the text typed into the dialog's input field.
     */
    public static void showConfirmYesCancelDialog(Context context, ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler handler,
                                           int title, int message) {
        ConfirmYesCancelDialogFragment confirmDeleteDialog = ConfirmYesCancelDialogFragment
                .newInstance(title, message);
        confirmDeleteDialog.setDialogHandler(handler);
        showDialogFromActivity(context, confirmDeleteDialog);
    }

    public static void showConfirmYesCancelDialog(Fragment parent,
                                                  ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler handler,
                                           int title, int message, Object ... formatArgs) {
        ConfirmYesCancelDialogFragment confirmDeleteDialog = ConfirmYesCancelDialogFragment
                .newInstanceWithoutIcon(title, message, formatArgs);
        confirmDeleteDialog.setDialogHandler(handler);

        showDialogFromFragment(parent, confirmDeleteDialog);
    }

    /**
     * The int hint resolves to ConfirmYesCancelDialogFragment's hint overload, so the input field
     * gets that hint and no icon is shown.
     */
    public static void showDeleteGWDialog(Fragment parent,
            ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler handler,
            int title, int message, int hint) {
        ConfirmYesCancelDialogFragment dialog =
                ConfirmYesCancelDialogFragment.newInstanceWithoutIcon(title, message, hint);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(parent, dialog);
    }

    public static void showChooseScheduleDaysDialog(Context context, MultiChoiceDialogFragment.MultiChoiceDialogHandler handler,
                                             MaterialDialog.ListCallbackMultiChoice onItemClickedCallback, Integer fieldType,
                                             List<WeekDay> ruleDays, Integer titleResId, boolean showEveryDay) {
        // Resources come from the given context, and as with every context overload the dialog
        // appears only if that context is a FragmentActivity.
        MultiChoiceDialogFragment scheduleDialog = createScheduleDialog(fieldType, ruleDays, onItemClickedCallback, context.getResources(), titleResId, showEveryDay);
        scheduleDialog.setDialogHandler(handler);

        showDialogFromActivity(context, scheduleDialog);
    }

    public static void showChooseScheduleDaysDialog(Fragment parent,
                                             MultiChoiceDialogFragment.MultiChoiceDialogHandler handler,
                                             MaterialDialog.ListCallbackMultiChoice onItemClickedCallback, Integer fieldType,
                                             List<WeekDay> ruleDays, Integer titleResId, boolean showEverySchedule) {
        // parent.getActivity() supplies the resources, so the parent must be attached when this is
        // called.
        MultiChoiceDialogFragment scheduleDialog =
                createScheduleDialog(fieldType, ruleDays, onItemClickedCallback,
                        parent.getActivity().getResources(), titleResId, showEverySchedule);
        scheduleDialog.setDialogHandler(handler);

        showDialogFromFragment(parent, scheduleDialog);
    }

    /**
     * Builds one label and one checked flag per schedule entry, in the order of
     * getSortedByWeekDay() with EVERY_DAY first when showEveryDay is set. It then turns the flags
     * into preselected indexes.
     */
    private static MultiChoiceDialogFragment createScheduleDialog(Integer fieldType, List<WeekDay> ruleDays, MaterialDialog.ListCallbackMultiChoice onItemClickedCallback, Resources resources, Integer titleResId, boolean showEveryDay) {
        String[] scheduleLabelArr;
        boolean[] scheduleStateArr;
        int scheduleItemCount;
        
        ArrayList<Integer> preselectedItems = new ArrayList<>();
        
        // The count assumes getSortedByWeekDay() returns one entry per WeekDay constant; the loop
        // below writes one array slot per entry, so the two must stay equal.
        scheduleItemCount = WeekDay.values().length + (showEveryDay ? 1 : 0);
        scheduleLabelArr = new String[scheduleItemCount];
        scheduleStateArr = new boolean[scheduleItemCount];

        // every day is selected when the rule contains it or has no days at all
        boolean isAlwaysSchedule = !(!CollectionUtilKt.isNullOrEmpty(ruleDays)
                && !ruleDays.contains(ScheduleDayOfWeekList.values()[0].getValue()));

        // The returned list must be mutable, because EVERY_DAY is inserted at index 0 to fill the
        // extra slot counted above.
        List<ScheduleDayOfWeekList> scheduleVals = ScheduleDayOfWeekList.getSortedByWeekDay();
        if (showEveryDay) {
            scheduleVals.add(0, ScheduleDayOfWeekList.EVERY_DAY);
        }

        int labelIndex = 0;
        for (ScheduleDayOfWeekList daySchedule : scheduleVals) {
            scheduleLabelArr[labelIndex] = resources.getString(daySchedule.getLabelResId());
            // An entry is checked when ruleDays contains its value; with null or empty ruleDays
            // only EVERY_DAY is checked, and only when it is in the list.
            scheduleStateArr[labelIndex] = ((ruleDays != null && ruleDays.contains(daySchedule.getValue()))
                    || (CollectionUtilKt.isNullOrEmpty(ruleDays) && daySchedule == ScheduleDayOfWeekList.EVERY_DAY));
            labelIndex++;
        }

        // isAlwaysSchedule is true when ruleDays is null or empty, or when it contains the value
        // of the first ScheduleDayOfWeekList constant; in that case every index is preselected,
        // whatever the per-entry flags say.
        for (int i = 0; i < scheduleItemCount; i++) {
            if (isAlwaysSchedule || scheduleStateArr[i]) {
                preselectedItems.add(i);
            }
        }

        // Worked case: with showEveryDay set and empty ruleDays, every index is preselected, so
        // the list size equals the item count and is cut down to index 0, the EVERY_DAY entry.
        // Without showEveryDay, the same input leaves all week days preselected.
        if (showEveryDay && preselectedItems.size() == scheduleItemCount) {
            preselectedItems.clear();
            preselectedItems.add(0);
        }

        MultiChoiceDialogFragment result = MultiChoiceDialogFragment.newInstance(fieldType, titleResId, scheduleLabelArr, preselectedItems);
        result.setOnItemClickedCallback(onItemClickedCallback);

        return result;
    }

    /**
     * The three labels sit at indexes 0, 1 and 2, matching the index chosen by
     * createRuleScheduleTypesDialog.
     */
    public static void showRuleScheduleTypesDialog(Context context, SingleChoiceRadianDialogFragment.SingleChoiceRadianDialogHandler handler,
                                                   Rule rule, Integer titleResId, Integer positiveButtonLabel) {
        String[] items = new String[]{
                context.getString(R.string.update_rule_schedule_type_all_day),
                context.getString(R.string.update_rule_schedule_type_at),
                context.getString(R.string.update_rule_schedule_type_between)};

        SingleChoiceRadianDialogFragment dialog = createRuleScheduleTypesDialog(rule, items, titleResId, positiveButtonLabel);
        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    /**
     * Same as the context overload, but strings are resolved through the parent's activity, which
     * must be attached.
     */
    public static void showRuleScheduleTypesDialog(Fragment parent,
                                                   SingleChoiceRadianDialogFragment.SingleChoiceRadianDialogHandler handler,
                                                   Rule rule, Integer titleResId, Integer positiveButtonLabel) {
        Activity activity = parent.getActivity();
        String[] items = new String[]{
                activity.getString(R.string.update_rule_schedule_type_all_day),
                activity.getString(R.string.update_rule_schedule_type_at),
                activity.getString(R.string.update_rule_schedule_type_between)};

        SingleChoiceRadianDialogFragment dialog =
                createRuleScheduleTypesDialog(rule, items, titleResId, positiveButtonLabel);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(parent, dialog);
    }

    private static SingleChoiceRadianDialogFragment createRuleScheduleTypesDialog(
            Rule rule, String[] items, Integer titleResId, Integer positiveButtonLabel) {
        // Maps the rule's schedule type to a label index: AT gives 1, BETWEEN gives 2, and any
        // other type keeps 0, the all-day label. A null schedule type throws NullPointerException
        // at the switch.
        RuleTimeConditionType ruleScheduleType = rule.getScheduleType();

        Integer preselectedItem = 0;
        switch (ruleScheduleType) {
            case AT:
                preselectedItem = 1;
                break;
            case BETWEEN:
                preselectedItem = 2;
                break;
        }
        return SingleChoiceRadianDialogFragment.newInstance(titleResId, items, preselectedItem, positiveButtonLabel);
    }

    public static void showTimePickerDialog(Context context, TimePickerDialogFragment.TimePickerDialogHandler handler,
                                     int currentHour, int currentMinute, String timePickerTipsTag, boolean is24Hour) {
        TimePickerDialogFragment dialog = TimePickerDialogFragment
                .newInstance(currentHour, currentMinute, timePickerTipsTag, is24Hour);
        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    public static void showTimePickerDialog(Fragment parent,
                                     TimePickerDialogFragment.TimePickerDialogHandler handler,
                                     int currentHour, int currentMinute,
                                     String timePickerTipsTag, boolean is24Hour) {
        TimePickerDialogFragment dialog = TimePickerDialogFragment
                .newInstance(currentHour, currentMinute, timePickerTipsTag, is24Hour);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(parent, dialog);
    }

    /**
     * Same as showTimePickerDialog but uses TimePickerMinutesRoundDialogFragment, which also
     * receives minuteRoundValue.
     */
    public static void showTimePickerMinutesRoundDialog(
            Context context,
            TimePickerDialogFragment.TimePickerDialogHandler handler,
            int currentHour, int currentMinute,
            int minuteRoundValue, String timePickerTipsTag,
            boolean is24Hour) {

        TimePickerMinutesRoundDialogFragment dialog = TimePickerMinutesRoundDialogFragment
                .newInstance(currentHour, currentMinute,
                        minuteRoundValue, timePickerTipsTag, is24Hour);
        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    /**
     * The fragment and context overloads differ only in which fragment manager shows the dialog.
     */
    public static void showSingleChoiceDialog(Fragment parent,
                                       SingleChoiceDialogFragment.SingleChoiceDialogHandler handler,
                                       int fieldType, String[] itemsList, Integer preselectedItem,
                                       String title) {
        SingleChoiceDialogFragment choiceDialog =
            SingleChoiceDialogFragment.newInstance(fieldType, title, itemsList, preselectedItem);
        choiceDialog.setDialogHandler(handler);

        showDialogFromFragment(parent, choiceDialog);
    }

    public static void showSingleChoiceDialog(Context context,
                                       SingleChoiceDialogFragment.SingleChoiceDialogHandler handler,
                                       int fieldType, String[] itemsList, Integer preselectedItem,
                                       String title) {
        SingleChoiceDialogFragment choiceDialog =
            SingleChoiceDialogFragment.newInstance(fieldType, title, itemsList, preselectedItem);
        choiceDialog.setDialogHandler(handler);

        showDialogFromActivity(context, choiceDialog);
    }

    /**
     * Unlike the schedule dialog, here the caller supplies the labels and the preselected indexes
     * directly.
     */
    public static void showMultiChoiceDialog(Fragment parent,
                                        MultiChoiceDialogFragment.MultiChoiceDialogHandler handler,
                                        int fieldType, String[] itemsList,
                                        ArrayList<Integer> preselectedItems, Integer titleResId,
                                        Integer negativeButtonLabel, Integer positiveButtonLabel) {
        //use default labels if not set
        negativeButtonLabel = negativeButtonLabel == null ? R.string.common_cancel_button : negativeButtonLabel;
        positiveButtonLabel = positiveButtonLabel == null ? R.string.common_ok_button : positiveButtonLabel;

        MultiChoiceDialogFragment dialog =
                MultiChoiceDialogFragment.newInstance(fieldType, titleResId,
                        itemsList, preselectedItems, negativeButtonLabel, positiveButtonLabel);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(parent, dialog);
    }

    /**
     * ColorStateList uses the first state set that matches, so a checked widget gets colorAccent
     * and any unchecked one gets black; the minus sign on state_checked means the state must be
     * absent.
     */
    public static ColorStateList getChoiceWidgetColor(Context context) {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked},
                new int[] {-android.R.attr.state_checked}
        };

        int[] colors = new int[] {
                context.getResources().getColor(R.color.colorAccent),
                context.getResources().getColor(R.color.black)
        };

        return new ColorStateList(states, colors);
    }
}
