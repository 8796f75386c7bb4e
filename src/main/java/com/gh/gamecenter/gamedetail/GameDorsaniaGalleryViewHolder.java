/*
 * Item holder for one gallery entry with button, name and description texts, each assigned by
 * ButterKnife.bind from its @BindView id during construction; the fields stay public so the
 * binding can reach them.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

public class GameDorsaniaGalleryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.gamedetail_item_dorsania_btn)
    public TextView dorsaniaBtn;
    @BindView(R.id.gamedetail_item_dorsania_name)
    public TextView dorsaniaName;
    @BindView(R.id.gamedetail_item_dorsania_des)
    public TextView dorsaniaDes;


    public GameDorsaniaGalleryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
