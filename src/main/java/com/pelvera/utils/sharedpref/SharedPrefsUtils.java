/*
 * Reads and writes ints in the app's default shared preferences, found through the context stored
 * by MainApplication.onCreate.
 */
package com.pelvera.utils.sharedpref;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelvera.MainApplication;

public class SharedPrefsUtils {

    /**
     * MainApplication.onCreate must have run first; each getInstance call makes a new wrapper.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());

    public static SharedPrefsUtils getInstance() {
        return new SharedPrefsUtils();
    }

    public int getInt(String key) {
        // A key that was never set reads as 0.
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs.edit().putInt(key, value).apply();
    }
}
