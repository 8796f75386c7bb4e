/*
 * Caches the child views of one game-update list row, looked up once in the constructor so binding
 * code can fill them directly. The row has a Fresco drawee for the icon, text views for the name,
 * current and new values, and a text view used as the update control.
 */
package com.gh.gamecenter.download;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameUpdateViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView gu_item_iv_icon;
    public TextView gu_item_tv_name;
    public TextView gu_item_tv_current;
    public TextView gu_item_tv_new;

    public TextView gu_item_btv_update;

    public GameUpdateViewHolder(View itemView) {
        super(itemView);

        gu_item_iv_icon = (SimpleDraweeView) itemView.findViewById(R.id.gu_item_iv_icon);
        gu_item_tv_name = (TextView) itemView.findViewById(R.id.gu_item_tv_name);
        gu_item_tv_current = (TextView) itemView.findViewById(R.id.gu_item_tv_current);
        gu_item_tv_new = (TextView) itemView.findViewById(R.id.gu_item_tv_new);

        // The cast means the layout view with this id must be a TextView or a subclass, otherwise
        // construction fails with a ClassCastException; a missing id leaves the field null
        // instead.
        gu_item_btv_update = (TextView) itemView.findViewById(R.id.gu_item_btv_update);
    }
}
