/*
 * Shows a user's videos as a two-column grid list whose source is chosen by the "videoStyle"
 * argument and passed to a fragment-scoped VideoViewModel. onCreate reads the arguments,
 * createViewModel hands the style to the view model, and getAdapter builds the adapter once from
 * the view model, style, bbs flag and entrance. The view model must therefore exist before the
 * adapter is asked for. onLazyLoad installs the grid layout, whose span lookup reads the adapter,
 * and manage-option changes from the host are forwarded to the adapter.
 */
package com.gh.gamecenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.ui.widget.GridSpacingItemDecoration;
import com.gh.gamecenter.entity.MyVideoEntity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import history.ManageOptionListener;
import history.ManageOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoFragment extends ListFragment<MyVideoEntity, VideoViewModel> implements ManageOptionListener {
    @Nullable
    public VideoAdapter adapter;
    public boolean insertBbsVideo;
    public String videoStyle;
    @Nullable
    public VideoViewModel viewModel;

    /**
     * The string values are what VideoViewModel compares its style against to pick a data source,
     * and toString returns the same value.
     */
    public enum VideoStyle {
        COLLECT("collect"),
        MINE("mine"),
        BROWSING_HISTORY("browsing_history");

        private static final EnumEntries<VideoStyle> ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String value;

        VideoStyle(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        @Override
        @NotNull
        public String toString() {
            return this.value;
        }

        @NotNull
        public static EnumEntries<VideoStyle> getEntries() {
            return ENTRIES;
        }
    }

    @Override
    @NotNull
    public VideoAdapter getAdapter() {
        // The adapter is built lazily, then reused. This throws if createViewModel has not yet
        // stored the view model or if videoStyle is still null. After onCreate the style cannot be
        // null, because a missing argument becomes an empty string.
        if (this.adapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            VideoViewModel videoViewModel = this.viewModel;
            Intrinsics.checkNotNull(videoViewModel);
            String videoStyle = this.videoStyle;
            if (videoStyle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoStyle");
                videoStyle = null;
            }
            boolean insertBbsVideo = this.insertBbsVideo;
            String entrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(entrance, "entrance");
            this.adapter = new VideoAdapter(context, videoViewModel, videoStyle, insertBbsVideo, entrance);
        }
        VideoAdapter videoAdapter = this.adapter;
        Intrinsics.checkNotNull(videoAdapter);
        return videoAdapter;
    }

    @Override
    @NotNull
    public VideoViewModel createViewModel() {
        // The provider returns the same instance for this fragment across calls. The style is
        // pushed on every call, so the view model follows the current argument.
        if (this.viewModel == null) {
            this.viewModel = (VideoViewModel) ViewModelProviders.of(this, null).get(VideoViewModel.class);
        }
        VideoViewModel videoViewModel = this.viewModel;
        if (videoViewModel != null) {
            String videoStyle = this.videoStyle;
            if (videoStyle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoStyle");
                videoStyle = null;
            }
            videoViewModel.setStyle(videoStyle);
        }
        VideoViewModel videoViewModel2 = this.viewModel;
        Intrinsics.checkNotNull(videoViewModel2);
        return videoViewModel2;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RecyclerView recyclerView = this.recyclerView;
        // A fresh decoration replaces index 0 only when a decoration exists, so spacing is rebuilt
        // under the new mode. A RecyclerView with no decorations is left alone.
        if ((recyclerView != null ? recyclerView.getItemDecorationCount() : 0) > 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.removeItemDecorationAt(0);
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(createItemDecoration());
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Two columns with 8 dp spacing, matching the span count of the layout manager set in
        // onLazyLoad.
        return new GridSpacingItemDecoration(2, ExtensionsKt.dpToPx(8.0f), false, ExtensionsKt.dpToPx(8.0f));
    }

    @Override
    public void onOptionChanged(@NotNull ManageOption optionMode) {
        Intrinsics.checkNotNullParameter(optionMode, "option");
        // If the adapter has not been built yet, the option is dropped.
        VideoAdapter videoAdapter = this.adapter;
        if (videoAdapter != null) {
            videoAdapter.setOperationMode(optionMode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Both fields are filled before super.onCreate, so any call it makes into createViewModel
        // or getAdapter finds them set.
        String string = requireArguments().getString("videoStyle");
        if (string == null) {
            string = "";
        }
        this.videoStyle = string;
        this.insertBbsVideo = requireArguments().getBoolean("insert_bbs_video");
        super.onCreate(bundle);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Horizontal padding of 8 dp pairs with the 8 dp grid spacing. The lazy load has made
        // recyclerView by now.
        this.recyclerView.setPadding(ExtensionsKt.dpToPx(8.0f), 0, ExtensionsKt.dpToPx(8.0f), 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This throws if the adapter has not been created yet. With 5 items, positions 0
                // to 3 each take one column and position 4 takes both.
                VideoAdapter videoAdapter = VideoFragment.this.adapter;
                Intrinsics.checkNotNull(videoAdapter);
                // The last item spans both columns
                return position == videoAdapter.getItemCount() - 1 ? 2 : 1;
            }
        });
        this.recyclerView.setLayoutManager(gridLayoutManager);
    }
}
