/*
 * Binds the item_user_comment_history layout, which has a LinearLayout root and thirteen required
 * children. inflate builds the tree and hands it to bind, which resolves the children in field
 * order and passes them to the constructor. The children include two ConstraintLayout groups, a
 * GameIconView, a MaterialRatingBar, an ExpandTextView and a CheckedTextView. Each lookup
 * therefore relies on the layout declaring a view of that exact class, or a subclass, under its
 * id. Nothing is shared between bindings; each instance keeps only final references into the one
 * tree it was bound from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserCommentHistoryBinding implements ViewBinding {

    /**
     * This is what getRoot returns. Because bind casts the given view to LinearLayout, the
     * layout's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bravimexScoreNumberTv;

    /**
     * This is a different view from tvComment. It is the TextView under id comment, while
     * tvComment is the ExpandTextView under tv_comment.
     */
    @NonNull
    public final TextView commentTv;

    @NonNull
    public final ConstraintLayout commentInfo;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final View divider;

    @NonNull
    public final GameIconView gameIcon;

    @NonNull
    public final ConstraintLayout gameInfo;

    @NonNull
    public final TextView gameNameTv;

    /**
     * Typed as MaterialRatingBar, so the view under rating_start must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialRatingBar ratingStart;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView timeTv;

    /**
     * An ExpandTextView, found under tv_comment and kept apart from commentTv.
     */
    @NonNull
    public final ExpandTextView tvComment;

    /**
     * A CheckedTextView, so it holds a checked state alongside its text.
     */
    @NonNull
    public final CheckedTextView vote;

    /**
     * Arguments are positional and several share a type: four TextViews, two ConstraintLayouts and
     * two ImageViews. Swapping two of the same type still compiles but binds the wrong views. bind
     * passes them in field order.
     */
    public ItemUserCommentHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bravimexScoreNumberTv, @NonNull TextView commentTv,
            @NonNull ConstraintLayout commentInfo, @NonNull ImageView deleteIv, @NonNull View divider,
            @NonNull GameIconView gameIcon, @NonNull ConstraintLayout gameInfo,
            @NonNull TextView gameNameTv, @NonNull MaterialRatingBar ratingStart,
            @NonNull ImageView scoreIcon, @NonNull TextView timeTv, @NonNull ExpandTextView tvComment,
            @NonNull CheckedTextView vote) {
        this.rootView = rootView;
        this.bravimexScoreNumberTv = bravimexScoreNumberTv;
        this.commentTv = commentTv;
        this.commentInfo = commentInfo;
        this.deleteIv = deleteIv;
        this.divider = divider;
        this.gameIcon = gameIcon;
        this.gameInfo = gameInfo;
        this.gameNameTv = gameNameTv;
        this.ratingStart = ratingStart;
        this.scoreIcon = scoreIcon;
        this.timeTv = timeTv;
        this.tvComment = tvComment;
        this.vote = vote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCommentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its XML layout_ attributes until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCommentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent only supplies layout
        // params, and attaching below keeps the returned root equal to the inflated LinearLayout.
        View root = inflater.inflate(R.layout.item_user_comment_history, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCommentHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Several fields are found under ids with other names: bravimexScoreNumberTv under
        // bravimex_score_number, commentTv under comment, gameNameTv under game_name. Renaming an id
        // in the layout must be matched in this method, not in the field name.
        missingId: {
            // Worked case: a layout missing both comment_info and vote leaves the block at
            // comment_info, the third lookup. Only that id is named, and vote is never checked.
            id = R.id.bravimex_score_number;
            TextView bravimexScoreNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (bravimexScoreNumberTv == null) {
                break missingId;
            }

            id = R.id.comment;
            TextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = R.id.comment_info;
            ConstraintLayout commentInfo = ViewBindings.findChildViewById(rootView, id);
            if (commentInfo == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.game_icon;
            // findChildViewById is generic, so the result is cast to GameIconView on assignment. A
            // plain view of another class under game_icon throws ClassCastException here, not the
            // missing-view error.
            GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.game_info;
            ConstraintLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
            if (gameInfo == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTv == null) {
                break missingId;
            }

            id = R.id.rating_start;
            MaterialRatingBar ratingStart = ViewBindings.findChildViewById(rootView, id);
            if (ratingStart == null) {
                break missingId;
            }

            id = R.id.score_icon;
            ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreIcon == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            ExpandTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.vote;
            CheckedTextView vote = ViewBindings.findChildViewById(rootView, id);
            if (vote == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The LinearLayout cast
            // comes after them, so a wrong root type shows up only once the children are found.
            return new ItemUserCommentHistoryBinding((LinearLayout) rootView, bravimexScoreNumberTv,
                    commentTv, commentInfo, deleteIv, divider, gameIcon, gameInfo, gameNameTv,
                    ratingStart, scoreIcon, timeTv, tvComment, vote);
        }
        // getResourceName gives package:type/entry, for example <package>:id/comment_info when
        // that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
