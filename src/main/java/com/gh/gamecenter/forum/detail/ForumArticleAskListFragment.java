/*
 * Shows a forum section's question-and-answer style list inside a parent ForumDetailFragment,
 * building on LazyListFragment for loading and status views. Arguments supply a section id and a
 * path; these feed the view model factory and the adapter, and the path decides whether filter
 * changes set the reply sort or the video sort. A VideoAutoPlayHelper is fed the visible range on
 * scroll and after delayed layout passes, and the play position is saved on hide and resumed on
 * show through a store keyed by the MD5 of the video URL. Event bus handlers keep follow state and
 * deletions in step with the list, and insertAnswer puts a new answer at the top.
 */
package com.gh.gamecenter.forum.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.ethanhua.skeleton.Skeleton;
import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentForumArticleAskListBinding;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.eventbus.EBDeleteDetail;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper;

import com.gh.common.iinterface.IScrollable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter2.VideoPlaybackHelper;

import com.gh.common.util.MD5Utils;
import helper.AnalyticsTracker;

/**
 * 论坛文章-帖子详情-问答页
 */
@SuppressWarnings("rawtypes")
public final class ForumArticleAskListFragment
        extends LazyListFragment<AnswerEntity, ForumArticleAskListViewModel>
        implements IScrollable {
    /**
     * Created lazily by getAdapter and returned to the base class through getSyncAdapter; the
     * event handlers and insertAnswer do nothing while it is null.
     */
    @Nullable
    public ForumArticleAskListAdapter mAdapter;
    /**
     * Set once by createViewModel and scoped to this fragment; it holds the section, the sort
     * orders and the video list that the video helper binds to.
     */
    @Nullable
    public ForumArticleAskListViewModel mViewModel;
    /**
     * Created in onFirstVisible, so the video methods check it for null when they run before the
     * first display.
     */
    @Nullable
    public VideoAutoPlayHelper mVideoManager;
    public FragmentForumArticleAskListBinding mBinding;
    @NotNull
    public String mPath = "";
    @NotNull
    public String mBbsId = "";
    /**
     * Starts true and is updated on every scroll state change; the parent's pull-to-refresh is
     * enabled only while this stays true.
     */
    public boolean mAtTop = true;
    /**
     * Remembered reply filter label, changed only when the path is "全部" or "问答".
     */
    @NotNull
    public String mReplyFilter = "回复";
    /**
     * Remembered video filter label, changed only when the path is "视频"; the default matches the
     * "recommend" sort.
     */
    @NotNull
    public String mVideoFilter = "推荐";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are filled before super.onCreate, so any base setup during that call that
        // reaches createViewModel or getAdapter gets the real id and path. A missing bundle or key
        // leaves an empty string, never null.
        Bundle args = getArguments();
        mBbsId = (args != null) ? args.getString("bbs_id", "") : "";
        if (mBbsId == null) {
            mBbsId = "";
        }
        Bundle pathArgs = getArguments();
        mPath = (pathArgs != null) ? pathArgs.getString("path") : "";
        if (mPath == null) {
            mPath = "";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean needsSyncObserver() {
        return true;
    }

    @Override
    public int getRealLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_forum_article_ask_list;
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public void onViewInflated(@NotNull View inflatedView) {
        super.onViewInflated(inflatedView);

        // The binding is kept for the status and skeleton views toggled in showList,
        // showNoDataView and the other state methods.
        FragmentForumArticleAskListBinding binding = FragmentForumArticleAskListBinding.bind(inflatedView);
        mBinding = binding;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        if (recyclerView != null) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        SwipeRefreshLayout refresh = refreshLayout;
        if (refresh != null) {
            // This fragment's own refresh layout stays disabled; pull-to-refresh belongs to the
            // parent, see updateParentScrollState and hideRefresh.
            refresh.setEnabled(false);
        }

        if (recyclerView != null) {
            Context context = requireContext();
            recyclerView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
        }

        // The two ids tell the helper which child views in an item hold the horizontal and the
        // vertical player.
        mVideoManager = new VideoAutoPlayHelper(com.gh.gamecenter.R.id.horizontalVideoView,
                com.gh.gamecenter.R.id.verticalVideoView, 0);

        View rootView = getView();
        if (rootView != null) {
            rootView.setBackgroundColor(
                    ExtensionsKt.getColorByIdWithContext(2131100687, requireContext())
            );
        }

        // The skeleton is stored in the base loadingDialog field so the base class can manage it,
        // then the first load is started.
        loadingDialog = Skeleton.bind(mBinding.listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200)
                .n(0.8f)
                .l(0.1f)
                .load(com.gh.gamecenter.R.layout.forum_article_ask_list_skeleton)
                .show();
        startRefresh();

        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // 是否到顶部
                    mAtTop = !recyclerView.canScrollVertically(-1);
                    updateParentScrollState(mAtTop);

                    // 同步滚动状态给 manager
                    VideoAutoPlayHelper manager = mVideoManager;
                    if (manager != null) {
                        manager.onScrollStateChanged(recyclerView, newState);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When no item is fully visible the last partly visible item is not
                        // counted: if findLastVisibleItemPosition returns 3, the value becomes 2
                        // and 3 items are recorded.
                        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        int lastVisibleItemPosition = lastPosition == -1
                                ? layoutManager.findLastVisibleItemPosition() - 1
                                : lastPosition;
                        AnalyticsTracker.INSTANCE.recordVisibleCount(lastVisibleItemPosition + 1);
                    }
                }

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Horizontal-only or zero moves do not rebind the visible video range.
                    if (dy != 0) {
                        updateVisibleVideos();
                    }
                }
            });
        }
    }

    @Override
    public void onShown() {
        // Playback is resumed with a delay before the base onShown runs.
        scheduleVideoPlayback();
        super.onShown();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // The position is saved before release, because saveVideoPosition reads the current
        // position from the playing view.
        saveVideoPosition();
        VideoAutoPlayHelper manager = mVideoManager;
        if (manager != null) {
            ArticleItemVideoView videoView = manager.getPlayingView();
            if (videoView != null) {
                videoView.release();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The playing video is released and the helper reset before the base refresh, so no player
        // stays bound to items about to be replaced.
        VideoAutoPlayHelper manager2 = mVideoManager;
        if (manager2 != null) {
            ArticleItemVideoView videoView = manager2.getPlayingView();
            if (videoView != null) {
                videoView.release();
            }
        }

        VideoAutoPlayHelper manager = mVideoManager;
        if (manager != null) {
            manager.reset();
        }

        super.onRefresh();
    }

    @Override
    public boolean onBackPressed() {
        // While a video view is playing, the base handler is not consulted; true is returned only
        // if that view is fullscreen and leaving fullscreen succeeds.
        VideoAutoPlayHelper manager = mVideoManager;
        if (manager != null) {
            ArticleItemVideoView current = manager.getPlayingView();
            if (current != null) {
                return current.isIfCurrentIsFullscreen()
                        && VideoPlaybackHelper.backFromWindowFull(requireActivity(), current.getKey());
            }
        }
        return super.onBackPressed();
    }

    public final boolean isAtTopState() {
        return mAtTop;
    }

    /**
     * 设置列表配置
     */
    public final void applySection(@NotNull ForumDetailEntity.Section section) {
        // The new section is stored before the refresh, so the reload uses it; with no view model
        // yet only the refresh happens.
        ForumArticleAskListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setSection(section);
        }
        onRefresh();
    }

    public final void reload() {
        onRefresh();
    }

    @Override
    public void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Called by the adapter's filter callback. For "全部" or "问答", the label "发布" sorts by creation
     * time and any other label by reply time; for "视频", "推荐" sorts by recommendation and any other
     * label by upload time. Any other path changes nothing but still refreshes.
     */
    public final void onFilterChanged(@NotNull String text) {
        if ("全部".equals(mPath) || "问答".equals(mPath)) {
            mReplyFilter = text;
            ForumArticleAskListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSortOrder("发布".equals(text) ? "time.create" : "time.reply");
            }
        }

        if ("视频".equals(mPath)) {
            mVideoFilter = text;
            ForumArticleAskListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVideoSortOrder("推荐".equals(text) ? "recommend" : "time.upload");
            }
        }

        onRefresh();
    }

    @NotNull
    public final String getReplyFilter() {
        return this.mReplyFilter;
    }

    public final void setReplyFilter(@NotNull String replyFilter) {
        this.mReplyFilter = replyFilter;
    }

    @NotNull
    public final String getVideoFilter() {
        return this.mVideoFilter;
    }

    public final void setVideoFilter(@NotNull String videoFilter) {
        this.mVideoFilter = videoFilter;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUserFollow(@NotNull EBUserFollow change) {
        // Runs on the main thread. Each loaded answer whose author id matches the event's user id
        // gets its follower flag set to the event's follow state.
        ForumArticleAskListAdapter adapter = this.mAdapter;
        if (adapter != null) {
            int changeCount = 0;
            List<AnswerEntity> answers = adapter.getEntityList();

            for (AnswerEntity answer : answers) {
                if (Objects.equals(answer.getUser().getId(), change.getUserId())) {
                    ++changeCount;
                    answer.getMe().setFollower(change.isFollow());
                }
            }

            // The adapter is notified when at least one loaded answer belongs to the
            // followed user. The follower flag on the entities is updated in every case.
            if (changeCount > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(@NotNull EBDeleteDetail detail) {
        // Looks up the answer with the deleted id; when none matches, deleteItem stays null.
        Object deleteItem = null;
        ListAdapter adapter = this.mAdapter;
        if (adapter != null) {
            List entityList = adapter.getEntityList();
            if (entityList != null) {
                for (Object element : entityList) {
                    AnswerEntity answer = (AnswerEntity) element;
                    if (Objects.equals(answer.getId(), detail.getId())) {
                        deleteItem = element;
                        break;
                    }
                }
            }
        }
        int deletePosition = 0;
        ListAdapter positionAdapter = this.mAdapter;
        if (positionAdapter != null) {
            List positionList = positionAdapter.getEntityList();
            if (positionList != null) {
                // indexOf gives the adapter position of the item; when no item matched it looks up
                // null, which is -1 unless the list holds a null entry.
                deletePosition = positionList.indexOf(deleteItem);
            }
        }

        if (this.mAdapter != null) {
            List removeList = this.mAdapter.getEntityList();
            if (removeList != null) {
                // The entity is removed from the list before the adapter is told, so the adapter
                // count already matches when notifyItemRemoved runs.
                removeList.remove(deleteItem);
            }
        }

        // 列表中没有该条目时不通知移除
        if (this.mAdapter != null && deletePosition >= 0) {
            this.mAdapter.notifyItemRemoved(deletePosition);
        }
    }

    /**
     * Adds a newly posted answer as the first real item, below the entry at position 0. It returns
     * early when the answer's section ids do not include the current section id and that id is
     * non-empty; with no section or an empty id, answers from any section are accepted.
     */
    public final void insertAnswer(@NotNull AnswerEntity answer) {
        ForumArticleAskListAdapter adapter = mAdapter;
        if (adapter != null) {
            List<AnswerEntity> answerList = adapter.getEntityList();
            if (answerList == null) {
                return;
            }

            List<String> bbsIdList = new ArrayList<>();
            for (com.gh.gamecenter.feature.entity.SectionEntity answerSection : answer.getSections()) {
                bbsIdList.add(answerSection.getId());
            }
            ForumArticleAskListViewModel viewModel = mViewModel;
            ForumDetailEntity.Section section = viewModel != null ? viewModel.getSection() : null;
            String sectionBbsId = section != null ? section.getId() : null;
            if (!bbsIdList.contains(sectionBbsId)) {
                viewModel = mViewModel;
                ForumDetailEntity.Section currentSection = viewModel != null ? viewModel.getSection() : null;
                CharSequence bbsIdText = currentSection != null ? currentSection.getId() : null;
                if (bbsIdText != null && bbsIdText.length() != 0) {
                    return;
                }
            }

            // 列表为空时先插入占位项
            if (adapter.getEntityList().size() == 0) {
                RecyclerView renderView = recyclerView;
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                }

                LinearLayout statusView = noDataView;
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }

                statusView = noConnectionView;
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }

                adapter.getEntityList().add(new AnswerEntity());
            }

            adapter.getEntityList().add(1, answer);
            adapter.notifyDataSetChanged();

            ForumArticleAskListViewModel videoViewModel = mViewModel;
            if (videoViewModel != null) {
                // The answer's video entry is put at the front of the view model's video list, the
                // list the video helper binds to.
                ArrayList<ForumVideoEntity> videoList = videoViewModel.getVideos();
                if (videoList != null) {
                    videoList.add(0, answer.toForumVideoEntity());
                }
            }

            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // Scrolls to the new answer at position 1, then after 100 ms rebinds visible
                // videos once the layout has settled.
                recyclerView.scrollToPosition(1);
            }

            ForumArticleAskListFragment self = this;
            handler.postDelayed(() -> restoreVideoAfterLayout(self), 100L);
        }
    }

    public final void updateParentScrollState(boolean atTop) {
        // Only a parent of type ForumDetailFragment is updated; under any other parent the call
        // does nothing.
        Fragment parentFragment = getParentFragment();
        ForumDetailFragment forumDetailFragment = parentFragment instanceof ForumDetailFragment
                ? (ForumDetailFragment) parentFragment : null;
        if (forumDetailFragment != null) {
            forumDetailFragment.setRefreshEnabled(atTop);
        }
    }

    /**
     * Public hook that rebinds visible videos 100 ms later and reports an idle scroll state to the
     * helper.
     */
    public final void scheduleVideoRestore() {
        ForumArticleAskListFragment self = this;
        handler.postDelayed(() -> restoreVideoAfterStart(self), 100L);
    }

    /**
     * 刷新可见视频，并以静止状态同步给 manager。
     */
    private static void restoreVideoAfterStart(ForumArticleAskListFragment fragment) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the helper behaves as if scrolling just
        // stopped. Any Throwable from the delayed call is swallowed and does not reach the
        // handler's looper.
        try {
            fragment.updateVisibleVideos();
            VideoAutoPlayHelper manager = fragment.mVideoManager;
            if (manager != null) {
                manager.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 刷新可见视频，并以静止状态同步给 manager。
     */
    private static void restoreVideoAfterLayout(ForumArticleAskListFragment fragment) {
        // Same rebind as restoreVideoAfterStart, posted by insertAnswer after it scrolls to the
        // new answer.
        try {
            fragment.updateVisibleVideos();
            VideoAutoPlayHelper manager = fragment.mVideoManager;
            if (manager != null) {
                manager.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 刷新可见视频，并以静止状态同步给 manager。
     */
    private static void restoreVideoAfterScroll(ForumArticleAskListFragment fragment) {
        // Same rebind again, posted by showList once the list is on screen.
        try {
            fragment.updateVisibleVideos();
            VideoAutoPlayHelper manager = fragment.mVideoManager;
            if (manager != null) {
                manager.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Runs only when a video view is playing and the playing position is below the size of the
     * video list, so the lookup stays in range. The saved position is read by the MD5 of the video
     * URL, the same key saveVideoPosition writes, and after 50 ms toggleVideoPlayback resumes or
     * releases the player.
     */
    public final void scheduleVideoPlayback() {
        VideoAutoPlayHelper manager = mVideoManager;
        if (manager != null && manager.getPlayingView() != null && manager.getPlayingPosition() >= 0) {
            int currentIndex = manager.getPlayingPosition();
            ArrayList<ForumVideoEntity> entityList1 = mViewModel != null ? mViewModel.getVideos() : null;
            if (currentIndex < (entityList1 != null ? entityList1.size() : 0)) {
                ArrayList<ForumVideoEntity> entityList2 = mViewModel != null ? mViewModel.getVideos() : null;
                ForumVideoEntity targetItem = (entityList2 != null)
                        ? ExtensionsKt.getListItemSafely(entityList2, manager.getPlayingPosition()) : null;
                if (targetItem != null) {
                    VideoAutoPlayHelper.PlayRecordStore companion = VideoAutoPlayHelper.recordStore;
                    String targetVideoKey = MD5Utils.getContentMD5(targetItem.getUrl());
                    long savedPosition = companion.getPlayedPosition(targetVideoKey);

                    handler.postDelayed(() -> toggleVideoPlayback(savedPosition, manager), 50L);
                }
            }
        }
    }

    /**
     * 将当前视频位置保存到 companion，用于回来后恢复。
     */
    public final void saveVideoPosition() {
        // Uses the same guards as scheduleVideoPlayback. The player is paused first, then its
        // current position is read; with no view the position is 0, which on return makes
        // toggleVideoPlayback release the player instead of resuming.
        VideoAutoPlayHelper manager = mVideoManager;
        if (manager != null && manager.getPlayingView() != null && manager.getPlayingPosition() >= 0) {
            int currentIndex = manager.getPlayingPosition();
            ArrayList<ForumVideoEntity> entityList1 = mViewModel != null ? mViewModel.getVideos() : null;
            if (currentIndex < (entityList1 != null ? entityList1.size() : 0)) {
                ArticleItemVideoView videoView = manager.getPlayingView();
                if (videoView != null) {
                    videoView.onVideoPause();
                }
                ArticleItemVideoView positionView = manager.getPlayingView();
                long position = positionView != null ? positionView.getCurrentPosition() : 0L;
                ArrayList<ForumVideoEntity> entityList = mViewModel != null ? mViewModel.getVideos() : null;
                ForumVideoEntity targetItem = (entityList != null)
                        ? ExtensionsKt.getListItemSafely(entityList, manager.getPlayingPosition()) : null;
                if (targetItem != null) {
                    VideoAutoPlayHelper.PlayRecordStore companion = VideoAutoPlayHelper.recordStore;
                    String targetVideoKey = MD5Utils.getContentMD5(targetItem.getUrl());
                    companion.savePlayedPosition(targetVideoKey, position);
                }
            }
        }
    }

    /**
     * 有保存的播放进度时继续播放，否则释放当前播放器。
     */
    private static void toggleVideoPlayback(long savedPosition, VideoAutoPlayHelper manager) {
        try {
            // A saved position of 0 counts as nothing saved, so the player is released; any other
            // value restarts playback through startPlay(true).
            if (savedPosition != 0L) {
                ArticleItemVideoView currentObj = manager.getPlayingView();
                if (currentObj != null) {
                    currentObj.startPlay(true);
                }
            } else {
                ArticleItemVideoView videoView = manager.getPlayingView();
                if (videoView != null) {
                    videoView.release();
                }
            }
        } catch (Throwable th) {
        }
    }

    public final void updateVisibleVideos() {
        // Both positions stay -1 while the layout manager is null, and the helper receives that
        // range together with the possibly null video list.
        int lastPosition = -1;
        LinearLayoutManager layoutManager = this.layoutManager;
        int firstPosition = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : -1;
        LinearLayoutManager lastLayoutManager = layoutManager;
        if (lastLayoutManager != null) {
            lastPosition = lastLayoutManager.findLastVisibleItemPosition();
        }

        VideoAutoPlayHelper manager = mVideoManager;
        if (manager != null) {
            ArrayList<ForumVideoEntity> videos = mViewModel != null ? mViewModel.getVideos() : null;
            manager.bind(videos, firstPosition, lastPosition);
        }
    }

    @Override
    @NotNull
    public ForumArticleAskListAdapter getAdapter() {
        // Built once and cached in mAdapter. createViewModel must run first, or requireNonNull
        // throws; the filter callback routes adapter filter picks into onFilterChanged.
        ForumArticleAskListAdapter adapter = mAdapter;
        if (adapter == null) {
            Context context = requireContext();

            String bbsId = mBbsId;
            String entrance = this.entrance;

            String path = mPath;
            ForumArticleAskListViewModel viewModel = mViewModel;
            Objects.requireNonNull(viewModel);

            Function1<String, Unit> onFilterCallback = it -> {
                onFilterChanged(it);
                return Unit.INSTANCE;
            };

            adapter = new ForumArticleAskListAdapter(
                    context,
                    bbsId,
                    entrance,
                    path,
                    viewModel,
                    onFilterCallback
            );

            mAdapter = adapter;
        }

        return adapter;
    }

    @Override
    @NotNull
    public ForumArticleAskListViewModel createViewModel() {
        // The factory passes the bbs id and path into the view model; ViewModelProviders scopes it
        // to this fragment, and the field caches it so later calls skip the lookup.
        if (mViewModel == null) {
            ForumArticleAskListViewModel.Factory factory = new ForumArticleAskListViewModel.Factory(mBbsId, this.mPath);
            this.mViewModel = ViewModelProviders.of(this, factory).get(ForumArticleAskListViewModel.class);
        }

        ForumArticleAskListViewModel viewModel = this.mViewModel;
        Objects.requireNonNull(viewModel);
        return viewModel;
    }

    @Override
    @Nullable
    public ForumArticleAskListAdapter getSyncAdapter() {
        return this.mAdapter;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is added to the list.
        return null;
    }

    @Override
    public void showList() {
        // With content on screen, all three status and skeleton views are hidden and the root
        // background is cleared to transparent (0). A 100 ms delayed rebind then lets the video
        // helper see the new rows.
        super.showList();

        FragmentForumArticleAskListBinding binding = mBinding;
        if (binding != null) {
            binding.nestedScrollDataException.getRoot().setVisibility(View.GONE);
            binding.nestedScrollNoneData.getRoot().setVisibility(View.GONE);
            binding.listSkeleton.setVisibility(View.GONE);
        }

        View rootView = getView();
        if (rootView != null) {
            rootView.setBackgroundColor(0);
        }

        ForumArticleAskListFragment self = this;
        handler.postDelayed(() -> restoreVideoAfterScroll(self), 100L);
    }

    @Override
    public void showNoConnectionView() {
        // The error view is shown and the empty view and skeleton hidden; the background is
        // cleared to transparent as in showList.
        super.showNoConnectionView();

        FragmentForumArticleAskListBinding binding = mBinding;
        if (binding != null) {
            binding.nestedScrollDataException.getRoot().setVisibility(View.VISIBLE);
            binding.nestedScrollNoneData.getRoot().setVisibility(View.GONE);
            binding.listSkeleton.setVisibility(View.GONE);
        }

        View rootView = getView();
        if (rootView != null) {
            rootView.setBackgroundColor(0);
        }
    }

    @Override
    public void hideRefresh() {
        // 自己的 refreshLayout 未启用，转发给父级 Fragment 停止刷新
        Fragment parent = getParentFragment();
        ForumDetailFragment forumDetailFragment = parent instanceof ForumDetailFragment
                ? (ForumDetailFragment) parent : null;
        if (forumDetailFragment != null) {
            forumDetailFragment.stopRefreshing();
        }
    }

    @Override
    public void showNoDataView() {
        // The empty view is shown in place of the error view and skeleton, with a transparent
        // background.
        super.showNoDataView();

        FragmentForumArticleAskListBinding binding = mBinding;
        if (binding != null) {
            binding.nestedScrollDataException.getRoot().setVisibility(View.GONE);
            binding.nestedScrollNoneData.getRoot().setVisibility(View.VISIBLE);
            binding.listSkeleton.setVisibility(View.GONE);
        }

        View rootView = getView();
        if (rootView != null) {
            rootView.setBackgroundColor(0);
        }
    }

    @Override
    public void startRefresh() {
        // While loading, all three views are hidden and the root gets the same color resource that
        // onFirstVisible uses, until a result method clears it.
        super.startRefresh();

        FragmentForumArticleAskListBinding binding = mBinding;
        if (binding != null) {
            binding.nestedScrollDataException.getRoot().setVisibility(View.GONE);
            binding.nestedScrollNoneData.getRoot().setVisibility(View.GONE);
            binding.listSkeleton.setVisibility(View.GONE);
        }
        View rootView = getView();
        if (rootView != null) {
            rootView.setBackgroundColor(
                    ExtensionsKt.getColorByIdWithContext(2131100687, requireContext())
            );
        }
    }

    @Override
    public void showSkeletonLoading() {
        // The skeleton view is shown and the error and empty views hidden; the background is left
        // unchanged.
        super.showSkeletonLoading();

        FragmentForumArticleAskListBinding binding = mBinding;
        if (binding != null) {
            binding.nestedScrollDataException.getRoot().setVisibility(View.GONE);
            binding.nestedScrollNoneData.getRoot().setVisibility(View.GONE);
            binding.listSkeleton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ForumArticleAskListAdapter adapter = mAdapter;
        if (adapter != null) {
            // Every bound item is rebound from position 0 through getItemCount, so the rows pick
            // up colors for the new night mode.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }
}
