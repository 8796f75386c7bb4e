/*
 * Binds the concern layout, whose root is a Concern_LinearLayout holding a title row, a delete
 * icon and two separate RecyclerViews. inflate or bind produces the object. bind requires all five
 * children and throws, naming the first one that is absent. The two lists are distinct views under
 * different ids, so each needs its own adapter and setup by the caller.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.Concern_LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConcernBinding implements ViewBinding {
    /**
     * The root is typed as Concern_LinearLayout, so getRoot exposes that type directly without a
     * cast.
     */
    @NonNull
    public final Concern_LinearLayout rootView;

    @NonNull
    public final ImageView concernIvDelete;

    @NonNull
    public final RelativeLayout concernRlTitle;

    /**
     * concernRvRecommend and concernRvShow are both RecyclerViews and differ only by resource id,
     * concern_rv_recommend versus concern_rv_show. Keep each field paired with its id when editing
     * the layout.
     */
    @NonNull
    public final RecyclerView concernRvRecommend;

    @NonNull
    public final RecyclerView concernRvShow;

    @NonNull
    public final TextView concernTvTitle;

    public FragmentConcernBinding(@NonNull Concern_LinearLayout rootView,
            @NonNull ImageView concernIvDelete, @NonNull RelativeLayout concernRlTitle,
            @NonNull RecyclerView concernRvRecommend, @NonNull RecyclerView concernRvShow,
            @NonNull TextView concernTvTitle) {
        this.rootView = rootView;
        this.concernIvDelete = concernIvDelete;
        this.concernRlTitle = concernRlTitle;
        this.concernRvRecommend = concernRvRecommend;
        this.concernRvShow = concernRvShow;
        this.concernTvTitle = concernTvTitle;
    }

    @Override
    @NonNull
    public Concern_LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConcernBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConcernBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_concern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConcernBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Lookups follow field order: delete icon, title row, the two lists, then the title text.
        // Each lookup sets id first, so the throw reports the view where the chain stopped.
        missingId: {
            id = R.id.concern_iv_delete;
            ImageView concernIvDelete = ViewBindings.findChildViewById(rootView, id);
            if (concernIvDelete == null) {
                break missingId;
            }

            id = R.id.concern_rl_title;
            RelativeLayout concernRlTitle = ViewBindings.findChildViewById(rootView, id);
            if (concernRlTitle == null) {
                break missingId;
            }

            id = R.id.concern_rv_recommend;
            RecyclerView concernRvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (concernRvRecommend == null) {
                break missingId;
            }

            id = R.id.concern_rv_show;
            RecyclerView concernRvShow = ViewBindings.findChildViewById(rootView, id);
            if (concernRvShow == null) {
                break missingId;
            }

            id = R.id.concern_tv_title;
            TextView concernTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (concernTvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is changed to a plain
            // LinearLayout or to any type other than Concern_LinearLayout.
            return new FragmentConcernBinding((Concern_LinearLayout) rootView, concernIvDelete,
                    concernRlTitle, concernRvRecommend, concernRvShow, concernTvTitle);
        }
        // id still holds the failed lookup, and getResourceName turns it into the name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
