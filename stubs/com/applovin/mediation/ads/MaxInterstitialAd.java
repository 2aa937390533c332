// Stand-in for the AppLovin MAX SDK's interstitial (ad services are not rebuilt): a load
// succeeds at once, and showAd() shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
    private boolean mReady;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
        mReady = true;
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        mReady = false;
    }
}
