/*
 * Binds the item_vgame_download_manager layout. It has a ConstraintLayout root holding two
 * TextViews, a DownloadButton, a GameIconView and a CheckableImageView. inflate builds the tree
 * and hands it to bind, which resolves the five children in order. bind constructs the binding
 * only when all five exist, and otherwise throws with the first missing id. Each binding holds
 * final references into one view tree only.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVgameDownloadManagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final DownloadButton downloadBtn;

    /**
     * Filled from id iconIv, not an id matching the field name. A layout change must keep iconIv
     * on the GameIconView.
     */
    @NonNull
    public final GameIconView gameIcon;

    @NonNull
    public final TextView nameTv;

    /**
     * Typed as CheckableImageView, so the view under selectIv must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CheckableImageView selectIv;

    public ItemVgameDownloadManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descTv, @NonNull DownloadButton downloadBtn,
            @NonNull GameIconView gameIcon, @NonNull TextView nameTv,
            @NonNull CheckableImageView selectIv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.downloadBtn = downloadBtn;
        this.gameIcon = gameIcon;
        this.nameTv = nameTv;
        this.selectIv = selectIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVgameDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVgameDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated layout. The parent, if given, only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_vgame_download_manager, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVgameDownloadManagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            // Worked case: a layout lacking both downloadBtn and selectIv leaves the block at
            // downloadBtn, the second lookup. selectIv is never checked.
            id = R.id.downloadBtn;
            DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            // Because the id differs from the field name, a missing GameIconView is reported as
            // iconIv, not gameIcon.
            id = R.id.iconIv;
            GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.selectIv;
            CheckableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes only after the five children are found, so a wrong
            // root type throws ClassCastException here.
            return new ItemVgameDownloadManagerBinding((ConstraintLayout) rootView, descTv,
                    downloadBtn, gameIcon, nameTv, selectIv);
        }
        // The message carries the package:type/entry name, for example <package>:id/iconIv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
