/*
 * Shows one news article: it reads either an article id or a parcelled article from the arguments,
 * fetches the article digest and has the adapter load the full detail. When the adapter reports a
 * game id through onDataLoaded, it fetches that game and shows a download bar under the article.
 * The views switch between loading, skeleton, no-connection, empty and data-exception states.
 * Download-manager callbacks and event-bus events keep the download button, follow state and
 * comment count current. A pinch gesture changes the font size, two quick taps scroll to the top,
 * and menu items collect or share the article.
 */
package newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.tabs.ToolbarHostFragment;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.newsdetail.NewsDetailAdapter;
import com.gh.gamecenter.newsdetail.NewsDetailPresenter;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadStatus;

import com.gh.gamecenter.eventbus.EBCommentSuccess;
import event.CommentEvent;
import events.FollowEvent;

import app.exposure.ExposureManager;
import app.exposure2.ExposureAction;
import app.tracking.ExtensionsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gamehelper.GameEntityFilter;

import app.analytics.CollectionManager;
import app.analytics.DownloadButtonUtils;
import app.analytics.EventTracker;
import app.analytics.GameBbsTracker;
import app.analytics.LoginChecker;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.view.MotionEventCompat;

import org.greenrobot.eventbus.ThreadMode;

import app.utils.ClickUtils;
import app.utils.DensityUtils;

import viewholder.DetailViewHolder;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

/**
 * The fragment is handed to the adapter as its presenter at construction, and the presenter
 * overrides below are the callbacks it can use. Views and the adapter are created in
 * onViewCreated, so every callback and event handler that touches them relies on that having run
 * first.
 */
public class NewsDetailFragment extends ToolbarHostFragment implements NewsDetailPresenter {

    public RecyclerView recyclerView;

    public LinearLayout bottomLayout;

    public LinearLayout loadingLayout;

    public LinearLayout noConnectionLayout;

    public LinearLayout noneDataLayout;

    public LinearLayout dataExceptionLayout;

    public TextView noneDataTv;

    /**
     * Guards the reading-time report in onPause. Nothing resets it, so only the first pause of
     * this fragment instance is reported.
     */
    public boolean isPauseTracked = false;

    public MenuItem collectMenuItem;

    public NewsDetailAdapter adapter;

    public String newsId;

    /**
     * Read from the "hide_useless_info" argument. When true, the comment entry, the download menu
     * item and the share and collect refresh are suppressed, and the bottom bar depends only on
     * the loaded game.
     */
    public Boolean hideUselessInfo = Boolean.FALSE;

    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Set from the "is_collection_news" argument. While it is true and an article is already held,
     * loadNewsDetail keeps that article instead of the new response.
     */
    public boolean isCollectionNews = false;

    public com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    public Handler handler = new Handler();

    public RelativeLayout commentLayout;

    public View detailBottomLayout;

    public MenuItem shareMenuItem;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_news_detail;
    }

    /**
     * Shows only the no-connection layout, and onClick uses that layout as the retry target. Any
     * skeleton placeholder is also hidden.
     */
    @Override
    public void onLoadError() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
        noneDataLayout.setVisibility(View.GONE);
        dataExceptionLayout.setVisibility(View.GONE);
        skeletonScreen.hide();
    }

    /**
     * Shows the empty layout, whose text onViewCreated sets when the view is built.
     */
    @Override
    public void onLoadEmpty() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        noneDataLayout.setVisibility(View.VISIBLE);
        dataExceptionLayout.setVisibility(View.GONE);
        skeletonScreen.hide();
    }

    /**
     * Registered in onResume and unregistered in onDestroy. With a single APK it refreshes the
     * download button whenever that APK's URL changes state, unless the manager reports it paused.
     * With several APKs it only drives the tips animation for downloads that carry this game's id.
     */
    public final DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            // For example, with one APK at URL U, a progress update for U while downloading
            // refreshes the buttons, while a paused U or a different URL does nothing.
            if (gameEntity != null && gameEntity.getApk().size() == 1) {
                String s = gameEntity.getApk().get(0).getUrl();
                String downUrl = downloadEntity.getUrl();
                if (s.equals(downUrl) && !DownloadStatus.pause.equals(DownloadManager
                        .getManager().getStatusOf(downloadEntity.getUrl()))) {
                    DownloadButtonUtils.updateButtons(buildDownloadViewHolder(), false);
                }
            } else if (gameEntity != null && gameEntity.getApk().size() > 1) {
                if (gameEntity.getId().equals(downloadEntity.getGameId())) {
                    if (DownloadStatus.downloading.equals(downloadEntity.getStatus())) {
                        // Starting the animation is skipped while the tips view is visible and
                        // already animating. This avoids restarting it on every progress update.
                        if (buildDownloadViewHolder().getTipsLottie().getVisibility() == View.GONE ||
                                !buildDownloadViewHolder().getTipsLottie().isAnimating()) {

                            buildDownloadViewHolder().getTipsLottie().setVisibility(View.VISIBLE);
                            ExtensionsKt.setDownloadTipsAnimation(
                                    buildDownloadViewHolder().getTipsLottie(), true);
                        }
                    } else if (DownloadStatus.waiting.equals(downloadEntity.getStatus()) ||
                            DownloadStatus.done.equals(downloadEntity.getStatus()) ||
                            DownloadStatus.pause.equals(downloadEntity.getStatus()) ||
                            DownloadStatus.timeout.equals(downloadEntity.getStatus()) ||
                            DownloadStatus.subscribe.equals(downloadEntity.getStatus()) ||
                            DownloadStatus.overflow.equals(downloadEntity.getStatus()) ||
                            DownloadStatus.neterror.equals(downloadEntity.getStatus())) {
                        buildDownloadViewHolder().getTipsLottie().setVisibility(View.VISIBLE);
                        ExtensionsKt.setDownloadTipsAnimation(
                                buildDownloadViewHolder().getTipsLottie(), false);
                    } else {
                        buildDownloadViewHolder().getTipsLottie().setVisibility(View.GONE);
                    }
                }
            }
        }

        // The first callback for an entity is routed through the same logic, so the initial state
        // matches the later updates.
        @Override
        public void onDataInit(@NonNull DownloadEntity downloadEntity) {
            onDataChanged(downloadEntity);
        }
    };

    /**
     * Builds a new holder on every call. It wraps the current contentView and captures the current
     * gameEntity and exposureEvent, so calls made after createExposureEvent carry the new exposure
     * event.
     */
    public final DetailViewHolder buildDownloadViewHolder() {
        DetailViewHolder detailViewHolder = new DetailViewHolder(contentView, null, gameEntity, true, entrance, "新闻详情",
                adapter.sourceName, exposureEvent, false, null, null);
        return detailViewHolder;
    }

    /**
     * The region filter returns before the empty check and leaves the bottom bar untouched. An
     * empty id hides the bottom bar, and a valid id starts a request whose result arrives on the
     * main thread.
     */
    public final void loadGameDetail(String id) {
        if (RegionSettingHelper.isFilteredGameId(id)) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        RetrofitManager.getInstance()
                .getApi()
                .getGameDigest(id)
                .map(GameEntityFilter.filterEntityFunc)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onResponse(GameEntity response) {
                        // The response can arrive after the fragment is detached. Without this
                        // guard the view and context calls below would run against a fragment that
                        // is no longer attached.
                        if (!isAdded()) return;
                        GameEntityFilter.filterApks(response);
                        // The APKs are filtered before the entity is stored, so the watcher and
                        // the event handlers only ever see the filtered list. The exposure event
                        // is built next because it reads gameEntity.
                        gameEntity = response;
                        createExposureEvent();
                        if (!hideUselessInfo) {
                            adapter.setGameEntity(gameEntity);
                            // The game card is inserted at adapter position 1. The follow handler
                            // refreshes that same position.
                            adapter.notifyItemInserted(1);
                            bottomLayout.setVisibility(View.VISIBLE);
                            detailBottomLayout.setVisibility(View.VISIBLE);
                            bottomContainer.setVisibility(View.VISIBLE);
                        } else {
                            // In the reduced mode the comment entry stays hidden. The bottom bar
                            // is hidden only for a game whose name equals the fixed string, and
                            // shown for any other game.
                            commentContainer.setVisibility(View.GONE);
                            if ("光环助手".equals(gameEntity.getName())) {
                                bottomLayout.setVisibility(View.GONE);
                                bottomContainer.setVisibility(View.GONE);
                            } else {
                                bottomContainer.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Refreshes the button on every successful response, in either branch.
                        DownloadButtonUtils.updateButtons(
                                buildDownloadViewHolder(), false);
                    }
                });
    }

    /**
     * Fetches the article digest and, on success, hands its id, title and type to the adapter
     * before asking it to load the full detail.
     */
    public final void loadNewsDetail(String newsId) {
        RetrofitManager.getInstance()
                .getApi()
                .getArticleDigest(newsId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<NewsEntity>() {
                    @Override
                    public void onResponse(NewsEntity response) {
                        // When the news came from a collection and an entity is already held,
                        // later responses are replaced by it. This keeps a retry from replacing
                        // the entity already shown, while the detail is still reloaded.
                        if (isCollectionNews && newsEntity != null && response != null) {
                            response = newsEntity;
                        }
                        // A null response is ignored only after the substitution above, so a held
                        // entity never replaces a null response.
                        if (response == null) return;
                        newsEntity = response;
                        if (response.getTitle() != null) {
                            setNavigationTitle(response.getTitle());
                        }
                        // The id, source name and tag must be set before loadNewsDetail, which
                        // runs after them.
                        adapter.setNewsId(newsId);
                        adapter.setSourceName(response.getTitle());
                        adapter.setSourceTag(response.getType());
                        adapter.loadNewsDetail();
                        if (!hideUselessInfo) {
                            if (shareMenuItem != null) {
                                shareMenuItem.setVisible(true);
                            }
                            refreshToolbar();
                        }
                        // Every successful load is written to history, including reloads triggered
                        // by a retry.
                        HistoryHelper.insertNewsEntity((newsEntity));
                        response.getType();
                    }

                    @Override
                    public void onFailure(retrofit2.HttpException e) {
                        // A 404 shows the data-exception layout through onRelease. Any other
                        // failure, including a null exception, shows the no-connection layout,
                        // which offers a retry.
                        if (e != null && e.code() == 404) {
                            onRelease();
                        } else {
                            onLoadError();
                        }
                    }
                });
    }

    /**
     * The comment screen receives the adapter's article id. The entrance string is extended with
     * the article title so the comment screen records where it was opened from.
     */
    private void startCommentActivity() {
        startActivity(MessageDetailActivity.newNewsIntent(requireContext(), adapter.getNewsId(), null, true,
                entrance + "(新闻详情[" + adapter.sourceName + "])"));
    }

    /**
     * The menu item is disabled until a callback re-enables it, so repeated taps cannot start a
     * second request. The current favourite flag in the detail's "me" data decides whether to
     * cancel or collect. The request uses newsEntity's id, not the adapter's.
     */
    private void toggleCollection() {
        NewsDetailEntity mEntity = adapter.getNewsDetail();
        if (collectMenuItem != null) {
            collectMenuItem.setEnabled(false);
        }
        if (mEntity.getMe() != null && mEntity.getMe().isArticleFavorite()) {
            CollectionManager.INSTANCE.cancelCollection(newsEntity.getId(),
                    CollectionManager.CollectionType.ARTICLE, new CollectionManager.CollectionListener() {
                        @Override
                        public void onError() {
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                            }
                            showToastRes(R.string.collection_cancel_failure);
                        }

                        @Override
                        public void onSuccess() {
                            // The local flag is changed only on success, so a failed request
                            // leaves the icon and state as they were.
                            mEntity.getMe().setArticleFavorite(false);
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_unselect);
                            }
                            showToastRes(R.string.collection_cancel);
                        }
                    });
        } else {
            CollectionManager.INSTANCE.collect(newsEntity.getId(), CollectionManager.CollectionType.ARTICLE,
                    new CollectionManager.CollectionListener() {
                        @Override
                        public void onError() {
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                            }
                            showToastRes(R.string.collection_failure);
                        }

                        @Override
                        public void onSuccess() {
                            // The "me" data can be null before the user's first collection, so it
                            // is created on demand before the flag is set.
                            MeEntity meEntity = mEntity.getMe();
                            if (meEntity == null) {
                                meEntity = new MeEntity();
                                mEntity.setMe(meEntity);
                            }
                            meEntity.setArticleFavorite(true);
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_select);
                            }
                            showToastRes(R.string.collection_success);
                        }
                    });
        }
    }

    // Two clicks on the content within a second scroll the list back to the top
    private void onContentClick(View view) {
        // clickTimes works as a sliding window of the last two tap times: shift left, then store
        // the newest. For example, taps at 5000 and 5600 ms leave {5000, 5600}, and 5000 ≥ 5600 −
        // 1000 scrolls to the top. The zero-filled start means a first tap only scrolls if uptime
        // is under one second.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1000)) {
            recyclerView.scrollToPosition(0);
        }
    }

    public final void createExposureEvent() {
        // The source key joins the type and id with a plus sign, so type T and id 42 give "T+42".
        // It reads newsEntity, which is set when the article loads, before the game request that
        // calls this method.
        String source = newsEntity.getType() + '+' + newsEntity.getId();
        ArrayList<ExposureSource> sources = new ArrayList<>();
        if (getArguments() != null) {
            // Exposure sources passed in by the caller come first, and the article source is
            // appended last.
            ArrayList<ExposureSource> temp = getArguments().getParcelableArrayList("exposure_source_list");
            if (temp != null) {
                sources.addAll(temp);
            }
        }
        sources.add(new ExposureSource("资讯文章", source));
        exposureEvent = ExposureEvent.createEvent(gameEntity, sources, null, ExposureAction.EXPOSURE);
        ExposureManager.instance.enqueue(exposureEvent);
    }

    /**
     * Runs once the adapter has the full detail. It reveals the collect item with an icon that
     * matches the favourite flag. In the reduced mode it does nothing, so the collect item stays
     * hidden.
     */
    @Override
    public void onDetailLoaded() {
        if (hideUselessInfo) {
            return;
        }
        refreshToolbar();
        NewsDetailEntity mEntity = adapter.getNewsDetail();
        if (collectMenuItem != null) {
            collectMenuItem.setVisible(true);
            if (mEntity.getMe() != null && mEntity.getMe().isArticleFavorite()) {
                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_select);
            } else {
                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_unselect);
            }
        }

    }

    /**
     * Re-applies the theme-dependent icons, background colours and text colour after a night-mode
     * switch. The item decoration is replaced with one built from the current context. All items
     * are rebound so existing view holders pick up the new colours.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (shareMenuItem != null) {
            shareMenuItem.setIcon(R.drawable.icon_share_black);
        }
        if (collectMenuItem != null) {
            // The adapter or its detail may not exist yet when the mode changes, so both are
            // checked before reading the favourite flag.
            NewsDetailEntity detail = adapter != null ? adapter.getNewsDetail() : null;
            if (detail != null && detail.getMe() != null && detail.getMe().isArticleFavorite()) {
                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_select);
            } else {
                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_unselect);
            }
        }
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new VerticalItemDecoration(requireContext(), 8, false);
        recyclerView.addItemDecoration(itemDecoration);
        if (contentView != null) {
            contentView.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.ui_background));
            contentView.findViewById(R.id.bottomContainer).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.ui_surface));
            ((TextView) contentView.findViewById(R.id.commentTv)).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_secondary));
        }
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_collect) {
            // Collecting requires login, and toggleCollection runs through the callback.
            LoginChecker.requireLoginWithoutCallback(requireContext(), "资讯文章详情-收藏", () -> toggleCollection());
        } else if (itemId == R.id.menu_share) {
            // Sharing needs the loaded detail and is debounced against fast repeated taps.
            if (adapter == null || adapter.getNewsDetail() == null || ClickUtils.isFastClick(R.id.menu_question_post)) {
                return;
            }
            NewsDetailEntity mEntity = adapter.getNewsDetail();
            EventTracker.trackClickItem(requireContext(), "分享", "新闻详情", mEntity.getTitle());
            String url = mEntity.getLink();
            // Falls back to a string-resource icon URL when no game has loaded.
            String gameIcon;
            if (gameEntity == null) {
                gameIcon = getString(R.string.gh_icon_url);
            } else {
                gameIcon = gameEntity.getIcon();
            }
            NewsShareDialog.showShareDialog((AppCompatActivity) requireActivity(),
                    url, mEntity.getContent(), gameIcon, mEntity.getTitle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 921 is handled. Its "viewed_image" extra is a
        // set of integers that is passed to the adapter for removal.
        if (requestCode == 921 && resultCode == Activity.RESULT_OK) {
            HashSet<Integer> viewed = (HashSet<Integer>) data.getExtras()
                    .get("viewed_image");
            adapter.removeImages(viewed);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(EBCommentSuccess event) {
        adapter.loadCommentCount();
    }

    @Override
    public void onClick(View v) {
        // Retry: shows the list and loading layout again, then runs hideLoadingTask one second
        // later to re-request the article.
        if (v == noConnectionLayout) {
            recyclerView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.GONE);
            handler.postDelayed(hideLoadingTask, 1000);
        } else if (v == commentLayout) {
            // Writing a comment requires login, and the comment screen opens only through the
            // callback.
            LoginChecker.requireLoginWithoutCallback(requireContext(), "资讯文章详情-写评论", () -> startCommentActivity());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(CommentEvent event) {
        adapter.loadCommentCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending hideLoadingTask so it cannot reload after destruction. It also stops
        // watching downloads.
        handler.removeCallbacksAndMessages(null);
        DownloadManager.getManager().unregisterCallback(dataWatcher);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBDownloadStatus e) {
        // Only deletions matter here, and only for a single-APK game whose URL matches. The button
        // then returns to its idle state.
        if ("delete".equals(e.getStatus())) {
            if (gameEntity != null && gameEntity.getApk().size() == 1) {
                String url = gameEntity.getApk().get(0).getUrl();
                if (url.equals(e.getUrl())) {
                    DownloadButtonUtils.updateButtons(buildDownloadViewHolder(), false);
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // A successful follow or unfollow of the shown game updates the local "me" data, creating
        // it if absent. It then rebinds the game card at position 1.
        NewsDetailEntity NewsDetailEntity = adapter.getNewsDetail();
        if (NewsDetailEntity != null && gameEntity != null
                && event.isSuccess() && event.getGameId().equals(gameEntity.getId())) {
            if (NewsDetailEntity.getMe() == null) {
                NewsDetailEntity.setMe(new MeEntity());
            }
            NewsDetailEntity.getMe().setFollowed(event.isFollow());
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * Gesture state for onDispatchTouch. The down positions come from the first and second finger
     * going down, the up positions from the fingers leaving, and startDistance from the gap
     * between the two fingers when the second one touched.
     */
    public boolean isMultiTouch = false;

    public float downX;

    public float upX;

    public float pointerDownX;

    public float pointerUpX;

    public float downY;

    public float upY;

    public float pointerDownY;

    public float pointerUpY;

    public double startDistance;

    @Override
    public void onPause() {
        super.onPause();
        // Reading time is measured in whole seconds from startTime, set in onViewCreated. For
        // example, 12 500 ms gives 12. A time of zero, or a detail that has not loaded, is not
        // reported, but the flag is still set.
        if (!isPauseTracked) {
            int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (adapter.getNewsDetail() != null && time > 0) {
                EventTracker.trackNews(requireContext(), adapter.getNewsDetail(),
                        gameEntity, time, entrance);
            }
            isPauseTracked = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is refreshed when the game has a single APK by either test, before the
        // watcher is registered again.
        if (gameEntity != null) {
            if (gameEntity.getApk().size() == 1 || gameEntity.hasSingleApk()) {
                DownloadButtonUtils.updateButtons(buildDownloadViewHolder(), false);
            }
        }
        DownloadManager.getManager().registerCallback(dataWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Timed tracking only for entrances containing either fixed label. The duration is the
        // seconds since lastResumeTime.
        if (entrance.contains("板块成员") || entrance.contains("论坛详情")) {
            long currentTime = (System.currentTimeMillis() - lastResumeTime) / 1000;
            GameBbsTracker.INSTANCE.trackTimedContentEvent("版规说明", "jump_layout_description", currentTime, "", "", "", "");
        }
    }

    /**
     * Font size level from 1 to 4, stored under "fontsize" in the default preferences. A stored 0
     * is treated as 1, and 1 is also the default.
     */
    public int fontSize;

    /**
     * A pinch must change the finger gap by more than this many pixels before the font size
     * changes.
     */
    public int zoomThreshold = 300;

    /**
     * Order matters here: views are bound first, then the skeleton is shown, then menus are set
     * up. The adapter is built only after hideUselessInfo is read, because it receives that value.
     * Loading starts last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.news_detail_rv_show);
        bottomLayout = view.findViewById(R.id.news_detail_ll_bottom);
        loadingLayout = view.findViewById(R.id.reuse_ll_loading);
        noConnectionLayout = view.findViewById(R.id.reuse_no_connection);
        noneDataLayout = view.findViewById(R.id.reuse_none_data);
        dataExceptionLayout = view.findViewById(R.id.reuse_data_exception);
        noneDataTv = view.findViewById(R.id.reuseNoneDataTv);
        commentLayout = view.findViewById(R.id.news_detail_ll_coment);
        skeletonLayout = view.findViewById(R.id.news_skeleton);
        commentContainer = view.findViewById(R.id.commentContainer);
        detailBottomLayout = view.findViewById(R.id.detail_ll_bottom);
        bottomContainer = view.findViewById(R.id.bottomContainer);
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(skeletonLayout)
                .shimmer(false)
                .load(R.layout.news_detail_skeleton)
                .show();
        setNavigationTitle("");
        noneDataTv.setText("页面不见了");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));

        itemDecoration = new VerticalItemDecoration(requireContext(), 8,
                false);
        recyclerView.addItemDecoration(itemDecoration);

        hideUselessInfo = requireArguments().getBoolean("hide_useless_info", false);
        setMenuRes(R.menu.menu_news_detail);
        shareMenuItem = findMenuItem(R.id.menu_share);
        collectMenuItem = findMenuItem(R.id.menu_collect);
        // Share and collect start hidden. Share is revealed once the article digest is known, and
        // collect once the full detail is known.
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }
        if (collectMenuItem != null) {
            collectMenuItem.setVisible(false);
        }
        if (hideUselessInfo) {
            if (findMenuItem(R.id.menu_download) != null) {
                findMenuItem(R.id.menu_download).setVisible(false);
            }
            commentContainer.setVisibility(View.GONE);
        }
        adapter = new NewsDetailAdapter(requireContext(), this,
                hideUselessInfo, entrance);
        recyclerView.setAdapter(adapter);

        // An argument id triggers a network fetch. Without one the parcelled article is used
        // directly, and if that is also absent nothing is loaded.
        newsId = requireArguments().getString("news_id");
        isCollectionNews = requireArguments().getBoolean("is_collection_news", false);
        if (newsId == null) {
            newsEntity = requireArguments().getParcelable("news_entity");
            if (newsEntity != null) {
                if (newsEntity.getTitle() != null) {
                    setNavigationTitle(newsEntity.getTitle());
                }
                HistoryHelper.insertNewsEntity(newsEntity);
                adapter.setNewsId(newsEntity.getId());
                adapter.setSourceName(newsEntity.getTitle());
                adapter.setSourceTag(newsEntity.getType());
                adapter.loadNewsDetail();
                if (!hideUselessInfo) {
                    if (shareMenuItem != null) {
                        shareMenuItem.setVisible(true);
                    }
                    refreshToolbar();
                }
            }
        } else {
            loadNewsDetail(newsId);
        }
        // Start of the reading-time window measured in onPause.
        startTime = System.currentTimeMillis();
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Taps anywhere in the activity's content view feed the double-tap check.
        View content = requireActivity().getWindow().findViewById(android.R.id.content);
        if (content != null) {
            content.setOnClickListener(view1 -> onContentClick(view1));
        }
        fontSize = preferences.getInt("fontsize", 1);
        if (fontSize == 0) {
            fontSize = 1;
        }
        noConnectionLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    // A two-finger pinch changes the article font size
    @Override
    public void onDispatchTouch(MotionEvent ev) {
        int id;
        int pointerIndex;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts as single-touch, so a plain tap ends without any zoom.
                isMultiTouch = false;
                pointerIndex = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, 0));
                downX = MotionEventCompat.getX(ev, pointerIndex);
                downY = MotionEventCompat.getY(ev, pointerIndex);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                id = MotionEventCompat.getActionIndex(ev);
                pointerIndex = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, id));
                upX = MotionEventCompat.getX(ev, pointerIndex);
                upY = MotionEventCompat.getY(ev, pointerIndex);
                double QAngle = Math.sqrt(
                        Math.abs(upY - pointerUpY) * Math.abs(upY - pointerUpY) +
                                Math.abs(upX - pointerUpX) * Math.abs(upX - pointerUpX));
                // The zoom applies only if a second finger touched during this gesture. Each step
                // is saved right away and announced with a toast.
                if (adapter != null && isMultiTouch) {
                    if (startDistance - QAngle > zoomThreshold &&
                            fontSize > 1) {
                        adapter.setTextZoom(--fontSize);
                        preferences.edit().putInt("fontsize", fontSize).apply();
                        showToast(fontSizeLabel(fontSize));
                    }
                    if (startDistance - QAngle < -zoomThreshold &&
                            fontSize < 4) {
                        adapter.setTextZoom(++fontSize);
                        preferences.edit().putInt("fontsize", fontSize).apply();
                        showToast(fontSizeLabel(fontSize));
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                isMultiTouch = true;
                id = MotionEventCompat.getActionIndex(ev);
                pointerIndex = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, id));
                pointerDownX = MotionEventCompat.getX(ev, pointerIndex);
                pointerDownY = MotionEventCompat.getY(ev, pointerIndex);
                double QAngle = Math.sqrt(
                        Math.abs(downY - pointerDownY) * Math.abs(downY - pointerDownY) +
                                Math.abs(downX - pointerDownX) * Math.abs(downX - pointerDownX));
                startDistance = QAngle;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                id = MotionEventCompat.getActionIndex(ev);
                pointerIndex = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, id));
                pointerUpX = MotionEventCompat.getX(ev, pointerIndex);
                pointerUpY = MotionEventCompat.getY(ev, pointerIndex);
                break;
            }
        }
    }

    /**
     * Shows the data-exception layout. loadNewsDetail uses it for a 404.
     */
    @Override
    public void onRelease() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        noneDataLayout.setVisibility(View.GONE);
        dataExceptionLayout.setVisibility(View.VISIBLE);
        skeletonScreen.hide();
    }

    /**
     * The adapter reports the related game id as an Object, which is cast to String. Loading views
     * are hidden only when the layout exists, and the game request follows either way.
     */
    @Override
    public void onDataLoaded(Object data) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            skeletonScreen.hide();
        }
        String gameId = (String) data;
        loadGameDetail(gameId);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        // When the network returns while the no-connection layout is shown, this repeats the retry
        // path from onClick. It also gives the list 60 dp of bottom padding.
        if (event.isNetworkConnected() && noConnectionLayout.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            recyclerView.setPadding(0, 0, 0,
                    DensityUtils.dpToPx(requireContext(), 60));
            noConnectionLayout.setVisibility(View.GONE);
            handler.postDelayed(hideLoadingTask, 1000);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage ebp) {
        // An install or uninstall of the single APK's package refreshes the button.
        if (gameEntity != null && gameEntity.getApk().size() == 1) {
            if (gameEntity.getApk().get(0).getPackageName().equals(ebp.getPackageName())) {
                DownloadButtonUtils.updateButtons(buildDownloadViewHolder(), false);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusEvent) {
        switch (eventBusEvent.getType()) {
            // After a login the detail is reloaded so the user-specific data matches the new
            // account.
            case "login_tag":
                if (adapter != null) {
                    adapter.loadNewsDetail();
                }
                break;
        }
    }

    public NewsEntity newsEntity;

    public GameEntity gameEntity;

    /**
     * Re-runs the initial load. With an id it fetches the article again. Otherwise it pushes the
     * parcelled article to the adapter, or returns if none exists. It does not change the loading
     * layout itself.
     */
    public Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (newsId != null) {
                loadNewsDetail(newsId);
            } else {
                if (newsEntity == null) return;
                if (newsEntity.getTitle() != null) {
                    setNavigationTitle(newsEntity.getTitle());
                }
                adapter.setNewsId(newsEntity.getId());
                adapter.setSourceName(newsEntity.getTitle());
                adapter.setSourceTag(newsEntity.getType());
                adapter.loadNewsDetail();
            }
        }
    };

    public ExposureEvent exposureEvent;

    public RelativeLayout skeletonLayout;

    public View commentContainer;

    public View bottomContainer;

    /**
     * Maps levels 1 to 4 to their toast labels. Any other value gets a fallback label.
     */
    public final String fontSizeLabel(int fontSize) {
        switch (fontSize) {
            case 1:
                return "小字号";
            case 2:
                return "中字号";
            case 3:
                return "大字号";
            case 4:
                return "特大字号";
        }
        return "未知字号";
    }

    public long startTime = 0;

    public SharedPreferences preferences;

    /**
     * Two slots holding the previous and latest tap uptimes for onContentClick.
     */
    public long[] clickTimes = new long[2];
}
