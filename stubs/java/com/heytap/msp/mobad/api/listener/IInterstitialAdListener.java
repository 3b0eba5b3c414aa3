// Plain stand-in for the ad SDK: interstitial ad event callbacks.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
	void onAdReady();
	void onAdShow();
	@Deprecated
	void onAdFailed(String errMsg);
	void onAdFailed(int errCode, String errMsg);
	void onAdClick();
	void onAdClose();
}
