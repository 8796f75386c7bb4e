/*
 * Row holder for a header image and a time text; KaiFuTimeViewHolder_ViewBinding fills both fields
 * from the row's view by id.
 */
package com.gh.gamecenter.kaifu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class KaiFuTimeViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.kaifu_item_header)
    ImageView header;
    @BindView(R.id.kaifu_item_time_tv)
    TextView time;

    public KaiFuTimeViewHolder(View view) {
        super(view);
    }
}
