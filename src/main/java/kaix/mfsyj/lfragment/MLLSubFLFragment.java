/*
 * Fragment that shows a ListView of rows through MLListViewAdapter, with a transparent selector so
 * pressed rows draw no highlight. onCreateView inflates the layout, builds the adapter on a fresh
 * row list and attaches an item click listener.
 */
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

import kaix.mfsyj.R;
import kaix.mfsyj.lbean.LLMusicItem;
import kaix.mfsyj.lserializable.MLLtingshulist;
import kaix.mfsyj.lutils.MLLreadjson;

public class MLLSubFLFragment extends Fragment {
    class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent,// The AdapterView where the click happened
                                View view,// The view within the AdapterView that was clicked
                                int position,// The position of the view in the adapter
                                long id// The row id of the item that was clicked
        ) {

        }
    }

    protected void sendRedirect(Context context, String imagepath, String title, ArrayList<LLMusicItem> mArrayList) {

    }

    protected void sendRedirect_dh(Context context, String imagepath, String title, ArrayList<LLMusicItem> mArrayList) {

    }

    private String mfile;
    private int InsertNum;
    private int itemShowNum;
    private ListView listView;
    private MLListViewAdapter adapter;
    private ArrayList myADList;
    /**
     * initdata clears this list and then replaces it with the list returned by
     * MLLreadjson.gettinghsulist(file).
     */
    List<MLLtingshulist> mtingshulist = new ArrayList<MLLtingshulist>();

    private MLLreadjson mreadjson;

    public MLLSubFLFragment(String file) {
    }

    //系统重建碎片时用的无参构造
    public MLLSubFLFragment() {
    }

    private void initdata(String file) {
        mtingshulist.clear();
        List<HashMap> data = new ArrayList<HashMap>();
        mtingshulist = MLLreadjson.gettinghsulist(file);
        for (int k = 0; k < mtingshulist.size(); k++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            data.add(map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.lsubfragment, container,false);
        // The adapter keeps this list by reference, so rows appear only when entries are added to
        // this same list and the adapter is notified; as built here it starts with zero rows.
        ArrayList<HashMap> pList = new ArrayList<HashMap>();

        listView = (ListView) rootView.findViewById(R.id.ListView1);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The third argument, 1, is stored by the adapter as its wcategory.
        adapter = new MLListViewAdapter(getActivity(), pList, 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());

        return rootView;
    }
}
