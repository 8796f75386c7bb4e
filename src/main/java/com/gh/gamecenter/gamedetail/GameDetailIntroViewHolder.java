/*
 * Holds a gallery list and a content text, found by hand in the constructor.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class GameDetailIntroViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView introGallery;
    public TextView introContent;

    public GameDetailIntroViewHolder(View itemView) {
        super(itemView);

        // An id missing from the layout leaves its field null instead of failing here.
        introGallery = (RecyclerView) itemView.findViewById(R.id.gamedetail_item_intro_gallery);
        introContent = (TextView) itemView.findViewById(R.id.gamedetail_item_intro_content);
    }

}
