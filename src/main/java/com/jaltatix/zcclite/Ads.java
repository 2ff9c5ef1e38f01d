/*
 * Holds an ad view and a flag, set by startGettingAds and cleared by stopGettingAds, recording
 * whether ads are wanted.
 */
package com.jaltatix.zcclite;

import com.google.ads.AdView;

public class Ads {
    
    private AdView mAdView;
    private boolean mGetAds;
    
    public Ads(AdView adView) {
        mAdView = adView;
    }
    
    public void startGettingAds() {
        if (!mGetAds) {
            mGetAds = true;
        }
    }
    
    public void stopGettingAds() {
        mGetAds = false;
    }

}
