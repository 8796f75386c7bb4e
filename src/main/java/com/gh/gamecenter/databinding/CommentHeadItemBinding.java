package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.comment_head_item: a LinearLayout root holding a line view and a title.
 */
public final class CommentHeadItemBinding implements c_2 {
    @m0_2
    public final View commentHeadLine;
    @m0_2
    public final TextView commentHeadTitle;
    @m0_2
    public final LinearLayout rootView;

    public CommentHeadItemBinding(@m0_2 LinearLayout linearLayout, @m0_2 View view, @m0_2 TextView textView) {
        this.rootView = linearLayout;
        this.commentHeadLine = view;
        this.commentHeadTitle = textView;
    }

    @m0_2
    public static CommentHeadItemBinding bind(@m0_2 View view) {
        int i = R.id.comment_head_line;
        // Kept as a plain View with no cast, so a view of any type with this id satisfies the
        // binding.
        View lineView = d_2.a(view, R.id.comment_head_line);
        if (lineView != null) {
            i = R.id.comment_head_title;
            TextView textView = (TextView) d_2.a(view, R.id.comment_head_title);
            if (textView != null) {
                // Requires the inflated root to be a LinearLayout. Otherwise the cast throws
                // ClassCastException.
                return new CommentHeadItemBinding((LinearLayout) view, lineView, textView);
            }
        }
        // i holds comment_head_line or comment_head_title, whichever lookup first returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @m0_2
    public static CommentHeadItemBinding inflateDetached(@m0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @m0_2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @m0_2
    public static CommentHeadItemBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.comment_head_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
