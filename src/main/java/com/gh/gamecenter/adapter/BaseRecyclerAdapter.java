/*
 * Base for RecyclerView adapters. It keeps the Context and creates one LayoutInflater from it, so
 * subclasses can inflate row layouts without building an inflater for each row.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class BaseRecyclerAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected Context context;
    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

}
