/*
 * Builds the settings tab. It inflates the layout, finds each switch and row, sends all their
 * clicks to this fragment's onClick, and fills in their starting states. Most switch states come
 * from the application's shared preferences. The night switch instead reads an in-memory flag on
 * the application controller. Each toggle flips the view's selected state and writes the new
 * boolean with commit(); the eye shield, message, content and night toggles also set the matching
 * flag on the controller. The other rows open activities, share text, search with the typed text,
 * or clear the image cache. initLayout relies on view being inflated, and on mActivity having been
 * set in onAttach, which runs before onCreateView.
 */
package kaix.mfsyj.lfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.MLLBendStoreActivity;
import kaix.mfsyj.MLLFeedBack;
import kaix.mfsyj.MLLFirstImplementionsActivity;
import kaix.mfsyj.MLLSearchActivity;
import kaix.mfsyj.MLLXieyiActivity;
import kaix.mfsyj.R;
import kaix.mfsyj.lutils.MLLGlideCacheUtil;
import kaix.mfsyj.lutils.MLLKeys;
import kaix.mfsyj.lutils.MLLPackageUtil;
import kaix.mfsyj.lutils.MLLreadjson;

/**
 * @功能 个人资料Fragment
 */
public class MLLMyTabFragment extends Fragment implements View.OnClickListener{
    /**
     * Rows found by ID in initLayout. Each one given a listener there reports to onClick, and they
     * are only valid once onCreateView has inflated view.
     */
    RelativeLayout rlmeevaluate,rlmefeedback,rlmeprotocol,rlmetuijian,rlmeshouchang,
            ll_m_2,ll_m_3,ll_m_4,llmelike;
    /**
     * Set in onAttach by casting the host activity, so this fragment can only live inside
     * MLLFirstImplementionsActivity; any other host throws ClassCastException on attach.
     */
    public MLLFirstImplementionsActivity mActivity;
    private MLLreadjson mreadjson;
    private ImageView msearch;
    /**
     * Root of the inflated layout; initLayout looks up every child through it, so it must be set
     * before initLayout runs.
     */
    private View view;
    TextView mtitle,tv_cache,tv_m_2,tv_m_3;
    private EditText edit_search;
    private String mfile;
    //开关
    ImageView ivEyeshieldSwitch,switchNoWifiPlay,iv_night_switch,ivneirongSwitch, ivxiaoxiSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragent_me, container, false);
        // Must come after inflation, since every lookup in initLayout goes through view.
        initLayout();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (MLLFirstImplementionsActivity) getActivity();
    }

    //初始化布局
    public void initLayout() {
        // Each cast assumes the view type declared in the layout; an ID missing from fragent_me
        // gives null, and the setOnClickListener calls below then throw.
        ivEyeshieldSwitch=(ImageView) view.findViewById(R.id.iv_eyeshield_switch);
        ivxiaoxiSwitch=(ImageView) view.findViewById(R.id.iv_xiaoxitongzhi_switch);
        ivneirongSwitch=(ImageView) view.findViewById(R.id.iv_neirong_switch);
        iv_night_switch=(ImageView) view.findViewById(R.id.iv_night_switch);

        rlmeevaluate = (RelativeLayout)view.findViewById(R.id.rl_me_evaluate);
        switchNoWifiPlay = (ImageView) view.findViewById(R.id.switch_no_wifi_play);
        rlmefeedback = (RelativeLayout)view.findViewById(R.id.rl_me_feedback);
        rlmeprotocol = (RelativeLayout)view.findViewById(R.id.rl_me_protocol);
        rlmetuijian = (RelativeLayout)view.findViewById(R.id.rl_me_tuijian);
        rlmeshouchang = (RelativeLayout)view.findViewById(R.id.rl_me_shouchang);
        ll_m_2 = (RelativeLayout)view.findViewById(R.id.ll_m_2);
        ll_m_3 = (RelativeLayout)view.findViewById(R.id.ll_m_3);
        ll_m_4 = (RelativeLayout)view.findViewById(R.id.ll_m_4);
        tv_m_2 = (TextView)view.findViewById(R.id.tv_m_2);
        tv_m_3 = (TextView)view.findViewById(R.id.tv_m_3);
        tv_cache = (TextView)view.findViewById(R.id.tv_cache);
        msearch= (ImageView)view.findViewById(R.id.search_bar);
        edit_search=(EditText)view.findViewById(R.id.edit_search);
        mtitle=(TextView) view.findViewById(R.id.mtitle);

        // This fragment is the one listener for all of these views, and onClick tells them apart
        // by view ID.
        ivEyeshieldSwitch.setOnClickListener(this);
        ivxiaoxiSwitch.setOnClickListener(this);
        ivneirongSwitch.setOnClickListener(this);
        rlmeevaluate.setOnClickListener(this);
        switchNoWifiPlay.setOnClickListener(this);
        rlmefeedback.setOnClickListener(this);
        rlmeprotocol.setOnClickListener(this);
        rlmetuijian.setOnClickListener(this);
        rlmeshouchang.setOnClickListener(this);
        iv_night_switch.setOnClickListener(this);
        ll_m_2.setOnClickListener(this);
        ll_m_3.setOnClickListener(this);
        ll_m_4.setOnClickListener(this);
        msearch.setOnClickListener(this);
        //无wifi播放视频开关
        switchNoWifiPlay.setSelected(MLLApplicationController.getPreferences().getBoolean("sp_key_no_wifi_play_video_switch",false));
        //是否护眼模式
        ivEyeshieldSwitch.setSelected(MLLApplicationController.getPreferences().getBoolean("sp_key_eye_shield_switch",false));
        //消息通知、内容提醒
        ivxiaoxiSwitch.setSelected(MLLApplicationController.getPreferences().getBoolean("sp_key_eye_xiaoxi_switch",false));
        ivneirongSwitch.setSelected(MLLApplicationController.getPreferences().getBoolean("sp_key_eye_neirong_switch",false));
        //夜间模式：蒙版只在本次运行里加着，按内存里的标志显示
        iv_night_switch.setSelected(MLLApplicationController.getInstance().isOpennight);
        //提示
        tv_m_2.setText(Integer.parseInt(MLLKeys.getsharevalue("isCue"))==1 ? "是" : "否");
        //获取app版本号
        String version = MLLPackageUtil.getVersionName(mActivity);
        tv_m_3.setText(version);
        //获取缓存
        String cacheSize =  MLLGlideCacheUtil.getInstance().getCacheSize(mActivity);
        tv_cache.setText(cacheSize);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Asks the package manager which activities can handle a market details URI; at least one
     * match means some store app is installed. MATCH_DEFAULT_ONLY keeps only activities that
     * accept the DEFAULT category, which startActivity needs for implicit intents.
     */
    public static boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }

    // 点击事件的响应
    @Override
    public void onClick(View v) {
        // A switch on view IDs needs R.id values to be compile-time constants, as they are in an
        // application module.
        switch (v.getId()) {
            case R.id.rl_me_evaluate://跳转到应用市场
                // Without this check, startActivity would throw ActivityNotFoundException when no
                // store app is present; in that case the click does nothing.
                if (hasAnyMarketInstalled(getActivity()) ) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getActivity().getPackageName()));
                    // NEW_TASK opens the store page in its own task instead of on top of this
                    // activity's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.switch_no_wifi_play:
                // Each toggle branch sets the view first and then stores the same value, so the
                // view and the preference stay in step; commit() writes synchronously on the UI
                // thread.
                if (switchNoWifiPlay.isSelected()) {
                    switchNoWifiPlay.setSelected(false);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", false).commit();
                }else {
                    switchNoWifiPlay.setSelected(true);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch",true).commit();
                }
                break;
            case R.id.rl_me_feedback:
                startActivity(new Intent(getActivity(),MLLFeedBack.class));
                break;
            case R.id.rl_me_protocol:
                startActivity(new Intent(getActivity(),MLLXieyiActivity.class));
                break;
            case R.id.rl_me_tuijian:
                Intent shareIntent = new  Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://share.example//index.php");
                // Wrapping the intent in a chooser shows the app picker every time instead of
                // using a remembered default.
                shareIntent = Intent.createChooser(shareIntent, "分享");
                startActivity(shareIntent);
                break;
            case R.id.search_bar:
                // Sends the current search text as the data extra, even when it is empty.
                startActivity(new Intent(getActivity(), MLLSearchActivity.class).putExtra("data", edit_search.getText().toString()));
                break;
            case R.id.rl_me_shouchang:
                Intent intent = new Intent(getActivity(),MLLBendStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_eyeshield_switch://护眼
                // Besides the preference, the controller's isOpenEyeShield field holds the same
                // value for the running process, and so do isOpenxiaoxi and isOpenneirong in the
                // two cases below.
                if (ivEyeshieldSwitch.isSelected()) {
                    ivEyeshieldSwitch.setSelected(false);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch",false).commit();
                    MLLApplicationController.getInstance().isOpenEyeShield = false;
                }else {
                    ivEyeshieldSwitch.setSelected(true);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch",true).commit();
                    MLLApplicationController.getInstance().isOpenEyeShield = true;
                }
                break;
            case R.id.iv_xiaoxitongzhi_switch://消息通知开关
                if (ivxiaoxiSwitch.isSelected()) {
                    ivxiaoxiSwitch.setSelected(false);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_xiaoxi_switch",false).commit();
                    MLLApplicationController.getInstance().isOpenxiaoxi = false;
                }else {
                    ivxiaoxiSwitch.setSelected(true);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_xiaoxi_switch",true).commit();
                    MLLApplicationController.getInstance().isOpenxiaoxi= true;
                }
                break;
            case R.id.iv_neirong_switch://内容提醒管理
                if (ivneirongSwitch.isSelected()) {
                    ivneirongSwitch.setSelected(false);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_neirong_switch",false).commit();
                    MLLApplicationController.getInstance().isOpenneirong = false;
                }else {
                    ivneirongSwitch.setSelected(true);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_neirong_switch",true).commit();
                    MLLApplicationController.getInstance().isOpenneirong = true;
                }
                break;
            case R.id.iv_night_switch:
                // The night preference is written here, but initLayout sets this switch from
                // isOpennight, so the in-memory flag has to change along with it.
                if (iv_night_switch.isSelected()) {
                    iv_night_switch.setSelected(false);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_night_switch",false).commit();
                    MLLApplicationController.getInstance().isOpennight = false;
                    MLLApplicationController.getInstance().day();
                }else {
                    iv_night_switch.setSelected(true);
                    MLLApplicationController.getPreferences().edit().putBoolean("sp_key_eye_night_switch",true).commit();
                    MLLApplicationController.getInstance().isOpennight = true;
                    MLLApplicationController.getInstance().night(mActivity);
                }
                break;
            case R.id.ll_m_2:
                // The stored value must parse as an integer; Integer.parseInt throws on anything
                // else. The label shows the new state, e.g. stored 1 shows "否" and then stores 0.
                String cueValue = MLLKeys.getsharevalue("isCue");
                if(Integer.parseInt(cueValue)==1){
                    tv_m_2.setText("否");
                    MLLKeys.putStrsharevalue("isCue","0");
                }else{
                    tv_m_2.setText("是");
                    MLLKeys.putStrsharevalue("isCue","1");
                }
                break;
            case R.id.ll_m_4:
                // Clears the image cache through the Glide helper and then shows a fixed 0.0B
                // instead of measuring again.
                MLLGlideCacheUtil.getInstance().clearImageMemoryCache(mActivity);
                tv_cache.setText("0.0B");
                break;
        }
    }
}
