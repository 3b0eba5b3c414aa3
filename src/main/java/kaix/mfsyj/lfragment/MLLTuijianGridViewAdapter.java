/*
 * Grid adapter that renders each HashMap in listitem as one tuijiangriditeminfo cell. The "images"
 * value is loaded as a URL into a Volley NetworkImageView through the application's ImageLoader,
 * "fenlei" fills the title and "miaoshu" the description. Cells are recycled and inflated only
 * when convertView is null.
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

public class MLLTuijianGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HashMap> listitem;
    private ImageLoader imageLoader;


    public MLLTuijianGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        this.context = context;
        // Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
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
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null root, layout_* attributes on the cell's root view are not applied from a
            // parent.
            convertView = inflater.inflate(R.layout.tuijiangriditeminfo, null);
        }
        NetworkImageView itemImage = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
        TextView itemName = (TextView) convertView.findViewById(R.id.mtext);
        TextView mmiaosu = (TextView) convertView.findViewById(R.id.mmiaosu);

        Map<String, Object> map = listitem.get(position);
        // The values must be Strings or CharSequences; another type throws ClassCastException, and
        // a missing key yields null.
        String image = (String) map.get("images");

        itemImage.setImageUrl(image, imageLoader);

        itemName.setText((CharSequence) map.get("fenlei"));
        mmiaosu.setText((CharSequence) map.get("miaoshu"));

        return convertView;
    }
}
