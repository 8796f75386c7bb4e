/*
 * Binds the dark comment layout, whose title area is a RelativeLayout in the same layout holding a
 * close icon and a count text, rather than a nested binding. inflate creates the tree, and bind
 * resolves five required children in order. bind then returns the populated object or throws with
 * the name of the first child not found. All fields are final and set once in the constructor, so
 * a binding always reflects the view tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentDarkBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView commentCloseIv;

    @NonNull
    public final RelativeLayout commentContainer;

    /**
     * This binding only locates the count text view; it never sets its text, so the caller must
     * fill it in.
     */
    @NonNull
    public final TextView commentDialogCountTv;

    /**
     * Same id name as the title container in the light comment layout, but here it binds a plain
     * RelativeLayout, not a nested binding.
     */
    @NonNull
    public final RelativeLayout commentTitleContainer;

    @NonNull
    public final View shadowView;

    public FragmentCommentDarkBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView commentCloseIv, @NonNull RelativeLayout commentContainer,
            @NonNull TextView commentDialogCountTv, @NonNull RelativeLayout commentTitleContainer,
            @NonNull View shadowView) {
        this.rootView = rootView;
        this.commentCloseIv = commentCloseIv;
        this.commentContainer = commentContainer;
        this.commentDialogCountTv = commentDialogCountTv;
        this.commentTitleContainer = commentTitleContainer;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true; the explicit addView below does
        // the attaching, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_comment_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentDarkBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Five lookups run in field order, and each one resets id so the throw below reports
        // whichever view broke the chain. For example, if the close icon and the container exist
        // but comment_dialog_count_tv does not, the message names comment_dialog_count_tv.
        missingId: {
            id = R.id.comment_close_iv;
            ImageView commentCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (commentCloseIv == null) {
                break missingId;
            }

            id = R.id.comment_container;
            RelativeLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.comment_dialog_count_tv;
            TextView commentDialogCountTv = ViewBindings.findChildViewById(rootView, id);
            if (commentDialogCountTv == null) {
                break missingId;
            }

            id = R.id.comment_title_container;
            RelativeLayout commentTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentTitleContainer == null) {
                break missingId;
            }

            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the field
            // declarations; the root cast throws ClassCastException if the root is not a
            // FrameLayout.
            return new FragmentCommentDarkBinding((FrameLayout) rootView, commentCloseIv,
                    commentContainer, commentDialogCountTv, commentTitleContainer, shadowView);
        }
        // getResourceName turns the id left in id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
