/*
 * Shows a community question post with its answers as a comment list, built on BaseCommentFragment
 * with NewQuestionDetailViewModel as its data source. onCreate creates the view model and starts
 * observing the detail for view-time analytics. onViewCreated sets up views and the toolbar,
 * subscribes to the view model's LiveData and calls loadDetail; the SUCCESS state then binds the
 * header, bottom bar and scroll listener. Bottom-bar clicks, toolbar items and the more-functions
 * panel call the view model, and the results come back through observers that show toasts, post
 * EventBus events or close the activity. Results from the comment, edit, image and menu screens
 * arrive through onActivityResult, keyed by request code.
 */
package com.gh.gamecenter.qa.questions.newdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.AdditionalParamsEntity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.isNotDevEnv
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import com.gh.gamecenter.databinding.FragmentArticleDetailBinding
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.eventbus.EBDeleteDetail
import com.gh.gamecenter.eventbus.EBTopCommunityChanged
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity
import com.gh.gamecenter.qa.article.detail.TopCommunityCategoryDialog
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter
import com.gh.gamecenter.qa.comment.base.BaseCommentFragment
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel
import com.gh.gamecenter.qa.dialog.MoreFunctionPanelDialog
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.gamecenter.qa.questions.invite.QuestionsInviteActivity
import com.fenrovio.assistant.HaloApp
import app.utils.DensityUtils
import helper.AnalyticsTracker
import helper.BackPressHandler
import org.greenrobot.eventbus.EventBus
import app.paging.LoadType
import startup.DetailPageInitializer
import tracker.StayTimeTracker
import tracker.asObserver
import tracker.bindLifecycle
import user.UserManager
import app.analytics.DialogHelper
import app.tracking.checkReviewStatus as checkAuditStatus
import com.gh.gamecenter.qa.entity.TopCommunityCategory
import h8.ClipboardHelper

/**
 * Question detail screen whose list rows are ArticleCommentEntity answers. The binding, the view
 * model and the cached adapter are set up in onCreate and createCustomView, and later lifecycle
 * and click code depends on them.
 */
class NewQuestionDetailFragment : BaseCommentFragment<ArticleCommentEntity, NewQuestionDetailViewModel>() {

    private lateinit var mBinding: FragmentArticleDetailBinding
    private var adapter: NewQuestionDetailAdapter? = null
    /**
     * True while the toolbar shows the author's avatar and name instead of the community name. The
     * scroll listener flips it at the 56dp offset, and updateFollowState uses it to decide whether
     * the follow item may be shown.
     */
    private var followVisible = false
    /**
     * Kept so bindQuestionDetail can remove its previous listener before adding a new one, because
     * that method runs again after an edit and on every SUCCESS.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var mViewModel: NewQuestionDetailViewModel
    private var followMenuItem: MenuItem? = null
    /**
     * One-shot flag read from the arguments. Whichever observer uses it first clears it, so the
     * jump to the answers happens at most once.
     */
    private var scrollToCommentArea = false

    private var sourceEntrance = ""
    private var isRecommendsContents = false

    /**
     * Returns 0 because the view comes from createCustomView instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createCustomView(): View {
        // The binding has no parent at inflate time; the fragment base class attaches the returned
        // root. Every later mBinding access depends on this having run first.
        mBinding = FragmentArticleDetailBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return mBinding.root
    }

    /**
     * Missing arguments all become empty strings. The value named communityName is the id of the
     * parcelled CommunityEntity. Because ViewModelProviders is scoped to this fragment, later
     * calls get the same instance rather than a fresh one.
     */
    override fun createViewModel(): NewQuestionDetailViewModel {
        val app = HaloApp.getInstance().application
        val questionId = arguments?.getString("questionsId") ?: ""
        val communityName = arguments?.getParcelable<CommunityEntity>("communityData")?.id ?: ""
        val answerId = arguments?.getString("answerId") ?: ""
        val recommendId = arguments?.getString("recommend_id") ?: ""
        val topCommentId = arguments?.getString("top_comment_id") ?: ""
        return ViewModelProviders.of(this, NewQuestionDetailViewModel.Factory(app, questionId, communityName, answerId, recommendId, topCommentId))
                .get(NewQuestionDetailViewModel::class.java)
    }

    override fun getAdapter(): ListAdapter<*> {
        // Creates the adapter on the first call and caches it, so the base class and
        // getSyncAdapter both work with the same instance. It reads the lateinit mViewModel, which
        // onCreate sets before anything else.
        return adapter ?: NewQuestionDetailAdapter(requireContext(), mViewModel, BaseCommentAdapter.CommentType.COMMENT, mEntrance).also {
            adapter = it
        }
    }

    override fun getSyncAdapter(): NewQuestionDetailAdapter? {
        return adapter
    }

    /**
     * Returning true makes the base class use getSyncAdapter.
     */
    override fun needsSyncObserver(): Boolean {
        return true
    }

    override fun reload() {
        super.reload()
        // During a reload the root is painted white. showContent, showEmpty, showNoConnection and
        // the SUCCESS observer set it back to transparent.
        mBinding.root.setBackgroundColor(Color.WHITE)
    }

    /**
     * Rebinds every adapter row and restyles the filter's segmented control so that colours
     * resolved from resources pick up the new theme. The status-bar mode is only changed when the
     * fragment is not hosted in a tab wrapper, which owns the status bar itself.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (!fromTabWrapper) {
            DensityUtils.setStatusBarMode(requireActivity(), nightMode.not())
        }
        adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
        mBinding.filterContainer.sfv.apply {
            setContainerBackground(getDrawableByIdWithContext(R.drawable.bg_game_collection_sfv_container, requireContext()))
            setIndicatorBackground(getDrawableByIdWithContext(R.drawable.bg_game_collection_sfv_indicator, requireContext()))
            setTextColors(getColorByIdWithContext(R.color.text_secondary, requireContext()),
                    getColorByIdWithContext(R.color.text_theme, requireContext()))
        }
    }

    /**
     * The order matters. Views and the menu must exist before the observers fire, and the
     * observers must be registered before loadDetail, so the result of the first load is not
     * missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initMenu()
        bindViewModelObservers()
        mViewModel.loadDetail()
    }

    /**
     * Also shows the skeleton placeholder as loadingDialog; observers hide it through
     * setLoadingDialogVisible(false) once a result arrives. The reply box is gated by
     * checkAuditStatus on the current status, and the status is empty before load.
     */
    private fun initViews() {
        mBinding.noDataLayout.noDataTv.text = getString(R.string.articles)
        mBinding.root.setBackgroundColor(getColorByIdWithContext(R.color.ui_container_1, requireContext()))
        // 骨架屏
        loadingDialog = Skeleton.bind(getSkeletonView())
            .shimmer(true)
            .angle(18)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_article_detail_skeleton)
            .show()

        with(mBinding.inputContainer) {
            replyTv.text = "说点什么吧"
            replyTv.setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.ui_container_2, 19f)
            replyTv.setDebouncedClickListener {
                checkAuditStatus(mViewModel.getDetail()?.status ?: "") { openComment() }
            }
            answerCountTv.text = "回答"
            inviteTv.text = "邀请"
            inviteIv.setImageDrawable(getDrawableByIdWithContext(R.drawable.ic_question_detail_invite, requireContext()))
        }

        // Called before any detail has loaded, so isFavorite falls back to false and the bar
        // starts in the uncollected style.
        updateCollectState()

        // Click routing: inviteIv opens the invite screen, and inviteTv forwards to inviteIv.
        // collectIv toggles the collection, and collectTv forwards to collectIv. answerIv scrolls
        // to the answers, and answerCountTv forwards to answerIv.
        mBinding.inputContainer.inviteIv.setOnClickListener(::onShareClick)
        mBinding.inputContainer.inviteTv.setOnClickListener(::onInviteClick)
        mBinding.inputContainer.collectIv.setOnClickListener(::onUserClick)
        mBinding.inputContainer.collectTv.setOnClickListener(::onLikeClick)
        mBinding.inputContainer.answerIv.setOnClickListener(::onAnswerCountClick)
        mBinding.inputContainer.answerCountTv.setOnClickListener(::onCollectClick)

        // The failure branch of the resultLiveData observer replaces this listener with its own
        // reload listener.
        noConnectionView?.setOnClickListener(::onRetryClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mViewModel is assigned before super.onCreate, so any getAdapter call made from that
        // point on finds the lateinit property initialised.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        DetailPageInitializer.init(requireContext())

        scrollToCommentArea = arguments?.getBoolean("scroll_to_comment_area", false) ?: false
        isRecommendsContents = arguments?.getBoolean("isRecommendsContents", false) ?: false
        sourceEntrance = arguments?.getString("source_entrance") ?: ""

        AnalyticsTracker.trackEvent("view_question_detail")

        // Feeds the detail into the stay-time tracker, which reports the view when it is shown and
        // the view duration when the user leaves.
        mViewModel.getDetailLiveData().observe(this, entityObserver.asObserver())
    }

    /**
     * Property initialisers run during construction, so this tracker already exists when onCreate
     * observes with it. The forum type label depends on whether community.type equals
     * "official_bbs". Missing fields are reported as empty strings.
     */
    private val entityObserver = StayTimeTracker<QuestionsDetailEntity>()
            .bindLifecycle(this)
            .onShow { entity ->
                AnalyticsTracker.logView(entity?.user?.auth?.text ?: "", entity?.community?.id ?: "",
                        if (entity?.community?.type == "official_bbs") "综合论坛" else "游戏论坛",
                        entity?.activityTag ?: "", entity?.community?.game?.id ?: "",
                        "提问帖", entity?.id ?: "", sourceEntrance)
            }
            .onLeave { entity, pauseTime ->
                AnalyticsTracker.logViewDuration(entity?.user?.auth?.text ?: "", entity?.community?.id
                        ?: "", entity?.community?.typeName ?: "综合论坛",
                        entity?.activityTag ?: "", entity?.community?.game?.id ?: "",
                        entity?.id ?: "", "提问帖", sourceEntrance, pauseTime / 1000.0)
            }


    override fun onResume() {
        super.onResume()
        // Makes the status bar transparent again on every resume, unless a tab wrapper owns it,
        // because another screen may have changed it in between.
        if (!fromTabWrapper) {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setStatusBarMode(requireActivity(), nightMode.not())
        }
    }

    override fun onStop() {
        super.onStop()
        // resumeTime comes from the base class. Integer division truncates, so 65400 ms is logged
        // as 65 seconds. Before the detail loads, the ids are empty strings and the forum type
        // falls back to the default label.
        val duration = (System.currentTimeMillis() - resumeTime) / 1000
        AnalyticsTracker.logPageStay("提问帖详情", "jump_question_detail", duration,
                mViewModel.getDetail()?.community?.id ?: "", mViewModel.getDetail()?.community?.typeName ?: "综合论坛",
                "提问帖", mViewModel.getDetail()?.id ?: "")
    }

    private fun bindViewModelObservers() {
        // SUCCESS binds the loaded question. Every other state hides the loading views, the bottom
        // bar and the shadow. DELETED shows the no-data view; any other state shows the
        // no-connection view with a retry action.
        mViewModel.resultLiveData.observeNonNull(this) {
            when (it) {
                BaseCommentViewModel.OperationState.SUCCESS -> {
                    setLoadingDialogVisible(false)
                    mBinding.root.setBackgroundColor(Color.TRANSPARENT)
                    bindQuestionDetail()
                }
                else -> {
                    if (it == BaseCommentViewModel.OperationState.DELETED) {
                        // 问题被删除
                        noConnectionView?.visibility = View.GONE
                        noDataView?.visibility = View.VISIBLE

                        // When the screen was opened from a recommendation list, the question id
                        // is returned to the caller under the "answerId" extra. The caller can use
                        // it to drop the item, and closing the dialog finishes the activity.
                        if (isRecommendsContents) {
                            val intent = Intent().apply {
                                putExtra("answerId", mViewModel.questionId)
                            }
                            requireActivity().setResult(Activity.RESULT_OK, intent)

                            DialogHelper.showDialog(
                                    requireContext(), "提示", "很抱歉，内容可能已被删除", "关闭", "",
                                    { requireActivity().finish() },
                                    options = DialogHelper.Config(centerTitle = true, centerContent = true))
                        } else {
                            showToastRes(com.gh.gamecenter.common.R.string.content_delete_toast)
                        }

                        // All toolbar items are hidden, so actions such as "more" cannot run
                        // against a deleted question.
                        mBinding.toolbar.menu?.let { menu ->
                            repeat(menu.size()) { index ->
                                menu.getItem(index).isVisible = false
                            }
                        }
                    } else {
                        noConnectionView?.visibility = View.VISIBLE
                        noDataView?.visibility = View.GONE
                        // Overrides the listener set in initViews. A retry reloads the detail and
                        // brings back the skeleton on a white background until the next state
                        // arrives.
                        noConnectionView?.setOnClickListener {
                            mViewModel.loadDetail()
                            noConnectionView?.visibility = View.GONE
                            setLoadingDialogVisible(true)
                            mBinding.root.setBackgroundColor(Color.WHITE)
                        }
                    }
                    loadingView?.visibility = View.GONE
                    mBinding.inputContainer.bottomContainer.visibility = View.GONE
                    mBinding.bottomShadow.visibility = View.GONE
                    setLoadingDialogVisible(false)
                    mBinding.root.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        // The jump to the answers is triggered here only for text-only questions. With images or
        // videos, the header height can still change, so the jump waits for commentLoadedLiveData.
        // The 200 ms delay lets the list lay out first.
        mViewModel.detailLiveData.observeNonNull(this) {

            setLoadingDialogVisible(false)
            mBinding.root.setBackgroundColor(Color.TRANSPARENT)
            val entity = mViewModel.getDetail()
            if (entity?.images.isNullOrEmpty() && entity?.videos.isNullOrEmpty() && scrollToCommentArea) {
                mBinding.inputContainer.answerIv.postDelayed({ mBinding.inputContainer.answerIv.performClick() }, 200)
                scrollToCommentArea = false
            }
        }

        mViewModel.commentLoadedLiveData.observeNonNull(this) {
            if (scrollToCommentArea) {
                // Clicking answerIv runs onAnswerCountClick, which scrolls the list to the answer
                // section.
                mBinding.inputContainer.answerIv.postDelayed({ mBinding.inputContainer.answerIv.performClick() }, 200)
                scrollToCommentArea = false
            }
        }

        // Despite its name, this value drives the follow button. It updates both the follow button
        // in the content holder and the toolbar follow item, and it shows a toast only when
        // following is switched on.
        mViewModel.collectStateLiveData.observeNonNull(this) { isCollect ->
            if (isCollect) {
                showToastRes(R.string.article_detail_collected)
                adapter?.getContentHolder()?.updateFollowState(true)
            } else {
                adapter?.getContentHolder()?.updateFollowState(false)
            }
            // This value is true when the author is the current user. updateFollowState then hides
            // the toolbar follow item, because a user cannot follow themselves.
            val isFollow = mViewModel.getDetail()?.user?.id == UserManager.getInstance().userId
            updateFollowState(isCollect, isFollow)
        }

        // Runs after a hide or delete request succeeds. A moderator whose hideQuestion permission
        // is 0 only gets a "submitted" toast, and no EBDeleteDetail is posted. All other cases
        // post EBDeleteDetail with the question id so list screens can drop it. The activity
        // finishes in every case.
        mViewModel.refreshLiveData.observeNonNull(this) {
            mViewModel.getDetail()?.let {
                when {
                    it.me.isModerator -> when (it.me.moderatorPermissions.hideQuestion) {
                        0 -> showToast("提交成功")
                        else -> {
                            showToast("已隐藏")
                            EventBus.getDefault().post(EBDeleteDetail(it.id))
                        }
                    }
                    else -> {
                        showToast("已删除")
                        EventBus.getDefault().post(EBDeleteDetail(it.id))
                    }
                }
                requireActivity().finish()
            }
        }

        // The value is only acted on when it is true, and the bottom bar then re-reads isFavorite
        // from the detail.
        mViewModel.collectLiveData.observeNonNull(this) { isDelete ->
            if (isDelete) {
                updateCollectState()
            }
        }

        mViewModel.solveResultLiveData.observeNonNull(this) {
            // Rebinds the content holder with the entity returned by the solve toggle, so the
            // header shows the new solved state.
            adapter?.getContentHolder()?.bind(it)
        }

        mViewModel.topLiveData.observeNonNull(this) { isTop ->
            val tip = if (isTop) R.string.article_detail_top_success_toast else R.string.article_detail_cancel_top_success_toast
            // The toast text depends on the direction of the change. The EBTopCommunityChanged
            // event carries the community id so the community's pinned list can refresh.
            showToast(getString(tip))

            (mListViewModel as NewQuestionDetailViewModel).getDetail()?.let {
                EventBus.getDefault().post(EBTopCommunityChanged(it.community.id))
            }
        }

    }

    private fun initMenu() {
        // Inside a tab wrapper, the status-bar spacer is removed because the host draws it.
        mBinding.statusBar.visibility = if (fromTabWrapper) View.GONE else View.VISIBLE
        mBinding.toolbar.inflateMenu(R.menu.menu_article_detail)
        mBinding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        mBinding.toolbar.menu.findItem(R.id.menu_more).setOnMenuItemClickListener(::onMoreMenuClick)

        // When embedded in a main or tab wrapper there is no back arrow, so the toolbar content is
        // shifted 16dp to keep its left margin.
        if (fromMainWrapper || fromTabWrapper) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbarContent.translationX = dpToPx(16f)
            mBinding.toolbarTitleContainer.translationX = dpToPx(16f)
        }

        // The follow item starts hidden; only the scroll listener and updateFollowState make it
        // visible.
        followMenuItem = mBinding.toolbar.menu.findItem(R.id.menu_follow)
        followMenuItem?.isVisible = false
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onMoreMenuClick(item: MenuItem): Boolean {
        showMoreMenu()
        AnalyticsTracker.trackEvent("click_question_detail_more")
        AnalyticsTracker.logMorePanelLocation("提问详情页")
        return true
    }

    private fun onUserClick(view: View) {
        // Throttled per view id, so repeated taps on the star within the throttle window send a
        // single toggleCollect.
        invokeIfNotThrottled(view.id) {
            mViewModel.toggleCollect()
        }
    }

    private fun onLikeClick(view: View) {
        // 收藏文字点击代理到收藏图标上
        mBinding.inputContainer.collectIv.performClick()
    }

    /**
     * Jumps to position 1, the first row after the question header. The smooth scroll is posted so
     * it runs after that jump has been laid out.
     */
    private fun onAnswerCountClick(view: View) {
        recyclerView.scrollToPosition(1)
        recyclerView.post(this::scrollToAnswers)
        AnalyticsTracker.logViewComment("提问帖")
    }

    private fun scrollToAnswers() {
        recyclerView.smoothScrollToPosition(1)
    }

    private fun onCollectClick(view: View) {
        // 回答数点击代理到回答图标上
        mBinding.inputContainer.answerIv.performClick()
    }

    /**
     * This retry listener is used until the failure branch of the resultLiveData observer replaces
     * it.
     */
    private fun onRetryClick(view: View) {
        noConnectionView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        mViewModel.loadDetail()
    }

    /**
     * Does nothing before the detail loads. Otherwise, after the audit-status check passes, it
     * opens the invite screen for this question.
     */
    private fun onShareClick(view: View) {
        mViewModel.getDetail()?.let {
            checkAuditStatus(mViewModel.getDetail()?.status ?: "") {
                startActivity(QuestionsInviteActivity.getIntent(requireContext(), it, mEntrance))
            }
        }
    }

    /**
     * The tracking parameters come from the view model's current detail, not from the entity
     * argument. The community type "game_bbs" is labelled as a game forum and anything else as a
     * general forum.
     */
    fun buildShareEntity(entity: QuestionsDetailEntity): NormalShareEntity {
        val additionalParamsEntity = AdditionalParamsEntity().apply {
            contentType = "提问帖"
            contentId = mViewModel.getDetail()?.id ?: ""
            bbsId = mViewModel.getDetail()?.community?.id ?: ""
            bbsType = if (mViewModel.getDetail()?.community?.type == "game_bbs") "游戏论坛" else "综合论坛"
            authorAuthText = mViewModel.getDetail()?.user?.auth?.text ?: ""
            activityTag = mViewModel.getDetail()?.activityTag ?: ""
            gameId = mViewModel.getDetail()?.community?.game?.id ?: ""
            userId = UserManager.getInstance().userId
        }

        val url = entity.id ?: ""
        // Picks the release or development share-URL template and formats the question id into it.
        val shareUrl = if (isNotDevEnv()) {
            getString(R.string.share_questions_url, entity.id)
        } else {
            getString(R.string.share_questions_url_dev, entity.id)
        }

        // Uses the first image as the share thumbnail, or the app logo when the question has no
        // images. An empty description falls back to a default summary.
        val shareImageUrl = if (entity.images.isNotEmpty()) {
            entity.images[0] as String
        } else getString(R.string.share_ghzs_logo)

        val shareTitle = entity.title ?: ""
        val shareContent = if (TextUtils.isEmpty(entity.description)) {
            getString(R.string.ask_share_default_summary)
        } else {
            entity.description!!
        }
        return NormalShareEntity(url, shareUrl, shareImageUrl, shareTitle, shareContent, ShareUtils.ShareType.askNormal, additionalParamsEntity)
    }

    private fun onInviteClick(view: View) {
        mBinding.inputContainer.inviteIv.performClick()
    }

    /**
     * Forwards the toolbar follow button to the follow button in the content holder, so both paths
     * share one follow action.
     */
    private fun onFollowClick(view: View) {
        adapter?.getContentHolder()?.getBinding()?.followBtn?.performClick()
    }

    private fun updateCollectState() {
        // Reads isFavorite from the detail, defaulting to false. The icon, the text colour and the
        // label all switch on that one value.
        val isCollect = mViewModel.getDetail()?.me?.isFavorite ?: false
        mBinding.inputContainer.collectIv.setImageDrawable(getDrawableByIdWithContext(if (isCollect) R.drawable.ic_article_detail_stared_bottom_bar else R.drawable.ic_article_detail_star_bottom_bar, requireContext()))
        mBinding.inputContainer.collectTv.setTextColor(getColorByIdWithContext(if (isCollect) R.color.theme else R.color.text_secondary, requireContext()))
        mBinding.inputContainer.collectTv.text = if (isCollect) "已收藏" else "收藏"
    }

    /**
     * isFollowing selects the button style. isFollow means the author is the current user, and in
     * that case the item is hidden and nothing else happens. Otherwise visibility follows
     * followVisible, so the item only appears once the header has scrolled away.
     */
    fun updateFollowState(isFollowing: Boolean, isFollow: Boolean) {
        followMenuItem?.let {
            if (isFollow) {
                it.isVisible = false
                return
            }

            it.isVisible = followVisible
            val followBtn = it.actionView?.findViewById<TextView>(R.id.followBtn)
            // The click listener is attached again on every call; setOnClickListener replaces the
            // previous listener, so there is still only one.
            followBtn?.setOnClickListener(::onFollowClick)
            if (isFollowing) {
                // 已关注
                followBtn?.text = "已关注"
                followBtn?.setRoundedBackgroundRes(R.color.ui_container_2, 999f)
                followBtn?.setTextColor(getColorByIdWithContext(R.color.text_theme, requireContext()))
            } else {
                followBtn?.text = "关注"
                followBtn?.setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.text_EEF5FB, 999f)
                followBtn?.setTextColor(getColorByIdWithContext(R.color.theme, requireContext()))
            }
        }
    }

    override fun showContent() {
        super.showContent()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showEmpty() {
        super.showEmpty()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showNoConnection() {
        super.showNoConnection()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Returns without changes if no detail is loaded. It is called after a successful load and
     * after an edit, so it resets everything that depends on the detail, including the scroll
     * listener.
     */
    fun bindQuestionDetail() {
        val detail = mViewModel.getDetail() ?: return
        updateCollectState()
        updateFollowState(detail.me.isFollower, detail.user.id == UserManager.getInstance().userId)
        noConnectionView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        mBinding.inputContainer.bottomContainer.visibility = View.VISIBLE
        // formatCountOrDefault is given the answer count together with a default label for the
        // answer button.
        mBinding.inputContainer.answerCountTv.text = mViewModel.formatCountOrDefault(detail.count.answer, "回答")

        ImageUtils.display(mBinding.userAvatar, detail.user.icon)
        // The title starts as the community name. The scroll listener later replaces it with the
        // author's name and hides it again on the way back up.
        mBinding.titleTv.text = detail.community.name

        // Removes the previous listener so repeated binds do not stack listeners, each holding an
        // older detail.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {


            // When scrolling stops, position 1 having a positive top means the answers' first row
            // is on screen below the header. That state is logged as a page slide and as a comment
            // view.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val titleView = layoutManager.findViewByPosition(1)

                    AnalyticsTracker.logSlide("提问帖详情", "slide_question_detail_page", (titleView?.top ?: 0) > 0)

                    if ((titleView?.top ?: 0) > 0) {
                        AnalyticsTracker.logViewComment("提问帖")
                    }
                }
            }


            // followVisible makes each 56dp crossing act only once. On a 3x density screen the
            // threshold is 168 px: an offset of 200 shows the author's avatar and name, and the
            // follow item appears unless the author is the current user. Scrolling back to 168 or
            // less hides them.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑过顶部区域后在标题栏显示作者信息
                if (!followVisible && this@NewQuestionDetailFragment.recyclerView.computeVerticalScrollOffset() > dpToPx(56f)) {
                    mBinding.userAvatar.visibility = View.VISIBLE
                    followMenuItem?.isVisible = detail.user.id != UserManager.getInstance().userId
                    mBinding.titleTv.visibility = View.VISIBLE
                    mBinding.titleTv.text = detail.user.name
                    followVisible = true
                } else if (followVisible && this@NewQuestionDetailFragment.recyclerView.computeVerticalScrollOffset() <= dpToPx(56f)) {
                    mBinding.userAvatar.visibility = View.GONE
                    followMenuItem?.isVisible = false
                    mBinding.titleTv.visibility = View.GONE
                    followVisible = false
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun showMoreMenu() {
        // Skipped unless the fragment is at least STARTED, so the dialog is not shown over a
        // stopped screen.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mViewModel.getDetail()?.let {
                val list = arrayListOf<MenuItemEntity>()
                val permissionEntity = it.me.moderatorPermissions
                // Non-authors get the complaint entry. The labels added here are matched by exact
                // text in createMenuClickListener, so both places must change together.
                if (it.user.id != UserManager.getInstance().userId) {
                    list.add(MenuItemEntity("投诉",
                            R.drawable.icon_gamedetail_copyright))
                }

                // 解决/已解决
                if (it.user.id == UserManager.getInstance().userId && it.status == "pass") {
                    // Only the author of an approved question sees this item; its label reflects
                    // the current solved flag.
                    val text = if (!it.solved) "解决" else "已解决"
                    list.add(MenuItemEntity(text, R.drawable.icon_more_panel_solve))
                }

                // 编辑问题
                if ((it.me.isModerator || it.user.id == UserManager.getInstance().userId)
                        && it.status == "pass") {
                    // Editing needs an approved question and either moderator rights or
                    // authorship.
                    list.add(MenuItemEntity("编辑", R.drawable.icon_more_panel_edit))
                }

                when {
                    // 版主隐藏
                    it.me.isModerator && permissionEntity.hideQuestion > -1 -> {
                        // Only one of hide and delete is added, and hide wins. A moderator with
                        // hideQuestion above -1 gets hide even on their own question. Example: an
                        // approved, unpinned question viewed by its author, who is also a
                        // moderator with all permissions 0, gets solve, edit, hide and pin, and no
                        // complaint item.
                        list.add(MenuItemEntity("隐藏", R.drawable.icon_more_panel_delete))
                    }
                    // 作者删除
                    it.user.id == UserManager.getInstance().userId -> {
                        list.add(MenuItemEntity("删除", R.drawable.icon_more_panel_delete))
                    }
                }

                when {
                    // 置顶
                    it.me.isModerator && !it.me.isTop && permissionEntity.topQuestion > -1 -> {
                        // Pin and unpin are exclusive, chosen by isTop. Each needs moderator
                        // rights and its own permission to be above -1.
                        val topTitle = getString(R.string.article_detail_more_top_title)
                        list.add(MenuItemEntity(topTitle, R.drawable.icon_more_panel_top))
                    }
                    // 取消置顶
                    it.me.isModerator && it.me.isTop && permissionEntity.cancelTopQuestion > -1 -> {
                        val topTitle = getString(R.string.article_detail_more_cancel_top_title)
                        list.add(MenuItemEntity(topTitle, R.drawable.icon_more_panel_top_cancel))
                    }
                }

                // The share entity is built here, when the panel opens, from the detail as it is
                // at that moment.
                MoreFunctionPanelDialog.show(requireActivity() as AppCompatActivity,
                        list, it.title ?: "", buildShareEntity(it), it.status, tag ?: "")
            }
        }
    }

    /**
     * Does nothing before the detail loads. Request code 8123 sends the result to the
     * comment-count branch of onActivityResult.
     */
    private fun openComment() {
        mViewModel.getDetail()?.let {
            startActivityForResult(CommentActivity.getQuestionCommentIntent(requireContext(), it.id ?: "",
                    it.count.answer, true, it.community.id, true), 8123)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch needs RESULT_OK and non-null data; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_EDIT) {
                val editedQuestionEntity = data.getParcelableExtra<QuestionsDetailEntity>(QuestionsDetailEntity::class.java.simpleName)
                if (editedQuestionEntity != null) {
                    // A returned entity replaces the detail and rebinds the header and bottom bar.
                    mViewModel.setDetail(editedQuestionEntity)
                    adapter?.getContentHolder()?.bind(editedQuestionEntity)
                    bindQuestionDetail()
                }
                // The click runs whichever listener noConnectionView holds at that moment. Both
                // listeners set in this fragment call loadDetail, so the detail is fetched again
                // even if no entity came back.
                noConnectionView?.performClick()
            } else if (requestCode == 921 && resultCode == Activity.RESULT_OK) {
                // 图片预览返回，标记已查看的图片
                val bundle = data.extras
                // The set holds indices of the images that were viewed.
                val viewedImage = bundle?.get("viewed_image") as HashSet<Int>
                adapter?.getContentHolder()?.apply {
                    if (imageUrls.size > 0) {
                        // When every image was viewed, they are all marked at once; otherwise each
                        // index is mapped to its URL. With 3 images and {0, 2}, two images are
                        // marked; with {0, 1, 2}, all are marked.
                        if (viewedImage.size == imageUrls.size) {
                            editor.markAllImagesViewed()
                        } else {
                            viewedImage.forEach {
                                editor.markImageViewed(imageUrls[it] as String)
                            }
                        }
                    }
                }
            } else if (requestCode == 8123) {
                // comment_count is the new total of answers plus replies. A count of 0 leaves
                // everything unchanged.
                val commentCount = data.getIntExtra("comment_count", 0)
                val commentId = data.getStringExtra("comment_id")
                if (commentCount != 0) {
                    // The answer count is derived from the total by subtracting the reply count.
                    // For example, a total of 12 with 5 replies gives 7 answers.
                    mViewModel.getDetail()?.count?.answer = commentCount - (mViewModel.getDetail()?.count?.reply
                            ?: 0)
                    mViewModel.setTotalCount(commentCount)
                    mBinding.inputContainer.answerCountTv.text = mViewModel.formatCountOrDefault(mViewModel.getDetail()?.count?.answer
                            ?: 0, "回答")
                    updateHeaderTexts()

                    // An extra analytics event is logged when the screen was entered from the
                    // startup dialog.
                    if ("(启动弹窗)" == mEntrance) {
                        AnalyticsTracker.logStartupDialogComment()
                    }

                    // If a new comment id came back, that comment is loaded directly; otherwise
                    // the comment list is refreshed.
                    if (!commentId.isNullOrEmpty()) mViewModel.loadCommentById(commentId)
                    else mViewModel.loadData(LoadType.REFRESH)
                }
            } else if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
                // The returned MenuItemEntity goes through the same dispatcher used for panel
                // items. It is ignored if no detail is loaded.
                mViewModel.getDetail()?.let {
                    val entity = data.getParcelableExtra<MenuItemEntity>("data")
                    createMenuClickListener(it)(entity)
                }
            } else if (requestCode == 10013 && isAdded) {
                val imageUrl = data.extras?.getString("url")
                val position = data.extras?.getInt("position", -1) ?: -1
                // Both a non-empty URL and a real position are needed, because -1 marks a missing
                // position.
                if (!imageUrl.isNullOrEmpty() && position != -1) {
                    adapter?.getContentHolder()?.showImage(imageUrl, position)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // With a top comment id set, the top comment is handed to BackPressHandler instead of the
        // question. If the handler intercepts, the press is consumed and the activity stays open.
        val backData: Parcelable? = if (!mViewModel.topCommentId.isBlank()) {
            mViewModel.getTopComment()
        } else {
            mViewModel.getDetail()
        }
        if (BackPressHandler.intercept(requireContext(), backData)) {
            return true
        }
        // When the press is not intercepted, the activity is finished before the base handler
        // runs.
        requireActivity().finish()
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the content holder's resources along with the view.
        adapter?.getContentHolder()?.release()
    }

    /**
     * Dispatches on the item's label, so the strings must match those set in showMoreMenu. The pin
     * labels come from string resources and are compared when the listener runs. A null item or an
     * unknown label matches no branch and does nothing.
     */
    private fun createMenuClickListener(data: QuestionsDetailEntity): (MenuItemEntity?) -> Unit =
            { entity: MenuItemEntity? ->
                when (entity?.text) {
                    "投诉" -> {
                        // The report request goes through openEntranceFromFragment. Each branch
                        // then logs the menu click with the author id, the question id, the
                        // community id and the forum type name.
                        openEntranceFromFragment(this, "提问贴") { mViewModel.reportQuestion(requireContext()) }

                        val communityName = mViewModel.getDetail()?.user?.id ?: ""
                        val id = mViewModel.getDetail()?.id ?: ""
                        val gameName = mViewModel.getDetail()?.community?.id ?: ""
                        val gameType = mViewModel.getDetail()?.community?.typeName ?: "综合论坛"

                        AnalyticsTracker.logMoreMenuItemClick("click_report", communityName, "提问帖", id, gameName, gameType)
                    }
                    "编辑" -> {
                        // Moderators get the manager edit intent and authors the normal one. The
                        // result returns under REQUEST_CODE_EDIT.
                        val intent = when {
                            data.me.isModerator -> QuestionEditActivity.getManagerEditIntent(requireContext(), data)
                            else -> QuestionEditActivity.getEditIntent(requireContext(), data)
                        }
                        startActivityForResult(intent, REQUEST_CODE_EDIT)

                        val communityName = mViewModel.getDetail()?.user?.id ?: ""
                        val id = mViewModel.getDetail()?.id ?: ""
                        val gameName = mViewModel.getDetail()?.community?.id ?: ""
                        val gameType = mViewModel.getDetail()?.community?.typeName ?: "综合论坛"

                        AnalyticsTracker.logMoreMenuItemClick("click_modification_question", communityName, "提问帖", id, gameName, gameType)
                    }
                    "删除", "隐藏" -> {
                        // The confirmation message and the confirm button reuse the item label, so
                        // one dialog covers both hide and delete. The view model chooses which
                        // request to send, and refreshLiveData reports the outcome.
                        DialogHelper.showDialog(requireContext(), "提示",
                                entity!!.text + "问题后，其中的所有回答都将被" + entity.text,
                                entity.text, "取消",
                                { mViewModel.hideOrDeleteQuestion() },
                                options = DialogHelper.Config(centerTitle = true, centerContent = true))

                        val communityName = mViewModel.getDetail()?.user?.id ?: ""
                        val id = mViewModel.getDetail()?.id ?: ""
                        val gameName = mViewModel.getDetail()?.community?.id ?: ""
                        val gameType = mViewModel.getDetail()?.community?.typeName ?: "综合论坛"

                        AnalyticsTracker.logMoreMenuItemClick("click_delete", communityName, "提问帖", id, gameName, gameType)
                    }
                    "解决", "已解决" -> {
                        // The prompt and the analytics event id both depend on the current solved
                        // flag. Confirming calls toggleSolved, whose result arrives in
                        // solveResultLiveData.
                        DialogHelper.showDialog(requireContext(), "提示", if (!data.solved) "该问题确定标记已解决？" else "该问题确定标记未解决？",
                                "确定", "取消",
                                { mViewModel.toggleSolved(data) },
                                options = DialogHelper.Config(centerTitle = true, centerContent = true))

                        val id = if (!data.solved) "click_solve" else "click_resolved"
                        val communityName = mViewModel.getDetail()?.user?.id ?: ""
                        val qId = mViewModel.getDetail()?.id ?: ""
                        val gameName = mViewModel.getDetail()?.community?.id ?: ""
                        val gameType = mViewModel.getDetail()?.community?.typeName ?: "综合论坛"
                        AnalyticsTracker.logMoreMenuItemClick(id, communityName, "提问帖", qId, gameName, gameType)
                    }
                    getString(R.string.article_detail_more_top_title) -> {
                        // Pinning first asks for a category in a child dialog and then pins the
                        // question with the chosen category id. topLiveData reports the result.
                        TopCommunityCategoryDialog.show(childFragmentManager) { categoryId ->
                            mViewModel.topQuestion(categoryId)
                        }
                    }
                    getString(R.string.article_detail_more_cancel_top_title) -> {
                        // Unpinning asks for confirmation first; topLiveData reports the result.
                        DialogHelper.showDialog(
                                requireContext(),
                                getString(R.string.article_detail_cancel_top_dialog_title),
                                getString(R.string.article_detail_cancel_top_dialog_hint),
                                getString(R.string.article_detail_cancel_top_dialog_confirm),
                                getString(R.string.article_detail_cancel_top_dialog_cancel),
                                { mViewModel.cancelTopQuestion() },
                                options = DialogHelper.Config(centerTitle = true, centerContent = true)
                        )
                    }
                }

            }

    class CommentActions {
        /**
         * Opens the comment editor with the same request code as the reply box, then logs a
         * comment-area click with the author name, content, community name and community title.
         */
        class TrackCommentInputClick(private val fragment: NewQuestionDetailFragment) : () -> Unit {
            override fun invoke() {
                fragment.openComment()

                AnalyticsTracker.logCommentAreaClick(
                    "click_comment_area_comment_input_box",
                    fragment.mViewModel.detail?.user?.name ?: "",
                    "提问帖",
                    fragment.mViewModel.detail?.content ?: "",
                    fragment.mViewModel.detail?.community?.name ?: "",
                    fragment.mViewModel.detail?.community?.title ?: "综合论坛",
                )
            }
        }
    }

    class MenuActions {
        /**
         * Function-object wrappers that each run one operation on the fragment's view model.
         */
        class RefreshQuestionAction(private val fragment: NewQuestionDetailFragment) :
            () -> Unit {
            override fun invoke() {
                fragment.mViewModel.refresh()
            }
        }

        class SelectCategoryAction(private val fragment: NewQuestionDetailFragment) :
            (TopCommunityCategory) -> Unit {
            override fun invoke(category: TopCommunityCategory) {
                // Passes only the category id to the view model.
                fragment.mViewModel.updateTopCategory(category.id)
            }
        }

        class ToggleQuestionStateAction(
            private val fragment: NewQuestionDetailFragment,
            private val questionEntity: QuestionsDetailEntity
        ) : () -> Unit {
            override fun invoke() {
                // Sends the opposite of the entity's solved flag, which was captured when the
                // action was created.
                fragment.mViewModel.setSolved(!questionEntity.isSolved)
            }
        }

        class CopyQuestionContent(private val fragment: NewQuestionDetailFragment) : () -> Unit {
            override fun invoke() {
                // Copies an empty string when no detail is loaded.
                val content = fragment.mViewModel.detail?.content ?: ""
                ClipboardHelper.copyToClipboard(content)
            }
        }

        class OpenEditorIfAllowedAction(private val fragment: NewQuestionDetailFragment) :
            () -> Unit {
            override fun invoke() {
                // Only acts when the question currently has a top answer
                if (fragment.mViewModel.detail?.topAnswer != null) {
                    // Cancels the top answer, and only when the detail currently has one.
                    fragment.mViewModel.cancelTopAnswer()
                }
            }
        }
    }

    class ExitActions {
        class FinishActivityAction(private val fragment: NewQuestionDetailFragment) :
            () -> Unit {
            override fun invoke() {
                // Finishes the host activity without running onBackPressed.
                fragment.requireActivity().finish()
            }
        }
    }

    class StartInviteAction(private val fragment: NewQuestionDetailFragment, private val entity: QuestionsDetailEntity) :
        () -> Unit {
        override fun invoke() {
            // Opens the invite screen with the entrance tagged with a question-detail suffix, so
            // the invite page can tell where it was opened from.
            fragment.startActivity(
                QuestionsInviteActivity.createIntent(
                    fragment.requireContext(),
                    entity,
                    fragment.mEntrance + "+(问题详情)"
                )
            )
        }
    }

    class ShowQuestionDetailAction(private val fragment: NewQuestionDetailFragment) : () -> Unit {
        override fun invoke() {
            // Runs the collect toggle only after the entrance check and the audit-status check
            // pass, and then logs both a comment-area click and a collect event. The collect event
            // is labelled with the collected flag as it is when the event is sent.
            fragment.openEntranceFromFragment("问题详情") {
                checkAuditStatus(fragment.mViewModel.detail?.status ?: "") {
                    fragment.mViewModel.toggleCollect()

                    AnalyticsTracker.logCommentAreaClick(
                        "click_comment_area_collect",
                        fragment.mViewModel.detail?.user?.name ?: "",
                        "提问帖",
                        fragment.mViewModel.detail?.content ?: "",
                        fragment.mViewModel.detail?.community?.name ?: "",
                        fragment.mViewModel.detail?.community?.title ?: "综合论坛",
                    )

                    AnalyticsTracker.trackCollect(
                        fragment.mViewModel.detail?.user?.auth?.id ?: "",
                        fragment.mViewModel.detail?.content ?: "",
                        fragment.mViewModel.detail?.community?.name ?: "",
                        fragment.mViewModel.detail?.community?.title ?: "综合论坛",
                        fragment.mViewModel.detail?.questionType ?: "",
                        fragment.mViewModel.detail?.community?.game?.id ?: "",
                        "提问帖",
                        if (fragment.mViewModel.detail?.me?.isCollected == true) "已收藏" else "收藏"
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the edit screen; onActivityResult reloads the detail when it returns.
         */
        const val REQUEST_CODE_EDIT = 111
    }
}
