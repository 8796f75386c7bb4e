/*
 * Binds one list row layout to typed references to its views. Either inflate overload builds the
 * layout and hands its root to bind, which looks up 30 child views by id in a fixed order and
 * passes them with the root to the constructor. If any lookup returns null, bind throws with that
 * view's resource name, so a binding exists only when every listed view is present. The resulting
 * object only holds final fields: it keeps no other state, and callers read the views directly
 * from those fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor and never changes, so a binding stays tied to the
 * one view tree it was built from; a row that is reused keeps the same binding and its views.
 */
public final class RecyclerMyReserveBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the inflated root to that type; a root of any
     * other type makes bind fail with a ClassCastException before any binding is returned.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView adLabelTv;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierEdit;

    @NonNull
    public final DownloadButton downloadBtn;

    @NonNull
    public final LottieAnimationView downloadTipsLottie;

    @NonNull
    public final TextView gameDes;

    /**
     * Space views only take up room, but like every field here they are looked up by bind and must
     * exist for binding to succeed.
     */
    @NonNull
    public final Space gameDesSpace;

    @NonNull
    public final GameIconView gameIconView;

    @NonNull
    public final TextView gameKaifuType;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final LinearLayout gameNameContainer;

    @NonNull
    public final TextView gameOrder;

    @NonNull
    public final TextView gamePlayCount;

    @NonNull
    public final TextView gameRating;

    @NonNull
    public final TextView gameSubtitleTv;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final GameTagContainerView labelList;

    @NonNull
    public final TextView multiVersionDownloadTv;

    @NonNull
    public final TextView recentPlayedTag;

    @NonNull
    public final LinearLayout recommendContainer;

    @NonNull
    public final SimpleDraweeView recommendIv;

    @NonNull
    public final MaterialRatingBar recommendStar;

    /**
     * Group is a ConstraintLayout helper, so a visibility set on it applies to all the views it
     * references in the layout, not to a view of its own.
     */
    @NonNull
    public final Group recommendStarInfo;

    @NonNull
    public final TextView recommendStarPref;

    @NonNull
    public final TextView recommendTv;

    @NonNull
    public final CheckableImageView selectIv;

    @NonNull
    public final Space spaceEnd;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final TextView tvAutoDownloadTips;

    @NonNull
    public final TextView serverLabel;

    /**
     * Stores the arguments without checking them. A caller that skips bind must supply all 31
     * views itself, in this positional order.
     */
    public RecyclerMyReserveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabelTv,
            @NonNull Barrier barrier, @NonNull Barrier barrierEdit,
            @NonNull DownloadButton downloadBtn, @NonNull LottieAnimationView downloadTipsLottie,
            @NonNull TextView gameDes, @NonNull Space gameDesSpace,
            @NonNull GameIconView gameIconView, @NonNull TextView gameKaifuType,
            @NonNull TextView gameName, @NonNull LinearLayout gameNameContainer,
            @NonNull TextView gameOrder, @NonNull TextView gamePlayCount,
            @NonNull TextView gameRating, @NonNull TextView gameSubtitleTv,
            @NonNull ImageView ivEdit, @NonNull GameTagContainerView labelList,
            @NonNull TextView multiVersionDownloadTv, @NonNull TextView recentPlayedTag,
            @NonNull LinearLayout recommendContainer, @NonNull SimpleDraweeView recommendIv,
            @NonNull MaterialRatingBar recommendStar, @NonNull Group recommendStarInfo,
            @NonNull TextView recommendStarPref, @NonNull TextView recommendTv,
            @NonNull CheckableImageView selectIv, @NonNull Space spaceEnd,
            @NonNull Space spaceLeft, @NonNull TextView tvAutoDownloadTips, @NonNull TextView serverLabel) {
        this.rootView = rootView;
        this.adLabelTv = adLabelTv;
        this.barrier = barrier;
        this.barrierEdit = barrierEdit;
        this.downloadBtn = downloadBtn;
        this.downloadTipsLottie = downloadTipsLottie;
        this.gameDes = gameDes;
        this.gameDesSpace = gameDesSpace;
        this.gameIconView = gameIconView;
        this.gameKaifuType = gameKaifuType;
        this.gameName = gameName;
        this.gameNameContainer = gameNameContainer;
        this.gameOrder = gameOrder;
        this.gamePlayCount = gamePlayCount;
        this.gameRating = gameRating;
        this.gameSubtitleTv = gameSubtitleTv;
        this.ivEdit = ivEdit;
        this.labelList = labelList;
        this.multiVersionDownloadTv = multiVersionDownloadTv;
        this.recentPlayedTag = recentPlayedTag;
        this.recommendContainer = recommendContainer;
        this.recommendIv = recommendIv;
        this.recommendStar = recommendStar;
        this.recommendStarInfo = recommendStarInfo;
        this.recommendStarPref = recommendStarPref;
        this.recommendTv = recommendTv;
        this.selectIv = selectIv;
        this.spaceEnd = spaceEnd;
        this.spaceLeft = spaceLeft;
        this.tvAutoDownloadTips = tvAutoDownloadTips;
        this.serverLabel = serverLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object held in rootView, which satisfies the ViewBinding contract while
        // keeping the ConstraintLayout type.
        return rootView;
    }

    @NonNull
    public static RecyclerMyReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout parameters
        // against, so the returned root carries none until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerMyReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent;
        // bind needs that root, and the parent is still used to build the right layout parameters.
        View root = inflater.inflate(R.layout.recycler_my_reserve, parent, false);
        // Attaching is done by hand after inflation, so when attachToParent is true the parent is
        // dereferenced and must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind does all the lookups, so both inflate paths and a direct bind call share one
        // failure mode.
        return bind(root);
    }

    /**
     * Works on a view tree that was already inflated, for example an item view that another
     * inflation path created, and gives the same result as inflate for that tree.
     */
    @NonNull
    public static RecyclerMyReserveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes id before its lookup, so a break always leaves id holding the first
        // absent view's id, and the code after the block reads only that value.
        missingId: {
            // Lookups run in the same order as the fields. If game_name is missing but the ten ids
            // before it are found, id equals R.id.game_name at the break, and game_order and every
            // later id are never searched.
            id = R.id.adLabelTv;
            // ViewBindings.findChildViewById searches the children of rootView, so it never
            // matches rootView itself even if the root carries the same id.
            TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (adLabelTv == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier_edit;
            Barrier barrierEdit = ViewBindings.findChildViewById(rootView, id);
            if (barrierEdit == null) {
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

            id = R.id.game_des;
            TextView gameDes = ViewBindings.findChildViewById(rootView, id);
            if (gameDes == null) {
                break missingId;
            }

            id = R.id.gameDesSpace;
            Space gameDesSpace = ViewBindings.findChildViewById(rootView, id);
            if (gameDesSpace == null) {
                break missingId;
            }

            id = R.id.gameIconView;
            GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
            if (gameIconView == null) {
                break missingId;
            }

            id = R.id.game_kaifu_type;
            TextView gameKaifuType = ViewBindings.findChildViewById(rootView, id);
            if (gameKaifuType == null) {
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

            id = R.id.game_order;
            TextView gameOrder = ViewBindings.findChildViewById(rootView, id);
            if (gameOrder == null) {
                break missingId;
            }

            id = R.id.game_play_count;
            TextView gamePlayCount = ViewBindings.findChildViewById(rootView, id);
            if (gamePlayCount == null) {
                break missingId;
            }

            id = R.id.game_rating;
            TextView gameRating = ViewBindings.findChildViewById(rootView, id);
            if (gameRating == null) {
                break missingId;
            }

            id = R.id.gameSubtitleTv;
            TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitleTv == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.label_list;
            GameTagContainerView labelList = ViewBindings.findChildViewById(rootView, id);
            if (labelList == null) {
                break missingId;
            }

            id = R.id.multiVersionDownloadTv;
            TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (multiVersionDownloadTv == null) {
                break missingId;
            }

            id = R.id.recent_played_tag;
            TextView recentPlayedTag = ViewBindings.findChildViewById(rootView, id);
            if (recentPlayedTag == null) {
                break missingId;
            }

            id = R.id.recommendContainer;
            LinearLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
            if (recommendContainer == null) {
                break missingId;
            }

            id = R.id.recommendIv;
            SimpleDraweeView recommendIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendIv == null) {
                break missingId;
            }

            id = R.id.recommendStar;
            MaterialRatingBar recommendStar = ViewBindings.findChildViewById(rootView, id);
            if (recommendStar == null) {
                break missingId;
            }

            id = R.id.recommendStarInfo;
            Group recommendStarInfo = ViewBindings.findChildViewById(rootView, id);
            if (recommendStarInfo == null) {
                break missingId;
            }

            id = R.id.recommendStarPref;
            TextView recommendStarPref = ViewBindings.findChildViewById(rootView, id);
            if (recommendStarPref == null) {
                break missingId;
            }

            id = R.id.recommendTv;
            TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
            if (recommendTv == null) {
                break missingId;
            }

            id = R.id.selectIv;
            CheckableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.space_end;
            Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
            if (spaceEnd == null) {
                break missingId;
            }

            id = R.id.space_left;
            Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.tv_auto_download_tips;
            TextView tvAutoDownloadTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDownloadTips == null) {
                break missingId;
            }

            // This is the last lookup; reaching the next statement means all 30 views were found.
            id = R.id.serverLabel;
            TextView serverLabel = ViewBindings.findChildViewById(rootView, id);
            if (serverLabel == null) {
              break missingId;
            }

            // The arguments are positional and many share the TextView type, so swapping two of
            // them still compiles but would bind each field to the wrong view.
            return new RecyclerMyReserveBinding((ConstraintLayout) rootView, adLabelTv, barrier,
                    barrierEdit, downloadBtn, downloadTipsLottie, gameDes, gameDesSpace,
                    gameIconView, gameKaifuType, gameName, gameNameContainer, gameOrder,
                    gamePlayCount, gameRating, gameSubtitleTv, ivEdit, labelList,
                    multiVersionDownloadTv, recentPlayedTag, recommendContainer, recommendIv,
                    recommendStar, recommendStarInfo, recommendStarPref, recommendTv, selectIv,
                    spaceEnd, spaceLeft, tvAutoDownloadTips, serverLabel);
        }
        // Reached only through a break. getResourceName turns the integer id into a readable
        // package:type/name form, and it can itself throw if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the view name is thrown instead of returning a partial
        // binding, so no field of a returned binding is ever null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
