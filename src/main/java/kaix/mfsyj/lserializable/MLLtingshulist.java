/*
 * Record of one episode row: three category levels, picture address, title and audio address, all
 * set only in the constructor. Serializable, so it can travel in an Intent or Bundle.
 */
package kaix.mfsyj.lserializable;

import java.io.Serializable;

/**
 * 一条节目记录：一级分类、二级分类、专辑名、图片、内容、音频地址
 */
public class MLLtingshulist implements Serializable {

	/**
	 * Names match the server's JSON keys, which the network helper reads one to one.
	 */
	private String firstfenlei, secondfenlei, threefenlei, tupian, content, yinpin;

	public MLLtingshulist(String firstfenlei, String secondfenlei, String threefenlei, String tupian, String content, String yinpin) {
		this.firstfenlei = firstfenlei;
		this.secondfenlei = secondfenlei;
		this.threefenlei = threefenlei;
		this.tupian = tupian;
		this.content = content;
		this.yinpin = yinpin;
	}

	public String getFirstfenlei() {
		return firstfenlei;
	}

	public String getSecondfenlei() {
		return secondfenlei;
	}

	public String getThreefenlei() {
		return threefenlei;
	}

	public String getTupian() {
		return tupian;
	}

	public String getContent() {
		return content;
	}

	public String getYinpin() {
		return yinpin;
	}
}
