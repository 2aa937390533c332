// Stand-in for AndroidX AppCompat's ActionBar: passes the calls on to the platform action bar.
package androidx.appcompat.app;

import android.view.View;

public class ActionBar {
    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;
    private final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    public void setDisplayOptions(int options) {
        mBar.setDisplayOptions(options);
    }

    public void setDisplayShowCustomEnabled(boolean enabled) {
        mBar.setDisplayShowCustomEnabled(enabled);
    }

    public void setCustomView(int resId) {
        mBar.setCustomView(resId);
    }

    public View getCustomView() {
        return mBar.getCustomView();
    }
}
