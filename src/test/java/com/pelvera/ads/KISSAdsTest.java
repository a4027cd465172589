/*
 * Checks that a banner container stays hidden until the main looper runs its load callback and
 * then shows, and that each full-screen ad call answers its callback once, with true on some calls
 * and false on others.
 */
package com.pelvera.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.pelvera.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class KISSAdsTest {

    @Test
    public void bannerShowsOnLoadAndFullScreenStepAlwaysCallsBack() {
        KISSAds ads = new KISSAds();
        RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
        container.setVisibility(View.GONE);
        ads.onAdsBanner(container);
        assertEquals(View.GONE, container.getVisibility());
        Ui.idle();
        assertEquals(View.VISIBLE, container.getVisibility());

        // One call in four goes through the interstitial, which ends with true once it closes.
        List<Boolean> finished = new ArrayList<>();
        // Each round idles and checks that exactly one more result arrived, so every call has
        // answered before the next one starts.
        for (int i = 0; i < 60; i++) {
            ads.onAdsAdsFull(finished::add);
            Ui.idle();
            assertEquals(i + 1, finished.size());
        }
        assertTrue(finished.contains(true));
        assertTrue(finished.contains(false));
    }
}
