/*
 * Shows one news article in a RecyclerView backed by NewsDetailAdapter, starting from a "newsId"
 * argument fetched through loadNews or from a parcelled NewsEntity passed to the adapter directly.
 * When the adapter's loadDone(key) call arrives, the key is used as a game id, and fetchGameInfo
 * loads that game, logs an exposure event and shows a download bar. DownloadManager observation
 * and EventBus events keep that bar current. Toolbar items share or collect the article, and
 * two-finger toolbar gestures step a font size that is stored in default SharedPreferences. The
 * reuse layouts switch between loading, no-connection, error and empty states, and a retry is
 * posted through the handler one second later.
 */
package com.gh.gamecenter.newsdetail;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.filter.GameFilter;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.CollectionManager;
import app.analytics.DialogHelper;
import h8.DownloadItemHelper;
import app.analytics.EventTracker;
import helper.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ib.ApkFilterHelper;

import retrofit2.HttpException;

import m8.DownloadManager;

import app.utils.ClickUtils;
import app.utils.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;

import u8.GameFilterSource;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;

import com.gh.common.exposure.ExposureManager;

import ya.AddCommentEvent;
import ya.DeleteCommentEvent;
import ya.RefreshEvent;

import za.ExposureType;

/**
 * Holds the page state that the lifecycle callbacks, network callbacks, EventBus subscribers and
 * the download listener all read and write on the main thread.
 */
public class NewsDetailFragment extends ToolbarFragment {

    /**
     * Comment entry area; hidden at setup and again after the game loads when hide_useless_info is
     * set.
     */
    public View commentContainer;

    /**
     * Shown together with bottomContainer once a game digest arrives in normal mode.
     */
    public View detailBottomView;

    public View bottomContainer;
    /**
     * Argument key; when true and an entity is already held, loadNews keeps that entity instead of
     * the server's copy.
     */
    public static final String IS_COLLECTION_NEWS_KEY = "isCollectionNews";
    /**
     * Null means the article came in as a parcelled NewsEntity; loadContentRunnable uses this to
     * choose between fetching and reusing the entity.
     */
    public String newsId;
    public NewsEntity newsEntity;
    /**
     * Stays null until fetchGameInfo succeeds, so every download and refresh handler checks it
     * first.
     */
    public GameEntity gameEntity;
    public MenuItem shareMenuItem;
    public MenuItem collectMenuItem;
    public NewsDetailAdapter adapter;
    /**
     * Built in triggerExposure and passed into createDownloadParams; null before the game digest
     * arrives.
     */
    public ExposureEvent exposureEvent;
    public com.ethanhua.skeleton.SkeletonScreen skeletonScreen;
    public boolean isCollectionNews;
    /**
     * Makes onPause report reading time only once per fragment instance.
     */
    public boolean hasRecordedStay = false;
    public RecyclerView recyclerView;
    public LinearLayout bottomLayout;
    public LinearLayout loadingLayout;
    public LinearLayout noConnectionLayout;
    public LinearLayout noDataLayout;
    public LinearLayout errorLayout;
    public TextView noDataTextView;
    public RelativeLayout commentLayout;
    public RelativeLayout skeletonLayout;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Where the first finger touched down; paired with secondStart to measure the starting pinch
     * span.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Start and end points of the second finger; secondEnd is compared with the final lift point
     * in ACTION_UP.
     */
    public float secondStartX;
    public float secondStartY;
    public float secondEndX;
    public float secondEndY;
    /**
     * Distance between the first finger's down point and the second finger's down point.
     */
    public double spanDistance;
    /**
     * Set only when a second finger lands, so a single-finger tap never changes the font size.
     */
    public boolean isScaling = false;
    public SharedPreferences preferences;

    /*
        字号大小: 1:小字号 2:中字号 3:大字号 4:特大字号
     */
    public int fontSize;
    /**
     * Pixel change in span needed for one font step, e.g. a start span of 500 and an end span of
     * 150 differ by 350, which exceeds 300 and shrinks the text.
     */
    public int scaleThreshold = 300;
    /**
     * Set at the end of onViewCreated; onPause subtracts it to get reading time.
     */
    public long pageStartTime = 0;
    /**
     * Read from the "hide_useless_info" argument; when true, share, collect, download and comment
     * controls stay hidden.
     */
    public Boolean hideUselessInfo = false;
    /**
     * Runs delayed retries; onDestroy clears its queue so no pending reload runs afterwards.
     */
    public Handler handler = new Handler();

    /**
     * Opens the comment composer for the adapter's article, tagging the entrance with the article
     * title; reached only through runAfterLogin.
     */
    private void writeComment() {
        startActivity(MessageDetailActivity.getNewsCommentIntent(requireContext(), adapter.getNewsId(), null, true, entrance + "(新闻详情[" + adapter.getNewsTitle() + "])"));
    }

    // 双击滚动到顶部，通过两次点击的时间差判断
    public long[] tapTimes = new long[2];

    /**
     * Slides the tap history left by one and stores the new time last, so with two slots
     * tapTimes[0] holds the previous tap. Taps at 5000 ms and 5600 ms leave [5000, 5600], and 5000
     * ≥ 5600 − 1000 scrolls to the top.
     */
    private void scrollToTopOnDoubleTap(View v) {
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - 1000))
            recyclerView.scrollToPosition(0);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (shareMenuItem != null) {
            shareMenuItem.setIcon(R.drawable.icon_share_black);
        }
        if (collectMenuItem != null) {
            NewsDetailEntity detail = adapter != null ? adapter.getNewsDetail() : null;
            if (detail != null && detail.getMe() != null && detail.getMe().isCollected()) {
                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_select);
            } else {
                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_unselect);
            }
        }
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new VerticalItemDecoration(requireContext(), 8f, false);
        recyclerView.addItemDecoration(itemDecoration);

        if (rootView != null) {
            rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100675));
            rootView.findViewById(R.id.bottomContainer).setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
            TextView commentTv = rootView.findViewById(R.id.commentTv);
            commentTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100638));
        }

        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.news_detail_rv_show);
        bottomLayout = view.findViewById(R.id.news_detail_ll_bottom);
        loadingLayout = view.findViewById(R.id.reuse_ll_loading);
        noConnectionLayout = view.findViewById(R.id.reuse_no_connection);
        noDataLayout = view.findViewById(R.id.reuse_none_data);
        errorLayout = view.findViewById(R.id.reuse_data_exception);
        noDataTextView = view.findViewById(R.id.reuseNoneDataTv);
        commentLayout = view.findViewById(R.id.news_detail_ll_coment);
        skeletonLayout = view.findViewById(R.id.news_skeleton);
        commentContainer = view.findViewById(R.id.commentContainer);
        detailBottomView = view.findViewById(R.id.detail_ll_bottom);
        bottomContainer = view.findViewById(R.id.bottomContainer);
        // The skeleton stays visible until loadDone(key) or one of the error screens hides it.
        skeletonScreen = com.ethanhua.skeleton.Skeleton
                .bind(skeletonLayout)
                .shimmer(false)
                .load(R.layout.news_detail_skeleton)
                .show();

        // Clicks on the activity's content view count toward the double-tap scroll-to-top.
        View scrollView = requireActivity().getWindow().findViewById(android.R.id.content);
        if (scrollView != null) {
            scrollView.setOnClickListener(v -> {
                scrollToTopOnDoubleTap(v);
            });
        }
        setToolbarTitle("");
        noDataTextView.setText("页面不见了");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));
        itemDecoration = new VerticalItemDecoration(requireContext(), 8f, false);
        recyclerView.addItemDecoration(itemDecoration);

        hideUselessInfo = requireArguments().getBoolean("hide_useless_info", false);

        // Share and collect start hidden: share appears once the article entity is known, and
        // collect appears in loadDone() once the detail with its collected flag exists.
        inflateToolbarMenu(R.menu.menu_news_detail);
        shareMenuItem = findToolbarMenuItem(R.id.menu_share);
        collectMenuItem = findToolbarMenuItem(R.id.menu_collect);
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }
        if (collectMenuItem != null) {
            collectMenuItem.setVisible(false);
        }

        // In hide mode the download menu and comment area are removed before any data arrives.
        if (hideUselessInfo) {
            //顶栏下载按钮
            MenuItem downloadMenuItem = findToolbarMenuItem(R.id.menu_download);
            if (downloadMenuItem != null) {
                downloadMenuItem.setVisible(false);
            }
            commentContainer.setVisibility(View.GONE);
        }
        adapter = new NewsDetailAdapter(requireContext(), this, hideUselessInfo, entrance);
        recyclerView.setAdapter(adapter);

        newsId = requireArguments().getString("newsId");
        isCollectionNews = requireArguments().getBoolean(IS_COLLECTION_NEWS_KEY, false);
        // Without an id the parcelled entity is shown directly, with no digest request. If neither
        // is supplied, nothing loads and the skeleton stays.
        if (newsId == null) {
            newsEntity = requireArguments().getParcelable("NewsEntity");
            if (newsEntity != null) {
                if (newsEntity.getTitle() != null) {
                    setToolbarTitle(newsEntity.getTitle());
                }
                HistoryHelper.insertNews(newsEntity);

                adapter.setNewsId(newsEntity.getId());
                adapter.setSourceName(newsEntity.getTitle());
                adapter.setSourceTag(newsEntity.getGameId());
                adapter.loadNewsDetail();
                if (!hideUselessInfo) {
                    if (shareMenuItem != null) {
                        shareMenuItem.setVisible(true);
                    }
                    refreshToolbar();
                }
            }
        } else {
            loadNews(newsId);
        }
        // Reading time starts here, after the load has been started.
        pageStartTime = System.currentTimeMillis();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(requireContext());
        preferences = pref;
        // Font size defaults to 1, and a stored 0 is raised to 1, so the pinch logic always works
        // inside 1..4.
        fontSize = pref.getInt("fontsize", 1);
        if (fontSize == 0) {
            fontSize = 1;
        }

        // Both views route to onClick: one retries the load and the other writes a comment.
        noConnectionLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    /**
     * Fetches the article digest on the IO scheduler and handles it on the main thread. On success
     * it fills the toolbar and adapter and records history; on failure it picks an error screen.
     */
    public final void loadNews(final String id) {
        RetrofitManager.getInstance().getApi()
                .getArticleDigest(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<NewsEntity>() {
                    @Override
                    public void onResponse(NewsEntity response) {
                        // For a collected article that already has a news entity, later responses
                        // are replaced by it. A retry then keeps the entity already shown and
                        // reloads the detail.
                        if (isCollectionNews && newsEntity != null && response != null) {
                            // 收藏的新闻已有新闻信息时，不再用服务器返回的新闻覆盖
                            response = newsEntity;
                        }

                        // A null response returns early, which leaves the skeleton and loading
                        // state in place.
                        if (response == null) {
                            return;
                        }
                        newsEntity = response;
                        if (newsEntity.getTitle() != null) {
                            setToolbarTitle(newsEntity.getTitle());
                        }
                        // The adapter receives the requested id rather than the id inside the
                        // response.
                        adapter.setNewsId(id);
                        adapter.setSourceName(newsEntity.getTitle());
                        adapter.setSourceTag(newsEntity.getGameId());
                        adapter.loadNewsDetail();
                        if (!hideUselessInfo) {
                            if (shareMenuItem != null) {
                                shareMenuItem.setVisible(true);
                            }
                            refreshToolbar();
                        }

                        // History is recorded only after a successful digest, with whichever
                        // entity was kept.
                        HistoryHelper.insertNews(newsEntity);

                        String gameId = newsEntity.getGameId();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // Only an HTTP 404 shows the data error screen; any other failure,
                        // including a null exception, shows the no-connection screen, which offers
                        // tap-to-retry.
                        if (exception != null && exception.code() == 404) {
                            showDataException();
                        } else
                            showNoConnection();
                    }
                });
    }

    /**
     * Loads the game linked to the article. A filtered id returns without changing the bottom bar,
     * and an empty id hides the bar.
     */
    public final void fetchGameInfo(String gameId) {
        if (GameFilter.isFiltered(gameId)) {
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }

        RetrofitManager.getInstance().getApi()
                .getGameDigest(gameId)
                .y3(ApkFilterHelper.filterMapper)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onResponse(GameEntity response) {
                        // The response can arrive after the fragment is detached, so views and the
                        // adapter are touched only while it is added.
                        if (!isAdded()) {
                            return;
                        }
                        // APKs are filtered before the entity is stored, so later size() == 1
                        // checks see the filtered list.
                        ApkFilterHelper.filterApks(response);
                        gameEntity = response;
                        // Runs before the download update so createDownloadParams picks up the new
                        // exposureEvent.
                        triggerExposure();

                        if (!hideUselessInfo) {
                            adapter.setGameEntity(gameEntity);
                            // Tells the adapter a row appeared at position 1, the slot that
                            // notifyItemChanged(1) later rebinds for game concern changes.
                            adapter.notifyItemInserted(1);
                            bottomLayout.setVisibility(View.VISIBLE);
                            detailBottomView.setVisibility(View.VISIBLE);
                            bottomContainer.setVisibility(View.VISIBLE);
                        } else {
                            commentContainer.setVisibility(View.GONE);
                            if ("光环助手".equals(gameEntity.getCategory())) {
                                bottomLayout.setVisibility(View.GONE);
                                bottomContainer.setVisibility(View.GONE);
                            } else {
                                bottomContainer.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            }

                        }

                        // Draws the download button for the freshly loaded game.
                        DownloadItemHelper.updateItem(createDownloadParams());
                    }
                });
    }

    /**
     * Logs an exposure for the game under an id of the form gameId + "+" + newsId, e.g. "12+345".
     * Needs newsEntity to be set. Sources passed in the arguments come first and the article
     * source is appended last.
     */
    public final void triggerExposure() {
        String id = newsEntity.getGameId() + "+" + newsEntity.getId();
        List<ExposureSource> exposureSourceList = new ArrayList<>();
        if (getArguments() != null) {
            ArrayList<ExposureSource> source = getArguments().getParcelableArrayList("exposure_source_list");
            if (source != null) {
                exposureSourceList.addAll(source);
            }
        }
        exposureSourceList.add(new ExposureSource("资讯文章", id));
        exposureEvent = ExposureEvent.createEvent(gameEntity, exposureSourceList, null, ExposureType.EXPOSURE);
        ExposureManager.INSTANCE.log(exposureEvent);
    }

    /**
     * Collects or uncollects the article depending on the current me flag. The menu item is
     * disabled for the length of the request and enabled again on success and on error, so
     * repeated taps cannot start overlapping requests.
     */
    private void toggleCollection() {
        NewsDetailEntity detail = adapter.getNewsDetail();
        if (collectMenuItem != null) {
            collectMenuItem.setEnabled(false);
        }
        if (detail.getMe() != null && detail.getMe().isCollected()) {
            CollectionManager.INSTANCE.cancelCollection(newsEntity.getId(),
                    CollectionManager.CollectionType.ARTICLE, new CollectionManager.CollectionCallback() {
                        @Override
                        public void onSuccess() {
                            detail.getMe().setCollected(false);
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_unselect);
                            }
                            showToastRes(R.string.collection_cancel);
                        }

                        @Override
                        public void onError() {
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                            }
                            showToastRes(R.string.collection_cancel_failure);
                        }
                    });
        } else {
            CollectionManager.INSTANCE.addCollection(newsEntity.getId(),
                    CollectionManager.CollectionType.ARTICLE, new CollectionManager.CollectionCallback() {
                        @Override
                        public void onSuccess() {
                            // The detail may have no me object yet, so one is created before the
                            // collected flag is set.
                            MeEntity me = detail.getMe();
                            if (me == null) {
                                me = new MeEntity();
                                detail.setMe(me);
                            }
                            me.setCollected(true);
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                                collectMenuItem.setIcon(R.drawable.community_content_detail_collect_select);
                            }
                            showToastRes(R.string.collection_success);
                        }

                        @Override
                        public void onError() {
                            if (collectMenuItem != null) {
                                collectMenuItem.setEnabled(true);
                            }
                            showToastRes(R.string.collection_failure);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 921) {
            if (resultCode == Activity.RESULT_OK) {
                HashSet<Integer> imageIndexSet = (HashSet<Integer>) data.getExtras().get("viewed_image");
                adapter.removeImages(imageIndexSet);
            }
        }
    }

    @Override
    public void onToolbarMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_collect:
                NewsDetailFragment f = this;
                DialogHelper.runAfterLogin(requireContext(), "资讯文章详情-收藏", () -> f.toggleCollection());
                break;
            case R.id.menu_share:
                if (adapter == null || adapter.getNewsDetail() == null) {
                    return;
                }
                if (ClickUtils.isFastClick(R.id.menu_question_post)) {
                    return;
                }
                NewsDetailEntity entity = adapter.getNewsDetail();
                EventTracker.trackClickItem(requireContext(), "分享", "新闻详情", entity.getId());

                String title = entity.getTitle();
                String description = entity.getDescription();

                String gameName = gameEntity == null ? getString(2131886519) : gameEntity.getName();

                NewsShareDialog.showNewsShareDialog(((AppCompatActivity) requireActivity()),
                        title, description, gameName, entity.getId());
                break;
        }
    }

    @Override
    public void onToolbarTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isScaling = false;
                int pointFirstIndex = MotionEventCompat.findPointerIndex(event,
                        MotionEventCompat.getPointerId(event, 0));
                startY = MotionEventCompat.getY(event, pointFirstIndex);
                startX = MotionEventCompat.getX(event, pointFirstIndex);
                break;

            case MotionEvent.ACTION_UP:
                int pointSecondUpIndex = MotionEventCompat.findPointerIndex(event,
                        MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event)));
                endY = MotionEventCompat.getY(event, pointSecondUpIndex);
                endX = MotionEventCompat.getX(event, pointSecondUpIndex);
                float xLateSecond = Math.abs(endX - secondEndX);
                float yLateSecond = Math.abs(endY - secondEndY);
                // 两指松开后的距离
                double distanceUp = Math.sqrt((xLateSecond * xLateSecond) + (yLateSecond * yLateSecond));
                // Each gesture moves at most one step. A start span of 200 and an end span of 600
                // give −400 < −300, so fontSize rises by one unless it is already 4. The new size
                // is applied, saved under "fontsize" and announced with a toast.
                if (adapter != null && isScaling) {
                    if (spanDistance - distanceUp > scaleThreshold) {
                        // 缩小
                        if (fontSize > 1) {
                            fontSize--;
                            adapter.setTextZoom(fontSize);
                            preferences.edit().putInt("fontsize", fontSize).apply();
                            showToast(getFontSizeName(fontSize));
                        }
                    }
                    if (spanDistance - distanceUp < -scaleThreshold) {
                        // 放大
                        if (fontSize < 4) {
                            fontSize++;
                            adapter.setTextZoom(fontSize);
                            preferences.edit().putInt("fontsize", fontSize).apply();
                            showToast(getFontSizeName(fontSize));
                        }
                    }
                }
                break;

        /*第二个手指按下的Y坐标和X坐标*/
            case MotionEvent.ACTION_POINTER_DOWN:
                // Marks the gesture as a pinch and measures the span between the first finger's
                // down point and this finger's down point.
                isScaling = true;
                int pointSecondDownIndex = MotionEventCompat.findPointerIndex(event,
                        MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event)));
                secondStartY = MotionEventCompat.getY(event, pointSecondDownIndex);
                secondStartX = MotionEventCompat.getX(event, pointSecondDownIndex);
                // 两指按下时的距离
                float xLateFirst = Math.abs(startX - secondStartX);
                float yLateFirst = Math.abs(startY - secondStartY);
                spanDistance = Math.sqrt((xLateFirst * xLateFirst) + (yLateFirst * yLateFirst));
                break;

        /*第二个手指松开的Y坐标和X坐标*/
            case MotionEvent.ACTION_POINTER_UP:
                // The second finger's lift point becomes the reference for the final span in
                // ACTION_UP.
                int pointSecondLiftIndex = MotionEventCompat.findPointerIndex(event,
                        MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event)));
                secondEndY = MotionEventCompat.getY(event, pointSecondLiftIndex);
                secondEndX = MotionEventCompat.getX(event, pointSecondLiftIndex);
                break;
        }
    }

    @Override
    public void loadDone() {
        if (!hideUselessInfo) {
            refreshToolbar();
            NewsDetailEntity entity = adapter.getNewsDetail();
            if (collectMenuItem != null) {
                collectMenuItem.setVisible(true);
                if (entity.getMe() != null && entity.getMe().isCollected()) {
                    collectMenuItem.setIcon(R.drawable.community_content_detail_collect_select);
                } else {
                    collectMenuItem.setIcon(R.drawable.community_content_detail_collect_unselect);
                }
            }
        }
    }

    /**
     * Maps sizes 1 to 4 to their labels; any other value gets the unknown label.
     */
    public final String getFontSizeName(int size) {
        String content;
        switch (size) {
            case 1:
                content = "小字号";
                break;
            case 2:
                content = "中字号";
                break;
            case 3:
                content = "大字号";
                break;
            case 4:
                content = "特大字号";
                break;
            default:
                content = "未知字号";
        }
        return content;
    }

    @Override
    public void onStop() {
        super.onStop();
        //埋点，统计板规说明页停留时长
        if (entrance.contains("板块成员") || entrance.contains("论坛详情")) {
            long stayTime = (System.currentTimeMillis() - resumeTime) / 1000;
            AnalyticsTracker.INSTANCE.logPageStay("版规说明", "jump_layout_description", stayTime, "", "", "", "");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBDownloadStatus status) {
        if ("delete".equals(status.getStatus())) {
            if (gameEntity != null && gameEntity.getApk().size() == 1 && gameEntity.getApk().get(0).getUrl().equals(status.getUrl())) {
                DownloadItemHelper.updateItem(createDownloadParams());
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentEvent event) {
        adapter.loadCommentCount();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(DeleteCommentEvent event) {
        adapter.loadCommentCount();
    }

    /**
     * Keeps the download UI in step with DownloadManager, which gets it in onResume and drops it
     * in onDestroy. A single-APK game refreshes the button for its URL unless that URL is paused.
     * A multi-APK game matches by game id and only toggles the download tips icon: downloading
     * shows it animated, the listed idle or finished states show it still, and any other status
     * hides it.
     */
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataInit(@NonNull DownloadEntity entity) {
            // The first snapshot is handled the same way as a change.
            onDataChanged(entity);
        }

        @Override
        public void onDataChanged(DownloadEntity entity) {
            if (gameEntity != null && gameEntity.getApk().size() == 1) {
                if (gameEntity.getApk().get(0).getUrl().equals(entity.getUrl()) && !"pause".equals(DownloadManager.getInstance().getDownloadStatus(entity.getUrl()))) {
                    DownloadItemHelper.updateItem(createDownloadParams());
                }
            } else if (gameEntity != null && gameEntity.getApk().size() > 1) {
                if (gameEntity.getId().equals(entity.getGameId())) {
                    if (DownloadStatus.downloading.equals(entity.getStatus())) {
                        // Animation is started only when the tips view is hidden or not already
                        // animating, so repeated progress callbacks do not restart it.
                        if (createDownloadParams().getDownloadTips().getVisibility() == View.GONE || !createDownloadParams().getDownloadTips().isAnimating()) {
                            createDownloadParams().getDownloadTips().setVisibility(View.VISIBLE);
                            ExtensionsKt.setDownloadTipsAnimation(createDownloadParams().getDownloadTips(), true);
                        }
                    } else if (DownloadStatus.waiting.equals(entity.getStatus())
                            || DownloadStatus.done.equals(entity.getStatus())
                            || DownloadStatus.pause.equals(entity.getStatus())
                            || DownloadStatus.timeout.equals(entity.getStatus())
                            || DownloadStatus.subscribe.equals(entity.getStatus())
                            || DownloadStatus.overflow.equals(entity.getStatus())
                            || DownloadStatus.neterror.equals(entity.getStatus())) {
                        // 显示下载图标
                        createDownloadParams().getDownloadTips().setVisibility(View.VISIBLE);
                        ExtensionsKt.setDownloadTipsAnimation(createDownloadParams().getDownloadTips(), false);
                    } else {
                        // 隐藏下载图标
                        createDownloadParams().getDownloadTips().setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Builds a new GameFilterSource on each call from the root view, current game, entrance, page
     * label, article title and exposure event, so it always reflects the latest state.
     */
    public final GameFilterSource createDownloadParams() {
        return new GameFilterSource(rootView, null, gameEntity, true,
                entrance, "新闻详情", adapter.getNewsTitle(), exposureEvent, false, null, null);
    }

    /**
     * Retry body posted one second after a reconnect or a tap on the no-connection screen. It
     * repeats onViewCreated's choice: fetch by id if one exists, otherwise reload the parcelled
     * entity.
     */
    public Runnable loadContentRunnable = new Runnable() {
        @Override
        public void run() {
            if (newsId != null) {
                loadNews(newsId);
            } else if (newsEntity != null) {
                if (newsEntity.getTitle() != null) {
                    setToolbarTitle(newsEntity.getTitle());
                }
                adapter.setNewsId(newsEntity.getId());
                adapter.setSourceName(newsEntity.getTitle());
                adapter.setSourceTag(newsEntity.getGameId());
                adapter.loadNewsDetail();
            }
        }
    };

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        if (event.isNetworkConnected()) {
            if (noConnectionLayout.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                recyclerView.setPadding(0, 0, 0, DensityUtils.dip2px(requireContext(), 60f));
                noConnectionLayout.setVisibility(View.GONE);
                handler.postDelayed(loadContentRunnable, 1000);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        NewsDetailEntity detail = adapter.getNewsDetail();
        if (detail != null && gameEntity != null && event.isSuccess()) {
            if (event.getGameId().equals(gameEntity.getId())) {
                if (detail.getMe() == null) {
                    detail.setMe(new MeEntity());
                }

                detail.getMe().setGameConcerned(event.isConcerned());
                adapter.notifyItemChanged(1);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage ebp) {
        if (gameEntity != null && gameEntity.getApk().size() == 1) {
            if (gameEntity.getApk().get(0).getPackageName().equals(ebp.getPackageName())) {
                DownloadItemHelper.updateItem(createDownloadParams());
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusEvent) {
        if (eventBusEvent.getType().equals("login_tag") && adapter != null) {
            adapter.loadNewsDetail();
        }
    }

    @Override
    public void showNoConnection() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        skeletonScreen.hide();
    }

    @Override
    public void showDataException() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        skeletonScreen.hide();
    }

    @Override
    public void showNoneData() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        skeletonScreen.hide();
    }

    @Override
    public void loadDone(Object key) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            skeletonScreen.hide();
        }
        fetchGameInfo((String) key);
    }

    @Override
    public void onClick(View v) {
        if (v == noConnectionLayout) {
            recyclerView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.GONE);
            handler.postDelayed(loadContentRunnable, 1000);
        } else if (v == commentLayout) {
            DialogHelper.runAfterLogin(requireContext(), "资讯文章详情-写评论", () -> writeComment());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!hasRecordedStay) {
            long stayTime = System.currentTimeMillis() - pageStartTime;
            int stayTimeInSeconds = (int) (stayTime / 1000);
            if (adapter.getNewsDetail() != null && stayTimeInSeconds > 0) {
                EventTracker.trackNews(requireContext(), adapter.getNewsDetail(), gameEntity, stayTimeInSeconds, entrance);
            }
            hasRecordedStay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (gameEntity != null) {
            if (gameEntity.getApk().size() == 1 || gameEntity.isSpecialDownload()) {
                DownloadItemHelper.updateItem(createDownloadParams());
            }
        }
        DownloadManager.getInstance().addObserver(downloadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

        DownloadManager.getInstance().removeObserver(downloadListener);
    }
}
