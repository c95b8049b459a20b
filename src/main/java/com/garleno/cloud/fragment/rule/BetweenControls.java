/*
 * Abstract control that builds a start row and an end row for a daily time window and lets the
 * user pick each time in a dialog. createView inflates the layout, fills both rows from the
 * subclass getters and then wires the click listeners, so it must run before any row can be
 * tapped. One shared dialog handler uses the message code to route the picked time to
 * onStartTimeChanged or onEndTimeChanged, then re-reads the getters to refresh that row's text.
 * Subclasses own the stored times; this class only shows them and forwards changes.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.TimePickerDialogFragment;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.widget.Controls;

public abstract class BetweenControls extends Controls {

    private static final int MINUTES_IN_HOUR = 60;
    private static final int HOURS_IN_DAY = 24;

    private static final String TAG = "BetweenControls";
    /**
     * These codes mark which row opened the dialog, so the single handler can tell a start pick
     * from an end pick.
     */
    private static final String MSG_CODE_DIALOG_TIME_START = "SELECT_START_TIME";
    private static final String MSG_CODE_DIALOG_TIME_END = "SELECT_END_TIME";

    private TimePickerDialogFragment.TimePickerDialogHandler timePickerDialogHandler;
    private View startView;
    private TextView startTextView;
    private View endView;
    private TextView endTextView;

    /**
     * Checks hours against 24 and minutes against 60 as inclusive upper limits only; lower limits
     * are not checked. For example, 24:00 to 10:30 gives true, while 25:00 gives false.
     */
    protected boolean validateBetweenTime(int startHH, int startMI, int endHH, int endMI) {
        return startHH <= HOURS_IN_DAY && endHH <= HOURS_IN_DAY && startMI <= MINUTES_IN_HOUR && endMI <= MINUTES_IN_HOUR;
    }

    public BetweenControls(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View rootView = getInflater().inflate(R.layout.common_between_schedule_control_part, null);

        startView = rootView.findViewById(R.id.item_start);
        ((TextView) startView.findViewById(R.id.title_textview)).setText(R.string.update_rule_schedule_start);
        startTextView = (TextView) startView.findViewById(R.id.value_textview);
        // The text comes from the subclass getters, so the subclass state must be ready before
        // createView is called.
        startTextView.setText(getTimeStr(false));
        endView = rootView.findViewById(R.id.item_end);
        ((TextView) endView.findViewById(R.id.title_textview)).setText(R.string.update_rule_schedule_end);
        endTextView = (TextView) endView.findViewById(R.id.value_textview);
        endTextView.setText(getTimeStr(true));
        // The 24-hour setting is read once here and captured by both click listeners, so a later
        // change to the system setting is picked up only when createView runs again.
        initListeners(DateFormat.is24HourFormat(getContext()));

        return rootView;
    }

    private void initListeners(boolean is24HourFormat) {
        timePickerDialogHandler = (hh, mm, msgCode) -> {
            if (MSG_CODE_DIALOG_TIME_START.equals(msgCode)) {
                onStartTimeChanged(hh, mm);
                // The row is refreshed from the getter rather than from hh and mm, because the
                // subclass may keep the old value instead of the picked one.
                startTextView.setText(getTimeStr(false));
            } else if (MSG_CODE_DIALOG_TIME_END.equals(msgCode)) {
                onEndTimeChanged(hh, mm);
                endTextView.setText(getTimeStr(true));
            }
        };

        startView.setOnClickListener(view -> {
            DialogUtil.showTimePickerDialog(getContext(), timePickerDialogHandler, getStartHH(), getStartMI(), MSG_CODE_DIALOG_TIME_START, is24HourFormat);
        });

        endView.setOnClickListener(view -> {
            DialogUtil.showTimePickerDialog(getContext(), timePickerDialogHandler, getEndHH(), getEndMI(), MSG_CODE_DIALOG_TIME_END, is24HourFormat);
        });
    }

    /**
     * Formats the stored end time when isEndTime is true and the stored start time otherwise.
     */
    private String getTimeStr(boolean isEndTime) {
        String datePart;

        if (isEndTime) {
            datePart = DateFormatUtil.formatTimeFrom24(getEndHH(), getEndMI());
        } else {
            datePart = DateFormatUtil.formatTimeFrom24(getStartHH(), getStartMI());
        }

        // A null or empty formatted time is shown as the shared unknown-value string instead of a
        // blank row.
        return TextUtils.isEmpty(datePart) ? getContext().getString(R.string.common_unknown_value) : datePart;
    }

    public abstract int getStartHH();
    public abstract int getStartMI();
    public abstract int getEndHH();
    public abstract int getEndMI();
    public abstract void onStartTimeChanged(int hh, int mi);
    public abstract void onEndTimeChanged(int hh, int mi);
}
