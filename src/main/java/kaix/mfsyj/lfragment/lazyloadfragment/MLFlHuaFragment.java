/*
 * Requests the first page of albums, type "2", passing the host's topics string as secondfenlei.
 */
package kaix.mfsyj.lfragment.lazyloadfragment;

import kaix.mfsyj.MLLFlHuaActivity;
import kaix.mfsyj.lutils.MLLGetNetworkData;

/**
 * 启蒙分类页：宿主topics分类下的专辑
 */
public class MLFlHuaFragment extends MLPageFragment {

	@Override
	protected void loaddata(MLLGetNetworkData mtingshudata) {
		mtingshudata.getResult("", ((MLLFlHuaActivity) getActivity()).topics, "", "2", "0");
	}
}
