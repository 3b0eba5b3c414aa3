// Plain stand-in for the banner ad SDK: ad error type only.
package com.qq.e.comm.util;

public class AdError {}
