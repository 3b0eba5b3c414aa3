// Plain stand-in for the ad SDK: splash ad event callbacks.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
	void onAdShow();
	@Deprecated
	void onAdFailed(String errMsg);
	void onAdFailed(int errCode, String errMsg);
	void onAdClick();
	void onAdDismissed();
}
