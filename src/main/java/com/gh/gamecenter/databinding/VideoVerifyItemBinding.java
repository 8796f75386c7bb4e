/*
 * Binds the video_verify_item layout to typed fields. The inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up the more, video_cover, video_status
 * and video_title children in that order and builds the binding from them. The root must be a
 * ConstraintLayout. No field can be null once an instance exists, because bind throws instead of
 * returning a partial binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoVerifyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView more;

    @NonNull
    public final SimpleDraweeView videoCover;

    @NonNull
    public final TextView videoStatus;

    @NonNull
    public final TextView videoTitle;

    public VideoVerifyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView more,
            @NonNull SimpleDraweeView videoCover, @NonNull TextView videoStatus,
            @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.more = more;
        this.videoCover = videoCover;
        this.videoStatus = videoStatus;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-supplied layout params and is left detached, so
        // the caller must attach it itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the returned view the layout's own root, which bind needs, while a
        // non-null parent still supplies layout params. Attaching is done by hand below, so parent
        // must not be null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.video_verify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoVerifyItemBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the id of the first view that was not found.
        int id;
        // Lookups run in field order and stop at the first miss. For example, if both video_cover
        // and video_title are absent, the exception names video_cover.
        missingId: {
            id = R.id.more;
            ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.video_cover;
            SimpleDraweeView videoCover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.video_status;
            TextView videoStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoStatus == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoVerifyItemBinding((ConstraintLayout) rootView, more, videoCover,
                    videoStatus, videoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
