/*
 * Adapts a list of maps to grid cells showing a drawable and a title. "images" must hold a
 * drawable resource ID as an Integer, and "titles" must hold a CharSequence. Position is the item
 * ID, and the list is kept by reference, so changes need notifyDataSetChanged.
 */
package kaix.mfsyj.lfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.R;

/**
 * @功能 本地界面头条适配器
 */
public class MLLQimeGridViewAdapter extends BaseAdapter {
    //填充数据的list
    private ArrayList<HashMap> listitem;
    //上下文
    private Context context;
    //图片加载工具
    private ImageLoader imageLoader;

    public MLLQimeGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Always null on a new instance, so the shared loader is always fetched; getView does not
        // use it, because the images here are local resources.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.qimengriditeminfo,null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.mitemNameGrid);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.mgridview);

        Map map = listitem.get(position);
        // Sets the drawable as the background, so it stretches to the view's size. A map with no
        // "images" key gives a null Integer, and unboxing it throws NullPointerException.
        imageView.setBackgroundResource((Integer)map.get("images"));
        textView.setText((CharSequence) map.get("titles"));
        return convertView;
    }

}
