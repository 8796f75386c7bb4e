/*
 * Holds the views of the cover video item, a card that contains one video player, so callers reach
 * the player without looking it up. Both inflate overloads build the tree from the layout and pass
 * it to bind, which finds the player below the card root and keeps both views in final fields.
 * bind also works on a view that was inflated elsewhere.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.gamedetail.video.TopVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCoverVideoBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TopVideoView player;

    public ItemGameCoverVideoBinding(@NonNull CardView rootView, @NonNull TopVideoView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCoverVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed here only so the root gets layout parameters that suit it.
        // Attaching is left to the next step, where a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_game_cover_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCoverVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            TopVideoView player = (TopVideoView) ViewBindings.findChildViewById(rootView, R.id.player);
            if (player == null) {
                id = R.id.player;
                break missingId;
            }

            return new ItemGameCoverVideoBinding((CardView) rootView, player);
        }
        // getResourceName gives the full package:type/entry form, so for this layout the message
        // ends in id/player instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
