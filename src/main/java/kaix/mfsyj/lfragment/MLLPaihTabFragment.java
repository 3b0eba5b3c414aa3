/*
 * Sets up the listening tab. It creates a network fetcher and registers a callback, sets up the
 * XRecyclerView with a vertical linear layout, and then requests the first category. When the
 * fetcher returns results, entryactivity wraps them, together with the whole category array, in a
 * new MRvAdapter and installs it. The load-more and show-layout callbacks do nothing.
 */
package kaix.mfsyj.lfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.R;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLGetNetworkData;
import kaix.mfsyj.recyclenestdemo.MRvAdapter;

/**
 * @功能 听书界面Fragment部分
 */
public class MLLPaihTabFragment extends Fragment {
    public MLLGetNetworkData mtingshudata;
    private XRecyclerView recyclerView;
    private CommonAdapter<MLLtingshulist> adapter;
    private MRvAdapter mRvAdapter;
    private View view;
    //图片加载工具
    private ImageLoader imageLoader;
    private List<MLLtingshulist> secdatas = new ArrayList<>();
    private Handler handler = new Handler();//用于对于UI的处理
    private static final int FOOT_VIEW = 1;
    @SuppressWarnings("unused")
    private TextView  title = null;
    private boolean isInitView = false;//所在activity的视图是否初始化
    private boolean isVisible = false;//当前页面是否可见
    /**
     * Category names: index 0 is requested first, and the whole array goes to the row adapter so
     * it can label the sections.
     */
    public String[] fenleishuju={"故事","情感","知识","童谣","心理","小说","旅游","评书","文化"};
    private int i = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_page, container, false);
        initdata();
        isInitView = true;//所在界面创建完毕
        isVisible = true;//当前Fragment可见
        return view;
    }


    public void initdata(){
        mtingshudata = new MLLGetNetworkData(getActivity());
        // The callback is registered before getResult is called, so a result can never arrive with
        // no handler attached.
        mtingshudata.setCallBack(new MLLGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<MLLtingshulist> result) {
                // Each delivery replaces the previous adapter. getActivity() returns null if the
                // fragment has detached before the result arrives.
                mRvAdapter = new MRvAdapter(getActivity(), result, fenleishuju);
                recyclerView.setAdapter(mRvAdapter);
                mRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadmoredata(List<MLLtingshulist> result) {

            }

            @Override
            public void showlayout() {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //垂直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // recyclerView is assigned before the request below, so it is already set whenever
        // entryactivity uses it.
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        // Requests page 0 of the first category's albums (type 2).
        mtingshudata.getResult("",fenleishuju[0], "", "2", "0");
    }

}
