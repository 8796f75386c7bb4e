/*
 * Fills the view fields of AskQuestionsNewFragment by id and sends clicks on the no-connection
 * view to its onClick through a debouncing listener. Each lookup throws if the id is missing from
 * the layout, and the typed lookups also throw if the view has the wrong class, so a layout
 * mismatch fails at binding time rather than later.
 */
package com.gh.gamecenter.qa.newest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.R;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

public class AskQuestionsNewFragment_ViewBinding implements Unbinder {
    public AskQuestionsNewFragment_ViewBinding(final AskQuestionsNewFragment target, View source) {
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.ask_questions_tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.ask_questions_viewpager, "field 'mViewpager'", NoScrollableViewPager.class);
        target.mTabIndicatorView = Utils.findRequiredViewAsType(source, R.id.ask_questions_tabindicator, "field 'mTabIndicatorView'", TabIndicatorView.class);
        target.mAppBar = Utils.findRequiredView(source, R.id.ask_appbar, "field 'mAppBar'");
        View view;
        // One lookup serves both as the mNoConn field and as the click target, so the same view is
        // hidden by onClick after it is tapped.
        view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onClick'");
        target.mNoConn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoading = Utils.findRequiredView(source, R.id.reuse_ll_loading, "field 'mLoading'");
    }

    /**
     * Does nothing: after unbind the fields keep their views and the click listener stays
     * attached.
     */
    @Override
    public void unbind() {
    }
}
