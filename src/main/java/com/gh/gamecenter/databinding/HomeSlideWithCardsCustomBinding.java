/*
 * Inflates or wraps the home_slide_with_cards_custom layout and gathers its banner, indicator,
 * list, guideline and two card slots into one object. The inflate overloads lead into bind, which
 * checks the seven children in a fixed order. The two card slots are bound through separate
 * HomeSlideCardItemCustomBinding instances, so firstCv and secondCv each expose the same set of
 * card fields on different subtrees. Any missing id aborts construction with an exception naming
 * that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScaleIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSlideWithCardsCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final CardView bannerCv;

    @NonNull
    public final ScaleIndicatorView bannerIndicator;

    /**
     * Binding over the first card include. It is built from the view found under firstCv and has
     * the same type as secondCv, so code driving both cards can share logic.
     */
    @NonNull
    public final HomeSlideCardItemCustomBinding firstCv;

    /**
     * Kept as a field only because bind requires it. As a Guideline it positions constrained
     * siblings and draws nothing of its own.
     */
    @NonNull
    public final Guideline guideLineVertical;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HomeSlideCardItemCustomBinding secondCv;

    /**
     * Assigns the views bind resolved, with no further checks; the order of arguments matches
     * bind's call, not the lookup order of every layout.
     */
    public HomeSlideWithCardsCustomBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
                                            @NonNull CardView bannerCv, @NonNull ScaleIndicatorView bannerIndicator,
                                            @NonNull HomeSlideCardItemCustomBinding firstCv,
                                            @NonNull Guideline guideLineVertical,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull HomeSlideCardItemCustomBinding secondCv) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bannerCv = bannerCv;
        this.bannerIndicator = bannerIndicator;
        this.firstCv = firstCv;
        this.guideLineVertical = guideLineVertical;
        this.recyclerView = recyclerView;
        this.secondCv = secondCv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static HomeSlideWithCardsCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSlideWithCardsCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; when attachToParent is true it is added
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.home_slide_with_cards_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSlideWithCardsCustomBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so the message after the labelled block can name whichever
        // lookup failed first.
        int id;
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.bannerCv;
            CardView bannerCv = ViewBindings.findChildViewById(rootView, id);
            if (bannerCv == null) {
                break missingId;
            }

            id = R.id.bannerIndicator;
            ScaleIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.firstCv;
            // Looked up as a plain View since the card's own binding wraps it on the next step.
            View firstCv = ViewBindings.findChildViewById(rootView, id);
            if (firstCv == null) {
                break missingId;
            }
            // The card binding applies its own required-view checks, so a gap inside the first
            // card throws from that bind before secondCv is even looked up.
            HomeSlideCardItemCustomBinding binding_firstCv = HomeSlideCardItemCustomBinding.bind(firstCv);

            id = R.id.guideLineVertical;
            Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVertical == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.secondCv;
            View secondCv = ViewBindings.findChildViewById(rootView, id);
            if (secondCv == null) {
                break missingId;
            }
            // Same nested bind for the second card; the two card bindings share no state.
            HomeSlideCardItemCustomBinding binding_secondCv = HomeSlideCardItemCustomBinding.bind(secondCv);

            // Casting to ConstraintLayout assumes the layout root has that type and throws
            // ClassCastException otherwise.
            return new HomeSlideWithCardsCustomBinding((ConstraintLayout) rootView, backgroundView,
                    bannerCv, bannerIndicator, binding_firstCv, guideLineVertical, recyclerView,
                    binding_secondCv);
        }
        // Only a break reaches this point. For example, if bannerIndicator is absent, id still
        // equals R.id.bannerIndicator and its resource name goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
