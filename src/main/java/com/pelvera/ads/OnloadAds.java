/*
 * Single callback that reports, as a boolean, how a full-screen ad attempt ended.
 */
package com.pelvera.ads;

public interface OnloadAds {
    void onAdsFinished(boolean isAdsFinished);
}
