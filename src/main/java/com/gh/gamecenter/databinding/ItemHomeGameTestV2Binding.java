/*
 * Binds the views of the item_home_game_test_v2 layout to typed fields, including a nested binding
 * for the included no-connection view. The inflate methods end in bind, which first casts the root
 * to FrameLayout. It then looks up five children in a fixed order and stops at the first one
 * missing. The included view is handed to ReuseNoConnectionBinding.bind, so callers reach its own
 * views through reuseNoConnection. getRoot returns the FrameLayout root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

public final class ItemHomeGameTestV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout containerLl;

    @NonNull
    public final RecyclerView labelRecommendRv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A binding rather than a view: it wraps the view found under reuse_no_connection.
     */
    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final RecyclerView timePointRv;

    public ItemHomeGameTestV2Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootFrame, @NonNull LinearLayout containerLl,
            @NonNull RecyclerView labelRecommendRv, @NonNull RecyclerView recyclerView,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull RecyclerView timePointRv) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.containerLl = containerLl;
        this.labelRecommendRv = labelRecommendRv;
        this.recyclerView = recyclerView;
        this.reuseNoConnection = reuseNoConnection;
        this.timePointRv = timePointRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGameTestV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGameTestV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below and then needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.item_home_game_test_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGameTestV2Binding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when every child is present.
        FrameLayout rootFrame = (FrameLayout) rootView;

        // id holds the view id looked up last; it is reported when that view is missing.
        int id;
        missingId: {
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

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reuse_no_connection;
            // Looked up as a plain View, because it only serves as the root passed to the nested
            // bind below.
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            // Runs before timePointRv is looked up, so an exception from the nested bind is raised
            // before this binding's last lookup is reached.
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            id = R.id.timePointRv;
            RecyclerView timePointRv = ViewBindings.findChildViewById(rootView, id);
            if (timePointRv == null) {
                break missingId;
            }

            // rootFrame fills both the rootView and the rootFrame parameter.
            return new ItemHomeGameTestV2Binding(rootFrame, rootFrame, containerLl,
                    labelRecommendRv, recyclerView, binding_reuseNoConnection, timePointRv);
        }
        // Names only the first id whose lookup failed; for example, a missing recycler_view is
        // reported even if timePointRv is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
