/*
 * Runs a splash screen that, on first use, shows a dimmed confirmation dialog. After the user
 * accepts it and grants permissions on API 23+, it loads a full-screen splash ad and then opens
 * one of two activities. Meanwhile a background thread downloads a comma-separated config, and the
 * main-thread handler from getHandler stores its third item through MLLKeys and clears the change
 * flag. next and onAdFailed re-post themselves every 100 ms until that flag is false, then choose
 * MLLWebActivity when status is 2 and MLLFirstImplementionsActivity otherwise. mCanJump, set by
 * onResume, onPause and next, holds the jump until the activity is in the foreground.
 */
package kaix.mfsyj;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.lutils.MLLKeys;

public class MLLRSplashActivity extends Activity implements ISplashAdListener {

    private static final String TAG = "SplashActivity";
    // 创建开屏广告时传入的标题
    private static final String APP_TITLE = "";
    // 创建开屏广告时传入的描述
    private static final String APP_DESC = "欢迎使用";
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Ad fetch timeout handed to SplashAdParams.setFetchTimeout in fetchSplashAd.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    /**
     * Two-step gate: the first next() call while paused only sets it, and the later onResume
     * performs the jump.
     */
    private boolean mCanJump = false;
    /**
     * Stays true until handleMessage has processed the config result; next and onAdFailed poll it
     * on the main thread.
     */
    private boolean change=true;
    /**
     * Main-looper handler used only for the 100 ms retries, so onDestroy can drop them all at
     * once.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    /**
     * 1, the default when no value is stored, means the dialog has not been accepted; cunchu_shuju
     * stores 0.
     */
    private int dialog_on=1;
    MLLMyDialog mMyDialog;
    Handler handlerone ;
    /**
     * Collects the comma-separated config items; StringSplit only appends to it.
     */
    ArrayList<String> list = new ArrayList<String>();
    String httpurl = null;
    private String getstr;
    private String[] parameter;
    /**
     * Numeric string read from MLLKeys; next and onAdFailed parse it to pick the target activity.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideNavigationBar();


            SharedPreferences sp = getSharedPreferences("SplashPrefs",MODE_PRIVATE);

            // The flag is stored as a string, so it is parsed back to an int here and again in
            // show_guanggao.
            dialog_on =Integer.parseInt(sp.getString("name", "1")) ;
        if(dialog_on==1){
            initPopuptWindow();
            getdialog();
        }else {
            show_guanggao();
        }

        // Must be assigned before ThreadStart, because the worker thread posts to it; creating it
        // here binds it to the main thread.
        handlerone=getHandler();
ThreadStart();
    }
    //添加蒙版    半透明
    protected void initPopuptWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A window alpha of 0.6 plus FLAG_DIM_BEHIND makes the splash translucent behind the
        // dialog.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    public void show_guanggao(){
        findViewById(R.id.app_logo).setVisibility(View.GONE);
        SharedPreferences sp = getSharedPreferences("SplashPrefs",MODE_PRIVATE);

        // Re-read because the OK button calls cunchu_shuju just before this, so the flag is 0 on
        // that path and permissions get requested.
        dialog_on =Integer.parseInt(sp.getString("name", "1")) ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&&dialog_on==0) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }
    /**
     * commit() writes synchronously, so the re-read in show_guanggao right after it already sees
     * "0".
     */
    public void cunchu_shuju(){
        SharedPreferences sp = getSharedPreferences("SplashPrefs",MODE_PRIVATE);
        //实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        //将值放入文件
        editor.putString("name", "0");

        //提交
        editor.commit();
    }
    private void getdialog() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_layout, null);

        mMyDialog = new MLLMyDialog(this, 0, 0, layout, R.style.MyUsualDialog,
                new MLLMyDialog.LeaveMyDialogListener() {
                    @Override
                    public void onClick(View view) {
                        // On OK the flag is stored before show_guanggao, because show_guanggao
                        // reads it to decide on the permission request.
                        switch (view.getId()) {
                            case R.id.textview_ok:
                                mMyDialog.cancel();
                                closePopupWindow();
                                cunchu_shuju();
                                show_guanggao();
                                break;
                            case R.id.textView_canel:
                                mMyDialog.cancel();
                                finish();
                                break;
                        }
                    }
                });
        // Not cancelable, so the only ways out are the two buttons: OK continues and cancel closes
        // the activity.
        mMyDialog.setCancelable(false);
        mMyDialog.show();
    }
    //关闭蒙版
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }
    //获取禁止跳转网址
    private void ThreadStart()
    {
        //开启线程
        new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    // Takes the text between the two marker strings in the downloaded page,
                    // matched lazily.
                    getstr=MLLDMethod.getBlogNetDate("http://config.example/csdnurlthree.html","电台10软件开始"+"(.*?)"+"电台10软件结束");
                    // For example, "a,b,c,d,e,f,g,h" yields eight items, with "h" at index 7 as
                    // httpurl and "c" at index 2 as the status.
                    StringSplit(getstr,parameter,",");
                    // Fewer than eight items throws IndexOutOfBoundsException, which the catch
                    // turns into what = -1.
                    if (list.get(7) != null)
                    {
                        httpurl = list.get(7);
                    }

                    if (httpurl == null)
                    {
                        msg.what = -1;
                    }
                    else
                    {
                        msg.what = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                // Every run, success or failure, ends by sending one message, so change is always
                // cleared eventually.
                handlerone.sendMessage(msg);
            }
        }.start();
    }
    //截取数据连接
    public void StringSplit(String sourceStr, String[] sourceStrArray, String regex) {
        int i;
        // String.split takes a regex, and trailing empty items are dropped.
        String[] items= sourceStr.split(regex);

        for( i=0;i<items.length;i++){
            list.add(items[i]);
            System.out.println(items[i]);
        }

    }
    private Handler getHandler()
    {
        // The no-argument Handler uses the calling thread's looper; called from onCreate,
        // handleMessage runs on the main thread.
        return new Handler()
        {
            public void handleMessage(Message msg)
            {

                // On failure, whatever status MLLKeys already holds is kept.
                if(msg.what<0)
                {
                    status = MLLKeys.getstatus();
                }
                else
                {
                    if(list != null){
                        // Success implies at least eight items, so index 2 exists.
                        MLLKeys.putstatus(list.get(2));
                    }
                    status = MLLKeys.getstatus();
                }
                // Releases the retry loops in next and onAdFailed.
                change=false;
            }
        };
    }
    private void hideNavigationBar() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // XOR flips each flag, so a flag ends up set only if it was clear in the current
            // visibility.
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void initSdk() {
        InitParams initParams = new InitParams.Builder()
                .setDebug(true) // 是否为Debug模式交互
                .build();

        MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams);
    }

    @SuppressLint("DefaultLocale")
    private void fetchSplashAd() {
        try {
            initSdk();
            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            @SuppressLint("InflateParams")
            View bottomArea = inflater.inflate(R.layout.splash_bottom_area, null);

            // 设置标准开屏广告参数
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .build();

            // The activity is passed as listener, so the result arrives through onAdShow,
            // onAdFailed and onAdDismissed.
            mSplashAd = new SplashAd(this, "YOUR_SPLASH_POS_ID", this, splashAdParams);
        } catch (Exception e) {
            Log.w(TAG, "", e);
            //与广告失败同样跳转；配置还没取回时onAdFailed会等它，不在主线程空等
            onAdFailed(String.valueOf(e));
        }
    }

    /**
     * Reached from onAdDismissed and onResume; the jump happens only when mCanJump was already
     * true, which means the activity is resumed.
     */
    private void next() {
        if (mCanJump) {
            if (change) {
                //配置还没取回：稍后再试，主线程空等会挡住取回配置的handler
                handler.postDelayed(this::next, 100);
                return;
            }
            Intent intent;
            // Status 2 leads to MLLWebActivity; any other number leads to
            // MLLFirstImplementionsActivity.
            if (Integer.parseInt(status )== 2) {
                intent = new Intent(this, MLLWebActivity.class);
            } else {
                intent = new Intent(this, MLLFirstImplementionsActivity.class);
            }
            startActivity(intent);
            finish();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String errMsg) {
        if (change) {
            //配置还没取回，status还是空的：稍后再跳
            handler.postDelayed(() -> onAdFailed(errMsg), 100);
            return;
        }
        // Same target choice as next, but without waiting for mCanJump.
        Intent intent;
        if (Integer.parseInt(status )== 2) {
            intent = new Intent(this, MLLWebActivity.class);
        } else {
            intent = new Intent(this, MLLFirstImplementionsActivity.class);
        }
        startActivity(intent);
        finish();
    }


    @Override
    public void onAdFailed(int i, String s) {

    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        // Dismissal while paused only arms mCanJump; the jump then happens in onResume.
        next();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the ad was dismissed while paused, mCanJump is already true and the jump happens now.
        if (mCanJump) {
            next();
        }

        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a dismissal during the pause is deferred to the next onResume.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        // Drops pending 100 ms retries so they cannot start an activity after destruction.
        handler.removeCallbacksAndMessages(null);
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }

        super.onDestroy();
    }

    /**
     * Returning true for Back and Home consumes those keys on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏页面屏蔽回退键和Home键
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }

    /**
     * Each missing permission is added to the field list, and all of them are requested together
     * in one call.
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only phone-state and storage are checked, so a denied location permission still lets
            // the ad load.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                Toast.makeText(
                        this,
                        "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。",
                        Toast.LENGTH_LONG).show();
                // Sends the user to this app's system settings page to grant the permissions, and
                // closes the splash.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
