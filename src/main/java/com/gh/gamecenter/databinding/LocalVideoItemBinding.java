/*
 * Binds the local_video_item layout: a ConstraintLayout holding a check image, a selection-count
 * text, a cover view, a duration text and a Fresco SimpleDraweeView preview. inflate creates the
 * tree and delegates to bind. bind finds the five children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Every field is final and set once by the
 * constructor, so the references never change after binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class LocalVideoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkImageView;

    @NonNull
    public final TextView chooseCountTv;

    /**
     * Typed as plain View; bind accepts any widget declared with this id.
     */
    @NonNull
    public final View coverView;

    @NonNull
    public final TextView durationTv;

    /**
     * SimpleDraweeView is Fresco's image view, so the layout must declare that class or a subclass
     * here.
     */
    @NonNull
    public final SimpleDraweeView preview;

    public LocalVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkImageView, @NonNull TextView chooseCountTv,
            @NonNull View coverView, @NonNull TextView durationTv, @NonNull SimpleDraweeView preview) {
        this.rootView = rootView;
        this.checkImageView = checkImageView;
        this.chooseCountTv = chooseCountTv;
        this.coverView = coverView;
        this.durationTv = durationTv;
        this.preview = preview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the item view detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on, so the inflater returns the layout root. When
        // attaching, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.local_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalVideoItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.checkImageView;
            // A view with this id that is not an ImageView throws ClassCastException at this
            // assignment rather than reaching the null check.
            ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
            if (checkImageView == null) {
                break missingId;
            }

            id = R.id.chooseCountTv;
            TextView chooseCountTv = ViewBindings.findChildViewById(rootView, id);
            if (chooseCountTv == null) {
                break missingId;
            }

            id = R.id.coverView;
            // Only null can fail this lookup, since any View type matches.
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.durationTv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.preview;
            SimpleDraweeView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            // The lookup order is checkImageView, chooseCountTv, coverView, durationTv, preview.
            // If durationTv and checkImageView are both missing, the message names checkImageView.
            // The root must be a ConstraintLayout.
            return new LocalVideoItemBinding((ConstraintLayout) rootView, checkImageView,
                    chooseCountTv, coverView, durationTv, preview);
        }
        // Only a break reaches here, and id then holds the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
