package com.gh.gamecenter.qa.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

/**
 * Binds the tab container.
 */
public class AskSearchFragment_ViewBinding implements Unbinder {

    public AskSearchFragment_ViewBinding(AskSearchFragment target, View source) {
        target.mTabContainer = Utils.findRequiredView(source, R.id.fragment_tab_container, "field 'mTabContainer'");
    }

    @Override
    public void unbind() {
    }
}
