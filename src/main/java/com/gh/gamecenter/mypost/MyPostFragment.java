/*
 * Shows the current user's own posts of one content type (articles, questions or videos) as a list
 * with inline video autoplay. The type comes from the fragment arguments; onCreate stores it in
 * postType, and createViewModel uses it to build the UserHistoryViewModel. The adapter's click
 * callback sends each item to a detail screen chosen by the item's type string. One
 * VideoAutoPlayHelper is shared by the lifecycle and scroll callbacks and is bound to the visible
 * range of the view model's video list. Pausing saves the playback position under an MD5 of the
 * video URL, and resuming reads it back to decide whether to resume or release the player.
 */
package com.gh.gamecenter.mypost;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.TuplesKt;
import kotlin.Unit;

import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper;
import com.gh.gamecenter.personalhome.home.UserHistoryViewModel;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity;
import com.fenrovio.assistant.HaloApp;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import fi.FullScreenHelper;

import app.analytics.ActivityResultHelper;
import helper.AnalyticsTracker;

import java.util.ArrayList;

import com.gh.common.util.MD5Utils;

import core.AppExecutors;

import te.UserManager;

public final class MyPostFragment extends ListFragment<PersonalHistoryEntity, UserHistoryViewModel> {
    @NotNull
    public static final String TYPE_ARG = "type";
    @NotNull
    public static final Companion FACTORY = new Companion();
    @Nullable
    public UserHistoryViewModel historyViewModel;
    @Nullable
    public VideoAutoPlayHelper videoHelper;
    @Nullable
    public MyPostAdapter adapter;
    @NotNull
    public UserHistoryViewModel.ContentType postType = UserHistoryViewModel.ContentType.QUESTION;

    public MyPostFragment() {
        super();
    }

    @Override
    @NotNull
    public ListAdapter<?> createAdapter() {
        if (this.adapter == null) {
            Context context = requireContext();
            this.adapter = new MyPostAdapter(context, mListViewModel, mEntrance, (historyEntity, position) -> {
                String tabName;
                // Derives the analytics tab name from postType; any type other than the three
                // listed logs an empty string.
                switch (postType) {
                    case COMMUNITY_ARTICLE:
                        tabName = "\u5e16\u5b50";
                        break;
                    case QUESTION:
                        tabName = "\u63d0\u95ee";
                        break;
                    case VIDEO:
                        tabName = "\u89c6\u9891";
                        break;
                    default:
                        tabName = "";
                        break;
                }
                AnalyticsTracker.logMyPostClick(tabName, "\u5361\u7247\u5185\u5bb9");
                // Routing order: "community_article" and "community_article_vote" open the article
                // screen (request 101). Otherwise the substring checks run in turn: "video" first
                // (104), then any type without "question" is treated as an answer and opens its
                // parent question's detail (102), and the rest open question detail (103). For
                // example, a type "question_video" takes the video branch because that check comes
                // first.
                if (!"community_article".equals(historyEntity.getType())
                        && !"community_article_vote".equals(historyEntity.getType())) {
                    if (historyEntity.getType().contains("video")) {
                        android.content.Intent intent = ForumVideoDetailActivity.Companion.createIntent(
                                requireContext(), historyEntity.getId(),
                                historyEntity.getCommunity().getCommunityId(), "");
                        ActivityResultHelper.INSTANCE.startFragmentForResult(MyPostFragment.this, intent, 104, position);
                    } else if (!historyEntity.getType().contains("question")) {
                        android.content.Intent intent = NewQuestionDetailActivity.Companion.getAnswerIntent(
                                requireContext(),
                                historyEntity.getQuestion().getId(), historyEntity.getId(), mEntrance,
                                "\u4e2a\u4eba\u4e3b\u9875-\u95ee\u7b54", "");
                        ActivityResultHelper.INSTANCE.startFragmentForResult(MyPostFragment.this, intent, 102, position);
                    } else if (historyEntity.getType().contains("question")) {
                        android.content.Intent intent = NewQuestionDetailActivity.Companion.getIntent(
                                requireContext(), historyEntity.getId(),
                                mEntrance, "\u4e2a\u4eba\u4e3b\u9875-\u95ee\u7b54", "", false);
                        ActivityResultHelper.INSTANCE.startFragmentForResult(MyPostFragment.this, intent, 103, position);
                    }
                } else {
                    android.content.Intent intent = ArticleDetailActivity.createIntentWithColumn(
                            requireContext(), historyEntity.getCommunity(),
                            historyEntity.getId(), mEntrance, "\u4e2a\u4eba\u4e3b\u9875-\u95ee\u7b54",
                            null, "");
                    ActivityResultHelper.INSTANCE.startFragmentForResult(MyPostFragment.this, intent, 101, position);
                }
                // The callback is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
        }
        return this.adapter;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Reapplies the list background so it picks up the color resolved for the new mode.
        mListRv.setBackgroundColor(ExtensionsKt.toColor(2131100687, requireContext()));
    }

    public final void pauseVideo() {
        VideoAutoPlayHelper helper = this.videoHelper;
        // A negative playing position means nothing is playing, so there is nothing to pause or
        // record.
        if (helper != null && helper.getPlayingPosition() >= 0) {
            GSYVideoView player = helper.getPlayingView();
            if (player != null) {
                player.onVideoPause();
            }
            ArticleItemVideoView currentPlayer = helper.getPlayingView();
            // Read after pausing; falls back to 0 when no playing view exists.
            long playPosition = currentPlayer != null ? currentPlayer.getCurrentPosition() : 0L;
            UserHistoryViewModel viewModel = this.historyViewModel;
            ArrayList<ForumVideoEntity> list;
            ForumVideoEntity entity;
            if (viewModel != null && (list = viewModel.getVideoList()) != null) {
                // The helper's playing position indexes the same video list that
                // checkVisibleVideos binds, so the entry matches the playing item; safeGet yields
                // null for an out-of-range index.
                entity = ExtensionsKt.safeGet(list, helper.getPlayingPosition());
            } else {
                entity = null;
            }
            if (entity != null) {
                // Uses the same MD5-of-URL key that resumeVideo computes, so a paused video can be
                // found again.
                String key = MD5Utils.getContentMD5(entity.getUrl());
                VideoAutoPlayHelper.recordStore.savePlayedPosition(key, playPosition);
            }
        }
    }

    @Override
    @NotNull
    public UserHistoryViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        String userId = UserManager.getInstance().getUserId();
        // ViewModelProviders returns the existing model for this fragment if there is one, so the
        // factory's user id and postType only take effect the first time.
        UserHistoryViewModel model = ViewModelProviders.of(this,
                new UserHistoryViewModel.Factory(application, userId,
                        UserHistoryViewModel.Category.QUESTION_ANSWER, postType)).get(UserHistoryViewModel.class);
        historyViewModel = model;
        return model;
    }

    public final void resumeVideo() {
        VideoAutoPlayHelper helper = this.videoHelper;
        // Only acts if the helper still holds a player view from before the pause.
        if (helper != null && helper.getPlayingView() != null) {
            UserHistoryViewModel viewModel = this.historyViewModel;
            ArrayList<ForumVideoEntity> list;
            ForumVideoEntity entity;
            if (viewModel != null && (list = viewModel.getVideoList()) != null) {
                entity = ExtensionsKt.safeGet(list, helper.getPlayingPosition());
            } else {
                entity = null;
            }
            if (entity != null) {
                String key = MD5Utils.getContentMD5(entity.getUrl());
                long savedPosition = VideoAutoPlayHelper.recordStore.getPlayedPosition(key);
                // After a 50 ms delay, a nonzero saved position resumes a player that is paused. A
                // saved position of 0, as recorded when no player view existed at pause time,
                // releases the player instead.
                mBaseHandler.postDelayed(() -> {
                    try {
                        if (savedPosition != 0L) {
                            GSYVideoView player = helper.getPlayingView();
                            // 5 is the player's paused state
                            if (player != null && player.getCurrentState() == 5) {
                                ArticleItemVideoView currentPlayer = helper.getPlayingView();
                                if (currentPlayer != null) {
                                    currentPlayer.resumeVideo(true);
                                }
                            }
                        } else {
                            GSYVideoView player = helper.getPlayingView();
                            if (player != null) {
                                player.release();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }, 50L);
            }
        }
    }

    public final void checkVisibleVideos() {
        // Hands the helper the visible adapter range with the video list, or a null list when
        // there is no view model.
        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
        VideoAutoPlayHelper helper = this.videoHelper;
        if (helper != null) {
            UserHistoryViewModel viewModel = this.historyViewModel;
            helper.bind(viewModel != null ? viewModel.getVideoList() : null, firstVisiblePosition, lastVisiblePosition);
        }
    }

    @Override
    public boolean onBackPressed() {
        VideoAutoPlayHelper helper = this.videoHelper;
        if (helper != null) {
            ArticleItemVideoView player = helper.getPlayingView();
            if (player != null) {
                // When a player exists, this result replaces the base handling. It is true only if
                // the player is fullscreen and the helper reports leaving the window fullscreen.
                return player.isIfCurrentIsFullscreen() && FullScreenHelper.backFromWindowFull(requireActivity(), player.getKey());
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // postType is set before super.onCreate so it is already in place for any view model
        // creation done there; a missing argument is passed as an empty string.
        String type = requireArguments().getString(TYPE_ARG);
        postType = UserHistoryViewModel.ContentType.Companion.fromValue(type == null ? "" : type);
        super.onCreate(savedInstanceState);
        videoHelper = new VideoAutoPlayHelper(com.gh.gamecenter.R.id.horizontalVideoView, com.gh.gamecenter.R.id.verticalVideoView, 0);
        mListRv.setBackgroundColor(ExtensionsKt.toColor(2131100687, requireContext()));
    }

    @Override
    public void onDestroy() {
        // Releases any playing video once the fragment is destroyed.
        super.onDestroy();
        VideoAutoPlayHelper helper = this.videoHelper;
        if (helper != null) {
            GSYVideoView player = helper.getPlayingView();
            if (player != null) {
                player.release();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onRefresh() {
        // Releases the current player and resets the helper before super.onRefresh reloads the
        // data, so the helper does not keep a playing position from the old list.
        VideoAutoPlayHelper helper = this.videoHelper;
        if (helper != null) {
            GSYVideoView player = helper.getPlayingView();
            if (player != null) {
                player.release();
            }
        }
        VideoAutoPlayHelper currentHelper = this.videoHelper;
        if (currentHelper != null) {
            currentHelper.reset();
        }
        super.onRefresh();
    }

    @Override
    public void onResume() {
        // Restores video playback before the base resume logic runs.
        resumeVideo();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listRv = this.mListRv;
        if (listRv != null) {
            listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    VideoAutoPlayHelper helper = videoHelper;
                    if (helper != null) {
                        helper.onScrollStateChanged(mListRv, newState);
                    }
                }

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // Horizontal-only movement (dy of 0) does not change which rows are visible,
                    // so rebinding is skipped.
                    if (dy != 0) {
                        checkVisibleVideos();
                    }
                }
            });
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Waits 100 ms after content appears, binds the visible videos, then reports the idle
        // scroll state (0) so autoplay can start without the user scrolling.
        AppExecutors.mainExecutor().postDelayed(() -> {
            try {
                checkVisibleVideos();
                VideoAutoPlayHelper helper = videoHelper;
                if (helper != null) {
                    helper.onScrollStateChanged(mListRv, 0);
                }
            } catch (Throwable ignored) {
            }
        }, 100L);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Keeps the list visible after the base class handles the empty state.
        mListRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoConnection() {
        super.showNoConnection();
        mListRv.setVisibility(View.VISIBLE);
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Null means no divider or spacing decoration is added to the list.
        return null;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        @NotNull
        public final MyPostFragment newInstance(@NotNull UserHistoryViewModel.ContentType type) {
            MyPostFragment fragment = new MyPostFragment();
            // Stores the type's value string, which onCreate turns back into a ContentType with
            // fromValue.
            fragment.withArguments(BundleKt.bundleOf(TuplesKt.to(TYPE_ARG, type.getValue())));
            return fragment;
        }
    }
}
