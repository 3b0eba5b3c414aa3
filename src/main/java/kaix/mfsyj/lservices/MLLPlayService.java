/*
 * Bound service that plays the shared queue MLLMusicUtils.sMusicList with one MediaPlayer. play
 * resets the player and prepares asynchronously. The prepared callback starts playback and the
 * once-a-second progress task, and completion moves to the next entry. One listener gets progress,
 * position changes and a title-change hint. Until preparation finishes, position and duration read
 * 0 and seeks are ignored.
 */
package kaix.mfsyj.lservices;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import kaix.mfsyj.lutils.MLLMusicUtils;

/**
 * 后台播放服务：用MediaPlayer播放MLLMusicUtils.sMusicList
 */
public class MLLPlayService extends Service {

	private static final String TAG = "MLLPlayService";
	//当前播放位置
	public int mPlayingPosition = 0;
	private MediaPlayer mPlayer;
	private boolean mPrepared;
	private OnMusicEventListener mListener;
	private final PlayBinder mBinder = new PlayBinder();
	/**
	 * Main-looper handler, so listener callbacks run on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	//播放时每秒发布一次进度
	private final Runnable mPublish = new Runnable() {
		@Override
		public void run() {
			if (mListener != null)
				mListener.onPublish(getCurrentPosition());
			// Re-posts itself; removeCallbacks in play, pause, the error listener and onDestroy
			// stops it.
			mHandler.postDelayed(this, 1000);
		}
	};

	public class PlayBinder extends Binder {
		public MLLPlayService getService() {
			return MLLPlayService.this;
		}
	}

	public interface OnMusicEventListener {
		void onPublish(int progress);

		void onChange(int position);

		void changefmcontroltitle();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mPlayer = new MediaPlayer();
		mPlayer.setOnPreparedListener(mp -> {
			mPrepared = true;
			start();
			// The position change is reported a second time here, now with a real duration.
			if (mListener != null)
				mListener.onChange(mPlayingPosition);
		});
		//播放完自动下一首
		mPlayer.setOnCompletionListener(mp -> next());
		mPlayer.setOnErrorListener((mp, what, extra) -> {
			Log.e(TAG, "error " + what + "/" + extra);
			mPrepared = false;
			mHandler.removeCallbacks(mPublish);
			// Returning true marks the error handled, so the completion listener does not fire and
			// playback does not skip ahead.
			return true;
		});
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public void setOnMusicEventListener(OnMusicEventListener l) {
		mListener = l;
	}

	public int getPlayingPosition() {
		return mPlayingPosition;
	}

	//播放列表中的第position首，越界时循环
	public void play(int position) {
		int size = MLLMusicUtils.sMusicList.size();
		// Wraps around: with 5 entries, play(-1) picks 4 and play(5) picks 0.
		if (position < 0)
			position = size - 1;
		else if (position >= size)
			position = 0;
		mPlayingPosition = position;
		mPrepared = false;
		mHandler.removeCallbacks(mPublish);
		try {
			mPlayer.reset();
			mPlayer.setDataSource(MLLMusicUtils.sMusicList.get(position).getYinpin());
			mPlayer.prepareAsync();
		} catch (IOException | IllegalArgumentException e) {
			Log.e(TAG, "bad data source", e);
		}
		if (mListener != null) {
			// Sent before preparation finishes, so the listener sees duration 0 at this point.
			mListener.onChange(position);
			mListener.changefmcontroltitle();
		}
	}

	private void start() {
		mPlayer.start();
		mHandler.removeCallbacks(mPublish);
		mHandler.post(mPublish);
	}

	public void seek(int ms) {
		if (mPrepared)
			mPlayer.seekTo(ms);
	}

	public int getCurrentPosition() {
		return mPrepared ? mPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return mPrepared ? mPlayer.getDuration() : 0;
	}

	public boolean isPlaying() {
		return mPrepared && mPlayer.isPlaying();
	}

	public void pre() {
		play(mPlayingPosition - 1);
	}

	public void next() {
		play(mPlayingPosition + 1);
	}

	public void pause() {
		if (isPlaying()) {
			mPlayer.pause();
			mHandler.removeCallbacks(mPublish);
		}
	}

	//暂停后继续，未准备好则重新播放当前位置
	public int resume() {
		if (mPrepared) {
			if (!mPlayer.isPlaying())
				start();
		} else {
			// Re-prepares the current entry from its start.
			play(mPlayingPosition);
		}
		return mPlayingPosition;
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mPublish);
		mPlayer.release();
		super.onDestroy();
	}
}
