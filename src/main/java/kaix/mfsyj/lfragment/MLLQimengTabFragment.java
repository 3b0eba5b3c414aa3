/*
 * Shows the category grid for the local tab. It builds one map per entry from three parallel
 * arrays and hands the list to MLLQimeGridViewAdapter. A tap opens MLLFlHuaActivity with the
 * tapped position and its name. It also reads an ad list and an insert count from the application
 * controller.
 */
package kaix.mfsyj.lfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.MLLFlHuaActivity;
import kaix.mfsyj.R;

/**
 * @功能 本地界面Fragment部分
 */
public class MLLQimengTabFragment extends Fragment {

    private MLLQimeGridViewAdapter adapter;
    private GridView gridView;
    private GridView gridView1,gridView2;
    private int itemShowNum;
    private ArrayList myADList;
    private int InsertNum;
    /**
     * mPics, mPics_name and mtins_name are parallel arrays with eight entries each. The loop below
     * indexes all three up to mPics.length, so a shorter name array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mPics = new int[] { R.drawable.xiaoshuo,
            R.drawable.baijiajiangtan, R.drawable.junshi, R.drawable.lishi,R.drawable.pingshu,
            R.drawable.qinggan,R.drawable.wenxue,R.drawable.xiangsheng};

    private String[] mPics_name = new String[] { "题材小说", "百家讲坛", "军事讲堂","聊聊历史",
            "风云评书", "情感分析","文学欣赏","相声小品",};
    private String[]mtins_name=new String[]{"动物绘本", "植物绘本", "交通绘本","生活绘本", "自然绘本", "蔬菜绘本","自然绘本", "蔬菜绘本"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qimeng_tab_fragment, container, false);

        ArrayList<HashMap> listitem =new ArrayList<HashMap>();
        //获取广告列表
        myADList = MLLApplicationController.getInstance().getMyList();
        InsertNum = MLLApplicationController.getInstance().getInsertADNum();

        for(int i=0;i<mPics.length;i++)
        {
            HashMap<String,Object>map=new HashMap<String, Object>();
            // Stored as an Integer resource ID, which is the type the adapter's getView casts it
            // back to.
            map.put("images", mPics[i]);
            map.put("titles",mPics_name[i]);
            map.put("tins",mtins_name[i]);
            listitem.add(map);
        }

        gridView =(GridView)view.findViewById(R.id.galv_grroup);
        adapter = new MLLQimeGridViewAdapter(getActivity(), listitem);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                        Intent intent=new Intent(getActivity(), MLLFlHuaActivity.class);
                        intent.putExtra("position",position);
                        // Position indexes mPics_name directly. This holds because the grid shows
                        // exactly one cell per array entry, in the same order; for example,
                        // tapping the second cell sends position 1 and 百家讲坛.
                        intent.putExtra("fenleitext",mPics_name[position]);
                        startActivity(intent);
            }
        });
        return view;
    }



}
