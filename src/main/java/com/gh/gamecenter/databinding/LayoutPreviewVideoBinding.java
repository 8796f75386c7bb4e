/*
 * Binds the layout_preview_video layout: a RelativeLayout root holding a start ImageView, a
 * surfaceContainer, and a thumb RelativeLayout with a WrapContentDraweeView image. inflate builds
 * the tree and hands its root to bind. bind resolves the four children in order and stops at the
 * first absent one, throwing a NullPointerException with that id's name. The constructor stores
 * the references unchanged for later reads.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

public final class LayoutPreviewVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView start;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final WrapContentDraweeView thumbImage;

    public LayoutPreviewVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView start,
            @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
            @NonNull WrapContentDraweeView thumbImage) {
        this.rootView = rootView;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root that bind
        // expects. Attaching uses addView below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPreviewVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.start;
            // Each lookup's declared type is enforced on assignment. A start view that is not an
            // ImageView throws ClassCastException before the null check.
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            // WrapContentDraweeView is the app's own class, so the layout must declare exactly
            // that type (or a subclass) under this id.
            WrapContentDraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            // The lookup order is start, surface_container, thumb, thumbImage. If thumb and start
            // are both absent, the message names start.
            return new LayoutPreviewVideoBinding((RelativeLayout) rootView, start,
                    surfaceContainer, thumb, thumbImage);
        }
        // getResourceName converts the last id assigned before the break into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
