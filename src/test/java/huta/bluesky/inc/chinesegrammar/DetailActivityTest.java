/*
 * Robolectric tests for the lesson screen. onOpenLesson opens it the way the list does, with a
 * MainItem inside a bundle. The tests check three things: nothing loads without extras, the bonus
 * icon pulses until tapped, the back icon finishes the screen, and the banner frame depends on
 * both the stored ads flag and an active network.
 */
package huta.bluesky.inc.chinesegrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.LinearLayout;

import huta.bluesky.inc.item.MainItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Before
    public void onSetUp() {
        // Frames then come with the clock, so the endless pulse cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Puts the MainItem under "bsi_obj" inside a bundle stored as extra "bsi_data", the two keys
     * the lesson screen reads.
     */
    private DetailActivity onOpenLesson() {
        Intent mIntent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("bsi_obj", new MainItem(1, "The particle 了 (le)", "lesson_01"));
        mIntent.putExtra("bsi_data", mBundle);
        return Robolectric.buildActivity(DetailActivity.class, mIntent).setup().get();
    }

    /**
     * Starts the animation now, then asks for a frame 1000 ms later, which the test relies on
     * being past its end, so the end listener fires. Idling the main looper then runs any work
     * that listener posted.
     */
    private void onEndAnimation(Animation mAnim) {
        mAnim.setStartTime(SystemClock.uptimeMillis());
        mAnim.getTransformation(SystemClock.uptimeMillis() + 1000, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutExtrasNoPageLoads() {
        DetailActivity mActivity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // With no extras there is no lesson to load, so the WebView has no last URL.
        assertNull(shadowOf((WebView) mActivity.findViewById(R.id.detail_web_view)).getLastLoadedUrl());
    }

    @Test
    public void bonusPulsesUntilTappedAndBackTapCloses() {
        DetailActivity mActivity = onOpenLesson();
        View mImgBonus = mActivity.getActionBar().getCustomView().findViewById(R.id.bar_img_bonus_detail);
        Animation mZoomIn = mImgBonus.getAnimation();
        onEndAnimation(mZoomIn);
        Animation mZoomOut = mImgBonus.getAnimation();
        // Ending the zoom-in must swap in a different animation, the zoom-out.
        assertNotSame(mZoomIn, mZoomOut);
        onEndAnimation(mZoomOut);
        // Ending the zoom-out brings back the same zoom-in object, so the pulse alternates between
        // two animations.
        assertSame(mZoomIn, mImgBonus.getAnimation());

        mImgBonus.performClick();
        onEndAnimation(mZoomIn);
        // After the tap, finishing the current animation leaves none in its place, so the pulse
        // stops.
        assertNull(mImgBonus.getAnimation());

        mActivity.getActionBar().getCustomView().findViewById(R.id.bar_img_back_detail).performClick();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void bannerShowsOnlyWithAdsFlagAndNetwork() {
        DetailActivity mActivity = onOpenLesson();
        // Default preferences give -1 for the ads flag and the test device has a network, so the
        // frame shows with one banner child.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.detail_frm_adview).getVisibility());
        assertEquals(1, ((LinearLayout) mActivity.findViewById(R.id.lnl_applovin_banner_detail)).getChildCount());

        ConnectivityManager mManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mInfo = mManager.getActiveNetworkInfo();
        // With no active network the check sees null, so a fresh screen hides the frame.
        shadowOf(mManager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, onOpenLesson().findViewById(R.id.detail_frm_adview).getVisibility());

        // The network is restored first, so the only change for this last screen is the ads flag
        // set to 0.
        shadowOf(mManager).setActiveNetworkInfo(mInfo);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("ads", 0).commit();
        assertEquals(View.GONE, onOpenLesson().findViewById(R.id.detail_frm_adview).getVisibility());
    }
}
