/*
 * Item holder for a news section with a title, a list container, a newsMore layout and two divider
 * views, all found by findViewById in the constructor.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class GameDetailNewsViewHolder extends RecyclerView.ViewHolder {

    public View line;
    public View lineTop;
    public LinearLayout newsMore;
    public LinearLayout newsList;
    public TextView newsTitle;

    public GameDetailNewsViewHolder(View itemView) {
        super(itemView);

        newsMore = (LinearLayout) itemView.findViewById(R.id.gamedetail_item_news_more);
        newsList = (LinearLayout) itemView.findViewById(R.id.gamedetail_item_news_list);
        newsTitle = (TextView) itemView.findViewById(R.id.gamedetail_item_news_title);
        // The divider lines are kept as plain View, so no cast is needed and any widget type in
        // the layout works.
        line = itemView.findViewById(R.id.gamedetail_item_line);
        lineTop = itemView.findViewById(R.id.gamedetail_item_news_line_top);
    }
}
