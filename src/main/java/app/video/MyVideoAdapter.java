/*
 * Shows a paged list of videos followed by one footer row, using the ListViewModel for retries.
 * getItemCount adds the footer only when items is non-empty, and getItemViewType gives the last
 * position type 101. onCreateViewHolder builds a ProgressStateView for 101 and a VideoViewHolder
 * otherwise, and onBindViewHolder tells them apart with instanceof. Tapping a row opens the video
 * detail screen, and tapping the user-info area calls GameRouter.openVideoDetail with the video's
 * user id. mFilter picks the hot or newest labels for both: a filter containing "vote" selects the
 * hot ones, anything else or null the newest.
 */
package app.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.databinding.VideoNewItemBinding;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;
import app.paging.BaseListAdapter;
import ui.progress.ProgressStateView;

import kotlin.text.StringsKt;

import videos.VideoViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MyVideoAdapter extends BaseListAdapter<MyVideoEntity> {
    @NotNull
    public final ListViewModel<MyVideoEntity> mViewModel;

    @NotNull
    public final String mEntrance;

    /**
     * A null filter is treated like one without "vote".
     */
    @Nullable
    public final String mFilter;

    /**
     * Passed to the detail screen on each video tap.
     */
    @NotNull
    public final String gameId;

    public MyVideoAdapter(@NotNull Context context, @NotNull ListViewModel<MyVideoEntity> mViewModel, @NotNull String mEntrance, @Nullable String mFilter, @NotNull String gameId) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(mEntrance, "mEntrance");
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        this.mViewModel = mViewModel;
        this.mEntrance = mEntrance;
        this.mFilter = mFilter;
        this.gameId = gameId;
    }

    @Override
    public int getItemCount() {
        // For example, 8 videos give 9 rows, with position 8 as the footer.
        if (items != null && !items.isEmpty()) {
            return items.size() + 1;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 101;
        }

        return 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof VideoViewHolder) {
            // Only non-footer positions reach this branch, so pos is below items.size().
            MyVideoEntity data = items.get(pos);
            ((VideoViewHolder) holder).bind(data);
            holder.itemView.setOnClickListener(v -> MyVideoAdapter.onVideoClick(this, data, holder, v));
            // The label is held in a Ref so the click lambda can read it; its value is fixed on
            // each bind from mFilter.
            Ref.ObjectRef path = new Ref.ObjectRef();
            // Passing false makes the match case-sensitive, so a filter containing only "Vote"
            // with a capital V picks the newest label.
            path.element = this.mFilter != null && StringsKt.contains(this.mFilter, "vote", false) ? "视频合集-热门" : "视频合集-最新";
            ((VideoViewHolder) holder).getBinding().userInfo.setOnClickListener(v -> MyVideoAdapter.onPlayClick(this, data, path, v));
        } else if (holder instanceof ProgressStateView) {
            ((ProgressStateView) holder).setRetryState(this.mViewModel, this.hasMore, this.isLoading, this.loadFailed);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any type other than 101 gets a video holder.
        if (viewType == 101) {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new ProgressStateView(view);
        } else {
            View view = inflater.inflate(R.layout.video_new_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            VideoNewItemBinding binding = VideoNewItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            return new VideoViewHolder(binding);
        }
    }

    public static final void onVideoClick(MyVideoAdapter this$0, MyVideoEntity data, RecyclerView.ViewHolder $holder, View it) {
        String streamPath;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Ref.ObjectRef path = new Ref.ObjectRef();
        path.element = "";
        // streamPath and the label are chosen together, so the detail screen gets a matching
        // location value and label.
        if (this$0.mFilter != null && StringsKt.contains(this$0.mFilter, "vote", false)) {
            streamPath = VideoDetailContainerViewModel.VideoLocation.HOTTEST_GAME_VIDEO.getValue();
            path.element = "视频合集-热门";
        } else {
            streamPath = VideoDetailContainerViewModel.VideoLocation.NEWEST_GAME_VIDEO.getValue();
            path.element = "视频合集-最新";
        }

        Context context = this$0.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        GameRouter.openVideoDetail(context, data.getId(), streamPath, false, this$0.gameId, this$0.mEntrance, (String) path.element);
        ((VideoViewHolder) $holder).getBinding().userInfo.setOnClickListener(v -> MyVideoAdapter.onPlayClick(this$0, data, path, v));
    }

    public static final void onPlayClick(MyVideoAdapter this$0, MyVideoEntity data, Ref.ObjectRef $path, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($path, "$path");
        Context context = this$0.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        // Passes the video's user id, not the video id, together with the entrance and the label
        // from the captured Ref; getUser must not return null here.
        GameRouter.openVideoDetail(context, data.getUser().getId(), this$0.mEntrance, (String) $path.element);
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }
}
