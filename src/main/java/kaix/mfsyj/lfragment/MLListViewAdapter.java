/*
 * List adapter for listiteminfo rows: each HashMap in listitem supplies an image URL under
 * "images", loaded into a NetworkImageView with the application's Volley ImageLoader, and a label
 * under "fenlei". Row views are recycled, with inflation only when convertView is null.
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

public class MLListViewAdapter extends BaseAdapter {

	private int [] shuziiamge = {R.drawable.cycle_bule, R.drawable.cycle_purple, R.drawable.cycle_orange, R.drawable.cycle_red, R.drawable.cycle_green};
	private int index = 1;
	private Context           context;
	private ArrayList<HashMap> listitem;
	private ImageLoader imageLoader;
	private int wcategory;


	public MLListViewAdapter(Context context,ArrayList<HashMap> listitem,int wcategory){
		this.context  = context;
		// The caller's list is held by reference, so additions appear after notifyDataSetChanged.
		this.listitem = listitem;
		this.wcategory = wcategory;
		if(imageLoader == null){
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

		// Ids equal positions and are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null){
			LayoutInflater inflater = LayoutInflater.from(context);
				// No parent is passed, so the row root's layout_* attributes are not applied at
				// inflation.
				convertView = inflater.inflate(R.layout.listiteminfo,null);
		}
		NetworkImageView itemImage = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkList);
		TextView itemName   = (TextView)convertView.findViewById(R.id.itemNameList);

		Map<String, Object>         map      = listitem.get(position);
		// Values are cast, so a wrong type under "images" or "fenlei" throws ClassCastException; a
		// missing key yields null.
		String                      image    = (String) map.get("images");


		itemImage.setImageUrl(image,imageLoader);

		itemName.setText((CharSequence) map.get("fenlei"));

		return convertView;

	}
}
