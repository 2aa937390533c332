/*
 * Helpers used by the screens: an AdMob interstitial, a network check and the bold title typeface.
 * Only the interstitial keeps state between calls. onRequestInterstitial creates and loads it, and
 * onShowInterstitial then shows it only if it is loaded.
 */
package huta.bluesky.inc.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import huta.bluesky.inc.chinesegrammar.R;

/**
 * AdMob interstitial, network state and the title typeface, shared by the screens.
 */
public class FunctionSupport {
    private Activity mActivity;
    private InterstitialAd mInterstitialAd;

    public FunctionSupport(Activity mAct) {
        mActivity = mAct;
    }

    public void onRequestInterstitial() {
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(mActivity.getString(R.string.admob_inter_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * onRequestInterstitial must run first, since mInterstitialAd stays null until then.
     */
    public void onShowInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager mManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mInfo = mManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline,
        // the same as a network that is present but not connected.
        return mInfo != null && mInfo.isConnected();
    }

    public void onGetDataSetting(Activity mAct, TextView mTxtFirst, TextView mTxtSecond) {
        // The font is read from assets on every call. Either view may be null, and a null view is
        // skipped.
        Typeface mTypeFont = Typeface.createFromAsset(mAct.getAssets(), "fonts/LatoBold.ttf");
        if (mTxtFirst != null) {
            mTxtFirst.setTypeface(mTypeFont);
        }
        if (mTxtSecond != null) {
            mTxtSecond.setTypeface(mTypeFont);
        }
    }
}
