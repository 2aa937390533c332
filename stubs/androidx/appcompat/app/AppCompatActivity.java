// Stand-in for AndroidX AppCompat, whose resources Debian's aapt cannot link here: the support
// action bar is the platform action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
