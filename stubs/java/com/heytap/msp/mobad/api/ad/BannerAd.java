// Plain stand-in for the ad SDK: banner with a placeholder view; loadAd reports onAdReady then onAdShow.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
	private final Activity activity;
	private IBannerAdListener listener;
	private TextView view;

	public BannerAd(Activity activity, String posId) { this.activity = activity; }

	public void setAdListener(IBannerAdListener l) { listener = l; }

	public View getAdView() {
		if (view == null) {
			view = new TextView(activity);
			view.setText("广告");
			view.setGravity(Gravity.CENTER);
			view.setBackgroundColor(Color.LTGRAY);
		}
		return view;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdReady();
				listener.onAdShow();
			}
		});
	}
}
