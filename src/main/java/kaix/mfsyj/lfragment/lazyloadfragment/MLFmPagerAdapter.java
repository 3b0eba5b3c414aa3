/*
 * Serves a fixed list of prebuilt fragments to a ViewPager; the list is held by reference, not
 * copied.
 */
package kaix.mfsyj.lfragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器
 */
public class MLFmPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public MLFmPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the stored instance, so each page keeps the same fragment object.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
