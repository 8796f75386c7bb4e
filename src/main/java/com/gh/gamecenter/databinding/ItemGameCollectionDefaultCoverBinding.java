/*
 * Holds a typed reference to a ConstraintLayout whose only required child is a SimpleDraweeView
 * cover image. Both inflate overloads build the tree and give its root to bind. bind looks up that
 * one child and throws a NullPointerException naming it if it is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCollectionDefaultCoverBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final SimpleDraweeView coverImage;
    
    public ItemGameCollectionDefaultCoverBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull SimpleDraweeView coverImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemGameCollectionDefaultCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only for layout params. Attaching is done by the addView
        // below.
        View root = inflater.inflate(R.layout.item_game_collection_default_cover, parent, false);
        // If this is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemGameCollectionDefaultCoverBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        // Only one lookup happens, so any error here always names coverImage.
        missingId: {
            id = R.id.coverImage;
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemGameCollectionDefaultCoverBinding((ConstraintLayout) rootView, coverImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGameCollectionDefaultCoverBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The root gets no parent layout params and is left for the caller to attach.
        return inflate(inflater, null, false);
    }
}
