/*
 * Binds the comment_head_item layout, a LinearLayout root holding a line view and a title
 * TextView. inflate builds the tree, bind finds both children by id and throws if either is
 * absent, and the constructor stores them, so a built instance never has a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentHeadItemBinding implements ViewBinding {
    @NonNull
    public final View commentHeadLine;
    @NonNull
    public final TextView commentHeadTitle;
    @NonNull
    public final LinearLayout rootView;

    public CommentHeadItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.commentHeadLine = view;
        this.commentHeadTitle = textView;
    }

    @NonNull
    public static CommentHeadItemBinding bind(@NonNull View view) {
        int i = R.id.comment_head_line;
        // Kept as a plain View with no cast, so any view type may carry comment_head_line.
        View lineView = ViewBindings.findChildViewById(view, R.id.comment_head_line);
        if (lineView != null) {
            // i moves to the title id before the second lookup, so when only the title is absent
            // the exception names comment_head_title rather than the line.
            i = R.id.comment_head_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.comment_head_title);
            if (textView != null) {
                // Succeeds only if the view handed to bind is a LinearLayout; any other root type
                // makes this cast throw ClassCastException.
                return new CommentHeadItemBinding((LinearLayout) view, lineView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CommentHeadItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommentHeadItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The tree comes from comment_head_item, so that layout must declare both ids for bind to
        // return.
        View inflate = layoutInflater.inflate(R.layout.comment_head_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
