/*
 * Sends the host's first topics entry as the album name filter, type "2", first page.
 */
package kaix.mfsyj.lfragment.lazyloadfragment;

import kaix.mfsyj.MLLSearchActivity;
import kaix.mfsyj.lutils.MLLGetNetworkData;

/**
 * 搜索结果：名称包含搜索词的专辑
 */
public class MLSearchFragment extends MLPageFragment {

	@Override
	protected void loaddata(MLLGetNetworkData mtingshudata) {
		mtingshudata.getResult("", "", ((MLLSearchActivity) getActivity()).topics[0], "2", "0");
	}
}
