/*
 * Main screen: four tab fragments are placed in a ViewPager, the TabLayout is bound to it, and
 * each tab then takes its label from topics by index.
 */
package kaix.mfsyj;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kaix.mfsyj.lfragment.MLLHomeTabFragment;
import kaix.mfsyj.lfragment.MLLMyTabFragment;
import kaix.mfsyj.lfragment.MLLPaihTabFragment;
import kaix.mfsyj.lfragment.MLLQimengTabFragment;
import kaix.mfsyj.lfragment.lazyloadfragment.MLFmPagerAdapter;

/**
 * 主界面：首页、排行、启蒙、我的四个Tab，底部为常用播放控制
 */
public class MLLFirstImplementionsActivity extends MLLBaseActivity {

	/**
	 * Order must match topics: index i is both the page and its label.
	 */
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	public String[] topics = {"首页", "排行", "启蒙", "我的"};
	public ViewPager viewPager;
	public TabLayout tabLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		tabLayout = (TabLayout) findViewById(R.id.main_tablayout);
		fragments.add(new MLLHomeTabFragment());
		fragments.add(new MLLPaihTabFragment());
		fragments.add(new MLLQimengTabFragment());
		fragments.add(new MLLMyTabFragment());
		viewPager.setAdapter(new MLFmPagerAdapter(fragments, getSupportFragmentManager()));
		// This rebuilds the tabs from the adapter, which supplies no titles, so labels can only be
		// set after it.
		tabLayout.setupWithViewPager(viewPager);
		// Both arrays have four entries, so getTabAt(i) finds a tab for each i.
		for (int i = 0; i < topics.length; i++) {
			tabLayout.getTabAt(i).setText(topics[i]);
		}
	}
}
