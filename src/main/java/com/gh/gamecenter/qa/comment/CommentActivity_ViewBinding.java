/*
 * Makes a tap on the mask view close the comment activity through finishActivity; no fields are
 * bound, so unbind has nothing to release.
 */
package com.gh.gamecenter.qa.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class CommentActivity_ViewBinding implements Unbinder {
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        View view;
        // Binding fails if the layout has no maskView.
        view = Utils.findRequiredView(source, R.id.maskView, "method 'finishActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
