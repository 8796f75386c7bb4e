/*
 * Wraps the layout_menu_article_publish layout, a RelativeLayout holding one text view,
 * menuAnswerPost. inflate creates the views and passes the root to bind, which requires that
 * single child and throws a NullPointerException naming its id if it is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutMenuArticlePublishBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView menuAnswerPost;

    public LayoutMenuArticlePublishBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView menuAnswerPost) {
        this.rootView = rootView;
        this.menuAnswerPost = menuAnswerPost;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuArticlePublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater returns the layout root itself. A true
        // flag together with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.layout_menu_article_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuArticlePublishBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.menu_answer_post;
            // A view with this id that is not a TextView fails with ClassCastException on
            // assignment rather than at the null check.
            TextView menuAnswerPost = ViewBindings.findChildViewById(rootView, id);
            if (menuAnswerPost == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type raises
            // ClassCastException.
            return new LayoutMenuArticlePublishBinding((RelativeLayout) rootView, menuAnswerPost);
        }
        // Only menu_answer_post can be named here, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
