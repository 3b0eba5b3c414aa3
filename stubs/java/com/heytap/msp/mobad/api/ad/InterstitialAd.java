// Plain stand-in for the ad SDK: interstitial; loadAd reports onAdReady, showAd reports onAdShow.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
	private IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String posId) {}

	public void setAdListener(IInterstitialAdListener l) { listener = l; }

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdReady(); });
	}

	public void showAd() { if (listener != null) listener.onAdShow(); }
}
