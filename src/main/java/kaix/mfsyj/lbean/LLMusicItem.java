/*
 * One play-queue entry, built from either a list item or an episode record; yinpin is the audio
 * address the play service loads.
 */
package kaix.mfsyj.lbean;

import kaix.mfsyj.lfragment.MLLMlist;
import kaix.mfsyj.lserializable.MLLtingshulist;

/**
 * 播放队列中的一项：标题、音频地址、图片
 */
public class LLMusicItem {

	private String content, yinpin, tupian;

	public LLMusicItem(String content, String yinpin, String tupian) {
		this.content = content;
		this.yinpin = yinpin;
		this.tupian = tupian;
	}

	/**
	 * Maps name, download URL and images onto title, audio and picture.
	 */
	public static LLMusicItem frommlist(MLLMlist m) {
		return new LLMusicItem(m.getName(), m.getDownurl(), m.getImages());
	}

	public static LLMusicItem fromtingshu(MLLtingshulist t) {
		return new LLMusicItem(t.getContent(), t.getYinpin(), t.getTupian());
	}

	public String getContent() {
		return content;
	}

	public String getYinpin() {
		return yinpin;
	}

	public String getTupian() {
		return tupian;
	}
}
