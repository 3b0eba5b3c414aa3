/*
 * Fills grid cells from a list of maps, showing for each position the value under the key
 * "fenleizu" in the griditeminfo layout, and reuses any cell view the grid passes back.
 */
package kaix.mfsyj.lfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.R;

public class MLLGridViewAdapter extends BaseAdapter {
	private ArrayList<HashMap> listitem;
	private Context context;
	private ImageLoader imageLoader;

	public MLLGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
		this.context = context;
		// Only the reference is stored, so later changes to the caller's list show up once
		// notifyDataSetChanged is called, without building a new adapter.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.griditeminfo, null);
		}
		TextView mtext = (TextView) convertView.findViewById(R.id.mitemNameGrid);
		// The value must be a CharSequence or the cast throws; an absent key gives null and an
		// empty label.
		mtext.setText((CharSequence) listitem.get(position).get("fenleizu"));
		return convertView;
	}

}
