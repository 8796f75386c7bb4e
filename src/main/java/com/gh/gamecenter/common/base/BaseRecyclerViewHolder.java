/*
 * A RecyclerView view holder that keeps a bound item and a click listener and forwards clicks with
 * the current adapter position and item. It does not attach itself to any view as click listener;
 * subclasses or callers do that.
 */
package com.gh.gamecenter.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.listener.ItemClickListener;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public T item;
    public ItemClickListener listener;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void setItem(T item) {
        this.item = item;
    }

    public BaseRecyclerViewHolder(View itemView, T item, ItemClickListener listener) {
        this(itemView);
        this.item = item;
        this.listener = listener;
    }

    public BaseRecyclerViewHolder(View itemView, ItemClickListener listener) {
        this(itemView);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any exception from the listener, including a NullPointerException when none was set, is
        // printed and swallowed.
        try {
            listener.onItemClick(v, getAdapterPosition(), item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
