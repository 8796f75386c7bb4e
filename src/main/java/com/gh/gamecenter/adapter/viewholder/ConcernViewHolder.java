package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseViewHolder;
import com.gh.common.view.GameIconView;
import com.gh.gamecenter.R;

/**
 * Holds the icon, name label and follow label of one row, with BindView marking the ids its
 * binding class assigns.
 */
public class ConcernViewHolder extends BaseViewHolder {

    /**
     * The icon uses the app's GameIconView rather than a plain ImageView.
     */
    @BindView(R.id.concern_item_icon)
    public GameIconView concern_item_icon;
    @BindView(R.id.concern_item_name)
    public TextView concern_item_name;
    @BindView(R.id.concern_item_concern)
    public TextView concern_item_concern;

    public ConcernViewHolder(View itemView) {
        super(itemView);
    }
}
