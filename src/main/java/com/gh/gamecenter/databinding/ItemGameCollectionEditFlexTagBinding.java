/*
 * Holds typed references to a ConstraintLayout tag chip that has a divider view and a TextView for
 * the tag name. Both inflate overloads create the tree and pass its root to bind. bind looks up
 * the divider first and the name second. It returns a holder only if both exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCollectionEditFlexTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * The divider is typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View divider;
    
    @NonNull
    public final TextView tagNameTv;
    
    public ItemGameCollectionEditFlexTagBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull View divider, @NonNull TextView tagNameTv) {
        this.rootView = rootView;
        this.divider = divider;
        this.tagNameTv = tagNameTv;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemGameCollectionEditFlexTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here only supplies layout params. Attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.item_game_collection_edit_flex_tag, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemGameCollectionEditFlexTagBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.tagNameTv;
            TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tagNameTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemGameCollectionEditFlexTagBinding((ConstraintLayout) rootView, divider,
                    tagNameTv);
        }
        // If both children are missing, id still holds R.id.divider, so the message names divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGameCollectionEditFlexTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }
}
