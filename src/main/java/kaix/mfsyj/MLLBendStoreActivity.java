/*
 * Fullscreen screen that shows a single MLBendStroeFragment in a ViewPager with its tab bar
 * hidden, and rebinds the play service each time it resumes. Its showsecflayout override swaps a
 * loading bar and the content layout so that exactly one of them is visible. It also acts as a
 * banner-ad listener that shows or hides bannerContainer as ads arrive or fail.
 */
package kaix.mfsyj;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.lfragment.lazyloadfragment.MLBendStroeFragment;
import kaix.mfsyj.lfragment.lazyloadfragment.MLFmPagerAdapter;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLreadjson;

public class MLLBendStoreActivity extends MLLBaseActivity implements UnifiedBannerADListener {

    /**
     * Holds one fragment per entry of topics, in the same order as the pager pages.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int position;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    private MLLreadjson mreadjson;
    private ViewPager mViewPager;
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    String posId;
    public List<MLLtingshulist> datalist = new ArrayList<MLLtingshulist>();
    private RelativeLayout ll_layout;
    private MLLCenterShowHorizontalScrollView mScrollView;//页面的布局
    ArrayList localArrayList = new ArrayList();
    private final int middlePadding = 20;
    private ProgressBar loading;
    /**
     * Has one entry, so init builds exactly one tab and one fragment.
     */
    public String[] topics = new String[]{""};
    private LinearLayout msecfllayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the window starts without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.sec_flactivity);


        init();
    }







    @Override
    public void showsecflayout(boolean value) {
        loading = (ProgressBar) findViewById(R.id.loading);
        msecfllayout = (LinearLayout) findViewById(R.id.secfllayout);
        // true shows the content and hides the loading bar; false does the reverse.
        if (value){
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);
        }else {
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the connection is requested again after
        // returning to this screen.
        allowBindService();
    }

    public void init() {

        // Defaults to 0 when the intent has no position extra.
        position = getIntent().getIntExtra("position", 0);

        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        // Keeps one page on each side alive; with a single page this has no further effect.
        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());


            fragments.add(new MLBendStroeFragment());
        }

        viewPager.setAdapter(new MLFmPagerAdapter(fragments, getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, replacing those added in the
        // loop.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, with height equal to width divided by 6.4. For example, 1080 px wide
        // gives 1080 / 6.4 = 168.75, which rounds to 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void onNoAD(AdError adError) {
        // When no ad arrives, the banner area is set to GONE so it takes no space.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
