/*
 * Shows the detail page of a question post: it builds a QuestionDetailViewModel from the fragment
 * arguments, loads the question, and reacts to the view model's LiveData streams by switching
 * between loading, content, deleted and failed layouts and by refreshing the bottom input bar and
 * toolbar. The bottom bar offers answering, inviting, favoriting and jumping to the comment list.
 * The toolbar's more menu opens a function panel whose choice comes back through onActivityResult
 * and is dispatched by its text in createMenuActionHandler. Browsing time is reported both through
 * a ValueBrowseTimer fed by the question LiveData and through a duration event in onStop. Views
 * and the toolbar are set up in onViewCreated before the observers are registered and the first
 * load is started, because the observers touch those views.
 */
package app.qa.detail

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActivityResultHelper
import app.analytics.CommonMeta
import app.analytics.GameBbsTracker
import helper.AnalyticsTracker
import app.article.detail.ArticleWebCacheManager
import app.article.detail.DetailPayload
import app.article.detail.TopDialog
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentFragment
import app.article.detail2.BaseCommentViewModel
import app.forum2.MoreFunctionPanelDialog
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.tracking.checkReviewStatus
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.invokeIfNotRecent
import app.tracking.isNotDevEnv
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceFragment
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.setDebouncedClickListener as setOnActionDenialClickListener
import app.extensions.setRoundedBackground
import app.utils.DensityUtils
import app.browse.timer.ValueBrowseTimer
import app.browse.timer.asObserverValueTimer
import app.browse.timer.bindValueToLifecycle
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.AdditionalParamsEntity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentArticleDetailBinding
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.eventbus.EBDeleteDetail
import com.gh.gamecenter.eventbus.EBTopCommunityChanged
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.gamecenter.qa.questions.invite.QuestionsInviteActivity
import com.fenrovio.assistant.HaloApp
import account.UserSession

/** 提问帖详情页 */
class QuestionDetailFragment : BaseCommentFragment<DetailPayload, QuestionDetailViewModel>() {
    /**
     * Set in createContentView; as a lateinit field it throws if read before the content view has
     * been created.
     */
    private lateinit var binding: FragmentArticleDetailBinding
    /**
     * Assigned at the start of onCreate from createViewModel; ViewModelProvider keyed on this
     * fragment hands back the same instance for the fragment's store.
     */
    private lateinit var viewModel: QuestionDetailViewModel
    /**
     * Created lazily by getAdapter and kept nullable, so callbacks that run before it exists use
     * safe calls and do nothing.
     */
    private var detailAdapter: NewQuestionDetailAdapter? = null
    /**
     * Found in initToolbar and hidden at first; updateFollowButton and the scroll listener decide
     * later when it shows.
     */
    private var followMenuItem: MenuItem? = null

    /**
     * Only chooses how a deleted question is reported: a blocking dialog with a result when true,
     * a toast when false.
     */
    private var fromRecommends = false  // 是否从推荐内容进入
    /**
     * Passed unchanged into both browsing reports of detailObserver; empty when the argument is
     * missing.
     */
    private var sourceEntrance = ""

    /** 是否需要跳转底部评论区 */
    private var scrollToCommentArea = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the lateinit field is already set when anything after
        // this point reads it.
        viewModel = createViewModel()
        super.onCreate(savedInstanceState)

        ArticleWebCacheManager.attach(requireContext())

        // Each flag defaults to false when there are no arguments or the key is absent.
        scrollToCommentArea = arguments?.getBoolean("scroll_to_comment_area", false) ?: false
        fromRecommends = arguments?.getBoolean("isRecommendsContents", false) ?: false
        sourceEntrance = arguments?.getString("source_entrance") ?: ""

        GameBbsTracker.INSTANCE.trackBbsEvent("view_question_detail")

        // Observed with the fragment itself as owner rather than the view owner, so every question
        // value reaches the browsing timer for the whole fragment lifetime.
        viewModel.questionLiveData.observe(this, detailObserver.asObserverValueTimer())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views and toolbar are set up before observers register, because the state callbacks read
        // followMenuItem, the toolbar menu and the input bar.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initToolbar()
        observeViewModel()
        // 初始加载问题详情
        viewModel.loadQuestionDetail()
    }

    override fun onResume() {
        // Status bar styling is skipped inside a tab wrapper; otherwise the bar is made
        // transparent and light icons are used only when night mode is off.
        super.onResume()
        // 恢复状态栏样式
        if (!isFromTabWrapper) {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds the question holder together with the view; does nothing when the adapter or
        // holder was never created.
        detailAdapter?.questionHolder?.unbind()
    }

    override fun onStop() {
        super.onStop()
        // lastResumeTime comes from the base class; integer division truncates, so 5999 ms reports
        // as 5 seconds.
        val duration = (System.currentTimeMillis() - lastResumeTime) / 1000
        // Community id and question id fall back to empty and the community kind to "综合论坛" when
        // the detail has not loaded.
        GameBbsTracker.INSTANCE.trackTimedContentEvent(
            "提问帖详情",
            "jump_question_detail",
            duration,
            viewModel.questionDetail?.community?.id.orEmpty(),
            viewModel.questionDetail?.community?.typeText ?: "综合论坛",
            "提问帖",
            viewModel.questionDetail?.id.orEmpty()
        )
    }

    /**
     * Timer whose start callback reports the start of browsing and whose result callback reports
     * the elapsed time. The start report maps community type "official_bbs" to "综合论坛" and every
     * other type, including a missing community, to "游戏论坛". The result report uses typeText
     * instead and converts milliseconds to seconds as a double, so 2500 ms becomes 2.5.
     */
    private val detailObserver = ValueBrowseTimer<QuestionsDetailEntity>()
        .bindValueToLifecycle(this)
        .setOnStart { it: QuestionsDetailEntity? ->
            SensorsBridge.reportArticleDetailsBrowsing(
                it?.user?.auth?.text ?: "",
                it?.community?.id ?: "",
                if (it?.community?.type == "official_bbs") "综合论坛" else "游戏论坛",
                it?.tagActivityName ?: "",
                it?.community?.game?.categoryLabel ?: "",
                "提问帖",
                it?.id ?: "",
                sourceEntrance,
            )
        }
        .setOnResult { value: QuestionsDetailEntity?, duration: Long ->
            SensorsBridge.trackArticleBrowsingDuration(
                value?.user?.auth?.text ?: "",
                value?.community?.id ?: "",
                value?.community?.typeText ?: "综合论坛",
                value?.tagActivityName ?: "",
                value?.community?.game?.categoryLabel ?: "",
                value?.id ?: "",
                "提问帖",
                sourceEntrance,
                duration.toDouble() / 1000
            )
        }

    /**
     * Content, empty and failed states all clear the root background, while loading paints it
     * white behind the skeleton.
     */
    override fun showContent() {
        super.showContent()
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showEmpty() {
        super.showEmpty()
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showFailed() {
        super.showFailed()
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showLoading() {
        super.showLoading()
        // White while loading, so the skeleton is drawn on a solid background.
        binding.root.setBackgroundColor(Color.WHITE)
    }

    override fun createViewModel(): QuestionDetailViewModel {
        // Every id falls back to an empty string when its argument is absent, so the factory never
        // receives null.
        val questionId = arguments?.getString("questions_id").orEmpty()
        val communityId = arguments?.getParcelable<CommunityEntity>("community_data")?.id.orEmpty()
        val answerId = arguments?.getString("answer_id").orEmpty()
        val recommendId = arguments?.getString("recommend_id").orEmpty()
        val topCommentId = arguments?.getString("top_comment_id").orEmpty()
        val factory = QuestionDetailViewModel.ViewModelFactory(HaloApp.getInstance().application, questionId, communityId, answerId, recommendId, topCommentId)
        return ViewModelProvider(this, factory).get(QuestionDetailViewModel::class.java)
    }

    override fun createContentView(): View {
        // Inflated without a parent; the base class receives only the root view.
        binding = FragmentArticleDetailBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun getAdapter(): BaseListAdapter<*> {
        // Created once and reused, so every call from the base class gets the same adapter and
        // questionHolder stays stable.
        if (detailAdapter == null) {
            detailAdapter = NewQuestionDetailAdapter(
                requireContext(),
                viewModel,
                BaseCommentAdapter.CommentType.COMMENT,
                entrance
            )
        }
        // Non-null here because the branch above assigns it whenever it was null.
        return detailAdapter!!
    }

    fun getDetailAdapter(): NewQuestionDetailAdapter? = detailAdapter

    /**
     * Handles leaving the page rather than describing the toolbar. It hands back the first comment
     * when the page was opened for a top comment, otherwise the question detail. When
     * ActivityResultHelper finishes with that result it returns true; otherwise the activity is
     * finished here before deferring to super.
     */
    override fun hasToolbar(): Boolean {
        // topCommentId comes from the top_comment_id argument through the factory, so it is blank
        // for an ordinary entry.
        val intentData: Parcelable? = if (viewModel.topCommentId.isNotBlank()) {
            viewModel.firstComment
        } else {
            viewModel.questionDetail
        }
        if (ActivityResultHelper.INSTANCE.finishWithResult(requireContext(), intentData, Activity.RESULT_OK)) {
            return true
        }
        requireActivity().finish()
        return super.hasToolbar()
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.stateLiveData, this) {
            // On success the skeleton is dismissed and the loaded question is bound into the
            // toolbar and bottom bar.
            if (it == BaseCommentViewModel.LoadState.SUCCESS) {
                // 加载成功，更新 UI
                setLoading(false)
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                bindQuestionDetail()
            } else {
                // Deleted content shows the exception layout and hides the failed one.
                if (it == BaseCommentViewModel.LoadState.DELETED) {
                    failedLayout?.visibility = View.GONE
                    exceptionLayout?.visibility = View.VISIBLE
                    // From recommendations, the result carries viewModel.questionId under
                    // "answer_id", and the dialog has an empty cancel text with a confirm button
                    // that closes the activity.
                    if (fromRecommends) {
                        val data = Intent()
                        data.putExtra("answer_id", viewModel.questionId)
                        requireActivity().setResult(Activity.RESULT_OK, data)
                        DialogHelper.buildAlertDialog(
                            context = requireContext(),
                            title = "提示",
                            content = "很抱歉，内容可能已被删除",
                            confirmText = "关闭",
                            cancelText = "",
                            confirmClickCallback = { requireActivity().finish() },
                            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                        )
                    } else {
                        showToastRes(R.string.content_delete_toast)
                    }

                    // Hides every toolbar item, including more and follow, so no action can start
                    // on deleted content.
                    binding.toolbar.menu?.let { menu ->
                        val count = menu.size()
                        for (i in 0 until count) {
                            val item = menu.getItem(i)
                            item.isVisible = false
                        }
                    }
                } else {
                    // 加载失败，显示错误界面
                    failedLayout?.visibility = View.VISIBLE
                    // This listener replaces the onReloadClick one set in initViews. Both hide the
                    // failed layout, show loading on white and reload.
                    exceptionLayout?.visibility = View.GONE
                    failedLayout?.setOnClickListener {
                        viewModel.loadQuestionDetail()
                        failedLayout?.visibility = View.GONE
                        setLoading(true)
                        binding.root.setBackgroundColor(Color.WHITE)
                    }
                }
                // Shared by the deleted and failed branches: the empty layout, input bar and
                // shadow are hidden and loading is cleared.
                emptyLayout?.visibility = View.GONE
                binding.inputContainer.editContainer.visibility = View.GONE
                binding.bottomShadowView.visibility = View.GONE
                setLoading(false)
                binding.root.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Jumps to the comment area automatically only when the question has no images or videos
        // and the page was opened with scroll_to_comment_area. The 200 ms delay lets layout settle
        // before the click reaches onCommentButtonClick, and clearing the flag makes the jump
        // happen at most once.
        observeLiveData(viewModel.acceptedStateLiveData, this) {
            setLoading(false)
            binding.root.setBackgroundColor(Color.TRANSPARENT)

            // 无图片和视频时，按需自动跳转评论区
            val hasImages = viewModel.questionDetail?.images?.isNotEmpty() ?: false
            // A null video list counts as empty, the same as a null detail or image list above.
            val hasVideos = viewModel.questionDetail?.videos.orEmpty().isNotEmpty()
            val isShowKey = !hasImages && !hasVideos
            if (isShowKey && scrollToCommentArea) {
                binding.inputContainer.editClickView.postDelayed({
                    binding.inputContainer.editClickView.performClick()
                }, 200)
                scrollToCommentArea = false
            }
        }
        observeLiveData(viewModel.collectStateLiveData, this) {
            // Same one-shot jump as above, but without the media check.
            if (scrollToCommentArea) {
                binding.inputContainer.editClickView.postDelayed({
                    binding.inputContainer.editClickView.performClick()
                }, 200)
                scrollToCommentArea = false
            }
        }
        observeLiveData(viewModel.followAliasLiveData, this) { isFollowed ->
            if (isFollowed) {
                showToastRes(R.string.concern_success)
                detailAdapter?.questionHolder?.updateFollowButton(true)
            } else {
                detailAdapter?.questionHolder?.updateFollowButton(false)
            }
            // The toolbar follow item stays hidden when the question's author id equals the
            // signed-in user's id.
            val isMyself = viewModel.questionDetail?.user?.id == UserSession.getInstance().userId
            updateFollowButton(isFollowed, isMyself)
        }
        // Runs only once the question detail is loaded. A moderator whose hideQuestion permission
        // is 0 sees "提交成功" and no event is posted. Any other moderator sees "已隐藏" and a
        // non-moderator "已删除", and both post EBDeleteDetail with the question id. Every path then
        // finishes the activity.
        observeLiveData(viewModel.likeStateLiveData, this) {
            viewModel.questionDetail?.let {
                if (it.me.isModerator) {
                    if (it.me.moderatorPermissions.hideQuestion == 0) {
                        showToast("提交成功")
                    } else {
                        showToast("已隐藏")
                        org.greenrobot.eventbus.EventBus.getDefault().post(EBDeleteDetail(it.id))
                    }
                } else {
                    showToast("已删除")
                    org.greenrobot.eventbus.EventBus.getDefault().post(EBDeleteDetail(it.id))
                }
                requireActivity().finish()
            }
        }
        observeLiveData(viewModel.favoriteLiveData, this) {
            // Only true values refresh the bar, and the icon shows whatever me.isFavorite the
            // detail holds at that moment.
            if (it) {
                updateCollectState()
            }
        }
        observeLiveData(viewModel.updatedQuestionLiveData, this) {
            // Rebinds the header holder with the updated question; does nothing when the holder
            // does not exist.
            detailAdapter?.questionHolder?.bindQuestion(it)
        }
        observeLiveData(viewModel.topStateLiveData, this) {
            // Toast text follows the emitted value: true means pinned, false means unpinned.
            showToast(
                getString(
                    if (it) R.string.article_detail_top_success_toast else R.string.article_detail_cancel_top_success_toast
                )
            )
            viewModel.questionDetail?.let {
                // The community id falls back to empty when the question has no community.
                org.greenrobot.eventbus.EventBus.getDefault().post(EBTopCommunityChanged(it.community?.id.orEmpty()))
            }
        }
    }

    private fun initViews() {
        // Hint text shown by the empty-data view.
        binding.reuseNoneData.tvEmptyData.text = getString(R.string.content_delete_hint)
        binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface,requireContext()))

        // 设置骨架屏（使用问答详情的自定义布局）
        loadingHelper = com.ethanhua.skeleton.Skeleton.bind(skeletonView)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_article_detail_skeleton)
            .show()

        binding.inputContainer.replyTv.text = "说点什么吧"
        binding.inputContainer.replyTv.apply {
            // Rounded background radius 19 on the reply hint.
            setRoundedBackground(R.color.ui_container_2,19f)
        }
        // 审核状态允许时才打开评论
        binding.inputContainer.replyTv.setOnActionDenialClickListener {
            // The status falls back to an empty string when the detail is not loaded yet.
            val content = viewModel.questionDetail
            checkReviewStatus(content?.status.orEmpty()) { openComment() }
        }
        binding.inputContainer.replyText.text="回答"
        binding.inputContainer.inviteText.text="邀请"
        binding.inputContainer.inviteImage.setImageDrawable(getDrawableWithContext(R.drawable.ic_question_detail_invite,requireContext()))
        // Called before any data arrives; with no detail the isFavorite == true check fails, so
        // the bar starts unfavorited.
        updateCollectState()
        // Each text label forwards to its icon with performClick, so icon and text share one
        // handler and one debounce key.
        binding.inputContainer.inviteImage.setOnClickListener { onInviteClick(it) }
        binding.inputContainer.inviteText.setOnClickListener { onInviteTextClick(it) }
        // 收藏图标和收藏文字共用同一个点击逻辑
        binding.inputContainer.localCollectImage.setOnClickListener { onCollectClick(it) }
        binding.inputContainer.localCollectText.setOnClickListener { onCollectTextClick(it) }

        // 评论图标和回答数共用同一个点击逻辑
        binding.inputContainer.editClickView.setOnClickListener { onCommentButtonClick(it) }
        binding.inputContainer.replyText.setOnClickListener { onReplyClick(it) }

        // failedLayout comes from the base class and may be null, in which case no listener is
        // set.
        failedLayout?.setOnClickListener { onReloadClick(it) }
    }

    private fun initToolbar() {
        // Inside a tab wrapper the status bar spacer is removed.
        binding.statusBar.visibility = if (isFromTabWrapper) View.GONE else View.VISIBLE
        binding.toolbar.inflateMenu(R.menu.menu_article_detail)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.menu.findItem(R.id.menu_more).setOnMenuItemClickListener { onMoreMenuClick(it) }
        // Embedded in the main or tab wrapper there is no back arrow, so the user and forum blocks
        // shift 16 dp to take its place.
        if (isFromMainWrapper || isFromTabWrapper) {
            binding.toolbar.navigationIcon = null
            binding.userContainer.translationX = 16f.dpToPxFloat().toFloat()
            binding.forumContainer.translationX = 16f.dpToPxFloat().toFloat()
        }
        // Stays null when the menu has no follow item; every later use goes through safe calls.
        followMenuItem = binding.toolbar.menu.findItem(R.id.menu_follow)?.apply {
            isVisible = false
        }
    }

    private fun updateCollectState() {
        // A missing detail or me object counts as not favorited.
        updateCollectState(viewModel.questionDetail?.me?.isFavorite == true)
    }

    // 更新收藏状态，参数为是否已收藏
    private fun updateCollectState(boolean: Boolean) {
        // true selects the filled star, theme text color and "已收藏"; false selects the outline
        // star, secondary color and "收藏".
        val collectRes = if (boolean) R.drawable.ic_article_detail_stared_bottom_bar else R.drawable.ic_article_detail_star_bottom_bar
        binding.inputContainer.localCollectImage.setImageDrawable(getDrawableWithContext(collectRes,requireContext()))
        val collectColor = if (boolean) R.color.text_theme else R.color.text_secondary
        binding.inputContainer.localCollectText.setTextColor(getColorWithContext(collectColor,requireContext()))
        binding.inputContainer.localCollectText.text = if (boolean) "已收藏" else "收藏"
    }
    private fun bindQuestionDetail() {
        // Returns without changes until the detail is loaded; it is called after a successful load
        // and after an edit result.
        val questionDetail = viewModel.questionDetail ?: return
        updateCollectState()
        val isMyself = questionDetail.user?.id == UserSession.getInstance().userId
        updateFollowButton(questionDetail.me.isFollower, isMyself)

        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        binding.inputContainer.editContainer.visibility = View.VISIBLE
        // The answer count is formatted by the view model with the label "回答".
        binding.inputContainer.replyText.text =
            viewModel.getCountText(questionDetail.count.answer, "回答")

        ImageUtils.display(binding.userAvatar, questionDetail.user?.icon)
        // The community name shows at first; the scroll listener swaps in the author's name once
        // the compact title appears.
        binding.userNameTv.text = questionDetail.community?.name
        // The previous listener is removed first, so repeated binds, for example after an edit,
        // leave exactly one listener attached.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        // Shows the compact title once the scroll offset passes 56 dp and hides it at or below 56
        // dp. For example, at density 3 the threshold is 168 px: 170 shows, 160 hides.
        // isToolbarTitleShown keeps each switch from repeating on every scroll frame.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val isShown = isToolbarTitleShown
                if (!isShown && recyclerView.computeVerticalScrollOffset() > 56f.dpToPxFloat()) {
                    binding.userAvatar.visibility = View.VISIBLE
                    // Uses the detail captured when the listener was created, so the follow item
                    // stays hidden on the user's own question.
                    followMenuItem?.isVisible = questionDetail.user?.id != UserSession.getInstance().userId
                    binding.userNameTv.visibility = View.VISIBLE
                    binding.userNameTv.text = questionDetail.user?.name
                    isToolbarTitleShown = true
                } else if (isToolbarTitleShown && recyclerView.computeVerticalScrollOffset() <= 56f.dpToPxFloat()) {
                    binding.userAvatar.visibility = View.GONE
                    followMenuItem?.isVisible = false
                    binding.userNameTv.visibility = View.GONE
                    isToolbarTitleShown = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Position 1 is the comment list. findViewByPosition returns null when that
                    // item is not laid out, which counts as top 0 and therefore false.
                    val view: View? = layoutManager.findViewByPosition(1)
                    // Reports whether the comment list's top edge is still below the list's top
                    // when scrolling stops, and reports the content type only in that case.
                    GameBbsTracker.INSTANCE.trackLocationFlagEvent("提问帖详情", "slide_question_detail_page", (view?.top ?: 0) > 0)
                    if ((view?.top ?: 0) > 0) {
                        GameBbsTracker.INSTANCE.trackContentTypeEvent("提问帖")
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    /**
     * Kept so bindQuestionDetail can remove the old listener before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Shared by the scroll listener and updateFollowButton; the follow item is only shown while
     * this is true.
     */
    private var isToolbarTitleShown = false

    /**
     * 滚动到列表第 1 项（评论区）
     */
    private fun scrollToCommentList() {
        recyclerView.smoothScrollToPosition(1)
    }

    private fun onNavigationClick(view: View) {
        // The back arrow goes through hasToolbar, which returns the current result and finishes
        // the activity.
        hasToolbar()
    }

    private fun onMoreMenuClick(it: MenuItem): Boolean {
        showMoreMenu()
        GameBbsTracker.INSTANCE.trackBbsEvent("click_question_detail_more")
        GameBbsTracker.INSTANCE.trackSourceEvent("提问详情页")
        // Returning true consumes the menu click.
        return true
    }

    private fun showMoreMenu() {
        // Does nothing when the fragment is below STARTED, and also when the detail has not
        // loaded.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val entity = viewModel.questionDetail ?: return
        val menu = arrayListOf<MenuItemEntity>()
        val currentUserId = UserSession.getInstance().userId
        val permissions = entity.me.moderatorPermissions
        val userId = entity.user?.id
        // The menu texts added here must match the when branches in createMenuActionHandler,
        // because the selection comes back only as its text. Example: an author who is not a
        // moderator, on a passed unsolved question, gets 解决, 编辑 and 删除.
        if (userId != currentUserId) {
            menu.add(MenuItemEntity("投诉", R.drawable.icon_gamedetail_copyright))
        }
        if (userId == currentUserId && entity.status == "pass") {
            val text = if (entity.isFinish) "已解决" else "解决"
            menu.add(MenuItemEntity(text, R.drawable.icon_more_panel_solve))
        }
        // Editing is offered only while the status is "pass", to moderators or to the author.
        if ((entity.me.isModerator || userId == currentUserId) && entity.status == "pass") {
            menu.add(MenuItemEntity("编辑", R.drawable.icon_more_panel_edit))
        }
        // A moderator whose hideQuestion permission is above -1 gets "隐藏" instead of "删除", even on
        // their own question.
        if (entity.me.isModerator && permissions.hideQuestion > -1) {
            menu.add(MenuItemEntity("隐藏", R.drawable.icon_more_panel_delete))
        } else if (userId == currentUserId) {
            menu.add(MenuItemEntity("删除", R.drawable.icon_more_panel_delete))
        }
        // Pin and unpin are mutually exclusive by me.isTop, and each needs its own permission to
        // be above -1.
        if (entity.me.isModerator && !entity.me.isTop && permissions.topQuestion > -1) {
            val text = getString(R.string.article_detail_more_top_title)
            menu.add(MenuItemEntity(text, R.drawable.icon_more_panel_top))
        } else if (entity.me.isModerator && entity.me.isTop && permissions.cancelTopQuestion > -1) {
            val text = getString(R.string.article_detail_more_cancel_top_title)
            menu.add(MenuItemEntity(text, R.drawable.icon_more_panel_top_cancel))
        }
        // 面板选择的结果通过 onActivityResult(1101) 返回
        MoreFunctionPanelDialog.showDialog(
            requireActivity() as AppCompatActivity,
            menu,
            entity.title.orEmpty(),
            buildShareEntity(entity),
            entity.status,
            this.tag.orEmpty()
        )
    }

    /**
     * The additional tracking fields are read from viewModel.questionDetail rather than the
     * parameter; showMoreMenu passes that same object.
     */
    private fun buildShareEntity(entity: QuestionsDetailEntity): NormalShareEntity {
        val additionalParamsEntity = AdditionalParamsEntity().apply {
            contentType = "提问帖"
            contentId = viewModel.questionDetail?.id ?: ""
            bbsId = viewModel.questionDetail?.community?.id ?: ""
            // Only "game_bbs" maps to "游戏论坛"; any other type, or no community, becomes "综合论坛".
            bbsType =  if(viewModel.questionDetail?.community?.type == "game_bbs")"游戏论坛" else "综合论坛"
            customerType =  viewModel.questionDetail?.user?.auth?.text ?:""
            activityTagName = viewModel.questionDetail?.tagActivityName ?:""
            gameForumType = viewModel.questionDetail?.community?.game?.categoryLabel ?:""
            refUserId =  UserSession.getInstance().userId
        }
        return NormalShareEntity(
            entity.id.orEmpty(),
            if (isNotDevEnv()) {
                getString(R.string.share_questions_url,entity.id)
            } else {
                getString(R.string.share_questions_url_dev,entity.id)
            },
            if (entity.images.isNotEmpty()) {
                entity.images[0]
            } else {
                getString(R.string.share_ghzs_logo)
            },
            entity.title ?: "",
            if (TextUtils.isEmpty(entity.description)) getString(R.string.ask_share_default_summary) else entity.description!!,
            ShareHelper.ShareType.askNormal,
            additionalParamsEntity
        )
    }

    companion object {
        /**
         * Request code for the edit screen, started from the "编辑" menu branch and handled in
         * onActivityResult.
         */
        const val REQUEST_EDIT_QUESTION = 111
    }

    private fun updateFollowButton(isFollowed: Boolean, isMyself: Boolean) {
        followMenuItem?.let { item ->
            if (isMyself) {
                item.isVisible = false
            } else {
                item.isVisible = isToolbarTitleShown
                // The click listener is reattached on every update, and the button style follows
                // isFollowed.
                item.actionView?.findViewById<TextView>(R.id.followBtn)?.apply {
                    setOnClickListener { onFollowClick(it) }
                    if (isFollowed) {
                        text = "已关注"
                        setRoundedBackground(R.color.ui_background,999f)
                        setTextColor(getColorWithContext(R.color.text_tertiary,requireContext()))
                    } else {
                        text = "关注"
                        setRoundedBackground(R.color.text_EEF5FB,999f)
                        setTextColor(getColorWithContext(R.color.text_theme,requireContext()))
                    }
                }
            }
        }
    }

    private fun onFollowClick(view: View) {
        // Forwards to the header holder's own follow button, so one follow path serves both
        // buttons; does nothing when the holder is missing.
        detailAdapter?.questionHolder?.binding?.followBtn?.performClick()
    }

    private fun onCommentButtonClick(view: View) {
        // The instant jump to position 1 is followed by a posted smooth scroll, which runs after
        // layout so it can settle on the comment list.
        recyclerView.scrollToPosition(1)
        recyclerView.post {
            scrollToCommentList()
        }
        GameBbsTracker.INSTANCE.trackContentTypeEvent("提问帖")
    }


    private fun openComment() {
        viewModel.questionDetail?.let {
            val sourceAnswerId = it.id ?: ""
            // Request code 8123 is matched in onActivityResult to update counts and insert the new
            // comment.
            startActivityForResult(
                CommentActivity.createQuestionIntent(
                    requireContext(),
                    sourceAnswerId,
                    it.count.answer,
                    true,
                    it.community?.id ?: "",
                    true,
                ),
                8123
            )
        }
    }

    /**
     * 邀请文字：转交给邀请图标处理
     */
    private fun onInviteTextClick(view: View) {
        // Invite text and invite icon share onInviteClick.
        binding.inputContainer.inviteImage.performClick()
    }

    /**
     * 收藏文字：转交给收藏图标处理
     */
    private fun onCollectTextClick(view: View) {
        // Collect text and collect icon share onCollectClick.
        binding.inputContainer.localCollectImage.performClick()
    }

    /**
     * 收藏按钮
     */
    private fun onCollectClick(view: View) {
        // Keyed on the view id, so taps forwarded from the text share the icon's key.
        invokeIfNotRecent(view.id) {
            viewModel.toggleFavorite()
        }
    }

    /**
     * 回答数：转交给评论图标处理
     */
    private fun onReplyClick(view: View) {
        // Answer text and comment icon share onCommentButtonClick.
        binding.inputContainer.editClickView.performClick()
    }

    /**
     * 加载失败界面，点击重新加载
     */
    private fun onReloadClick(view: View) {
        // Same steps as the failure listener in observeViewModel, in a different order.
        failedLayout?.visibility = View.GONE
        setLoading(true)
        binding.root.setBackgroundColor(Color.WHITE)
        viewModel.loadQuestionDetail()
    }

    private fun onInviteClick(view: View) {
        // Needs a loaded detail and a passing review check before the invite screen opens.
        viewModel.questionDetail?.let { detail ->
            checkReviewStatus(viewModel.questionDetail?.status.orEmpty()) { startActivity(QuestionsInviteActivity.createIntent(requireContext(), detail, entrance)) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch needs RESULT_OK and non-null data; other results are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The returned entity replaces the view model's detail and is bound into the header
            // and bottom bar before the reload that follows.
            if (requestCode == REQUEST_EDIT_QUESTION) {
                // 编辑问题返回，更新问题详情
                data.getParcelableExtra<QuestionsDetailEntity>(
                    QuestionsDetailEntity::class.java.simpleName
                )?.let { entity ->
                    viewModel.setQuestionDetail(entity)
                    // Rebinds the header from the edit result without waiting for a new load.
                    detailAdapter?.questionHolder?.bindQuestion(entity)
                    bindQuestionDetail() // 更新底部
                }
                // 重新加载
                failedLayout?.performClick()
            } else if (requestCode == 921 && resultCode == Activity.RESULT_OK) {
                //从预览页返回
                val viewed = data.extras?.get("viewed_image") as HashSet<Int>
                // When every image was viewed, all default images are replaced at once; otherwise
                // only the viewed indexes are. Each index must lie inside imageUrls.
                detailAdapter?.questionHolder?.let {
                    if (it.imageUrls.size > 0) {
                        if (viewed.size == it.imageUrls.size) {
                            it.editor.replaceAllDefaultImages()
                        } else {
                            for (index in viewed) {
                                val viewUrl = it.imageUrls[index]
                                it.editor.replaceDefaultImageByUrl(viewUrl)
                            }
                        }
                    }
                }
            } else if (requestCode == 8123) {
                // 评论返回
                val commentCount = data.getIntExtra("comment_count", 0)
                // comment_count is the total. The answer count becomes that total minus the stored
                // comment count, so 12 with 5 comments gives 7 answers. A total of 0 skips every
                // update, including the refresh.
                val commentId = data.getStringExtra("comment_id")
                if (commentCount != 0) {
                    viewModel.questionDetail?.count?.apply {
                        this.answer = commentCount - (viewModel.questionDetail?.count?.comment ?: 0)
                    }
                    viewModel.totalCount = commentCount
                    binding.inputContainer.replyText.text =
                        viewModel.getCountText(viewModel.questionDetail?.count?.answer ?: 0, "回答")
                    updateCommentHint()

                    // Extra logging only for pages opened from the launch dialog.
                    if ("(启动弹窗)" == entrance) {
                        AnalyticsTracker.logLaunchDialogComment()
                    }
                    // Without a returned id the list is refreshed; with one, that comment is
                    // inserted.
                    if (commentId.isNullOrEmpty()) {
                        viewModel.loadData(LoadType.REFRESH)
                    } else {
                        viewModel.insertComment(commentId)
                    }
                }
            } else if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
                // A null menu item matches no branch in the handler, so nothing happens.
                viewModel.questionDetail?.let {
                    val menu = data.getParcelableExtra<MenuItemEntity>("data")
                    createMenuActionHandler(it)(menu)
                }
            } else if (requestCode == 10013 && isAdded) {
                val url = data.extras?.getString("url")
                val position = data.extras?.getInt("position", -1) ?: -1
                if (!url.isNullOrEmpty() && position != -1) {
                    detailAdapter?.questionHolder?.loadContentUrl(url, position)
                }
            }
        }
    }

    /**
     * Returns a handler that dispatches on the chosen item's text. Each branch logs its analytics
     * event when the item is chosen, before any confirm dialog is answered.
     */
    private fun createMenuActionHandler(questionsDetailEntity: QuestionsDetailEntity): (MenuItemEntity?) -> Unit {
        return {
            when (it?.text) {
                "投诉" -> {
                    // The report dialog is launched through launchEntranceFragment with the
                    // entrance label "提问贴".
                    launchEntranceFragment("提问贴") { app.analytics.BbsReportHelper.INSTANCE.showReportDialog(questionsDetailEntity.id.orEmpty()) }
                    //点击投诉
                    val content = viewModel.questionDetail
                    AnalyticsTracker.logContentEvent("click_report",content?.user?.id.orEmpty(),"提问帖",content?.id.orEmpty(),content?.community?.id.orEmpty(),content?.community?.typeText ?: "综合论坛")
                }

                "编辑" -> {
                    // Moderators get the patch intent and others the detail intent; both return
                    // through REQUEST_EDIT_QUESTION.
                    val intent = if (questionsDetailEntity.me.isModerator) {
                        QuestionEditActivity.moderatorPatchIntent(requireContext(), questionsDetailEntity)
                    } else {
                        QuestionEditActivity.createDetailIntent(requireContext(), questionsDetailEntity)
                    }
                    startActivityForResult(intent, REQUEST_EDIT_QUESTION)
                    // 点击编辑
                    val content = viewModel.questionDetail
                    AnalyticsTracker.logContentEvent("click_modification_question",content?.user?.id.orEmpty(),"提问帖",content?.id.orEmpty(),content?.community?.id.orEmpty(),content?.community?.typeText ?: "综合论坛")

                }

                "删除", "隐藏" -> {
                    // The dialog wording and confirm text reuse the item text, so the same dialog
                    // serves both delete and hide.
                    DialogHelper.buildAlertDialog(
                        context = requireContext(),
                        title = "提示",
                        content = "${it?.text}问题后，其中的所有回答都将被${it?.text}",
                        confirmText = it?.text.orEmpty(),
                        cancelText = "取消",
                        confirmClickCallback = { viewModel.deleteQuestion(questionsDetailEntity) },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                    //点击删除
                    val content = viewModel.questionDetail
                    AnalyticsTracker.logContentEvent("click_delete",content?.user?.id.orEmpty(),"提问帖",content?.id.orEmpty(),content?.community?.id.orEmpty(),content?.community?.typeText ?: "综合论坛")
                }

                "解决", "已解决" -> {
                    // The prompt and analytics event follow the current isFinish value, and
                    // confirming passes its negation to updateCollect.
                    DialogHelper.buildAlertDialog(
                        context = requireContext(),
                        title = "提示",
                        content = if (!questionsDetailEntity.isFinish) "该问题确定标记已解决？" else "该问题确定标记未解决？",
                        confirmText = "确定",
                        cancelText = "取消",
                        confirmClickCallback = { viewModel.updateCollect(!questionsDetailEntity.isFinish) },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                    //点击设为已解决
                    val content = viewModel.questionDetail
                    AnalyticsTracker.logContentEvent(  if (!questionsDetailEntity.isFinish) "click_solve" else "click_resolved" ,content?.user?.id.orEmpty(),"提问帖",content?.id.orEmpty(),content?.community?.id.orEmpty(),content?.community?.typeText ?: "综合论坛")
                }

                // Compared against the same string resources used to build the menu, so the match
                // holds in every locale.
                getString(R.string.article_detail_more_top_title) -> {
                    // The dialog returns the chosen communities and day count, and only the
                    // community ids are passed on.
                    TopDialog.show(childFragmentManager) { selectedCommunityList, topDays ->
                        val communityIds =
                            selectedCommunityList.map { community -> community.id }
                        viewModel.topQuestion(
                            questionsDetailEntity.id.orEmpty(),
                            topDays,
                            communityIds
                        )
                    }
                }

                getString(R.string.article_detail_more_cancel_top_title) -> {
                    // Unpinning needs a confirmation before viewModel.cancelTopQuestion runs.
                    DialogHelper.buildAlertDialog(
                        context = requireContext(),
                        title = getString(R.string.article_detail_cancel_top_dialog_title),
                        content = getString(R.string.article_detail_cancel_top_dialog_hint),
                        confirmText = getString(R.string.article_detail_cancel_top_dialog_confirm),
                        cancelText = getString(R.string.article_detail_cancel_top_dialog_cancel),
                        confirmClickCallback = {
                            viewModel.cancelTopQuestion()
                        },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                }
            }
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Status bar icons follow night mode, except inside a tab wrapper.
        if (!isFromTabWrapper) {
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
        }
        // Rebinds every adapter item so the holders pick up colors for the new mode.
        detailAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        // 更新筛选控件的背景和文字颜色
        binding.fixedTopFilterView.orderSfv.apply {
            // The sort control's container, indicator and text colors are reloaded for the new
            // mode.
            setContainerBackground(getDrawableWithContext(R.drawable.button_round_f5f5f5, requireContext()))
            setIndicatorBackground(getDrawableWithContext(R.drawable.bg_game_collection_sfv_indicator,requireContext()))
            setColors(getColorWithContext(R.color.text_secondary,requireContext()), getColorWithContext(R.color.text_tertiary,requireContext()))
        }
    }

    fun useCustomContentView(): Boolean = true

    /**
     * No layout resource is given; the view is inflated in createContentView.
     */
    override fun getLayoutRes(): Int = 0
}
