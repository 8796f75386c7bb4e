/*
 * Caches the child views of one download list row, looking each one up once when the holder is
 * built so that later binding can update the row's icon, title, progress, speed and buttons
 * without searching again.
 */
package com.gh.gamecenter.download;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * 下载ViewHolder
 */
public class GameDownloadViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public fields are read and written directly by the binding code.
     */
    public SimpleDraweeView dm_item_iv_icon;
    public TextView dm_item_tv_title;
    public TextView dm_item_tv_downloads;
    public ImageView dm_item_iv_delete;
    public TextView dm_item_tv_speed;
    public ProgressBar dm_item_progressbar;
    public TextView dm_item_tv_startorpause;

    public GameDownloadViewHolder(View itemView) {
        super(itemView);

        // If the row layout lacks an id, the field stays null; a view of another type makes its
        // cast throw ClassCastException here.
        dm_item_iv_icon = (SimpleDraweeView) itemView.findViewById(R.id.dm_item_iv_icon);
        dm_item_tv_title = (TextView) itemView.findViewById(R.id.dm_item_tv_title);
        dm_item_tv_downloads = (TextView) itemView.findViewById(R.id.dm_item_tv_downloads);
        dm_item_iv_delete = (ImageView) itemView.findViewById(R.id.dm_item_iv_delete);
        dm_item_tv_speed = (TextView) itemView.findViewById(R.id.dm_item_tv_speed);
        dm_item_progressbar = (ProgressBar) itemView.findViewById(R.id.dm_item_progressbar);
        dm_item_tv_startorpause = (TextView) itemView.findViewById(R.id.dm_item_tv_startorpause);
    }
}
