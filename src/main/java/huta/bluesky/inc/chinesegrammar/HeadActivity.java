/*
 * Splash screen: it applies fonts, starts loading ads, and after a background wait opens
 * MainActivity and closes itself. MobileAds.initialize starts the AdMob SDK with an empty
 * completion callback, so nothing waits on it. HeadAsync sleeps off the UI thread, then in
 * onPostExecute launches MainActivity, finishes this activity and may show the interstitial
 * requested during setup.
 */
package huta.bluesky.inc.chinesegrammar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import huta.bluesky.inc.data.PrefeData;
import huta.bluesky.inc.support.AppLovinSupport;
import huta.bluesky.inc.support.FunctionSupport;

public class HeadActivity extends Activity {
    private Activity mActivity;
    private PrefeData mPreData;
    private FunctionSupport mFunctionSupport;
    private Typeface mTypeFontApp;
    private Typeface mTypeFontDev;
    private TextView mTxtApp;
    private TextView mTxtDev;
    private AppLovinSupport mAppLovinSupport;
    private HeadAsync mAsync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head);

        onSetupInit();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Left or recreated before the wait ends: the task must not open MainActivity.
        mAsync.cancel(true);
        super.onDestroy();
    }

    private void onSetupInit() {
        // Hides the status bar for the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mActivity = this;
        mFunctionSupport = new FunctionSupport(this);
        mPreData = new PrefeData(this);

        mTypeFontApp = Typeface.createFromAsset(getAssets(), "fonts/LatoBold.ttf");
        // Two fonts are loaded here, one for the app name and one for the developer line.
        mTypeFontDev = Typeface.createFromAsset(getAssets(), "fonts/AvanceBoldItalic.otf");

        mTxtApp = findViewById(R.id.txt_head_app);
        mTxtDev = findViewById(R.id.txt_head_dev);
        mTxtApp.setTypeface(mTypeFontApp);
        mTxtDev.setTypeface(mTypeFontDev);

        // Request ads from Admob
        mFunctionSupport.onRequestInterstitial();
        // Load preload applovin
        mAppLovinSupport = new AppLovinSupport(mActivity);

        mAsync = new HeadAsync();
        // doInBackground runs on a worker thread, and onPostExecute runs on the UI thread once it
        // returns.
        mAsync.execute();
    }

    private class HeadAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // 3 * 1000 ms is three seconds; onDestroy interrupts it by cancelling the task.
                Thread.sleep(3 * 1000);
            } catch (InterruptedException e) {
                // An interrupt is only logged. A cancelled AsyncTask gets onCancelled instead of
                // onPostExecute, so cancelling the task is what stops the switch to MainActivity.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Intent mIntent = new Intent(HeadActivity.this, MainActivity.class);
            startActivity(mIntent);
            // Finishing here means pressing back in MainActivity does not return to the splash.
            HeadActivity.this.finish();
            // Show admob inter
            if (mPreData.onGetNoAds("ads")==-1) {
                mFunctionSupport.onShowInterstitial();
            }
        }
    }
}
