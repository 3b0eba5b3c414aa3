/*
 * Playback screen over the bound play service: onPublish moves the seek bar and time text every
 * second, onChange sets title, seek range and play icon, and the buttons call the service. The
 * first onChange it receives starts the entry named by the "position" extra. Binding starts in
 * onCreate and ends in onDestroy.
 */
package kaix.mfsyj;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import kaix.mfsyj.lutils.MLLMusicUtils;
import kaix.mfsyj.lutils.MLLTimeUtil;

/**
 * 播放页：标题、进度条、时间、上一首/播放暂停/下一首
 */
public class MLLPlayActivity extends MLLBaseActivity implements View.OnClickListener {

	private TextView mTitle, mTime;
	private SeekBar mSeekBar;
	private ImageView mToggle;
	//"position"只播放一次
	private boolean mStarted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		mTitle = (TextView) findViewById(R.id.play_title);
		mTime = (TextView) findViewById(R.id.play_time);
		mSeekBar = (SeekBar) findViewById(R.id.play_seekbar);
		mToggle = (ImageView) findViewById(R.id.play_toggle);
		findViewById(R.id.play_pre).setOnClickListener(this);
		findViewById(R.id.play_next).setOnClickListener(this);
		mToggle.setOnClickListener(this);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeks once on release, not on every drag step; the service ignores it until the
				// track is prepared.
				if (mPlayService != null)
					mPlayService.seek(seekBar.getProgress());
			}
		});
		allowBindService();
	}

	//不显示常用控制布局
	@Override
	public void initData() {
	}

	@Override
	public void onPublish(int progress) {
		mSeekBar.setProgress(progress);
		mTime.setText(MLLTimeUtil.formatInt(progress) + "/" + MLLTimeUtil.formatInt(mPlayService.getDuration()));
	}

	@Override
	public void onChange(int position) {
		// 绑定后第一次回调：播放传入的位置，play 会再回调 onChange
		if (!mStarted) {
			mStarted = true;
			// -1 when the extra is missing; then nothing is played and the reported position is
			// shown.
			int start = getIntent().getIntExtra("position", -1);
			if (start >= 0 && !MLLMusicUtils.sMusicList.isEmpty()) {
				mPlayService.play(start);
				return;
			}
		}
		if (position < 0 || position >= MLLMusicUtils.sMusicList.size())
			return;
		mTitle.setText(MLLMusicUtils.sMusicList.get(position).getContent());
		// play reports before preparing, so the max is first 0 and becomes the real duration on
		// the prepared callback's report.
		mSeekBar.setMax(mPlayService.getDuration());
		updateToggle();
	}

	private void updateToggle() {
		mToggle.setImageResource(mPlayService.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
	}

	@Override
	public void onClick(View v) {
		// Buttons do nothing before binding or while the queue is empty.
		if (mPlayService == null || MLLMusicUtils.sMusicList.isEmpty())
			return;
		switch (v.getId()) {
			case R.id.play_pre:
				mPlayService.pre();
				break;
			case R.id.play_next:
				mPlayService.next();
				break;
			case R.id.play_toggle:
				if (mPlayService.isPlaying())
					mPlayService.pause();
				else
					mPlayService.resume();
				// After resume on an unprepared track isPlaying is still false, so the play icon
				// stays until onChange updates it.
				updateToggle();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		allowUnbindService();
		super.onDestroy();
	}
}
