// Plain stand-in for the ad SDK: singleton whose init only records the app id.
package com.heytap.msp.mobad.api;

import android.content.Context;

public class MobAdManager {
	private static final MobAdManager INSTANCE = new MobAdManager();
	private String appId;

	public static MobAdManager getInstance() { return INSTANCE; }

	public void init(Context context, String appId, InitParams params) { this.appId = appId; }
}
