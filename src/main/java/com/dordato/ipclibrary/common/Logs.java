package com.dordato.ipclibrary.common;

import android.util.Log;

import com.dordato.ipclibrary.BuildConfig;

/**
 * Library log front end. Output goes to logcat only while BuildConfig.LOG is set.
 */
public class Logs {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG) {
            Log.e(tag, msg);
        }
    }
}
