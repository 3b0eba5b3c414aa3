/*
 * In-memory bitmap cache for the image loader, sized in kilobytes.
 */
package kaix.mfsyj.lfragment;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * ImageLoader的内存图片缓存，大小为可用内存的八分之一
 */
public class MLLruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	//最近创建的缓存，清除缓存时使用
	public static MLLruBitmapCache sCache;

	public MLLruBitmapCache() {
		// maxMemory in KB divided by 8; a 256MB heap gives 32768KB.
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
		// Each new instance replaces this static reference.
		sCache = this;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Measured in KB to match the unit of the max size.
		return value.getByteCount() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
