/*
 * Binds the vote_item layout. inflate builds the view tree, and bind collects six children by id:
 * the divider and progressbar as plain Views, plus four TextViews for the button, count, name and
 * reply. It then wraps them with the LinearLayout root. Because divider and progressbar are typed
 * only as View, any widget may sit at those ids, while the four text ids must be a TextView or a
 * subclass. A binding exists only when all six are found.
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

public final class VoteItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as a plain View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View progressbar;

    @NonNull
    public final TextView voteItemBtn;

    @NonNull
    public final TextView voteItemCount;

    @NonNull
    public final TextView voteItemName;

    @NonNull
    public final TextView voteItemReply;

    public VoteItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull View progressbar, @NonNull TextView voteItemBtn,
            @NonNull TextView voteItemCount, @NonNull TextView voteItemName,
            @NonNull TextView voteItemReply) {
        this.rootView = rootView;
        this.divider = divider;
        this.progressbar = progressbar;
        this.voteItemBtn = voteItemBtn;
        this.voteItemCount = voteItemCount;
        this.voteItemName = voteItemName;
        this.voteItemReply = voteItemReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height have nothing to generate
        // params from, so they are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so the view handed to bind is the
        // LinearLayout root and not parent.
        View root = inflater.inflate(R.layout.vote_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoteItemBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.divider;
            // No cast here: whatever view carries this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.progressbar;
            View progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.vote_item_btn;
            // From here each lookup is cast, so a view of another type at the id throws
            // ClassCastException instead of being reported as a missing id.
            TextView voteItemBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voteItemBtn == null) {
                break missingId;
            }

            id = R.id.vote_item_count;
            TextView voteItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voteItemCount == null) {
                break missingId;
            }

            id = R.id.vote_item_name;
            TextView voteItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voteItemName == null) {
                break missingId;
            }

            id = R.id.vote_item_reply;
            TextView voteItemReply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voteItemReply == null) {
                break missingId;
            }

            return new VoteItemBinding((LinearLayout) rootView, divider, progressbar, voteItemBtn,
                    voteItemCount, voteItemName, voteItemReply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
