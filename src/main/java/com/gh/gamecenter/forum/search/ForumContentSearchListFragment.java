/*
 * Shows forum content search results as a lazily loaded list and runs a new search each time a
 * shared SearchTabViewModel publishes a (key, type) pair. That tab view model comes from the
 * parent fragment's store when there is a parent, through ParentViewModelStoreOwner and
 * ViewModelStoreProducer, so sibling tabs watch the same value. createViewModel passes the current
 * bbsId and location to the list view model factory, and onFirstVisible assigns both before
 * calling super. On the 论坛首页 entrance, a VideoAutoPlayHelper follows scrolling and binds visible
 * video items. Pausing and resuming save and restore playback progress, keyed by an MD5 of the
 * video URL.
 */
package com.gh.gamecenter.forum.search;

import forum.search.ForumContentSearchListViewModel;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentForumContentSearchListBinding;
import com.gh.gamecenter.databinding.PieceArticleDetailCommentFilterBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper;
import com.gh.gamecenter.search.viewmodel.SearchTabViewModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.crash.GlobalActivityState;

import app.adapter2.VideoPlaybackHelper;

import app.analytics.EventTracker;

import java.util.ArrayList;

import com.gh.common.util.MD5Utils;
import app.utils.DensityUtils;

import helper.AnalyticsTracker;

/**
 * 论坛搜索 - 内容搜索结果列表 Fragment
 */
@SourceDebugExtension("SMAP\nForumContentSearchListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ForumContentSearchListFragment.kt\ncom/gh/gamecenter/forum/search/ForumContentSearchListFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,341:1\n57#2,2:342\n127#3:344\n582#3,7:345\n582#3,7:352\n582#3,7:359\n*S KotlinDebug\n*F\n+ 1 ForumContentSearchListFragment.kt\ncom/gh/gamecenter/forum/search/ForumContentSearchListFragment\n*L\n36#1:342,2\n71#1:344\n114#1:345,7\n131#1:352,7\n175#1:359,7\n*E\n")
public final class ForumContentSearchListFragment extends LazyListFragment<AnswerEntity, ForumContentSearchListViewModel> implements ForumContentSearchTracker {
   /**
    * Built once by getAdapter and reused after that; getSyncAdapter expects it to be non-null
    * already.
    */
   @Nullable
   public ForumContentSearchListAdapter adapter;
   @Nullable
   public FragmentForumContentSearchListBinding binding;
   /**
    * Stays empty until onFirstVisible reads the "bbs_id" argument; it goes to the view model
    * factory and to every analytics call.
    */
   @NotNull
   public String bbsId;
   /**
    * Resolved on the first getValue, so the parent fragment lookup happens at first access and not
    * while the fragment is being constructed.
    */
   @NotNull
   public final Lazy searchViewModelLazy$delegate;
   /**
    * Last search key and type given to performSearch; the auto-load search in onAfterLazyLoad and
    * the analytics methods read them.
    */
   @NotNull
   public String searchKey;
   @NotNull
   public String searchType;
   /**
    * Set in onFirstVisible from the "location" argument, and set to "社区" when that argument is
    * missing.
    */
   @NotNull
   public String location;
   /**
    * Created only for the 论坛首页 entrance; on other entrances it stays null, so every video method
    * here does nothing.
    */
   @Nullable
   public VideoAutoPlayHelper videoController;
   /**
    * True while the list cannot scroll further up; the scroll listener uses it to turn
    * pull-to-refresh on or off.
    */
   public boolean atTop;
   /**
    * Comes from the "key_is_auto_load" argument and defaults to true; when false, onAfterLazyLoad
    * skips the first search and waits for the shared search meta.
    */
   public boolean autoLoad;

   public ForumContentSearchListFragment() {
      ParentViewModelStoreOwner ownerProducer = new ParentViewModelStoreOwner();
      // The owner producer picks the parent fragment, or this fragment when there is none, each
      // time the store is requested.
      this.searchViewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTabViewModel.class), new ViewModelStoreProducer(ownerProducer), (Function0) null);
      this.bbsId = "";
      this.searchKey = "";
      this.searchType = SearchType.DEFAULT.getValue();
      this.location = "";
      this.atTop = true;
      this.autoLoad = true;
   }

   public final SearchTabViewModel getSearchTabViewModel() {
      return (SearchTabViewModel) this.searchViewModelLazy$delegate.getValue();
   }

   /**
    * Only the entrance is compared. The filter bar in the layout is hidden during refresh and
    * shown in showList only on this page.
    */
   public final boolean isForumDetailPage() {
      return Intrinsics.areEqual(this.entrance, "论坛详情");
   }

   /**
    * Pauses the playing video and saves its progress under the MD5 of its URL, so playCurrentVideo
    * can read it back later. It acts only when the helper has a playing view and a playing
    * position from 0 up to but not including the number of forum videos. For example, position 3
    * with 2 videos does nothing.
    */
   public final void pauseVideo() {
      VideoAutoPlayHelper manager = this.videoController;
      if (manager != null && manager.getPlayingView() != null && manager.getPlayingPosition() >= 0) {
         int currentIndex = manager.getPlayingPosition();
         ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) this.viewModel;
         ArrayList<ForumVideoEntity> videoList;
         int size;
         if (viewModel != null && (videoList = viewModel.getForumVideos()) != null) {
            size = videoList.size();
         } else {
            size = 0;
         }

         if (currentIndex < size) {
            GSYVideoView videoView = manager.getPlayingView();
            if (videoView != null) {
               videoView.onVideoPause();
            }

            ArticleItemVideoView articleVideoView = manager.getPlayingView();
            // Saved progress is 0 when no article video view is playing.
            long progress = articleVideoView != null ? articleVideoView.getCurrentPosition() : 0L;

            ForumContentSearchListViewModel listViewModel = (ForumContentSearchListViewModel) this.viewModel;
            ArrayList<ForumVideoEntity> list;
            ForumVideoEntity item;
            if (listViewModel != null && (list = listViewModel.getForumVideos()) != null) {
               // getListItemSafely can return null; in that case nothing is saved.
               item = (ForumVideoEntity) ExtensionsKt.getListItemSafely(list, manager.getPlayingPosition());
            } else {
               item = null;
            }

            if (item != null) {
               VideoAutoPlayHelper.PlayRecordStore companion = VideoAutoPlayHelper.recordStore;
               // The key depends only on the URL, so items that share a URL share one saved
               // position.
               String md5 = MD5Utils.getContentMD5(item.getUrl());
               Intrinsics.checkNotNullExpressionValue(md5, "getContentMD5(...)");
               companion.savePlayedPosition(md5, progress);
            }
         }
      }

   }

   /**
    * Reads back the progress that pauseVideo saved, using the same MD5-of-URL key and the same
    * position bounds. After 50 ms it resumes or releases the player through resumeOrReleaseVideo.
    */
   public final void playCurrentVideo() {
      final VideoAutoPlayHelper manager = this.videoController;
      if (manager != null && manager.getPlayingView() != null && manager.getPlayingPosition() >= 0) {
         int currentIndex = manager.getPlayingPosition();
         ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) this.viewModel;
         ArrayList<ForumVideoEntity> videoList;
         int size;
         if (viewModel != null && (videoList = viewModel.getForumVideos()) != null) {
            size = videoList.size();
         } else {
            size = 0;
         }

         if (currentIndex < size) {
            ForumContentSearchListViewModel listViewModel = (ForumContentSearchListViewModel) this.viewModel;
            ArrayList<ForumVideoEntity> list;
            ForumVideoEntity item;
            if (listViewModel != null && (list = listViewModel.getForumVideos()) != null) {
               item = (ForumVideoEntity) ExtensionsKt.getListItemSafely(list, manager.getPlayingPosition());
            } else {
               item = null;
            }

            if (item != null) {
               VideoAutoPlayHelper.PlayRecordStore companion = VideoAutoPlayHelper.recordStore;
               String md5 = MD5Utils.getContentMD5(item.getUrl());
               Intrinsics.checkNotNullExpressionValue(md5, "getContentMD5(...)");
               // A stored value of 0 makes resumeOrReleaseVideo release the player instead of
               // resuming it.
               final long progress = companion.getPlayedPosition(md5);
               this.handler.postDelayed(() -> resumeOrReleaseVideo(progress, manager), 50L);
            }
         }
      }

   }

   // Resumes a paused video when a saved progress exists, otherwise releases the player
   public static final void resumeOrReleaseVideo(long progress, VideoAutoPlayHelper manager) {
      Intrinsics.checkNotNullParameter(manager, "$this_run");

      try {
         // With saved progress, playback restarts only when the view reports state 5; in any other
         // state nothing happens.
         if (progress != 0L) {
            GSYVideoView videoView = manager.getPlayingView();
            if (videoView != null && videoView.getCurrentState() == 5) {
               ArticleItemVideoView articleVideoView = manager.getPlayingView();
               if (articleVideoView != null) {
                  articleVideoView.startPlay(true);
               }
            }
         } else {
            GSYVideoView videoView = manager.getPlayingView();
            if (videoView != null) {
               videoView.release();
            }
         }
      } catch (Throwable ignored) {
      }

   }

   /**
    * After 100 ms, rebinds the visible range and runs the helper's idle-state handling, just as
    * updateVideoAfterReport does.
    */
   public final void scheduleReport() {
      this.handler.postDelayed(() -> updateVideoAfterReport(this), 100L);
   }

   public final void setRefreshEnabled(boolean enabled) {
      // Does nothing until onViewInflated has created the binding.
      FragmentForumContentSearchListBinding currentBinding = this.binding;
      SwipeRefreshLayout refreshLayout;
      if (currentBinding != null) {
         refreshLayout = currentBinding.listRefresh;
      } else {
         refreshLayout = null;
      }

      if (refreshLayout != null) {
         refreshLayout.setEnabled(enabled);
      }

   }

   @Override
   @Nullable
   public RecyclerView.ItemDecoration createItemDecoration() {
      // A divider 0.5 dp thick with 20 dp margins.
      return new HorizontalDividerItemDecoration.Builder(this.requireContext())
              .size(DensityUtils.dpToPx(0.5F))
              .margin(DensityUtils.dpToPx(20.0F))
              .color(ContextCompat.getColor(this.requireContext(), 2131100675))
              .build();
   }

   @Override
   public int getRealLayoutId2() {
      return R.layout.fragment_forum_content_search_list;
   }

   @Override
   @NotNull
   public ForumContentSearchListViewModel createViewModel() {
      // The search source is taken from the activity intent's "source_entrance" extra; it is an
      // empty string when there is no activity, intent or extra.
      Activity activity = this.getActivity();
      Intent intent;
      String sourceEntrance;
      if (activity == null || (intent = activity.getIntent()) == null
              || (sourceEntrance = intent.getStringExtra("source_entrance")) == null) {
         sourceEntrance = "";
      }

      // The factory runs only when this fragment's store has no such view model yet. An existing
      // view model keeps the bbsId and location it was created with.
      ForumContentSearchListViewModel viewModel = ViewModelProviders.of(this,
              new ForumContentSearchListViewModel.ViewModelFactory(this.bbsId, this.location)).get(ForumContentSearchListViewModel.class);
      viewModel.setSearchSource(sourceEntrance);
      return viewModel;
   }

   @Override
   @NotNull
   public ListAdapter<?> getAdapter() {
      ForumContentSearchListAdapter currentAdapter = this.adapter;
      // The adapter is created once; its entrance is this fragment's entrance with "+(搜索)"
      // appended.
      if (currentAdapter == null) {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         BaseListViewModel listViewModel = this.viewModel;
         // viewModel must already exist here; if it is null, the check throws.
         Intrinsics.checkNotNullExpressionValue(listViewModel, "viewModel");
         ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) listViewModel;
         String entrance = this.entrance + "+(搜索)";
         currentAdapter = new ForumContentSearchListAdapter(context, viewModel, entrance, this);
         this.adapter = currentAdapter;
      }

      return currentAdapter;
   }

   @Override
   @NotNull
   public ForumContentSearchListAdapter getSyncAdapter() {
      ForumContentSearchListAdapter currentAdapter = this.adapter;
      // Throws if getAdapter has not yet built the adapter.
      Intrinsics.checkNotNull(currentAdapter);
      return currentAdapter;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      // Read before super.onCreate, so the flag is already set while the base class runs its own
      // onCreate.
      this.autoLoad = arguments != null ? arguments.getBoolean("key_is_auto_load", true) : true;
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onViewInflated(@NotNull View inflatedView) {
      Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
      this.binding = FragmentForumContentSearchListBinding.bind(inflatedView);
   }

   @Override
   public void onFirstVisible() {
      Bundle arguments = this.getArguments();
      String id;
      if (arguments != null) {
         id = arguments.getString("bbs_id");
      } else {
         id = null;
      }

      // Both arguments are read before super.onFirstVisible, so bbsId and location hold their real
      // values for anything the base class creates during that call.
      this.bbsId = id == null ? "" : id;
      Bundle locationArguments = this.getArguments();
      String locationValue = null;
      if (locationArguments != null) {
         locationValue = locationArguments.getString("location");
      }

      this.location = locationValue == null ? "社区" : locationValue;
      super.onFirstVisible();
      RecyclerView list = this.recyclerView;
      if (list != null) {
         list.setOverScrollMode(2);
      }

      list = this.recyclerView;
      if (list != null) {
         list.setBackgroundColor(ContextCompat.getColor(this.requireContext(), 2131100687));
      }

      LinearLayout emptyView = this.noDataView;
      if (emptyView != null) {
         emptyView.setBackgroundColor(ContextCompat.getColor(this.requireContext(), 2131100687));
      }

      FragmentForumContentSearchListBinding currentBinding = this.binding;
      if (currentBinding != null) {
         PieceArticleDetailCommentFilterBinding filterBinding = currentBinding.fixedTopFilter;
         // Two sort tabs, with index 0 checked; onSortTabChecked turns the index into a sort
         // value.
         filterBinding.orderSfv.setItems(CollectionsKt.listOf(new String[]{"默认", "最新"}), 0);
         filterBinding.commentHintTv.setText("搜索结果");
         filterBinding.divider.setVisibility(View.GONE);
         filterBinding.commentHintCountTv.setVisibility(View.GONE);
         filterBinding.orderSfv.setOnCheckedCallback(index -> onSortTabChecked(this, index));
      }

      // Video autoplay and scroll-depth tracking are set up only for the 论坛首页 entrance.
      if (Intrinsics.areEqual(this.entrance, "论坛首页")) {
         this.videoController = new VideoAutoPlayHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0);
         RecyclerView scrollList = this.recyclerView;
         if (scrollList != null) {
            scrollList.addOnScrollListener(new RecyclerView.OnScrollListener() {
               @Override
               public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                  Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                  super.onScrolled(recyclerView, dx, dy);
                  // Callbacks with no vertical movement do not rebind the videos.
                  if (dy != 0) {
                     ForumContentSearchListFragment.this.reportVisibleRange();
                  }

               }

               @Override
               public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                  Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                  super.onScrollStateChanged(recyclerView, newState);
                  ForumContentSearchListFragment fragment = ForumContentSearchListFragment.this;
                  // canScrollVertically(-1) is false only at the very top, so pull-to-refresh
                  // works only there.
                  fragment.atTop = !recyclerView.canScrollVertically(-1);
                  fragment.setRefreshEnabled(fragment.atTop);
                  VideoAutoPlayHelper manager = fragment.videoController;
                  if (manager != null) {
                     manager.onScrollStateChanged(fragment.recyclerView, newState);
                  }

                  // Scroll depth is recorded once scrolling stops.
                  if (newState == 0) {
                     int lastPosition = fragment.layoutManager.findLastCompletelyVisibleItemPosition();
                     // When no item is fully visible, it falls back to the last partly visible
                     // index minus one. Example: last fully visible 4 records 5; none fully
                     // visible with last visible 4 gives 3, which records 4.
                     if (lastPosition == -1) {
                        lastPosition = fragment.layoutManager.findLastVisibleItemPosition() - 1;
                     }

                     AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                     tracker.trackScrollPosition(lastPosition + 1);
                  }

               }
            });
         }
      }

   }

   @Override
   public void onAfterLazyLoad() {
      super.onAfterLazyLoad();
      // The first search uses the key and type held at this point, which may be defaults or values
      // already given to performSearch.
      if (this.autoLoad) {
         ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) this.viewModel;
         if (viewModel != null) {
            viewModel.performSearch(this.searchKey, this.searchType);
         }
      }

      // The observer is tied to the view lifecycle. Each (key, type) pair calls performSearch, and
      // a LiveData observer also gets the latest value already set once it becomes active.
      LiveData searchMeta = this.getSearchTabViewModel().getSearchMetaLive();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Function1 observer = new SearchPairObserver();
      searchMeta.observe(owner, value -> invokeObserver(observer, value));
   }

   @Override
   public void onHidden() {
      this.pauseVideo();
      super.onHidden();
   }

   @Override
   public void onShown() {
      this.playCurrentVideo();
      super.onShown();
   }

   @Override
   public void onRefresh() {
      // The player is released and the helper reset before reloading, so no playing view is left
      // over from the old rows.
      VideoAutoPlayHelper manager = this.videoController;
      if (manager != null) {
         GSYVideoView videoView = manager.getPlayingView();
         if (videoView != null) {
            videoView.release();
         }
      }

      manager = this.videoController;
      if (manager != null) {
         manager.reset();
      }

      // On the forum detail page the filter bar stays hidden while reloading; showList shows it
      // again.
      if (this.isForumDetailPage()) {
         FragmentForumContentSearchListBinding currentBinding = this.binding;
         ViewGroup filterContainer = null;
         if (currentBinding != null) {
            PieceArticleDetailCommentFilterBinding filterBinding = currentBinding.fixedTopFilter;
            if (filterBinding != null) {
               filterContainer = filterBinding.container;
            }
         }

         if (filterContainer != null) {
            filterContainer.setVisibility(View.GONE);
         }
      }

      super.onRefresh();
   }

   @Override
   public boolean shouldAutoLoad() {
      return false;
   }

   @Override
   public void showList() {
      if (this.isForumDetailPage()) {
         FragmentForumContentSearchListBinding currentBinding = this.binding;
         ViewGroup filterContainer = null;
         if (currentBinding != null) {
            PieceArticleDetailCommentFilterBinding filterBinding = currentBinding.fixedTopFilter;
            if (filterBinding != null) {
               filterContainer = filterBinding.container;
            }
         }

         if (filterContainer != null) {
            filterContainer.setVisibility(View.VISIBLE);
         }
      }

      super.showList();
      // After 100 ms, binds the video helper to the rows now on screen and runs idle handling,
      // without waiting for a scroll.
      this.handler.postDelayed(() -> updateVideoAfterShowList(this), 100L);
   }

   public final void performSearch(@NotNull String searchKey, @NotNull String searchType) {
      Intrinsics.checkNotNullParameter(searchKey, "searchKey");
      Intrinsics.checkNotNullParameter(searchType, "searchType");
      // The fields are updated even when the view model is null, so a later onAfterLazyLoad and
      // the analytics calls use these values.
      this.searchKey = searchKey;
      this.searchType = searchType;
      ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) this.viewModel;
      if (viewModel != null) {
         viewModel.performSearch(searchKey, searchType);
      }

   }

   @Override
   public boolean needsSyncObserver() {
      return true;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Releases any playing view after the base teardown.
      VideoAutoPlayHelper manager = this.videoController;
      if (manager != null) {
         GSYVideoView videoView = manager.getPlayingView();
         if (videoView != null) {
            videoView.release();
         }
      }

   }

   @Override
   public void onNightModeChanged() {
      super.onNightModeChanged();
      // Applies the same background colour resource as onFirstVisible again, so it resolves
      // against the current mode's resources.
      ViewGroup list = this.recyclerView;
      if (list != null) {
         list.setBackgroundColor(ContextCompat.getColor(this.requireContext(), 2131100687));
      }

      LinearLayout emptyView = this.noDataView;
      if (emptyView != null) {
         emptyView.setBackgroundColor(ContextCompat.getColor(this.requireContext(), 2131100687));
      }

   }

   @Override
   public boolean onBackPressed() {
      VideoAutoPlayHelper manager = this.videoController;
      if (manager != null) {
         // When a playing view exists, the result depends only on whether it is fullscreen and on
         // backFromWindowFull; super.onBackPressed runs only when there is no helper or no playing
         // view.
         ArticleItemVideoView videoView = manager.getPlayingView();
         if (videoView != null) {
            return videoView.isIfCurrentIsFullscreen() && VideoPlaybackHelper.backFromWindowFull(this.requireActivity(), videoView.getKey());
         }
      }

      return super.onBackPressed();
   }

   @Override
   public void trackItemShow(@Nullable String pageId, @Nullable String pageName, @Nullable String apkId, int position) {
      // Null ids and names are sent as empty strings, the search type is given as its Chinese
      // label, and the position is sent 1-based.
      AnalyticsTracker.trackItemShow(this.location, this.bbsId, SearchType.Companion.parse(this.searchType).toChinese(), this.searchKey,
              pageId == null ? "" : pageId, pageName == null ? "" : pageName, apkId == null ? "" : apkId, position + 1);
   }

   @Override
   public void trackItemClick(@Nullable String pageId, @Nullable String pageName, @Nullable String apkId, int position, @NotNull String button) {
      Intrinsics.checkNotNullParameter(button, "button");
      // Same fields as trackItemShow, plus the button label.
      AnalyticsTracker.trackItemClick(this.location, this.bbsId, SearchType.Companion.parse(this.searchType).toChinese(), this.searchKey,
              pageId == null ? "" : pageId, pageName == null ? "" : pageName, apkId == null ? "" : apkId, position + 1, button);
   }

   @Override
   public void trackDetailClick(@Nullable String pageId, @Nullable String pageName, @Nullable String apkId, int position) {
      // The search event receives the raw position and EventTracker receives position + 1. For
      // position 0 they get 0 and 1. The view model must already exist, since it is used without a
      // null check.
      AnalyticsTracker.trackSearchEvent(GlobalActivityState.getInstance().getPageId(), GlobalActivityState.getInstance().getPageName(),
              ((ForumContentSearchListViewModel) this.viewModel).getSearchSource(), this.searchKey,
              SearchActivity.Companion.getSearchTypeLabel(this.searchType), pageId == null ? "" : pageId, apkId == null ? "" : apkId, position);
      // The click is also logged with the fixed button label "查看内容详情".
      AnalyticsTracker.trackItemClick(this.location, this.bbsId, SearchType.Companion.parse(this.searchType).toChinese(), this.searchKey,
              pageId == null ? "" : pageId, pageName == null ? "" : pageName, apkId == null ? "" : apkId, position + 1, "查看内容详情");
   }

   /**
    * Passes the first and last visible indexes, or -1 when there is no layout manager, to the
    * video helper along with the forum video list; the list is null when there is no view model.
    */
   public final void reportVisibleRange() {
      LinearLayoutManager manager = this.layoutManager;
      int last = -1;
      int first = manager != null ? manager.findFirstVisibleItemPosition() : -1;

      LinearLayoutManager lastManager = this.layoutManager;
      if (lastManager != null) {
         last = lastManager.findLastVisibleItemPosition();
      }

      VideoAutoPlayHelper videoManager = this.videoController;
      if (videoManager != null) {
         ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) this.viewModel;
         videoManager.bind(viewModel != null ? viewModel.getForumVideos() : null, first, last);
      }

   }

   public static final void updateVideoAfterReport(ForumContentSearchListFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");

      try {
         fragment.reportVisibleRange();
         VideoAutoPlayHelper manager = fragment.videoController;
         if (manager != null) {
            // State 0 is passed to run the helper's idle handling as if a scroll had just stopped.
            manager.onScrollStateChanged(fragment.recyclerView, 0);
         }
      } catch (Throwable ignored) {
      }

   }

   public static final void updateVideoAfterShowList(ForumContentSearchListFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");

      try {
         fragment.reportVisibleRange();
         VideoAutoPlayHelper manager = fragment.videoController;
         if (manager != null) {
            // Same body as updateVideoAfterReport; any Throwable is swallowed here as well.
            manager.onScrollStateChanged(fragment.recyclerView, 0);
         }
      } catch (Throwable ignored) {
      }

   }

   public static final void onSortTabChecked(ForumContentSearchListFragment fragment, int index) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Index 0 maps to an empty sort value and any other index maps to "latest".
      String sort = index == 0 ? "" : "latest";

      ForumContentSearchListViewModel viewModel = (ForumContentSearchListViewModel) fragment.viewModel;
      if (viewModel != null) {
         viewModel.applySort(sort);
      }

   }

   public static final void invokeObserver(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      // Adapts the Function1 observer to the LiveData observer callback.
      function.invoke(value);
   }

   final class ParentViewModelStoreOwner extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
      public ParentViewModelStoreOwner() {
         super(0);
      }

      @Override
      @NotNull
      public final ViewModelStoreOwner invoke() {
         Fragment parentFragment = ForumContentSearchListFragment.this.getParentFragment();
         // Without a parent fragment the tab view model lives in this fragment's own store, and no
         // sibling shares it.
         return (ViewModelStoreOwner) (parentFragment != null ? parentFragment : ForumContentSearchListFragment.this);
      }
   }

   final class SearchPairObserver extends Lambda implements Function1 {
      public SearchPairObserver() {
         super(1);
      }

      @Override
      public Object invoke(Object value) {
         invoke((Pair<String, String>) value);
         return Unit.INSTANCE;
      }

      public final void invoke(Pair<String, String> it) {
         // The first element is the search key and the second is the search type.
         String key = it.component1();
         String type = it.component2();
         ForumContentSearchListFragment.this.performSearch(key, type);
      }
   }
}
