package com.gh.gamecenter.subject.tile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;

/**
 * Wires both tab bar entries to the same SubjectTileFragment.onClick, which has to tell them apart
 * by view id.
 */
public final class SubjectTileFragment_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public SubjectTileFragment_ViewBinding(final SubjectTileFragment target, View source) {
        View view;
        view = c.c(source, R.id.subject_tabbar_hottest, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = c.c(source, R.id.subject_tabbar_newest, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
