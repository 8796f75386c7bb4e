/*
 * Routes taps on the hottest and newest tab buttons to SubjectTileFragment.onClick. It keeps both
 * views so that unbind can detach their listeners.
 */
package com.gh.gamecenter.subject.tile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;

public final class SubjectTileFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can remove the listener, and null after unbind.
     */
    private View viewHottest;

    private View viewNewest;

    public SubjectTileFragment_ViewBinding(final SubjectTileFragment target, View source) {
        View view;
        view = c.c(source, R.id.subject_tabbar_hottest, "method 'onClick'");
        viewHottest = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = c.c(source, R.id.subject_tabbar_newest, "method 'onClick'");
        viewNewest = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Call this at most once. After the first call both fields are null, so a second call
        // throws NullPointerException.
        viewHottest.setOnClickListener(null);
        viewHottest = null;
        viewNewest.setOnClickListener(null);
        viewNewest = null;
    }
}
