/*
 * Fills a grid of headline items from a list of maps. Each map's "images" value is a URL string
 * loaded through Volley's NetworkImageView, and its "titles" value is the caption. Position
 * doubles as the item ID. The list is held by reference, so callers must call notifyDataSetChanged
 * after changing it.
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

/**
 * @功能 默认界面头条适配器
 */
public class MLLOGridViewAdapter extends BaseAdapter {
    //填充数据的list
    private ArrayList<HashMap> listitem;
    //上下文
    private Context context;
    //图片加载工具
    private ImageLoader imageLoader;

    public MLLOGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        this.context = context;
        this.listitem = listitem;
        // imageLoader is always null on a new instance, so this always takes the application's
        // shared loader.
        if (imageLoader == null)
            imageLoader = MLLApplicationController.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return listitem.size();
    }

    @Override
    public Object getItem(int arg0) {
        return listitem.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so layout params on the item root are ignored; recycled
            // views are reused as they are.
            convertView = LayoutInflater.from(context).inflate(R.layout.ogriditeminfo,null);
        }
        NetworkImageView imageView = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
        TextView textView = (TextView) convertView.findViewById(R.id.mwenben);

        Map map = listitem.get(position);
        // These casts throw ClassCastException if a map holds another type under these keys.
        imageView.setImageUrl((String)map.get("images"), imageLoader);
        textView.setText((CharSequence) map.get("titles"));
        return convertView;
    }

}
