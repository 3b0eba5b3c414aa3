/*
 * Shows search results for the query passed in the "data" extra as a single hidden-tab ViewPager
 * page holding one MLSearchFragment. showsecflayout switches between a progress bar and the
 * results layout. The rest handles banner ad callbacks by showing or hiding bannerContainer, with
 * a helper that sizes a banner to the screen width.
 */
package kaix.mfsyj;

import android.content.Intent;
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

import kaix.mfsyj.lfragment.lazyloadfragment.MLFmPagerAdapter;
import kaix.mfsyj.lfragment.lazyloadfragment.MLSearchFragment;

public class MLLSearchActivity extends MLLBaseActivity implements UnifiedBannerADListener {


    private LinearLayout msecfllayout;
    private ViewPager viewPager;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private final int middlePadding = 20;
    /**
     * One slot, filled from the "data" extra in onCreate; init creates one fragment and one tab
     * per entry.
     */
    public String[] topics = new String[]{""};
    private ProgressBar loading;
    String posId;
    /**
     * Page selected at the end of init; always 0 here.
     */
    public int position;
    private RelativeLayout ll_layout;
    UnifiedBannerView bv;
    ViewGroup bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);


        Intent intent = getIntent();
        position = 0;
        // The query string is used as the single tab title.
        topics[0] = intent.getStringExtra("data");

        init();

    }

    @Override
    public void showsecflayout(boolean type) {
        // true shows the results and hides the spinner; false does the opposite.
        loading = (ProgressBar) findViewById(R.id.loading);
        msecfllayout = (LinearLayout) findViewById(R.id.secfllayout);
        if (type) {
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        allowBindService();
    }

    private void init() {

        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);

        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        for (int j = 0; j < topics.length; j++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new MLSearchFragment());

        }
        viewPager.setAdapter(new MLFmPagerAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager, because that call rebuilds the tabs from the
        // adapter.
        for (int k = 0; k < topics.length; k++) {

            tabLayout.getTabAt(k).setText(topics[k]);
        }
        viewPager.setCurrentItem(position);
    }


    //Banner 广告设置开始
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width with a 6.4:1 aspect, e.g. a width of 1080 gives a height of
        // round(168.75) = 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void onNoAD(AdError adError) {
        // With no ad to show, the container is collapsed.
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
  	//Banner 广告设置结束
}
