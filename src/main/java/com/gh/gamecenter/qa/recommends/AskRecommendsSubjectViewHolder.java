/*
 * Holds a RecyclerView row for subject entries and exposes an auto-scrolling view pager that
 * ButterKnife binds from the layout.
 */
package com.gh.gamecenter.qa.recommends;

import butterknife.BindView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;

public class AskRecommendsSubjectViewHolder extends BaseRecyclerViewHolder<AskSubjectEntity> {

    /**
     * ButterKnife fills this field from the view with this id once binding runs.
     */
    @BindView(R.id.ask_recommends_subject_viewpager)
    AutoScrollViewPager mSubjectViewPager;

    protected AskRecommendsSubjectViewHolder() {
        super(null);
    }
}
