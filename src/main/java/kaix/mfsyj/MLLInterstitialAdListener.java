/*
 * Interstitial listener that shows the ad as soon as it is loaded; every other event is logged by
 * the inherited banner methods.
 */
package kaix.mfsyj;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * 插屏广告监听：广告准备好后显示，其余事件与Banner一样记录
 */
public class MLLInterstitialAdListener extends MLLBannerAdListener implements IInterstitialAdListener {

    private InterstitialAd mInterstitialAd;

    public MLLInterstitialAdListener(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    /**
     * Replaces the logging version, so readiness itself is not logged.
     */
    @Override
    public void onAdReady() {
        mInterstitialAd.showAd();
    }
}
