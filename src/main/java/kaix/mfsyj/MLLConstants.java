/*
 * Holds the ad position ids and static helpers that create ads from the imported ad SDK. init and
 * initBannerAd both build a BannerAd for BANNER_POS_ID, put its view into the given layout and
 * then load it. They differ only in the listener: an MLLBannerAdListener, or one whose callbacks
 * do nothing. Interstinit loads an interstitial ad for INTERSTITIAL_POS_ID with a listener built
 * around that same ad.
 */
package kaix.mfsyj;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * This class serves as the constants holder for all parameters used in app
 */
public class MLLConstants {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String NATIVE_ONE_POS_ID = "YOUR_NATIVE_ONE_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";

    public static void init(Activity mactivity,RelativeLayout mFrameLayout){
        BannerAd mBannerAd = new BannerAd(mactivity, MLLConstants.BANNER_POS_ID);
        IBannerAdListener mBannerAdListener = new MLLBannerAdListener();
        mBannerAd.setAdListener(mBannerAdListener);
        View adView = mBannerAd.getAdView();
        // The view is added before loadAd; if the SDK returns no view, nothing is added but the
        // load still runs.
        if (adView != null) {
            mFrameLayout.addView(adView);
        }
        mBannerAd.loadAd();
    }
    private static void Interstinit(Activity mactivity){
        InterstitialAd mInterstitialAd = new InterstitialAd(mactivity, MLLConstants.INTERSTITIAL_POS_ID);
        // The listener is constructed with the same ad instance it listens to.
        mInterstitialAd.setAdListener(new MLLInterstitialAdListener(mInterstitialAd));
        mInterstitialAd.loadAd();
    }

    public static void initBannerAd(Activity mactivity,RelativeLayout mFrameLayout) {


        BannerAd mBannerAd = new BannerAd(mactivity, MLLConstants.BANNER_POS_ID);


        // Every callback is empty, so readiness, failures, clicks and closing are all ignored for
        // ads created here.
        IBannerAdListener mBannerAdListener = new IBannerAdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            @Deprecated
            public void onAdFailed(String errMsg) {

            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        };
        mBannerAd.setAdListener(mBannerAdListener);

        View adView = mBannerAd.getAdView();
        if (adView != null) {
            mFrameLayout.addView(adView);
        }
        mBannerAd.loadAd();
    }

}
