/*
 * Fills two InfoWrapperFragment fields, the slide bar line and a CheckedTextView, from its root
 * view, and unbind sets them back to null. No click listeners are set here, so unbind only clears
 * fields. A second unbind throws IllegalStateException because target is null by then.
 */
package com.gh.gamecenter.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class InfoWrapperFragment_ViewBinding implements Unbinder {
    private InfoWrapperFragment target;

    @UiThread
    public InfoWrapperFragment_ViewBinding(InfoWrapperFragment infoWrapperFragment, View view) {
        this.target = infoWrapperFragment;
        infoWrapperFragment.mNewsSlidebarLine = Utils.a(view, R.id.slidebar_line, "field 'mNewsSlidebarLine'");
        infoWrapperFragment.mGongLveTv = Utils.a(view, R.id.news_gonglve_tv, "field 'mGongLveTv'", CheckedTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InfoWrapperFragment infoWrapperFragment = this.target;
        if (infoWrapperFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail fast.
        this.target = null;
        infoWrapperFragment.mNewsSlidebarLine = null;
        infoWrapperFragment.mGongLveTv = null;
    }
}
