/*
 * Extends the time picker so the chosen minute is rounded to the nearest multiple of a base before
 * the time reaches the handler. It adds one argument, the round base, and otherwise reuses the
 * parent's arguments and dialog.
 */
package com.garleno.cloud.fragment.dialog;

import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerMinutesRoundDialogFragment extends TimePickerDialogFragment {

    private int roundBase;

    /**
     * minuteRoundBase must be positive, because onTimeSet takes the minute modulo it.
     */
    public static TimePickerMinutesRoundDialogFragment newInstance(int hour, int minute, int minuteRoundBase, String messageCode, boolean is24Hours) {
        TimePickerMinutesRoundDialogFragment frag = new TimePickerMinutesRoundDialogFragment();

        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        args.putInt("minuteRoundBase", minuteRoundBase);

        args.putString("message_code", messageCode);
        args.putBoolean("hour_format", is24Hours);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        Bundle args = getArguments();
        roundBase = args.getInt("minuteRoundBase");
        // The parent onCreate then reads hour, minute, message code and format from the same
        // bundle.
        super.onCreate(savedInstanceState);
    }

    /**
     * User has clicked on the 'OK" button.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // With base 15, minute 52 leaves residuum 7, which is below Math.round(7.5f) = 8, so it
        // rounds down to 45. Minute 53 leaves 8 and rounds up to 60.
        int residuum = minute % roundBase;
        int minuteRounded;

        /**
         * Minuten runden
         */
        if (residuum < Math.round(roundBase/2f)) {
            minuteRounded = minute - residuum ;
        } else {
            minuteRounded = minute + (roundBase - residuum) ;
        }
        // Rounding up can reach 60, which becomes minute 0 of the next hour. For example, 23:53
        // with base 15 gives 0:00, since the hour wraps modulo 24.
        if (minuteRounded >= 60) {
            minuteRounded -= 60;
            hourOfDay = (hourOfDay + 1) % 24;
        }
        super.onTimeSet(view, hourOfDay, minuteRounded);
    }
}
