/*
 * Binds the views of the item_home_game_test_v2_custom layout to typed fields. It has a
 * ConstraintLayout root and two nested bindings, one for layout_title and one for
 * reuse_no_connection. Both inflate methods end in bind, which looks up eight views in a fixed
 * order. It wraps the two included views in their own binding classes as it meets them and stops
 * at the first id with no view. getRoot returns the ConstraintLayout root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

public final class ItemHomeGameTestV2CustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under the container id is accepted without a cast
     * failing in bind.
     */
    @NonNull
    public final View container;

    @NonNull
    public final LinearLayout containerLl;

    @NonNull
    public final RecyclerView labelRecommendRv;

    /**
     * Nested binding over the view found under layout_title; that view's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutTitleCustomBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final Space space;

    @NonNull
    public final RecyclerView timePointRv;

    /**
     * Stores the nine references as given without checks; bind is the path that ensures each was
     * found.
     */
    public ItemHomeGameTestV2CustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull View container, @NonNull LinearLayout containerLl,
            @NonNull RecyclerView labelRecommendRv, @NonNull LayoutTitleCustomBinding layoutTitle,
            @NonNull RecyclerView recyclerView, @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull Space space, @NonNull RecyclerView timePointRv) {
        this.rootView = rootView;
        this.container = container;
        this.containerLl = containerLl;
        this.labelRecommendRv = labelRecommendRv;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.reuseNoConnection = reuseNoConnection;
        this.space = space;
        this.timePointRv = timePointRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGameTestV2CustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGameTestV2CustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params to the root during inflation; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_home_game_test_v2_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGameTestV2CustomBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last; it is reported when that view is missing.
        int id;
        missingId: {
            id = R.id.container;
            // No cast beyond View is needed here, so only a missing view can stop bind at this
            // step.
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.containerLl;
            LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
            if (containerLl == null) {
                break missingId;
            }

            id = R.id.labelRecommendRv;
            RecyclerView labelRecommendRv = ViewBindings.findChildViewById(rootView, id);
            if (labelRecommendRv == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Called as soon as layout_title is found, before recycler_view and the later ids are
            // looked up. An exception from this nested bind therefore leaves the rest unchecked.
            LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reuse_no_connection;
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            // The second included view follows the same pattern: its binding, not the raw view,
            // goes to the constructor.
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.timePointRv;
            RecyclerView timePointRv = ViewBindings.findChildViewById(rootView, id);
            if (timePointRv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new ItemHomeGameTestV2CustomBinding((ConstraintLayout) rootView, container,
                    containerLl, labelRecommendRv, binding_layoutTitle, recyclerView,
                    binding_reuseNoConnection, space, timePointRv);
        }
        // Reports the first failed id in lookup order. For example, with both space and
        // timePointRv absent, the message names space.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
