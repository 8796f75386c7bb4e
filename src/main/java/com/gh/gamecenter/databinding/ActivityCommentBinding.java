/*
 * Wraps the activity_comment layout in a typed holder. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up the two required children by ID and returns a binding,
 * or throws naming the first ID it could not find. The root RelativeLayout is stored twice, as
 * rootView for getRoot and as root, so both fields refer to the same object.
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

public final class ActivityCommentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout answerCommentPlaceholderView;
    @NonNull
    public final View maskView;
    @NonNull
    public final RelativeLayout root;

    /**
     * Arguments are positional and the first two share a type, so the first becomes rootView and
     * the second root; bind passes the same view for both.
     */
    public ActivityCommentBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
            @NonNull FrameLayout frameLayout, @NonNull View view) {
        this.rootView = relativeLayout;
        this.root = relativeLayout2;
        this.answerCommentPlaceholderView = frameLayout;
        this.maskView = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so the root's layout parameters are built for it, but attachToRoot
        // stays false so the inflated root, not the parent, comes back; attaching is done by hand,
        // so viewGroup must be non-null when z is true.
        View view = layoutInflater.inflate(R.layout.activity_comment, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        // The cast is unchecked: a layout whose root is not a RelativeLayout fails here with
        // ClassCastException, before any missing-view check.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i holds the ID being looked up so the exception can name it; if the placeholder is found
        // but maskView is not, i has already become R.id.maskView and that name is reported.
        int i = R.id.answerCommentPlaceholderView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.answerCommentPlaceholderView);
        if (frameLayout != null) {
            i = R.id.maskView;
            View maskView = ViewBindings.findChildViewById(view, R.id.maskView);
            if (maskView != null) {
                return new ActivityCommentBinding(relativeLayout, relativeLayout, frameLayout, maskView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
