/*
 * Checks start-up: the activity the launcher opens is MainActivity, its first content view reads
 * the app name, and the React host has a CallbackModule whose current activity is this very
 * screen.
 */
package com.pelvera;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The manifest's launcher shows the home screen and the host has registered CallbackModule. */
    @Test
    public void launcherShowsHomeWithModuleRegistered() throws Exception {
        Activity home = Start.launch();
        assertEquals(MainActivity.class, home.getClass());
        TextView screen = (TextView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pelvera", screen.getText().toString());
        assertNotNull(Ui.module());
        // assertSame compares references, so the React context must point at this instance and not
        // at another MainActivity.
        assertSame(home, Ui.react().getCurrentActivity());
    }
}
