/*
 * Binds the rank_game_item layout: a ConstraintLayout root, also exposed as itemLayout, plus eight
 * views under it, among them a DownloadButton, a LottieAnimationView and two SimpleDraweeViews.
 * Callers inflate through either inflate overload or pass an existing tree to bind. bind casts the
 * root before any lookup, so a root of the wrong type fails with ClassCastException before any id
 * is checked. After that, the first missing id ends binding with a NullPointerException that names
 * it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankGameItemBinding implements ViewBinding {
    /**
     * When bind builds the instance, this is the same object as itemLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not found by id: bind sets it to the root view itself.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final DownloadButton downloadBtn;

    @NonNull
    public final LottieAnimationView downloadTipsLottie;

    @NonNull
    public final SimpleDraweeView gameIcon;

    @NonNull
    public final SimpleDraweeView gameIconDecoratorIv;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameOrder;

    @NonNull
    public final TextView multiVersionDownloadTv;

    @NonNull
    public final LinearLayout tagContainer;

    /**
     * Stores the ten references as passed; nothing here checks them.
     */
    public RankGameItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull DownloadButton downloadBtn,
            @NonNull LottieAnimationView downloadTipsLottie, @NonNull SimpleDraweeView gameIcon,
            @NonNull SimpleDraweeView gameIconDecoratorIv, @NonNull TextView gameName,
            @NonNull TextView gameOrder, @NonNull TextView multiVersionDownloadTv,
            @NonNull LinearLayout tagContainer) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.downloadBtn = downloadBtn;
        this.downloadTipsLottie = downloadTipsLottie;
        this.gameIcon = gameIcon;
        this.gameIconDecoratorIv = gameIconDecoratorIv;
        this.gameName = gameName;
        this.gameOrder = gameOrder;
        this.multiVersionDownloadTv = multiVersionDownloadTv;
        this.tagContainer = tagContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching the root and returning parent, so root is always
        // this layout's root; attaching happens below.
        View root = inflater.inflate(R.layout.rank_game_item, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static RankGameItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Runs before any lookup; a root that is not a ConstraintLayout leaves the block
            // through ClassCastException rather than a break, so no id is reported.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            // e.g. a tree that has every view but gameOrder resolves the first five ids, then
            // breaks with id set to R.id.gameOrder.
            id = R.id.downloadBtn;
            DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.downloadTipsLottie;
            LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
            if (downloadTipsLottie == null) {
                break missingId;
            }

            id = R.id.gameIcon;
            SimpleDraweeView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.gameIconDecoratorIv;
            SimpleDraweeView gameIconDecoratorIv = ViewBindings.findChildViewById(rootView, id);
            if (gameIconDecoratorIv == null) {
                break missingId;
            }

            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.gameOrder;
            TextView gameOrder = ViewBindings.findChildViewById(rootView, id);
            if (gameOrder == null) {
                break missingId;
            }

            id = R.id.multiVersionDownloadTv;
            TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (multiVersionDownloadTv == null) {
                break missingId;
            }

            id = R.id.tagContainer;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // rootView and itemLayout receive the same root, once cast again and once from the
            // earlier cast.
            return new RankGameItemBinding((ConstraintLayout) rootView, itemLayout, downloadBtn,
                    downloadTipsLottie, gameIcon, gameIconDecoratorIv, gameName, gameOrder,
                    multiVersionDownloadTv, tagContainer);
        }
        // Only a break reaches here, so id identifies the missing view, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
