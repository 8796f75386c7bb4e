/*
 * Holds the one label text view of a news header row; the matching ViewBinding class assigns it.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.gamecenter.R;

public class NewsHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.news_head_label)
    public TextView label;

    protected NewsHeadViewHolder() {
        super(null);
    }

}
