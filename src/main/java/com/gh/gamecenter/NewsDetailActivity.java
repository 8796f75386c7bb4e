/*
 * Shows one news article: it takes the article either as a parcelled entity or by id through
 * loadNews, then hands the id, title and type to NewsDetailAdapter, which fills the RecyclerView.
 * When a game id arrives through onRetryLoad, loadGameInfo fetches that game's digest, records an
 * exposure event and inserts the game item at adapter position 1; a new DetailViewHolder built
 * around downloadContainer then drives the download button. EventBus subscribers and the
 * DataWatcher registered in onResume refresh that button, the comment list and the follow state.
 * Touch dispatch adds a pinch gesture for the font size, which is kept in shared preferences, and
 * a double tap that scrolls back to the top. onPause uploads how long the page stayed open, at
 * most once per activity instance.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.newsdetail.NewsDetailAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;

import com.gh.common.util.CheckLoginUtils;
import app.analytics.CollectionManager;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DownloadItemUtils;
import helper.LogUtils;

import com.gh.base.OnRequestCallBackListener;

import java.util.ArrayList;
import java.util.HashSet;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.download.DataWatcher;

import retrofit2.HttpException;

import com.gh.download.DownloadManager;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.preference.PreferenceManager;

import com.gh.common.util.ShareUtils;
import extension.UiExtensions;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import filter.GameFilter;

import viewholder.DetailViewHolder;

import processor.GameEntityProcessor;

import com.gh.common.history.HistoryHelper;

import app.exposure2.ExposureAction;

import com.gh.common.exposure.ExposureManager;

import events.EBAddComment;
import com.gh.gamecenter.eventbus.EBConcernChanged;
import events.EBDeleteComment;

import app.utils.ClickUtils;
import com.gh.common.util.DisplayUtils;

import toast.ToastHelper;

/**
 * Registered under the router path, so the router can open it as well as the static intent
 * builders below.
 */
@Route(path = "/app/newsDetailActivity")
public class NewsDetailActivity extends DownloadToolbarActivity implements View.OnClickListener, OnRequestCallBackListener {

    /**
     * Created with the activity, so its callbacks run on the main thread; it only schedules
     * showContentRunnable, and onDestroy clears all of its pending callbacks.
     */
    public Handler handler = new Handler();
    public MenuItem collectMenuItem;
    public MenuItem shareMenuItem;
    public RecyclerView.ItemDecoration itemDecoration;
    public RecyclerView recyclerView;
    /**
     * When true and newsEntity is already set, loadNews ignores the fetched digest and keeps the
     * entity passed in the intent.
     */
    public boolean isCollectionNews;
    /**
     * Read from the "hide_useless_info" extra in onCreate before the adapter is built; when true
     * the share and collect items stay hidden and parts of the header and dividers are removed.
     */
    public Boolean hideUselessInfo = Boolean.FALSE;
    /**
     * Set when a second finger touches down and cleared on the next first-finger down; while set,
     * dispatchTouchEvent consumes every ACTION_MOVE.
     */
    public boolean isPinching = false;
    public String newsId;
    public LinearLayout headerLayout;
    public LinearLayout contentLayout;
    public LinearLayout retryLayout;
    public LinearLayout emptyLayout;
    public LinearLayout errorLayout;
    public TextView emptyText;
    public RelativeLayout commentButton;
    public RelativeLayout bottomBar;
    public View topDivider;
    public View gameDivider;
    public View likeDivider;
    public NewsDetailAdapter newsAdapter;
    public NewsEntity newsEntity;
    public GameEntity gameEntity;
    public ExposureEvent exposureEvent;
    public SkeletonScreen loadingHelper;
    public SharedPreferences preferences;
    /**
     * Touch positions in pixels: downStart is the first finger at down, upEnd is the second finger
     * at pointer down, prev is the finger lifted at pointer up and move is the last finger at up.
     */
    public float moveY;
    public float moveX;
    public float upEndY;
    public float downStartY;
    /**
     * Straight-line gap between the first finger's down point and the second finger's touch point,
     * which is compared with the gap measured at release.
     */
    public double pinchDistance;
    /**
     * Text zoom level, kept between 1 and 4 by the pinch handling and stored under the "fontsize"
     * preference key.
     */
    public int fontSize;
    /**
     * Makes onPause report the stay time only once, even when the activity is paused several
     * times.
     */
    public boolean hasReported = false;
    /**
     * The finger gap must change by more than this many pixels before the font size steps by one
     * level.
     */
    public int pinchThreshold = 300;
    /**
     * Wall-clock milliseconds set at the end of onCreate and used by onPause to compute the stay
     * duration.
     */
    public long enterTime = 0;
    public float upEndX;
    public float downStartX;
    public float prevX;
    public float prevY;

    /**
     * 连续点击内容区域计数（一秒内连续点击两次回到顶部）
     */
    public long clickTimes[] = new long[2];

    /**
     * 根据资讯ID创建跳转Intent
     *
     * @param context Context
     * @param newsId  String
     * @param entrance 入口
     * @return Intent
     */
    @NonNull
    public static Intent newIntent(Context context, String newsId, String entrance) {
        // Sends only the id, so onCreate takes the loadNews path and fetches the article digest
        // from the server.
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("newsId", newsId);
        return intent;
    }

    /**
     * 根据资讯ID创建跳转Intent，并标记是否为收藏资讯
     *
     * @param context          Context
     * @param newsId           String
     * @param isCollectionNews boolean
     * @param entrance 入口
     * @return Intent
     */
    @NonNull
    public static Intent newCollectionIntent(Context context, String newsId, boolean isCollectionNews, String entrance) {
        // Same as newIntent, but when the flag is true a digest fetched later does not replace an
        // entity that is already set.
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("isCollectionNews", isCollectionNews);
        intent.putExtra("newsId", newsId);
        return intent;
    }

    private void openComment() {
        // The entrance passed on is this screen's own entrance followed by the article title, so
        // the comment page can record where it was opened from.
        startActivity(MessageDetailActivity.createIntent(this,
                newsAdapter.getNewsId(), null, true, mEntrance + "(新闻详情[" + newsAdapter.getNewsTitle() + "])"));
    }

    private void onContentTapped(View v) {
        // Shifts the two-slot history left and stores the new tap time. Taps at 5000 and 5600 ms
        // give {5000, 5600}, and 5000 >= 5600 - 1000, so the list scrolls to the top. A third tap
        // at 7000 gives {5600, 7000}, and 5600 < 6000, so nothing happens.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1000)) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void toggleCollect() {
        // Requires the adapter to already hold the article detail; the collect item is only made
        // visible through updateCollectMenu, which reads the same detail.
        final NewsDetailEntity newsDetail = newsAdapter.getNewsDetail();
        // Disabled until the request's callback runs, so repeated taps cannot send overlapping
        // collect and cancel requests; both callbacks enable it again.
        collectMenuItem.setEnabled(false);
        // 判断是否收藏过
        if (newsDetail.getMe() != null && newsDetail.getMe().isArticleFavorite()) {
            // 取消收藏该贴
            CollectionManager.INSTANCE.cancelCollection(newsEntity.getId(), CollectionManager.CollectionType.ARTICLE, new CollectionManager.CollectionListener() {
                @Override
                public void onSuccess() {
                    // The local flag is updated as well, so the next tap takes the collect branch
                    // without reloading the detail.
                    newsDetail.getMe().setArticleFavorite(false);
                    collectMenuItem.setEnabled(true);
                    collectMenuItem.setIcon(R.drawable.ic_menu_collection_normal);
                    toast(R.string.collection_cancel_success);
                }

                @Override
                public void onError() {
                    collectMenuItem.setEnabled(true);
                    toast(R.string.collection_cancel_failed);

                }
            });
        } else {
            // 收藏该贴
            CollectionManager.INSTANCE.collect(newsEntity.getId(), CollectionManager.CollectionType.ARTICLE, new CollectionManager.CollectionListener() {
                @Override
                public void onSuccess() {
                    // The detail may have no user-state object yet, so one is created to hold the
                    // favorite flag.
                    MeEntity me = newsDetail.getMe();
                    if (me == null) {
                        me = new MeEntity();
                        newsDetail.setMe(me);
                    }
                    me.setArticleFavorite(true);
                    collectMenuItem.setEnabled(true);
                    collectMenuItem.setIcon(R.drawable.ic_menu_collection);
                    toast(R.string.collection_success);

                }

                @Override
                public void onError() {
                    collectMenuItem.setEnabled(true);
                    toast(R.string.collection_failed);
                }
            });
        }
    }

    public static void startNewsDetail(Context context, NewsEntity entity, String entrance) {
        if (entity != null) {
            String key = entity.getType();
        }
        // An entity with a non-empty link opens in the web page instead, and no intent is built
        // for this activity.
        if (entity != null && !TextUtils.isEmpty(entity.getLink())) {
            context.startActivity(WebActivity.createNewsIntent(context, entity, entrance));
        } else {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            // NEW_TASK lets a non-activity context, such as the application context, start this
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("entrance", entrance);
            // A null entity is still passed on; onCreate then finds neither a newsId nor an
            // entity, so nothing is loaded and the skeleton keeps showing.
            intent.putExtra("NewsEntity", entity);
            context.startActivity(intent);
        }
    }

    public static void startCollectionNewsDetail(Context context, NewsEntity entity, String entrance) {
        if (entity != null) {
            String key = entity.getType();
        }
        if (entity != null && !TextUtils.isEmpty(entity.getLink())) {
            context.startActivity(WebActivity.createNewsIntent(context, entity, entrance));
        } else {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("entrance", entrance);
            intent.putExtra("NewsEntity", entity);
            // Identical to startNewsDetail except for this flag, which stops loadNews from
            // replacing the passed entity.
            intent.putExtra("isCollectionNews", true);
            context.startActivity(intent);
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        UiExtensions.setStatusBarColors(this, R.color.background_light, R.color.background_light);

        shareMenuItem.setIcon(R.drawable.ic_share_blank);
        collectMenuItem.setIcon(R.drawable.ic_menu_collection_normal);

        // The old decoration is removed before the new one is added; otherwise the vertical
        // spacing would stack on every theme change.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new VerticalItemDecoration(this, 8F, false);
        recyclerView.addItemDecoration(itemDecoration);

        // downloadContainer comes from the base class and is only restyled when the layout
        // provides one.
        if (downloadContainer != null) {
            downloadContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.background_white));
            findViewById(R.id.news_divider).setBackgroundColor(ContextCompat.getColor(this, R.color.background_light));
            ((TextView) findViewById(R.id.settings_back)).setTextColor(
                    ContextCompat.getColor(this, R.color.text_divider_9));
        }
        if (newsAdapter != null) {
            // Rebinds every item so that existing view holders pick up the new theme colors.
            newsAdapter.notifyItemRangeChanged(0, newsAdapter.getItemCount());
        }
    }

    @Override
    public Pair<String, String> getPageParams() {
        // Prefers the id from the intent, then the loaded entity's id, and otherwise falls back to
        // the base class.
        if (getIntent().getStringExtra("newsId") != null) {
            return new Pair<>(getIntent().getStringExtra("newsId"), "");
        } else if (newsEntity != null) {
            return new Pair<>(newsEntity.getId(), "");
        }
        return super.getPageParams();
    }

    @Override
    public void updateCollectMenu() {
        // Has no effect when hideUselessInfo is set; otherwise it requires the adapter's news
        // detail to be non-null, because it reads its user state.
        if (!hideUselessInfo) {
            collectMenuItem.setVisible(true);
            refreshToolbarMenu();
            NewsDetailEntity entity = newsAdapter.getNewsDetail();
            if (entity.getMe() != null && entity.getMe().isArticleFavorite()) {
                collectMenuItem.setIcon(R.drawable.ic_menu_collection);
            } else {
                collectMenuItem.setIcon(R.drawable.ic_menu_collection_normal);
            }

        }
    }

    public final DetailViewHolder createLoadingHelper() {
        // Each call builds a new DetailViewHolder around downloadContainer from the current
        // gameEntity, exposureEvent and article title; DownloadItemUtils.updateItem then redraws
        // the download button from it.
        return new DetailViewHolder(downloadContainer, gameEntity, true, mEntrance, "新闻详情", newsAdapter.getNewsTitle(), exposureEvent, false);
    }

    public final void loadGameInfo(final String gameId) {
        // A filtered id returns before any layout change, so the header keeps whatever visibility
        // it had.
        if (GameFilter.isFiltered(gameId)) {
            return;
        }

        // An empty id hides the game header, and no request is made.
        if (TextUtils.isEmpty(gameId)) {
            headerLayout.setVisibility(View.GONE);
        } else {
            RetrofitManager.getInstance().getApi().getGameDigest(gameId)
                    .H(GameEntityProcessor.PROCESSOR)
                    .V(jn.a_2.c())
                    .L(qm.a_2.a())
                    .a(new Response<GameEntity>() {
                        @Override
                        public void onResponse(GameEntity response) {
                            // The response is processed before it is stored, so gameEntity and the
                            // exposure record see the processed values.
                            GameEntityProcessor.process(response);

                            gameEntity = response;
                            // recordExposure reads newsEntity, so the article must be loaded
                            // before the game digest comes back.
                            recordExposure();
                            if (!hideUselessInfo) {
                                newsAdapter.setGameEntity(gameEntity);
                                // The game item is inserted at adapter position 1;
                                // onEventMainThread for EBConcernChanged later refreshes that same
                                // position.
                                newsAdapter.notifyItemInserted(1);
                                headerLayout.setVisibility(View.VISIBLE);
                                gameDivider.setVisibility(View.VISIBLE);
                                likeDivider.setVisibility(View.VISIBLE);
                            } else {
                                topDivider.setVisibility(View.GONE);
                                // In the reduced layout, a game whose name equals this fixed
                                // string has its header and divider hidden, while any other game
                                // shows both.
                                if ("光环助手".equals(gameEntity.getName())) {
                                    headerLayout.setVisibility(View.GONE);
                                    likeDivider.setVisibility(View.GONE);
                                } else {
                                    likeDivider.setVisibility(View.VISIBLE);
                                    headerLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            // Runs in both branches, so the download button reflects the new game
                            // even when the header is hidden.
                            DownloadItemUtils.updateItem(createLoadingHelper());
                        }
                    });
        }
    }

    public final void loadNews(final String newsId) {
        RetrofitManager.getInstance().getApi().getArticleDigest(newsId)
                .V(jn.a_2.c())
                .L(qm.a_2.a())
                .a(new Response<NewsEntity>() {
                    @Override
                    public void onResponse(NewsEntity entity) {
                        // Both returns leave the screen unchanged: a null digest is dropped, and
                        // in collection mode an already present entity is kept.
                        if (isCollectionNews && newsEntity != null && entity != null) {
                            return;
                        } else if (entity == null) {
                            return;
                        }
                        newsEntity = entity;

                        if (newsEntity.getTitle() != null) {
                            setNavigationTitle(newsEntity.getTitle());
                        }

                        newsAdapter.setNewsId(newsId);
                        newsAdapter.setNewsTitle(newsEntity.getTitle());
                        newsAdapter.setNewsType(newsEntity.getType());
                        // The adapter needs its id, title and type before loadData runs, because
                        // the request it starts uses them.
                        newsAdapter.loadData();

                        if (!hideUselessInfo) {
                            shareMenuItem.setVisible(true);
                            refreshToolbarMenu();
                        }

                        // Adds the article to the browsing history on each successful fetch; the
                        // intent path in onCreate does the same.
                        HistoryHelper.insertNewsEntity(newsEntity);
                        String key = entity.getType();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // If the exception's a() value is 404, the error page is shown; any other
                        // failure, including a null exception, shows the retry page.
                        if (exception != null && exception.a() == 404) {
                            showError();
                        } else {
                            showNetworkError();
                        }

                    }
                });
    }

    @Override
    public void showError() {
        // showError, showEmpty and showNetworkError each hide the list, the content and the
        // header, show exactly one state layout and stop the loading skeleton.
        recyclerView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loadingHelper.hide();
    }

    /**
     * 游戏曝光点信息
     */
    public final void recordExposure() {
        // The exposure source key joins the article type and id with a plus sign, so type "A" with
        // id "42" gives "A+42".
        String key = newsEntity.getType() + "+" + newsEntity.getId();
        ArrayList<ExposureSource> exposureSourceList= new ArrayList<>();
        exposureSourceList.add(new ExposureSource("资讯文章", key));
        exposureEvent= ExposureEvent.createEvent(gameEntity,exposureSourceList,null, ExposureAction.EXPOSURE);
        ExposureManager.INSTANCE.log(exposureEvent);

    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingHelper.hide();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts from a non-pinch state and records where the first finger
                // landed.
                isPinching = false;
                final int index = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, 0));
                downStartY = MotionEventCompat.getY(ev, index);
                downStartX = MotionEventCompat.getX(ev, index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev)));
                // Records where the lifted finger was; ACTION_UP later measures the remaining
                // finger's distance from this point.
                prevY = MotionEventCompat.getY(ev, index);
                prevX = MotionEventCompat.getX(ev, index);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The gap between the first finger's down point and the second finger is taken as
                // the pinch starting width.
                isPinching = true;
                final int index = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev)));
                upEndY = MotionEventCompat.getY(ev, index);
                upEndX = MotionEventCompat.getX(ev, index);

                float distanceX = Math.abs(downStartX - upEndX);
                float distanceY = Math.abs(downStartY - upEndY);
                pinchDistance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isPinching) {
                    // Consuming the move events stops the list from scrolling while two fingers
                    // are down.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                final int index = MotionEventCompat.findPointerIndex(ev,
                        MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev)));
                moveY = MotionEventCompat.getY(ev, index);
                moveX = MotionEventCompat.getX(ev, index);

                // This is the final gap between the last finger's release point and the point
                // where the other finger was lifted.
                float distanceX = Math.abs(moveX - prevX);
                float distanceY = Math.abs(moveY - prevY);
                double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);

                if (newsAdapter != null && isPinching) {
                    // The fingers closed: with a start of 500 and an end of 150, 500 - 150 = 350 >
                    // 300, so level 3 becomes 2. The new level is applied, saved and shown in a
                    // toast; level 1 is never lowered.
                    if ((pinchDistance - distance) > pinchThreshold && fontSize > 1) {
                        fontSize--;
                        newsAdapter.setTextZoom(fontSize);
                        preferences.edit().putInt("fontsize", fontSize).apply();

                        ToastHelper.show(this, fontSizeLabel(fontSize));
                    }

                    // The fingers spread: with a start of 200 and an end of 600, 200 - 600 = -400
                    // < -300, so the level rises one step, but never above 4. Only one of the two
                    // checks can pass for the same gesture.
                    if ((pinchDistance - distance) < -pinchThreshold && fontSize < 4) {
                        fontSize++;
                        newsAdapter.setTextZoom(fontSize);
                        preferences.edit().putInt("fontsize", fontSize).apply();

                        ToastHelper.show(this, fontSizeLabel(fontSize));
                    }
                }
                break;
            }
            default:
                break;
        }
        // Every event except a move during a pinch still reaches the normal dispatch, so taps and
        // scrolling keep working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRetryLoad(Object argument) {
        // The null check skips this reset if the layouts are not bound yet; otherwise the content
        // placeholder is hidden and the list is shown again.
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingHelper.hide();
        }

        // The argument is expected to be a game id string, which restarts the game digest load.
        loadGameInfo((String) argument);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 921 with RESULT_OK is handled; the "viewed_image" set is passed to the
        // adapter as the images already viewed.
        if (requestCode == 921 && resultCode == RESULT_OK) {
            HashSet viewedImages = (HashSet) data.getExtras().get("viewed_image");
            newsAdapter.setViewedImages(viewedImages);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(EBAddComment event) {
        newsAdapter.updateComment();
    }

    @Override
    public void onClick(View v) {
        if (v == retryLayout) {
            recyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            // The reload is delayed by one second; onDestroy removes it if the activity is closed
            // before then.
            handler.postDelayed(showContentRunnable, 1000);
        } else if (v == commentButton) {
            // Opening the comment page waits for the login check to pass.
            CheckLoginUtils.checkLogin(this, "资讯文章详情-写评论", () -> openComment());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiExtensions.setStatusBarColors(this, R.color.background_light, R.color.background_light);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        recyclerView = findViewById(R.id.recycler);
        headerLayout = findViewById(R.id.news_detail_header_settings);
        contentLayout = findViewById(R.id.newsDetailLayout);
        retryLayout = findViewById(R.id.retry_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        errorLayout = findViewById(R.id.news_detail_layout_error_layout);
        emptyText = findViewById(R.id.empty_tv);
        commentButton = findViewById(R.id.news_comment_button);
        bottomBar = findViewById(R.id.news_detail_bottom);
        topDivider = findViewById(R.id.news_detail_top_divider);
        gameDivider = findViewById(R.id.detail_game_divider);
        likeDivider = findViewById(R.id.news_divider);
        loadingHelper = Skeleton.bind(bottomBar).shimmer(false).load(R.layout.group_loading).show();

        setNavigationTitle("");

        emptyText.setText("页面不见了");

        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(this));
        itemDecoration = new VerticalItemDecoration(this, 8F, false);
        recyclerView.addItemDecoration(itemDecoration);

        // Read before the menu and the adapter are set up, because both depend on it.
        hideUselessInfo = getIntent().getBooleanExtra("hide_useless_info", false);

        initMenu(R.menu.menu_news_detail);
        shareMenuItem = getMenuItem(R.id.menu_game_detail_share);
        collectMenuItem = getMenuItem(R.id.menu_news_detail_collect);
        // Share and collect stay hidden until article data arrives; loadNews or the
        // parcelled-entity branch shows share, and updateCollectMenu shows collect.
        shareMenuItem.setVisible(false);
        collectMenuItem.setVisible(false);
        if (hideUselessInfo) {
            getMenuItem(R.id.menu_game_comment).setVisible(false);
            topDivider.setVisibility(View.GONE);
        }

        // This activity is passed in as the adapter's context and as its request callback
        // listener.
        newsAdapter = new NewsDetailAdapter(this, this, hideUselessInfo, mEntrance);
        recyclerView.setAdapter(newsAdapter);

        newsId = getIntent().getStringExtra("newsId");
        isCollectionNews = getIntent().getBooleanExtra("isCollectionNews", false);
        // An id in the intent wins; the parcelled entity is only used when no id was passed, and
        // it is shown without a network call.
        if (newsId == null) {
            newsEntity = getIntent().getParcelableExtra("NewsEntity");
            if (newsEntity != null) {
                if (newsEntity.getTitle() != null) {
                    setNavigationTitle(newsEntity.getTitle());
                }
                HistoryHelper.insertNewsEntity(newsEntity);
                newsAdapter.setNewsId(newsEntity.getId());
                newsAdapter.setNewsTitle(newsEntity.getTitle());
                newsAdapter.setNewsType(newsEntity.getType());
                newsAdapter.loadData();
                if (!hideUselessInfo) {
                    shareMenuItem.setVisible(true);
                    refreshToolbarMenu();
                }
            }
        } else {
            loadNews(newsId);
        }

        enterTime = System.currentTimeMillis();

        View view = getWindow().findViewById(android.R.id.content);
        if (view != null) {
            // A tap on the root content view counts toward the double tap in onContentTapped.
            view.setOnClickListener(NewsDetailActivity.this::onContentTapped);
        }

        // The default is the small level; a stored 0 is raised to 1, so the level always starts
        // between 1 and 4.
        fontSize = preferences.getInt("fontsize", 1);
        if (fontSize == 0) { //字号为0时，默认为小字号
            fontSize = 1;
        }

        retryLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(EBDeleteComment event) {
        newsAdapter.updateComment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending showContentRunnable, so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Balances the addWatcher call made in onResume.
        DownloadManager.getInstance(this).removeWatcher(downloadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBDownloadStatus status) {
        // Only a "delete" status for a single-package game whose package URL matches refreshes the
        // button.
        if ("delete".equals(status.getStatus()) && gameEntity != null &&
                gameEntity.getApk().size() == 1 &&
                gameEntity.getApk().get(0).getUrl().equals(status.getUrl())) {
            DownloadItemUtils.updateItem(createLoadingHelper());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBConcernChanged event) {
        NewsDetailEntity newsDetailEntity = newsAdapter.getNewsDetail();
        // Applies only to single follow events for the game shown here; a missing user state is
        // created so the followed flag can be stored.
        if (newsDetailEntity != null && gameEntity != null && event.isSingle() && event.getGameId().equals(gameEntity.getId())) {
            if (newsDetailEntity.getMe() == null) {
                newsDetailEntity.setMe(new MeEntity());
            }
            newsDetailEntity.getMe().setGameConcerned(event.isConcerned());
            // Position 1 is the game item that loadGameInfo inserted.
            newsAdapter.notifyItemChanged(1);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_game_detail_share:
                // Sharing needs a loaded detail and is skipped on fast double clicks; the image
                // falls back to a string resource when no game is loaded.
                if (newsAdapter != null && newsAdapter.getNewsDetail() != null && !ClickUtils.isFastDoubleClick(R.id.menu_share)) {
                    DataCollectionUtils.uploadClick(NewsDetailActivity.this, "分享", "新闻详情", newsAdapter.getNewsDetail().getId());
                    showShare(getString(R.string.share_text, newsAdapter.getNewsDetail().getTitle()),
                            gameEntity == null ? getString(R.string.empty_game) : gameEntity.getIcon(),
                            newsAdapter.getNewsDetail().getId(),
                            "来自光环助手（最强卡牌神器）",
                            ShareUtils.ShareEntrance.news,
                            newsAdapter.getNewsDetail().getLink());
                }
                break;
            case R.id.menu_news_detail_collect:
                //登录后才可以收藏
                CheckLoginUtils.checkLogin(this, "资讯文章详情-收藏", () -> toggleCollect());

                break;
            default:
                break;

        }
        // The base class also receives every item click after the local handling.
        return super.onMenuItemClick(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!hasReported) {
            // Whole seconds are used, so 2500 ms gives 2. A stay under one second, or one without
            // a loaded detail, sends nothing, but the flag is still set.
            int time = (int) ((System.currentTimeMillis() - enterTime) / 1000);
            if (newsAdapter.getNewsDetail() != null && time > 0) {
                DataCollectionUtils.uploadNewsStay(NewsDetailActivity.this, newsAdapter.getNewsDetail(), gameEntity, time, mEntrance);
            }
            hasReported = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming redraws the download button for a single-package game or a special-download
        // game, since its state may have changed while the screen was away.
        if (gameEntity != null && (gameEntity.getApk().size() == 1 || gameEntity.isSpecialDownload())) {
            DownloadItemUtils.updateItem(createLoadingHelper());
        }

        DownloadManager.getInstance(this).addWatcher(downloadListener);

    }

    @Override
    public void onStop() {
        super.onStop();
        // The page-layout event is only logged when the entrance names one of these two sources;
        // its duration in seconds is measured from the base class's pageStartTime.
        if (mEntrance.contains("板块成员") || mEntrance.contains("论坛详情")) {
            LogUtils.INSTANCE.logEvent("版规说明", "jump_layout_description", (System.currentTimeMillis() - pageStartTime) / 1000, "", "", "", "");
        }
    }

    @Override
    public void showNetworkError() {
        recyclerView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingHelper.hide();
    }

    /**
     * Used by the retry paths: an id reloads through loadNews, otherwise a held entity is shown
     * again, and with neither it does nothing.
     */
    public Runnable showContentRunnable = new Runnable() {
        public void run() {
            if (newsId != null) {
                loadNews(newsId);
            } else {
                if (newsEntity == null) {
                    return;
                }

                if (newsEntity.getTitle() != null) {
                    setNavigationTitle(newsEntity.getTitle());
                }

                newsAdapter.setNewsId(newsEntity.getId());
                newsAdapter.setNewsTitle(newsEntity.getTitle());
                newsAdapter.setNewsType(newsEntity.getType());
                newsAdapter.loadData();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        // Reloads only if the retry page is showing, so a network change during normal reading
        // does nothing.
        if (event.isNetworkConnected() && retryLayout.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            // Sets 60 dp of bottom padding on the list; the onClick retry path does not set it.
            recyclerView.setPadding(0, 0, 0, DisplayUtils.dip2px(getApplicationContext(), 60F));
            retryLayout.setVisibility(View.GONE);
            handler.postDelayed(showContentRunnable, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage ebPackage) {
        if (gameEntity != null && gameEntity.getApk().size() == 1 &&
                gameEntity.getApk().get(0).getPackageName().equals(ebPackage.getPackageName())) {
            DownloadItemUtils.updateItem(createLoadingHelper());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // A "login_tag" reuse event reloads the adapter's data.
        if (event.getType().equals("login_tag") && newsAdapter != null) {
            newsAdapter.loadData();
        }
    }

    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity entity) {
            // A single-package game refreshes the whole button when its URL matches, unless the
            // manager reports that URL as paused.
            if (gameEntity != null &&
                    gameEntity.getApk().size() == 1) {
                if (gameEntity.getApk().get(0).getUrl().equals(entity.getUrl())) {
                    if (!DownloadStatus.pause.equals(DownloadManager.getInstance(NewsDetailActivity.this).getStatus(entity.getUrl()))) {
                        DownloadItemUtils.updateItem(createLoadingHelper());
                    }
                }
            } else if (gameEntity != null && gameEntity.getApk().size() > 1) {
                // For a multi-package game only the progress view changes: it is shown and
                // animated while downloading, shown without animation for the listed states and
                // hidden for any other state.
                if (DownloadStatus.downloading.equals(entity.getStatus())) {
                    // The animation is started only if the view is hidden or not yet animating, so
                    // it is not restarted on every progress update.
                    if (createLoadingHelper().getDownloadProgress().getVisibility() == View.GONE || !createLoadingHelper().getDownloadProgress().isAnimating()) {
                        createLoadingHelper().getDownloadProgress().setVisibility(View.VISIBLE);
                        UiExtensions.toggleProgressAnimation(createLoadingHelper().getDownloadProgress(), true);
                    }
                } else if (DownloadStatus.waiting.equals(entity.getStatus()) || DownloadStatus.done.equals(entity.getStatus()) || DownloadStatus.pause.equals(entity.getStatus()) ||
                        DownloadStatus.timeout.equals(entity.getStatus()) || DownloadStatus.subscribe.equals(entity.getStatus()) || DownloadStatus.overflow.equals(entity.getStatus()) ||
                        DownloadStatus.neterror.equals(entity.getStatus())) {
                    createLoadingHelper().getDownloadProgress().setVisibility(View.VISIBLE);
                    UiExtensions.toggleProgressAnimation(createLoadingHelper().getDownloadProgress(), false);
                } else {
                    createLoadingHelper().getDownloadProgress().setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onDataInit(@NonNull DownloadEntity downloadEntity) {
            // The first snapshot of a download uses the same handling as a later change.
            onDataChanged(downloadEntity);
        }
    };

    public final String fontSizeLabel(int fontSize) {
        // Labels exist for levels 1 to 4; any other value gets the fallback label.
        switch (fontSize) {
            case 1:
                return "小字号";
            case 2:
                return "中字号";
            case 3:
                return "大字号";
            case 4:
                return "特大字号";
            default:
                return "未知字号";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
