/*
 * Eager singleton that reports and clears image caches. The size counts files directly inside the
 * Volley cache folder, and clearing empties both the memory bitmap cache and the request queue's
 * disk cache.
 */
package kaix.mfsyj.lutils;

import android.content.Context;

import java.io.File;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.lfragment.MLLruBitmapCache;

/**
 * 图片缓存（Volley的磁盘缓存和内存缓存）的大小与清除
 */
public class MLLGlideCacheUtil {

	private static final MLLGlideCacheUtil sInstance = new MLLGlideCacheUtil();

	public static MLLGlideCacheUtil getInstance() {
		return sInstance;
	}

	public String getCacheSize(Context context) {
		long size = 0;
		// Null when the folder is missing, which gives "0.0B".
		File[] files = new File(context.getCacheDir(), "volley").listFiles();
		if (files != null) {
			for (File f : files) {
				size += f.length();
			}
		}
		return formatSize(size);
	}

	public void clearImageMemoryCache(Context context) {
		if (MLLruBitmapCache.sCache != null) {
			MLLruBitmapCache.sCache.evictAll();
		}
		MLLApplicationController.getInstance().getRequestQueue().getCache().clear();
	}

	private static String formatSize(double size) {
		String[] units = {"B", "KB", "MB", "GB"};
		int i = 0;
		while (size >= 1024 && i < units.length - 1) {
			size /= 1024;
			i++;
		}
		// Divides by 1024 per step and keeps one decimal: 1536 bytes gives "1.5KB".
		return Math.round(size * 10) / 10.0 + units[i];
	}
}
