/*
 * Holds the icon, type label and container views of one tab item, with BindView marking the ids
 * its binding class fills in after the base holder is built.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseViewHolder;
import com.gh.gamecenter.R;

public class AskTabItemViewHolder extends BaseViewHolder {
    @BindView(R.id.tab_item_icon)
    public SimpleDraweeView mTabItemIcon;
    @BindView(R.id.tab_item_type)
    public TextView mTabItemType;
    /**
     * Kept as a plain View because only the container itself is used, not a subclass.
     */
    @BindView(R.id.tab_item)
    public View mTabItem;

    public AskTabItemViewHolder(View itemView) {
        super(itemView);
    }
}
