/*
 * Connects the clear button in HistoryFragment's layout to onDeleteClick. It uses ButterKnife's
 * debounced listener, so rapid repeat taps are dropped.
 */
package com.gh.gamecenter.qa.search.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class HistoryFragment_ViewBinding implements Unbinder {
    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        View view;
        // Fails at bind time, with a message naming onDeleteClick, if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.search_history_clean, "method 'onDeleteClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
    }

    /**
     * Nothing is held, so unbinding releases nothing.
     */
    @Override
    public void unbind() {
    }
}
