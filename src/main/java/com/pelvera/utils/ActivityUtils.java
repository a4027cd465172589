/*
 * Helpers for a screen that opens another for a result, and for the opened screen to send back a
 * string under Constants.DATA_O and close.
 */
package com.pelvera.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvera.common.Constants;

public class ActivityUtils {

    public static void startActivityForResult(Activity activity, Class<?> cls, String key, String value, int requestCode) {
        Intent intent = new Intent(activity, cls);
        // A null key starts the activity with no extra. A non-null key is added even when its
        // value is null.
        if (key != null) {
            intent.putExtra(key, value);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void onBackActivityForResult(Activity activity, String data, int resultCode) {
        activity.setResult(resultCode, new Intent().putExtra(Constants.DATA_O, data));
        activity.finish();
    }
}
