/*
 * Item holder with two text views, calendarDay and calendarKaifu, that ButterKnife.bind fills from
 * the annotated ids through the matching ViewBinding class; the fields stay public for that
 * assignment.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

public class GameDetailCalenderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.calendar_day)
    public TextView calendarDay;
    @BindView(R.id.calendar_kaifu)
    public TextView calendarKaifu;

    public GameDetailCalenderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
