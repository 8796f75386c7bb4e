/*
 * Shows one community article with its comment list, a bottom bar for liking, favoriting and
 * commenting, and a toolbar that switches between forum info and author info as the list scrolls.
 * onCreate builds the view model from the fragment arguments and ties a browse timer to
 * detailLiveData. onViewCreated sets up views, toolbar and observers, then calls
 * loadArticleDetail; a SUCCESS state leads to bindDetail, which fills the bar and installs the
 * scroll listener. The more-menu is built from the article's moderator permissions in
 * showMoreMenu, and the chosen item is dispatched by createMenuItemCallback. Nearly every method
 * reads the shared mViewModel.articleDetail, which is null until the first load succeeds.
 */
package app.article.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActivityResultHelper
import app.analytics.CommonMeta
import com.gh.gamecenter.qa.article.detail.TopCommunityCategoryDialog
import app.analytics.GameBbsTracker
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentFragment
import app.article.detail2.BaseCommentViewModel
import app.browse.timer.ValueBrowseTimer
import app.browse.timer.ValueTimer
import app.browse.timer.BrowseTimersKt
import app.browse.timer.LifecycleValueStartStopHandler
import app.forum2.ActivityChooserDialog
import app.forum2.MoreFunctionPanelDialog
import app.paging.BaseListAdapter
import app.paging.LoadType
import com.ethanhua.skeleton.Skeleton
import sync.SyncManager
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.tracking.checkReviewStatus
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.setDebouncedClickListener as setOnSafeClick
import app.extensions.setRoundedBackground
import account.UserSession
import app.utils.HtmlUtils
import app.utils.PageScrollHelper
import app.utils.ToastUtils2
import app.utils.DensityUtils
import com.gh.common.history.HistoryHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.AdditionalParamsEntity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentArticleDetailBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.entity.SpecialColumn
import com.gh.gamecenter.eventbus.EBDeleteCommentDetail
import com.gh.gamecenter.eventbus.EBDeleteDetail
import com.gh.gamecenter.eventbus.EBTopCommunityChanged
import com.gh.gamecenter.feature.entity.ArticleDraftEntity
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import com.fenrovio.assistant.HaloApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.comment2.CommentType

class ArticleDetailFragment :
    BaseCommentFragment<DetailPayload, ArticleDetailViewModel>() {
    /**
     * Created at the end of onViewCreated; onDestroyView reads its scroll height and reports 0
     * while it is still null.
     */
    private var pageHelper: PageScrollHelper? = null
    /**
     * Read from the arguments in onCreate and consumed once: the first observer that sees it set
     * clicks the comment icon and clears it.
     */
    private var scrollToComment = false
    /**
     * When true, a deleted article sets an activity result and shows a closing dialog instead of
     * only a toast.
     */
    private var fromRecommends = false
    /**
     * Passed unchanged to the browse-exit report in onDestroyView.
     */
    private var specialColumn: SpecialColumn? = null
    private var commentAdapter: ArticleDetailAdapter? = null
    /**
     * Builds the adapter on first call and caches it in commentAdapter, so every later call and
     * every contentHolder lookup hits the same instance; it reads mViewModel, so it must not run
     * before onCreate assigns it.
     */
    override fun getAdapter(): BaseListAdapter<*> {
        return commentAdapter ?: ArticleDetailAdapter(
            requireContext(),
            childFragmentManager,
            mViewModel,
            BaseCommentAdapter.CommentType.COMMENT,
            entrance
        ).apply {
            // Caching here is what makes the elvis above return the existing adapter on later
            // calls.
            commentAdapter = this
        }
    }

    /**
     * Looked up from the inflated toolbar menu in initToolbar and hidden at first;
     * updateFollowButton and the scroll listener toggle it.
     */
    private var followMenuItem: MenuItem? = null
    /**
     * Kept so bindDetail can remove the listener it added last time before adding a new one,
     * because bindDetail runs on every SUCCESS state and after an edit result.
     */
    private var detailScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Assigned in onCreate before super.onCreate, so it is set before any base-class creation code
     * runs.
     */
    lateinit var mViewModel: ArticleDetailViewModel
    /**
     * Set only in createContentView; every method touching views depends on that having run.
     */
    private lateinit var mBinding: FragmentArticleDetailBinding

    /**
     * True while the list is scrolled more than 56dp; besides the scroll listener,
     * updateFollowButton uses it to decide whether the toolbar follow item may show.
     */
    private var headerShown: Boolean = false
    /**
     * Read from the arguments in onCreate and sent with both browse reports of the timer below.
     */
    private var sourceEntrance: String = ""

    // 帖子详情的浏览上报与浏览时长上报
    private val detailResult: ValueTimer<ArticleDetailEntity> =
        BrowseTimersKt.bindValueToLifecycle(
            ValueBrowseTimer<ArticleDetailEntity>(),
            this, LifecycleValueStartStopHandler.INSTANCE as (ValueTimer<ArticleDetailEntity>, Lifecycle.Event) -> Unit
        )
            .setOnStart { article: ArticleDetailEntity? ->
                SensorsBridge.reportArticleDetailsBrowsing(
                    article?.user?.auth?.text ?: "",
                    article?.community?.id ?: "",
                    article?.community?.typeText ?: "综合论坛",
                    article?.gameEntity?.id ?: "",
                    article?.community?.game?.categoryLabel ?: "",
                    "帖子",
                    article?.id ?: "",
                    sourceEntrance
                )
            }
            .setOnResult { article: ArticleDetailEntity?, duration: Long ->
                SensorsBridge.trackArticleBrowsingDuration(
                    article?.user?.auth?.text ?: "",
                    article?.community?.id ?: "",
                    article?.community?.typeText ?: "综合论坛",
                    article?.gameEntity?.id ?: "",
                    article?.community?.game?.categoryLabel ?: "",
                    article?.id ?: "",
                    "帖子",
                    sourceEntrance,
                    duration.toDouble() / 1000,
                )
            }

    /**
     * No layout resource is given because the view comes from createContentView instead.
     */
    override fun getLayoutRes(): Int
        = 0

    /**
     * Content, empty and failed states all clear the root background, while only loading paints it
     * white.
     */
    override fun showContent() {
        super.showContent()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showEmpty() {
        super.showEmpty()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun showFailed() {
        super.showFailed()
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * White background behind the loading state, matching the white set in initViews while the
     * skeleton shows.
     */
    override fun showLoading() {
        super.showLoading()
        mBinding.root.setBackgroundColor(Color.WHITE)
    }

    /**
     * Inflates without a parent; the returned root becomes the fragment's content view and
     * mBinding is usable from here on.
     */
    override fun createContentView(): View {
        mBinding = FragmentArticleDetailBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    /**
     * Returns a lambda that opens the activity-label confirmation; it dereferences articleDetail
     * with !!, so invoking it before the article has loaded throws.
     */
    private fun createActivityLabelCallback(): (ActivityLabelEntity?) -> Unit = { it: ActivityLabelEntity? ->
        showEditLabel(mViewModel.articleDetail!!, it, mViewModel.articleDetail?.community?.typeText ?: "综合论坛")
    }
    /**
     * Dispatches a chosen menu item by comparing its text with the same string resources
     * showMoreMenu used to build the items, so the label text is the key; a null item or an
     * unknown text matches no branch and does nothing.
     */
    private fun createMenuItemCallback(): (MenuItemEntity?) -> Unit = { it: MenuItemEntity? ->
        when (it?.text) {
            // Opens the editor with request code 123; onActivityResult handles that code by
            // rebinding the edited article and reloading.
            getString(R.string.article_detail_more_edit_title) -> {
                startActivityForResult(
                    ArticleEditActivity.detailIntent(
                        requireContext(),
                        mViewModel.articleDetail!!, null, false
                    ),
                    123
                )
                // The click is tracked when the editor is opened, not when an edit is saved.
                AnalyticsTracker.trackBbsContentClick(
                    contentOperation = "click_modification",
                    contentPublishStatus = mViewModel.articleDetail?.user?.id ?: "",
                    contentType = "帖子",
                    contentId = mViewModel.articleDetail?.id ?: "",
                    sectionId = mViewModel.articleDetail?.community?.id ?: "",
                    bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
                )
            }

            // 投诉
            getString(R.string.article_detail_more_complaint_title) -> {
                // The report dialog for the article id is shown through openEntranceFromFragment
                // with this page's entrance label.
                openEntranceFromFragment(this@ArticleDetailFragment, "帖子详情") {
                    app.analytics.BbsReportHelper.INSTANCE.showReportDialog(mViewModel.articleId)
                }
                AnalyticsTracker.trackBbsContentClick(
                    contentOperation = "click_report",
                    contentPublishStatus = mViewModel.articleDetail?.user?.id ?: "",
                    contentType = "帖子",
                    contentId = mViewModel.articleDetail?.id ?: "",
                    sectionId = mViewModel.articleDetail?.community?.id ?: "",
                    bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
                )
            }

            // 申请加精
            getString(R.string.article_detail_more_apply_select_title) -> {
                // A pending application is detected from choicenessStatus "apply" and only
                // produces a toast.
                if (mViewModel.articleDetail?.choicenessStatus == "apply") {
                    ToastUtils2.show("申请加精审核中")
                } else {
                    mViewModel.hideArticle(mViewModel.articleId)
                    AnalyticsTracker.trackBbsContentClick(
                        contentOperation = "click_apply_essence",
                        contentPublishStatus = mViewModel.articleDetail?.user?.id ?: "",
                        contentType = "帖子",
                        contentId = mViewModel.articleDetail?.id ?: "",
                        sectionId = mViewModel.articleDetail?.community?.id ?: "",
                        bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
                    )
                }
            }

            // 加精
            getString(R.string.article_detail_more_select_title) -> {
                // Same pending check as the application branch; otherwise the confirmation dialog
                // opens and the click is tracked before the user confirms.
                if (mViewModel.articleDetail?.choicenessStatus == "apply") {
                    ToastUtils2.show("加精审核中")
                } else {
                    showEssenceConfirm(true)
                    AnalyticsTracker.trackBbsContentClick(
                        contentOperation = "click_essence",
                        contentPublishStatus = mViewModel.articleDetail?.user?.id ?: "",
                        contentType = "帖子",
                        contentId = mViewModel.articleDetail?.id ?: "",
                        sectionId = mViewModel.articleDetail?.community?.id ?: "",
                        bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
                    )
                }
            }

            // 取消精选
            getString(R.string.article_detail_more_unselect_title) -> {
                // Cancel is tracked nowhere; it only opens the confirmation with isEssence false.
                showEssenceConfirm(false)
            }

            // 编辑活动标签
            getString(R.string.article_detail_more_edit_activity_tag_title) -> {
                // Passes the forum id, the article's current activity tag id and this fragment's
                // tag to the chooser.
                ActivityChooserDialog.show(
                    requireActivity() as AppCompatActivity,
                    ActivityChooserDialog.BbsLocation.BBS_ARTICLE,
                    mViewModel.articleDetail?.community?.id ?: "",
                    mViewModel.articleDetail?.tagActivityId,
                    getTag() ?: ""
                )
            }

            // 删除或隐藏
            getString(R.string.article_detail_more_delete_title),
            getString(R.string.article_detail_more_hide_title) -> {
                // Delete and hide share one dialog whose message and confirm label are built from
                // the chosen item's own text; in both cases confirming calls deleteArticle, and
                // blockLiveData later decides which toast to show.
                DialogHelper.buildAlertDialog(
                    requireContext(),
                    "提示",
                    "${it!!.text}帖子后，其中的所有评论及回复都将被${it.text}",
                    it.text,
                    "取消",
                    { mViewModel.deleteArticle() },
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
                // Tracked as soon as the dialog is shown, whether or not the user confirms.
                AnalyticsTracker.trackBbsContentClick(
                    contentOperation = "click_delete",
                    contentPublishStatus = mViewModel.articleDetail?.user?.id ?: "",
                    contentType = "帖子",
                    contentId = mViewModel.articleDetail?.id ?: "",
                    sectionId = mViewModel.articleDetail?.community?.id ?: "",
                    bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
                )
            }

            // 置顶
            getString(R.string.article_detail_more_top_title) -> {
                // The category dialog's callback is what requests pinning; dismissing it without
                // choosing sends nothing.
                TopCommunityCategoryDialog.show(childFragmentManager) { mViewModel.topArticle(true) }
            }

            // 取消置顶
            getString(R.string.article_detail_more_cancel_top_title) -> {
                // Unpinning needs an explicit confirmation; only the positive button calls
                // cancelTop.
                DialogHelper.buildAlertDialog(
                    requireContext(),
                    getString(R.string.article_detail_cancel_top_dialog_title),
                    getString(R.string.article_detail_cancel_top_dialog_hint),
                    getString(R.string.article_detail_cancel_top_dialog_confirm),
                    getString(R.string.article_detail_cancel_top_dialog_cancel),
                    { mViewModel.cancelTop() },
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
            }
        }
    }

    /**
     * Builds the share payload from the loaded article: the link comes from a string resource
     * filled with shortId, the image is the first article image or a fixed logo resource when
     * there are none, and the description is the content with HTML removed.
     */
    fun createShareEntity(): NormalShareEntity {

        val params = AdditionalParamsEntity()
        params.contentType = "帖子"
        params.contentId = mViewModel.articleDetail?.id ?: ""
        params.bbsId = mViewModel.articleDetail?.community?.id ?: ""
        params.bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
        params.customerType = mViewModel.articleDetail?.user?.auth?.text ?: ""

        params.contentId = mViewModel.articleDetail?.gameEntity?.id ?: ""
        params.gameForumType = mViewModel.articleDetail?.community?.game?.categoryLabel ?: ""
        // Sharer's own user id, taken from the current session.
        params.refUserId = UserSession.getInstance().userId
        return NormalShareEntity(
            mViewModel.articleDetail?.id ?: "",
            requireContext().getString(
                R.string.share_community_article_url,
                mViewModel.articleDetail?.shortId
            ),
            if (mViewModel.articleDetail?.images?.isNotEmpty() == true) mViewModel.articleDetail?.images!![0] else requireContext().getString(
                R.string.share_ghzs_logo
            ),
            mViewModel.articleDetail?.title ?: "",
            HtmlUtils.stripHtml(mViewModel.articleDetail?.content),
            ShareHelper.ShareType.communityArticle,
            params
        )
    }

    /**
     * Rebinding every adapter row lets each item redraw for the new mode; the status bar is only
     * restyled when this page owns it, i.e. not inside a tab wrapper.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (!isFromTabWrapper) {
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
        }
        // Range 0 until itemCount covers the content row and every comment row.
        commentAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_bar_back)
    }

    /**
     * Registers all view-model observers with this fragment as owner; onViewCreated calls it once
     * before triggering the first load.
     */
    private fun observeViewModel() {
        // 处理状态变化
        mViewModel.stateLiveData.observeLiveData(this@ArticleDetailFragment) { state ->
            when (state) {
                // 加载成功
                BaseCommentViewModel.LoadState.SUCCESS -> {
                    // Success hides the loader and fills the header and bottom bar through
                    // bindDetail.
                    setLoading(false)
                    mBinding.root.setBackgroundColor(Color.TRANSPARENT)
                    bindDetail()
                }

                else -> {
                    // Any non-success state lands here; DELETED is split from the rest and both
                    // then share the hiding steps further down.
                    if (state == BaseCommentViewModel.LoadState.DELETED) {
                        // 已删除的帖子
                        HistoryHelper.deleteArticleEntity(mViewModel.articleId)
                        // A deleted article is also removed from browsing history before the
                        // exception layout is shown.
                        failedLayout?.visibility = View.GONE
                        emptyLayout?.visibility = View.GONE
                        exceptionLayout?.visibility = View.VISIBLE
                        // Coming from recommendations, RESULT_OK is set with the article id under
                        // "answer_id" and a dialog whose only button closes the activity is shown;
                        // the negative label is left empty.
                        if (fromRecommends) {
                            val intent = Intent()
                            intent.putExtra("answer_id", mViewModel.articleId)
                            requireActivity().setResult(Activity.RESULT_OK, intent)
                            DialogHelper.buildAlertDialog(
                                requireContext(),
                                "提示",
                                "很抱歉，内容可能已被删除",
                                "关闭",
                                "",
                                { requireActivity().finish() },
                                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                            )
                        } else {
                            showToastRes(R.string.content_delete_toast)
                        }
                        // Every toolbar menu item is hidden, so no action can be started on a
                        // deleted article.
                        mBinding.toolbar.menu?.let { menu ->
                            for (i in 0 until menu.size()) {
                                menu.getItem(i).isVisible = false
                            }
                        }
                    } else {
                        // Other failures show the retry layout; this listener replaces the one set
                        // in initViews and also shows loading again with a white background.
                        exceptionLayout?.visibility = View.GONE
                        failedLayout?.visibility = View.VISIBLE
                        emptyLayout?.visibility = View.GONE
                        failedLayout?.setOnClickListener {
                            mViewModel.loadArticleDetail()
                            failedLayout?.visibility = View.GONE
                            setLoading(true)
                            mBinding.root.setBackgroundColor(Color.WHITE)
                        }
                    }
                    // Shared by both failure kinds: the placeholder, the comment input bar and its
                    // shadow are all hidden.
                    placeholderView?.visibility = View.GONE
                    mBinding.inputContainer.container.visibility = View.GONE
                    mBinding.bottomShadowView.visibility = View.GONE
                    setLoading(false)
                    mBinding.root.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        // 帖子详情变化
        mViewModel.detailLiveData.observeLiveData(this@ArticleDetailFragment) {
            setLoading(false)
            mBinding.root.setBackgroundColor(Color.TRANSPARENT)
            // Auto-scroll to comments happens here only for articles without images or videos; the
            // click on the comment icon runs 200 ms later from the view's queue and the flag is
            // cleared so it fires once.
            if (mViewModel.articleDetail?.images.isNullOrEmpty() &&
                mViewModel.articleDetail?.videos.isNullOrEmpty() &&
                scrollToComment
            ) {
                mBinding.inputContainer.bottomCommentIv.postDelayed({
                    mBinding.inputContainer.bottomCommentIv.performClick()
                }, 200)
                scrollToComment = false
            }
        }
        // Follow-state delivery is a second trigger for the same one-shot scroll, without the
        // media check; whichever observer first sees the flag set consumes it.
        mViewModel.followStateLiveData.observeLiveData(this@ArticleDetailFragment) {
            if (scrollToComment) {
                mBinding.inputContainer.bottomCommentIv.postDelayed({
                    mBinding.inputContainer.bottomCommentIv.performClick()
                }, 200)
                scrollToComment = false
            }
        }

        // Only a successful follow shows a toast; both the content holder's button and the toolbar
        // follow item are updated, and the toolbar item stays hidden when the author is the
        // current user.
        mViewModel.followResultLiveData.observeLiveData(this@ArticleDetailFragment) {
            if (it) {
                showToastRes(R.string.concern_success)
                commentAdapter?.contentHolder?.updateFollowButton(true)
            } else {
                commentAdapter?.contentHolder?.updateFollowButton(false)
            }
            updateFollowButton(it, mViewModel.articleDetail?.user?.id == UserSession.getInstance().userId)
        }
        // The toast and icon read the vote state already stored on articleDetail, so the view
        // model must update it before posting; a null articleDetail here throws.
        mViewModel.voteLiveData.observeLiveData(this@ArticleDetailFragment) {
            if (mViewModel.articleDetail!!.me.isCommunityArticleVote) {
                ToastUtils2.show("已赞同")
            } else {
                ToastUtils2.show("取消赞同")
            }
            updateLikeState(mViewModel.articleDetail!!.me.isCommunityArticleVote, mViewModel.articleDetail!!.count.vote)
        }

        // 加精
        mViewModel.essenceLiveData.observeLiveData(this@ArticleDetailFragment) { result ->
            if (result) {
                // A permission of 0 means the request goes to review and the status becomes
                // "apply"; any higher value applies at once, sets "pass" and rebinds the content
                // through labelLiveData, matching the two messages in showEssenceConfirm.
                if (mViewModel.articleDetail!!.me.moderatorPermissions.highlightCommunityArticle == 0) {
                    showToast("提交成功")
                    mViewModel.articleDetail?.choicenessStatus = "apply"
                } else {
                    showToast("操作成功")
                    mViewModel.articleDetail?.choicenessStatus = "pass"
                    // Assigning labelLiveData triggers its observer at the end of this method,
                    // which rebinds the article in the content holder.
                    mViewModel.labelLiveData.value = mViewModel.articleDetail
                }
            } else {
                showToast("权限错误，请刷新后重试")
            }
        }
        // 取消精选
        mViewModel.pinLiveData.observeLiveData(this@ArticleDetailFragment) { result ->
            if (result) {
                // With review permission (0) the status is left unchanged; with immediate
                // permission it becomes "cancel" and the content is rebound.
                if (mViewModel.articleDetail!!.me.moderatorPermissions.cancelHighlightCommunityArticle == 0) {
                    showToast("提交成功")
                } else {
                    showToast("操作成功")
                    mViewModel.articleDetail?.choicenessStatus = "cancel"
                    mViewModel.labelLiveData.value = mViewModel.articleDetail
                }
            } else {
                showToast("权限错误，请刷新后重试")
            }
        }

        // 申请加精
        mViewModel.applyHighlightLiveData.observeLiveData(this@ArticleDetailFragment) { result ->
            if (result) {
                // Application success marks the article as pending, which makes a second
                // application show the pending toast.
                showToast("提交成功")
                mViewModel.articleDetail?.choicenessStatus = "apply"
            } else {
                showToast("提交失败")
            }
        }

        // 删除或隐藏
        mViewModel.blockLiveData.observeLiveData(this@ArticleDetailFragment) { result ->
            if (result) {
                // A moderator with hide permission 0 only submits for review and posts no event;
                // an immediate hide or an author delete posts EBDeleteDetail with the article id;
                // in every success case with a loaded article the activity then finishes.
                mViewModel.articleDetail?.let { detailEntity ->
                    if (detailEntity.me.isOwner) {
                        if (detailEntity.me.moderatorPermissions.hideCommunityArticle == 0) {
                            showToast("提交成功")
                        } else {
                            showToast("已隐藏")
                            EventBus.getDefault().post(EBDeleteDetail(detailEntity.id))
                        }
                    } else {
                        showToast("已删除")
                        EventBus.getDefault().post(EBDeleteDetail(detailEntity.id))
                    }
                    requireActivity().finish()
                }

            } else {
                showToast("权限错误，请刷新后重试")
            }
        }

        // 置顶
        mViewModel.topLiveData.observeLiveData(this@ArticleDetailFragment) { result ->
            showToast(
                if (result) getString(R.string.article_detail_top_success_toast)
                else getString(R.string.article_detail_cancel_top_success_toast)
            )
            // Both pin and unpin post EBTopCommunityChanged with the article's forum id, so
            // listeners refresh regardless of direction.
            mViewModel.articleDetail?.let {
                EventBus.getDefault().post(EBTopCommunityChanged(it.communityId))
            }
        }

        // 反对
        mViewModel.favoriteLiveData.observeLiveData(this@ArticleDetailFragment) { result ->
            if (result) {
                // On success the like icon is reset to not-liked while keeping the current vote
                // count; on failure only the toast is shown.
                showToast("已反对")
                updateLikeState(false, mViewModel.articleDetail!!.count.vote)
            } else {
                showToast("取消反对")
            }
        }

        // Any assignment to labelLiveData, including the ones in the highlight observers, rebinds
        // the article in the content holder.
        mViewModel.labelLiveData.observeLiveData(this@ArticleDetailFragment) {
            commentAdapter?.contentHolder?.bindArticle(it)
        }
    }


    /**
     * The status-bar spacer shows only outside a tab wrapper, and the back button goes through
     * hasToolbar so a result can be delivered before finishing.
     */
    private fun initToolbar() {
        mBinding.statusBar.visibility = if (!isFromTabWrapper) View.VISIBLE else View.GONE
        mBinding.toolbar.inflateMenu(R.menu.menu_article_detail)
        mBinding.toolbar.setNavigationOnClickListener {
            hasToolbar()
        }
        // The more-menu only opens once the article has loaded; returning true consumes the click
        // either way.
        mBinding.toolbar.menu.findItem(R.id.menu_more).setOnMenuItemClickListener {
            if (mViewModel.articleDetail != null) {
                showMoreMenu()
                GameBbsTracker.INSTANCE.trackBbsEventOnly(
                    "click_article_detail_more"
                )
                GameBbsTracker.INSTANCE.trackBbsMenuClick("帖子详情页")
            }
            true
        }
        // Inside the main or tab wrapper there is no back icon, and the user and forum containers
        // are shifted 16dp to the right.
        if (isFromMainWrapper || isFromTabWrapper) {
            mBinding.toolbar.setNavigationIcon(null)
            mBinding.userContainer.translationX = dpToPxFloat(16f).toFloat()
            mBinding.forumContainer.translationX = dpToPxFloat(16f).toFloat()
        }
        // The follow item starts hidden; it becomes visible only once the header is shown and the
        // author is someone else.
        followMenuItem = mBinding.toolbar.menu.findItem(R.id.menu_follow)
        followMenuItem?.isVisible = false
    }

    /**
     * Sets up the skeleton loader and the listeners of the bottom bar, comment input and retry
     * layout.
     */
    @SuppressLint("AddJavascriptInterface")
    private fun initViews() {
        mBinding.reuseNoneData.tvEmptyData.setText(R.string.content_delete_hint)
        mBinding.root.setBackgroundColor(Color.WHITE)
        // Skeleton shimmer angle 18, 1200 ms cycle, highlight alpha 0.8 over base alpha 0.1,
        // loaded from the article skeleton layout.
        loadingHelper = Skeleton.bind(mBinding.skeleton)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .highlightAlpha(0.8f)
            .baseAlpha(0.1f)
            .load(R.layout.fragment_article_detail_skeleton)
            .show()

        // Liking requires login; ifLogin runs upvoteArticle only for a logged-in user, and
        // voteLiveData reports the outcome.
        mBinding.inputContainer.bottomLikeIv.setOnClickListener {
            ifLogin(requireContext(), "帖子详情-赞同") {
                mViewModel.upvoteArticle()
            }
        }
        // Text labels forward to their icons with performClick, so each action has a single
        // handler.
        mBinding.inputContainer.bottomLikeTv.setOnClickListener {
            mBinding.inputContainer.bottomLikeIv.performClick()
        }
        mBinding.inputContainer.bottomStarIv.setOnClickListener {
            ifLogin(requireContext(), "帖子详情-收藏") {
                // The favorite result comes back through this callback rather than a LiveData, and
                // updates the star button directly.
                mViewModel.toggleFavorite { isFavorite -> updateFavoriteButton(isFavorite) }
            }
        }
        mBinding.inputContainer.bottomStarTv.setOnClickListener {
            mBinding.inputContainer.bottomStarIv.performClick()
        }
        mBinding.inputContainer.replyTv.text = "说点什么吧"
        // Reply hint gets a rounded container background with radius 19.
        mBinding.inputContainer.replyTv.setRoundedBackground(R.color.ui_container_2, 19f)
        mBinding.inputContainer.replyTv.setOnSafeClick {
            GameBbsTracker.INSTANCE.trackContentInteraction(
                "click_comment_area_comment_input_box",
                mViewModel.articleDetail?.user?.id ?: "",
                "帖子",
                mViewModel.articleDetail?.id ?: "",
                mViewModel.articleDetail?.community?.id ?: "",
                mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
            )
            // Opening the comment editor is gated by checkReviewStatus on the article status,
            // which is the empty string before the article has loaded.
            checkReviewStatus(mViewModel.articleDetail?.status ?: "") {
                openCommentActivity()
            }
        }
        // First retry handler: hides the failed layout, shows the placeholder and reloads; the
        // failure observer later replaces it.
        failedLayout?.setOnClickListener {
            failedLayout?.visibility = View.GONE
            placeholderView?.visibility = View.VISIBLE
            mViewModel.loadArticleDetail()
        }
        mBinding.inputContainer.bottomCommentIv.setOnClickListener {
            // 滚动到评论区
            recyclerView.scrollToPosition(1)
            recyclerView.post {
                recyclerView.smoothScrollToPosition(1)
            }
            GameBbsTracker.INSTANCE.trackContentTypeEvent("帖子")
        }
        mBinding.inputContainer.bottomCommentTv.setOnClickListener {
            mBinding.inputContainer.bottomCommentIv.performClick()
        }
    }

    /**
     * If ActivityResultHelper finishes the activity with the article as result, that counts as
     * handled; otherwise the activity is finished here before deferring to the base
     * implementation.
     */
    override fun hasToolbar(): Boolean {
        if (ActivityResultHelper.INSTANCE.finishWithResult(requireContext(), mViewModel.articleDetail, Activity.RESULT_OK)) {
            return true
        }
        requireActivity().finish()
        return super.hasToolbar()
    }

    fun getFollowedCheckRequired(): Boolean = true
    /**
     * Missing arguments become empty strings for article, forum, recommend and top-comment ids;
     * the provider is scoped to this fragment, so the same view model instance is returned for
     * this fragment's lifetime.
     */
    override fun createViewModel(): ArticleDetailViewModel {
        val application = HaloApp.getInstance().application
        val arguments = arguments
        val articleId = arguments?.getString("community_article_id") ?: ""
        val communityId = arguments?.getParcelable<CommunityEntity>("community_data")?.id ?: ""
        val recommendId = arguments?.getString("recommend_id") ?: ""
        val topCommentId = arguments?.getString("top_comment_id") ?: ""

        val factory = ArticleDetailViewModel.ArticleDetailViewModelFactory(
            application,
            articleId,
            communityId,
            recommendId,
            topCommentId
        )
        return ViewModelProviders.of(this, factory).get(ArticleDetailViewModel::class.java)
    }

    override fun shouldSubscribeSync(): Boolean = false

    /**
     * Dispatches by request code, and every branch requires RESULT_OK; the cast to HashSet below
     * is what needs the unchecked suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 123 is the edit request from the menu: an edited article replaces the stored detail
        // and is rebound, a returned draft is attached to the article's "me" data.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // 编辑帖子或草稿
            data?.getParcelableExtra<ArticleDetailEntity>(ArticleDetailEntity::class.java.simpleName)?.let {
                mViewModel.setArticleDetail(it)
                commentAdapter?.contentHolder?.bindArticle(it)
                bindDetail()
            }
            data?.getParcelableExtra<ArticleDraftEntity>(ArticleDraftEntity::class.java.simpleName)?.let {
                mViewModel.articleDetail?.me?.setArticleDraft(it)
            }
            // Clicking the failed layout runs whichever retry listener is installed, and both
            // reload the article detail.
            failedLayout?.performClick()
        } else if (requestCode == 921 && resultCode == Activity.RESULT_OK) {
            // 获取“查看大图”所浏览过的图片相对应的下标
            val result = data?.extras?.get("viewed_image")
            // The viewed_image extra is a set of image indexes. If its size equals the number of
            // images, the editor's default images are all replaced in one call. Otherwise each
            // index is mapped to its URL and replaced one by one, so every index must be below
            // imageUrls.size.
            val indexArray = result as HashSet<Int>
            // Nothing happens when the holder is missing or has no images. Example: with 3 image
            // URLs, indexes {0, 1, 2} make one replaceAllDefaultImages call, while {0, 2} make two
            // replaceDefaultImageByUrl calls.
            val holder = commentAdapter?.contentHolder
            if (holder != null && holder.imageUrls.size > 0) {
                if (indexArray.size == holder.imageUrls.size) {
                    holder.editor.replaceAllDefaultImages()
                } else {
                    for (index in indexArray) {
                        val url = holder.imageUrls[index]
                        holder.editor.replaceDefaultImageByUrl(url)
                    }
                }
            }
        } else if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            // 帖子评论
            val commentCount = data?.getIntExtra("comment_count", 0)
            val commentId = data?.getStringExtra("comment_id")
            if (commentCount != null && commentCount != 0) {
                mViewModel.articleDetail?.count?.comment = commentCount
                mViewModel.totalCount = commentCount
                mBinding.inputContainer.bottomCommentTv.text =
                    mViewModel.getCountText(mViewModel.articleDetail?.count?.comment ?: 0, "评论")
                updateCommentHint()
                // Launch-dialog comment logging happens only for that one entrance label.
                if ("(启动弹窗)" == entrance) {
                    AnalyticsTracker.logLaunchDialogComment()
                }
            }
            // A returned comment id is inserted into the list directly; without one the whole list
            // is refreshed.
            if (!commentId.isNullOrEmpty()) {
                mViewModel.insertComment(commentId)
            } else {
                mViewModel.loadData(LoadType.REFRESH)
            }
        } else if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
            // 更多菜单选择结果
            createMenuItemCallback().invoke(data?.getParcelableExtra<MenuItemEntity>("data"))
        } else if (requestCode == REQUEST_CODE_MODIFY_ACTIVITY_LABEL && resultCode == Activity.RESULT_OK) {
            // 编辑活动标签
            createActivityLabelCallback().invoke(data?.getParcelableExtra<ActivityLabelEntity>("data"))
        } else if (requestCode == 10013 && resultCode == Activity.RESULT_OK && isAdded) {
            val url = data?.extras?.getString("url")
            val position = data?.extras?.getInt("position", -1) ?: -1
            if (!url.isNullOrEmpty() && position != -1) {
                commentAdapter?.contentHolder?.loadImage(url, position)
            }
        }
    }

    /**
     * The view model is created before super.onCreate; the launch flags and source entrance are
     * then read from the arguments, each defaulting to false or the empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        ArticleWebCacheManager.attach(requireContext())

        scrollToComment = arguments?.getBoolean("scroll_to_comment_area", false) ?: false
        fromRecommends = arguments?.getBoolean("isRecommendsContents", false) ?: false
        sourceEntrance = arguments?.getString("source_entrance") ?: ""

        GameBbsTracker.INSTANCE.trackBbsEventOnly(
            "view_article_detail"
        )

        // Each detail value feeds the lifecycle-bound timer: on start it reports a browse event,
        // and on result it reports the duration converted from milliseconds to seconds, e.g. 4500
        // ms becomes 4.5.
        mViewModel.detailLiveData.observe(this, BrowseTimersKt.asObserverValueTimer(detailResult))
    }

    /**
     * Returns the cached adapter, which is null until getAdapter has run.
     */
    fun getAdapterHolderForNavigation(): ArticleDetailAdapter? {
        return commentAdapter
    }

    /**
     * Holder callbacks are cleared on every view teardown; the history entry and browse-exit
     * report, with the scroll height, are made only when an article was loaded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        commentAdapter?.contentHolder?.clearCallbacks()
        if (mViewModel.articleDetail != null) {
            HistoryHelper.INSTANCE.insertArticleEntity(mViewModel.articleDetail!!)
            CommonMeta.reportBrowseExit(
                entrance,
                mViewModel.articleId,
                mViewModel.articleDetail?.title,
                pageHelper?.scrollLocationHeight ?: 0,
                mViewModel.articleDetail?.community,
                specialColumn
            )
        }
    }

    /**
     * Handles a deleted comment: lowers totalCount, refreshes row 1, syncs the new count under the
     * article id, removes the matching reply row and lowers the article's comment count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: EBDeleteCommentDetail) {
        mViewModel.totalCount--
        commentAdapter?.notifyItemChanged(1)

        // The sync entry carries the already decremented totalCount under the field name
        // ARTICLE_COMMENT_COUNT.
        SyncManager.submit(
            SyncDataEntity(
                syncId = mViewModel.articleId,
                syncFieldName = "ARTICLE_COMMENT_COUNT",
                syncFieldValue = mViewModel.totalCount
            )
        )

        // Every adapter item is cast to DetailPayload; the first one whose reply comment has the
        // event's id is the row to remove.
        val toRemove = commentAdapter?.items?.firstOrNull {
            val comment = (it as DetailPayload).replyComment
            comment != null && comment.id == entity.id
        }

        // The index is taken before removal and is only used when a matching row was found.
        val toRemoveIndex = commentAdapter?.items?.indexOf(toRemove)
        if (toRemove != null) {
            commentAdapter?.items?.remove(toRemove)
            commentAdapter?.notifyItemRemoved(toRemoveIndex!!)
        }
        // Decrements from the current comment count, treating a missing count as 0.
        mViewModel.articleDetail?.count?.let {
            it.comment = (mViewModel.articleDetail?.count?.comment ?: 0) - 1
        }

        // Re-posting SUCCESS makes the state observer run bindDetail again, which rewrites the
        // bottom comment count label.
        mViewModel.stateLiveData.value = BaseCommentViewModel.LoadState.SUCCESS
    }

    /**
     * A reuse event of type "login_tag" reloads the article detail; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (reuse.type == "login_tag") {
            mViewModel.loadArticleDetail()
        }
    }

    /**
     * Inside a tab wrapper the status bar is left alone; otherwise it is made transparent and uses
     * light content except in night mode.
     */
    override fun onResume() {
        super.onResume()
        if (isFromTabWrapper) return
        DensityUtils.transparentStatusBar(requireActivity())
        DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
    }

    /**
     * Stay time is whole seconds since lastResumeTime through integer division, e.g. 65 400 ms
     * gives 65; a missing article sends empty ids and the fallback forum type.
     */
    override fun onStop() {
        super.onStop()
        // 页面停留时长
        val stayTime = (System.currentTimeMillis() - lastResumeTime) / 1000
        val sectionId = mViewModel.articleDetail?.community?.id ?: ""
        val bbsType = mViewModel.articleDetail?.community?.typeText ?: "综合论坛"
        val contentId = mViewModel.articleDetail?.id ?: ""
        GameBbsTracker.INSTANCE.trackTimedContentEvent("帖子详情页",
                                        "jump_article_detail",
                                        stayTime,
                                        sectionId,
                                        bbsType,
                                        "帖子",
                                        contentId
        )
    }

    /**
     * Views and the toolbar menu must exist before the observers touch them, and the observers are
     * in place before loadArticleDetail starts the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initToolbar()
        observeViewModel()
        mViewModel.loadArticleDetail()
        pageHelper = PageScrollHelper(this)
    }

    /**
     * The dialog message follows the permission level: -1 gives an empty message, 0 the
     * submit-for-review text and any higher value the takes-effect-now text; confirming calls
     * highlightArticle or cancelHighlightArticle.
     */
    private fun showEssenceConfirm(isEssence: Boolean) {
        val articleDetail = mViewModel.articleDetail ?: return
        val me = articleDetail.me
        val permissions = me.moderatorPermissions

        DialogHelper.buildAlertDialog(
            requireContext(),
            if (isEssence) "加精帖子" else "取消精选",
            when {
                (isEssence && permissions.highlightCommunityArticle > -1) || (!isEssence && permissions.cancelHighlightCommunityArticle > -1) -> {
                    if ((isEssence && permissions.highlightCommunityArticle == 0) || (!isEssence && permissions.cancelHighlightCommunityArticle == 0)) "你的操作将提交给小编审核，确定提交吗？"
                    else "你的操作将立即生效，确定提交吗？"
                }
                else -> ""
            },
            "确定",
            "取消",
            {
                if (isEssence) mViewModel.highlightArticle() else mViewModel.cancelHighlightArticle()
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    // 更多菜单
    private fun showMoreMenu() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
            mViewModel.articleDetail == null
        ) {
            return
        }
        // Items appear in the panel in the order they are added below.
        val items = mutableListOf<MenuItemEntity>()
        val isMe = mViewModel.articleDetail?.user?.id == UserSession.getInstance().userId

        // Authors without moderator rights get the apply item only for passed articles, shown
        // disabled with a greyed icon once the article is already highlighted; the !! needs
        // articleDetail.me to be present.
        if (isMe && !mViewModel.articleDetail?.me!!.isOwner) {
            mViewModel.articleDetail?.let {
                if (it.status == "pass") {
                    // true：可以申请加精 false：已加精，不可用
                    val isAddHighlight = it.choicenessStatus != "pass"
                    items.add(
                        MenuItemEntity(
                            getString(R.string.article_detail_more_apply_select_title),
                            if (isAddHighlight) R.drawable.icon_more_panel_essence else R.drawable.icon_more_panel_essence_unenable,
                            0,
                            isAddHighlight
                        )
                    )
                }
            }
        }

        // Editing is offered only to the author and only for a passed article.
        if (mViewModel.articleDetail?.user?.id == UserSession.getInstance().userId &&
            (mViewModel.articleDetail?.status == "pass")
        ) {
            items.add(
                MenuItemEntity(
                    getString(R.string.article_detail_more_edit_title),
                    R.drawable.icon_more_panel_edit,
                    0,
                    true
                )
            )
        }
        // Reporting is offered to anyone whose id differs from the author's.
        if (mViewModel.articleDetail?.user?.id != UserSession.getInstance().userId) {
            items.add(
                MenuItemEntity(
                    getString(R.string.article_detail_more_complaint_title),
                    R.drawable.icon_gamedetail_copyright,
                    0,
                    true
                )
            )
        }

        // Missing permissions default to -1, which the checks below treat as not allowed; 0 or
        // more enables the item.
        val permissions = mViewModel.articleDetail?.me?.moderatorPermissions
        val isMeOwner = mViewModel.articleDetail?.me?.isOwner == true
        if (isMeOwner && mViewModel.articleDetail?.status == "pass") {
            // A moderator sees either unhighlight or highlight, depending on whether
            // choicenessStatus is already "pass".
            if (mViewModel.articleDetail?.choicenessStatus == "pass") {
                if ((permissions?.cancelHighlightCommunityArticle ?: -1) > -1) {
                    items.add(
                        MenuItemEntity(
                            getString(R.string.article_detail_more_unselect_title),
                            R.drawable.icon_more_panel_essence_cancel,
                            0,
                            true
                        )
                    )
                }
            } else {
                if ((permissions?.highlightCommunityArticle ?: -1) > -1) {
                    items.add(
                        MenuItemEntity(
                            getString(R.string.article_detail_more_select_title),
                            R.drawable.icon_more_panel_essence,
                            0,
                            true
                        )
                    )
                }
            }
        }
        if (isMeOwner && (permissions?.updateArticleActivityTag ?: -1) > -1 && mViewModel.articleDetail?.status == "pass") {
            items.add(
                MenuItemEntity(
                    getString(R.string.article_detail_more_edit_activity_tag_title),
                    R.drawable.icon_more_panel_modify_label,
                    0,
                    true
                )
            )
        }

        // A moderator with hide permission gets hide, even on their own article; otherwise the
        // author gets delete. Example: an author who moderates with permission 0 sees hide, while
        // a plain author sees delete.
        if (isMeOwner && (permissions?.hideCommunityArticle ?: -1) > -1) {
            items.add(
                MenuItemEntity(
                    getString(R.string.article_detail_more_hide_title),
                    R.drawable.icon_more_panel_delete,
                    0,
                    true
                )
            )
        } else if (mViewModel.articleDetail?.user?.id == UserSession.getInstance().userId) {
            items.add(
                MenuItemEntity(
                    getString(R.string.article_detail_more_delete_title),
                    R.drawable.icon_more_panel_delete,
                    0,
                    true
                )
            )
        }
        // A moderator sees pin or unpin depending on isTop; a null isTop falls into the unpin
        // branch.
        if (isMeOwner) {
            if (mViewModel.articleDetail?.me?.isTop == false) {
                if ((permissions?.topCommunityArticle ?: -1) > -1) {
                    items.add(
                        MenuItemEntity(
                            getString(R.string.article_detail_more_top_title),
                            R.drawable.icon_more_panel_top,
                            0,
                            true
                        )
                    )
                }
            } else {
                if ((permissions?.cancelTopCommunityArticle ?: -1) > -1) {
                    items.add(
                        MenuItemEntity(
                            getString(R.string.article_detail_more_cancel_top_title),
                            R.drawable.icon_more_panel_top_cancel,
                            0,
                            true
                        )
                    )
                }
            }
        }
        val status = mViewModel.articleDetail?.status ?: ""
        // The panel receives the items, the title, a freshly built share entity, the article
        // status and this fragment's tag.
        MoreFunctionPanelDialog.showDialog(
            requireActivity() as AppCompatActivity,
            ArrayList(items),
            mViewModel.articleDetail?.title ?: "",
            createShareEntity(),
            status,
            tag ?: ""
        )
    }

    /**
     * 修改活动标签弹窗
     */
    private fun showEditLabel(
        content: ArticleDetailEntity,
        label: ActivityLabelEntity?,
        bbsType: String
    ) {
        // Message follows the activity-tag permission: -1 gives an empty message, 0 the review
        // text, higher values the immediate text.
        val permissions = content.me.moderatorPermissions
        val message = when {
            permissions.updateArticleActivityTag > -1 -> {
                if (permissions.updateArticleActivityTag == 0) "你的操作将提交给小编审核，确定提交吗？"
                else "你的操作将立即生效，确定提交吗？"
            }
            else -> ""
        }
        DialogHelper.buildAlertDialog(
            requireContext(),
            "修改活动标签",
            message,
            "确定",
            "取消",
            {
                // A null label is passed through unchanged to updateActivityLabel.
                mViewModel.updateActivityLabel(mViewModel.articleId, label)
                AnalyticsTracker.trackBbsContentClick(
                    contentOperation = "click_modification_activity_tag",
                    contentPublishStatus = mViewModel.articleDetail?.user?.id ?: "",
                    contentType = "帖子",
                    contentId = mViewModel.articleDetail?.id ?: "",
                    sectionId = mViewModel.articleDetail?.community?.id ?: "",
                    bbsType = bbsType
                )
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * The comment list never loads more pages from this fragment.
     */
    override fun isLoadMoreEnabled(): Boolean
        = false

    /**
     * 打开评论
     */
    fun openCommentActivity(comment: CommentEntity? = null) {
        // Does nothing until the article has loaded; otherwise opens the comment editor with the
        // current count, forum id and optional comment, and the result returns under
        // REQUEST_COMMENT.
        mViewModel.articleDetail?.let { articleDetailEntity ->
            startActivityForResult(
                CommentActivity.createArticleIntent(
                    requireContext(),
                    mViewModel.articleId,
                    articleDetailEntity.count.comment,
                    true,
                    articleDetailEntity.community.id,
                    comment,
                    true
                ),
                REQUEST_COMMENT
            )
        }
    }

    /**
     * Switches label, icon and text color between the favorited and not-favorited states.
     */
    private fun updateFavoriteButton(isStared: Boolean) {
        if (isStared) {
            mBinding.inputContainer.bottomStarTv.text = "已收藏"
            mBinding.inputContainer.bottomStarIv.setImageResource(R.drawable.ic_article_detail_stared_bottom_bar)
            mBinding.inputContainer.bottomStarTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
        } else {
            mBinding.inputContainer.bottomStarTv.text = "收藏"
            mBinding.inputContainer.bottomStarIv.setImageResource(R.drawable.ic_article_detail_star_bottom_bar)
            mBinding.inputContainer.bottomStarTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
        }
    }

    /**
     * Hidden for the author's own article; otherwise visible only while the header is shown, and
     * its button forwards clicks to the content holder's follow button so following has one code
     * path.
     */
    private fun updateFollowButton(followed: Boolean, isMe: Boolean) {
        followMenuItem?.let { menuItem ->
            if (isMe) {
                menuItem.isVisible = false
                // Leaves the let block, so nothing else is set up for the author's own article.
                return@let
            } else {
                menuItem.isVisible = headerShown
            }
            val menuItemView = menuItem.actionView
            val followBtn = menuItemView?.findViewById<TextView>(R.id.followBtn)
            followBtn?.setOnClickListener {
                commentAdapter?.contentHolder?.binding?.followBtn?.performClick()
            }
            // Followed uses a rounded background-colored pill with tertiary text; not followed
            // uses a rounded light pill with theme-colored text.
            if (followed) {
                followBtn?.text = "已关注"
                followBtn?.setRoundedBackground(
                    R.color.ui_background,
                    999f
                )
                followBtn?.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
            } else {
                followBtn?.text = "关注"
                followBtn?.setRoundedBackground(
                    R.color.text_EEF5FB,
                    999f
                )
                followBtn?.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateLikeState(isLiked: Boolean, likeCount: Int) {
        // The label text comes from the view model's formatter, and the like state is written back
        // to articleDetail so later reads agree with the icon.
        mBinding.inputContainer.bottomLikeTv.text = mViewModel.getLikeText(likeCount)
        mViewModel.articleDetail?.me?.isCommunityArticleVote = isLiked

        if (isLiked) {
            mBinding.inputContainer.bottomLikeIv.setImageResource(R.drawable.ic_article_detail_liked_bottom_bar)
            mBinding.inputContainer.bottomLikeTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
        } else {
            mBinding.inputContainer.bottomLikeIv.setImageResource(R.drawable.ic_article_detail_like_bottom_bar)
            mBinding.inputContainer.bottomLikeTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
        }
    }

    /**
     * 绑定详情数据
     */
    private fun bindDetail() {
        // Returns early while the article is not loaded; otherwise fills the follow state, bottom
        // bar, avatar and forum header.
        val articleDetail = mViewModel.articleDetail ?: return
        updateFollowButton(articleDetail.me.isFollowed, articleDetail.user.id == UserSession.getInstance().userId)
        failedLayout?.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        mBinding.inputContainer.container.visibility = View.VISIBLE
        mBinding.inputContainer.bottomCommentTv.text =
            mViewModel.getCountText(mViewModel.articleDetail?.count?.comment ?: 0, "评论")

        ImageUtils.display(mBinding.userAvatar, articleDetail.user.icon)

        // Outside a forum-detail entrance the forum container is shown first and the user
        // container hidden.
        if (!entrance.contains("论坛详情")) {
            mBinding.forumContainer.visibility = View.VISIBLE
            mBinding.userContainer.visibility = View.GONE
        }
        // The forum's own icon and subscript win when non-empty; otherwise the game's are used.
        val gameIcon = articleDetail.community.let {
            when {
                !it.icon.isNullOrEmpty() -> it.icon
                else -> it.game?.displayIcon
            }
        }

        val iconSubscript = articleDetail.community.let {
            when {
                !it.iconSubscript.isNullOrEmpty() -> it.iconSubscript
                else -> it.game?.iconSubscript
            }
        }


        mBinding.forumIv.displayGameIcon(
            gameIcon, iconSubscript,
            articleDetail.community.game?.iconFloat
        )
        mBinding.forumNameTv.text = articleDetail.community.name
        mBinding.forumContainer.setOnClickListener {
            GameRouter.openForumDetail(
                requireContext(),
                articleDetail.community.id, "帖子详情"
            )
        }

        // Removing the previous listener keeps repeated bindDetail calls from stacking scroll
        // listeners.
        detailScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        detailScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the row at position 1 having a top above 0 is sent as the
                // location flag, and only then is the content-type event also tracked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val topItem = layoutManager.findViewByPosition(1)
                    GameBbsTracker.INSTANCE.trackLocationFlagEvent("帖子详情页", "slide_article_detail_page", (topItem?.top ?: 0) > 0)
                    if ((topItem?.top ?: 0) > 0) {
                        GameBbsTracker.INSTANCE.trackContentTypeEvent("帖子")
                    }
                }
            }

            // Offset above 56dp shows the author header, at or below hides it; e.g. at density 3
            // the threshold is 168 px, so an offset of 200 shows it and 150 hides it. headerShown
            // keeps each switch from repeating.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val listView = this@ArticleDetailFragment.recyclerView
                // 滚动超过 56dp 后在标题栏显示作者信息
                if (!headerShown && listView.computeVerticalScrollOffset() > dpToPxFloat(56f)) {
                    mBinding.userAvatar.visibility = View.VISIBLE
                    followMenuItem?.isVisible = articleDetail.user.id != UserSession.getInstance()
                        .userId
                    mBinding.userNameTv.visibility = View.VISIBLE
                    mBinding.userNameTv.text = articleDetail.user.name
                    headerShown = true
                    if (!entrance.contains("论坛详情")) {
                        mBinding.forumContainer.visibility = View.GONE
                        mBinding.userContainer.visibility = View.VISIBLE
                    }
                } else if (headerShown && listView.computeVerticalScrollOffset() <= dpToPxFloat(56f)) {
                    mBinding.userAvatar.visibility = View.GONE
                    followMenuItem?.isVisible = false
                    mBinding.userNameTv.visibility = View.GONE
                    headerShown = false
                    if (!entrance.contains("论坛详情")) {
                        mBinding.forumContainer.visibility = View.VISIBLE
                        mBinding.userContainer.visibility = View.GONE
                    }
                }
            }
        }.also { recyclerView.addOnScrollListener(it) }

        // Like and favorite buttons are refreshed from the loaded article last.
        updateLikeState(articleDetail.me.isCommunityArticleVote, articleDetail.count.vote)
        updateFavoriteButton(articleDetail.me.isFavorite)
    }

    /**
     * Request codes for the comment editor and activity-label results, matched in
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_COMMENT = 8123
        private const val REQUEST_CODE_MODIFY_ACTIVITY_LABEL = 1102
    }
}
