/*
 * Robolectric tests for the lesson list, with test resources that give three lessons. They cover
 * row text (a two-digit id, a space, then the title), search by id or title, and a tap that opens
 * the matching lesson page in DetailActivity, whose WebView keeps followed links inside itself.
 */
package huta.bluesky.inc.chinesegrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import huta.bluesky.inc.adapter.MainAdapter;
import huta.bluesky.inc.item.MainItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity mActivity;
    private ListView mLvMain;

    @Before
    public void onSetUp() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mLvMain = mActivity.findViewById(R.id.main_lv);
    }

    /**
     * Joins the two row texts with a space, the same form the search matches against, e.g. "01 The
     * particle 了 (le)".
     */
    private String onRowText(View mRow) {
        return ((TextView) mRow.findViewById(R.id.row_txt_number)).getText() + " "
                + ((TextView) mRow.findViewById(R.id.row_txt_tittle)).getText();
    }

    @Test
    public void listShowsPaddedNumberAndTitlePerLesson() {
        assertEquals(3, mLvMain.getAdapter().getCount());
        assertEquals("01 The particle 了 (le)", onRowText(mLvMain.getChildAt(0)));
        assertEquals("03 The 把 (bǎ) construction", onRowText(mLvMain.getChildAt(2)));

        ArrayList<MainItem> mArrItems = new ArrayList<>();
        mArrItems.add(new MainItem(12, "Twelve", "lesson_12"));
        // A two-digit id gets no extra padding: 12 shows as "12", while 1 shows as "01".
        assertEquals("12 Twelve", onRowText(new MainAdapter(mActivity, mArrItems).getView(0, null, mLvMain)));
    }

    @Test
    public void searchFiltersOnPaddedIdAndTitle() {
        EditText mEdtSearch = mActivity.findViewById(R.id.main_edt_search);
        // "02" matches only the padded id of lesson 2.
        mEdtSearch.setText("02");
        assertEquals(1, mLvMain.getAdapter().getCount());
        assertEquals("02 Measure words with 个 (gè)", onRowText(mLvMain.getAdapter().getView(0, null, mLvMain)));
        // "3 THE 把" matches inside "03 The 把 (bǎ) construction" despite the different case, so
        // search spans the id and the title and ignores case.
        mEdtSearch.setText("3 THE 把");
        assertEquals(1, mLvMain.getAdapter().getCount());
        mEdtSearch.setText("PARTICLE");
        assertEquals(1, mLvMain.getAdapter().getCount());
        mEdtSearch.setText("xyz");
        assertEquals(0, mLvMain.getAdapter().getCount());
        // An empty search restores all three lessons.
        mEdtSearch.setText("");
        assertEquals(3, mLvMain.getAdapter().getCount());
    }

    @Test
    public void tapOnRowOpensThatLessonPageAndLinksStayInWebView() {
        // Row 1 is lesson 2, whose page is lesson_02.
        mLvMain.getChildAt(1).performClick();
        Intent mIntent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), mIntent.getComponent().getClassName());
        // The lesson screen runs an endless pulse, so frames are paused before it is built.
        ShadowChoreographer.setPaused(true);
        DetailActivity mDetail = Robolectric.buildActivity(DetailActivity.class, mIntent).setup().get();
        WebView mWebDetail = mDetail.findViewById(R.id.detail_web_view);
        assertEquals("file:///android_asset/data/lesson_02.html", shadowOf(mWebDetail).getLastLoadedUrl());
        assertTrue(mWebDetail.getSettings().getJavaScriptEnabled());

        Uri mLink = Uri.parse("file:///android_asset/data/lesson_03.html");
        // The proxy answers every method with mLink, so it stands in only for the request's URL.
        WebResourceRequest mRequest = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (mProxy, mMethod, mArgs) -> mLink);
        // Returning true means the client handles the link itself; the next assertion shows that
        // it loads the link in the same WebView.
        assertTrue(shadowOf(mWebDetail).getWebViewClient().shouldOverrideUrlLoading(mWebDetail, mRequest));
        assertEquals(mLink.toString(), shadowOf(mWebDetail).getLastLoadedUrl());
    }
}
