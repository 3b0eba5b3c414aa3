// Plain stand-in for the ad SDK: after the fetch timeout reports onAdShow then onAdDismissed on the main thread.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
		handler.postDelayed(() -> {
			listener.onAdShow();
			listener.onAdDismissed();
		}, params == null ? 0 : Math.max(0, params.getFetchTimeout()));
	}

	public void destroyAd() { handler.removeCallbacksAndMessages(null); }
}
