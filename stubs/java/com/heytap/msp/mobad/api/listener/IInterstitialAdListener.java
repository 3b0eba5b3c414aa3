// Plain stand-in for the ad SDK: interstitial ad callbacks, the same as the banner's.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IBannerAdListener {
}
