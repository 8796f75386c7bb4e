/*
 * Fills the row fields inherited from GameViewHolder by looking up each id once in the
 * constructor, so binding code can set the fields directly; PluginAdapter uses this holder with
 * R.layout.game_normal_item.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameNormalViewHolder extends GameViewHolder {
    public GameNormalViewHolder(View itemView) {
        super(itemView);
        // Plain findViewById: an id missing from the layout leaves the field null, while a view of
        // another class throws ClassCastException here.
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
        // Any layout used with this holder needs every id above, or code that touches the matching
        // field meets null.
        gameServerType = (TextView) itemView.findViewById(R.id.home1_game_server_type);
    }
}
