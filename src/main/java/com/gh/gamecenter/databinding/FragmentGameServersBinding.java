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

public final class FragmentGameServersBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View backgroundBlock;

    @NonNull
    public final FilterView filterView;

    /**
     * Holds a nested binding over the included content view, not the view itself.
     */
    @NonNull
    public final FragmentKaifuContentBinding layoutFragmentContent;

    @NonNull
    public final CheckedTextView serverStatus;

    @NonNull
    public final CheckedTextView serverTime;

    @NonNull
    public final FrameLayout skeleton;

    public FragmentGameServersBinding(@NonNull RelativeLayout rootView, @NonNull View backgroundBlock, @NonNull FilterView filterView, @NonNull FragmentKaifuContentBinding layoutFragmentContent, @NonNull CheckedTextView serverStatus, @NonNull CheckedTextView serverTime, @NonNull FrameLayout skeleton) {
        this.root = rootView;
        this.backgroundBlock = backgroundBlock;
        this.filterView = filterView;
        this.layoutFragmentContent = layoutFragmentContent;
        this.serverStatus = serverStatus;
        this.serverTime = serverTime;
        this.skeleton = skeleton;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameServersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameServersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, so bind receives the
        // inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_game_servers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameServersBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // Each break jumps past the return to the exception below, with id still holding the id
        // that was not found. For example, if server_status is absent, id equals
        // R.id.server_status when the block is left.
        missingId: {
            id = R.id.background_block;
            View backgroundBlock = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlock == null) {
                break missingId;
            }

            id = R.id.filterView;
            FilterView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.layout_fragment_content;
            View layoutFragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentContent == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // lookups run.
            FragmentKaifuContentBinding binding_layoutFragmentContent = FragmentKaifuContentBinding.bind(layoutFragmentContent);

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

            id = R.id.skeleton;
            FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other type throws
            // ClassCastException.
            return new FragmentGameServersBinding((RelativeLayout) rootView, backgroundBlock, filterView,
                    binding_layoutFragmentContent, serverStatus, serverTime, skeleton);
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
