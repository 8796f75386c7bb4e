/*
 * Caches the title, time, author and web content views of the news detail article row, so an
 * adapter can fill them without repeated lookups.
 */
package com.gh.gamecenter.newsdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class NewsDetailContentViewHolder extends RecyclerView.ViewHolder {

    public TextView newsdetail_item_tv_title;
    public TextView newsdetail_item_tv_time;
    public TextView newsdetail_item_tv_author;
    public WebView newsdetail_item_wv_content;

    public NewsDetailContentViewHolder(View itemView) {
        super(itemView);
        // Each lookup searches only this row's view tree; an absent id yields null, and a view of
        // another type fails the cast at construction.
        newsdetail_item_tv_title = (TextView) itemView.findViewById(R.id.newsdetail_item_tv_title);
        newsdetail_item_tv_time = (TextView) itemView.findViewById(R.id.newsdetail_item_tv_time);
        newsdetail_item_tv_author = (TextView) itemView.findViewById(R.id.newsdetail_item_tv_author);
        newsdetail_item_wv_content = (WebView) itemView.findViewById(R.id.newsdetail_item_wv_content);
    }
}
