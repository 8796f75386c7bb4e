/*
 * Looks up the views of one news list row once, in the constructor, and keeps them in public
 * fields so an adapter can fill each row without searching the view tree again.
 */
package com.gh.gamecenter.news;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class NewsConcernViewHolder extends RecyclerView.ViewHolder {

    public TextView concernContent;

    public TextView concernRead;

    public SimpleDraweeView concernThumb;

    public TextView concerntTime;

    public TextView concernTitle;

    public LinearLayout contentPicLl;

    public ImageView concernLinkIcon;

    /**
     * itemView must come from a layout with these ids; a missing id leaves its field null, and a
     * view of another type throws ClassCastException.
     */
    public NewsConcernViewHolder(View itemView) {
        super(itemView);
        concernContent = (TextView) itemView.findViewById(R.id.concern_rv_item_content);
        concernRead = (TextView) itemView.findViewById(R.id.concern_rv_item_read);
        concernThumb = (SimpleDraweeView) itemView.findViewById(R.id.concern_rv_item_thumb);
        concerntTime= (TextView) itemView.findViewById(R.id.concern_rv_item_time);
        concernTitle= (TextView) itemView.findViewById(R.id.concern_rv_item_title);
        contentPicLl= (LinearLayout) itemView.findViewById(R.id.concern_rv_item_iv_ll);
        concernLinkIcon= (ImageView) itemView.findViewById(R.id.conern_link_icon);
    }
}
