/*
 * Shows a game's videos as a RecyclerView list backed by ListAdapter's mEntityList, with a footer
 * row added after the data whenever any data exists. Video rows bind a MyVideoEntity through
 * VideoViewHolder. Tapping a row opens the video detail screen, and tapping the author area opens
 * that user's home page, both through GameRouter with this adapter's entrance and a path label
 * picked from sortType. The footer is bound with the view model and the loading, network-error and
 * over flags.
 */
package com.gh.gamecenter.video.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.NormalListViewModel;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.VideoNewItemBinding;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.video.VideoViewHolder;
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

import kotlin.text.StringsKt;

public final class GameVideoAdapter extends ListAdapter<MyVideoEntity> {

    @NotNull
    public final NormalListViewModel<MyVideoEntity> viewModel;
    @NotNull
    public final String entrance;
    @Nullable
    public final String sortType;
    @NotNull
    public final String gameId;

    public GameVideoAdapter(@NotNull Context context, @NotNull NormalListViewModel<MyVideoEntity> viewModel, @NotNull String entrance, @Nullable String sortType, @NotNull String gameId) {
        super(context);
        this.viewModel = viewModel;
        this.entrance = entrance;
        this.sortType = sortType;
        this.gameId = gameId;
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    // One extra item for the footer when there is data
    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so a footer never shows alone; for example, 5 videos give
        // 6 rows, with positions 0–4 for videos and 5 for the footer.
        return this.mEntityList != null && !this.mEntityList.isEmpty() ? this.mEntityList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 101) and every other position is a video (type
        // 100), matching the checks in onCreateViewHolder.
        if (position == getItemCount() - 1) {
            return 101;
        }
        return 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            // Data positions map straight to mEntityList indices, since the footer comes after them and
            // never before.
            final MyVideoEntity entity = mEntityList.get(position);
            ((VideoViewHolder) holder).bindItem(entity);
            // The entity is captured at bind time, so a click reports the video this holder showed
            // when it was last bound.
            holder.itemView.setOnClickListener(v -> onItemClick(this, entity, holder, v));
            Ref.ObjectRef<String> path = new Ref.ObjectRef<>();
            // The test is case-sensitive: any sortType containing "vote" picks the hot label, and
            // a null sortType falls to the newest label.
            path.element = sortType != null && StringsKt.contains(sortType, "vote", false) ? "视频合集-热门" : "视频合集-最新";
            ((VideoViewHolder) holder).getBinding().userInfo.setOnClickListener(v -> onMoreClick(this, entity, path, v));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindWithRetry(viewModel, this.mIsLoading, this.mIsNetworkError, this.mIsOver);
        }
    }

    /**
     * Uses the same sortType test as onBindViewHolder to choose both the detail location and the
     * path label, then opens the detail screen. It re-attaches the author listener with this path,
     * and the holder cast holds because this listener is only set in the VideoViewHolder branch.
     */
    public static final void onItemClick(GameVideoAdapter adapter, MyVideoEntity entity, RecyclerView.ViewHolder holder, View view) {
        Ref.ObjectRef<String> path = new Ref.ObjectRef<>();
        path.element = "";
        // Sorting by votes opens the "hottest" list, otherwise the "newest" one
        boolean hottest = adapter.sortType != null && StringsKt.contains(adapter.sortType, "vote", false);
        String location;
        if (hottest) {
            location = VideoDetailContainerViewModel.VideoLocation.HOTTEST_GAME_VIDEO.getValue();
            path.element = "视频合集-热门";
        } else {
            location = VideoDetailContainerViewModel.VideoLocation.NEWEST_GAME_VIDEO.getValue();
            path.element = "视频合集-最新";
        }

        Context context = adapter.mContext;

        GameRouter.openVideoDetail(context, entity.getId(), location, false, adapter.gameId, adapter.entrance, path.element);
        ((VideoViewHolder) holder).getBinding().userInfo.setOnClickListener(v -> onMoreClick(adapter, entity, path, v));
    }

    /**
     * path.element is read when the click happens, so the label is whatever the passed reference
     * holds at that moment.
     */
    public static final void onMoreClick(GameVideoAdapter adapter, MyVideoEntity entity, Ref.ObjectRef<String> path, View view) {
        Context context = adapter.mContext;
        GameRouter.openUserHome(context, entity.getUser().getId(), adapter.entrance, path.element);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 101 is the footer type that getItemViewType returns for the last position.
        if (viewType == 101) {
            View view = inflater.inflate(R.layout.footer_common, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.video_new_item, parent, false);
            VideoNewItemBinding binding = VideoNewItemBinding.bind(view);
            return new VideoViewHolder(binding);
        }
    }
}
