/*
 * Item holder for a skin download row: four text views named download, per, des and name plus a
 * ProgressBar, each tied to its id by @BindView. The public constructor binds them from the item
 * view.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

/**
 * These public fields are assigned by GameDetailSkinViewHolder_ViewBinding, which the item-view
 * constructor runs through ButterKnife.
 */
public class GameDetailSkinViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.skin_tv_download)
    public TextView skinDownloadTv;
    /**
     * The only non-text view; the binding checks that it is a ProgressBar.
     */
    @BindView(R.id.skin_pb_progressbar)
    public ProgressBar skinDownloadPb;
    @BindView(R.id.skin_tv_per)
    public TextView skinDownloadPerTv;
    @BindView(R.id.skin_tv_des)
    public TextView skinDownloadDes;
    @BindView(R.id.skin_tv_name)
    public TextView skinDownloadName;

    public GameDetailSkinViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected GameDetailSkinViewHolder() {
        super(null);
    }
}
