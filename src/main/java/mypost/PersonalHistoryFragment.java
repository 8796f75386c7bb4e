/*
 * Shows one content type of the signed-in user's posting history as a paged list and plays video
 * items in place while the user scrolls. The type comes from the "type" argument written by
 * Factory.newInstance and is parsed in onCreate before super.onCreate, so createViewModel builds
 * the view model for that type. Tapping a card routes on the item's type string to an article,
 * video, answer or question detail screen, each with its own request code. A shared
 * VideoAutoPlayHelper gets the visible range from scroll callbacks and from a delayed refresh
 * after content loads. On pause it saves the played position under an MD5 of the video URL, and on
 * resume it reads that position back to decide whether to restart or release playback.
 */
package mypost;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import app.analytics.ActivityResultHelper;
import app.analytics.EventLogUtils;

import core.AppExecutors;

import app.myvideo.UserHistoryViewModel;

import app.paging.BaseListAdapter;
import app.paging.PagedViewModel;

import app.tracking.ExtensionsKt;

import app.utils.Md5Utils;

import video.FullScreenVideoHelper;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity;
import com.fenrovio.assistant.HaloApp;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersonalHistoryFragment extends BaseListFragment<PersonalHistoryEntity, UserHistoryViewModel> {
    /**
     * Argument key for the content type; Factory and onCreate use the same literal "type" instead
     * of this constant.
     */
    @NotNull
    public static final String ARG_TYPE = "type";
    /**
     * Shared factory instance for creating fragments with the type argument already set.
     */
    @NotNull
    public static final Factory FACTORY = new Factory();
    /**
     * Built lazily on the first getAdapter call and then reused, so the click handler and view
     * model are wired only once.
     */
    @Nullable
    public HistoryAdapter historyAdapter;
    /**
     * Defaults to QUESTION until onCreate overwrites it from the arguments; createViewModel and
     * the click logging both read it.
     */
    @NotNull
    public UserHistoryViewModel.HistoryType contentType = UserHistoryViewModel.HistoryType.QUESTION;
    /**
     * Kept from createViewModel so the video methods can reach getVideos; while it is null they
     * bind or look up nothing.
     */
    @Nullable
    public UserHistoryViewModel historyViewModel;
    /**
     * Created in onCreate and released in releaseVideoHelper and onDestroy; every use checks for
     * null first.
     */
    @Nullable
    public VideoAutoPlayHelper videoHelper;

    /**
     * Runs 100 ms after showContent. It binds the visible range first and then reports the idle
     * scroll state (0), so the helper can pick a video without waiting for the user to scroll. Any
     * Throwable is swallowed, so a call that lands after the views are gone just stops.
     */
    public static final void refreshAfterLayout(PersonalHistoryFragment personalHistoryFragment) {
        try {
            personalHistoryFragment.updateVisibleItems();
            VideoAutoPlayHelper videoAutoPlayHelper = personalHistoryFragment.videoHelper;
            if (videoAutoPlayHelper != null) {
                videoAutoPlayHelper.onScrollStateChanged(personalHistoryFragment.recyclerView, 0);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Runs 50 ms after resumeVideo. A stored position of 0 releases the current player, while a
     * nonzero position restarts playback only if the view is in the paused state; any other state
     * is left alone.
     */
    public static final void restoreVideoPlayback(long playedPosition, VideoAutoPlayHelper videoAutoPlayHelper) {
        try {
            if (playedPosition != 0) {
                boolean paused = true;
                GSYVideoView playingView = videoAutoPlayHelper.getPlayingView();
                // state 5: playback paused
                if (playingView == null || playingView.getCurrentState() != 5) {
                    paused = false;
                }
                if (paused) {
                    ArticleItemVideoView articleVideoView = videoAutoPlayHelper.getPlayingView();
                    if (articleVideoView != null) {
                        articleVideoView.startPlay(true);
                    }
                }
            } else {
                GSYVideoView playingView = videoAutoPlayHelper.getPlayingView();
                if (playingView != null) {
                    playingView.release();
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // The delay lets the list lay out its new rows before the first and last visible positions
        // are read.
        AppExecutors.mainExecutor().postDelayed(() -> refreshAfterLayout(this), 100L);
    }

    @Override
    public void showFailed() {
        super.showFailed();
        // Keeps the list visible after the base failure state (0 is View.VISIBLE).
        this.recyclerView.setVisibility(0);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Same as showFailed: the list stays visible under the empty state.
        this.recyclerView.setVisibility(0);
    }

    @Override
    @NotNull
    public BaseListAdapter<?> getAdapter() {
        if (this.historyAdapter == null) {
            Context requireContext = requireContext();
            PagedViewModel pagedViewModel = this.mListViewModel;
            UserHistoryViewModel userHistoryViewModel = (UserHistoryViewModel) pagedViewModel;
            String str = this.mEntrance;
            this.historyAdapter = new HistoryAdapter(requireContext, userHistoryViewModel, str,
                    (PersonalHistoryEntity historyEntity, Integer position) -> {
                        String tabName;
                        switch (contentType) {
                            case COMMUNITY_ARTICLE:
                                tabName = "帖子";
                                break;
                            case QUESTION:
                                tabName = "提问";
                                break;
                            case VIDEO:
                                tabName = "视频";
                                break;
                            default:
                                tabName = "";
                                break;
                        }
                        EventLogUtils.logMyPostClick(tabName, "卡片内容");
                        // Article types are checked first, then any type containing "video", and
                        // only after that the presence of "question". A type such as "answer"
                        // contains neither, so it takes the answer branch with the parent
                        // question's id. A "question" type opens the question screen.
                        if (!"community_article".equals(historyEntity.getType())
                                && !"community_article_vote".equals(historyEntity.getType())) {
                            if (historyEntity.getType().contains("video")) {
                                ForumVideoDetailActivity.Companion companion = ForumVideoDetailActivity.Companion;
                                Context context = requireContext();
                                Intent intent = ForumVideoDetailActivity.Companion.getIntent$default(companion, context,
                                        historyEntity.getId(), historyEntity.getCommunity().getId(), null, 8, null);
                                ActivityResultHelper.INSTANCE.startActivityForResult(this, intent, 104, position);
                            } else if (!historyEntity.getType().contains("question")) {
                                NewQuestionDetailActivity.Companion companion = NewQuestionDetailActivity.Companion;
                                Context context = requireContext();
                                String questionId = historyEntity.getQuestion().getId();
                                String answerId = historyEntity.getId();
                                String entrance = mEntrance;
                                Intent intent = NewQuestionDetailActivity.Companion.getAnswerIntent$default(companion,
                                        context, questionId, answerId, entrance, "个人主页-问答", null, 32, null);
                                ActivityResultHelper.INSTANCE.startActivityForResult(this, intent, 102, position);
                            } else if (historyEntity.getType().contains("question")) {
                                NewQuestionDetailActivity.Companion companion = NewQuestionDetailActivity.Companion;
                                Context context = requireContext();
                                String questionId = historyEntity.getId();
                                String entrance = mEntrance;
                                Intent intent = NewQuestionDetailActivity.Companion.getIntent$default(companion,
                                        context, questionId, entrance, "个人主页-问答", null, 16, null);
                                ActivityResultHelper.INSTANCE.startActivityForResult(this, intent, 103, position);
                            }
                        } else {
                            ArticleDetailActivity.Companion companion = ArticleDetailActivity.Companion;
                            Context context = requireContext();
                            CommunityEntity entity = historyEntity.getCommunity();
                            String articleId = historyEntity.getId();
                            String entrance = mEntrance;
                            Intent intent = ArticleDetailActivity.Companion.getIntent$default(companion, context,
                                    entity, articleId, entrance, "个人主页-问答", null, null, 96, null);
                            ActivityResultHelper.INSTANCE.startActivityForResult(this, intent, 101, position);
                        }
                        return Unit.INSTANCE;
                    });
        }
        // Returns the cached adapter, so later calls never build a second one.
        HistoryAdapter adapter = this.historyAdapter;
        return adapter;
    }

    @Override
    public void releaseVideoHelper() {
        // The playing view is released before the helper is reset, while the helper can still
        // return it.
        VideoAutoPlayHelper videoAutoPlayHelper = this.videoHelper;
        if (videoAutoPlayHelper != null) {
            GSYVideoView playingView = videoAutoPlayHelper.getPlayingView();
            if (playingView != null) {
                playingView.release();
            }
        }
        VideoAutoPlayHelper helper = this.videoHelper;
        if (helper != null) {
            helper.reset();
        }
        super.releaseVideoHelper();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ViewGroup viewGroup = this.recyclerView;
        Context requireContext = requireContext();
        // Background color is applied again so the list follows the new theme.
        viewGroup.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
    }

    /**
     * Gives the helper the full video list from the view model plus the visible position range, so
     * it can decide which row should autoplay.
     */
    public final void updateVisibleItems() {
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        VideoAutoPlayHelper videoAutoPlayHelper = this.videoHelper;
        if (videoAutoPlayHelper != null) {
            UserHistoryViewModel userHistoryViewModel = this.historyViewModel;
            videoAutoPlayHelper.bind(userHistoryViewModel != null ? userHistoryViewModel.getVideos() : null, findFirstVisibleItemPosition, findLastVisibleItemPosition);
        }
    }

    public final void pauseVideo() {
        VideoAutoPlayHelper videoAutoPlayHelper = this.videoHelper;
        // A negative playing position means nothing is playing, so there is nothing to pause or
        // save.
        if (videoAutoPlayHelper != null && videoAutoPlayHelper.getPlayingPosition() >= 0) {
            GSYVideoView playingView = videoAutoPlayHelper.getPlayingView();
            if (playingView != null) {
                playingView.onVideoPause();
            }
            ArticleItemVideoView articleVideoView = videoAutoPlayHelper.getPlayingView();
            // The position is read after pausing; it falls back to 0 when no view is available.
            long currentPosition = articleVideoView != null ? articleVideoView.getCurrentPosition() : 0L;
            UserHistoryViewModel userHistoryViewModel = this.historyViewModel;
            ForumVideoEntity forumVideoEntity = null;
            ArrayList<ForumVideoEntity> videos = userHistoryViewModel != null ? userHistoryViewModel.getVideos() : null;
            if (videos != null) {
                // getOrNull skips saving when the playing position is outside the list, for
                // example after the data changed.
                forumVideoEntity = ExtensionsKt.getOrNull(videos, videoAutoPlayHelper.getPlayingPosition());
            }
            if (forumVideoEntity != null) {
                VideoAutoPlayHelper.PlayRecordStore playRecordStore = VideoAutoPlayHelper.recordStore;
                // Positions are keyed by the MD5 of the URL, so the same video resumes from the
                // same spot in any list that uses this store.
                String contentMd5 = Md5Utils.getContentMD5(forumVideoEntity.getUrl());
                playRecordStore.savePlayedPosition(contentMd5, currentPosition);
            }
        }
    }

    /**
     * Runs only when a player view exists. It reads the saved position for the playing video and
     * posts restoreVideoPlayback 50 ms later instead of acting right away.
     */
    public final void resumeVideo() {
        VideoAutoPlayHelper videoAutoPlayHelper = this.videoHelper;
        if (videoAutoPlayHelper != null && videoAutoPlayHelper.getPlayingView() != null) {
            UserHistoryViewModel userHistoryViewModel = this.historyViewModel;
            ForumVideoEntity forumVideoEntity = null;
            ArrayList<ForumVideoEntity> videos = userHistoryViewModel != null ? userHistoryViewModel.getVideos() : null;
            if (videos != null) {
                forumVideoEntity = ExtensionsKt.getOrNull(videos, videoAutoPlayHelper.getPlayingPosition());
            }
            if (forumVideoEntity != null) {
                VideoAutoPlayHelper.PlayRecordStore playRecordStore = VideoAutoPlayHelper.recordStore;
                String contentMd5 = Md5Utils.getContentMD5(forumVideoEntity.getUrl());
                long playedPosition = playRecordStore.getPlayedPosition(contentMd5);
                this.uiHandler.postDelayed(() -> restoreVideoPlayback(playedPosition, videoAutoPlayHelper), 50L);
            }
        }
    }

    @Override
    @Nullable
    public Void createItemDecoration() {
        // No decoration is returned, so list rows get no dividers from this fragment.
        return null;
    }

    @Override
    @NotNull
    public UserHistoryViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        String userId = UserSession.getInstance().getUserId();
        UserHistoryViewModel.Category category = UserHistoryViewModel.Category.QUESTION_ANSWER;
        UserHistoryViewModel.HistoryType historyType = this.contentType;
        // Scoped to this fragment; the factory passes user id, category and contentType, so
        // contentType must be set before this runs.
        UserHistoryViewModel userHistoryViewModel = ViewModelProviders.of(this, new UserHistoryViewModel.Factory(application, userId, category, historyType)).get(UserHistoryViewModel.class);
        this.historyViewModel = userHistoryViewModel;
        return userHistoryViewModel;
    }

    @Override
    public boolean hasToolbar() {
        ArticleItemVideoView playingView;
        boolean handled = false;
        VideoAutoPlayHelper videoAutoPlayHelper = this.videoHelper;
        // Without a helper or a playing view, the base class decides.
        if (videoAutoPlayHelper == null || (playingView = videoAutoPlayHelper.getPlayingView()) == null) {
            return super.hasToolbar();
        }
        // With a playing view, the result is true only when that view is fullscreen and leaving
        // fullscreen succeeds; otherwise it is false and the base class is not asked.
        if (playingView.isIfCurrentIsFullscreen() && FullScreenVideoHelper.backFromFullScreen(requireActivity(), playingView.getKey())) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        UserHistoryViewModel.HistoryType.Companion companion = UserHistoryViewModel.HistoryType.Companion;
        // A missing argument becomes an empty string before findByValue, so the lookup never gets
        // null.
        String string = requireArguments().getString("type");
        if (string == null) {
            string = "";
        }
        this.contentType = companion.findByValue(string);
        // contentType is assigned before super.onCreate, so any base-class call to createViewModel
        // or getAdapter during it sees the requested type.
        super.onCreate(bundle);
        // The helper is given two row view ids and 0.
        this.videoHelper = new VideoAutoPlayHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0);
        ViewGroup viewGroup = this.recyclerView;
        Context requireContext = requireContext();
        viewGroup.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
    }

    @Override
    public void onDestroy() {
        GSYVideoView playingView;
        super.onDestroy();
        VideoAutoPlayHelper videoAutoPlayHelper = this.videoHelper;
        if (videoAutoPlayHelper != null && (playingView = videoAutoPlayHelper.getPlayingView()) != null) {
            playingView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // super.onPause runs first, then the current video's position is saved.
        pauseVideo();
    }

    @Override
    public void onResume() {
        // resumeVideo runs before super.onResume; playback itself starts later from the posted
        // restoreVideoPlayback call.
        resumeVideo();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView listView = this.recyclerView;
        if (listView != null) {
            listView.u(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    VideoAutoPlayHelper videoAutoPlayHelper = videoHelper;
                    if (videoAutoPlayHelper != null) {
                        videoAutoPlayHelper.onScrollStateChanged(PersonalHistoryFragment.this.recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // Only vertical movement changes which rows are visible, so horizontal-only
                    // scrolls skip rebinding.
                    if (dy != 0) {
                        updateVisibleItems();
                    }
                }
            });
        }
    }

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final PersonalHistoryFragment newInstance(@NotNull UserHistoryViewModel.HistoryType type) {
            PersonalHistoryFragment personalHistoryFragment = new PersonalHistoryFragment();
            // Stores the type's string value under "type", the key onCreate reads and resolves
            // with findByValue.
            personalHistoryFragment.k1(BundleKt.bundleOf(TuplesKt.to("type", type.getValue())));
            return personalHistoryFragment;
        }
    }
}
