/*
 * Holds a search EditText, a search TextView and a back TextView, each declared with the id it is
 * bound to; the constructor itself looks nothing up.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class DorsaniaSearchViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.dorsania_et_search)
    public EditText searchEt;
    @BindView(R.id.dorsania_tv_search)
    public TextView searchTv;
    @BindView(R.id.dorsania_tv_back)
    public TextView backTv;
    public DorsaniaSearchViewHolder(View itemView) {
        super(itemView);
    }
}
