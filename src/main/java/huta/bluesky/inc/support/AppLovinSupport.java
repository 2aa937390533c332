/*
 * Wraps AppLovin MAX ads for one activity. The constructor creates an interstitial and starts
 * loading it, so onShowInterAppLovin can show it once it is ready. onCreateBannerAppLovin adds a
 * new banner view to the given layout and loads it.
 */
package huta.bluesky.inc.support;

import android.app.Activity;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import huta.bluesky.inc.chinesegrammar.R;

/**
 * AppLovin MAX ads: an interstitial preloaded on creation, and banners added to a layout.
 */
public class AppLovinSupport {
    private Activity mActivity;
    private MaxInterstitialAd mInterAd;

    public AppLovinSupport(Activity mAct) {
        mActivity = mAct;
        mInterAd = new MaxInterstitialAd(mActivity.getString(R.string.applovin_inter_id), mActivity);
        mInterAd.loadAd();
    }

    public void onShowInterAppLovin() {
        if (mInterAd.isReady()) {
            mInterAd.showAd();
            // Loading again right after showing starts the next interstitial; when none is ready,
            // the call does nothing.
            mInterAd.loadAd();
        }
    }

    public void onCreateBannerAppLovin(LinearLayout mLnlBanner) {
        MaxAdView mAdView = new MaxAdView(mActivity.getString(R.string.applovin_banner_id), mActivity);
        mLnlBanner.addView(mAdView);
        mAdView.loadAd();
    }
}
