/*
 * Checks the launcher path. The manifest's launch intent must name HeadActivity, which shows the
 * app and developer names. Nothing starts until the paused AsyncTask work is run. After that,
 * MainActivity is started at least three seconds later and the splash finishes.
 */
package huta.bluesky.inc.chinesegrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HeadActivityTest {
    @Test
    public void launcherShowsSplashThenOpensMainAndFinishes() {
        PausedExecutorService mExecutor = new PausedExecutorService();
        // A paused executor keeps the AsyncTask's background work from running until runAll, so
        // the state before the wait can be checked.
        ShadowPausedAsyncTask.overrideExecutor(mExecutor);
        Application mApp = RuntimeEnvironment.getApplication();
        Intent mLaunch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        assertEquals(HeadActivity.class.getName(), mLaunch.getComponent().getClassName());

        HeadActivity mHead = Robolectric.buildActivity(HeadActivity.class, mLaunch).setup().get();
        assertEquals("Chinese Grammar", ((TextView) mHead.findViewById(R.id.txt_head_app)).getText().toString());
        assertEquals("BlueSky Inc", ((TextView) mHead.findViewById(R.id.txt_head_dev)).getText().toString());
        // Nothing has started yet, because the background wait has not run.
        assertNull(shadowOf(mHead).getNextStartedActivity());

        long mStart = System.currentTimeMillis();
        mExecutor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Real time is measured, so the background work must actually wait at least 3000 ms.
        assertTrue(System.currentTimeMillis() - mStart >= 3000);
        assertEquals(MainActivity.class.getName(), shadowOf(mHead).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mHead.isFinishing());
    }
}
