/*
 * Caches a download row's name, status and hint text, picture, progress bar and two collection
 * images, found once by id so later updates reuse these references instead of searching the row
 * again.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class PlatformViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are public and set only in the constructor; callers read and change the views
     * directly.
     */
    public TextView download_item_tv_name;
    public TextView download_item_tv_status;
    public TextView download_item_tv_hint;
    public SimpleDraweeView download_item_iv_pic;
    public ProgressBar download_item_progressbar;
    public ImageView download_item_open_collection;
    public ImageView download_item_colse_collection;

    public PlatformViewHolder(View itemView) {
        super(itemView);
        // An absent id leaves a field null, and a view of another class makes its cast throw
        // ClassCastException here.
        download_item_tv_name = (TextView) itemView.findViewById(R.id.download_item_tv_name);
        download_item_tv_status = (TextView) itemView.findViewById(R.id.download_item_tv_status);
        download_item_progressbar = (ProgressBar) itemView.findViewById(R.id.download_item_progressbar);
        download_item_iv_pic = (SimpleDraweeView) itemView.findViewById(R.id.download_item_iv_pic);
        download_item_tv_hint = (TextView) itemView.findViewById(R.id.download_item_tv_hint);
        download_item_open_collection = (ImageView) itemView.findViewById(R.id.download_item_open_collection);
        download_item_colse_collection = (ImageView) itemView.findViewById(R.id.download_item_colse_collection);
    }

}
