/*
 * Holds typed references to a ConstraintLayout filter bar: a SegmentedFilterView for ordering,
 * plus a LinearLayout and a TextView used for tag filtering. Both inflate overloads create the
 * tree and hand the root to bind. bind checks the ordering control, then the tag container, then
 * the tag label, and returns a holder only when all three exist. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCollectionFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final SegmentedFilterView orderSfv;
    
    /**
     * This is the container that holds tagTv. The shown code treats them as separate lookups, so
     * either one can be missing on its own.
     */
    @NonNull
    public final LinearLayout tagFilter;
    
    @NonNull
    public final TextView tagTv;
    
    public ItemGameCollectionFilterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull SegmentedFilterView orderSfv, @NonNull LinearLayout tagFilter,
                                           @NonNull TextView tagTv) {
        this.rootView = rootView;
        this.orderSfv = orderSfv;
        this.tagFilter = tagFilter;
        this.tagTv = tagTv;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemGameCollectionFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only. The explicit addView below does any
        // attaching.
        View root = inflater.inflate(R.layout.item_game_collection_filter, parent, false);
        // If this is true but parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemGameCollectionFilterBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.orderSfv;
            SegmentedFilterView orderSfv = ViewBindings.findChildViewById(rootView, id);
            if (orderSfv == null) {
                break missingId;
            }
            id = R.id.tagFilter;
            LinearLayout tagFilter = ViewBindings.findChildViewById(rootView, id);
            if (tagFilter == null) {
                break missingId;
            }
            id = R.id.tagTv;
            TextView tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemGameCollectionFilterBinding((ConstraintLayout) rootView, orderSfv,
                    tagFilter, tagTv);
        }
        // For example, if orderSfv is present but tagFilter is not, id was last set to
        // R.id.tagFilter, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGameCollectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }
}
