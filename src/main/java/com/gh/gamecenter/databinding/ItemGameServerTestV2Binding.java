/*
 * Binds the item_game_server_test_v2 layout, whose root must be a CardView, to typed references
 * for twenty of its child views. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and calls bind; inflateDefault is inflate without a parent. bind searches the
 * root's descendants for each id in a fixed order, stops at the first absent one with an exception
 * naming it, and otherwise passes all views to the constructor. The resulting instance only holds
 * final references, and getRoot hands back the card.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.DashLineView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike ItemGameServerTestBigImageBinding, this binding has no autoVideoView, gameImage or
 * placeholder and requires communityTop, communityTopIcon and contentLayout2, so neither layout's
 * tree can be bound by the other class.
 */
public final class ItemGameServerTestV2Binding implements ViewBinding {
    /**
     * The same object bind received, cast to CardView; it is the layout's outer view, not a
     * looked-up child.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final DashLineView cardDashLineView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final DownloadButton downloadBtn;

    @NonNull
    public final LottieAnimationView downloadTipsLottie;

    @NonNull
    public final TextView gameBrief;

    @NonNull
    public final GameIconView gameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final LinearLayout gameNameContainer;

    @NonNull
    public final TextView gameSubtitleTv;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final Group infoGroup;

    @NonNull
    public final TextView infoTv;

    @NonNull
    public final ImageView leftCardDividerIv;

    @NonNull
    public final TextView multiVersionDownloadTv;

    @NonNull
    public final ImageView rightCardDividerIv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView communityTop;

    @NonNull
    public final ImageView communityTopIcon;

    @NonNull
    public final LinearLayout contentLayout2;

    /**
     * Arguments are matched by position, and several share a type such as TextView, so a swapped
     * order at the call in bind would still compile but put views in the wrong fields; the order
     * here must match that call.
     */
    public ItemGameServerTestV2Binding(@NonNull CardView rootView, @NonNull ImageView arrowIv,
            @NonNull DashLineView cardDashLineView, @NonNull ConstraintLayout container,
            @NonNull DownloadButton downloadBtn, @NonNull LottieAnimationView downloadTipsLottie,
            @NonNull TextView gameBrief, @NonNull GameIconView gameIcon, @NonNull TextView gameName,
            @NonNull LinearLayout gameNameContainer, @NonNull TextView gameSubtitleTv,
            @NonNull ConstraintLayout infoContainer, @NonNull Group infoGroup, @NonNull TextView infoTv,
            @NonNull ImageView leftCardDividerIv, @NonNull TextView multiVersionDownloadTv,
            @NonNull ImageView rightCardDividerIv, @NonNull TextView statusTv, @NonNull TextView communityTop, @NonNull ImageView communityTopIcon, @NonNull LinearLayout contentLayout2) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.cardDashLineView = cardDashLineView;
        this.container = container;
        this.downloadBtn = downloadBtn;
        this.downloadTipsLottie = downloadTipsLottie;
        this.gameBrief = gameBrief;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameNameContainer = gameNameContainer;
        this.gameSubtitleTv = gameSubtitleTv;
        this.infoContainer = infoContainer;
        this.infoGroup = infoGroup;
        this.infoTv = infoTv;
        this.leftCardDividerIv = leftCardDividerIv;
        this.multiVersionDownloadTv = multiVersionDownloadTv;
        this.rightCardDividerIv = rightCardDividerIv;
        this.statusTv = statusTv;
        this.communityTop = communityTop;
        this.communityTopIcon = communityTopIcon;
        this.contentLayout2 = contentLayout2;
    }

    /**
     * Covariant override returning CardView, so callers reach the card without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameServerTestV2Binding inflateDefault(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no parent-generated layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameServerTestV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // Passing parentView lets the inflater build layout params for the root that fit that
        // parent; false keeps the inflater itself from adding the view.
        View root = inflater.inflate(R.layout.item_game_server_test_v2, parentView, false);
        // A true attachToParent requires a non-null parentView, since addView is called on it
        // directly.
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView whose descendants carry every required id; an absent id raises
     * NullPointerException and a root of another type raises ClassCastException at the cast.
     */
    @NonNull
    public static ItemGameServerTestV2Binding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // A failed lookup breaks out of this labeled block to the error code below; because id is
        // assigned before each search, it then holds the one id that was missing.
        missingId: {
            // The check order decides which id is reported: with arrowIv and contentLayout2 both
            // absent, the error names only arrowIv.
            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.cardDashLineView;
            DashLineView cardDashLineView = ViewBindings.findChildViewById(rootView, id);
            if (cardDashLineView == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.download_btn;
            DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.downloadTipsLottie;
            LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
            if (downloadTipsLottie == null) {
                break missingId;
            }

            id = R.id.game_brief;
            TextView gameBrief = ViewBindings.findChildViewById(rootView, id);
            if (gameBrief == null) {
                break missingId;
            }

            id = R.id.game_icon;
            GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.gameNameContainer;
            LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameNameContainer == null) {
                break missingId;
            }

            id = R.id.gameSubtitleTv;
            TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitleTv == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.infoTv;
            TextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.leftCardDividerIv;
            ImageView leftCardDividerIv = ViewBindings.findChildViewById(rootView, id);
            if (leftCardDividerIv == null) {
                break missingId;
            }

            id = R.id.multiVersionDownloadTv;
            TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (multiVersionDownloadTv == null) {
                break missingId;
            }

            id = R.id.rightCardDividerIv;
            ImageView rightCardDividerIv = ViewBindings.findChildViewById(rootView, id);
            if (rightCardDividerIv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // These three lookups come after statusTv, so a tree missing one of them and also an
            // earlier view reports the earlier one.
            id = R.id.communityTop;
            TextView communityTop = ViewBindings.findChildViewById(rootView, id);
            if (communityTop == null) {
              break missingId;
            }

            id = R.id.communityTopIcon;
            ImageView communityTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (communityTopIcon == null) {
              break missingId;
            }

            id = R.id.contentLayout2;
            LinearLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout2 == null) {
              break missingId;
            }

            // Reached only when all twenty lookups returned a view; the argument list must follow
            // the constructor's parameter order exactly.
            return new ItemGameServerTestV2Binding((CardView) rootView, arrowIv, cardDashLineView, 
                    container, downloadBtn, downloadTipsLottie, gameBrief, gameIcon, gameName, 
                    gameNameContainer, gameSubtitleTv, infoContainer, infoGroup, infoTv, 
                    leftCardDividerIv, multiVersionDownloadTv, rightCardDividerIv, statusTv, communityTop, communityTopIcon, contentLayout2);
        }
        // Converts the numeric id to its full resource name, for example one ending in
        // id/communityTop, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here ensures no caller ever gets a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
