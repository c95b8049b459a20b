/*
 * Wraps the platform TimePickerDialog in a fragment, passing it the stored hour, minute and clock
 * format and registering itself as the listener. When the platform dialog reports a chosen time,
 * onTimeSet hands it to the handler along with the messageCode given at creation.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.garleno.cloud.R;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private int hour;
    private int minute;
    private String messageCode;
    private boolean is24Hours;

    public interface TimePickerDialogHandler {
        public void handleSelectedTime(int hour, int minute, String messageCode);
    }

    private TimePickerDialogHandler handler;


    /**
     * hour and minute seed the picker's initial time, and is24Hours picks the clock format.
     */
    public static TimePickerDialogFragment newInstance(int hour, int minute, String messageCode, boolean is24Hours) {
        TimePickerDialogFragment frag = new TimePickerDialogFragment();

        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        args.putString("message_code", messageCode);
        args.putBoolean("hour_format", is24Hours);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        Bundle args = getArguments();

        hour = args.getInt("hour");
        minute = args.getInt("minute");
        messageCode = args.getString("message_code");
        is24Hours = args.getBoolean("hour_format");

        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.TimePickerDialog, this, hour, minute, is24Hours);
        timePickerDialog.setTitle("");
        return timePickerDialog;
    }

    /**
     * User has clicked on the 'OK" button.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The message code is passed back unchanged, so a single handler can tell which picker
        // answered. With no handler, the chosen time is dropped.
        if (handler!=null) {
            handler.handleSelectedTime(hourOfDay,minute, messageCode);
        }
    }

    /**
     * Can be set after show, since it is read only when a time is set.
     */
    public void setDialogHandler(TimePickerDialogHandler handler) {
        this.handler = handler;
    }

}
