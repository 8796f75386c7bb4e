package com.gh.base;

import android.view.View;

import com.fenvifen.adapter.BaseRecyclerAdapter;

/**
 * ViewHolder base of the rows bound by ButterKnife (see BaseRecyclerViewHolder). A holder built
 * with its adapter hands the taps it receives to that adapter when the adapter listens for list
 * clicks.
 */
public abstract class BaseViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter instanceof OnListClickListener ? (OnListClickListener) adapter : null);
    }

    public BaseViewHolder(View itemView, OnListClickListener listener) {
        super(itemView, listener);
    }
}
