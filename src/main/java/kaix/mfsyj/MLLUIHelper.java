/*
 * Opens the play screen with a copy of the given list installed as the shared play queue.
 */
package kaix.mfsyj;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import kaix.mfsyj.lbean.LLMusicItem;
import kaix.mfsyj.lutils.MLLMusicUtils;

public class MLLUIHelper {

	//设置播放队列并打开播放页
	public static void startMusicActivity(Context context, int position, ArrayList<LLMusicItem> list) {
		// Copied, so later changes to the caller's list do not alter the queue.
		MLLMusicUtils.sMusicList = new ArrayList<LLMusicItem>(list);
		Intent intent = new Intent(context, MLLPlayActivity.class);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}
}
