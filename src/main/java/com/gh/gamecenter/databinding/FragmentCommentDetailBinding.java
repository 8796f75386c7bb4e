/*
 * Wraps the comment detail layout: a RelativeLayout root with a RecyclerView, a shadow view and a
 * text button. Callers use the static inflate methods or call bind on an existing root. bind
 * returns a fully populated instance or throws, so no field is null once construction succeeds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView commentDetailRv;

    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView skipArticleDetailBtn;

    public FragmentCommentDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView commentDetailRv, @NonNull View shadowView,
            @NonNull TextView skipArticleDetailBtn) {
        this.rootView = rootView;
        this.commentDetailRv = commentDetailRv;
        this.shadowView = shadowView;
        this.skipArticleDetailBtn = skipArticleDetailBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and addView then attaches it only when asked, which
        // needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_comment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentDetailBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // The checks run in the order comment_detail_rv, shadowView, skip_article_detail_btn. A
        // missing view ends bind at that point, so views after it are not checked.
        missingId: {
            id = R.id.comment_detail_rv;
            RecyclerView commentDetailRv = ViewBindings.findChildViewById(rootView, id);
            if (commentDetailRv == null) {
                break missingId;
            }

            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.skip_article_detail_btn;
            TextView skipArticleDetailBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipArticleDetailBtn == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a different root type throws ClassCastException
            // instead of the missing-view message.
            return new FragmentCommentDetailBinding((RelativeLayout) rootView, commentDetailRv,
                    shadowView, skipArticleDetailBtn);
        }
        // id still holds the lookup that failed, and getResourceName converts it into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
