/*
 * Holds the container layout of the news detail row offering more news.
 */
package com.gh.gamecenter.newsdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

public class NewsDetailNewsMoreViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout newsdetail_item_ll_news_more;

    public NewsDetailNewsMoreViewHolder(View itemView) {
        super(itemView);
        // Looked up once at construction; null if the row layout lacks this id.
        newsdetail_item_ll_news_more = (LinearLayout) itemView.findViewById(R.id.newsdetail_item_ll_news_more);
    }
}
