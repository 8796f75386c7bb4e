/*
 * Binds the newsdetail_item_comment layout, a LinearLayout root holding one comment text view.
 * inflate and inflateDefault inflate the layout and hand the root to bind, which finds the single
 * child or throws naming its id.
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

/**
 * NewsdetailItemCommentBinding is designed exclusively for [newsdetail_item_comment].
 */
public final class NewsdetailItemCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public final @NonNull TextView commentTv;

    /**
     * Assigns both references unchecked; bind calls it only after the lookup succeeded.
     */
    public NewsdetailItemCommentBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull TextView commentTv) {
        this.rootLayout = rootLayout;
        this.commentTv = commentTv;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsdetailItemCommentBinding bind(@NonNull View view) {
        // Can be final because it is assigned exactly once, before the only break, so it is
        // definitely set on both exits from the block.
        final int id;
        missingId: {
            // comment_tv
            id = R.id.newsdetail_item_comment;
            // If the child is missing, the break leads to the exception naming
            // newsdetail_item_comment.
            TextView commentTv = ViewBindings.findChildViewById(view, id); if (commentTv == null) { break missingId; }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new NewsdetailItemCommentBinding((LinearLayout) view, commentTv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsdetailItemCommentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout params from the XML are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsdetailItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout root; adding to parent happens
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.newsdetail_item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
