// Plain stand-in for the ad SDK: init settings holder (debug flag).
package com.heytap.msp.mobad.api;

public class InitParams {
	public final boolean debug;

	InitParams(boolean debug) { this.debug = debug; }

	public static class Builder {
		private boolean debug;

		public Builder setDebug(boolean d) { debug = d; return this; }

		public InitParams build() { return new InitParams(debug); }
	}
}
