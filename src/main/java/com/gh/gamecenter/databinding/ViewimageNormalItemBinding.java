/*
 * Binds the viewimage_normal_item layout, whose root is a Gh_RelativeLayout holding one required
 * DraggableBigImageView. inflate creates the tree, and bind fetches that single child. A binding
 * therefore holds both views or is never built.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.DraggableBigImageView;
import com.gh.common.view.Gh_RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewimageNormalItemBinding implements ViewBinding {
    @NonNull
    public final Gh_RelativeLayout rootView;

    @NonNull
    public final DraggableBigImageView viewimageIv;

    public ViewimageNormalItemBinding(@NonNull Gh_RelativeLayout rootView,
            @NonNull DraggableBigImageView viewimageIv) {
        this.rootView = rootView;
        this.viewimageIv = viewimageIv;
    }

    @Override
    @NonNull
    public Gh_RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewimageNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewimageNormalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout's own top view for bind. The parent, if
        // given, only shapes its layout params, and it is required when attachToParent is true.
        View root = inflater.inflate(R.layout.viewimage_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewimageNormalItemBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the id of the view that was not found.
        int id;
        missingId: {
            // The id is viewimage_iv_show, not a name matching the field viewimageIv, so searching
            // the layout for the field name will not find it.
            id = R.id.viewimage_iv_show;
            DraggableBigImageView viewimageIv = (DraggableBigImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewimageIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a Gh_RelativeLayout.
            return new ViewimageNormalItemBinding((Gh_RelativeLayout) rootView, viewimageIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
