// Plain stand-in for the banner ad SDK: banner view type only.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {}
