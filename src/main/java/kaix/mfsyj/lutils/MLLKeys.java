package kaix.mfsyj.lutils;

import kaix.mfsyj.MLLApplicationController;

/**
 * 保存在偏好设置里的键值；按数字解析的值默认为"0"
 */
public class MLLKeys {

	private static final String STATUS = "status";

	public static String getstatus() {
		return getsharevalue(STATUS);
	}

	/**
	 * commit() writes synchronously, so the value is on disk before this returns.
	 */
	public static void putstatus(String status) {
		putStrsharevalue(STATUS, status);
	}

	/**
	 * A key that was never stored reads as "0", so numeric callers get zero and never null.
	 */
	public static String getsharevalue(String key) {
		return MLLApplicationController.getPreferences().getString(key, "0");
	}

	public static void putStrsharevalue(String key, String value) {
		MLLApplicationController.getPreferences().edit().putString(key, value).commit();
	}
}
