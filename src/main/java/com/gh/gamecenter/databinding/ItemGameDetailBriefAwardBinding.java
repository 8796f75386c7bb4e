/*
 * Binds the award entry of the game brief: a Fresco SimpleDraweeView icon and two text views,
 * nameTv and typeTv, under a constraint layout root. Each inflate call goes through bind, which
 * resolves the three children in order and throws on the first one missing. Callers holding the
 * result can therefore use every field without null checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailBriefAwardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView iconIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView typeTv;

    public ItemGameDetailBriefAwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView iconIv, @NonNull TextView nameTv, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailBriefAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the returned root stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailBriefAwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_detail_brief_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailBriefAwardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // A missing ID is not the only failure here: a view of another class under iconIv
            // throws ClassCastException, since the lookup result is cast to SimpleDraweeView.
            SimpleDraweeView iconIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.iconIv);
            if (iconIv == null) {
                id = R.id.iconIv;
                break missingId;
            }

            TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTv);
            if (nameTv == null) {
                id = R.id.nameTv;
                break missingId;
            }

            TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.typeTv);
            if (typeTv == null) {
                id = R.id.typeTv;
                break missingId;
            }

            return new ItemGameDetailBriefAwardBinding((ConstraintLayout) rootView, iconIv, nameTv,
                    typeTv);
        }
        // For a missing nameTv, the message is "Missing required view with ID: " followed by the
        // package-qualified name ending in id/nameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
