/*
 * Holds typed references to a tag chip whose root is a LinearLayout containing a divider view and
 * a tag-name TextView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the divider and then the name. It builds the holder only if both exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root here is a LinearLayout, so getRoot() returns that type, and bind casts to it rather
 * than to ConstraintLayout.
 */
public final class ItemGameCollectionFlexTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final TextView tagNameTv;
    
    public ItemGameCollectionFlexTagBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                            @NonNull TextView tagNameTv) {
        this.rootView = rootView;
        this.divider = divider;
        this.tagNameTv = tagNameTv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemGameCollectionFlexTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through the addView below.
        View root = inflater.inflate(R.layout.item_game_collection_flex_tag, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemGameCollectionFlexTagBinding bind(@NonNull View rootView) {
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
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemGameCollectionFlexTagBinding((LinearLayout) rootView, divider, tagNameTv
            );
        }
        // id holds whichever lookup failed first, so a missing divider is reported before a
        // missing tagNameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGameCollectionFlexTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places getRoot() into a container.
        return inflate(inflater, null, false);
    }
}
