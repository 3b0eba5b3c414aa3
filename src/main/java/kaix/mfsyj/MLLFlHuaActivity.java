/*
 * Shows a single-page tabbed screen. init reads a title from the launching intent, puts one
 * MLFlHuaFragment into a ViewPager through MLFmPagerAdapter, links the TabLayout to that pager and
 * labels the only tab with the title. init must run after setContentView, because it looks up the
 * pager and tab views in that layout.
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

import kaix.mfsyj.lfragment.lazyloadfragment.MLFlHuaFragment;
import kaix.mfsyj.lfragment.lazyloadfragment.MLFmPagerAdapter;

public class MLLFlHuaActivity extends MLLBaseActivity {

	UnifiedBannerView bv;
	ViewGroup bannerContainer;
	String posId;
	public ArrayList<Fragment> fragments= new ArrayList<Fragment>();

	public ViewPager viewPager;
	public TabLayout tabLayout;
	public String topics;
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
		topics=intent.getStringExtra("fenleitext");
		viewPager= (ViewPager)findViewById(R.id.secviewpager);
		tabLayout=(TabLayout)findViewById(R.id.tablayout);
		viewPager.setOffscreenPageLimit(1);
		tabLayout.addTab(tabLayout.newTab());
		fragments.add(new MLFlHuaFragment());

		viewPager.setAdapter(new MLFmPagerAdapter(fragments,getSupportFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
		// setupWithViewPager rebuilds the tabs from the adapter, so the title is set afterwards on
		// tab 0, which is the only tab because the adapter holds one fragment.
		tabLayout.getTabAt(0).setText(topics);
		viewPager.setCurrentItem(0);
	}

}
