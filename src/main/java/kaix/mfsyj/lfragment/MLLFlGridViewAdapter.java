/*
 * Supplies grid cells from a list of maps, showing for each position the value stored under the
 * key "fenlei". A cell view the grid hands back is reused, so the flgriditeminfo layout is
 * inflated only when none is offered.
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

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.R;

public class MLLFlGridViewAdapter extends BaseAdapter {
	private ArrayList<HashMap> listitem;
	private Context context;
	private ImageLoader imageLoader;

	public MLLFlGridViewAdapter(Context context, ArrayList<HashMap> listitem) {
		this.context = context;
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
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied; the grid assigns its own when the cell is added.
			convertView = LayoutInflater.from(context).inflate(R.layout.flgriditeminfo, null);
		}
		NetworkImageView mnetworkimagview = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
		TextView mtext = (TextView) convertView.findViewById(R.id.mtext);
		// The cast throws ClassCastException if the stored value is not a CharSequence; a missing
		// key yields null, which TextView shows as empty text.
		mtext.setText((CharSequence) listitem.get(position).get("fenlei"));
		return convertView;
	}

}
