package kaix.mfsyj.recyclenestdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.R;
import kaix.mfsyj.lserializable.MLLtingshulist;

/**
 * 每个分类名一行：分类名和该分类（secondfenlei）专辑的嵌套列表
 */
public class MRvAdapter extends RecyclerView.Adapter<MRvAdapter.ViewHolder> {
    /**
     * One row per name in fenlei, each holding the entries whose secondfenlei equals that name.
     */
    private Context mContext;
    private List<MLLtingshulist> mList;
    private String[] mFenlei;

    public MRvAdapter(Context context, List<MLLtingshulist> datalist, String[] fenlei) {
        this.mContext = context;
        this.mList = datalist;
        this.mFenlei = fenlei;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mtitle.setText(mFenlei[position]);
        // The whole list is filtered again on every bind; entries whose secondfenlei matches no
        // name in fenlei never appear.
        List<MLLtingshulist> fenleidata = new ArrayList<MLLtingshulist>();
        for (MLLtingshulist t : mList) {
            if (mFenlei[position].equals(t.getSecondfenlei())) {
                fenleidata.add(t);
            }
        }
        // A fresh inner adapter each bind, because a recycled holder may last have shown another
        // category; the row position goes along with it.
        holder.mrecyclerview.setAdapter(new MRvvAdapter(mContext, fenleidata, position));
    }

    @Override
    public int getItemCount() {
        // A name with no matching entries still gets a row, with its title over an empty list.
        return mFenlei.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mtitle;
        RecyclerView mrecyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            mtitle = (TextView) itemView.findViewById(R.id.rv_title);
            mrecyclerview = (RecyclerView) itemView.findViewById(R.id.rv_list);
            // The layout manager is set once per holder; rebinding only swaps the adapter.
            mrecyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
