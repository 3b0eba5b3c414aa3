/*
 * Base activity that, from onCreate via initData, adds the quick-controls fragment to the bottom
 * container, and binds to MLLPlayService when a subclass calls allowBindService. Once connected,
 * it registers a listener so the service's progress, track-change and title-change events reach
 * onPublish, onChange and the fragment. Subclasses override these methods or initData to change
 * that behaviour. playservice_isopen records a completed connection and gates allowUnbindService.
 */
package kaix.mfsyj;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kaix.mfsyj.lfragment.MLLQuickControlsFragment;
import kaix.mfsyj.lservices.MLLPlayService;

public class MLLBaseActivity extends FragmentActivity {

    private ProgressBar loading;
    private LinearLayout msecfllayout;

    //常用布局
    public MLLQuickControlsFragment fragment;

    //后台播放开关
    private int playservice_isopen = 0;
    //后台服务-PlayService
    public MLLPlayService mPlayService;
    Intent mintent;
    //后台服务连接
    private ServiceConnection mPlayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to MLLPlayService.PlayBinder, so the bound service must be the
            // local one in this process.
            mPlayService = ((MLLPlayService.PlayBinder) service).getService();

            mPlayService.setOnMusicEventListener(mMusicEventListener);

            // After the connection is marked, onChange pushes the service's current position to
            // the fragment; a negative position is ignored there.
            playservice_isopen = 1;

            //  更新当前播放对象
            onChange(mPlayService.getPlayingPosition());
        }
    };

    //播放监听
    private MLLPlayService.OnMusicEventListener mMusicEventListener = new MLLPlayService.OnMusicEventListener() {

        @Override
        public void onPublish(int progress) {

            MLLBaseActivity.this.onPublish(progress);
        }

        @Override
        public void onChange(int position) {

            MLLBaseActivity.this.onChange(position);
        }
        @Override
        public void changefmcontroltitle() {
                    // The title refresh goes straight to the fragment and is skipped when none is
                    // attached.
                    if (fragment != null)
                        fragment.inittvplaytitle();
        }
    };

    //显示常用控制
    public void showQuickControl(boolean show) {
        // Adds the fragment once, whatever the value of show; when the activity is recreated the
        // restored fragment is kept. executePendingTransactions makes the fragment available right away.
        FragmentManager fm = getSupportFragmentManager();
        fragment = (MLLQuickControlsFragment) fm.findFragmentById(R.id.bottom_container);
        if (fragment != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        fragment = MLLQuickControlsFragment.newInstance();
        transaction.add(R.id.bottom_container, fragment);
        transaction.commit();
        fm.executePendingTransactions();

    }
    //显示/隐藏碎片布局
    public void showsecflayout(boolean value) {
        msecfllayout = (LinearLayout) findViewById(R.id.secfllayout);
        if (value){
            msecfllayout.setVisibility(View.VISIBLE);
        }else {
            msecfllayout.setVisibility(View.GONE);
        }
    }
    //显示/隐藏加载进度条
    public void showloading(boolean show) {
        loading = (ProgressBar) findViewById(R.id.loading);
        if (show){
            loading.setVisibility(View.VISIBLE);
        }else {
            loading.setVisibility(View.GONE);
        }
    }

    //开启绑定后台服务
    public void allowBindService() {
        mintent = new Intent(this, MLLPlayService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; mPlayServiceConnection
        // receives the result asynchronously.
        bindService(mintent, mPlayServiceConnection, BIND_AUTO_CREATE);
    }

    //关闭绑定后台服务
    public void allowUnbindService() {
        // Unbinds only after a connection has completed; a bind still pending when this is called
        // is left in place.
        if (mPlayServiceConnection != null && playservice_isopen ==1) {
            unbindService(mPlayServiceConnection);
            playservice_isopen =0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    //初始化数据-子类可根据自身需要重写initData
    public void initData() {
        //显示常用控制布局
        showQuickControl(false);

    }

    //播放进度更新
    public void onPublish(int progress) {

        fragment.setProgress(progress);
    }

    //播放对象改变
    public void onChange(int position) {
        // A negative position returns early without touching the fragment.
        if (position < 0) {
            return;
        }
        fragment.onPlay(position);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
