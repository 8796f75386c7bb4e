/*
 * Holds the views of one plugin row, each field tied by @BindView to an id in the row layout.
 * GameDetailPluginAdapter fills the icon, title and content text.
 */
package com.gh.gamecenter.gamedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class GameDetailPluginRvViewHolder extends BaseRecyclerViewHolder {
    /**
     * The adapter sets this layout's gravity through findViewById, not through this field.
     */
    @BindView(R.id.gamedetail_ll_hint)
    public LinearLayout hintLl;

    @BindView(R.id.gamedetail_tv_hint)
    public TextView hintTv;

    @BindView(R.id.gamedetail_iv_hint)
    public SimpleDraweeView hintDv;

    @BindView(R.id.gamedetail_tv_content)
    public TextView hintContentTv;

    public GameDetailPluginRvViewHolder(View itemView) {
        super(itemView);
    }
}
