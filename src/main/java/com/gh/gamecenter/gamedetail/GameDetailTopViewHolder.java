/*
 * Item holder for a top section with a SimpleDraweeView thumbnail, a name, an info text and a
 * concern text, found by findViewById in the constructor.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameDetailTopViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView thumb;
    public TextView name;
    public TextView info;
    public TextView concern;

    public GameDetailTopViewHolder(View itemView) {
        super(itemView);
        // Fresco's SimpleDraweeView; the cast fails if the id names another widget type.
        thumb = (SimpleDraweeView) itemView.findViewById(R.id.gamedetail_iv_thumb);
        name = (TextView) itemView.findViewById(R.id.gamedetail_tv_name);
        info = (TextView) itemView.findViewById(R.id.gamedetail_tv_info);
        concern = (TextView) itemView.findViewById(R.id.gamedetail_tv_concern);
    }
}
