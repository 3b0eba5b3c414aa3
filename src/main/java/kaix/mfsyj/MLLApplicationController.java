/*
 * Process-wide application object. onCreate stores the instance and application context in static
 * fields, reads the eye-shield switches from preferences, starts tracking the foreground activity,
 * installs the crash handler and caches the screen size. Other code reaches it through getInstance
 * or getContext. It then uses the lazily created Volley request queue and image loader, the static
 * SharedPreferences helpers, and night1/night/day, which add or remove one translucent black
 * overlay window above the current activity. The static helpers need onCreate to have run first,
 * because getPreferences goes through mContext.
 */
package kaix.mfsyj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kaix.mfsyj.lfragment.MLLruBitmapCache;

public class MLLApplicationController extends Application {

	//获取资源
	private static Resources resources;
	public static final String FONTS = "fontSize";//字体大小
	public static final int PAGE_SIZE = 7;

	public static final String REGEX = "电台10软件开始(.*?)电台10软件结束";
	public static final String CSDNURL = "http://www.storyhost.example/csdnurlthree.html";
	public static final String BASE_URL = "http://192.168.155.1:8080/zhbj/";

	/**
	 * getSimpleName yields "MLLApplicationController". That is the default tag for queued
	 * requests, so cancelPendingRequest(TAG) cancels every request added without its own tag.
	 */
	private static final String TAG = MLLApplicationController.class.getSimpleName();
	private ImageLoader imageLoader;
	/**
	 * Set in onCreate; getInstance returns null before that.
	 */
	private static MLLApplicationController mInstance;
	private RequestQueue requestQueue;
	private int loginUid;//登录的id
	private boolean isLogin;//是否登录
	private ArrayList myList = new ArrayList();
	private int listADNum;
	private int InsertADNum;
	public static final String url = "http://m.lizhi.fm";
	public boolean isShowing;
	public boolean isOpenEyeShield = false;
	public boolean isOpenxiaoxi = false;
	public boolean isOpenneirong = false;
	/**
	 * sContext, sScreenWidth and sScreenHeight are filled in onCreate and are null or zero until
	 * then.
	 */
	public static Context sContext;
	public static int sScreenWidth;
	public static int sScreenHeight;
	WindowManager mWindowManager;
	/**
	 * One overlay view shared by night1 and night; day removes it with whichever window manager
	 * was stored last.
	 */
	TextView mNightView;
	public boolean isOpennight = false;

	public Activity getmActivity() {
		return mActivity;
	}

	private WeakHashMap<Activity, View> nightModeHashMap = new WeakHashMap<>();
	/**
	 * Current foreground activity, kept up to date by the callbacks in bindActivity; night1 reads
	 * it to pick a window manager.
	 */
	public Activity mActivity;

	public static MLLApplicationController getInstance() {

		return mInstance;
	}


	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to TAG, so such requests are cancelled together with the
		// untagged ones.
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	public void cancelPendingRequest(Object tag) {
		// The queue is created lazily and is not created here, so if nothing was ever queued there
		// is nothing to cancel.
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}

	public ImageLoader getImageLoader() {
		// Called for its side effect: it guarantees requestQueue is non-null before the loader is
		// built from the field directly.
		getRequestQueue();
		if (imageLoader == null) {
			// Created once and reused, so every caller shares one bitmap cache.
			imageLoader = new ImageLoader(requestQueue, new MLLruBitmapCache());
		}
		return imageLoader;
	}

	public int getInsertADNum() {
		return InsertADNum;
	}

	public ArrayList getMyList() {
		return myList;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// Uses the application context, so the queue is not tied to an activity; it is created
			// on first use and kept for the life of the process.
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	public int getlistADNum() {
		return listADNum;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that getInstance works for any code run during the rest of onCreate.
		mInstance = this;
		//当方法数超过一个dex文件的最大数时，可以使用分包。MultiDex.install()
		MultiDex.install(this);
		//app---资源
		mContext = getApplicationContext();
		// mContext was set on the previous line and getPreferences depends on it, so the
		// preference reads below must stay after that assignment.
		resources = mContext.getResources();
		//eye_shield_switch - sp_key_eye_shield_switch护眼模式
		isOpenEyeShield = getPreferences().getBoolean("sp_key_eye_shield_switch", false);
		// Each switch defaults to false when its key has never been written.
		isOpenxiaoxi = getPreferences().getBoolean("sp_key_eye_xiaoxi_switch", false);
		isOpenneirong = getPreferences().getBoolean("sp_key_eye_neirong_switch", false);
		//绑定activity
		bindActivity();
		//闹钟
		startAlarm();

		// Installs the handler returned by MLLAppException for every thread that has no handler of
		// its own.
		Thread.setDefaultUncaughtExceptionHandler(MLLAppException.getAppExceptionHandler(this));

		// 初始化屏幕宽高
		sContext = getApplicationContext();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// Pixel size of the default display, cached once here and not updated afterwards, for
		// example on rotation.
		wm.getDefaultDisplay().getMetrics(dm);
		sScreenWidth = dm.widthPixels;
		sScreenHeight = dm.heightPixels;
	}

	public boolean isFirstOpenApp() {
		// False until setFirstStart writes the key, because false is the default.
		return getPreferences().getBoolean(FIRST_START, false);
	}

	public void setFirstStart(boolean b) {
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		getPreferences().edit().putBoolean(FIRST_START, b).commit();
	}

	/**
	 * Reuses one overlay view, added through the foreground activity's window manager (an
	 * application window needs its token); a second call while it is attached makes addView throw,
	 * and that exception is swallowed here.
	 */
	public void night1() {
		if (mNightView == null) {
			mNightView = new TextView(this);
			// ARGB 0x55000000 is black at alpha 0x55 (85 of 255, about one third), which dims
			// whatever lies beneath.
			mNightView.setBackgroundColor(0x55000000);
		}

		mWindowManager = (WindowManager) (mActivity != null ? mActivity : this).getSystemService(Context.WINDOW_SERVICE);
		// TYPE_APPLICATION with FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE lets keys and touches
		// pass through to the activity underneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP;
		// With gravity TOP, y = 10 moves the overlay down 10 pixels from the top edge.
		params.y = 10;
		try {
			mWindowManager.addView(mNightView, params);
		} catch (Exception e) {

		}
	}
	public void night(Context context) {
		if (mNightView == null) {
			mNightView = new TextView(this);
		}
		// Unlike night1, the window manager comes from the given context, and addView is not
		// wrapped in a try, so an exception such as the one from an already attached overlay
		// reaches the caller.
		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP;
		params.y = 10;
    	mNightView.setBackgroundColor(0x55000000);
		mWindowManager.addView(mNightView, params);
	}
	public void day() {

		try {
			// Removes the overlay through the window manager last set by night1 or night. If
			// neither ran or the view is not attached, the exception (including the
			// NullPointerException from a null manager) is swallowed.
			mWindowManager.removeView(mNightView);
		} catch (Exception e) {

		}
	}

	public void startAlarm() {
		Boolean isOpen = getPreferences().getBoolean("sp_key_eye_shield_switch", false);
	}

	/**
	 * Tracks the current foreground activity. mActivity is null between a pause and the next
	 * resume.
	 */
	private void bindActivity() {
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Set on create as well as on resume, so it is non-null while the first activity
				// is still being created.
				mActivity = activity;
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
				mActivity = activity;
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// Cleared whichever activity pauses; the next resume sets it again.
				mActivity = null;
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}





	public PackageInfo getPackageInfo()
	{
		PackageInfo pi = null;

		try
		{
			PackageManager pm = getPackageManager();
			// Flags 0 requests only the basic package information.
			pi = pm.getPackageInfo(this.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		if (pi == null)
		{
			// Returns an empty PackageInfo instead of null when the lookup fails, so callers never
			// receive null.
			pi = new PackageInfo();
		}
		return pi;
	}

    //*********************************************************************************//
    private static Context mContext;//应用全局唯一 ,生命周期==进程
    private static final String SharePref = "share.pref";

    private static final String FIRST_START = "first_start";
    private static final String NIGHT_SWITCH = "night_switch";

    public static  MLLApplicationController getContext(){
        // The cast holds because mContext is the application context of this Application subclass;
        // the result is null before onCreate.
        return (MLLApplicationController) mContext;
    }
    

    //夜间模式
    public static boolean getNightSwitch() {
        // Returns false when the switch has never been set.
        return getPreferences().getBoolean(NIGHT_SWITCH, false);
    }

    /**
     * All keys share the private "share.pref" file.
     */
    public static SharedPreferences getPreferences(){
        // Looked up on every call; this fails with a NullPointerException if called before
        // onCreate sets mContext.
        return getContext().getSharedPreferences(SharePref, MODE_PRIVATE);
    }

    public static void setNightSwitch(boolean switcher) {
        getPreferences().edit().putBoolean(NIGHT_SWITCH, switcher).commit();
    }

    public static int getInt(String key,int defvalue){
        return getPreferences().getInt(key,defvalue);
    }

    public static void setInt(String key,int value){
        // Stores under any caller-chosen key in the same file, so keys must not clash with
        // first_start, night_switch or the switch keys read in onCreate.
        getPreferences().edit().putInt(key,value).commit();
    }

}
