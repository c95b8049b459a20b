/*
 * Static wrappers around android.util.Log for the debug, info, warning and error levels, each with
 * and without a throwable. Every method passes the tag through unchanged and the message through
 * String.valueOf, so a null message is logged as the text "null" rather than passed on as null.
 * The private constructor keeps the class from being instantiated.
 */
package com.garleno.cloud.util;

import android.util.Log;

/**
 * App-wide logging. Writes to logcat, which SendLogUtil reads back when the logs are sent.
 */
public class SLog {

    private SLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, String.valueOf(message), throwable);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String message, Throwable throwable) {
        Log.i(tag, String.valueOf(message), throwable);
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
