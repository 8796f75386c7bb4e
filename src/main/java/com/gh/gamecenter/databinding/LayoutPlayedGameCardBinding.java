/*
 * Binds the played-game card layout, a ConstraintLayout root holding a title, an empty-state text,
 * a usage-stats prompt, three game icons and three rank images. Either inflate overload inflates
 * the card and passes its root to bind, and bind can also be called on an existing root. bind
 * checks the ten child ids in a fixed sequence, casting each result, and builds the binding only
 * when all are present. The first absent id ends the call with an exception carrying its resource
 * name. The numbered fields come in matching sets of three: gameIcon1 through gameIcon3 and
 * rank1Iv through rank3Iv.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPlayedGameCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView enableUsageStatsTv;

    @NonNull
    public final View enableUsageStatsView;

    @NonNull
    public final GameIconView gameIcon1;

    @NonNull
    public final GameIconView gameIcon2;

    @NonNull
    public final GameIconView gameIcon3;

    @NonNull
    public final ImageView rank1Iv;

    @NonNull
    public final ImageView rank2Iv;

    @NonNull
    public final ImageView rank3Iv;

    @NonNull
    public final TextView titleTv;

    /**
     * Stores the given views as they are; no checks happen here, so it trusts that bind or the
     * caller matched them to the layout.
     */
    public LayoutPlayedGameCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView emptyTv,
            @NonNull TextView enableUsageStatsTv, @NonNull View enableUsageStatsView,
            @NonNull GameIconView gameIcon1, @NonNull GameIconView gameIcon2, @NonNull GameIconView gameIcon3,
            @NonNull ImageView rank1Iv, @NonNull ImageView rank2Iv, @NonNull ImageView rank3Iv,
            @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.emptyTv = emptyTv;
        this.enableUsageStatsTv = enableUsageStatsTv;
        this.enableUsageStatsView = enableUsageStatsView;
        this.gameIcon1 = gameIcon1;
        this.gameIcon2 = gameIcon2;
        this.gameIcon3 = gameIcon3;
        this.rank1Iv = rank1Iv;
        this.rank2Iv = rank2Iv;
        this.rank3Iv = rank3Iv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root cast to ConstraintLayout inside bind, identical to the view bind
        // received.
        return rootLayout;
    }

    @NonNull
    public static LayoutPlayedGameCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        id = R.id.emptyTv;
        // The first of ten lookups; each one is attempted only if every earlier one returned
        // non-null, so the reported id is always the earliest missing one in this sequence.
        TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyTv != null) {
            id = R.id.enableUsageStatsTv;
            TextView enableUsageStatsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (enableUsageStatsTv != null) {
                id = R.id.enableUsageStatsView;
                // Kept as a plain View with no cast, so this lookup fails only when the id is
                // absent.
                View enableUsageStatsView = ViewBindings.findChildViewById(rootView, id);
                if (enableUsageStatsView != null) {
                    id = R.id.gameIcon1;
                    // The three icon lookups cast to GameIconView, so a view of another class
                    // under any of these ids throws ClassCastException rather than the
                    // missing-view exception.
                    GameIconView gameIcon1 = (GameIconView) ViewBindings.findChildViewById(rootView, id);
                    if (gameIcon1 != null) {
                        id = R.id.gameIcon2;
                        GameIconView gameIcon2 = (GameIconView) ViewBindings.findChildViewById(rootView, id);
                        if (gameIcon2 != null) {
                            id = R.id.gameIcon3;
                            GameIconView gameIcon3 = (GameIconView) ViewBindings.findChildViewById(rootView, id);
                            if (gameIcon3 != null) {
                                id = R.id.rank1Iv;
                                ImageView rank1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (rank1Iv != null) {
                                    id = R.id.rank2Iv;
                                    ImageView rank2Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (rank2Iv != null) {
                                        id = R.id.rank3Iv;
                                        ImageView rank3Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (rank3Iv != null) {
                                            id = R.id.titleTv;
                                            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleTv != null) {
                                                // Reached only when all ten children were found; the
                                                // root must be a ConstraintLayout for this cast to
                                                // succeed.
                                                return new LayoutPlayedGameCardBinding((ConstraintLayout) rootView,
                                                        emptyTv, enableUsageStatsTv, enableUsageStatsView, gameIcon1,
                                                        gameIcon2, gameIcon3, rank1Iv, rank2Iv, rank3Iv, titleTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the value set just before the failed lookup. For example, if rank2Iv is absent
        // after rank1Iv was found, id is R.id.rank2Iv and the message names that resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static LayoutPlayedGameCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the card root gets no LayoutParams
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayedGameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the card's own root, which bind needs;
        // returning parent instead would make bind search the wrong hierarchy and fail the root
        // cast.
        View root = inflater.inflate(R.layout.layout_played_game_card, parent, false);
        // addView is called on parent, so parent must be non-null when attachToParent is true; the
        // card is attached before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
