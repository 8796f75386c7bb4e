/*
 * Binds the newsdetail_item_game layout: a GameIconView plus server type, concern, info and name
 * texts under a LinearLayout root. inflate and inflateDefault inflate the layout and pass its root
 * to bind, which also works on a view tree from elsewhere. bind resolves the five children in
 * order and throws on the first one missing, so every field of a returned binding is non-null. Its
 * ids carry a game_ prefix rather than the layout's own name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * NewsdetailItemGameBinding is designed exclusively for [newsdetail_item_game].
 */
public final class NewsdetailItemGameBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A GameIconView found under the id game_iv_thumb.
     */
    public final @NonNull GameIconView iconView;
    public final @NonNull TextView serverTypeTv;
    public final @NonNull TextView concernTv;
    public final @NonNull TextView infoTv;
    public final @NonNull TextView nameTv;

    /**
     * Assigns the references unchecked; bind reaches it only after all five lookups have
     * succeeded.
     */
    public NewsdetailItemGameBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull GameIconView iconView,
                                      @NonNull TextView serverTypeTv,
                                      @NonNull TextView concernTv,
                                      @NonNull TextView infoTv,
                                      @NonNull TextView nameTv) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.serverTypeTv = serverTypeTv;
        this.concernTv = concernTv;
        this.infoTv = infoTv;
        this.nameTv = nameTv;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsdetailItemGameBinding bind(@NonNull View view) {
        int id;
        // Each null lookup breaks out of the block with id holding the id that failed. For
        // example, if game_iv_thumb, game_server_type and game_tv_concern are found but
        // game_tv_info is not, the exception names game_tv_info.
        missingId: {
            // icon_view
            id = R.id.game_iv_thumb;
            GameIconView iconView = ViewBindings.findChildViewById(view, id); if (iconView == null) { break missingId; }

            // server_type_tv
            id = R.id.game_server_type;
            TextView serverTypeTv = ViewBindings.findChildViewById(view, id); if (serverTypeTv == null) { break missingId; }

            // concern_tv
            id = R.id.game_tv_concern;
            TextView concernTv = ViewBindings.findChildViewById(view, id); if (concernTv == null) { break missingId; }

            // info_tv
            id = R.id.game_tv_info;
            TextView infoTv = ViewBindings.findChildViewById(view, id); if (infoTv == null) { break missingId; }

            // name_tv
            id = R.id.game_tv_name;
            TextView nameTv = ViewBindings.findChildViewById(view, id); if (nameTv == null) { break missingId; }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new NewsdetailItemGameBinding((LinearLayout) view, iconView, serverTypeTv, concernTv, infoTv, nameTv);
        }

        // Missing identifier.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsdetailItemGameBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // No parent: no layout params from a parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsdetailItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root; with attachToParent
        // true it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.newsdetail_item_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
