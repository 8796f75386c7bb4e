/*
 * Binds the item_game_server_test_v2_time layout, whose root must be a ConstraintLayout, to three
 * required text views: bigTimeTv, gameCountTv and timeTv. inflate and inflateDefault build the
 * tree and call bind, which looks each id up in order and either builds the binding or throws
 * naming the first one absent.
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

public final class ItemGameServerTestV2TimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bigTimeTv;

    @NonNull
    public final TextView gameCountTv;

    @NonNull
    public final TextView timeTv;

    /**
     * All three views are TextView, so only argument order ties each to its field; the call in
     * bind must keep bigTimeTv, gameCountTv, timeTv in that order.
     */
    public ItemGameServerTestV2TimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bigTimeTv, @NonNull TextView gameCountTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.bigTimeTv = bigTimeTv;
        this.gameCountTv = gameCountTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameServerTestV2TimeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameServerTestV2TimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // parentView is given only for layout params; attaching happens in addView below, which
        // needs a non-null parentView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_server_test_v2_time, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameServerTestV2TimeBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // Breaking out of this block skips the constructor, and id then holds the id whose lookup
        // returned null.
        missingId: {
            id = R.id.bigTimeTv;
            TextView bigTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bigTimeTv == null) {
                break missingId;
            }

            id = R.id.gameCountTv;
            TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
            if (gameCountTv == null) {
                break missingId;
            }

            // timeTv is checked last, so if gameCountTv is also absent the error names
            // gameCountTv.
            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root passed to bind is not a
            // ConstraintLayout.
            return new ItemGameServerTestV2TimeBinding((ConstraintLayout) rootView, bigTimeTv,
                    gameCountTv, timeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
