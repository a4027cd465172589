/*
 * Writes a message to the Android log at error level, always under one fixed tag.
 */
package com.pelvera.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("Pelvera", msg);
    }
}
