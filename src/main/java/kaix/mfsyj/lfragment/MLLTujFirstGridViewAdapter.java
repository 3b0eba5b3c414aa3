/*
 * Grid adapter for tujfirstriditeminfo cells: for each HashMap in listitem it loads the "images"
 * URL into a NetworkImageView through the application's Volley ImageLoader and shows "fenlei" as
 * the label. A cell view is inflated only when no recycled convertView is offered.
 */
package kaix.mfsyj.lfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.R;

public class MLLTujFirstGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HashMap> listitem;
    private ImageLoader imageLoader;


    public MLLTujFirstGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        this.context = context;
        // Stored by reference; the grid reflects later edits only after notifyDataSetChanged.
        this.listitem = listitem;
        if (imageLoader == null) {
            imageLoader = MLLApplicationController.getInstance().getImageLoader();
        }
    }

    @Override
    public int getCount() {
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Null root: the cell root's layout_* attributes are ignored at inflation time.
            convertView = inflater.inflate(R.layout.tujfirstriditeminfo, null);
        }
        NetworkImageView itemImage = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
        TextView itemName = (TextView) convertView.findViewById(R.id.mtext);


        Map<String, Object> map = listitem.get(position);
        // A non-String value under "images" throws ClassCastException; a missing key gives null.
        String image = (String) map.get("images");

        itemImage.setImageUrl(image, imageLoader);

        itemName.setText((CharSequence) map.get("fenlei"));

        return convertView;
    }
}
