/*
 * Holds the single comment text view of one row in the news detail list.
 */
package com.gh.gamecenter.newsdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

public class NewsDetailCommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.newsdetail_item_comment)
    public TextView commentTv;


    public NewsDetailCommentViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills commentTv from this row's views, so it is set once the holder is
        // constructed.
        ButterKnife.bind(this, itemView);
    }
}
