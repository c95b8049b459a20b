package com.garleno.cloud.util;

import android.database.ContentObserver;
import android.os.Handler;

import com.garleno.cloud.App;

/**
 * Watches the system date format and 12/24-hour setting. Like a locale change, a change makes the
 * next started activity re-read the date formats and restart from the splash screen.
 */
public class TimeDateFormatChangedObserver extends ContentObserver {

    public TimeDateFormatChangedObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        SLog.i("TimeDateFormat", "Changed");
        App.setNeedsRestart(true);
    }
}
