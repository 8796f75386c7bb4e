/*
 * RecyclerView holder that binds ButterKnife fields on the item view in every constructor. When a
 * subclass attaches it as a click listener, it passes the clicked view, the current adapter
 * position and the data from the constructor or setClickData to an OnListClickListener.
 */
package com.gh.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * ViewHolder基类、此ViewHolder使用ButterKnife
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private T mData;
    private OnListClickListener mListClickListener;

    public BaseRecyclerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public BaseRecyclerViewHolder(View view, T data, OnListClickListener listener) {
        this(view);
        mData = data;
        mListClickListener = listener;
    }

    public BaseRecyclerViewHolder(View view, OnListClickListener listener) {
        this(view);
        mListClickListener = listener;
    }

    public void setClickData(T data) {
        mData = data;
    }

    @Override
    public void onClick(View v) {
        // Any exception is printed and the click is dropped, including the NullPointerException
        // thrown when no listener was given.
        try {
            mListClickListener.onListClick(v, getAdapterPosition(), mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
