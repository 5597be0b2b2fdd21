/*
 * Writes error-level log messages under one fixed tag.
 */
package com.ralnonix.app.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "ralnonix";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
