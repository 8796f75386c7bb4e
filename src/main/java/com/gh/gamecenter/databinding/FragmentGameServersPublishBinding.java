package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gh.common.view.FilterView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameServersPublishBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View backgroundBlock;

    @NonNull
    public final View divider;

    @NonNull
    public final FilterView filterView;

    /**
     * Kept as the FrameLayout itself, with no nested binding over its content.
     */
    @NonNull
    public final FrameLayout layoutFragmentContent;

    @NonNull
    public final CheckedTextView serverStatus;

    @NonNull
    public final CheckedTextView serverTime;

    public FragmentGameServersPublishBinding(@NonNull RelativeLayout rootView, @NonNull View backgroundBlock, @NonNull View divider, @NonNull FilterView filterView, @NonNull FrameLayout layoutFragmentContent, @NonNull CheckedTextView serverStatus, @NonNull CheckedTextView serverTime) {
        this.root = rootView;
        this.backgroundBlock = backgroundBlock;
        this.divider = divider;
        this.filterView = filterView;
        this.layoutFragmentContent = layoutFragmentContent;
        this.serverStatus = serverStatus;
        this.serverTime = serverTime;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameServersPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameServersPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned View is this layout's root. When
        // attachToParent is true, the root is added with addView right after, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.fragment_game_servers_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameServersPublishBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it sought. For
        // example, a missing divider leaves id equal to R.id.divider, and the code after the block
        // reports it.
        missingId: {
            id = R.id.background_block;
            View backgroundBlock = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlock == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.filterView;
            FilterView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.layout_fragment_content;
            FrameLayout layoutFragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentContent == null) {
                break missingId;
            }

            id = R.id.server_status;
            CheckedTextView serverStatus = ViewBindings.findChildViewById(rootView, id);
            if (serverStatus == null) {
                break missingId;
            }

            id = R.id.server_time;
            CheckedTextView serverTime = ViewBindings.findChildViewById(rootView, id);
            if (serverTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root is cast to RelativeLayout, so a
            // different root type throws ClassCastException.
            return new FragmentGameServersPublishBinding((RelativeLayout) rootView, backgroundBlock,
                    divider, filterView, layoutFragmentContent, serverStatus, serverTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
