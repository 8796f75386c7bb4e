/*
 * Holds typed references to a ConstraintLayout card for a followed game, made of one card
 * container, three container-and-label pairs, and an included sub-layout. Either inflate overload
 * builds the tree and hands the root to bind. bind looks up seven views by id in a fixed order. It
 * converts the included view into its own RecyclerMyReserveBinding before continuing, so the
 * nested holder's checks also run during this bind. The first failed lookup stops the process and
 * becomes the NullPointerException message, and the constructor runs only when every lookup
 * succeeds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFollowedGameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final LinearLayout cardContainer;
    
    @NonNull
    public final LinearLayout commentsContainer;
    
    @NonNull
    public final TextView commentsTv;
    
    @NonNull
    public final LinearLayout forumContainer;
    
    @NonNull
    public final TextView forumTv;
    
    /**
     * This is a nested holder rather than a view. Its root and children come from
     * RecyclerMyReserveBinding.bind on the included view, and this class reaches them through
     * gameItemIncluded.
     */
    @NonNull
    public final RecyclerMyReserveBinding gameItemIncluded;
    
    @NonNull
    public final LinearLayout trendsContainer;
    
    @NonNull
    public final TextView trendsTv;
    
    public ItemFollowedGameBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout cardContainer, @NonNull LinearLayout commentsContainer,
                                   @NonNull TextView commentsTv, @NonNull LinearLayout forumContainer,
                                   @NonNull TextView forumTv, @NonNull RecyclerMyReserveBinding gameItemIncluded,
                                   @NonNull LinearLayout trendsContainer, @NonNull TextView trendsTv) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.commentsContainer = commentsContainer;
        this.commentsTv = commentsTv;
        this.forumContainer = forumContainer;
        this.forumTv = forumTv;
        this.gameItemIncluded = gameItemIncluded;
        this.trendsContainer = trendsContainer;
        this.trendsTv = trendsTv;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemFollowedGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. A non-null parent only supplies layout params, and
        // attaching happens below if requested.
        View root = inflater.inflate(R.layout.item_followed_game, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemFollowedGameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.cardContainer;
            LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = R.id.comments_container;
            LinearLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentsContainer == null) {
                break missingId;
            }
            id = R.id.commentsTv;
            TextView commentsTv = ViewBindings.findChildViewById(rootView, id);
            if (commentsTv == null) {
                break missingId;
            }
            id = R.id.forum_container;
            LinearLayout forumContainer = ViewBindings.findChildViewById(rootView, id);
            if (forumContainer == null) {
                break missingId;
            }
            id = R.id.forumTv;
            TextView forumTv = ViewBindings.findChildViewById(rootView, id);
            if (forumTv == null) {
                break missingId;
            }
            id = R.id.game_item_included;
            // The included view is looked up as a plain View because its own binding class takes
            // over below.
            View gameItemIncluded = ViewBindings.findChildViewById(rootView, id);
            if (gameItemIncluded == null) {
                break missingId;
            }
            // This nested bind runs before the trends lookups. If a child of the included layout
            // is missing, that nested bind's own failure surfaces first, even when
            // trends_container is also absent.
            RecyclerMyReserveBinding binding_gameItemIncluded = RecyclerMyReserveBinding.bind(gameItemIncluded);
            id = R.id.trends_container;
            LinearLayout trendsContainer = ViewBindings.findChildViewById(rootView, id);
            if (trendsContainer == null) {
                break missingId;
            }
            id = R.id.trendsTv;
            TextView trendsTv = ViewBindings.findChildViewById(rootView, id);
            if (trendsTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemFollowedGameBinding((ConstraintLayout) rootView, cardContainer,
                    commentsContainer, commentsTv, forumContainer, forumTv, binding_gameItemIncluded,
                    trendsContainer, trendsTv);
        }
        // id holds the last id tried. For example, if comments_container is missing, the loop
        // breaks there and the message names comments_container, never a later view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFollowedGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used and nothing is attached, so the caller must place getRoot() into a
        // container.
        return inflate(inflater, null, false);
    }
}
