/*
 * Adapter that shows a list of MLLtingshulist items, one R.layout.item row each, with the title
 * text and a network image. Images are loaded through the Volley ImageLoader taken from the
 * MLLApplicationController singleton. Tapping a row starts MLLthreelistActivity. The row's title
 * travels under the extra "data" and its image URL under "tupian".
 */
package kaix.mfsyj.recyclenestdemo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import kaix.mfsyj.MLLApplicationController;
import kaix.mfsyj.MLLthreelistActivity;
import kaix.mfsyj.R;
import kaix.mfsyj.lserializable.MLLtingshulist;

public class MRvvAdapter extends RecyclerView.Adapter<MRvvAdapter.ViewHolder> {
    private List<MLLtingshulist> mList;
    private Context mContext;
    private int mPosition;
    private ImageLoader imageLoader;
    /**
     * The list is kept by reference, so getItemCount and binding read whatever that list holds at
     * call time.
     */
    public MRvvAdapter(Context context, List<MLLtingshulist> datalist, int position) {
        this.mList = datalist;
        this.mContext = context;
        this.mPosition = position;
        // The field is still null inside the constructor, so this branch runs for each new
        // adapter.
        if (imageLoader == null) {
            this.imageLoader = MLLApplicationController.getInstance().getImageLoader();
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }
    @Override
    public MRvvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item, parent, false);
        return new MRvvAdapter.ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MRvvAdapter.ViewHolder holder, int position) {
        // Only the title and image are set here. The description, count and date views keep
        // whatever text they already hold, including from a recycled row.
        holder.mitemtitle.setText(mList.get(position).getThreefenlei());
        holder.mitemImageNetworkGrid.setImageUrl(mList.get(position).getTupian(),imageLoader);
        // A new listener is attached on every bind and replaces the previous one on this row.
        holder.mllItem.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Intent intent= new Intent(mContext, MLLthreelistActivity.class);
                // position is the value captured when this row was bound, and it indexes mList at
                // click time.
                intent.putExtra("data",mList.get(position).getThreefenlei());
                intent.putExtra("tupian",mList.get(position).getTupian());
                mContext.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }
    /**
     * The fields are package-visible so the generated ViewHolder binding can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemImageNetworkGrid)
        NetworkImageView mitemImageNetworkGrid;
        @BindView(R.id.itemtitle)
        TextView mitemtitle;
        @BindView(R.id.itemmiaosu)
        TextView mitemmiaosu;
        @BindView(R.id.itemrenshu)
        TextView mitemrenshu;
        @BindView(R.id.itemriqi)
        TextView mitemriqi;
        @BindView(R.id.llItem)
        LinearLayout mllItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
