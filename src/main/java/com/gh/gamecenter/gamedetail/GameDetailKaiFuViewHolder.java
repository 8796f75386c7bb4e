/*
 * Item holder with a list, current- and next-month labels, a kaifuRl layout, a detail panel with
 * colseDetail, a time text, a LinearLayout list and a ScrollView, plus suggestion and description
 * texts. ButterKnife.bind fills all eleven fields during construction.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

public class GameDetailKaiFuViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields have package access only, which is enough because the binding class sits in the
     * same package; making them private breaks its assignments.
     */
    @BindView(R.id.gamedetail_kaifu_rv)
    RecyclerView kaifuRv;
    @BindView(R.id.gamedetail_kaifu_cur_month)
    TextView curMonth;
    @BindView(R.id.gamedetail_kaifu_next_month)
    TextView nextMonth;
    @BindView(R.id.gamedetail_kaifu_rl)
    RelativeLayout kaifuRl;
    @BindView(R.id.gamedetail_kaifu_detail)
    RelativeLayout kaifuDetailRl;
    @BindView(R.id.gamedetail_kaifu_colse_detail)
    TextView colseDetail;
    @BindView(R.id.gamedetail_kaifu_suggest)
    TextView kaifuSuggest;
    @BindView(R.id.gamedetail_kaifu_detail_time)
    TextView detailTime;
    @BindView(R.id.gamedetail_kaifu_detail_list)
    LinearLayout detailList;
    @BindView(R.id.gamedetail_kaifu_detail_sv)
    ScrollView detailSv;
    @BindView(R.id.gamedetail_kaifu_des)
    TextView kaifuDes;

    public GameDetailKaiFuViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
