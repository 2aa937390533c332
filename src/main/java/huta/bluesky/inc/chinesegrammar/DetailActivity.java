/*
 * Shows one lesson: it reads the MainItem sent in the Intent, loads the matching HTML file from
 * the app's assets into a WebView, and frames it with a custom action bar and ads. A bonus icon in
 * the bar pulses because each zoom animation starts the other one when it ends. This goes on until
 * a tap sets mChkClick. Both bar buttons may first show an AdMob interstitial, and the back button
 * then closes the activity. Every ad on this screen depends on the no-ads preference reading -1.
 */
package huta.bluesky.inc.chinesegrammar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import huta.bluesky.inc.data.PrefeData;
import huta.bluesky.inc.item.MainItem;
import huta.bluesky.inc.support.AppLovinSupport;
import huta.bluesky.inc.support.FunctionSupport;

public class DetailActivity extends AppCompatActivity {
    private View mView;
    private TextView mTxtBarApp;
    private ImageView mImgBarBonus;
    private ImageView mImgBarBack;
    private WebView mWebDetail;
    private WebSettings mWebSetting;
    private MainItem mMainItem;
    private Activity mActivity;
    private Typeface mTypeFont;
    private Animation mZoomIn;
    private Animation mZoomOut;
    /**
     * Once true, this stops the zoom ping-pong. Nothing in this activity sets it back to false.
     */
    private boolean mChkClick;
    private PrefeData mPreData;
    private FunctionSupport mFunctionSupport;
    private AppLovinSupport mAppLovinSupport;
    private FrameLayout mFrmAds;
    private LinearLayout mLnlDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Order matters: the custom action bar view must exist before onGetForWidget finds views
        // in mView, the web view is found before onSetupWebView configures it, and mMainItem is
        // read before onLoadDataHtml uses it.
        onActionBarCustom();
        onGetIntentInit();
        onGetForWidget();
        onSetupWebView();
        onEventForWidget();

        onLoadDataHtml();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onActionBarCustom() {
        // Needs a theme that provides an action bar, because getSupportActionBar returns null
        // without one. mView holds the inflated custom bar so its views can be found later.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.action_bar_detail);
        mView = getSupportActionBar().getCustomView();
    }

    private void onGetIntentInit() {
        Intent mIntent = getIntent();
        // If the extra or the object is missing, the exception is swallowed and mMainItem stays
        // null. onLoadDataHtml's catch then absorbs the failure, so no page loads.
        try {
            Bundle mBundle = mIntent.getBundleExtra("bsi_data");
            mMainItem = (MainItem) mBundle.getSerializable("bsi_obj");
        } catch (Exception e) {}
    }

    private void onGetForWidget() {
        mActivity = this;
        mTypeFont = Typeface.createFromAsset(getAssets(), "fonts/OswaldRegular.ttf");
        mImgBarBack = mView.findViewById(R.id.bar_img_back_detail);
        mImgBarBonus = mView.findViewById(R.id.bar_img_bonus_detail);
        mTxtBarApp = mView.findViewById(R.id.bar_txt_app_detail);
        mTxtBarApp.setTypeface(mTypeFont);
        mWebDetail = findViewById(R.id.detail_web_view);
        
        mZoomIn = AnimationUtils.loadAnimation(this, R.anim.bsi_zoom_in);
        mZoomOut = AnimationUtils.loadAnimation(this, R.anim.bsi_zoom_out);
        mChkClick = false;
        // The pulse starts before onEventForWidget adds the listeners. Those listeners are
        // attached in the same onCreate pass, before the first zoom can finish.
        mImgBarBonus.startAnimation(mZoomIn);

        // Load Ads on activity
        mFrmAds = findViewById(R.id.detail_frm_adview);
        mLnlDetail = findViewById(R.id.lnl_applovin_banner_detail);
        mFunctionSupport = new FunctionSupport(mActivity);
        mPreData = new PrefeData(mActivity);
        mAppLovinSupport = new AppLovinSupport(mActivity);

        // Request Ads from Admob
        mFunctionSupport.onRequestInterstitial();

        // Load Banner Applovin
        if (mPreData.onGetNoAds("ads")==-1) {
            if (mFunctionSupport.isNetworkAvailable(mActivity)) {
                mFrmAds.setVisibility(View.VISIBLE);
                mAppLovinSupport.onCreateBannerAppLovin(mLnlDetail);
                Animation mTop = AnimationUtils.loadAnimation(mActivity, R.anim.bsi_silde_right);
                mFrmAds.startAnimation(mTop);
            } else {
                mFrmAds.setVisibility(View.GONE);
            }
        } else {
            mFrmAds.setVisibility(View.GONE);
        }
    }

    private void onSetupWebView() {
        mWebSetting = mWebDetail.getSettings();
        mWebSetting.setBuiltInZoomControls(true);
        // JavaScript is turned on for the pages loaded from assets. Built-in zoom controls are
        // enabled on the line above.
        mWebDetail.getSettings().setJavaScriptEnabled(true);
    }

    private void onEventForWidget() {
        mTxtBarApp.setSelected(true);
        mZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end callback starts the opposite animation, which gives an endless zoom in
                // and out until mChkClick is set.
                if (!mChkClick) {
                    mImgBarBonus.startAnimation(mZoomOut);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mChkClick) {
                    mImgBarBonus.startAnimation(mZoomIn);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mImgBarBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show admob inter
                if (mPreData.onGetNoAds("ads")==-1) {
                    mFunctionSupport.onShowInterstitial();
                }
                mImgBarBonus.clearAnimation();
                // With the flag set, later end callbacks no longer restart the pulse, so the icon
                // stays still after the first tap.
                mChkClick = true;
            }
        });

        mImgBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show admob inter
                if (mPreData.onGetNoAds("ads")==-1) {
                    mFunctionSupport.onShowInterstitial();
                }
                // The interstitial is requested before finish(), so the ad can appear over
                // whichever screen shows next.
                finish();
            }
        });
    }

    private void onLoadDataHtml() {
        try {
            mWebDetail.loadUrl("file:///android_asset/data/" + mMainItem.getHtmlMain() + ".html");
            mWebDetail.setWebViewClient(new WebViewController());

            // Show applovin inter
            if (mPreData.onGetNoAds("ads")==-1) {
                // This AppLovin interstitial may show here, and the adapter's row tap also tries
                // one before this screen opens.
                mAppLovinSupport.onShowInterAppLovin();
            }

        } catch (Exception e) {
        }
    }
    /**
     * Keeps followed links inside this WebView: it loads the requested URL itself and returns
     * true, so no outside browser is asked to open it.
     */
    private class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }

    private void onGoToPackage() {
        Uri mUri = Uri.parse("market://details?id=" + "");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // The market scheme needs a store app. If none handles it, the ActivityNotFoundException
        // branch opens the web store address instead.
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "")));
        }
    }
}
