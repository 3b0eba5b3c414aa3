/*
 * Builds a tabbed screen from the launching intent. The string array extra data gives one tab
 * title and one MLPageFragment per entry, and the int extra position picks the page shown first.
 * The fragments go to a ViewPager through MLFmPagerAdapter, and the TabLayout is linked to that
 * pager.
 */
package kaix.mfsyj;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import kaix.mfsyj.lfragment.lazyloadfragment.MLFmPagerAdapter;
import kaix.mfsyj.lfragment.lazyloadfragment.MLPageFragment;

public class MLLPaihFlActivity extends MLLBaseActivity {

	UnifiedBannerView bv;
	ViewGroup bannerContainer;
	String posId;
	public ArrayList<Fragment> fragments= new ArrayList<Fragment>();
	public String[] topics = {""};
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.sec_flactivity);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		allowBindService();
	}

	public void init(){
		Intent intent=getIntent();
		topics=intent.getStringArrayExtra("data");
		position=intent.getIntExtra("position",0);
		viewPager= (ViewPager)findViewById(R.id.secviewpager);
		tabLayout=(TabLayout)findViewById(R.id.tablayout);
		// The offscreen limit equals the page count, so each page stays loaded once created
		// instead of being destroyed as the user swipes away from it.
		viewPager.setOffscreenPageLimit(topics.length);
		for (int i = 0; i < topics.length; i++) {
			tabLayout.addTab(tabLayout.newTab());  //添加一个Tab
			fragments.add(new MLPageFragment());
		}

		viewPager.setAdapter(new MLFmPagerAdapter(fragments,getSupportFragmentManager()));

		tabLayout.setupWithViewPager(viewPager);
		// Titles are set after setupWithViewPager because that call rebuilds the tabs from the
		// adapter; with data {"A","B","C"} and position 2 the three tabs read A, B and C, and C is
		// shown.
		for (int i = 0; i < topics.length; i++) {
			tabLayout.getTabAt(i).setText(topics[i]);
		}
		viewPager.setCurrentItem(position);
	}


}
