// Plain stand-in for the base-adapter library: adapter type only.
package com.zhy.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {}
