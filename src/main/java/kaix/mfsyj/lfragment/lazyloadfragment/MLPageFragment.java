/*
 * Album list page: onCreateView wires a data helper whose success fills the list and whose failure
 * ends the refresh. It then shows the host's loading state and calls loaddata. Subclasses change
 * only where the data comes from.
 */
package kaix.mfsyj.lfragment.lazyloadfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import kaix.mfsyj.MLLBaseActivity;
import kaix.mfsyj.MLLPaihFlActivity;
import kaix.mfsyj.R;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLGetNetworkData;
import kaix.mfsyj.recyclenestdemo.MRvvAdapter;

/**
 * 分类页：宿主topics中本页序号的分类下的专辑列表
 */
public class MLPageFragment extends Fragment {

	protected XRecyclerView recyclerView;
	protected MLLBaseActivity mActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_page, container, false);
		mActivity = (MLLBaseActivity) getActivity();
		recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		MLLGetNetworkData mtingshudata = new MLLGetNetworkData(getActivity());
		mtingshudata.setCallBack(new MLLGetNetworkData.EntryActivityCallback() {
			@Override
			public void entryactivity(List<MLLtingshulist> result) {
				showlist(result);
			}

			@Override
			public void loadmoredata(List<MLLtingshulist> result) {
			}

			@Override
			public void showlayout() {
				recyclerView.refreshComplete();
				// Failure ends with the same host call as success and leaves any earlier list in
				// place.
				mActivity.showsecflayout(true);
			}
		});
		//加载中
		mActivity.showsecflayout(false);
		// Runs after setCallBack because the reply reads the callback.
		loaddata(mtingshudata);
		return view;
	}

	//按本页的分类请求专辑
	protected void loaddata(MLLGetNetworkData mtingshudata) {
		MLLPaihFlActivity host = (MLLPaihFlActivity) getActivity();
		// This page's index in the host's fragments picks its topic, so the two must share order;
		// needs an MLLPaihFlActivity host.
		mtingshudata.getResult("", host.topics[host.fragments.indexOf(this)], "", "2", "0");
	}

	protected void showlist(List<MLLtingshulist> result) {
		// A new adapter per load replaces the list rather than appending to it.
		recyclerView.setAdapter(new MRvvAdapter(getActivity(), result, 0));
		recyclerView.refreshComplete();
		mActivity.showsecflayout(true);
	}
}
