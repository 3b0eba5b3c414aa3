/*
 * Mini player bar that shows the current track title, a rotating cover, play/pause, previous and
 * next buttons, a seek bar and an elapsed/total time label, all driven through the host
 * MLLBaseActivity's mPlayService. updateUI is the central refresh. When the service is playing, it
 * starts the cover rotation, sets the seek bar maximum to the duration and starts a 300 ms handler
 * loop in updatePlayTime that refreshes time and progress. Otherwise it cancels that loop. Button
 * clicks go through onClick, which forwards to the service and refreshes the bar through onPlay,
 * while onStart and onStop ask the activity to bind and unbind the service.
 */
package kaix.mfsyj.lfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kaix.mfsyj.MLLBaseActivity;
import kaix.mfsyj.MLLPlayActivity;
import kaix.mfsyj.R;
import kaix.mfsyj.lcircle.MLLFocusTextView;
import kaix.mfsyj.lcircle.MLLsubrotatecircleimageview;
import kaix.mfsyj.linterfaces.MLLIPlayAudio;
import kaix.mfsyj.lutils.MLLMusicUtils;
import kaix.mfsyj.lutils.MLLNetworkUtils;
import kaix.mfsyj.lutils.MLLTimeUtil;

public class MLLQuickControlsFragment extends Fragment implements View.OnClickListener {

    private MLLsubrotatecircleimageview msubimage;
    private ImageView ivpre;
    private ImageView ivPlay;
    private ImageView ivnext;
    private SeekBar mMusicProgress;
    private RelativeLayout rlcontroller;
    private TextView mTitle, subtvPlayTime;
    private MLLFocusTextView tvplaytitle;

    /**
     * Host activity, set in onAttach; every playback query here goes through its mPlayService
     * field, which is null-checked at each use.
     */
    private MLLBaseActivity mActivity;

    private MLLIPlayAudio mAudioPlayService;

    private String TAG = "MLLQuickControlsFragment";

    /**
     * The "what" code of the self-rescheduling time-refresh message; cancelMessage removes pending
     * messages by this code.
     */
    private static final int UPDATE_PLAY_TIME = 1;

    private View rootView;

    public static MLLQuickControlsFragment newInstance() {
        return new MLLQuickControlsFragment();
    }

    public void initaudioplayservice(MLLIPlayAudio audioPlayService) {
        mAudioPlayService = audioPlayService;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so this fragment can only be attached to an MLLBaseActivity; any other
        // host throws ClassCastException here.
        mActivity = (MLLBaseActivity) this.getActivity();
    }

    public boolean iscuractivity(String curactivity) {
        // Substring match on the fully qualified class name, e.g. "Play" matches
        // kaix.mfsyj.MLLPlayActivity; getActivity() must be non-null, so call this only while
        // attached.
        return this.getActivity().getClass().getName().contains(curactivity);
    }

    /**
     * With retention the instance and its fields survive a configuration change, and onAttach runs
     * again with the new activity, refreshing mActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment
        this.setRetainInstance(true);
    }

    public void inittvplaytitle() {

        // Needs a non-empty list and a live service; mPlayingPosition is used directly as the
        // index into sMusicList, so it must be within the current list's range.
        if (MLLMusicUtils.sMusicList.size() > 0) {
            if (mActivity.mPlayService != null)
                tvplaytitle.setText(MLLMusicUtils.sMusicList.get(mActivity.mPlayService.mPlayingPosition).getContent());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fmsubcontroller, container, false);
        subtvPlayTime = (TextView) rootView.findViewById(R.id.subtv_play_time);
        msubimage = (MLLsubrotatecircleimageview) rootView.findViewById(R.id.iv_play_icon);
        ivpre = (ImageView) rootView.findViewById(R.id.iv_pre);
        ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
        ivnext = (ImageView) rootView.findViewById(R.id.iv_next);
        tvplaytitle = (MLLFocusTextView) rootView
                .findViewById(R.id.tv_play_title);
        rlcontroller = (RelativeLayout) rootView
                .findViewById(R.id.rl_controller);
        mMusicProgress = (SeekBar) rootView
                .findViewById(R.id.play_progress);
        // Only the end of a drag is acted on (see onStopTrackingTouch); the other two callbacks do
        // nothing.
        mMusicProgress.setOnSeekBarChangeListener(mSeekBarChangeListener);
        ivpre.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivnext.setOnClickListener(this);
        rlcontroller.setOnClickListener(this);
        // Runs after onAttach, so mActivity is set; if the service is already playing, rotation
        // and the time loop restart as soon as the view is (re)created.
        updateUI();
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // only the first activity binds the play service here
        if (getActivity().getClass().getName().contains("MLLFirstImplementionsActivity"))
            mActivity.allowBindService();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // 恢复/更新 activity 状态时调用
    @Override
    public void onResume() {

        super.onResume();
        isPause = false;

    }

    @Override
    public void onPause() {

        isPause = true;

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding is requested on every stop, whatever the host, while binding in onStart is
        // limited to the first activity.
        mActivity.allowUnbindService();


    }

    //自定义 SeekBar ChangeListener
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once per gesture, when the drag ends; progress uses the same units as
            // getCurrentPosition because the max comes from getDuration, e.g. max 240000 dragged
            // to the middle seeks to 120000.
            int progress = seekBar.getProgress();
            if (null != mActivity.mPlayService) {
                mActivity.mPlayService.seek(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }
    };

    //seekbar 只有播放的时候有用
    public void setProgress(int progress) {
        // Progress pushed from outside is dropped between onPause and onResume.
        if (isPause)
            return;
        mMusicProgress.setProgress(progress);
    }

    public void onMusicListChanged() {

    }

    //handler 用来通知 seekbar 更新播放时间
    private Handler mHandler = new Handler() {
        // No Looper is passed to Handler, so messages run on the looper of the thread that created
        // the fragment, and the view updates in updatePlayTime happen there.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PLAY_TIME) {
                MLLQuickControlsFragment.this.updatePlayTime();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Only setProgress checks this flag; updatePlayTime writes the seek bar directly.
     */
    private boolean isPause;

    public void updatePlayTime() {
        // Removes any pending tick first, so repeated calls (e.g. updateUI run again from onPlay)
        // keep a single 300 ms loop instead of stacking several.
        cancelMessage();
        if (mActivity.mPlayService != null) {
            subtvPlayTime.setText(MLLTimeUtil.formatInt(mActivity.mPlayService.getCurrentPosition())
                    + "/"
                    + MLLTimeUtil.formatInt(mActivity.mPlayService.getDuration()));
            mMusicProgress.setProgress(mActivity.mPlayService.getCurrentPosition());
            // Reschedules itself; the loop ends when cancelMessage runs or when mPlayService is
            // null at the next tick.
            mHandler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 300);
        }
    }

    public void cancelMessage() {
        mHandler.removeMessages(UPDATE_PLAY_TIME);
    }

    private void onItemPlay(int position) {

    }

    /**
     * 播放音乐，position为音乐列表中选中的位置
     */
    public void onPlay(int position) {
        // An empty list or a negative position leaves the controls untouched.
        if (MLLMusicUtils.sMusicList.isEmpty()) {
            return;
        }
        if (position < 0)
            return;
        // The max must follow the current track's duration before progress is written, since
        // SeekBar clamps progress to its max.
        if (mActivity.mPlayService != null)
            mMusicProgress.setMax(mActivity.mPlayService.getDuration());
        onItemPlay(position);
        if (mActivity.mPlayService != null) {
            // The icon follows the service's actual state: the pause icon while playing, the play
            // icon otherwise.
            if (mActivity.mPlayService.isPlaying()) {
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
            } else {
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
            }
        }

        // updateUI then restarts or stops the time loop and refreshes the title.
        updateUI();
    }


    public void updateUI() {
        if (mActivity.mPlayService != null) {
            if (mActivity.mPlayService.isPlaying()) {
                msubimage.startrotate();
                mMusicProgress.setMax(mActivity.mPlayService.getDuration());
                updatePlayTime();

            } else {
                // Not playing: only the tick loop stops; the cover rotation is stopped in
                // onClick's pause branch.
                cancelMessage();
            }
        }
        // Runs even without a service, in which case inittvplaytitle changes nothing.
        inittvplaytitle();
    }

    @Override
    public void onClick(View v) {
        // Every control, including opening the player screen, is refused with a toast when there
        // is no network or the program list is empty.
        if (!MLLNetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (MLLMusicUtils.sMusicList.isEmpty()) {
            Toast.makeText(mActivity, "请选择节目哦", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_pre:
                if (mActivity.mPlayService != null) {
                    mActivity.mPlayService.pre();

                }
                break;
            case R.id.iv_next:
                if (mActivity.mPlayService != null) {
                    mActivity.mPlayService.next();
                }
                break;
            case R.id.iv_play:
                if (mActivity.mPlayService != null) {
                    // Pause swaps the icon to play and stops the cover; the service state decides
                    // which branch runs.
                    if (mActivity.mPlayService.isPlaying()) {
                        mActivity.mPlayService.pause();
                        ivPlay.setImageResource(android.R.drawable.ic_media_play);
                        msubimage.stoprotate();

                    } else {
                        // The position returned by resume goes to onPlay, which checks it and then
                        // refreshes the max, icon and time loop.
                        int pos = mActivity.mPlayService.resume();
                        onPlay(pos);
                        msubimage.startrotate();
                    }
                }
                break;
            case R.id.rl_controller:

                // Tapping the bar itself opens the full player screen.
                Intent intent = new Intent(mActivity, MLLPlayActivity.class);
                startActivity(intent);
                break;
        }
    }


}
