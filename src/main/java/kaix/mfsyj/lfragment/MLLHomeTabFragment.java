/*
 * Builds the home tab by inflating the root view once and caching it, then asking for the "首页"
 * data. The callback fills the shared box layout with a slider, a recommendation grid and one
 * section per remaining category. Entries are split by their first-level category name using the
 * shouye array. Each piece is appended with addView as it is built, so the on-screen order follows
 * shouye. Item clicks check the network first, then start another activity with the clicked
 * entry's data as extras.
 */
package kaix.mfsyj.lfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.MLLFirstImplementionsActivity;
import kaix.mfsyj.MLLMyGridView;
import kaix.mfsyj.MLLMyListView;
import kaix.mfsyj.MLLPaihFlActivity;
import kaix.mfsyj.MLLSlideViewPger;
import kaix.mfsyj.MLLUIHelper;
import kaix.mfsyj.MLLayoutGridView;
import kaix.mfsyj.MLLthreelistActivity;
import kaix.mfsyj.R;
import kaix.mfsyj.lbean.LLMusicItem;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLGetNetworkData;
import kaix.mfsyj.lutils.MLLNetworkUtils;
import kaix.mfsyj.lutils.MLLreadjson;

/**
 * 主Tab2Fragment
 */
public class MLLHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener {
	private ViewPager viewPager; // 滑动组件
	private ImageView[] points; // 小圆点图片的集合
	private int currentIndex; // 当前图片的索引号
	private ArrayList<View> views; // 图片组
	private LinearLayout mLinearLayout;
	private GridView ogridView;
	private MLLGridViewAdapter adapter;
	private MLLayoutGridView mLayoutGridView;
	private LinearLayout mLineargvLayout;
	private ArrayList myADList;
	public ImageLoader imageLoader;
	private MLLOGridViewAdapter oadapter;
	private MLLreadjson mreadjson;
	/**
	 * Kept across view recreation, so the request and the building of sections happen once per
	 * fragment instance.
	 */
	private View localView;// 缓存的根视图
	public MLLFirstImplementionsActivity mActivity;
	private ProgressBar loading;
	private LinearLayout layout;
	/**
	 * The slider reads this list through getinitimageview, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	private List<MLLtingshulist> sliderimages = new ArrayList<MLLtingshulist>();
	private MLLSlideViewPger mSlideViewPger1;
	private MLLGetNetworkData mtingshudata;
	/**
	 * Index 0 picks the slider entries, index 1 the recommendation grid, and indexes 2 to 8 the
	 * sections built in the callback; reordering it changes which entries land where.
	 */
	private String[] shouye = { "轮播", "推荐", "轻松段子", "情话", "日谈公园", "小胖子相声", "睡前故事", "勇敢走下去", "其实我还好" };
	private List<MLLtingshulist> tuijiandata = new ArrayList<MLLtingshulist>();
	private List<MLLtingshulist> fenleidata = new ArrayList<MLLtingshulist>();
	/**
	 * Holds every entry from the last full load, with load-more pages appended; the slider and
	 * recommendation lists are filtered copies taken at full-load time.
	 */
	public List<MLLtingshulist> networkdata = new ArrayList<MLLtingshulist>();
	/**
	 * Reassigned by each section builder, so after a load it points at the header of the last
	 * section built.
	 */
	private TextView mtextView;
	/**
	 * Overwritten by every json read in getAllDatas and getFistDatas.
	 */
	private List<MLLMlist> mlist1 = new ArrayList<MLLMlist>();
	private XRecyclerView recyclerView;
	private int InsertNum;
	private int itemShowNum;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
		if (localView == null) {
			// The container is passed only for layout params; attach is false because the fragment
			// framework attaches the returned view itself.
			localView = inflater.inflate(R.layout.main_tab2_fragment, container, false);
			loading = (ProgressBar) localView.findViewById(R.id.loading);
			layout = (LinearLayout) localView.findViewById(R.id.box);
			if (imageLoader == null) {
				imageLoader = MLLApplicationController.getInstance().getImageLoader();
			}
			// Created before initDataCallBack runs, since that method registers the callback on
			// this object.
			mtingshudata = new MLLGetNetworkData(this.getActivity());
			// Hands false to showloading before the request; entryactivity passes false
			// again once data arrives.
			mActivity.showloading(false);
			// The results come back through the callback registered just below, not through a
			// return value.
			mtingshudata.getResult("首页", "", "", "1", "0");
			initDataCallBack();
		}

		// removeAllViewsInLayout empties the old parent of all its children, not only localView,
		// and does not request a new layout pass.
		ViewGroup parent = (ViewGroup) localView.getParent();
		if (parent != null) {
			mActivity.showloading(false);
			parent.removeAllViewsInLayout();
		}
		return localView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so mActivity is set by the time onCreateView calls
		// showloading; the cast throws if the host is any other activity type.
		mActivity = (MLLFirstImplementionsActivity) getActivity();
	}

	/**
	 * Returns a new list of entries whose first-level name equals fenleiname, in input order; no
	 * match gives an empty list, and an entry with a null first-level name throws
	 * NullPointerException.
	 */
	private List<MLLtingshulist> fenleidata(List<MLLtingshulist> networkdata, String fenleiname) {
		List<MLLtingshulist> fenleidatas = new ArrayList<MLLtingshulist>();
		for (int i = 0; i < networkdata.size(); i++) {
			if (networkdata.get(i).getFirstfenlei().equals(fenleiname)) {
				fenleidatas.add(networkdata.get(i));
			}
		}
		return fenleidatas;
	}

	private void initDataCallBack() {
		mtingshudata.setCallBack(new MLLGetNetworkData.EntryActivityCallback() {

			@Override
			public void entryactivity(List<MLLtingshulist> loadafterdata) {
				// Clearing before adding keeps a repeated full load from doubling networkdata,
				// sliderimages and tuijiandata.
				networkdata.clear();
				networkdata.addAll(loadafterdata);
				sliderimages.clear();
				tuijiandata.clear();
				sliderimages.addAll(fenleidata(networkdata, shouye[0]));
				tuijiandata.addAll(fenleidata(networkdata, shouye[1]));
				// Slider and recommendation grid are added first, so they sit above every category
				// section.
				initslideview();
				InitFirstUI();
				// Indexes 2, 3, 4, 7 and 8 (轻松段子, 情话, 日谈公园, 勇敢走下去, 其实我还好) become lists; 5 and 6
				// (小胖子相声, 睡前故事) fail every test and become grids.
				for (int i = 2; i < shouye.length; i++) {
					if (i == 2 || i == 4 || i == 3 || i == 7 || i == 8) {
						initlistview(fenleidata(networkdata, shouye[i]));
					} else
						initgridview(fenleidata(networkdata, shouye[i]));
				}
				mActivity.showloading(false);
			}

			@Override
			public void loadmoredata(List<MLLtingshulist> loadmoredata) {
				// Only networkdata grows here; the slider and recommendation lists are not
				// refiltered.
				networkdata.addAll(loadmoredata);
				adapter.notifyDataSetChanged();
				recyclerView.loadMoreComplete();
			}

			@Override
			public void showlayout() {
				// Each reference is checked so that a null one is skipped instead of throwing.
				if (adapter != null)
					adapter.notifyDataSetChanged();
				if (recyclerView != null)
					recyclerView.refreshComplete();
				if (mActivity != null)
					mActivity.showloading(false);
			}
		});
	}

	public void initslideview() {
		mSlideViewPger1 = new MLLSlideViewPger(getActivity());
		// getinitimageview returns the live sliderimages list, so the slider sees whatever it
		// holds when it asks.
		mSlideViewPger1.setonslidelister(new MLLSlideViewPger.setslidelister() {

			@Override
			public void onclick(int position) {
				Intent intent = new Intent(getActivity(), MLLthreelistActivity.class);
				// The position indexes sliderimages directly and must match the order the slider
				// received.
				intent.putExtra("data", sliderimages.get(position).getThreefenlei());
				intent.putExtra("tupian", sliderimages.get(position).getTupian());
				startActivity(intent);
			}

			@Override
			public List<MLLtingshulist> getinitimageview() {
				return sliderimages;
			}
		});
		mSlideViewPger1.initUI();
		layout.addView(mSlideViewPger1);
	}

	public void InitFirstUI() {
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6, null);
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mfirstgridview);
		GridView mgridview = (GridView) viewV.findViewById(R.id.mshare_grroup);
		// initFirstdata keeps the order of tuijiandata, so grid position j shows entry j.
		MLLTujFirstGridViewAdapter madapter = new MLLTujFirstGridViewAdapter(getActivity(), initFirstdata());
		mgridview.setAdapter(madapter);
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				// Without a network the click only shows a toast and opens nothing.
				if (!MLLNetworkUtils.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(getActivity(), MLLPaihFlActivity.class);
				// Names are gathered when the click happens; e.g. three recommended entries give a
				// three-name array, and position 1 marks the second of them.
				String[] describdata = new String[tuijiandata.size()];
				for(int i=0;i<tuijiandata.size();i++){
					describdata[i]=tuijiandata.get(i).getSecondfenlei();
				}
				intent.putExtra("position", positon);
				intent.putExtra("data", describdata);
				startActivity(intent);
			}

		});
		layout.addView(mLinearLayout);
	}

	public ArrayList<HashMap> initFirstdata() {
		ArrayList<HashMap> mlist = new ArrayList<HashMap>();
		for (int j = 0; j < tuijiandata.size(); j++) {
			HashMap map = new HashMap();
			// Keys follow the ITEM_ constants, so an adapter reading "fenlei" gets the
			// second-level name.
			map.put(ITEM_IMAGE, tuijiandata.get(j).getTupian());
			map.put(ITEM_TEXT, tuijiandata.get(j).getSecondfenlei());
			mlist.add(map);
		}
		return mlist;
	}

	/**
	 * Builds one map per entry: image, third-level name under ITEM_TEXT and second-level name
	 * under ITEM_DESC.
	 */
	public ArrayList<HashMap> inittwodata(List<MLLtingshulist> fenleidata) {
		// Order is kept, so map j and entry j describe the same item, which the click handlers
		// rely on when they index the source list.
		ArrayList<HashMap> mlist = new ArrayList<HashMap>();
		for (int j = 0; j < fenleidata.size(); j++) {
			HashMap map = new HashMap();
			map.put(ITEM_IMAGE, fenleidata.get(j).getTupian());
			map.put(ITEM_TEXT, fenleidata.get(j).getThreefenlei());
			map.put(ITEM_DESC, fenleidata.get(j).getSecondfenlei());
			mlist.add(map);
		}
		return mlist;
	}

	public void initgridview(List<MLLtingshulist> fenleidata) {
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3, null);
		mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		// An empty category leaves the header as the layout defines it and the grid without items.
		if (fenleidata.size() > 0) {
			mtextView.setText(fenleidata.get(0).getFirstfenlei());
		}
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mtwogridview);
		MLLMyGridView mgridview = (MLLMyGridView) viewV.findViewById(R.id.share_grroup);
		
		MLLTuijianGridViewAdapter madapter = new MLLTuijianGridViewAdapter(getActivity(), inittwodata(fenleidata));
		mgridview.setAdapter(madapter);
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				if (!MLLNetworkUtils.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(getActivity(), MLLthreelistActivity.class);
				// fenleidata here is the captured parameter, not the field of the same name, so
				// each section's clicks read its own list.
				intent.putExtra("data", fenleidata.get(positon).getThreefenlei());
				intent.putExtra("tupian", fenleidata.get(positon).getTupian());
				startActivity(intent);
			}

		});
		layout.addView(mLinearLayout);
	}

	public void initlistview(List<MLLtingshulist> threedata) {
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijianlistview, null);
		mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		// Same header rule as the grid sections: it is set only when the category has at least one
		// entry.
		if (threedata.size() > 0) {
			mtextView.setText(threedata.get(0).getFirstfenlei());
		}
		LinearLayout mLinearLayout = (LinearLayout) viewV.findViewById(R.id.mlistview);
		MLLMyListView mlistview = (MLLMyListView) viewV.findViewById(R.id.MFlowLayout);
		MLListViewAdapter madapter = new MLListViewAdapter(getActivity(), inittwodata(threedata), 1);
		mlistview.setAdapter(madapter);
		mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				if (!MLLNetworkUtils.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(getActivity(), MLLthreelistActivity.class);
				// Indexes threedata, the list this section was built from, whose order matches the
				// rows.
				intent.putExtra("data", threedata.get(positon).getThreefenlei());
				intent.putExtra("tupian", threedata.get(positon).getTupian());
				startActivity(intent);
			}

		});
		layout.addView(mLinearLayout);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}

		protected void sendRedirect(Context cx, String id, String keys, ArrayList<LLMusicItem> mdatas) {

		}

		protected void sendRedirect_dh(Context cx, String id, String name, ArrayList<LLMusicItem> mdatas) {

		}
	}

	protected void sendRedirect(Context context, String cate_id, String wcategory, ArrayList<LLMusicItem> mdatas) {

	}

	protected void sendRedirect_dh(Context context, String cate_id, String wcategory, ArrayList<LLMusicItem> mdatas) {

	}

	/**
	 * Map keys shared by the builders here and the adapters that read them; ITEM_TEXT is the
	 * "fenlei" key the category grid adapter displays.
	 */
	static final String ITEM_IMAGE = "images";
	static final String ITEM_TEXT = "fenlei";
	static final String ITEM_NAME = "titles";
	static final String ITEM_DESC = "miaoshu";

	/**
	 * 读取json文件中指定分类的条目
	 */
	protected ArrayList getAllDatas(String urlnaem, int wcategory) {
		ArrayList<LLMusicItem> mlist = new ArrayList<LLMusicItem>();
		mreadjson = new MLLreadjson();
		// Always reads with 0 as the second argument and filters afterwards, keeping entries whose
		// wcategory equals the argument.
		mlist1 = mreadjson.getMlist(urlnaem, 0);
		for (int j = 0; j < mlist1.size(); j++) {
			if (mlist1.get(j).getWcategory() == wcategory) {
				mlist.add(LLMusicItem.frommlist(mlist1.get(j)));
			}
		}
		return mlist;
	}

	protected ArrayList getFistDatas(String url, int fenlei) {
		ArrayList<HashMap> mlist = new ArrayList<HashMap>();
		mreadjson = new MLLreadjson();
		// Unlike getAllDatas, fenlei goes straight to getMlist and no filtering follows; each
		// entry becomes a map of image and name.
		mlist1 = mreadjson.getMlist(url, fenlei);
		for (int j = 0; j < mlist1.size(); j++) {
			HashMap map = new HashMap();
			map.put(ITEM_IMAGE, mlist1.get(j).getImages());
			map.put(ITEM_NAME, mlist1.get(j).getName());
			mlist.add(map);
		}
		return mlist;
	}

	protected void sendRedirectmusic(Context context, int positon, ArrayList<LLMusicItem> mikeDatas) {
		// Passes the context, position and list unchanged to MLLUIHelper.startMusicActivity.
		MLLUIHelper.startMusicActivity(context, positon, mikeDatas);
	}

}
