/*
 * Holds the views of one game_double_card_item card: a CardView root with a poster, name,
 * subtitle, brief and the container around the name. bind looks up the five children by id in a
 * fixed order, then uses the root itself, cast to CardView, for both root and cardView. The
 * inflate overloads create the layout detached before binding it. GameSoltaVanItemAlBinding calls
 * this bind on each of its two card views, so a change to these ids affects that row binding too.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameSoltaVanItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as cardView, as both come from the view passed to
     * bind.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView brief;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final LinearLayout gameNameContainer;

    @NonNull
    public final TextView gameSubtitle;

    @NonNull
    public final SimpleDraweeView poster;

    /**
     * Taken by casting the root rather than by id lookup, since the child lookup searches only
     * below the view passed in.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Stores the arguments unchecked; only bind ensures root and cardView are the same view and
     * that the children came from one card.
     */
    public GameSoltaVanItemBinding(@NonNull CardView root, @NonNull TextView brief,
            @NonNull TextView gameName, @NonNull LinearLayout gameNameContainer,
            @NonNull TextView gameSubtitle, @NonNull SimpleDraweeView poster,
            @NonNull CardView cardView) {
        this.root = root;
        this.brief = brief;
        this.gameName = gameName;
        this.gameNameContainer = gameNameContainer;
        this.gameSubtitle = gameSubtitle;
        this.poster = poster;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static GameSoltaVanItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        // If gameName and poster are both absent, gameName is reported, as it is checked second
        // and poster fifth.
        missingId: {
            id = R.id.brief;
            TextView brief = ViewBindings.findChildViewById(rootView, id);
            if (brief == null) {
                break missingId;
            }

            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.gameNameContainer;
            LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameNameContainer == null) {
                break missingId;
            }

            id = R.id.gameSubtitle;
            TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitle == null) {
                break missingId;
            }

            id = R.id.poster;
            SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            // Cast before the return, so a root that is not a CardView throws ClassCastException
            // instead of the missing-id error, but only after all five children were found.
            CardView cardView = (CardView) rootView;

            return new GameSoltaVanItemBinding((CardView) rootView, brief, gameName,
                    gameNameContainer, gameSubtitle, poster, cardView);
        }
        // Reached through a break only; id is the first of the five child ids that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameSoltaVanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the card comes back detached, ready for a caller such as a
        // list item to place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameSoltaVanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the card as the returned root; when attachToParent is true, parent
        // must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.game_double_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
