/*
 * Holds typed references to a ConstraintLayout video row with a poster image, a play icon and four
 * TextViews. The poster is a SimpleDraweeView, which is Fresco's image view. Either inflate
 * overload creates the view tree and passes its root to bind. bind resolves six children by id in
 * declaration order and, if all are found, wraps them with the root. A missing child stops bind at
 * the first gap and raises a NullPointerException naming that id.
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

public final class ItemForumVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final TextView durationTv;
    
    @NonNull
    public final ImageView playIv;
    
    @NonNull
    public final TextView userName;
    
    /**
     * This is a SimpleDraweeView rather than a plain ImageView, so the poster is loaded through
     * Fresco's image request APIs on this view.
     */
    @NonNull
    public final SimpleDraweeView videoPoster;
    
    @NonNull
    public final TextView videoTitleTv;
    
    @NonNull
    public final TextView voteAndCommentTv;
    
    public ItemForumVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationTv,
                                 @NonNull ImageView playIv, @NonNull TextView userName,
                                 @NonNull SimpleDraweeView videoPoster, @NonNull TextView videoTitleTv,
                                 @NonNull TextView voteAndCommentTv) {
        this.rootView = rootView;
        this.durationTv = durationTv;
        this.playIv = playIv;
        this.userName = userName;
        this.videoPoster = videoPoster;
        this.videoTitleTv = videoTitleTv;
        this.voteAndCommentTv = voteAndCommentTv;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemForumVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and a non-null parent applies the parent's layout
        // params to the root. The addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.item_forum_video, parent, false);
        // A true flag together with a null parent makes parent.addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemForumVideoBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        // The lookup order sets which id is reported. For example, if both playIv and userName are
        // missing, the break happens at playIv, so only playIv appears in the message.
        missingId: {
            id = R.id.durationTv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }
            id = R.id.playIv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }
            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            // The id is R.id.video_poster but the field is videoPoster. Renaming the id in the
            // layout requires changing this line.
            id = R.id.video_poster;
            SimpleDraweeView videoPoster = ViewBindings.findChildViewById(rootView, id);
            if (videoPoster == null) {
                break missingId;
            }
            id = R.id.videoTitleTv;
            TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (videoTitleTv == null) {
                break missingId;
            }
            id = R.id.voteAndCommentTv;
            TextView voteAndCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (voteAndCommentTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemForumVideoBinding((ConstraintLayout) rootView, durationTv, playIv, userName,
                    videoPoster, videoTitleTv, voteAndCommentTv);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemForumVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attaching. The caller must add getRoot()
        // somewhere.
        return inflate(inflater, null, false);
    }
}
