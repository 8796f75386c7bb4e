/*
 * Holds the single label of a tag item in the game detail page, assigned from
 * gamedetail_tag_content by its binding class.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseViewHolder;
import com.gh.gamecenter.R;

public class GameDetailGameTagTypeViewHolder extends BaseViewHolder {
    @BindView(R.id.gamedetail_tag_content)
    public TextView type;

    public GameDetailGameTagTypeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * For subclasses only; it passes a null item view to BaseViewHolder.
     */
    protected GameDetailGameTagTypeViewHolder() {
        super(null);
    }
}
