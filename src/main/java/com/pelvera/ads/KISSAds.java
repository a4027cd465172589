/*
 * Loads Google Mobile Ads into the app: a smart banner placed into a caller's container, and, on
 * one call in four, a full-screen interstitial. The interstitial is kept in the iad field, which
 * its listener reads when the ad loads. The outcome goes back to the caller through
 * OnloadAds.onAdsFinished: true after the ad is closed, false when it fails to load or is skipped
 * by the random draw.
 */
package com.pelvera.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvera.MainApplication;

import java.util.Random;

public class KISSAds implements OnEventAds {
   private InterstitialAd iad;
    private Random random = new Random();

    @Override
    public void onAdsBanner(final ViewGroup adContainer) {
        AdView mAdView = new AdView(MainApplication.getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(((MainApplication) MainApplication.getContext()).getIdBanner());
        // The container is made visible only in onAdLoaded below.
        adContainer.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAdsAdsFull(final OnloadAds onloadAds) {
        // nextInt(4) returns 0 to 3, so only the value 1 goes on to load an ad (about one call in
        // four). The other three values report false at once.
        if (random.nextInt(4) ==1){
            iad = new InterstitialAd(MainApplication.getContext());
            iad.setAdUnitId(((MainApplication) MainApplication.getContext()).getIdFull());
            AdRequest adRequest = new AdRequest.Builder().build();
            iad.loadAd(adRequest);
            iad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The listener reads the iad field rather than a local variable, so it checks
                    // whichever ad the field holds when the load completes.
                    if (iad.isLoaded()) {
                        iad.show();
                    }
                }
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // true is sent only after the shown ad is closed; a load failure reports
                    // false.
                    onloadAds.onAdsFinished(true);
                }
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    onloadAds.onAdsFinished(false);
                }
            });
        }else {
            onloadAds.onAdsFinished(false);
        }


    }
}
