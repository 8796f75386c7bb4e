/*
 * Holds one screenshot image view, Fresco's SimpleDraweeView, found by id in the constructor; an
 * absent id leaves the field null.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameGalleryViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView screenshot;

    public GameGalleryViewHolder(View itemView) {
        super(itemView);

        screenshot = (SimpleDraweeView) itemView.findViewById(R.id.screenshot_item_iv);
    }


}
