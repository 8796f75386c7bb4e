package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.gamecenter.R;

/**
 * These public fields are assigned only when GameDetailSkinViewHolder_ViewBinding is built with a
 * target and a source view.
 */
public class GameDetailSkinViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.skin_tv_download)
    public TextView skinDownloadTv;
    @BindView(R.id.skin_pb_progressbar)
    public ProgressBar skinDownloadPb;
    @BindView(R.id.skin_tv_per)
    public TextView skinDownloadPerTv;
    @BindView(R.id.skin_tv_des)
    public TextView skinDownloadDes;
    @BindView(R.id.skin_tv_name)
    public TextView skinDownloadName;

    protected GameDetailSkinViewHolder() {
        super(null);
    }
}
