/*
 * Holds typed references to the header row of an article list: a ConstraintLayout root with a
 * title TextView, a SegmentedFilterView for choosing order, and a plain View. Both inflate
 * overloads create the tree and give its root to bind. bind checks the three children in the order
 * title, filter, plain view, then builds the holder. A missing child aborts bind with a
 * NullPointerException that names the first absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemForumArticleHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final TextView articleListHeadTv;

    /**
     * This is a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View interactionTop;
    
    @NonNull
    public final SegmentedFilterView orderSfv;
    
    /**
     * The parameters run title, filter, plain view, which differs from the field declaration
     * order. Callers of this constructor must follow the parameter order.
     */
    public ItemForumArticleHeadBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView articleListHeadTv, @NonNull SegmentedFilterView orderSfv, @NonNull View interactionTop) {
        this.rootView = rootView;
        this.articleListHeadTv = articleListHeadTv;
        this.orderSfv = orderSfv;
        this.interactionTop = interactionTop;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemForumArticleHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only provides layout params here. Any attaching happens through the
        // addView below.
        View root = inflater.inflate(R.layout.item_forum_article_head, parent, false);
        // If this is true while parent is null, the addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemForumArticleHeadBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.articleListHeadTv;
            TextView articleListHeadTv = ViewBindings.findChildViewById(rootView, id);
            if (articleListHeadTv == null) {
                break missingId;
            }
            id = R.id.orderSfv;
            SegmentedFilterView orderSfv = ViewBindings.findChildViewById(rootView, id);
            if (orderSfv == null) {
                break missingId;
            }
            id = R.id.interactionTop;
            View interactionTop = ViewBindings.findChildViewById(rootView, id);
            if (interactionTop == null) {
              break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemForumArticleHeadBinding((ConstraintLayout) rootView, articleListHeadTv,
                    orderSfv, interactionTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemForumArticleHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no parent and stays unattached until the caller adds it.
        return inflate(inflater, null, false);
    }
}
