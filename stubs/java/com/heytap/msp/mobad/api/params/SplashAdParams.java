// Plain stand-in for the ad SDK: splash settings (fetch timeout, title, description).
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
	private final long fetchTimeout;
	public final String title, desc;

	SplashAdParams(long t, String title, String desc) { fetchTimeout = t; this.title = title; this.desc = desc; }

	public long getFetchTimeout() { return fetchTimeout; }

	public static class Builder {
		private long timeout;
		private String title, desc;

		public Builder setFetchTimeout(long t) { timeout = t; return this; }

		public Builder setTitle(String s) { title = s; return this; }

		public Builder setDesc(String s) { desc = s; return this; }

		public SplashAdParams build() { return new SplashAdParams(timeout, title, desc); }
	}
}
