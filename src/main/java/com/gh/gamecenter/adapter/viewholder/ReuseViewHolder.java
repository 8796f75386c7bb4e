/*
 * Minimal row holder over BaseRecyclerViewHolder; the second constructor also registers the holder
 * itself as the item view's click listener after passing listClickListener to the base.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;

import com.gh.gamecenter.listener.ItemClickListener;

public class ReuseViewHolder extends BaseRecyclerViewHolder {

    public ReuseViewHolder(View itemView) {
        super(itemView);
    }

    public ReuseViewHolder(View itemView, ItemClickListener listClickListener) {
        super(itemView, listClickListener);
        itemView.setOnClickListener(this);
    }
}
