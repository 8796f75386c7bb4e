/*
 * Holds the hint and button text views of a reusable no-data row, looked up once by id when the
 * holder is built.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class NoDataSkipViewHolder extends RecyclerView.ViewHolder{

    public TextView reuse_nodata_skip_tv_hint;
    public TextView reuse_nodata_skip_tv_btn;

    public NoDataSkipViewHolder(View itemView) {
        super(itemView);

        // findViewById gives null for an absent id, leaving the field null.
        reuse_nodata_skip_tv_hint = (TextView) itemView.findViewById(R.id.reuse_nodata_skip_tv_hint);
        reuse_nodata_skip_tv_btn = (TextView) itemView.findViewById(R.id.reuse_nodata_skip_tv_btn);
    }
}
