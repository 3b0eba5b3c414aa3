// Plain stand-in for the XRecyclerView library: a RecyclerView whose refresh/load-more end only clears a flag.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
	private boolean refreshing, loadingMore;

	public XRecyclerView(Context context) { super(context); }

	public XRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

	public XRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

	public void refreshComplete() { refreshing = false; }

	public void loadMoreComplete() { loadingMore = false; }
}
