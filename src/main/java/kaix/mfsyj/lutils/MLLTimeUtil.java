package kaix.mfsyj.lutils;

import java.util.Locale;

public class MLLTimeUtil {
	//毫秒 -> mm:ss
	public static String formatInt(int ms) {
		// Leftover milliseconds are dropped and minutes never roll into hours: 3725000 ms gives
		// "62:05".
		int s = ms / 1000;
		return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}
}
