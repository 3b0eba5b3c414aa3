package kaix.mfsyj;

import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * 插屏广告监听：广告准备好后显示
 */
public class MLLInterstitialAdListener implements IInterstitialAdListener {

    private static final String TAG = "MLLInterstitialAd";
    private InterstitialAd mInterstitialAd;

    public MLLInterstitialAdListener(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdReady() {
        mInterstitialAd.showAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    @Deprecated
    public void onAdFailed(String errMsg) {
        Log.d(TAG, "onAdFailed " + errMsg);
    }

    @Override
    public void onAdFailed(int errCode, String errMsg) {
        Log.d(TAG, "onAdFailed " + errCode + " " + errMsg);
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
    }
}
