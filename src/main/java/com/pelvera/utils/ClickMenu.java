/*
 * Menu actions that hand off to other apps through a chooser: a feedback mail whose subject is the
 * app name, and a text share of the app's store page.
 */
package com.pelvera.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvera.R;

public class ClickMenu {

    public static void yKien(Activity activity) {
        // ACTION_SENDTO with a bare mailto: URI offers only mail apps and leaves the recipient
        // empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The address is built from the running package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
