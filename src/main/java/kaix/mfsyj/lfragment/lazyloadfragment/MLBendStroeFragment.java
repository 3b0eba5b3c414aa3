/*
 * Shows favourites from the local store; the network helper is ignored and loading ends in
 * showlist.
 */
package kaix.mfsyj.lfragment.lazyloadfragment;

import kaix.mfsyj.MLLDetailNewsDao;
import kaix.mfsyj.lutils.MLLGetNetworkData;

/**
 * 我的收藏：MLLNews表中收藏的专辑
 */
public class MLBendStroeFragment extends MLPageFragment {

	@Override
	protected void loaddata(MLLGetNetworkData mtingshudata) {
		showlist(new MLLDetailNewsDao(getActivity()).findAll());
	}
}
