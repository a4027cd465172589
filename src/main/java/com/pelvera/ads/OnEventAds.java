/*
 * Contract for putting a banner into a container and requesting a full-screen ad.
 */
package com.pelvera.ads;

import android.view.ViewGroup;

public interface OnEventAds {
    void onAdsBanner(ViewGroup adContainer);
    void onAdsAdsFull(OnloadAds onloadAds);
}
