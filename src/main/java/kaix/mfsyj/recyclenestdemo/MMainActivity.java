/*
 * Shows a vertical list of items loaded over the network for the first category name in
 * fenleishuju. onCreate binds the RecyclerView, registers a callback on MLLGetNetworkData, and
 * only then calls initdata. initdata sets the layout manager and issues the request. When the list
 * arrives, entryactivity builds an MRvAdapter from the items and the category array and attaches
 * it.
 */
package kaix.mfsyj.recyclenestdemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kaix.mfsyj.R;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLGetNetworkData;

public class MMainActivity extends AppCompatActivity {
    @BindView(R.id.center_reclycleview)
    RecyclerView c_RecyclerView;//中间
    private MBean mBean;
    private MRvAdapter mRvAdapter;
    public MLLGetNetworkData mtingshudata;
    /**
     * The first entry is the category passed to getResult, and the whole array is handed to
     * MRvAdapter.
     */
    public String[] fenleishuju = {"故事", "情感", "知识", "童谣", "心理", "小说", "旅游", "评书", "文化"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The fetcher is created before setCallBack and getResult, both of which use it.
        mtingshudata=new MLLGetNetworkData(this);
        mtingshudata.setCallBack(new MLLGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<MLLtingshulist> listdata) {
         // Each delivery builds a new adapter that replaces the previous one rather than adding to
         // it.
         mRvAdapter = new MRvAdapter(MMainActivity.this,listdata,fenleishuju);
                c_RecyclerView.setAdapter(mRvAdapter);
                mRvAdapter.notifyDataSetChanged();
            }

            // Left empty, so only entryactivity changes what the list shows.
            @Override
            public void loadmoredata(List<MLLtingshulist> datalist) {

            }

            @Override
            public void showlayout() {

            }
        });
        // Runs after setCallBack, so the callback is already registered when getResult is issued.
        initdata();
    }

    private void initdata() {
        //不用mBean
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is in place before any adapter is attached by the callback.
        c_RecyclerView.setLayoutManager(layoutManager);
        c_RecyclerView.setFocusableInTouchMode(false);// 不聚焦
        // 在这个 recycler view 中，有些 Items 可能会响应 可点击事件，这时，你需要进一步控制 Item 的点击事件，你不能够再阻止整个 RecyclerView 的接收焦点（因为整个 RecyclerView 都不能被点击了）
        mtingshudata.getResult("",fenleishuju[0],"","2","0");//第0个栏目
    }
}
