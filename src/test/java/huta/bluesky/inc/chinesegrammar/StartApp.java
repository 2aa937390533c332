/*
 * Runs the app as far as its second screen without a device. It starts the activity named by the
 * launch intent, runs the paused splash work, and starts whatever activity the splash asked for.
 * It then walks that screen's views and prints their text, each started activity's name first.
 */
package huta.bluesky.inc.chinesegrammar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the host: launches the manifest's launcher activity, waits out the splash, starts the
 * activity the splash asked for and prints the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void onStart() throws Exception {
        PausedExecutorService mExecutor = new PausedExecutorService();
        // Paused so that the splash's background work runs only at runAll, and only after the
        // first activity exists.
        ShadowPausedAsyncTask.overrideExecutor(mExecutor);
        Application mApp = RuntimeEnvironment.getApplication();
        Intent mLaunch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        Activity mHead = onStartActivity(mLaunch);
        mExecutor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash only records the intent it started, so this test builds that activity itself.
        Activity mNext = onStartActivity(shadowOf(mHead).getNextStartedActivity());
        onPrintTexts(mNext.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private Activity onStartActivity(Intent mIntent) throws Exception {
        // The class is loaded by the intent's component name, so any activity in the app can be
        // started this way.
        Class<Activity> mClass = (Class<Activity>) Class.forName(mIntent.getComponent().getClassName());
        System.out.println("== " + mClass.getSimpleName());
        return Robolectric.buildActivity(mClass, mIntent).setup().get();
    }

    private void onPrintTexts(View mView) {
        // Only visible, non-empty texts are printed, depth first, in child order. Containers are
        // searched recursively, and other views are skipped.
        if (mView instanceof TextView && mView.isShown() && ((TextView) mView).length() > 0) {
            System.out.println(((TextView) mView).getText());
        } else if (mView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) mView).getChildCount(); i++) {
                onPrintTexts(((ViewGroup) mView).getChildAt(i));
            }
        }
    }
}
