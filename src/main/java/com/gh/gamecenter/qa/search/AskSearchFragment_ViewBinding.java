/*
 * Binds the tab container view into the fragment and clears it again on unbind.
 */
package com.gh.gamecenter.qa.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

/**
 * Binds the tab container.
 */
public class AskSearchFragment_ViewBinding implements Unbinder {
    private AskSearchFragment target;

    public AskSearchFragment_ViewBinding(AskSearchFragment target, View source) {
        this.target = target;
        target.mTabContainer = Utils.findRequiredView(source, R.id.fragment_tab_container, "field 'mTabContainer'");
    }

    @Override
    public void unbind() {
        AskSearchFragment target = this.target;
        // A second unbind throws, because target is nulled after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabContainer = null;
    }
}
