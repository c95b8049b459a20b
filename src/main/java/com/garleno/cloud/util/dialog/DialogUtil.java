/*
 * Builds the app's dialog fragments (yes/cancel confirmations, schedule-day and rule-schedule-type
 * pickers, time pickers, single- and multi-choice lists), attaches the caller's handler and shows
 * them. Most dialogs have a Context overload, shown through the activity's support fragment
 * manager, and a Fragment overload, shown through that fragment's child fragment manager. Both
 * routes add the dialog under the same tag. The schedule-day and rule-type dialogs work out their
 * labels and preselected rows in private helpers that both overloads share, so the two routes
 * always show the same rows. Each show method sets the handler on the new fragment before showing
 * it.
 */
package com.garleno.cloud.util.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.ScheduleDayOfWeekList;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.fragment.dialog.ConfirmYesCancelDialogFragment;
import com.garleno.cloud.fragment.dialog.MultiChoiceDialogFragment;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.fragment.dialog.SingleChoiceRadianDialogFragment;
import com.garleno.cloud.fragment.dialog.TimePickerDialogFragment;
import com.garleno.cloud.fragment.dialog.TimePickerMinutesRoundDialogFragment;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtil {
    /**
     * Every dialog shown by this class is added under this one tag, whichever fragment manager
     * shows it.
     */
    private static final String MATERIAL_DIALOG_TAG = "material_dialog";

    /**
     * Only writes the code to the debug log. It neither throws nor shows anything.
     */
    public static void logInvalidMessageCode(String CODE_ID) {
        SLog.d("INVALID DIALOG MESSAGE_ID CODE", "code = " + CODE_ID);
    }

    /**
     * Only a FragmentActivity has a support fragment manager. Any other Context, such as an
     * application context, is just logged, and the dialog is silently never shown.
     */
    private static void showDialogFromActivity(Context context, DialogFragment dialog) {
        if (context instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), MATERIAL_DIALOG_TAG);
        } else {
            SLog.d("INVALID_CONTEXT", "invalid context: " + context + ", should be an instance of FragmentActivity");
        }
    }

    /**
     * The child fragment manager ties the dialog to this fragment rather than to the activity, so
     * the fragment must already be attached to its host.
     */
    private static void showDialogFromFragment(Fragment fragment, DialogFragment dialog) {
        dialog.show(fragment.getChildFragmentManager(), MATERIAL_DIALOG_TAG);
    }

    public static void showConfirmYesCancelDialog(Context context,
                                                  ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler handler,
                                                  @StringRes int title,
                                                  @StringRes int message) {

        // Unlike the Fragment overload, this route builds the dialog with newInstance and takes no
        // format parameters.
        ConfirmYesCancelDialogFragment dialog = ConfirmYesCancelDialogFragment.newInstance(title, message);
        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    public static void showConfirmYesCancelDialog(Fragment fragment,
                                                  ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler handler,
                                                  @StringRes int title,
                                                  @StringRes int message,
                                                  Object... parameters) {

        // The parameters varargs are forwarded unchanged to the fragment factory.
        ConfirmYesCancelDialogFragment dialog = ConfirmYesCancelDialogFragment.newInstanceWithoutIcon(title, message, parameters);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, dialog);
    }

    public static void showDeleteDialog(Fragment fragment,
                                        ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler handler,
                                        @StringRes int title,
                                        @StringRes int message,
                                        @StringRes int item) {

        // The item resource id is boxed and passed as the single element of the factory's varargs,
        // in the slot where the generic confirm dialog takes its parameters.
        ConfirmYesCancelDialogFragment dialog = ConfirmYesCancelDialogFragment.newInstanceWithoutIcon(title, message, item);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, dialog);
    }

    public static void showChooseScheduleDaysDialog(Context context,
                                                    MultiChoiceDialogFragment.MultiChoiceDialogHandler handler,
                                                    MaterialDialog.ListCallbackMultiChoice itemClickCallback,
                                                    Integer fieldType,
                                                    List<WeekDay> checkedDays,
                                                    @StringRes Integer titleRes,
                                                    boolean showEveryDay) {

        // Labels are resolved with this context's resources, so they follow its locale.
        MultiChoiceDialogFragment dialog = createScheduleDialog(fieldType,
                checkedDays,
                itemClickCallback,
                context.getResources(),
                titleRes,
                showEveryDay);

        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    public static void showChooseScheduleDaysDialog(Fragment fragment,
                                                    MultiChoiceDialogFragment.MultiChoiceDialogHandler handler,
                                                    MaterialDialog.ListCallbackMultiChoice callback,
                                                    Integer fieldType,
                                                    List<WeekDay> checkedDays,
                                                    @StringRes Integer titleRes,
                                                    boolean showEveryDay) {

        // getActivity() is dereferenced here, so the fragment must be attached when this is
        // called.
        MultiChoiceDialogFragment dialog = createScheduleDialog(fieldType,
                checkedDays,
                callback,
                fragment.getActivity().getResources(),
                titleRes,
                showEveryDay);

        dialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, dialog);
    }

    /**
     * Returns a multi-choice dialog with one row per weekday, plus a leading every-day row when
     * showEveryDay is set. The preselected row indexes are derived from checkedDays.
     */
    private static MultiChoiceDialogFragment createScheduleDialog(Integer fieldType,
                                                                  List<WeekDay> checkedDays,
                                                                  MaterialDialog.ListCallbackMultiChoice itemClickCallback,
                                                                  Resources res,
                                                                  @StringRes Integer titleRes,
                                                                  boolean showEveryDay) {

        // The loop below fills one slot per entry of weekdayList, so that list must have exactly
        // as many entries as these arrays have slots.
        String[] scheduleDaysItems = new String[WeekDay.values().length + (showEveryDay ? 1 : 0)];
        boolean[] scheduleDays = new boolean[WeekDay.values().length + (showEveryDay ? 1 : 0)];

        // everyDay is true when checkedDays is empty or contains the value of the first
        // ScheduleDayOfWeekList constant. In that case every row is preselected further down.
        boolean everyDay = checkedDays.contains(ScheduleDayOfWeekList.values()[0].getValue()) ||
                CollectionUtilKt.isNullOrEmpty(checkedDays);

        int i = 0;

        // The returned list must be modifiable, because EVERY_DAY is inserted at its front when
        // showEveryDay is set. That insertion also shifts every weekday row down by one.
        List<ScheduleDayOfWeekList> weekdayList = ScheduleDayOfWeekList.getSortedByWeekDay();

        if (showEveryDay) {
            weekdayList.add(0, ScheduleDayOfWeekList.EVERY_DAY);
        }

        for (ScheduleDayOfWeekList day : weekdayList) {
            scheduleDaysItems[i] = res.getString(day.getLabelResId());
            // A row is checked when its value is in checkedDays, or when checkedDays is empty and
            // the row is the every-day row.
            scheduleDays[i] = (checkedDays.contains(day.getValue())) ||
                    (CollectionUtilKt.isNullOrEmpty(checkedDays) &&
                            day == ScheduleDayOfWeekList.EVERY_DAY);

            i++;
        }

        ArrayList<Integer> selectedItems = new ArrayList<>();

        // The indexes collected here refer to positions in scheduleDaysItems. When everyDay is
        // true, all of them are selected regardless of scheduleDays.
        for (int j = 0; j < scheduleDays.length; j++) {
            if (everyDay || scheduleDays[j]) {
                selectedItems.add(j);
            }
        }

        // This collapse only applies with showEveryDay, because without it index 0 is a real
        // weekday. For example, with N weekdays there are N+1 rows, and if all N+1 are selected
        // the list becomes just [0]. Without the every-day row, an everyDay selection keeps all N
        // indexes.
        if (showEveryDay && selectedItems.size() == scheduleDays.length) {
            // If we selected every day, select only the first - every day - item.
            selectedItems.clear();
            selectedItems.add(0);
        }

        // This factory overload takes no button labels, unlike the one used by
        // showMultiChoiceDialog.
        MultiChoiceDialogFragment dialog = MultiChoiceDialogFragment.newInstance(fieldType,
                titleRes,
                scheduleDaysItems,
                selectedItems);
        // The item-click callback is separate from the dialog handler, which each public caller
        // sets afterwards.
        dialog.setOnItemClickedCallback(itemClickCallback);

        return dialog;
    }

    public static void showRuleScheduleTypesDialog(Context context,
                                                   SingleChoiceRadianDialogFragment.SingleChoiceRadianDialogHandler handler,
                                                   Rule rule,
                                                   Integer titleRes,
                                                   Integer choiceRes) {

        // The label order (all day, at, between) must match the indexes chosen in
        // createRuleScheduleTypesDialog.
        SingleChoiceRadianDialogFragment dialog = createRuleScheduleTypesDialog(rule,
                new String[]{
                        context.getString(R.string.update_rule_schedule_type_all_day),
                        context.getString(R.string.update_rule_schedule_type_at),
                        context.getString(R.string.update_rule_schedule_type_between)},
                titleRes,
                choiceRes);

        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    public static void showRuleScheduleTypesDialog(Fragment fragment,
                                                   SingleChoiceRadianDialogFragment.SingleChoiceRadianDialogHandler handler,
                                                   Rule rule,
                                                   Integer titleRes,
                                                   Integer choiceRes) {

        // Same three labels in the same order as the Context overload, resolved through the
        // fragment's activity, which must be attached.
        String[] items = new String[]{
                fragment.getActivity().getString(R.string.update_rule_schedule_type_all_day),
                fragment.getActivity().getString(R.string.update_rule_schedule_type_at),
                fragment.getActivity().getString(R.string.update_rule_schedule_type_between)};

        SingleChoiceRadianDialogFragment dialog = createRuleScheduleTypesDialog(rule,
                items,
                titleRes,
                choiceRes);

        dialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, dialog);
    }

    /**
     * Preselects the row matching the rule's current schedule type, so the three labels passed in
     * must be in the order all day, at, between.
     */
    private static SingleChoiceRadianDialogFragment createRuleScheduleTypesDialog(Rule rule,
                                                                                 String[] items,
                                                                                 Integer titleRes,
                                                                                 Integer choiceRes) {
        RuleTimeConditionType scheduleType = rule.getScheduleType();
        Integer preselectedItem = 0;
        // AT maps to row 1 and BETWEEN to row 2. Any other type falls to the default and keeps row
        // 0, the all-day label.
        switch (scheduleType) {
            case AT:
                preselectedItem = 1;
                break;
            case BETWEEN:
                preselectedItem = 2;
                break;
            default:
                break;
        }

        return SingleChoiceRadianDialogFragment.newInstance(
                titleRes,
                items,
                preselectedItem,
                choiceRes);
    }

    public static void showTimePickerDialog(Context context,
                                            TimePickerDialogFragment.TimePickerDialogHandler handler,
                                            int hourOfDay, int minute, String statusId, boolean is24HrView) {

        // hourOfDay and minute set the picker's starting time. statusId and is24HrView are passed
        // through unchanged.
        TimePickerDialogFragment timePickerDialog = TimePickerDialogFragment.newInstance(hourOfDay, minute, statusId, is24HrView);
        timePickerDialog.setDialogHandler(handler);

        showDialogFromActivity(context, timePickerDialog);
    }

    public static void showTimePickerDialog(Fragment fragment,
                                            TimePickerDialogFragment.TimePickerDialogHandler handler,
                                            int hourOfDay, int minute, String statusId, boolean is24HrView) {

        TimePickerDialogFragment timePickerDialog = TimePickerDialogFragment.newInstance(hourOfDay, minute, statusId, is24HrView);
        timePickerDialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, timePickerDialog);
    }

    public static void showTimePickerMinutesRoundDialog(Context context,
                                                        TimePickerDialogFragment.TimePickerDialogHandler handler,
                                                        int hourOfDay, int minute, int roundMinutesBy, String messageId, boolean is24HrView) {
        // Only an activity-context variant exists for the rounding picker. roundMinutesBy is
        // forwarded to the fragment as given, and the handler type is the plain time picker's
        // handler.
        TimePickerMinutesRoundDialogFragment timePickerDialog = TimePickerMinutesRoundDialogFragment.newInstance(hourOfDay, minute, roundMinutesBy, messageId, is24HrView);
        timePickerDialog.setDialogHandler(handler);

        showDialogFromActivity(context, timePickerDialog);
    }

    public static void showSingleChoiceDialog(Fragment fragment,
                                              SingleChoiceDialogFragment.SingleChoiceDialogHandler handler,
                                              int fieldType,
                                              String[] items,
                                              Integer preselectedItem,
                                              String titleId) {

        // preselectedItem is handed over as given. It is read as a position in items, and nothing
        // here checks its range.
        SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.newInstance(fieldType, titleId, items, preselectedItem);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, dialog);
    }

    public static void showSingleChoiceDialog(Context context,
                                              SingleChoiceDialogFragment.SingleChoiceDialogHandler handler,
                                              int fieldType,
                                              String[] items,
                                              Integer preselectedItem,
                                              String titleId) {

        SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.newInstance(fieldType, titleId, items, preselectedItem);
        dialog.setDialogHandler(handler);

        showDialogFromActivity(context, dialog);
    }

    public static void showMultiChoiceDialog(Fragment fragment,
                                             MultiChoiceDialogFragment.MultiChoiceDialogHandler handler,
                                             int fieldType,
                                             String[] items,
                                             ArrayList<Integer> preselectedItems,
                                             Integer titleId,
                                             @StringRes Integer negativeButtonLabel,
                                             @StringRes Integer positiveButtonLabel) {

        // A null label falls back to the common cancel or OK string, so callers may pass null to
        // keep the default buttons.
        negativeButtonLabel = negativeButtonLabel == null ? R.string.common_cancel_button : negativeButtonLabel;
        positiveButtonLabel = positiveButtonLabel == null ? R.string.common_ok_button : positiveButtonLabel;

        MultiChoiceDialogFragment dialog = MultiChoiceDialogFragment.newInstance(fieldType, titleId, items, preselectedItems, negativeButtonLabel, positiveButtonLabel);
        dialog.setDialogHandler(handler);

        showDialogFromFragment(fragment, dialog);
    }

    /**
     * Builds colours for checkable widgets: the accent colour when checked and black when not.
     */
    public static ColorStateList getChoiceWidgetColor(Context context) {
        // ColorStateList uses the first state set that matches, so the checked entry must come
        // before the unchecked one. The unchecked entry also matches any view that is not checked.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };

        int[] colors = new int[]{
                context.getResources().getColor(R.color.colorAccent),
                context.getResources().getColor(R.color.black)
        };

        return new ColorStateList(states, colors);
    }
}
