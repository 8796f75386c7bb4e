/*
 * Builds a row holder for a swipeable game layout. It fills the fields inherited from
 * GameViewHolder using the same ids as GameNormalViewHolder, so code written against those fields
 * works with either holder. It also adds a card layout, the SwipeLayout and two swipe text views.
 * All lookups run once, in the constructor.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.SwipeLayout;
import com.gh.gamecenter.R;

public class GameNormalSwipeViewHolder extends GameViewHolder {
    /**
     * Filled from home1_game_card; the other three added fields come from the swipe ids.
     */
    public LinearLayout cardLayout;
    public SwipeLayout swipeLayout;
    public TextView swipeText;
    public TextView swipeShareText;

    public GameNormalSwipeViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an absent id, so the field stays null instead of failing
        // here; a view of another class fails the cast with ClassCastException.
        gameDorsaniaIcon = (ImageView) itemView.findViewById(R.id.home1_game_dorsania); //礼包
        gameOrder = (TextView) itemView.findViewById(R.id.home1_game_order);  //排名
        gameThumb = (SimpleDraweeView) itemView.findViewById(R.id.home1_game_thumb); //游戏图标
        gameNameAndSize = (TextView) itemView.findViewById(R.id.home1_game_nameAndsize); //游戏名字和大小
        gameDownloadBtn = (TextView) itemView.findViewById(R.id.home1_download_btn);
        gameDes = (TextView) itemView.findViewById(R.id.home1_game_des);
        gameLabelList = (LinearLayout) itemView.findViewById(R.id.home1_label_list);
        gameInfoLayout = (LinearLayout) itemView.findViewById(R.id.home1_game_ll_info);
        gameProgressbar = (ProgressBar) itemView.findViewById(R.id.home1_game_progressbar);
        gameDownloadSpeed = (TextView) itemView.findViewById(R.id.home1_download_speed);
        gameDownloadPercentage = (TextView) itemView.findViewById(R.id.home1_download_percentage);
        cardLayout = (LinearLayout) itemView.findViewById(R.id.home1_game_card);
        swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout); //控制滑动的

        // Both swipe text views are looked up in the whole item view, not inside swipeLayout.
        swipeText = (TextView) itemView.findViewById(R.id.swipe_text);
        swipeShareText = (TextView) itemView.findViewById(R.id.swipe_share_text); //分享
        gameServerType = (TextView) itemView.findViewById(R.id.home1_game_server_type);

    }
}
