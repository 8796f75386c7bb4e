/*
 * Shows one answer to a question on a scrolling page: the question header with its images or video
 * cover, the answer HTML in a read-only rich editor, the author, and a bottom bar for liking,
 * saving and commenting. onCreate reads the "answerId" argument and asks AnswerDetailViewModel to
 * load the answer. observeViewModel binds the views from each LiveData result, and click listeners
 * and menu choices call back into the view model. An activity-scoped
 * AnswerDetailContainerViewModel holds an ordered list of answer ids, which the pull-down and
 * pull-up gestures use to page to the previous or next answer. Screens opened for a result report
 * back through onActivityResult by request code, and recordView reports the seconds spent on the
 * answer when the view is destroyed or the user pages away.
 */
package com.gh.gamecenter.qa.answer.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.history.HistoryHelper
import com.gh.common.view.RichEditor
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.R as DR
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.*
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.databinding.FragmentAnswerDetailBinding
import com.gh.gamecenter.databinding.PieceQuestionContentBinding
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.entity.SpecialColumn
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.Questions
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.qa.comment.CommentActivity
import app.forum2.MoreFunctionPanelDialog
import com.gh.gamecenter.qa.editor.OnLinkClickListener
import com.gh.gamecenter.qa.answer.edit.AnswerEditActivity
import com.gh.gamecenter.qa.entity.AnswerDetailEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import videoitem.VideoVerifyViewHolder as VideoVerifyItemViewHolder
import extensions.setImageOrHide as setImageUrlOrHide
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import app.analytics.ErrorHelper
import app.analytics.GameRouter
import app.analytics.CommentUtils
import core.AppExecutors
import java.io.IOException
import app.utils.NumberFormatter
import utils.PreferenceHelper
import ma.SearchLogFormatter
import toast.ToastUtils as MaToastUtils
import org.greenrobot.eventbus.ThreadMode
import suggest.SuggestRouter
import com.ethanhua.skeleton.SkeletonScreen
import account.UserSession
import android.view.ViewGroup
import toast.ToastUtils
import app.tracking.DialogHelper
import app.tracking.DarkModeManager
import com.gh.common.view.DrawableView
import app.ui.widget.DrawableFactory
import org.greenrobot.eventbus.Subscribe

/**
 * Open so subclasses can turn off the bottom bar, the toolbar menu and the drag hint. onCreate
 * already touches mBinding, so it relies on createCustomView having run before it; reading an
 * unset lateinit throws.
 */
open class AnswerDetailFragment : ToolbarFragment() {
    /**
     * Public so code outside the class can reach the views; it is assigned only in
     * createCustomView.
     */
    lateinit var mBinding: FragmentAnswerDetailBinding
    private lateinit var mQuestionBinding: PieceQuestionContentBinding
    /**
     * Scoped to this fragment, so each answer page keeps its own loaded entity and LiveData.
     */
    lateinit var mViewModel: AnswerDetailViewModel
    /**
     * Scoped to the hosting activity, so every answer fragment in that activity shares one id list
     * for paging.
     */
    private lateinit var mContainerViewModel: AnswerDetailContainerViewModel

    /**
     * The three question image slots, in slot order; they are set in onViewCreated, stay null
     * before that, and are handed to the image viewer with the image list.
     */
    private var imageViews: ArrayList<SimpleDraweeView>? = null
    /**
     * Counts the seconds the answer is on screen. It is created paused, started and paused by
     * setUserVisibleHint, and read and zeroed by recordView.
     */
    private var timeHelper: TimeElapsedHelper? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var refreshHeader: AnswerDetailRefreshHeader? = null
    private var refreshFooter: AnswerDetailRefreshFooter? = null
    /**
     * Kept so that each updateAnswerDetailViews call can remove the previous scroll listener
     * before adding a new one; without this, every reload would stack another title-switching
     * listener.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Taken from the "path" argument and passed to recordAnswerView, with null sent as an empty
     * string.
     */
    private var path: String? = ""
    private var specialColumn: SpecialColumn? = null
    /**
     * Stays empty when the fragment has no arguments; in that case no load is started and the
     * login event does not reload either.
     */
    internal var answerId = ""
    /**
     * Holds one of the ANSWER_STATUS_* values and is written only by updateAnswerStatus. Until
     * that runs it is 0, which the status button's when treats like its else branch.
     */
    private var answerStatus = 0
    /**
     * Starts true and is kept current by setUserVisibleHint; isActiveTab combines it with
     * isResumed.
     */
    private var isVisibleToUser = true
    /**
     * Indexes into imageUrls that the image viewer reports as viewed (request 921). onStart
     * consumes and clears them.
     */
    private var viewedImageIndexes = HashSet<Int>()
    /**
     * Answer image URLs without query strings, with no duplicates and no placeholder icons, in the
     * order the rich editor reports them. Positions here are what the viewer index and the share
     * icon use.
     */
    private val imageUrls = ArrayList<String>()

    /**
     * One-shot flag from the arguments. The first full bind opens the comment page and sets it
     * back to false, so later rebinds do not reopen it.
     */
    private var showAnswerComment = false
    /**
     * When set and the answer turns out to be deleted, the activity reports the answer id as
     * RESULT_OK and closes after a dialog, instead of only showing a toast.
     */
    private var isRecommendsContents = false

    /**
     * Returns 0; the view comes from the binding built in createCustomView.
     */
    override fun getLayoutId2(): Int {
        return 0
    }

    /**
     * Inflates with no parent and keeps the nested question binding, so bindQuestionContent can
     * reach the image slots and the description directly.
     */
    override fun createCustomView(): View? {
        mBinding = FragmentAnswerDetailBinding.inflate(layoutInflater, null, false)
        mQuestionBinding = mBinding.pieceQuestionContent
        return mBinding.root
    }

    /**
     * Both items depend on the loaded entity. "More" does nothing until the answer has loaded, and
     * the community entry logs the tap and opens the forum of the answer's community, which may be
     * null.
     */
    override fun onToolbarMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.menu_more -> { // 更多
                mViewModel.answerDetailEntity?.let { showLightMenu(it) }
            }
            R.id.menu_question_and_answer -> { // 进入问答
                val community = mViewModel.answerDetailEntity?.community
                "${community?.name}+${SearchLogFormatter.combine(mViewModel.answerDetailEntity?.content, mViewModel.answerDetailEntity?.question?.title)}"
                AnalyticsTracker.logCommunityEntry("回答详情-进入问答", community)
                GameRouter.openForumDetail(requireContext(), community)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the default title; the scroll listener added in updateAnswerDetailViews switches
        // between it and the shortened question title.
        setToolbarTitle(getString(R.string.answer_detail_title))
    }

    /**
     * Nothing is handled when the result has no data or the fragment is detached. Each branch
     * requires RESULT_OK and is chosen by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && activity != null) {
            // Both editor codes forward the data to the hosting activity's result. Only an edit of
            // this same answer (REQUEST_CODE_EDIT with a matching "answerId") also replaces the
            // local content and redraws it, without reloading from the server.
            if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_EDIT || requestCode == REQUEST_CODE_EDIT_EXTRA)) {
                if (mViewModel.answerDetailEntity != null && requestCode == REQUEST_CODE_EDIT && answerId == data.getStringExtra("answerId")) {
                    // 更新回答内容
                    mViewModel.answerDetailEntity?.content = data.getStringExtra("answerContent") ?: ""
                    bindQuestion(mViewModel.answerDetailEntity)
                }
                activity?.setResult(Activity.RESULT_OK, data)
            } else if (requestCode == 921 && resultCode == Activity.RESULT_OK) {
                // The image viewer returns the set of viewed image indexes; onStart, which runs as
                // the fragment comes back, swaps those placeholders for the real images.
                viewedImageIndexes = data.extras?.get("viewed_image") as HashSet<Int>
            } else if (requestCode == 8123 && resultCode == Activity.RESULT_OK) {
                // A returned count of 0 is ignored, so the bottom bar keeps the count it already
                // shows.
                val commentCount = data.getIntExtra("comment_count", 0)
                if (commentCount != 0) {
                    mViewModel.answerDetailEntity?.commentCount = commentCount
                    mBinding.bottomController.bottomCommentTv.text = NumberFormatter.formatCount(mViewModel.answerDetailEntity?.commentCount ?: 0, "#")

                    // The startup-dialog comment event is logged only when the page was opened
                    // with that entrance label.
                    if ("(启动弹窗)" == entrance) {
                        AnalyticsTracker.logStartupDialogComment()
                    }
                }
            } else if (requestCode == REQUEST_CODE_QUESTION_DETAIL && resultCode == Activity.RESULT_OK) {
                // Copies the edited title and description into the loaded question. bindQuestion
                // redraws the title and the answer body, and updateAnswerDetailViews redraws the
                // description and the rest of the page.
                val questionsDetail = data.getParcelableExtra<QuestionsDetailEntity>(QuestionsDetailEntity::class.java.simpleName)
                mViewModel.answerDetailEntity?.question?.title = questionsDetail?.title ?: ""
                mViewModel.answerDetailEntity?.question?.description = questionsDetail?.description ?: ""
                bindQuestion(mViewModel.answerDetailEntity)
                mViewModel.answerDetailEntity?.let { updateAnswerDetailViews(it) }
            } else if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
                // The 1101 result carries the chosen menu item as the "data" parcelable;
                // menuResultHandler picks the action from its text.
                mViewModel.answerDetailEntity?.let { menuResultHandler(it).invoke(data.getParcelableExtra("data")) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null factory means the default one is used. These view models must exist before
        // observeViewModel registers its observers.
        mViewModel = ViewModelProviders.of(this, null).get(AnswerDetailViewModel::class.java)
        mContainerViewModel = ViewModelProviders.of(requireActivity(), null).get(AnswerDetailContainerViewModel::class.java)

        // The observers are owned by the fragment rather than the view, so they are registered
        // once per fragment and not again when the view is recreated.
        observeViewModel()
        bindClickListeners()

        val bundle = arguments
        // The answer loads only when arguments are present. "data" is read as the SpecialColumn
        // that is later passed to view recording.
        if (bundle != null) {
            answerId = bundle.getString("answerId") ?: ""
            showAnswerComment = bundle.getBoolean("showAnswerComment", false)
            isRecommendsContents = bundle.getBoolean("isRecommendsContents", false)

            path = bundle.getString("path")
            specialColumn = bundle.getParcelable("data")
            mViewModel.loadAnswerDetail(answerId)
        }

        // The editor is display-only: it follows the system dark mode, draws over the page
        // background, refuses input and gets fixed padding.
        mBinding.richEditor.setForceDarkEnabled(DarkModeManager.isSystemDarkMode(requireContext()))
        mBinding.richEditor.setTransparentBackground()
        mBinding.richEditor.setInputEnabled(false)
        mBinding.richEditor.setPadding(20, 15, 20, 15)
        mBinding.bottomController.replyTv.text = "说点什么吧"
        mBinding.bottomController.replyTv.setRoundedBackgroundRes(DR.color.ui_container_2, 19f)

        timeHelper = TimeElapsedHelper(this)
        // The timer starts paused, so no time counts until setUserVisibleHint sees the page both
        // visible and resumed.
        timeHelper?.pauseTimer()

        // Sets up the header and footer now; their texts and listeners are reset by initPullPaging
        // after each load, once the id list is known.
        setupRefreshers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports the time spent on the answer when the view goes away; recordView skips this if
        // nothing was loaded.
        recordView()
    }

    /**
     * After a login the answer is fetched again, so per-user fields such as vote, favourite and
     * follow state match the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (reuse.type == "login_tag" && !TextUtils.isEmpty(answerId)) {
            mViewModel.loadAnswerDetail(answerId)
        }
    }

    /**
     * Runs when the page returns from the image viewer. If every collected image was viewed, all
     * placeholders are replaced at once; otherwise only the viewed ones are, by URL. For example,
     * with five URLs and {0, 3} viewed, two images are replaced. The set is then cleared so the
     * next return starts empty.
     */
    override fun onStart() {
        super.onStart()
        if (imageUrls.size > 0) {
            if (viewedImageIndexes.size == imageUrls.size) {
                // 已查看全部图片
                mBinding.richEditor.replaceAllDefaultImages()
            } else {
                for (pos in viewedImageIndexes) {
                    val url = imageUrls[pos]
                    mBinding.richEditor.replaceDefaultImageByUrl(url)
                }
            }
            viewedImageIndexes.clear()
        }
    }

    @SuppressLint("AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Image clicks and image discovery in the editor go to ImageListener, which fills
        // imageUrls and opens the viewer.
        mBinding.richEditor.setImageListener(ImageListener())

        mBinding.richEditor.setOnLinkClickListener(OnLinkClickListener(requireContext(), "", "", entrance, "回答详情"))

        // 回答详情骨架屏
        skeletonScreen = Skeleton.bind(mBinding.answerContainer)
                .load(R.layout.fragment_answer_detail_skeleton)
                .shimmer(false)
                .show()

        // The slot order matches the positions used by startImageViewer, so the viewer can match
        // the tapped slot to its image.
        imageViews = arrayListOf(
            view.findViewById(R.id.questionsdetail_item_pic1),
            view.findViewById(R.id.questionsdetail_item_pic2),
            view.findViewById(R.id.questionsdetail_item_pic3)
        )
    }

    /**
     * The timer runs only while the page is both visible and resumed. A visibility change while
     * not resumed leaves the timer as it is.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (!isVisibleToUser && isResumed) {
            timeHelper?.pauseTimer()
        } else if (isVisibleToUser && isResumed) {
            timeHelper?.startTimer()
        }
    }

    private fun observeViewModel() {
        // The scroll view is made visible on every response, including errors, where the error
        // branches hide it again.
        mViewModel.answerDetailLiveData.observe(this) { response ->
            mBinding.scrollView.visibility = View.VISIBLE
            if (response != null) {
                if (response.data != null) {
                    val answerDetail = response.data
                    val id = answerDetail.id
                    // Adds an answer reached by id to the shared list when it is missing, so that
                    // paging and the "first answer" hint can find it.
                    if (id.isNotEmpty() && !mContainerViewModel.ids.contains(id)) {
                        mContainerViewModel.addId(id)
                    }
                    // The title and answer body are drawn at once; the rest of the page is bound
                    // after the delay below.
                    bindQuestion(answerDetail)
                    // When this page is the active tab the full bind runs at once; otherwise it
                    // waits 1000 ms. The activity is checked again when the callback runs, because
                    // it may have finished during the wait.
                    AppExecutors.mainExecutor().postDelayed({
                        if (activity != null && !requireActivity().isFinishing) {
                            updateAnswerDetailViews(answerDetail!!)
                            initPullPaging()
                            skeletonScreen?.hide()
                        }
                    }, if (isActiveTab()) 0L else 1000L)
                } else if (response.httpException != null) {
                    // A 404 with a non-empty error body is treated as deleted content: the answer
                    // is dropped from history and the empty-data view replaces the page. Any other
                    // error shows the no-connection view, which reloads when tapped.
                    val httpException = response.httpException
                    skeletonScreen?.hide()
                    try {
                        if (httpException != null && httpException.code() == 404
                            && httpException.response()?.errorBody()!!.string().isNotEmpty()
                        ) {
                            // 内容已被删除
                            HistoryHelper.deleteAnswerEntity(answerId)
                            mBinding.bottomController.root.visibility = View.GONE
                            mBinding.reuseNoneData.tvEmptyData.setText(2131886321)
                            mBinding.reuseNoneData.root.visibility = View.GONE
                            mBinding.reuseNoConnection.root.visibility = View.GONE
                            mBinding.reuseNoneData.root.visibility = View.VISIBLE
                            mBinding.scrollView.visibility = View.GONE
                            mBinding.bottomShadowView.visibility = View.GONE
                            mBinding.bottomDividerView.visibility = View.GONE
                            // The answer id is set as the activity's result before the dialog
                            // appears, and the dialog's button closes the activity.
                            if (isRecommendsContents) {
                                val currentActivity = activity
                                if (currentActivity != null) {
                                    val intent = Intent()
                                    intent.putExtra("answerId", answerId)
                                    currentActivity.setResult(Activity.RESULT_OK, intent)
                                    DialogHelper.buildAlertDialog(
                                        requireContext(),
                                        "提示",
                                        "很抱歉，内容可能已被删除",
                                        "关闭",
                                        "",
                                        { currentActivity.finish() },
                                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                                    )
                                }
                            } else {
                                ToastUtils.showToastRes(context, DR.string.content_delete_toast)
                            }
                        } else {
                            mBinding.reuseNoConnection.root.visibility = View.VISIBLE
                            mBinding.scrollView.visibility = View.GONE
                            mBinding.bottomController.root.visibility = View.GONE
                            mBinding.bottomShadowView.visibility = View.GONE
                            mBinding.bottomDividerView.visibility = View.GONE
                        }
                        // When this page is the one on screen, every toolbar item is hidden
                        // because there is no answer to act on.
                        if (activity is ToolBarActivity && isVisibleToUser) {
                            val menu = (activity as ToolBarActivity).getMenu()
                            if (menu != null) {
                                for (i in 0 until menu.size()) {
                                    menu.getItem(i).isVisible = false
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Redraws the comment control from the entity's current commentable flag and count, not
        // from the emitted value.
        mViewModel.commentableLiveData.observeNonNull(this) {
            val answerDetail = mViewModel.answerDetailEntity
            if (answerDetail != null) {
                updateCommentState(answerDetail.commentable, answerDetail.commentCount)
            }
        }
        // The new favourite state sets the toast and the star icon and label.
        mViewModel.collectStateLiveData.observeNonNull(this) { favorite ->
            if (favorite) {
                showToastRes(R.string.collection_success)
            } else {
                showToastRes(R.string.collection_cancel)
            }
            updateCollectState(favorite)
        }
        // The toast and icons come from me.isVoted and vote on the entity at the time the response
        // arrives, not from response.data. A vote also clears the dimming that opposition applies,
        // and guideFollow in the reply shows the follow hint.
        mViewModel.voteLiveData.observe(this) { response ->
            if (response != null) {
                if (mViewModel.answerDetailEntity == null) return@observe
                val answerDetail = mViewModel.answerDetailEntity!!
                if (response.data != null) {
                    if (answerDetail.me.isVoted) {
                        MaToastUtils.toast("已赞同")
                        updateLikeStatus(false)
                    } else {
                        MaToastUtils.toast("取消赞同")
                    }
                    updateLikeState(answerDetail.me.isVoted, answerDetail.vote)
                    if (response.data.guideFollow) {
                        showUpvoteTip()
                    }
                } else if (response.httpException != null) {
                    // On a request error the error JSON is handled, and the customised handler
                    // redraws the like control from the entity's current state.
                    ErrorHelper.handleErrorJson(
                        requireContext(),
                        response.httpException.response()?.errorBody()?.string(),
                        false,
                        customizedHandler = { updateLikeState(answerDetail.me.isVoted, answerDetail.vote) }
                    )
                }
            }
        }
        // Following shows a toast, switches the button to its followed look and hides any follow
        // hint; unfollowing only redraws the button.
        mViewModel.followLiveData.observe(this) { followed ->
            if (followed != null) {
                if (followed) {
                    showToastRes(2131886315)
                    updateFollowButton(true)
                    mBinding.followHintTv.visibility = View.GONE
                } else {
                    updateFollowButton(false)
                }
            }
        }
        // With foldAnswer permission 0 the fold is only submitted for review and the page stays
        // open. Any other permission takes effect at once: the activity sets result code 9528 and
        // closes.
        mViewModel.foldLiveData.observeNonNull(this) { success ->
            if (success) {
                val answerDetail = mViewModel.answerDetailEntity!!
                if (answerDetail.me.moderatorPermissions.foldAnswer == 0) {
                    showToast("提交成功")
                } else {
                    showToast("操作成功")
                    requireActivity().setResult(9528, null)
                    requireActivity().finish()
                }
            }
        }
        // Every successful hide closes the activity. Only a permission other than 0 also reloads
        // the answer and sets result code 9528 first.
        mViewModel.hideLiveData.observeNonNull(this) { success ->
            if (success) {
                val answerDetail = mViewModel.answerDetailEntity!!
                if (answerDetail.me.moderatorPermissions.hideAnswer == 0) {
                    showToast("提交成功")
                } else {
                    showToast("操作成功")
                    mViewModel.loadAnswerDetail(answerId)
                    requireActivity().setResult(9528, null)
                }
                requireActivity().finish()
            }
        }
        // A highlight with a permission other than 0 closes the activity without setting a result;
        // permission 0 only shows the submitted toast.
        mViewModel.highlightLiveData.observeNonNull(this) { success ->
            if (success) {
                val answerDetail = mViewModel.answerDetailEntity!!
                if (answerDetail.me.moderatorPermissions.highlightAnswer == 0) {
                    showToast("提交成功")
                } else {
                    showToast("操作成功")
                    requireActivity().finish()
                }
            }
        }
        // Opposing draws the like control as not liked with the current count, and then
        // updateLikeStatus dims it. Withdrawing opposition only restores full opacity.
        mViewModel.voteStateLiveData.observeNonNull(this) { opposed ->
            if (opposed) {
                showToast("已反对")
                updateLikeState(false, mViewModel.answerDetailEntity!!.vote)
            } else {
                showToast("取消反对")
            }
            updateLikeStatus(opposed)
        }
    }

    /**
     * Called from onCreate, so these listeners are set on the binding before onViewCreated runs.
     */
    private fun bindClickListeners() {
        // Retry hides the error view, shows the skeleton again and repeats the load.
        mBinding.reuseNoConnection.root.setOnClickListener {
            mBinding.reuseNoConnection.root.visibility = View.GONE
            skeletonScreen?.show()
            mViewModel.loadAnswerDetail(answerId)
        }
        mBinding.bottomController.bottomStarIv.setOnClickListener {
            // Saving requires login; ifLogin runs the block only for a logged-in user.
            ifLogin("回答详情-收藏") {
                mViewModel.collectAnswer(answerId)
            }
        }
        mBinding.questionContainer.setOnClickListener {
            if (mViewModel.answerDetailEntity != null) {
                startActivity(
                    NewQuestionDetailActivity.getIntent(
                        requireContext(),
                        mViewModel.answerDetailEntity!!.question.id,
                        entrance,
                        "回答详情"
                    )
                )
            }
        }
        mBinding.bottomController.bottomLikeIv.setOnClickListener {
            // Throttled by a 1000 ms key on R.id.container_like, so a double tap sends one vote
            // request.
            invokeIfNotThrottled(R.id.container_like, 1000L) {
                mViewModel.upvoteAnswer(answerId)
            }
        }
        // The comment icon opens the comment page without the keyboard. The reply field opens it
        // with the keyboard, and only while comments are open.
        mBinding.bottomController.bottomCommentIv.setOnClickListener { showCommentPage(false) }
        mBinding.bottomController.replyTv.setOnClickListener {
            val answerDetailEntity = mViewModel.answerDetailEntity
            if (answerDetailEntity != null) {
                if (answerDetailEntity.commentable) {
                    showCommentPage(true)
                } else {
                    showToast("作者已关闭评论")
                }
            }
        }
        mBinding.userIconIv.setOnClickListener {
            GameRouter.openUserHome(requireContext(), mViewModel.answerDetailEntity!!.user.id, entrance, "回答详情")
        }
        // The click is logged with the button's current text. It then asks to follow when the
        // viewer is not yet a follower and to unfollow otherwise.
        mBinding.followTv.setOnClickListener {
            AnalyticsTracker.logFollowClick(
                mViewModel.answerDetailEntity?.user?.id ?: "",
                mViewModel.answerDetailEntity?.user?.name ?: "",
                mBinding.followTv.text.toString()
            )
            ifLogin("回答详情-[关注]用户") {
                mViewModel.requestFollow(mViewModel.answerDetailEntity?.me?.isFollower != true, answerId)
            }
        }
        // The answer button opens the editor as its label (updateAnswerStatus) says; the results
        // come back through onActivityResult.
        mBinding.statusTv.setOnClickListener {
            // The status button does nothing until the answer has loaded.
            val answer = mViewModel.answerDetailEntity ?: return@setOnClickListener
            ifLogin("回答详情-[我来回答]") {
                when (answerStatus) {
                    ANSWER_STATUS_MINE -> startActivityForResult(AnswerEditActivity.getEditIntent(requireContext(), answerId,
                        answer.question, answer.content, answer.community.name), REQUEST_CODE_EDIT)
                    ANSWER_STATUS_MY_ANSWERED -> startActivity(AnswerDetailActivity.getIntent(requireContext(),
                        answer.me.myAnswerId, entrance, "回答详情"))
                    else -> startActivityForResult(AnswerEditActivity.getNewIntent(requireContext(), answer.question,
                        true, answer.community.name), REQUEST_CODE_EDIT_EXTRA)
                }
            }
        }
        // When the question has a video, the first slot shows its cover. A "pass" video opens the
        // player, and "pending" shows the in-review toast. A "fail" video shows the failed toast
        // to the owner or a moderator and the in-review toast to anyone else. Any other status
        // does nothing.
        mBinding.pieceQuestionContent.questionsdetailItemPic1.setOnClickListener {
            val question = mViewModel.answerDetailEntity?.question!!
            if (!question.videos.isNullOrEmpty()) {
                val videoEntity = question.videos!![0]
                if (videoEntity.status == "pass") {
                    GameRouter.openVideoDetail(
                        requireContext(),
                        videoEntity.id,
                        VideoDetailContainerViewModel.VideoLocation.SINGLE_VIDEO.value,
                        path = "回答详情"
                    )
                } else if (videoEntity.status != "pending"
                    && (question.me.isContentOwner || question.me.isModerator || videoEntity.status != "fail")
                ) {
                    if (videoEntity.status == "fail") {
                        showToast("视频审核未通过")
                    }
                } else {
                    showToast("视频正在审核中")
                }
            } else {
                startImageViewer(0)
            }
        }
        // With a video in the first slot, the image slots shift back by one. For example, the
        // second slot opens image 0 and the third opens image 1.
        mBinding.pieceQuestionContent.questionsdetailItemPic2.setOnClickListener { startImageViewer(1 - videoImageOffset()) }
        mBinding.pieceQuestionContent.questionsdetailItemPic3.setOnClickListener { startImageViewer(2 - videoImageOffset()) }
    }

    // 问题带视频时，第一个图片位显示的是视频封面
    private fun videoImageOffset(): Int {
        val videos = mViewModel.answerDetailEntity?.question?.videos
        // Returns 1 when the question has at least one video and 0 otherwise, including when
        // nothing has loaded.
        return if (videos.isNullOrEmpty()) 0 else 1
    }

    private fun startImageViewer(position: Int) {
        // Works on a copy of the question's images. A position at or past the end of the list,
        // such as a slot that shows no image, opens nothing.
        val imageList = ArrayList<String>(mViewModel.answerDetailEntity?.question?.images)
        if (position < imageList.size) {
            startActivity(
                ImageViewerActivity.createIntentFromViews(
                    requireContext(),
                    imageList,
                    position,
                    imageViews,
                    "$entrance+(回答详情)"
                )
            )
        }
    }

    /**
     * True only while the fragment is resumed and its page is the visible one; the menu, the
     * immediate bind and the toolbar hiding depend on it.
     */
    private fun isActiveTab(): Boolean {
        return isResumed && isVisibleToUser
    }

    /**
     * Items depend on who is viewing. A moderator looking at someone else's answer that is not yet
     * highlighted gets complain, an enabled highlight, fold and delete. The author gets the
     * comment toggle and delete, and an author who is also a moderator sees highlight disabled.
     * Nothing is shown unless this page is the active tab.
     */
    private fun showLightMenu(answerDetailEntity: AnswerDetailEntity) {
        if (isActiveTab()) {
            val itemList = ArrayList<MenuItemEntity>()
            if (answerDetailEntity.user.id != UserSession.getInstance().userId) {
                itemList.add(MenuItemEntity("投诉", R.drawable.icon_gamedetail_copyright))
            }
            if (answerDetailEntity.me.isModerator) {
                val disabled = answerDetailEntity.highlighted || answerDetailEntity.user.id == UserSession.getInstance().userId
                itemList.add(MenuItemEntity("加精",
                    if (disabled) R.drawable.icon_more_panel_essence_unenable else R.drawable.icon_more_panel_essence, 0, !disabled))
                itemList.add(MenuItemEntity("折叠", R.drawable.icon_more_panel_fold))
            }
            if (answerDetailEntity.user.id == UserSession.getInstance().userId) {
                itemList.add(MenuItemEntity(if (answerDetailEntity.commentable) "关闭评论" else "恢复评论",
                    if (answerDetailEntity.commentable) R.drawable.icon_more_panel_close_comment_enable else R.drawable.icon_more_panel_close_comment_unenable))
            }

            if (answerDetailEntity.me.isModerator || answerDetailEntity.user.id == UserSession.getInstance().userId) {
                itemList.add(MenuItemEntity("删除", R.drawable.icon_more_panel_delete))
            }

            MoreFunctionPanelDialog.showDialog((requireActivity() as AppCompatActivity), itemList,
                answerDetailEntity.question.title ?: "", shareEntityFor(answerDetailEntity), "", tag ?: "")
        }
    }

    private fun shareEntityFor(answerDetailEntity: AnswerDetailEntity): NormalShareEntity {
        // The non-dev share URL needs only the answer id; the dev one also takes the question id.
        val path = if (isNotDevEnv()) {
            getString(R.string.share_answers_url, answerId)
        } else {
            getString(R.string.share_answers_url_dev, answerDetailEntity.question.id, answerId)
        }
        // The first collected answer image is the share icon, and the app logo is used when the
        // answer has none.
        val imageUrl = if (imageUrls.size > 0) {
            imageUrls[0]
        } else {
            getString(R.string.share_ghzs_logo)
        }
        val title = getString(R.string.ask_share_answers_title, answerDetailEntity.user.name,
            answerDetailEntity.question.title, answerDetailEntity.vote)
        // The summary is the editor's text, or the default summary when that text is empty.
        val summary = if (TextUtils.isEmpty(mBinding.richEditor.text)) {
            getString(R.string.ask_share_default_summary)
        } else {
            mBinding.richEditor.text
        }

        return NormalShareEntity(answerId, path, imageUrl, title, summary, app.tracking.ShareHelper.ShareType.answerNormal, null)
    }

    /**
     * Builds the same URL, icon, title and summary as shareEntityFor but opens the share popup
     * directly. It does nothing until the answer has loaded.
     */
    fun showShareDialog() {
        val icon = if (imageUrls.size > 0) {
            imageUrls[0]
        } else {
            getString(R.string.share_ghzs_logo)
        }
        val text = mBinding.richEditor.text
        val summary = if (TextUtils.isEmpty(text)) getString(R.string.ask_share_default_summary) else text
        val answerDetailEntity = mViewModel.answerDetailEntity
        if (answerDetailEntity != null) {
            val url = if (isNotDevEnv()) {
                getString(R.string.share_answers_url, answerId)
            } else {
                getString(R.string.share_answers_url_dev, answerDetailEntity.question.id, answerId)
            }
            ShareUtils.getInstance(context).shareWithDefaultsPopup(
                activity,
                view,
                url,
                icon,
                getString(R.string.ask_share_answers_title, answerDetailEntity.user.name,
                    answerDetailEntity.question.title, answerDetailEntity.vote),
                summary,
                ShareUtils.ShareType.answerNormal,
                answerId
            )
        }
    }

    private fun recordView() {
        val answerDetailEntity = mViewModel.answerDetailEntity
        if (answerDetailEntity != null) {
            // A view is reported when there is no timer or the timer shows a non-zero time. For
            // example, 0 seconds on screen sends nothing. The timer is then zeroed so the next
            // answer shown starts counting from 0.
            if (timeHelper == null || timeHelper?.elapsedSeconds ?: 0 != 0) {
                mViewModel.recordAnswerView(answerId, answerDetailEntity, timeHelper?.elapsedSeconds ?: 0, entrance, path
                    ?: "", specialColumn)
            }
            timeHelper?.resetElapsed()
        }
    }

    private fun setupRefreshers() {
        refreshHeader = AnswerDetailRefreshHeader(requireContext())
        refreshFooter = AnswerDetailRefreshFooter(requireContext())
        // Rebound time 0 and no auto load-more mean paging happens only on a full manual drag; a
        // drag rate of 0.6 makes the drag travel less than the finger does.
        mBinding.refreshLayout.setRefreshHeader(refreshHeader!!)
        mBinding.refreshLayout.setRefreshFooter(refreshFooter!!)
        mBinding.refreshLayout.setReboundDuration(0)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setDragRate(0.6f)
        initPullPaging()
    }

    /**
     * Pull-down is active only when this id is not first in the shared list, and pull-up only when
     * it is not last. For example, with ids [a, b, c] answer b can page both ways, a only down to
     * b, and c only up to b. Each call replaces both listeners. With an empty list, as before any
     * load, both directions are disabled.
     */
    private fun initPullPaging() {
        // 上一个回答
        if (mContainerViewModel.ids.isNotEmpty() && mContainerViewModel.ids.first() != answerId) {
            refreshHeader?.pullDownText = "下拉查看上一个回答"
            refreshHeader?.releaseText = "松开查看上一个回答"
            mBinding.refreshLayout.setOnRefreshListener {
                // The time is recorded before switching, because after the switch the timer counts
                // for the next answer.
                recordView()
                mBinding.refreshLayout.finishRefresh(0)
                mContainerViewModel.showPreviousAnswer()
            }
        } else {
            refreshHeader?.pullDownText = "不能向上翻页了"
            refreshHeader?.releaseText = "不能向上翻页了"
            refreshHeader?.setArrowDrawable(null)
            mBinding.refreshLayout.setOnRefreshListener {
                mBinding.refreshLayout.finishRefresh(0)
            }
        }

        // 下一个回答
        if (mContainerViewModel.ids.isNotEmpty() && mContainerViewModel.ids.last() != answerId) {
            // Shown only when a next answer exists, and at most once per install (see
            // showHelpDialog).
            showHelpDialog()
            refreshFooter?.normalText = "上拉查看下一个回答"
            refreshFooter?.releaseText = "松开查看下一个回答"
            refreshFooter?.initArrowDrawable()
            mBinding.refreshLayout.setOnLoadMoreListener {
                recordView()
                mContainerViewModel.showNextAnswer()
                mBinding.refreshLayout.finishLoadMore(0)
                // The scroll back to the top waits 300 ms for the switch to the next answer, and
                // it checks that the activity is still alive.
                AppExecutors.mainExecutor().postDelayed({
                    if (activity != null && !requireActivity().isFinishing) mBinding.scrollView.scrollTo(0, 0)
                }, 300L)
            }
        } else {
            refreshFooter?.normalText = "不能向下翻页了"
            refreshFooter?.releaseText = "不能向下翻页了"
            refreshFooter?.setArrowDrawable(null)
            mBinding.refreshLayout.setOnLoadMoreListener {
                mBinding.refreshLayout.finishLoadMore(0)
            }
        }
    }

    /**
     * Replaces whatever menu the activity holds with this page's menu, so only the visible
     * answer's menu is shown.
     */
    private fun setupMenu() {
        if (isActiveTab() && shouldShowMenu()) {
            (requireActivity() as ToolBarActivity).getMenu().clear()
            inflateToolbarMenu(R.menu.menu_answer)
        }
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun updateAnswerDetailViews(answer: AnswerDetailEntity) {
        setupMenu()
        showAnswerViews()
        bindUser(answer.user)
        updateAnswerStatus(answer.me)
        bindQuestionContent(answer.question)
        updateLikeStatus(answer.me.isAnswerOpposed)
        updateCollectState(answer.me.isFavorite)
        updateLikeState(answer.me.isVoted, answer.vote)
        updateCommentState(answer.commentable, answer.commentCount)
        if (answer.time == answer.updateTime) {
            mBinding.timeTv.text = String.format("发布于 %s", CommentUtils.formatTime(answer.time))
        } else {
            mBinding.timeTv.text = String.format("修改于 %s", CommentUtils.formatTime(answer.updateTime))
        }
        if (showAnswerComment) {
            // The flag is cleared before the click so that later rebinds, such as after an edit,
            // do not open comments again.
            showAnswerComment = false
            mBinding.bottomController.bottomCommentIv.performClick()
        }
        mBinding.richEditor.clearFocus()
        // 滚动到问题标题以下时，标题栏显示问题标题
        scrollChangedListener?.let { mBinding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        // Once the scroll passes the top of the question block, the toolbar shows the question
        // title cut to 10 characters plus "..."; a 14-character title shows its first 10.
        // Scrolling back above shows the default title.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            try {
                if (mBinding.scrollView.scrollY > mBinding.questionContainer.top) {
                    var title = answer.question.title
                    if (title != null && title.length > 10) {
                        title = title.substring(0, 10) + "..."
                    }
                    setToolbarTitle(title)
                } else {
                    setToolbarTitle(getString(R.string.answer_detail_title))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        scrollChangedListener = listener
        mBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    private fun showAnswerViews() {
        mBinding.reuseNoConnection.root.visibility = View.GONE
        // Subclasses can hide the bottom bar through showBottomBar; the no-connection view is
        // always cleared here.
        mBinding.bottomController.root.visibility = if (showBottomBar()) View.VISIBLE else View.GONE
        mBinding.scrollView.visibility = View.VISIBLE
    }

    private fun updateAnswerStatus(meEntity: MeEntity) {
        val answerDetailEntity = mViewModel.answerDetailEntity!!

        // A non-empty myAnswerId gives MINE when the viewer owns this answer and MY_ANSWERED
        // otherwise. Without it, a saved draft gives CONTINUE and everything else gives ANSWER.
        answerStatus = when {
            !TextUtils.isEmpty(answerDetailEntity.me.myAnswerId) -> {
                // 自己答案
                if (mViewModel.answerDetailEntity!!.me.isContentOwner) {
                    ANSWER_STATUS_MINE
                } else {
                    ANSWER_STATUS_MY_ANSWERED
                }
            }
            mViewModel.answerDetailEntity!!.me.hasDraft -> {
                // 继续回答
                ANSWER_STATUS_CONTINUE
            }
            else -> {
                // 我来回答
                ANSWER_STATUS_ANSWER
            }
        }
        when (answerStatus) {
            ANSWER_STATUS_MINE -> {
                mBinding.statusTv.setTextColor(getColorById(2131100643, mBinding.statusTv.context))
                DrawableView.setTextDrawable(mBinding.statusTv, R.drawable.community_question_edit_my_answer, "修改回答")
            }
            ANSWER_STATUS_MY_ANSWERED -> {
                mBinding.statusTv.setTextColor(getColorById(2131100642, mBinding.statusTv.context))
                DrawableView.setTextDrawable(mBinding.statusTv, R.drawable.question_detail_myanswer_icon, "我的回答")
            }
            ANSWER_STATUS_ANSWER -> {
                mBinding.statusTv.setTextColor(getColorById(2131100643, mBinding.statusTv.context))
                DrawableView.setTextDrawable(mBinding.statusTv, R.drawable.community_question_edit_icon, "我来回答")
            }
            ANSWER_STATUS_CONTINUE -> {
                mBinding.statusTv.setTextColor(getColorById(2131100643, mBinding.statusTv.context))
                DrawableView.setTextDrawable(mBinding.statusTv, R.drawable.community_question_edit_icon, "继续回答")
            }
        }
        // The follow button is hidden on the viewer's own answer; otherwise it is enabled and
        // drawn for the current follow state.
        if (meEntity.isContentOwner) {
            mBinding.followTv.visibility = View.GONE
        } else {
            mBinding.followTv.isEnabled = true
            updateFollowButton(meEntity.isFollower)
        }
    }

    fun showUpvoteTip() {
        // The hint appears only while the follow button shows on someone else's answer. It fades
        // in over 750 ms and is hidden after 3000 ms if the activity is still alive.
        if (mBinding.followTv.visibility == View.VISIBLE && !mViewModel.answerDetailEntity!!.me.isContentOwner) {
            mBinding.followHintTv.visibility = View.VISIBLE
            mBinding.followHintTv.alpha = 0.0f
            mBinding.followHintTv.animate().alpha(1.0f).setDuration(750L).start()
            AppExecutors.mainExecutor().postDelayed({
                if (activity != null && !requireActivity().isFinishing) mBinding.followHintTv.visibility = View.GONE
            }, 3000L)
        }
    }

    private fun updateLikeStatus(like: Boolean) {
        // An opposed answer draws its like control dimmed; liking or withdrawing the opposition restores it.
        val alpha = if (like) 0.4f else 1f
        mBinding.bottomController.bottomLikeIv.alpha = alpha
        mBinding.bottomController.bottomLikeTv.alpha = alpha
    }

    @SuppressLint("SetTextI18n")
    private fun updateLikeState(like: Boolean, likeCount: Int) {
        if (like) {
            mBinding.bottomController.bottomLikeIv.setImageResource(R.drawable.ic_article_detail_liked_bottom_bar)
            mBinding.bottomController.bottomLikeTv.text = NumberFormatter.formatCount(likeCount, "#")
            mBinding.bottomController.bottomLikeTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100643))
        } else {
            mBinding.bottomController.bottomLikeIv.setImageResource(R.drawable.ic_article_detail_like_bottom_bar)
            mBinding.bottomController.bottomLikeTv.text = "赞同"
            mBinding.bottomController.bottomLikeTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100638))
        }
    }

    private fun updateCollectState(collect: Boolean) {
        if (collect) {
            mBinding.bottomController.bottomStarIv.setImageResource(R.drawable.ic_article_detail_stared_bottom_bar)
            mBinding.bottomController.bottomStarTv.text = "已收藏"
            mBinding.bottomController.bottomStarTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100643))
        } else {
            mBinding.bottomController.bottomStarIv.setImageResource(R.drawable.ic_article_detail_star_bottom_bar)
            mBinding.bottomController.bottomStarTv.text = "收藏"
            mBinding.bottomController.bottomStarTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100638))
        }
    }

    /**
     * With comments open the count is shown as is when above 0 and as the label at 0; for example
     * 0 shows "评论" and 12 shows "12". With comments closed a closed icon and label are shown.
     */
    private fun updateCommentState(supportComment: Boolean, commentCount: Int) {
        if (supportComment) {
            mBinding.bottomController.bottomCommentIv.setImageResource(R.drawable.ic_article_detail_comment_bottom_bar)
            mBinding.bottomController.bottomCommentTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100638))
            mBinding.bottomController.bottomCommentTv.text = if (commentCount > 0) commentCount.toString() else "评论"
        } else {
            mBinding.bottomController.bottomCommentIv.setImageResource(R.drawable.community_content_detail_comment_close)
            mBinding.bottomController.bottomCommentTv.setTextColor(ContextCompat.getColor(requireContext(), DR.color.text_b3b3b3))
            mBinding.bottomController.bottomCommentTv.text = "评论已关闭"
        }
    }

    fun showHelpDialog() {
        // Subclasses can opt out. The preference flag is written before the dialog opens, so the
        // hint appears only once even if the dialog is never dismissed.
        if (!shouldShowDragHint()) return

        if (PreferenceHelper.getBoolean(SHOWN_DRAG_HINT, false)) return
        PreferenceHelper.putBoolean(SHOWN_DRAG_HINT, true)

        // The dialog cannot be cancelled, so only its OK button closes it. It sits at the bottom
        // of the screen and its content is set after show().
        val bottomSheetDialog = Dialog(requireContext(), com.gh.gamecenter.R.style.DialogWindowTransparent).apply {
            setCancelable(false)
        }

        bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
        bottomSheetDialog.show()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_answer_drag_hint, null).apply {
            findViewById<View>(R.id.tv_ok).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.setContentView(dialogView)
    }

    private fun updateFollowButton(followOrdered: Boolean) {
        // The button is always made visible here. The followed look has text only, and the
        // not-followed look gets a background and an icon.
        mBinding.followTv.visibility = View.VISIBLE
        if (followOrdered) {
            DrawableView.setTextDrawable(mBinding.followTv, 0, "已关注")
            mBinding.followTv.setTextColor(getColorById(2131100642, mBinding.followTv.context))
        } else {
            mBinding.followTv.background = DrawableFactory.createSolidColorResDrawable(2131100675, 2f)
            mBinding.followTv.setTextColor(getColorById(2131100643, mBinding.followTv.context))
            DrawableView.setTextDrawable(mBinding.followTv, R.drawable.answer_detail_follow_icon, getStringById(2131886308))
        }
    }

    /**
     * An item whose disableIcon is non-zero shows that icon, takes the second text colour and is
     * disabled. Every item after the first gets a 1 dp top margin; the first keeps its inflated
     * layout params.
     */
    fun createMenuItemView(index: Int, item: MenuItemEntity): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_detail_more_menu, null, false)
        val iconIv = view.findViewById<ImageView>(R.id.iconIv)
        val actionNameTv = view.findViewById<TextView>(R.id.actionNameTv)
        iconIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (item.disableIcon > 0) item.disableIcon else item.normalIcon))
        actionNameTv.setTextColor(ContextCompat.getColor(requireContext(), if (item.disableIcon > 0) 2131100642 else 2131100636))
        view.isEnabled = item.disableIcon == 0
        actionNameTv.text = item.text
        if (index > 0) {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = dpToPx(1f)
            view.layoutParams = params
        }
        return view
    }

    fun bindUser(user: UserEntity) {
        mBinding.usernameTv.text = user.name
        mBinding.userIconIv.setImages(user.border, user.icon, user.auth?.icon)
        // The badge icon and name are shown only when the user has a badge. Tapping the name does
        // the same as tapping the icon: it opens the badge dialog, which can lead to the badge
        // wall.
        if (user.badge != null) {
            mBinding.sdvUserBadge.visibility = View.VISIBLE
            mBinding.tvBadgeName.visibility = View.VISIBLE
            ImageUtils.display(mBinding.sdvUserBadge, user.badge?.icon)
            mBinding.tvBadgeName.text = user.badge?.name
        } else {
            mBinding.sdvUserBadge.visibility = View.GONE
            mBinding.tvBadgeName.visibility = View.GONE
        }
        mBinding.sdvUserBadge.setOnClickListener {
            DialogUtils.showBadgeDialog(requireContext(), user.badge) {
                GameRouter.openBadgeWall(requireContext(), user.id, user.name, user.icon)
            }
        }
        mBinding.tvBadgeName.setOnClickListener {
            mBinding.sdvUserBadge.performClick()
        }
    }

    /**
     * Draws only the question title and the answer body. It runs on each load before the delayed
     * full bind, and again after edits.
     */
    fun bindQuestion(answerDetailEntity: AnswerDetailEntity?) {
        mBinding.titleTv.text = answerDetailEntity?.question?.title
        updateAnswerContent(mBinding.richEditor, answerDetailEntity)
    }

    fun updateAnswerContent(editor: RichEditor, answerDetailEntity: AnswerDetailEntity?) {
        // Empty or missing content hides the editor. The owner flag is passed before the HTML is
        // set.
        if (TextUtils.isEmpty(answerDetailEntity?.content)) {
            editor.visibility = View.GONE
        } else {
            editor.setContentOwner(answerDetailEntity?.me?.isContentOwner ?: false)
            editor.setHtml(answerDetailEntity?.content, true)
            editor.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindQuestionContent(entity: Questions) {
        // A video takes the first slot and moves the images one slot on. For example, a video with
        // 4 images shows the cover in slot 1 and images 0 and 1 in slots 2 and 3; since 4 + 1 > 3,
        // slot 3 gets the mask and "+2". Two images with no video fill slots 1 and 2 and show no
        // mask.
        val videoEntity = if (entity.videos.isNullOrEmpty()) null else entity.videos!![0]
        val initIndex = if (videoEntity != null) 1 else 0
        mQuestionBinding.videoPlay.visibleIf(videoEntity != null)
        mQuestionBinding.videoStatus.visibleIf(videoEntity != null && videoEntity.status != "pass")
        mQuestionBinding.videoDuration.visibleIf(videoEntity?.status == "pass")
        if (videoEntity?.status == "pass") {
            mQuestionBinding.videoDuration.background = DrawableFactory.createSolidColorResDrawable(DR.color.black_alpha_50, 999f)
            mQuestionBinding.videoDuration.text = videoEntity.duration
        } else {
            // Viewers who are neither the owner nor a moderator see a failed video as pending.
            val videoStatus = if (!entity.me.isContentOwner && !entity.me.isModerator && videoEntity?.status == "fail") {
                "pending"
            } else {
                videoEntity?.status ?: ""
            }
            VideoVerifyItemViewHolder.setStatus(mQuestionBinding.videoStatus, videoStatus)
        }
        if (videoEntity != null) {
            if (videoEntity.status == "pass") {
                mQuestionBinding.questionsdetailItemPic1.setImageUrlOrHide(videoEntity.poster)
            } else {
                mQuestionBinding.questionsdetailItemPic1.setImageResource(R.drawable.community_video_default_poster)
            }
        }
        val images = entity.images
        val imgLen = images.size
        for (i in 0 until imgLen) {
            val index = i + initIndex
            val imageIndex = index - initIndex
            if (images.size > imageIndex) {
                when (index) {
                    0 -> ImageUtils.display(mQuestionBinding.questionsdetailItemPic1, images[imageIndex])
                    1 -> ImageUtils.display(mQuestionBinding.questionsdetailItemPic2, images[imageIndex])
                    2 -> {
                        ImageUtils.display(mQuestionBinding.questionsdetailItemPic3, images[imageIndex])
                        if (images.size + initIndex > 3) {
                            mQuestionBinding.questiondetailItemPic3Mask.visibility = View.VISIBLE
                            mQuestionBinding.questiondetailItemPic3Desc.visibility = View.VISIBLE
                            mQuestionBinding.questiondetailItemPic3Desc.text = "+" + (images.size + initIndex - 3)
                        }
                    }
                }
            }
        }
        // The image row is hidden only when there is neither a video nor an image.
        if (images.size + initIndex > 0) {
            mQuestionBinding.questionsdetailItemPicll.visibility = View.VISIBLE
        } else {
            mQuestionBinding.questionsdetailItemPicll.visibility = View.GONE
        }
        mQuestionBinding.questionsdetailItemDes.run {
            val text = entity.description
            visibility = if (text == null || text.isEmpty()) {
                View.GONE
            } else {
                // The description is measured against the screen width minus 40 dp and folded to 3
                // lines.
                mQuestionBinding.questionsdetailItemDes.initWidth(resources.displayMetrics.widthPixels - dpToPx(40f))
                mQuestionBinding.questionsdetailItemDes.maxLines = 3
                mQuestionBinding.questionsdetailItemDes.setOriginalText(entity.description)
                View.VISIBLE
            }
        }
        mBinding.answerCountTv.text = String.format("查看全部%d个回答", entity.answerCount)
        // The first-answer hint shows only when this answer is first in the shared paging list.
        if (mContainerViewModel.ids.isNotEmpty() && answerId == mContainerViewModel.ids.first()) {
            mBinding.firstAnswerHint.visibility = View.VISIBLE
        } else {
            mBinding.firstAnswerHint.visibility = View.GONE
        }
    }

    fun showCommentPage(showKeyboard: Boolean) {
        // showKeyboard is passed for both trailing flags. Request code 8123 ties the returned
        // comment count to onActivityResult.
        val intent = CommentActivity.createAnswerIntentInputOnly(
            requireContext(),
            answerId,
            mViewModel.answerDetailEntity?.commentCount ?: 0,
            showKeyboard,
            showKeyboard
        )
        // Started from this fragment, so the 8123 result (the new comment count) reaches its
        // onActivityResult.
        startActivityForResult(intent, 8123)
    }

    /**
     * Dispatches on the item's text, so these labels must match the ones built in showLightMenu
     * exactly. A null or unknown item does nothing. Delete, fold, highlight and the comment toggle
     * each confirm in a dialog before calling the view model.
     */
    private fun menuResultHandler(answer: AnswerDetailEntity): (MenuItemEntity?) -> Unit = { data ->
        when (data?.text) {
            "加精" -> markEssence(answer)
            "删除" -> {
                DialogHelper.buildAlertDialog(
                    requireContext(),
                    "提示",
                    "删除回答后，其中的所有回复都将被删除",
                    "删除",
                    "取消",
                    { mViewModel.deleteAnswer() },
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
            }
            "折叠" -> foldAnswer(answer)
            "投诉" -> {
                SuggestRouter.reportSuggest(context, SuggestType.APP, "report", "回答投诉（$answerId）：")
            }
            "关闭评论", "恢复评论" -> {
                // Chooses between closing and reopening from the entity's current commentable
                // flag, not from the tapped label.
                if (mViewModel.answerDetailEntity?.commentable!!) {
                    DialogHelper.buildAlertDialog(
                        requireContext(),
                        "提示",
                        "关闭评论之后，该回答将无法查看和发表评论，确定关闭吗？",
                        "确定",
                        "取消",
                        { mViewModel.setAnswerCommentable(answerId, false) },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                } else {
                    DialogHelper.buildAlertDialog(
                        requireContext(),
                        "提示",
                        "确定恢复评论吗？",
                        "确定",
                        "取消",
                        { mViewModel.setAnswerCommentable(answerId, true) },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                }
            }
        }
    }

    /**
     * Refuses the viewer's own answer and an answer that is already highlighted. The dialog says
     * whether the action goes to review (permission 0) or takes effect at once.
     */
    private fun markEssence(answerDetailEntity: AnswerDetailEntity) {
        if (answerDetailEntity.me.isContentOwner) {
            showToast("不能加精自己的回答")
        } else if (answerDetailEntity.highlighted) {
            showToast("回答已经加精")
        } else {
            DialogHelper.buildAlertDialog(
                requireContext(),
                "加精回答",
                if (answerDetailEntity.me.moderatorPermissions.highlightAnswer == 0) "你的操作将提交给小编审核，确定提交吗？" else "你的操作将立即生效，确定提交吗？（你的管理权限为：高级）",
                "确定",
                "取消",
                { mViewModel.highlightAnswer(answerId) },
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }

    private fun foldAnswer(answerDetailEntity: AnswerDetailEntity) {
        // Only an explicit true counts as folded, so a null fold value still lets the moderator
        // fold.
        if (answerDetailEntity.fold == true) {
            ToastUtils.showToast(requireContext(), "回答已经折叠")
        } else {
            DialogHelper.buildAlertDialog(
                requireContext(),
                "折叠回答",
                if (answerDetailEntity.me.moderatorPermissions.foldAnswer == 0) "你的操作将提交给小编审核，确定提交吗？" else "你的操作将立即生效，确定提交吗？（你的管理权限为：高级）",
                "确定",
                "取消",
                { mViewModel.foldAnswer(answerId) },
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }

    /**
     * Subclasses return false to hide the like, save and comment bar.
     */
    open fun showBottomBar(): Boolean {
        return true
    }

    /**
     * Subclasses can override this to keep the toolbar menu out.
     */
    open fun shouldShowMenu(): Boolean {
        return true
    }

    /**
     * Subclasses return false to never show the paging hint dialog.
     */
    open fun shouldShowDragHint(): Boolean {
        return true
    }

    /**
     * Clicking a placeholder icon asks the editor to load thumbnails for all placeholders, posted
     * to the handler. Any other click opens the viewer at the index of the last collected URL
     * contained in the clicked one, or at 0 when none matches. Request 921 brings the viewed
     * indexes back.
     */
    inner class ImageListener : RichEditor.ImageListener {
        override fun onImageClick(url: String) {
            if (url.contains("web_load_dfimg_icon.png")) {
                handler.post { mBinding.richEditor.replaceAllDefaultImagesWithThumbnail() } // 重新加载图片
            } else {
                var index = 0
                for (i in imageUrls.indices) {
                    val url1 = imageUrls[i]
                    if (url.contains(url1)) {
                        index = i
                    }
                }
                val intent = ImageViewerActivity.createIntent(requireContext(), imageUrls, index, entrance + "+(回答详情[" + mBinding.titleTv.text + "])")
                startActivityForResult(intent, 921)
            }
        }

        override fun onImageArray(url: String) {
            // Removes the query string, so "a.jpg?w=100" is stored as "a.jpg"; the same image
            // reported twice with different queries is added once.
            val arr = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val realUrl = arr[0]
            if (!imageUrls.contains(realUrl) && !url.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(realUrl)
            }
        }
    }

    /**
     * Hears the answer's comment page: the comment count after a post and the draft in its input.
     */
    interface CommentListener {
        fun onCountChange(count: Int)

        fun onCommentDraftChange(draft: String)
    }

    companion object {

        const val TAG = "ask.AnswerDetailFragment"
        /**
         * Preference key that keeps the paging hint dialog to a single showing.
         */
        const val SHOWN_DRAG_HINT = "shown_drag_hint"

        /**
         * 0 is the value answerStatus starts with; updateAnswerStatus never assigns it.
         */
        const val ANSWER_STATUS_NONE = 0
        const val ANSWER_STATUS_MINE = 1 // 自己的回答-修改
        const val ANSWER_STATUS_MY_ANSWERED = 2 // 别人回答，但自己答过
        const val ANSWER_STATUS_ANSWER = 3 // 我来回答
        const val ANSWER_STATUS_CONTINUE = 4 // 继续回答

        /**
         * Request code for editing the viewer's own answer, the only code that refreshes the shown
         * content.
         */
        const val REQUEST_CODE_EDIT = 100
        /**
         * Request code for writing a new answer to the question; its result is only forwarded to
         * the activity.
         */
        const val REQUEST_CODE_EDIT_EXTRA = 101
        /**
         * Request code whose result carries an edited QuestionsDetailEntity used to redraw the
         * question.
         */
        const val REQUEST_CODE_QUESTION_DETAIL = 102
    }
}
