/*
 * Fragment that shows one forum list, loaded through a view model keyed by the forum id and list
 * path taken from its arguments. The adapter and view model are created lazily and share that view
 * model; a filter chosen in the adapter comes back through applyFilter, which sets a sort type and
 * reloads. Inline videos are driven by a VideoPlaybackHelper made in onFirstVisible and given the
 * visible range after scrolls, list shows and inserts; playback positions are saved under a hash
 * of each video URL when the page hides and replayed when it shows. Scroll state is pushed to a
 * ForumDetailFragment parent so its refresh is enabled only at the top, and event-bus handlers
 * keep deletions and follow flags in sync.
 */
package forum.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.GameBbsTracker;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.databinding.FragmentForumArticleAskListBinding;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.eventbus.EBDeleteDetail;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;
import com.gh.gamecenter.forum.home.VideoPlaybackHelper;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gh.common.iinterface.IScrollable;

import app.tracking.ExtensionsKt;

import video.VideoFullscreenUtils;

import com.ethanhua.skeleton.Skeleton;

/**
 * Implements IScrollable so a host can ask it to scroll back to the first row.
 */
public final class ForumArticleAskListFragment extends ListFragment<AnswerEntity, ForumArticleAskListViewModel> implements IScrollable {

    /**
     * Built once by getAdapter and reused; null until then, so createAdapter and both event
     * handlers may see null.
     */
    @Nullable
    public ForumArticleAskListAdapter answerAdapter;

    /**
     * Set by createViewModel; it must be set before getAdapter runs, because the adapter takes it
     * through Objects.requireNonNull.
     */
    @Nullable
    public ForumArticleAskListViewModel viewModel;

    /**
     * Created in onFirstVisible; before that every video call in this class is skipped by its null
     * check.
     */
    @Nullable
    public VideoPlaybackHelper videoHelper;

    /**
     * Bound in onViewInflated; the state methods check it for null before toggling overlays.
     */
    public FragmentForumArticleAskListBinding mBinding;

    /**
     * List path from the "path" argument; applyFilter compares it with fixed labels to decide
     * which filter applies.
     */
    @NonNull
    public String articlePath = "";

    /**
     * Forum id from the "bbs_id" argument, passed to both the view model factory and the adapter.
     */
    @NonNull
    public String bbsId = "";

    /**
     * True while the list cannot scroll further up; recomputed on each scroll state change.
     */
    public boolean atTop = true;

    @NonNull
    public String replyFilter = "\u56de\u590d";

    /**
     * Its default equals the label that applyFilter maps to the recommend upload sort.
     */
    @NonNull
    public String videoFilter = "\u63a8\u8350";

    /**
     * Posted from showList: rebinds the visible range to the helper, then replays an idle scroll
     * state (0) so it can act on the rows now on screen. Any throwable is caught and dropped, so
     * the delayed post cannot crash the UI thread.
     */
    public static final void refreshVisibleVideosAfterDelay(ForumArticleAskListFragment fragment) {
        try {
            fragment.checkVisibleVideos();
            VideoPlaybackHelper videoPlaybackHelper = fragment.videoHelper;
            if (videoPlaybackHelper != null) {
                videoPlaybackHelper.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Same rebind-then-idle sequence, posted by refreshVisibleVideos.
     */
    public static final void refreshVisibleVideosLater(ForumArticleAskListFragment fragment) {
        try {
            fragment.checkVisibleVideos();
            VideoPlaybackHelper videoPlaybackHelper = fragment.videoHelper;
            if (videoPlaybackHelper != null) {
                videoPlaybackHelper.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Runs 50 ms after scheduleSavedVideoPlayback: a nonzero saved position calls startPlay(true)
     * on the playing view, while zero releases it. E.g. saved 12000 starts playback; saved 0
     * releases the player.
     */
    public static final void playSavedVideo(long playedPosition, VideoPlaybackHelper videoPlaybackHelper) {
        try {
            if (playedPosition != 0L) {
                ArticleItemVideoView playingView = videoPlaybackHelper.getPlayingView();
                if (playingView != null) {
                    playingView.startPlay(true);
                }
            } else {
                GSYVideoView playingView = videoPlaybackHelper.getPlayingView();
                if (playingView != null) {
                    playingView.release();
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Posted 100 ms after insertAnswer adds a row, so the helper rebinds against the list with the
     * new item.
     */
    public static final void refreshVideoListAfterAdd(ForumArticleAskListFragment fragment) {
        try {
            fragment.checkVisibleVideos();
            VideoPlaybackHelper videoPlaybackHelper = fragment.videoHelper;
            if (videoPlaybackHelper != null) {
                videoPlaybackHelper.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Two path labels use the reply filter, where one specific label sorts by time.create and any
     * other by time.reply; one other path label uses the video filter, where the label matching
     * videoFilter's default sorts by recommend and any other by time.upload. The list reloads on
     * every call, even when articlePath matches none of the labels.
     */
    public final void applyFilter(@NonNull String filter) {
        if (Objects.equals(articlePath, "\u5168\u90e8") || Objects.equals(articlePath, "\u95ee\u7b54")) {
            replyFilter = filter;
            ForumArticleAskListViewModel forumArticleAskListViewModel = viewModel;
            if (forumArticleAskListViewModel != null) {
                forumArticleAskListViewModel.setSortType(Objects.equals(filter, "\u53d1\u5e03") ? "time.create" : "time.reply");
            }
        }
        if (Objects.equals(articlePath, "\u89c6\u9891")) {
            videoFilter = filter;
            ForumArticleAskListViewModel forumArticleAskListViewModel2 = viewModel;
            if (forumArticleAskListViewModel2 != null) {
                forumArticleAskListViewModel2.setUploadSortType(Objects.equals(filter, "\u63a8\u8350") ? "recommend" : "time.upload");
            }
        }
        reloadData();
    }

    /**
     * Pauses the playing video and stores its position under the MD5 of its URL for
     * scheduleSavedVideoPlayback. It acts only when a view is playing and its index lies inside
     * the view model's video list; a missing view model or list counts as size 0, so nothing is
     * paused or saved.
     */
    public final void pauseAndSavePosition() {
        VideoPlaybackHelper videoPlaybackHelper = videoHelper;
        if (videoPlaybackHelper != null && videoPlaybackHelper.getPlayingView() != null && videoPlaybackHelper.getPlayingPosition() >= 0) {
            int playingPosition = videoPlaybackHelper.getPlayingPosition();
            ForumArticleAskListViewModel forumArticleAskListViewModel = viewModel;
            ArrayList<ForumVideoEntity> videos;
            int size;
            if (forumArticleAskListViewModel != null && (videos = forumArticleAskListViewModel.getVideos()) != null) {
                size = videos.size();
            } else {
                size = 0;
            }
            if (playingPosition < size) {
                GSYVideoView playingView = videoPlaybackHelper.getPlayingView();
                if (playingView != null) {
                    playingView.onVideoPause();
                }
                ArticleItemVideoView playingView2 = videoPlaybackHelper.getPlayingView();
                // Read after the pause; 0 if the helper no longer has a playing view.
                long currentPosition = playingView2 != null ? playingView2.getCurrentPosition() : 0L;
                ForumArticleAskListViewModel forumArticleAskListViewModel2 = viewModel;
                ArrayList<ForumVideoEntity> videos2;
                ForumVideoEntity forumVideoEntity;
                if (forumArticleAskListViewModel2 != null && (videos2 = forumArticleAskListViewModel2.getVideos()) != null) {
                    forumVideoEntity = ExtensionsKt.getOrNull(videos2, videoPlaybackHelper.getPlayingPosition());
                } else {
                    forumVideoEntity = null;
                }
                if (forumVideoEntity != null) {
                    VideoPlaybackHelper.RecordStore recordStore = VideoPlaybackHelper.recordStore;
                    String md5 = Md5Utils.getContentMD5(forumVideoEntity.getUrl());
                    recordStore.savePlayedPosition(md5, currentPosition);
                }
            }
        }
    }

    /**
     * Builds the adapter on the first call and caches it in answerAdapter. The callback given to
     * the adapter sends a chosen filter label into applyFilter and returns Unit as the Kotlin
     * function type needs.
     */
    @Override
    @NonNull
    public ForumArticleAskListAdapter getAdapter() {
        ForumArticleAskListAdapter forumArticleAskListAdapter = answerAdapter;
        if (forumArticleAskListAdapter == null) {
            Context context = requireContext();
            forumArticleAskListAdapter = new ForumArticleAskListAdapter(context, bbsId, mEntrance, articlePath, Objects.requireNonNull(viewModel), filter -> {
                applyFilter(filter);
                return Unit.INSTANCE;
            });
            answerAdapter = forumArticleAskListAdapter;
        }
        return forumArticleAskListAdapter;
    }

    @Override
    @NonNull
    public ForumArticleAskListViewModel createViewModel() {
        // One view model per fragment, made by a factory holding bbsId and articlePath, so both
        // must be set before the first call.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this, new ForumArticleAskListViewModel.Factory(bbsId, articlePath)).get(ForumArticleAskListViewModel.class);
        }
        return viewModel;
    }

    @Override
    @Nullable
    public ForumArticleAskListAdapter createAdapter() {
        return answerAdapter;
    }

    @Override
    public void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        // Does nothing while the list view is not available.
        if (recyclerView != null) {
            recyclerView.L1(0);
        }
    }

    @Override
    public void onViewInflated(@NonNull View inflatedView) {
        super.onViewInflated(inflatedView);
        // Kept so the state methods can toggle the three overlay views.
        FragmentForumArticleAskListBinding fragmentForumArticleAskListBindingBind = FragmentForumArticleAskListBinding.bind(inflatedView);
        mBinding = fragmentForumArticleAskListBindingBind;
    }

    /**
     * Waits 100 ms before rebinding the visible videos.
     */
    public final void refreshVisibleVideos() {
        uiHandler.postDelayed(() -> refreshVisibleVideosLater(this), 100L);
    }

    /**
     * Counterpart to pauseAndSavePosition, with the same guards: looks up the saved position for
     * the playing video's URL hash and hands it to playSavedVideo after 50 ms. The value is
     * captured now, so a later save does not change what this post uses.
     */
    public final void scheduleSavedVideoPlayback() {
        VideoPlaybackHelper videoPlaybackHelper = videoHelper;
        if (videoPlaybackHelper != null && videoPlaybackHelper.getPlayingView() != null && videoPlaybackHelper.getPlayingPosition() >= 0) {
            int playingPosition = videoPlaybackHelper.getPlayingPosition();
            ForumArticleAskListViewModel forumArticleAskListViewModel = viewModel;
            ArrayList<ForumVideoEntity> videos;
            int size;
            if (forumArticleAskListViewModel != null && (videos = forumArticleAskListViewModel.getVideos()) != null) {
                size = videos.size();
            } else {
                size = 0;
            }
            if (playingPosition < size) {
                ForumArticleAskListViewModel forumArticleAskListViewModel2 = viewModel;
                ArrayList<ForumVideoEntity> videos2;
                ForumVideoEntity forumVideoEntity;
                if (forumArticleAskListViewModel2 != null && (videos2 = forumArticleAskListViewModel2.getVideos()) != null) {
                    forumVideoEntity = ExtensionsKt.getOrNull(videos2, videoPlaybackHelper.getPlayingPosition());
                } else {
                    forumVideoEntity = null;
                }
                if (forumVideoEntity != null) {
                    VideoPlaybackHelper.RecordStore recordStore = VideoPlaybackHelper.recordStore;
                    String md5 = Md5Utils.getContentMD5(forumVideoEntity.getUrl());
                    long playedPosition = recordStore.getPlayedPosition(md5);
                    uiHandler.postDelayed(() -> playSavedVideo(playedPosition, videoPlaybackHelper), 50L);
                }
            }
        }
    }

    /**
     * Gives the helper the view model's video list with the first and last visible adapter
     * positions; both are -1 without a layout manager, and the list is null without a view model.
     */
    public final void checkVisibleVideos() {
        LinearLayoutManager linearLayoutManager = layoutManager;
        int iFindFirstVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : -1;
        LinearLayoutManager linearLayoutManager2 = layoutManager;
        int iFindLastVisibleItemPosition = linearLayoutManager2 != null ? linearLayoutManager2.findLastVisibleItemPosition() : -1;
        VideoPlaybackHelper videoPlaybackHelper = videoHelper;
        if (videoPlaybackHelper != null) {
            ForumArticleAskListViewModel forumArticleAskListViewModel = viewModel;
            videoPlaybackHelper.bind(forumArticleAskListViewModel != null ? forumArticleAskListViewModel.getVideos() : null, iFindFirstVisibleItemPosition, iFindLastVisibleItemPosition);
        }
    }

    public final void setReplyFilter(@NonNull String str) {
        replyFilter = str;
    }

    /**
     * Enables the parent's refresh only while this list is at the top; a parent of any other type
     * is ignored.
     */
    public final void notifyParentTopState(boolean top) {
        Fragment parentFragment = getParentFragment();
        ForumDetailFragment forumDetailFragment = parentFragment instanceof ForumDetailFragment ? (ForumDetailFragment) parentFragment : null;
        if (forumDetailFragment != null) {
            forumDetailFragment.setRefreshEnabled(top);
        }
    }

    /**
     * Changing the section updates the view model's query and reloads, which also stops any
     * playing video.
     */
    public final void onSectionSelected(@NonNull ForumDetailEntity.Section section) {
        ForumArticleAskListViewModel forumArticleAskListViewModel = viewModel;
        if (forumArticleAskListViewModel != null) {
            forumArticleAskListViewModel.setSection(section);
        }
        reloadData();
    }

    public final void setVideoFilter(@NonNull String str) {
        videoFilter = str;
    }

    /**
     * Hides the parent's refresh indicator, since this fragment's own SwipeRefreshLayout is
     * disabled in onFirstVisible.
     */
    @Override
    public void hideRefresh() {
        Fragment parentFragment = getParentFragment();
        ForumDetailFragment forumDetailFragment = parentFragment instanceof ForumDetailFragment ? (ForumDetailFragment) parentFragment : null;
        if (forumDetailFragment != null) {
            forumDetailFragment.hideRefreshing();
        }
    }

    /**
     * The playing view is released and the helper reset before reloading, so no player stays bound
     * to a row that the new data replaces.
     */
    @Override
    public void reloadData() {
        VideoPlaybackHelper videoPlaybackHelper = videoHelper;
        if (videoPlaybackHelper != null) {
            GSYVideoView playingView = videoPlaybackHelper.getPlayingView();
            if (playingView != null) {
                playingView.release();
            }
        }
        VideoPlaybackHelper videoPlaybackHelper2 = videoHelper;
        if (videoPlaybackHelper2 != null) {
            videoPlaybackHelper2.reset();
        }
        super.reloadData();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ForumArticleAskListAdapter forumArticleAskListAdapter = answerAdapter;
        if (forumArticleAskListAdapter != null) {
            // Rebinds every row so their colors are resolved again for the new mode.
            forumArticleAskListAdapter.notifyItemRangeChanged(0, forumArticleAskListAdapter.getItemCount());
        }
    }

    /**
     * All three overlays are set to GONE (8) and the root turns transparent; the visible videos
     * are rebound 100 ms later, after the list is shown.
     */
    @Override
    public void showList() {
        super.showList();
        FragmentForumArticleAskListBinding fragmentForumArticleAskListBinding = mBinding;
        if (fragmentForumArticleAskListBinding != null) {
            fragmentForumArticleAskListBinding.nestedScrollNoConnection.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollNoneData.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollDataException.getRoot().setVisibility(8);
        }
        View view = getView();
        if (view != null) {
            view.setBackgroundColor(0);
        }
        uiHandler.postDelayed(() -> refreshVisibleVideosAfterDelay(this), 100L);
    }

    /**
     * Only the no-data overlay is VISIBLE (0); the other two are GONE.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        FragmentForumArticleAskListBinding fragmentForumArticleAskListBinding = mBinding;
        if (fragmentForumArticleAskListBinding != null) {
            fragmentForumArticleAskListBinding.nestedScrollNoConnection.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollNoneData.getRoot().setVisibility(0);
            fragmentForumArticleAskListBinding.nestedScrollDataException.getRoot().setVisibility(8);
        }
        View view = getView();
        if (view != null) {
            view.setBackgroundColor(0);
        }
    }

    /**
     * Only the no-connection overlay is shown, and the root turns transparent.
     */
    @Override
    public void showFailed() {
        super.showFailed();
        FragmentForumArticleAskListBinding fragmentForumArticleAskListBinding = mBinding;
        if (fragmentForumArticleAskListBinding != null) {
            fragmentForumArticleAskListBinding.nestedScrollNoConnection.getRoot().setVisibility(0);
            fragmentForumArticleAskListBinding.nestedScrollNoneData.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollDataException.getRoot().setVisibility(8);
        }
        View view = getView();
        if (view != null) {
            view.setBackgroundColor(0);
        }
    }

    /**
     * Hides all overlays and paints the root with the surface color, which showList, showEmpty and
     * showFailed later clear to transparent.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        FragmentForumArticleAskListBinding fragmentForumArticleAskListBinding = mBinding;
        if (fragmentForumArticleAskListBinding != null) {
            fragmentForumArticleAskListBinding.nestedScrollNoConnection.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollNoneData.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollDataException.getRoot().setVisibility(8);
        }
        View view = getView();
        if (view != null) {
            view.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, requireContext()));
        }
    }

    /**
     * While a playing view exists, the base class is not asked: the result is true only when that
     * view is fullscreen and its key matches the activity's fullscreen key, and false otherwise.
     */
    @Override
    public boolean hasToolbar() {
        VideoPlaybackHelper videoPlaybackHelper = videoHelper;
        if (videoPlaybackHelper != null) {
            ArticleItemVideoView playingView = videoPlaybackHelper.getPlayingView();
            if (playingView != null) {
                return playingView.isIfCurrentIsFullscreen() && VideoFullscreenUtils.isKeyFullscreen(requireActivity(), playingView.getKey());
            }
        }
        return super.hasToolbar();
    }

    /**
     * Both arguments are read before super.onCreate, so bbsId and articlePath are already set if
     * the base class builds the view model or adapter during that call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing bundle, or a null value stored under the key, becomes an empty id.
        String string = arguments != null ? arguments.getString("bbs_id", "") : null;
        bbsId = string == null ? "" : string;
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString("path") : null;
        articlePath = string2 != null ? string2 : "";
        super.onCreate(savedInstanceState);
    }

    /**
     * Finds the first answer whose id equals the deleted id, removes it, and notifies the row at
     * its old position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NonNull EBDeleteDetail detail) {
        ForumArticleAskListAdapter forumArticleAskListAdapter = answerAdapter;
        AnswerEntity answerEntity = null;
        if (forumArticleAskListAdapter != null) {
            List<AnswerEntity> entityList = forumArticleAskListAdapter.getEntityList();
            if (entityList != null) {
                for (AnswerEntity answerEntity2 : entityList) {
                    if (Objects.equals(answerEntity2.getId(), detail.id)) {
                        answerEntity = answerEntity2;
                        break;
                    }
                }
            }
        }
        ForumArticleAskListAdapter forumArticleAskListAdapter2 = answerAdapter;
        List<AnswerEntity> entityList2;
        int iIndexOf;
        if (forumArticleAskListAdapter2 != null && (entityList2 = forumArticleAskListAdapter2.getEntityList()) != null) {
            // indexOf(null) gives -1 when no answer matched, unless the list holds a null; the
            // fallback 0 is used only without an adapter, where nothing is notified.
            iIndexOf = entityList2.indexOf(answerEntity);
        } else {
            iIndexOf = 0;
        }
        ForumArticleAskListAdapter forumArticleAskListAdapter3 = answerAdapter;
        if (forumArticleAskListAdapter3 != null) {
            List<AnswerEntity> entityList3 = forumArticleAskListAdapter3.getEntityList();
            if (entityList3 != null) {
                // When nothing matched this removes null, which leaves a list without nulls
                // unchanged.
                entityList3.remove(answerEntity);
            }
        }
        ForumArticleAskListAdapter forumArticleAskListAdapter4 = answerAdapter;
        // nothing to notify when the deleted entry is not in this list
        if (forumArticleAskListAdapter4 != null && iIndexOf >= 0) {
            forumArticleAskListAdapter4.notifyItemRemoved(iIndexOf);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserFollow(@NonNull EBUserFollow change) {
        // Updates the follow flag on every answer by that user. The adapter is refreshed when at
        // least one answer matched.
        ForumArticleAskListAdapter forumArticleAskListAdapter = answerAdapter;
        if (forumArticleAskListAdapter != null) {
            int i = 0;
            for (AnswerEntity answerEntity : forumArticleAskListAdapter.getEntityList()) {
                if (Objects.equals(answerEntity.getUser().getId(), change.getUserId())) {
                    i++;
                    answerEntity.getMe().setFollower(change.isFollow());
                }
            }
            if (i > 0) {
                forumArticleAskListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows only the data-exception overlay; unlike the other states, the root background is left
     * as it was.
     */
    @Override
    public void showDataException() {
        super.showDataException();
        FragmentForumArticleAskListBinding fragmentForumArticleAskListBinding = mBinding;
        if (fragmentForumArticleAskListBinding != null) {
            fragmentForumArticleAskListBinding.nestedScrollNoConnection.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollNoneData.getRoot().setVisibility(8);
            fragmentForumArticleAskListBinding.nestedScrollDataException.getRoot().setVisibility(0);
        }
    }

    @NonNull
    public final String getReplyFilter() {
        return replyFilter;
    }

    /**
     * Sets up the page the first time it is shown: OVER_SCROLL_NEVER (2), its own pull-to-refresh
     * off, surface backgrounds, a video helper tied to the horizontal and vertical video view ids,
     * a shimmer skeleton over the list, and the loading state. The scroll listener is added here,
     * so top-state, video and tracking updates start only after first visibility.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        RecyclerView listView = recyclerView;
        if (listView != null) {
            listView.setOverScrollMode(2);
        }
        SwipeRefreshLayout swipeRefreshLayout = refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        RecyclerView listView2 = recyclerView;
        if (listView2 != null) {
            listView2.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, requireContext()));
        }
        videoHelper = new VideoPlaybackHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0);
        View view = getView();
        if (view != null) {
            view.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, requireContext()));
        }
        skeleton = Skeleton.bind(mBinding.listSkeleton).shimmer(true).angle(18).color(R.color.ui_skeleton_highlight).duration(1200).maskWidth(0.8F).gradientWidth(0.1F)
                .load(R.layout.forum_article_ask_list_skeleton).show();
        showLoading();
        RecyclerView listView3 = recyclerView;
        if (listView3 != null) {
            listView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView2, int newState) {
                    super.onScrollStateChanged(recyclerView2, newState);
                    // The list is at the top when it cannot scroll up (direction -1); the parent
                    // is told on every state change, not only when the value flips.
                    atTop = !recyclerView2.canScrollVertically(-1);
                    notifyParentTopState(atTop);
                    VideoPlaybackHelper videoPlaybackHelper = videoHelper;
                    if (videoPlaybackHelper != null) {
                        videoPlaybackHelper.onScrollStateChanged(ForumArticleAskListFragment.this.recyclerView, newState);
                    }
                    // On idle (0), reports how many items were reached: the last fully visible
                    // position plus one. When no item is fully visible (-1), the last partly
                    // visible position minus one is used. E.g. last full 4 gives 5; none full and
                    // last visible 3 gives 2, then 3.
                    if (newState == 0) {
                        int iFindLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (iFindLastCompletelyVisibleItemPosition == -1) {
                            iFindLastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition() - 1;
                        }
                        GameBbsTracker.INSTANCE.trackBbsCountEvent(iFindLastCompletelyVisibleItemPosition + 1);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView2, int dx, int dy) {
                    super.onScrolled(recyclerView2, dx, dy);
                    // Only vertical movement triggers a rebind of the visible videos.
                    if (dy != 0) {
                        checkVisibleVideos();
                    }
                }
            });
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // The position is saved before the release below, while the playing view still reports it.
        pauseAndSavePosition();
        VideoPlaybackHelper videoPlaybackHelper = videoHelper;
        if (videoPlaybackHelper != null) {
            GSYVideoView playingView = videoPlaybackHelper.getPlayingView();
            if (playingView != null) {
                playingView.release();
            }
        }
    }

    @NonNull
    public final String getVideoFilter() {
        return videoFilter;
    }

    @Override
    public void onVisible() {
        // Schedules the saved-position replay before the base class handles visibility.
        scheduleSavedVideoPlayback();
        super.onVisible();
    }

    /**
     * Adds a newly posted answer just after the reserved first slot, unless a section is selected
     * that the answer does not belong to. E.g. section "a" selected and answer in ["b"] is
     * skipped; no section, or one with an empty id, inserts it. Nothing happens without an adapter
     * or entity list.
     */
    public final void insertAnswer(@NonNull AnswerEntity entity) {
        ForumArticleAskListAdapter forumArticleAskListAdapter = answerAdapter;
        if (forumArticleAskListAdapter != null) {
            if (forumArticleAskListAdapter.getEntityList() == null) {
                return;
            }
            List<String> sectionIds = entity.getSectionIds();
            ForumArticleAskListViewModel forumArticleAskListViewModel = viewModel;
            ForumDetailEntity.Section section;
            String sectionId;
            if (forumArticleAskListViewModel != null && (section = forumArticleAskListViewModel.getSection()) != null) {
                sectionId = section.getId();
            } else {
                sectionId = null;
            }
            if (!sectionIds.contains(sectionId)) {
                String currentSectionId = null;
                ForumArticleAskListViewModel forumArticleAskListViewModel2 = viewModel;
                if (forumArticleAskListViewModel2 != null) {
                    ForumDetailEntity.Section section2 = forumArticleAskListViewModel2.getSection();
                    if (section2 != null) {
                        currentSectionId = section2.getId();
                    }
                }
                if (currentSectionId != null && currentSectionId.length() != 0) {
                    return;
                }
            }
            // An empty list would make add(1, entity) throw, and the empty or error view may be
            // showing, so the list is made visible and the placeholder added first.
            if (forumArticleAskListAdapter.getEntityList().size() == 0) {
                RecyclerView listView = recyclerView;
                if (listView != null) {
                    listView.setVisibility(0);
                }
                LinearLayout emptyView = emptyLayout;
                if (emptyView != null) {
                    emptyView.setVisibility(8);
                }
                LinearLayout errorView = errorLayout;
                if (errorView != null) {
                    errorView.setVisibility(8);
                }
                // position 0 is reserved, so keep a placeholder there
                forumArticleAskListAdapter.getEntityList().add(new AnswerEntity());
            }
            forumArticleAskListAdapter.getEntityList().add(1, entity);
            forumArticleAskListAdapter.notifyDataSetChanged();
            ForumArticleAskListViewModel forumArticleAskListViewModel3 = viewModel;
            if (forumArticleAskListViewModel3 != null) {
                ArrayList<ForumVideoEntity> videos = forumArticleAskListViewModel3.getVideos();
                if (videos != null) {
                    // The answer's video goes to the head of the view model's video list.
                    videos.add(0, entity.getVideoEntity());
                }
            }
            RecyclerView listView2 = recyclerView;
            if (listView2 != null) {
                listView2.L1(1);
            }
            // Rebinds the visible videos 100 ms after the insert.
            uiHandler.postDelayed(() -> refreshVideoListAfterAdd(this), 100L);
        }
    }

    public final boolean getAtTop() {
        return atTop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_article_ask_list;
    }

    @Override
    public boolean shouldSubscribeSync() {
        return true;
    }

    @Override
    public boolean shouldLoadOnCreate() {
        return false;
    }

    @Override
    @Nullable
    public Void createItemDecoration() {
        return null;
    }
}
