/*
 * Gives typed access to the comment fragment layout: a FrameLayout root holding a comment
 * container, a title bar included from another layout, and a shadow view. inflate builds the view
 * tree and passes its root to bind. bind looks up the three children in a fixed order, and it
 * throws on the first one that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout commentContainer;

    /**
     * Nested binding for the title bar include, so the title bar's inner views are read through
     * this object rather than through the root.
     */
    @NonNull
    public final LayoutDialogPanelTitlebarBinding commentTitleContainer;

    @NonNull
    public final View shadowView;

    public FragmentCommentBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout commentContainer,
            @NonNull LayoutDialogPanelTitlebarBinding commentTitleContainer,
            @NonNull View shadowView) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
        this.commentTitleContainer = commentTitleContainer;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand when attachToParent is true,
        // which requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Lookups run in the order comment_container, comment_title_container, shadowView. If
        // several are missing, the exception names the first of these.
        missingId: {
            id = R.id.comment_container;
            RelativeLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.comment_title_container;
            View commentTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentTitleContainer == null) {
                break missingId;
            }
            // The include is wrapped only after its null check, so
            // LayoutDialogPanelTitlebarBinding.bind always receives the found view.
            LayoutDialogPanelTitlebarBinding binding_commentTitleContainer = LayoutDialogPanelTitlebarBinding.bind(commentTitleContainer);

            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; getRoot returns this same typed reference.
            return new FragmentCommentBinding((FrameLayout) rootView, commentContainer,
                    binding_commentTitleContainer, shadowView);
        }
        // getResourceName turns the failed id into its full name for the message, and throws
        // Resources.NotFoundException itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
