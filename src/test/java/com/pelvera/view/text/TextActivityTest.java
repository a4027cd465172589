/*
 * Tests the text entry screen. Opened from MainActivity through onNext with request code 99, it
 * shows a banner, refuses empty text with a toast, and once text is typed and a font row tapped it
 * returns 99 with JSON holding the text and that font. Cancel finishes the screen, back returns
 * -1, and with the React storage key "pro" set to 1 no banner is added.
 */
package com.pelvera.view.text;

import android.view.View;
import android.widget.TextView;

import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.pelvera.MainActivity;
import com.pelvera.R;
import com.pelvera.Ui;
import com.pelvera.common.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Test
    public void typedTextInTheChosenFontReturns99() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.module().onNext();
        TextActivity a = Robolectric.buildActivity(TextActivity.class, Ui.started(main, TextActivity.class, 99)).setup().get();
        assertEquals(1, a.rlAds.getChildCount());
        Ui.click(a.findViewById(R.id.imgOK));
        assertEquals("Not Empty!", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.edtInput)).setText("Hi");
        assertEquals("Hi", a.edtText.getText().toString());
        // Tapping font row 2 marks it and makes FontList[2] the font that is sent back.
        Ui.click(a.ryFont.getChildAt(2));
        assertEquals(View.VISIBLE, a.ryFont.getChildAt(2).findViewById(R.id.imgChoice).getVisibility());
        Ui.click(a.findViewById(R.id.imgOK));
        assertEquals(99, shadowOf(a).getResultCode());
        JSONObject json = new JSONObject(shadowOf(a).getResultIntent().getStringExtra(Constants.DATA_O));
        assertEquals("Hi", json.getString("Text"));
        assertEquals(Constants.FontList[2], json.getString("Font"));
    }

    @Test
    public void cancelFinishesBackReturnsMinus1ProHasNoBanner() {
        TextActivity a = Robolectric.buildActivity(TextActivity.class).setup().get();
        Ui.click(a.findViewById(R.id.imgCance));
        assertTrue(a.isFinishing());
        a = Robolectric.buildActivity(TextActivity.class).setup().get();
        a.onBackPressed();
        assertEquals(-1, shadowOf(a).getResultCode());

        // Writes pro=1 into React Native's AsyncStorage table, which the next screen reads before
        // deciding on the banner.
        ReactDatabaseSupplier.getInstance(a).getWritableDatabase()
                .execSQL("INSERT INTO " + ReactDatabaseSupplier.TABLE + " VALUES (?, ?)", new Object[]{"pro", "1"});
        assertEquals(0, Robolectric.buildActivity(TextActivity.class).setup().get().rlAds.getChildCount());
    }
}
