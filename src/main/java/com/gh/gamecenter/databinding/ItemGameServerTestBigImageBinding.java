/*
 * Binds the item_game_server_test_big_image layout to typed references for twenty of its child
 * views, so callers need no repeated id lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, then hands the root to bind; inflateDefault is inflate
 * with no parent. bind looks up each required child by id in a fixed order, casts the root to
 * CardView and passes everything to the constructor, which only stores the references. The
 * finished binding keeps the views in final fields, and getRoot returns the CardView root.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.DashLineView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.home.video.AutomaticVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once, so an instance stays tied to the one view tree it was built
 * from; binding another tree means calling bind again and getting a new instance.
 */
public final class ItemGameServerTestBigImageBinding implements ViewBinding {
    /**
     * Holds the same view passed to bind, cast to CardView; it is the outermost view of the
     * layout, not one of the looked-up children.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final AutomaticVideoView autoVideoView;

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
    public final SimpleDraweeView gameImage;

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
    public final View placeholder;

    @NonNull
    public final ImageView rightCardDividerIv;

    @NonNull
    public final TextView statusTv;

    public ItemGameServerTestBigImageBinding(@NonNull CardView rootView, @NonNull ImageView arrowIv,
            @NonNull AutomaticVideoView autoVideoView, @NonNull DashLineView cardDashLineView,
            @NonNull ConstraintLayout container, @NonNull DownloadButton downloadBtn,
            @NonNull LottieAnimationView downloadTipsLottie, @NonNull TextView gameBrief,
            @NonNull GameIconView gameIcon, @NonNull SimpleDraweeView gameImage, @NonNull TextView gameName,
            @NonNull LinearLayout gameNameContainer, @NonNull TextView gameSubtitleTv,
            @NonNull ConstraintLayout infoContainer, @NonNull Group infoGroup, @NonNull TextView infoTv,
            @NonNull ImageView leftCardDividerIv, @NonNull TextView multiVersionDownloadTv,
            @NonNull View placeholder, @NonNull ImageView rightCardDividerIv, @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.autoVideoView = autoVideoView;
        this.cardDashLineView = cardDashLineView;
        this.container = container;
        this.downloadBtn = downloadBtn;
        this.downloadTipsLottie = downloadTipsLottie;
        this.gameBrief = gameBrief;
        this.gameIcon = gameIcon;
        this.gameImage = gameImage;
        this.gameName = gameName;
        this.gameNameContainer = gameNameContainer;
        this.gameSubtitleTv = gameSubtitleTv;
        this.infoContainer = infoContainer;
        this.infoGroup = infoGroup;
        this.infoTv = infoTv;
        this.leftCardDividerIv = leftCardDividerIv;
        this.multiVersionDownloadTv = multiVersionDownloadTv;
        this.placeholder = placeholder;
        this.rightCardDividerIv = rightCardDividerIv;
        this.statusTv = statusTv;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to CardView so callers get the card without
     * casting.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to build layout params from, so the root keeps
     * only what the layout file itself declares.
     */
    @NonNull
    public static ItemGameServerTestBigImageBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameServerTestBigImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // parentView is passed so the inflater can create layout params for the root that suit
        // that parent, while false keeps the inflater from adding it; any attaching is done by the
        // addView below.
        View root = inflater.inflate(R.layout.item_game_server_test_big_image, parentView, false);
        // attachToParent set to true requires a non-null parentView, because addView is then
        // called on it directly.
        if (attachToParent) {
            parentView.addView(root);
        }
        // bind runs after any attaching, and its lookups search only the root's own subtree, so
        // the result is the same whether or not the root now sits in a parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all required ids; each lookup searches the root's
     * descendants, and rootView itself must be a CardView or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static ItemGameServerTestBigImageBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // The labeled block lets a failed lookup jump past the constructor call to the shared
        // error code below; id is reassigned before each search, so on a jump it holds exactly the
        // id that was not found.
        missingId: {
            // The order of these lookups decides which view is reported when several are missing:
            // with both arrowIv and statusTv absent, only arrowIv is named.
            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            // autoVideoView and gameImage are required here but not by
            // ItemGameServerTestV2Binding, so a tree inflated from one of these layouts will not
            // satisfy the other's bind.
            id = R.id.autoVideoView;
            AutomaticVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
            if (autoVideoView == null) {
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

            id = R.id.game_image;
            SimpleDraweeView gameImage = ViewBindings.findChildViewById(rootView, id);
            if (gameImage == null) {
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

            // A ConstraintLayout Group is itself a View with an id, so it is found and required
            // like any other child.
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

            // Typed as plain View, so any view class placed under this id satisfies the lookup.
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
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

            // Reached only when all twenty lookups returned a view.
            return new ItemGameServerTestBigImageBinding((CardView) rootView, arrowIv, autoVideoView,
                    cardDashLineView, container, downloadBtn, downloadTipsLottie, gameBrief, gameIcon,
                    gameImage, gameName, gameNameContainer, gameSubtitleTv, infoContainer, infoGroup,
                    infoTv, leftCardDividerIv, multiVersionDownloadTv, placeholder, rightCardDividerIv,
                    statusTv);
        }
        // Turns the numeric id into its full resource name, for example one ending in id/statusTv,
        // so the error names the view rather than a number; this String shares the name missingId
        // with the block label without clashing, since Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
