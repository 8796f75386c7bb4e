/*
 * Holds typed references to a list-row layout whose root is a RelativeLayout containing an
 * ImageView and a CheckedTextView. Callers use these fields and skip repeated view lookups. Either
 * inflate overload builds the view tree and passes its root to bind. Callers can also call bind
 * directly on a view they inflated elsewhere. bind is the only path that checks the children exist
 * before the constructor runs.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterSizeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    
    /**
     * This is the same object as rootView, because bind casts the root once and passes it in both
     * slots. Changes made through either name affect one view.
     */
    @NonNull
    public final RelativeLayout rootAlias;
    
    @NonNull
    public final ImageView recommendIv;
    
    @NonNull
    public final CheckedTextView sizeTv;
    
    public ItemFilterSizeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootAlias,
                                 @NonNull ImageView recommendIv, @NonNull CheckedTextView sizeTv) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
        this.recommendIv = recommendIv;
        this.sizeTv = sizeTv;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemFilterSizeBinding inflate(@NonNull LayoutInflater inflater, 
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets a non-null parent supply layout params
        // for the root. Attaching is done by hand below instead.
        View root = inflater.inflate(R.layout.item_filter_size, parent, false);
        // If this is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemFilterSizeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        RelativeLayout rootAlias = (RelativeLayout) rootView;
        int id;
        missingId: {
            id = R.id.recommend_iv;
            ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendIv == null) {
                break missingId;
            }
            id = R.id.size_tv;
            CheckedTextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }
            return new ItemFilterSizeBinding((RelativeLayout) rootView, rootAlias, recommendIv, sizeTv
            );
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }
}
