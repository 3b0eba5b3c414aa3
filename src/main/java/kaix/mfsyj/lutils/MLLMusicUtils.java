package kaix.mfsyj.lutils;

import java.util.ArrayList;

import kaix.mfsyj.lbean.LLMusicItem;

/**
 * Static, so one queue is shared by every screen and service in the process.
 */
public class MLLMusicUtils {
	//播放队列
	public static ArrayList<LLMusicItem> sMusicList = new ArrayList<LLMusicItem>();
}
