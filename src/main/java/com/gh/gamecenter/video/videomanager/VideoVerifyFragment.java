/*
 * List screen for videos shown through VideoVerifyAdapter, with paging and loading handled by the
 * ListFragment base and VideoVerifyViewModel. It creates the adapter once, spaces the rows with a
 * grid spacing decoration, and reloads the list when a started activity returns result code 117.
 */
package com.gh.gamecenter.video.videomanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.GridSpacingItemDecoration;
import com.gh.gamecenter.entity.VideoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoVerifyFragment extends ListFragment<VideoEntity, VideoVerifyViewModel> {
    @Nullable
    public VideoVerifyAdapter adapter;

    @Override
    @NotNull
    public VideoVerifyAdapter getAdapter() {
        // Created on the first call and cached, so every call returns the same adapter.
        if (this.adapter == null) {
            Context requireContext = requireContext();
            BaseListViewModel listViewModel = this.mListViewModel;
            VideoVerifyViewModel it = (VideoVerifyViewModel) listViewModel;
            String str = this.mEntrance;
            this.adapter = new VideoVerifyAdapter(requireContext, it, str);
        }
        VideoVerifyAdapter videoVerifyAdapter = this.adapter;
        return videoVerifyAdapter;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The 8dp value is converted to pixels first, so the spacing scales with screen density.
        return new GridSpacingItemDecoration(1, 0, false, ExtensionsKt.dpToPx(8.0f), 0, 16, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike PrivoRioFragment, this check ignores the request code, so any result 117 reloads.
        if (resultCode == 117) {
            reload();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mRecyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));
    }
}
