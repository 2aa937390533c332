package huta.bluesky.inc.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's stored settings; the no-ads flag is -1 (unpaid) until something stores another value.
 */
public class PrefeData {
    private SharedPreferences mPreferences;

    public PrefeData(Context mContext) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public int onGetNoAds(String mKey) {
        return mPreferences.getInt(mKey, -1);
    }
}
