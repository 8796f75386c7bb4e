/*
 * Runs a forum content search list whose results come from a view model built with the forum id
 * and location from the arguments, and whose searches are started by the shared keyword-and-type
 * live data. A sort bar at the top switches between the default order and "latest". When the
 * entrance matches one fixed value, a video auto-play helper is attached. Scroll, show-list,
 * visibility and refresh events feed that helper the visible range, and playback positions are
 * stored per video URL hash. User actions are logged through the analytics helpers.
 */
package forum.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.databinding.FragmentForumContentSearchListBinding;
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.adapter2.VideoPlaybackHelper;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.analytics.EventLogUtils;
import app.analytics.GameBbsTracker;

import padding.DividerDecoration;

import search2.SearchLocationViewModel;

import app.utils.DensityUtils;
import app.utils.Md5Utils;

import app.crash.GlobalActivityState;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

/**
 * Each nullable field below starts as null and is filled lazily: the adapter by createAdapter, the
 * binding by onViewInflated, and the video helper only by initView on the matching entrance.
 */
public final class ForumContentSearchListFragment extends ListFragment<AnswerEntity, ForumContentSearchListViewModel> implements CommunityActions {
    @Nullable
    public ForumContentSearchListAdapter adapter;
    @Nullable
    public FragmentForumContentSearchListBinding binding;
    @Nullable
    public VideoAutoPlayHelper videoHelper;
    /**
     * Lazily resolved on the first getSearchViewModel call, so getParentFragment is evaluated then
     * rather than at construction time.
     */
    @NonNull
    public final Lazy searchViewModelLazy;
    @NonNull
    public String bbsId;
    @NonNull
    public String searchKey;
    /**
     * Starts as the default search type and is replaced by updateSearchQuery whenever the shared
     * keyword live data emits.
     */
    @NonNull
    public String searchType;
    @NonNull
    public String location;
    /**
     * True when the list cannot scroll further up; it gates whether pull-to-refresh is enabled.
     */
    public boolean isAtTop;
    /**
     * Read from the "key_is_auto_load" argument in onCreate, defaulting to true; when false,
     * onLazyLoad skips the first search.
     */
    public boolean autoLoad;

    public ForumContentSearchListFragment() {
        // the search view model is shared with the parent fragment when there is one
        Function0<ViewModelStoreOwner> ownerProducer = () -> {
            Fragment parentFragment = getParentFragment();
            return parentFragment == null ? this : parentFragment;
        };
        // ViewModelStoreProvider wraps the owner producer so the store is looked up from whichever
        // owner the producer returns at resolution time.
        searchViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchLocationViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
        bbsId = "";
        searchKey = "";
        searchType = SearchType.DEFAULT.getValue();
        location = "";
        isAtTop = true;
        autoLoad = true;
    }

    /**
     * Target of the 100 ms post in scheduleReportVisibleRange; any exception is swallowed, so a
     * late run after the view is gone does nothing visible.
     */
    public static final void reportVisibleRangeLater(ForumContentSearchListFragment fragment) {
        try {
            fragment.reportVisibleRange();
            VideoAutoPlayHelper helper = fragment.videoHelper;
            if (helper != null) {
                // Passing state 0 (RecyclerView idle) makes the helper re-evaluate which video to
                // play, as if a scroll had just stopped.
                helper.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable throwable) {
            // ignored
        }
    }

    /**
     * A saved position of 0 means nothing was recorded, so the playing view is released; any other
     * value resumes the player only if it is paused.
     */
    public static final void applyVideoProgress(long position, VideoAutoPlayHelper helper) {
        try {
            if (position != 0L) {
                GSYVideoView gsyVideoView = helper.getPlayingView();
                // state 5: the player is paused
                if (gsyVideoView != null && gsyVideoView.getCurrentState() == 5) {
                    ArticleItemVideoView articleItemVideoView = helper.getPlayingView();
                    if (articleItemVideoView != null) {
                        articleItemVideoView.startPlay(true);
                    }
                }
            } else {
                GSYVideoView gsyVideoView = helper.getPlayingView();
                if (gsyVideoView != null) {
                    gsyVideoView.release();
                }
            }
        } catch (Throwable throwable) {
            // ignored
        }
    }

    /**
     * Bridges a LiveData observer callback to the Kotlin Function1 that handles the keyword pair.
     */
    public static final void dispatchLiveData(Function1 callback, Object object) {
        callback.invoke(object);
    }

    public static final void onSortChanged(ForumContentSearchListFragment fragment, int index) {
        // Index 0 is the default order and sends an empty sort; any other index (e.g. 1) sends
        // "latest".
        String sort = index == 0 ? "" : "latest";
        ForumContentSearchListViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.applySort(sort);
        }
    }

    public static final void reportVisibleRangeOnResume(ForumContentSearchListFragment fragment) {
        try {
            fragment.reportVisibleRange();
            VideoAutoPlayHelper helper = fragment.videoHelper;
            if (helper != null) {
                helper.onScrollStateChanged(fragment.recyclerView, 0);
            }
        } catch (Throwable throwable) {
            // ignored
        }
    }

    /**
     * Runs on becoming invisible; it pauses the current video and stores its position so
     * restoreVideoProgress can resume from the same point.
     */
    public final void pauseVideoAndSaveProgress() {
        VideoAutoPlayHelper helper = videoHelper;
        if (helper != null && helper.getPlayingView() != null && helper.getPlayingPosition() >= 0) {
            int playingPosition = helper.getPlayingPosition();
            ForumContentSearchListViewModel viewModel = this.viewModel;
            ArrayList<ForumVideoEntity> videos;
            int size;
            if (viewModel != null && (videos = viewModel.getForumVideos()) != null) {
                size = videos.size();
            } else {
                size = 0;
            }
            // Guards against a playing index left over from a previous result set: with 3 videos,
            // only indices 0 to 2 are saved.
            if (playingPosition < size) {
                GSYVideoView gsyVideoView = helper.getPlayingView();
                if (gsyVideoView != null) {
                    gsyVideoView.onVideoPause();
                }
                ArticleItemVideoView articleItemVideoView = helper.getPlayingView();
                long position = articleItemVideoView != null ? articleItemVideoView.getCurrentPosition() : 0L;
                ForumContentSearchListViewModel viewModel1 = viewModel;
                ArrayList<ForumVideoEntity> videos1;
                ForumVideoEntity entity;
                if (viewModel1 != null && (videos1 = viewModel1.getForumVideos()) != null) {
                    entity = ExtensionsKt.getOrNull(videos1, helper.getPlayingPosition());
                } else {
                    entity = null;
                }
                if (entity != null) {
                    VideoAutoPlayHelper.PlayRecordStore playRecordStore = VideoAutoPlayHelper.recordStore;
                    // The store key is the MD5 of the video URL, so the same video keeps its
                    // position across list reloads.
                    String key = Md5Utils.getContentMD5(entity.getUrl());
                    playRecordStore.savePlayedPosition(key, position);
                }
            }
        }
    }

    @Override
    @NonNull
    public ForumContentSearchListViewModel createViewModel() {
        // The search source comes from the hosting activity's "source_entrance" extra and falls
        // back to an empty string when there is no activity, intent or extra.
        Activity activity = getActivity();
        Intent intent;
        String stringExtra;
        if (activity == null || (intent = activity.getIntent()) == null
                || (stringExtra = intent.getStringExtra("source_entrance")) == null) {
            stringExtra = "";
        }
        // The factory receives the bbsId and location fields as they are at this moment.
        ForumContentSearchListViewModel viewModel = ViewModelProviders.of(this,
                new ForumContentSearchListViewModel.ViewModelFactory(bbsId, location)).get(ForumContentSearchListViewModel.class);
        viewModel.setSearchSource(stringExtra);
        return viewModel;
    }

    @Override
    public void onUserClick(@Nullable String bbsName, @Nullable String bbsId, @Nullable String entryPath, int originPosition) {
        // Both loggers receive the same click; the first gets the raw position and the second gets
        // a one-based position (originPosition + 1) plus a fixed action label.
        SensorsBridge.INSTANCE.trackSearchContentClick(GlobalActivityState.getTopPage().getPageName(),
                GlobalActivityState.getTopPage().getPageId(), viewModel.getSearchSource(), searchKey,
                SearchActivity.getSearchTypeLabel(searchType), bbsName == null ? "" : bbsName,
                entryPath == null ? "" : entryPath, originPosition);
        EventLogUtils.logSearchContentClick(location, this.bbsId, SearchType.Companion.parse(searchType).toChinese(),
                searchKey, bbsName == null ? "" : bbsName, bbsId == null ? "" : bbsId,
                entryPath == null ? "" : entryPath, originPosition + 1, "\u67e5\u770b\u5185\u5bb9\u8be6\u60c5");
    }

    @Override
    @NonNull
    public ForumContentSearchListAdapter getAdapter() {
        // Throws NullPointerException if called before createAdapter has stored the adapter.
        ForumContentSearchListAdapter forumContentSearchListAdapter = adapter;
        Objects.requireNonNull(forumContentSearchListAdapter);
        return forumContentSearchListAdapter;
    }

    public final void scheduleReportVisibleRange() {
        ForumContentSearchListFragment fragment = this;
        // The 100 ms delay lets the list lay out before the visible range is read.
        uiHandler.postDelayed(() -> reportVisibleRangeLater(fragment), 100L);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The initial search runs only when auto-load is on; later searches still arrive through
        // the live data observer below.
        if (autoLoad) {
            ForumContentSearchListViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.performSearch(searchKey, searchType);
            }
        }
        LiveData liveData = getSearchViewModel().getKeywordType();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<Pair<String, String>, Unit> callback = pair -> {
            String keyword = pair.component1();
            String type = pair.component2();
            updateSearchQuery(keyword, type);
            return Unit.INSTANCE;
        };
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again on the next lazy load.
        liveData.observe(viewLifecycleOwner, object -> dispatchLiveData(callback, object));
    }

    /**
     * Mirror of pauseVideoAndSaveProgress, run when the fragment becomes visible; it reads the
     * stored position for the current video and applies it after 50 ms.
     */
    public final void restoreVideoProgress() {
        VideoAutoPlayHelper helper = videoHelper;
        if (helper != null && helper.getPlayingView() != null && helper.getPlayingPosition() >= 0) {
            int playingPosition = helper.getPlayingPosition();
            ForumContentSearchListViewModel viewModel = this.viewModel;
            ArrayList<ForumVideoEntity> videos;
            int size;
            if (viewModel != null && (videos = viewModel.getForumVideos()) != null) {
                size = videos.size();
            } else {
                size = 0;
            }
            if (playingPosition < size) {
                ForumContentSearchListViewModel viewModel1 = viewModel;
                ArrayList<ForumVideoEntity> videos1;
                ForumVideoEntity entity;
                if (viewModel1 != null && (videos1 = viewModel1.getForumVideos()) != null) {
                    entity = ExtensionsKt.getOrNull(videos1, helper.getPlayingPosition());
                } else {
                    entity = null;
                }
                if (entity != null) {
                    VideoAutoPlayHelper.PlayRecordStore playRecordStore = VideoAutoPlayHelper.recordStore;
                    String key = Md5Utils.getContentMD5(entity.getUrl());
                    long timestamp = playRecordStore.getPlayedPosition(key);
                    // The helper and the timestamp are captured now, so the delayed call works on
                    // the values read at this point.
                    uiHandler.postDelayed(() -> applyVideoProgress(timestamp, helper), 50L);
                }
            }
        }
    }

    @Override
    public void onViewInflated(@NonNull View inflatedView) {
        binding = FragmentForumContentSearchListBinding.bind(inflatedView);
    }

    public final void reportVisibleRange() {
        LinearLayoutManager linearLayoutManager = layoutManager;
        // Both bounds stay -1 when there is no layout manager, so the helper is given an empty
        // range.
        int lastPosition = -1;
        int firstPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : -1;
        LinearLayoutManager linearLayoutManager1 = layoutManager;
        if (linearLayoutManager1 != null) {
            lastPosition = linearLayoutManager1.findLastVisibleItemPosition();
        }
        VideoAutoPlayHelper helper = videoHelper;
        if (helper != null) {
            ForumContentSearchListViewModel viewModel = this.viewModel;
            // The whole video list goes to the helper along with the first and last visible
            // adapter positions, and the helper picks which item to play from them.
            helper.bind(viewModel != null ? viewModel.getForumVideos() : null, firstPosition, lastPosition);
        }
    }

    /**
     * Does nothing until the binding exists; called from the scroll listener with isAtTop.
     */
    public final void setRefreshEnabled(boolean enabled) {
        FragmentForumContentSearchListBinding fragmentForumContentSearchListBinding = binding;
        SwipeRefreshLayout swipeRefreshLayout;
        if (fragmentForumContentSearchListBinding != null) {
            swipeRefreshLayout = fragmentForumContentSearchListBinding.listRefresh;
        } else {
            swipeRefreshLayout = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Stores the new query first so later logging calls report it, then starts the search.
     */
    public final void updateSearchQuery(@NonNull String searchKey, @NonNull String searchType) {
        this.searchKey = searchKey;
        this.searchType = searchType;
        ForumContentSearchListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.performSearch(searchKey, searchType);
        }
    }

    /**
     * Same event as the second log in onUserClick, but the action label is the tapped button.
     */
    @Override
    public void onActionSelected(@Nullable String bbsName, @Nullable String bbsId, @Nullable String entryPath, int originPosition, @NonNull String button) {
        EventLogUtils.logSearchContentClick(location, this.bbsId, SearchType.Companion.parse(searchType).toChinese(),
                searchKey, bbsName == null ? "" : bbsName, bbsId == null ? "" : bbsId,
                entryPath == null ? "" : entryPath, originPosition + 1, button);
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Draws 0.5 dp dividers inset by 20 dp in the background colour.
        return new DividerDecoration.Builder(requireContext()).setThickness(DensityUtils.dpToPx(0.5F))
                .setMargin(DensityUtils.dpToPx(20.0F))
                .setColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.R.color.ui_background)).build();
    }

    @Override
    public void onRefresh() {
        // The playing video is released and the helper reset before reloading, so no player keeps
        // a view from the old items.
        VideoAutoPlayHelper helper = videoHelper;
        if (helper != null) {
            GSYVideoView gsyVideoView = helper.getPlayingView();
            if (gsyVideoView != null) {
                gsyVideoView.release();
            }
        }
        VideoAutoPlayHelper helper1 = videoHelper;
        if (helper1 != null) {
            helper1.reset();
        }
        // On the detail page the fixed sort bar is hidden (GONE) during the reload; showList makes
        // it visible again.
        if (isDetailPage()) {
            FragmentForumContentSearchListBinding fragmentForumContentSearchListBinding = binding;
            PieceArticleDetailCommentFilterBinding filterBinding;
            ViewGroup container;
            if (fragmentForumContentSearchListBinding != null
                    && (filterBinding = fragmentForumContentSearchListBinding.fixedTopFilter) != null) {
                container = filterBinding.container;
            } else {
                container = null;
            }
            if (container != null) {
                container.setVisibility(8);
            }
        }
        // The base refresh runs last, after the video state has been cleared.
        super.onRefresh();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Re-applies the surface colour set in initView so the list follows the new theme.
        ViewGroup listRv = recyclerView;
        if (listRv != null) {
            listRv.setBackgroundColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.R.color.ui_surface));
        }
        LinearLayout listContainer = mListContainer;
        if (listContainer != null) {
            listContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.R.color.ui_surface));
        }
    }

    @Override
    public void showList() {
        // The sort bar is shown only on the detail-page entrance; other entrances leave its
        // visibility alone.
        if (isDetailPage()) {
            FragmentForumContentSearchListBinding fragmentForumContentSearchListBinding = binding;
            PieceArticleDetailCommentFilterBinding filterBinding;
            ViewGroup container;
            if (fragmentForumContentSearchListBinding != null
                    && (filterBinding = fragmentForumContentSearchListBinding.fixedTopFilter) != null) {
                container = filterBinding.container;
            } else {
                container = null;
            }
            if (container != null) {
                container.setVisibility(0);
            }
        }
        super.showList();
        ForumContentSearchListFragment fragment = this;
        // After the list shows, the visible range is reported after 100 ms so the first visible
        // video can start without a scroll.
        uiHandler.postDelayed(() -> reportVisibleRangeOnResume(fragment), 100L);
    }

    @Override
    @NonNull
    public BaseListAdapter<?> createAdapter() {
        // Created once and cached, so repeated calls return the same adapter; the entrance passed
        // on gets a fixed suffix appended.
        ForumContentSearchListAdapter forumContentSearchListAdapter = adapter;
        if (forumContentSearchListAdapter == null) {
            Context context = requireContext();
            ForumContentSearchListViewModel viewModel = this.viewModel;
            String entrance = this.entrance + "+(\u641c\u7d22)";
            forumContentSearchListAdapter = new ForumContentSearchListAdapter(context, viewModel, entrance, this);
            adapter = forumContentSearchListAdapter;
        }
        return forumContentSearchListAdapter;
    }

    @Override
    public boolean onHandleBackPressed() {
        // While a video is playing, the result comes only from that view: true only if it is
        // fullscreen and leaving fullscreen succeeds; the base handler is used only when nothing
        // is playing.
        VideoAutoPlayHelper helper = videoHelper;
        if (helper != null) {
            ArticleItemVideoView articleItemVideoView = helper.getPlayingView();
            if (articleItemVideoView != null) {
                return articleItemVideoView.isIfCurrentIsFullscreen()
                        && VideoPlaybackHelper.backFromFullscreen(requireActivity(), articleItemVideoView.getKey());
            }
        }
        return super.onHandleBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        // Read before super.onCreate so the flag is set before the base class starts its own
        // setup.
        autoLoad = arguments != null ? arguments.getBoolean("key_is_auto_load", true) : true;
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The playing view is released after the base teardown, so the player does not outlive the
        // fragment.
        VideoAutoPlayHelper helper = videoHelper;
        if (helper != null) {
            GSYVideoView gsyVideoView = helper.getPlayingView();
            if (gsyVideoView != null) {
                gsyVideoView.release();
            }
        }
    }

    @Override
    public void onLikeToggle(@Nullable String actionType, @Nullable String pagePath, @Nullable String referencePath, int originPosition) {
        // Despite the name, this logs a search content exposure event with the action type and the
        // two paths, using a one-based position.
        EventLogUtils.logSearchContentExposure(location, bbsId, SearchType.Companion.parse(searchType).toChinese(),
                searchKey, actionType == null ? "" : actionType, pagePath == null ? "" : pagePath,
                referencePath == null ? "" : referencePath, originPosition + 1);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        String locationArgument = null;
        String bbsIdArgument;
        if (arguments != null) {
            bbsIdArgument = arguments.getString("bbs_id");
        } else {
            bbsIdArgument = null;
        }
        // bbsId and location are set from the arguments before super.initView; location falls back
        // to a fixed label when the argument is missing.
        bbsId = bbsIdArgument == null ? "" : bbsIdArgument;
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            locationArgument = arguments1.getString("location");
        }
        location = locationArgument == null ? "\u793e\u533a" : locationArgument;
        super.initView();
        ViewGroup listRv = recyclerView;
        if (listRv != null) {
            // Mode 2 is OVER_SCROLL_NEVER, which turns off the overscroll glow.
            listRv.setOverScrollMode(2);
        }
        ViewGroup listRv1 = recyclerView;
        if (listRv1 != null) {
            listRv1.setBackgroundColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.R.color.ui_surface));
        }
        LinearLayout listContainer = mListContainer;
        if (listContainer != null) {
            listContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.R.color.ui_surface));
        }
        FragmentForumContentSearchListBinding fragmentForumContentSearchListBinding = binding;
        if (fragmentForumContentSearchListBinding != null) {
            PieceArticleDetailCommentFilterBinding filterBinding = fragmentForumContentSearchListBinding.fixedTopFilter;
            // The two labels map to sort indices 0 and 1 in onSortChanged, and index 0 is selected
            // at the start.
            filterBinding.orderSfv.setItems(CollectionsKt.listOf(new String[]{"\u9ed8\u8ba4", "\u6700\u65b0"}), 0);
            filterBinding.commentHintTv.setText("\u641c\u7d22\u7ed3\u679c");
            // The extra label and icon of the shared filter layout are hidden (GONE), since this
            // list does not use them.
            filterBinding.extraLabel.setVisibility(8);
            filterBinding.extraIcon.setVisibility(8);
            ForumContentSearchListFragment fragment = this;
            filterBinding.orderSfv.setOnCheckedCallback(index -> onSortChanged(fragment, index));
        }
        // Video auto-play and scroll tracking are set up only for this one entrance value; on
        // other entrances videoHelper stays null and every video call does nothing.
        if ("\u8bba\u575b\u9996\u9875".equals(entrance)) {
            videoHelper = new VideoAutoPlayHelper(com.gh.gamecenter.R.id.horizontalVideoView,
                    com.gh.gamecenter.R.id.verticalVideoView, 0);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // canScrollVertically(-1) is false at the top edge, so refresh is enabled
                        // only there.
                        isAtTop = !recyclerView.canScrollVertically(-1);
                        setRefreshEnabled(isAtTop);
                        VideoAutoPlayHelper helper = videoHelper;
                        if (helper != null) {
                            helper.onScrollStateChanged(recyclerView, newState);
                        }
                        // On idle, the logged value is the last completely visible position plus
                        // one; e.g. a last full position of 4 logs 5.
                        if (newState == 0) {
                            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // If no item is fully visible, the last partly visible position minus
                            // one is used instead, so a last visible position of 4 still logs 4
                            // after the increment.
                            if (lastPosition == -1) {
                                lastPosition = layoutManager.findLastVisibleItemPosition() - 1;
                            }
                            GameBbsTracker tracker = GameBbsTracker.INSTANCE;
                            lastPosition++;
                            tracker.logListScrollPosition(lastPosition);
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Horizontal-only movement is ignored; any vertical scroll re-binds the
                        // visible range so auto-play follows the scroll.
                        if (dy != 0) {
                            reportVisibleRange();
                        }
                    }
                });
            }
        }
    }

    /**
     * The first call resolves the lazy value, taking the store from the parent fragment if there
     * is one, otherwise from this fragment.
     */
    public final SearchLocationViewModel getSearchViewModel() {
        return (SearchLocationViewModel) searchViewModelLazy.getValue();
    }

    @Override
    public void onInvisible() {
        // Progress is saved before the base handler runs.
        pauseVideoAndSaveProgress();
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        restoreVideoProgress();
        super.onVisible();
    }

    /**
     * True only when the entrance equals one fixed value; it controls the visibility of the sort
     * bar.
     */
    public final boolean isDetailPage() {
        return "\u8bba\u575b\u8be6\u60c5".equals(entrance);
    }

    @Override
    public int getLayoutId() {
        return com.gh.gamecenter.R.layout.fragment_forum_content_search_list;
    }

    @Override
    public boolean hasTransparentedStatusBar() {
        return true;
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Loading is deferred to onLazyLoad instead of starting in onCreate.
        return false;
    }
}
