package kaix.mfsyj.lfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.R;
import kaix.mfsyj.lbean.LLMusicItem;
import kaix.mfsyj.lutils.MLLKeys;
import kaix.mfsyj.lutils.MLLreadjson;

/**
 * List of categories from a JSON file. Clicking a row stores the chosen name in shared values for
 * other screens to read.
 */
public class MLLSubFragment extends Fragment {
    class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent,// The AdapterView where the click happened
                                View view,// The view within the AdapterView that was clicked
                                int position,// The position of the view in the adapter
                                long id// The row id of the item that was clicked
        ) {
            // The position indexes mlist directly, which works because pList is built from
            // mlist in the same order and with no ad rows inserted.
            MLLKeys.putStrsharevalue("cur_nianji", mlist.get(position).getName());
            // "0" is stored alongside the selection every time a row is clicked.
            MLLKeys.putStrsharevalue("cur_search", "0");
        }
    }

    protected void sendRedirect(Context context, String imagepath, String title, ArrayList<LLMusicItem> mArrayList) {

    }

    protected void sendRedirect_dh(Context context, String imagepath, String title, ArrayList<LLMusicItem> mArrayList) {

    }

    private String mfile;
    private int itemShowNum;
    private int InsertNum;
    private ListView listView;
    private MLListViewAdapter adapter;
    private ArrayList myADList;

    private List<MLLMlist> mlist = new ArrayList<MLLMlist>();
    private List<MLLMlist> mlist1 = new ArrayList<MLLMlist>();

    private MLLreadjson mreadjson;

    //系统重建碎片时用的无参构造，文件名在onCreate里从参数取回
    public MLLSubFragment() {
    }

    public MLLSubFragment(String file) {
        mfile = file;
        mreadjson = new MLLreadjson();
        // Level 1 of the file is read here, in the constructor (or in onCreate when the system
        // recreates the fragment), so it is read once per fragment instance and not again on view
        // recreation.
        mlist = mreadjson.getMlist(mfile,1);
        Bundle args = new Bundle();
        args.putString("file", file);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mreadjson == null) {
            mfile = getArguments().getString("file");
            mreadjson = new MLLreadjson();
            mlist = mreadjson.getMlist(mfile,1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lsubfragment, container,
                false);
        ArrayList<HashMap> pList = new ArrayList<HashMap>();

        // The ad list and insert count are fetched but not used to build the rows below.
        myADList = MLLApplicationController.getInstance().getMyList();
        InsertNum = MLLApplicationController.getInstance().getInsertADNum();
        for (int i = 0; i < mlist.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The adapter reads "images", but it shows "fenlei" as the name, which is never put
            // here, so the name text is set to null.
            map.put("images", mlist.get(i).getImages());
            map.put("titles", mlist.get(i).getName());
            pList.add(map);
        }
        listView = (ListView) rootView.findViewById(R.id.ListView1);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MLListViewAdapter(getActivity(), pList, 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());

        return rootView;
    }

    /**
     * Reads level 0 of the file again on every call and keeps only items whose wcategory equals
     * fenlei; no match gives an empty list.
     */
    protected ArrayList getAllDatas(int fenlei) {
        ArrayList datas = new ArrayList();

        mlist1 = mreadjson.getMlist(mfile,0);
        int count = mlist1.size();

        for (int i = 0; i < count; i++) {
            if (mlist1.get(i).getWcategory() == fenlei) {
                LLMusicItem mllMusicInfo = LLMusicItem.frommlist(mlist1.get(i));
                datas.add(mllMusicInfo);
            }
        }
        return datas;
    }
}
