/*
 * Adds to the base list bindings a click binding for the empty-state button that calls the
 * fragment's onViewClick, using a debouncing listener so rapid repeated taps count once.
 */
package com.gh.gamecenter.qa.newest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AskQuestionsNewBodyFragment_ViewBinding extends ListFragment_ViewBinding {
    public AskQuestionsNewBodyFragment_ViewBinding(final AskQuestionsNewBodyFragment target, View source) {
        super(target, source);
        // Throws if the layout lacks this id; the text names the binding in that error.
        View view = Utils.findRequiredView(source, R.id.reuse_nodata_skip_tv_btn, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

}
