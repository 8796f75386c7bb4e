/*
 * Shows a paged list of a user's published history (rating comments, or community posts, videos,
 * questions and answers), with a row of type tabs that filter it and inline videos that autoplay
 * as the list scrolls. Arguments from newInstance are read in onCreate, and the view model is
 * built from them. A tab click releases any player and then pushes the new type into the view
 * model. A VideoAutoPlayHelper is bound to the visible range on scroll and after each list
 * display, and its progress is saved on pause and restored on resume. Item clicks open a detail
 * screen with one request code per content kind, and onActivityResult copies the returned entity's
 * counts and text back into the clicked row.
 */
package com.gh.gamecenter.personalhome.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.lg.common.extensions.htmlToPlainText
import com.gh.gamecenter.common.utils.observeNonNull
import app.extensions.removeInternalContent
import app.extensions.removeVideoContainer
import com.gh.gamecenter.databinding.FragmentUserPublishBinding
import com.gh.gamecenter.entity.PersonalHistoryEntity
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.PersonalEntity
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import com.fenrovio.assistant.HaloApp
import app.adapter2.VideoPlaybackHelper
import app.analytics.ActivityResultHelper
import helper.AnalyticsTracker
import core.AppExecutors
import com.gh.common.util.MD5Utils

class UserHistoryFragment : ListFragment<PersonalHistoryEntity, UserHistoryViewModel>() {

    companion object {
        const val ARG_USER_ID = "user_id"
        const val ARG_SCENE = "scene"
        const val ARG_COUNT = "count"
        const val ARG_DEFAULT_TYPE = "default_type"
        const val ENTRANCE_QUESTION = "个人主页-问答"
        const val ENTRANCE_COMMENT = "个人主页-评论"

        /**
         * The content type is stored as its value string and turned back with
         * ContentType.fromValue in onCreate. The scene and count go in as objects and are read
         * back as serializable and parcelable.
         */
        fun newInstance(
            userId: String,
            scene: UserHistoryViewModel.Scene,
            count: PersonalEntity.Count,
            defaultType: UserHistoryViewModel.ContentType
        ): UserHistoryFragment {
            return UserHistoryFragment().apply {
                withArguments(
                    bundleOf(
                        ARG_USER_ID to userId,
                        ARG_SCENE to scene,
                        ARG_COUNT to count,
                        ARG_DEFAULT_TYPE to defaultType.value
                    )
                )
            }
        }

    }

    private var userId: String = ""
    private var adapter: UserHistoryAdapter? = null
    /**
     * The instance built in createViewModel, kept with its concrete type; it is null until
     * createViewModel runs, so every use goes through a safe call.
     */
    private var viewModel2: UserHistoryViewModel? = null
    private var scene: UserHistoryViewModel.Scene = UserHistoryViewModel.Scene.COMMENT
    private var count: PersonalEntity.Count = PersonalEntity.Count()
    private var videoManager: VideoAutoPlayHelper? = null
    /**
     * The selected tab. It starts from the default type argument and changes only through a tab
     * click, which also reloads the list through switchFilter.
     */
    private var filterType: UserHistoryViewModel.ContentType = UserHistoryViewModel.ContentType.ALL

    /**
     * Set when createContentView inflates the layout; every tab and scroll-view access goes
     * through a safe call on it.
     */
    private var binding: FragmentUserPublishBinding? = null


    override fun createContentView(): RelativeLayout {
        return FragmentUserPublishBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun createViewModel(): UserHistoryViewModel {
        val app = HaloApp.getInstance().application
        return ViewModelProviders.of(
            this,
            UserHistoryViewModel.Factory(app, userId, scene, filterType)
        ).get(UserHistoryViewModel::class.java).also { viewModel2 = it }
    }

    override fun getRealLayoutId2(): Int = 0

    override fun getAdapter(): ListAdapter<*> {
        if (adapter == null) {
            // Created once and reused. In the COMMENT scene every click opens the rating reply
            // screen with request code 100. Otherwise entity.type picks the screen, checked in
            // order: an exact article type gives 101, any type containing "video" gives 104, any
            // type without "question" gives the answer screen with 102, and the rest give the
            // question screen with 103. For example, "community_article_vote" maps to 101, and a
            // type holding both "video" and "question" maps to 104 because the video test comes
            // first.
            adapter = UserHistoryAdapter(requireContext(), viewModel, entrance) { entity, pos ->
                if (scene == UserHistoryViewModel.Scene.COMMENT) {
                    val intent = RatingReplyActivity.buildIntent(
                        requireContext(),
                        entity.comment.game.id,
                        commentId = entity.comment.id,
                        entrance = entrance,
                        path = ENTRANCE_COMMENT
                    )
                    ActivityResultHelper.INSTANCE.startFragmentForResult(this, intent, 100, pos)
                } else {
                    if (entity.type == "community_article" || entity.type == "community_article_vote") {
                        val intent = ArticleDetailActivity.createIntent(
                            requireContext(),
                            entity.community,
                            entity.id,
                            entrance,
                            ENTRANCE_QUESTION,
                            "个人主页-发布"
                        )
                        ActivityResultHelper.INSTANCE.startFragmentForResult(this, intent, 101, pos)
                    } else if (entity.type.contains("video")) {
                        val intent = ForumVideoDetailActivity.createIntent(
                            context = requireContext(),
                            videoId = entity.id,
                            bbsId = entity.community.id,
                            sourceEntrance = "个人主页-发布"
                        )
                        ActivityResultHelper.INSTANCE.startFragmentForResult(this, intent, 104, pos)
                    } else if (!entity.type.contains("question")) {
                        val intent = NewQuestionDetailActivity.getAnswerIntent(
                            requireContext(),
                            entity.question.id,
                            entity.id,
                            entrance,
                            ENTRANCE_QUESTION,
                            "个人主页-发布"
                        )
                        ActivityResultHelper.INSTANCE.startFragmentForResult(this, intent, 102, pos)
                    } else if (entity.type.contains("question")) {
                        val intent = NewQuestionDetailActivity.getIntent(
                            requireContext(),
                            entity.id,
                            entrance,
                            ENTRANCE_QUESTION
                        )
                        ActivityResultHelper.INSTANCE.startFragmentForResult(this, intent, 103, pos)
                    }
                    // The click is tracked in every scene except COMMENT, with the current tab
                    // name and an empty user id when the entity has no user.
                    AnalyticsTracker.trackContentClick(
                        entity.type,
                        entity.id,
                        entity.user?.id ?: "",
                        getFilterTypeName()
                    )
                }
            }
        }
        return adapter!!
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the tab labels, wires their clicks and highlights the tab of the current
        // filterType before any count arrives.
        updateTabCounts()

        // 观察数量
        viewModel2?.totalCount?.let { liveData ->
            liveData.observeNonNull(viewLifecycleOwner) { count ->
                updateCountForFilter(count)
            }
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                videoManager?.onScrollStateChanged(this@UserHistoryFragment.recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolls with no vertical movement don't rebind the visible video range.
                if (dy != 0) {
                    updateVisibleVideos()
                }
            }
        })
    }

    override fun showEmpty() {
        super.showEmpty()
        recyclerView?.setVisibility(View.VISIBLE)
        // With an empty list, the type row stays visible for a specific filter so another tab can
        // still be chosen. It is hidden only when the ALL filter itself is empty.
        if (viewModel2?.type == UserHistoryViewModel.ContentType.ALL) {
            binding?.typeScrollView?.setVisibility(View.GONE)
        } else {
            binding?.typeScrollView?.setVisibility(View.VISIBLE)
        }
    }

    override fun showFailed() {
        super.showFailed()
        recyclerView?.setVisibility(View.VISIBLE)
    }

    override fun showList() {
        super.showList()
        // 延迟刷新视频的可见状态
        AppExecutors.mainExecutor().postDelayed({
            try {
                updateVisibleVideos()
                videoManager?.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
            } catch (e: Throwable) {

            }
        }, 100)
    }


    override fun onResume() {
        // 恢复上次停止的视频播放
        restoreVideoPlayback()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 保存播放进度
        savePlaybackProgress()
        videoManager?.getPlayingView()?.release()
    }


    override fun onRefresh() {
        // The player is released and the helper reset before the base refresh reloads, so no
        // player stays tied to rows being replaced.
        videoManager?.getPlayingView()?.release()
        videoManager?.reset()
        super.onRefresh()
    }

    /**
     * Only the selected tab's label changes. For a specific type, the new total is also stored in
     * the matching field of count, so a later updateTabCounts shows it. For ALL, only the label is
     * written. Example: with VIDEO selected and a total of 12, count.video becomes 12 and the
     * video label shows 12.
     */
    private fun updateCountForFilter(totalCount: Int) {
        // 更新对应类型的数量
        binding?.apply {
            when (filterType) {
                UserHistoryViewModel.ContentType.ALL -> allType.text = "全部 $totalCount"
                UserHistoryViewModel.ContentType.VIDEO -> {
                    count.video = totalCount
                    videoType.text = "视频 $totalCount"
                }
                UserHistoryViewModel.ContentType.COMMUNITY_ARTICLE -> {
                    count.communityArticle = totalCount
                    articleType.text = "帖子 $totalCount"
                }
                UserHistoryViewModel.ContentType.QUESTION -> {
                    count.question = totalCount
                    questionType.text = "提问 $totalCount"
                }
                UserHistoryViewModel.ContentType.ANSWER -> {
                    count.answer = totalCount
                    answerType.text = "回答 $totalCount"
                }
            }
        }
    }


    /**
     * Acts only when the helper still holds a playing view. The video at the helper's playing
     * position is keyed by the MD5 of its url, and its saved progress is looked up. After 50 ms
     * the view restarts if a nonzero position was saved and is released if the saved value is 0. A
     * missing list item leaves the view untouched.
     */
    private fun restoreVideoPlayback() {
        videoManager?.let { vm ->
            if (vm.getPlayingView() != null) {
                // 找到之前停止的视频对应的数据项
                val videoEntity = viewModel2?.videos?.getListItemSafely(vm.getPlayingPosition())

                if (videoEntity != null) {
                    val videoKey = MD5Utils.getContentMD5(videoEntity.url)

                    // 查询保存的播放进度
                    val savedProgress = VideoAutoPlayHelper.recordStore.getPlayedPosition(videoKey)

                    // 延迟恢复播放
                    uiHandler.postDelayed({
                        try {
                            if (savedProgress != 0L) {
                                vm.getPlayingView()?.startPlay(true)
                            } else {
                                // 没有播放记录，释放资源
                                vm.getPlayingView()?.release()
                            }
                        } catch (ignored: Throwable) {
                        }
                    }, 50)
                }
            }
        }
    }

    /**
     * Only a non-negative playing position counts as a playing video. The view is paused first.
     * Its current position (0 when there is no view) is then stored under the MD5 of the video
     * url, the same key restoreVideoPlayback reads.
     */
    private fun savePlaybackProgress() {
        // 暂停当前视频并保存播放进度
        videoManager?.let { vm ->
            if (vm.getPlayingPosition() >= 0) {
                vm.getPlayingView()?.onVideoPause()

                val videoView = vm.getPlayingView()
                val progress = videoView?.currentPosition ?: 0L

                // 通过位置找到对应的视频数据项
                val videoEntity = viewModel2?.videos?.getListItemSafely(vm.getPlayingPosition())

                if (videoEntity != null) {
                    val videoKey = MD5Utils.getContentMD5(videoEntity.url)
                    VideoAutoPlayHelper.recordStore.savePlayedPosition(videoKey, progress)
                }
            }
        }
    }

    private fun updateVisibleVideos() {
        // Both ends are adapter positions from the layout manager, and the helper receives them
        // together with the view model's video list.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        videoManager?.bind(viewModel2?.videos, firstVisible, lastVisible)
    }

    // 以列表静止状态重新检查视频播放
    fun notifyScrollIdle() {
        videoManager?.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
    }

    /**
     * Can run more than once, as onNightModeChanged does, because labels and click listeners are
     * simply replaced. For the tab matching filterType, performClick runs its listener, which only
     * highlights it, since the filter is unchanged and switchFilter is skipped.
     */
    private fun updateTabCounts() {
        binding?.apply {
            allType.text = "全部 ${count.getTotalCount()}"
            videoType.text = "视频 ${count.video}"
            articleType.text = "帖子 ${count.communityArticle}"
            questionType.text = "提问 ${count.question}"
            answerType.text = "回答 ${count.answer}"

            // 设置标签点击事件
            val tabs = listOf(
                UserHistoryViewModel.ContentType.ALL to allType,
                UserHistoryViewModel.ContentType.VIDEO to videoType,
                UserHistoryViewModel.ContentType.COMMUNITY_ARTICLE to articleType,
                UserHistoryViewModel.ContentType.QUESTION to questionType,
                UserHistoryViewModel.ContentType.ANSWER to answerType
            )

            // The index is the tab's position in this list and is passed to highlightTab, which
            // matches it against the children of typeContainer.
            tabs.forEachIndexed { index, (ContentType, textView) ->
                textView.setOnClickListener {
                    highlightTab(index)
                    // Clicking the already selected tab only re-highlights it. A different tab
                    // updates filterType before the reload so later count updates land on the new
                    // tab.
                    if (filterType != ContentType) {
                        filterType = ContentType
                        switchFilter(ContentType)
                    }
                }
                if (filterType == ContentType) {
                    textView.performClick()
                }
            }
        }
    }

    private fun highlightTab(index: Int) {
        val tabs = binding?.typeContainer.also {
            // The tab index must match the child order in typeContainer. An index past the last
            // child, or a missing binding, leaves the highlighting unchanged.
            if (index >= it?.childCount ?: return) return
        } ?: return
        // The selected child gets the theme drawable and font colour, and every other child gets
        // the plain ones.
        for (i in 0 until tabs.childCount) {
            // Every child of typeContainer must be a TextView, or this cast throws.
            val textView = tabs.getChildAt(i) as TextView
            if (i == index) {
                textView.background =
                    getDrawableByIdWithContext(R.drawable.button_round_ebf5ff, requireContext())
                textView.setTextColor(getColorByIdWithContext(R.color.theme_font, requireContext()))
            } else {
                textView.background =
                    getDrawableByIdWithContext(R.drawable.button_round_fafafa, requireContext())
                textView.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
            }
        }
    }


    override fun hasToolbar(): Boolean {
        videoManager?.getPlayingView()?.apply {
            // When a player exists, the result is only whether it left fullscreen.
            // super.hasToolbar runs only when there is no player.
            return isIfCurrentIsFullscreen && VideoPlaybackHelper.backFromWindowFull(requireActivity(), key)
        } ?: return super.hasToolbar()
    }

    private fun getFilterTypeName(): String {
        // The same labels as in the tab texts, passed to click analytics.
        return when (filterType) {
            UserHistoryViewModel.ContentType.ALL -> "全部"
            UserHistoryViewModel.ContentType.VIDEO -> "视频"
            UserHistoryViewModel.ContentType.COMMUNITY_ARTICLE -> "帖子"
            UserHistoryViewModel.ContentType.QUESTION -> "提问"
            UserHistoryViewModel.ContentType.ANSWER -> "回答"
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Labels, listeners and highlight are rebuilt so the tab drawables and colours are fetched
        // again for the new mode.
        updateTabCounts()
        binding?.typeScrollView?.setBackgroundColor(
            getColorByIdWithContext(R.color.background_card_white, requireContext())
        )
    }

    /**
     * Releasing and resetting the helper before updateType keeps the old player from referring to
     * positions in the list that is about to be replaced.
     */
    private fun switchFilter(type: UserHistoryViewModel.ContentType) {
        // 释放视频资源
        videoManager?.getPlayingView()?.release()
        videoManager?.reset()

        viewModel2?.updateType(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.run {
            // A missing user id becomes an empty string and a missing count a new
            // PersonalEntity.Count(). The scene argument is required, since casting a missing
            // value to Scene throws.
            userId = getString(ARG_USER_ID, "")
            scene = getSerializable(ARG_SCENE) as UserHistoryViewModel.Scene
            count = getParcelable(ARG_COUNT) ?: PersonalEntity.Count()
            filterType =
                UserHistoryViewModel.ContentType.fromValue(getString(ARG_DEFAULT_TYPE))
        }
        // These fields are set before super.onCreate, so they already hold the arguments when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)

        videoManager = VideoAutoPlayHelper(R.id.horizontalVideoView, R.id.verticalVideoView, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data, or with a code other than RESULT_OK, are ignored.
        if (data == null) return
        if (resultCode != Activity.RESULT_OK) return

        // Position of the clicked row, read from the result intent, with -1 when the extra is
        // absent.
        val position = data.getIntExtra("DATA_POSITION_TAG", -1)
        val originData = adapter?.entityList

        // An empty adapter list ends the update here.
        if (originData?.isEmpty() == true) return

        val originEntry: PersonalHistoryEntity? = originData?.get(position) as PersonalHistoryEntity?
        when (requestCode) {
            // Inside each run block, count, comment, me, title and brief resolve to the clicked
            // entity, not to the fragment's own count field. When the result extra is missing,
            // each copied field falls back to 0, an empty string or false.
            100 -> {
                val result: RatingComment? = data.getParcelableExtra(RatingComment::class.java.simpleName)
                originEntry?.run {
                    // 更新 统计
                    count.vote = result?.vote ?: 0
                    count.reply = result?.reply ?: 0

                    // 更新评论点赞状态
                    comment.content = result?.content ?: ""
                    comment.star = result?.star ?: 0
                    me.isVoted = result?.me?.isVoted ?: false
                }
            }
            101 -> {
                val result: ArticleDetailEntity? =
                    data.getParcelableExtra(ArticleDetailEntity::class.java.simpleName)
                originEntry?.run {
                    // 更新 统计
                    count.vote = result?.count?.vote ?: 0
                    count.comment = result?.count?.comment ?: 0

                    // 更新评论点赞状态
                    title =result?.title ?: ""
                    // Article content has video containers and internal content removed, and is
                    // then converted from HTML to plain text for the brief.
                    brief = result?.content
                        ?.removeVideoContainer()
                        ?.removeInternalContent()
                        ?.htmlToPlainText() ?: ""
                    me.isCommunityArticleVote = result?.me?.isCommunityArticleVote ?: false

                }
            }
            104 -> {
                val result =
                    data.getParcelableExtra(ForumVideoEntity::class.java.simpleName) as ForumVideoEntity?
                originEntry?.run {
                    // 更新点赞
                    count.vote = result?.count?.vote ?: 0
                    count.comment = result?.count?.comment ?: 0

                    poster = result?.poster ?: ""
                    title = result?.title ?: ""
                    me.isVoted = result?.me?.isVoted ?: false
                }
            }
            102 -> {
                val result: CommentEntity? =
                    data.getParcelableExtra(CommentEntity::class.java.simpleName)
                originEntry?.run {
                    // 更新 统计
                    count.vote = result?.vote ?: 0
                    // The answer's reply count is stored as the row's comment count.
                    count.comment = result?.reply ?: 0

                    // 更新评论点赞状态
                    brief = result?.content ?: ""
                    me.isAnswerVoted = result?.me?.isAnswerVoted ?: false
                }
            }
            103 -> {
                val result: QuestionsDetailEntity? = data.getParcelableExtra(QuestionsDetailEntity::class.java.simpleName)
                originEntry?.run {
                    title = result?.title ?: ""
                    result?.let { question ->
                        count.answer = question.count.answer - count.foldAnswer
                    }
                }
            }

        }
        // Only the clicked row rebinds.
        adapter?.notifyItemChanged(position)
    }
}
