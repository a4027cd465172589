/*
 * Checks that the catalogue screen shows the MyTattooTitleScreen text and that the JS onBack call
 * ends it with result code 69 and the chosen item's JSON as DATA_O.
 */
package com.pelvera.view.more;

import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvera.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void jsOnBackEndsTheCatalogueWithTheChosenTattoo() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ViewGroup content = more.findViewById(android.R.id.content);
        assertEquals("MyTattooTitleScreen", ((TextView) content.getChildAt(0)).getText().toString());
        String json = "{\"item\":{\"thumb\":\"file:///t.png\"}}";
        // The JSON comes back unchanged; the editor reads item.thumb from it when it adds a
        // sticker.
        Ui.module().onBack(json);
        assertTrue(more.isFinishing());
        assertEquals(69, shadowOf(more).getResultCode());
        assertEquals(json, shadowOf(more).getResultIntent().getStringExtra("DATA_O"));
    }
}
