package com.gh.gamecenter.qa.recommends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

/**
 * Runs the base list fragment binding first, then binds the no-data skip button to mSkipHint and
 * sends its debounced clicks to onViewClick, which opens question editing after a login check. No
 * unbind is defined here, so mSkipHint and its listener are not cleared by this class.
 */
public class AskQuestionsRecommendsFragment_ViewBinding extends ListFragment_ViewBinding {

    public AskQuestionsRecommendsFragment_ViewBinding(AskQuestionsRecommendsFragment target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.reuse_nodata_skip_tv_btn, "field 'mSkipHint' and method 'onViewClick'");
        target.mSkipHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
}
