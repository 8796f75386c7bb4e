package com.gh.gamecenter.qa.search;

import android.view.View;

import butterknife.b.c;

import com.gh.base.fragment.BaseFragment_TabLayout_ViewBinding;
import com.gh.gamecenter.R;

/**
 * Adds the tab container on top of the base class's tab bindings.
 */
public class AskSearchFragment_ViewBinding extends BaseFragment_TabLayout_ViewBinding {

    public AskSearchFragment_ViewBinding(AskSearchFragment target, View source) {
        super(target, source);
        target.mTabContainer = c.c(source, R.id.fragment_tab_container, "field 'mTabContainer'");
    }
}
