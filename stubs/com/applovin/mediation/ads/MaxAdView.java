// Stand-in for the AppLovin MAX SDK's banner (ad services are not rebuilt): a plain view, and a
// load does nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
