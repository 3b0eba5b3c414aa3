/*
 * Logs each banner ad callback at debug level and does nothing else, so subclasses override only
 * the events they must act on.
 */
package kaix.mfsyj;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Banner 广告监听：记录每个事件
 */
public class MLLBannerAdListener implements IBannerAdListener {

    /**
     * Taken from the runtime class, so a subclass such as the interstitial listener logs under its
     * own class name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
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
