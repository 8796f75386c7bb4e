/*
 * Wraps a banner list item's views: inflate loads the layout and optionally attaches it, then bind
 * finds the card, scale indicator and recycler children and keeps them with the root. A missing
 * child throws a NullPointerException naming its resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.common.view.ScaleIndicatorView;

public final class ItemGameCollectionBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ScaleIndicatorView scaleIndicator;
    
    public final RecyclerView recyclerView;
    
    /**
     * cardView is required by bind but is not stored in a field.
     */
    public ItemGameCollectionBannerBinding(ConstraintLayout view, CardView cardView, ScaleIndicatorView view2, RecyclerView view3) {
        this.rootView = view;
        this.scaleIndicator = view2;
        this.recyclerView = view3;
    }
    
    public static ItemGameCollectionBannerBinding bind(View object) {
        // n always holds the ID being looked up, so the exception after the nested checks names
        // the first child that was absent.
        int n = 2131362114;
        CardView cardView = (CardView)ViewBindings.findChildViewById(object, 2131362114);
        if (cardView != null) {
            n = 2131362115;
            ScaleIndicatorView view = (ScaleIndicatorView)ViewBindings.findChildViewById(object, 2131362115);
            if (view != null) {
                n = 2131362118;
                RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(object, 2131362118);
                if (recycler != null) {
                    // The cast requires the bound view to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    return new ItemGameCollectionBannerBinding((ConstraintLayout)object, cardView, view, recycler);
                }
            }
        }
        String resourceName = object.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ItemGameCollectionBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // The parent only supplies layout params here. When bl is true the view is added
        // afterwards, so viewGroup must then be non-null.
        View view = layoutInflater.inflate(2131558964, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return ItemGameCollectionBannerBinding.bind(view);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
