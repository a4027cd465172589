/*
 * Tests the CallbackModule bridge methods against a MainActivity started for each test. The rating
 * test fills in the stars, confirms, and checks the stored rating, the RATING_PRO event and that a
 * second call shows no new dialog. getMyPhoto is checked on an empty folder, with one file, and
 * after the activity is destroyed. The last test reads the chooser intents that contact and the
 * share calls start, and checks that closeActivity finishes the activity.
 */
package com.pelvera.callback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.facebook.react.bridge.WritableNativeMap;
import com.pelvera.MainActivity;
import com.pelvera.Ui;
import com.pelvera.utils.sharedpref.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallbackModuleTest {

    /**
     * Field initialisers run again for each test method, so every test gets its own started
     * MainActivity.
     */
    private final ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = home.get();

    @Test
    public void rateDialogStoresTheRatingAndStopsAtFour() {
        Ui.module().showRateDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's custom view holds a layout whose first child is the RatingBar.
        ViewGroup stars = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((RatingBar) stars.getChildAt(0)).setRating(4);
        Ui.click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(4, SharedPrefsUtils.getInstance().getInt("rate"));
        assertEquals("RATING_PRO", Ui.events().names.get(0));
        // The rating reaches JS as a float string, so 4 arrives as "4.0".
        assertEquals("4.0", ((WritableNativeMap) Ui.events().params.get(0)).getString("rate"));

        Ui.module().showRateDialog();
        // The latest dialog is still the old one, so after a rating of 4 no new dialog is shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void getMyPhotoListsTheAppFolder() throws Exception {
        String[] got = new String[1];
        Ui.module().getMyPhoto(args -> got[0] = (String) args[0]);
        // The callback receives a JSON array string of file paths, and an empty folder gives "[]".
        assertEquals("[]", got[0]);

        File dir = new File(Environment.getExternalStorageDirectory(), "Pelvera");
        File photo = new File(dir, "a.png");
        assertTrue(dir.mkdirs() && photo.createNewFile());
        Ui.module().getMyPhoto(args -> got[0] = (String) args[0]);
        assertEquals("[\"" + photo.getAbsolutePath() + "\"]", got[0]);

        home.destroy();
        Ui.module().getMyPhoto(args -> got[0] = (String) args[0]);
        // Once the activity is destroyed the callback receives "-1" instead of a list.
        assertEquals("-1", got[0]);
    }

    @Test
    public void contactShareAndCloseFireTheirIntents() {
        Ui.module().contact();
        assertEquals(Intent.ACTION_SENDTO, chosen().getAction());
        Ui.module().share();
        assertEquals("text/plain", chosen().getType());
        Ui.module().shareImage("file:///p.png");
        assertEquals("file:///p.png", chosen().getParcelableExtra(Intent.EXTRA_STREAM).toString());
        Ui.module().closeActivity();
        assertTrue(main.isFinishing());
    }

    private Intent chosen() {
        // Each action starts a chooser whose wrapped intent sits in EXTRA_INTENT;
        // getNextStartedActivity consumes starts in order, one per call.
        return shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
