/*
 * Hosts the comment list and comment composer for answers, community articles, questions, videos
 * and game collections. Factory methods pack ids and flags into arguments, and onCreate reads them
 * back before the view model is created, so it is keyed by the right target. The input box saves a
 * draft per reply target on every edit and restores it when that target is chosen again. Sending
 * goes through openEntranceFromFragment, and the result comes back through postCommentLiveData.
 * Keyboard height arrives either from window insets or from ExposureHelper, and it reshapes the
 * input area in updateInputLayout.
 */
package com.gh.gamecenter.qa.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.CommentDetailActivity
import com.gh.gamecenter.R
import com.gh.base.fragment.BaseDialogWrapperFragment
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.*
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.showRegulationTestDialogForFragment
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.ItemCommentEditImageBinding
import com.gh.gamecenter.eventbus.EBCommentSuccess
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.fenrovio.assistant.HaloApp

import com.gh.common.util.DialogUtils
import dialog.ErrorDialogs

import java.io.File
import java.util.ArrayList

import app.utils.ClickUtils
import com.gh.common.util.DisplayUtils
import tools.ExposureHelper
import tools.KeyboardHeightObserver

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import callback.CommentItemCallback

import keyboard.KeyboardUtils
import toast.ToastUtils

import app.analytics.DialogHelper
import helper.DialogHelper2
import helper.AnalyticsTracker

import event.DeleteCommentEvent

import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import picker.MediaPicker
import files.PathUtils
import sync.SyncPageManager

import app.comment2.CommentType
import comment.CommentCallback

import kotlin.math.abs

/**
 * 新版评论
 */
open class NewCommentFragment : ListFragment<CommentEntity, NewCommentViewModel>(), CommentItemCallback,
    KeyboardHeightObserver, CommentCallback {
    /**
     * Separator above the input bar; hidden while the keyboard is up or in input-only mode.
     */
    private var commentLineView: View? = null

    /**
     * Spacer made visible only in the input-only layout branch of updateInputLayout.
     */
    private var placeholderView: View? = null

    // 图片选择栏
    private var imageScrollView: View? = null

    // 图片区域显示容器
    private var imageContainer: LinearLayout? = null

    // 分割线
    private var dividerView: View? = null

    // 发表评论区域
    var answerContentContainer: View? = null

    // 遮罩下阴影区域
    var shadowView: View? = null

    // 整个评论显示区域
    open var commentContainer: View? = null

    // 是否直接输入回复
    var showInputOnly = false

    // 视频作者
    var videoAuthor = false

    // 是否自动弹出键盘
    var showSoftKeyboardOnStart = false

    // 回复某一条评论
    var replyEntity: CommentEntity? = null
    /**
     * Set in createViewModel and read by almost every other method, so nothing may touch it before
     * super.onCreate has run.
     */
    lateinit var mViewModel: NewCommentViewModel

    // 评论键盘高度探测
    private var keyboardHelper: ExposureHelper? = null
    /**
     * Kept only so onDestroy can detach the insets listener from the activity's decor view; stays
     * null when ExposureHelper is used instead.
     */
    private var insetsDecorView: View? = null
    /**
     * Absolute keyboard height last reported while the keyboard was hidden; it is added to the
     * bottom margin when the keyboard shows.
     */
    var keyboardOffset = 0

    /**
     * Waiting dialog shown by submitComment and dismissed or cancelled by submitComment or
     * onCommentResponse.
     */
    var postDialog: Dialog? = null
    /**
     * Local running total: raised by one after each successful post, lowered by one on each
     * delete, and pushed to listener and countText after every change.
     */
    var commentCount = 0
    var commentAdapter: ListAdapter<CommentEntity>? = null
    /**
     * Receives count changes, input text changes and new comment ids; set by the factories, not by
     * arguments, so it is not restored from the bundle.
     */
    var listener: CommentActivity.CommentListener? = null
    private var countText: TextView? = null
    private lateinit var commentSendBtn: TextView
    private var imageButton: ImageView? = null
    private lateinit var commentEt: EditText
    lateinit var mAnswerContent: LinearLayout
    lateinit var mScrollView: ScrollView
    /**
     * The target ids below default to empty and are filled from arguments in onCreate; only those
     * for the chosen commentType are normally set.
     */
    var answerId: String = ""
    var articleId: String = ""
    var communityId: String = ""
    var commentId: String = ""
    var videoId: String = ""
    var questionId: String = ""
    var gameCollectionId = ""
    var gameCollectionTitle = ""
    var channelId: String = ""
    var commentType = CommentType.ANSWER

    /**
     * Argument keys written by the factories and read in onCreate, plus the request code that ties
     * pickImages to onActivityResult.
     */
    companion object {
        const val ACTION_PAUSE = "comment_pause"
        const val ACTION_RESUME = "comment_resume"

        const val ARG_SHOW_SOFT_KEYBOARD = "showSoftKeyboardOnStartUp"
        const val ARG_ANSWER_ID = "answerId"
        const val ARG_ARTICLE_ID = "articleId"
        const val ARG_VIDEO_ID = "videoId"
        const val ARG_COMMENT_COUNT = "commentCount"
        const val ARG_COMMENT_TYPE = "commentType"
        const val ARG_COMMUNITY_ID = "communityId"
        const val ARG_SHOW_INPUT_ONLY = "showInputOnly"
        const val ARG_COMMENT_ENTITY = "commentEntity"
        const val ARG_IS_VIDEO_AUTHOR = "isVideoAuthor"
        const val ARG_IS_STAIRS_COMMENT = "is_stairs_comment"
        /**
         * Matches the startActivityForResult call in pickImages with the branch in
         * onActivityResult.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 100

        /**
         * Builds a fragment for an answer's comments, always with CommentType.ANSWER and no reply
         * target.
         */
        fun createAnswer(
            answerId: String,
            showSoftKeyboard: Boolean,
            commentCount: Int,
            showInputOnly: Boolean,
            listener: CommentActivity.CommentListener
        ): NewCommentFragment {
            return NewCommentFragment().apply {
                this.listener = listener
                withArguments(bundleOf(
                    ARG_SHOW_SOFT_KEYBOARD to showSoftKeyboard,
                    ARG_ANSWER_ID to answerId,
                    ARG_COMMENT_COUNT to commentCount,
                    ARG_COMMENT_TYPE to CommentType.ANSWER,
                    ARG_SHOW_INPUT_ONLY to showInputOnly
                ))
            }
        }

        /**
         * Builds a fragment for a community article, picking the conversation type when
         * isConversationType is true and passing entity as the comment being replied to.
         */
        fun createArticle(
            articleId: String,
            communityId: String,
            showSoftKeyboard: Boolean,
            commentCount: Int,
            showInputOnly: Boolean,
            isConversationType: Boolean,
            entity: CommentEntity?,
            listener: CommentActivity.CommentListener
        ): NewCommentFragment {
            val type =
                if (isConversationType) CommentType.COMMUNITY_ARTICLE_CONVERSATION else CommentType.COMMUNITY_ARTICLE
            return NewCommentFragment().apply {
                this.listener = listener
                withArguments(bundleOf(
                    ARG_SHOW_SOFT_KEYBOARD to showSoftKeyboard,
                    ARG_ARTICLE_ID to articleId,
                    ARG_COMMENT_COUNT to commentCount,
                    ARG_COMMENT_TYPE to type,
                    ARG_COMMUNITY_ID to communityId,
                    ARG_SHOW_INPUT_ONLY to showInputOnly,
                    ARG_COMMENT_ENTITY to entity
                ))
            }
        }

        /**
         * Same pattern as createArticle but for questions; the id goes under the literal key
         * question_id, which onCreate reads back.
         */
        fun createQuestion(
            questionId: String,
            communityId: String,
            showSoftKeyboard: Boolean,
            commentCount: Int,
            showInputOnly: Boolean,
            isConversationType: Boolean,
            entity: CommentEntity?,
            listener: CommentActivity.CommentListener
        ): NewCommentFragment {
            val type = if (isConversationType) CommentType.COMMUNITY_QUESTION_CONVERSATION else CommentType.COMMUNITY_QUESTION
            return NewCommentFragment().apply {
                this.listener = listener
                withArguments(bundleOf(
                    ARG_SHOW_SOFT_KEYBOARD to showSoftKeyboard,
                    "question_id" to questionId,
                    ARG_COMMENT_COUNT to commentCount,
                    ARG_COMMENT_TYPE to type,
                    ARG_COMMUNITY_ID to communityId,
                    ARG_SHOW_INPUT_ONLY to showInputOnly,
                    ARG_COMMENT_ENTITY to entity
                ))
            }
        }

        /**
         * Game collection variant; its title is kept for the analytics event sent when a post
         * fails.
         */
        fun createGameCollection(
            gameCollectionId: String,
            gameCollectionTitle: String,
            commentId: String,
            showSoftKeyboard: Boolean,
            commentCount: Int,
            showInputOnly: Boolean,
            isConversationType: Boolean,
            entity: CommentEntity?,
            listener: CommentActivity.CommentListener
        ): NewCommentFragment {
            val type = if (isConversationType) CommentType.GAME_COLLECTION_CONVERSATION else CommentType.GAME_COLLECTION
            return NewCommentFragment().apply {
                this.listener = listener
                withArguments(bundleOf(
                    ARG_SHOW_SOFT_KEYBOARD to showSoftKeyboard,
                    "game_collection_id" to gameCollectionId,
                    "game_collection_title" to gameCollectionTitle,
                    "comment_id" to commentId,
                    ARG_COMMENT_COUNT to commentCount,
                    ARG_COMMENT_TYPE to type,
                    ARG_SHOW_INPUT_ONLY to showInputOnly,
                    ARG_COMMENT_ENTITY to entity
                ))
            }
        }

        /**
         * Returns a StairsCommentFragment when isStairsComment is true, and a NewCommentFragment
         * otherwise.
         */
        fun createVideo(
            videoId: String,
            showSoftKeyboard: Boolean,
            commentCount: Int,
            isVideoAuthor: Boolean,
            entity: CommentEntity? = null,
            showInputOnly: Boolean,
            isStairsComment: Boolean,
            isConversationType: Boolean,
            listener: CommentActivity.CommentListener
        ): Fragment {
            if (isStairsComment) {
                // The stairs branch passes no showInputOnly, so onCreate falls back to false for
                // it.
                return StairsCommentFragment().apply {
                    this.listener = listener
                    withArguments(bundleOf(
                            ARG_SHOW_SOFT_KEYBOARD to showSoftKeyboard,
                            ARG_VIDEO_ID to videoId,
                            ARG_COMMENT_COUNT to commentCount,
                            ARG_COMMENT_TYPE to CommentType.VIDEO,
                            ARG_COMMENT_ENTITY to entity,
                            ARG_IS_VIDEO_AUTHOR to isVideoAuthor
                    ))
                }
            } else {
                val type = if (isConversationType) CommentType.VIDEO_CONVERSATION else CommentType.VIDEO
                return NewCommentFragment().apply {
                    this.listener = listener
                    // ARG_COMMENT_TYPE appears twice; bundleOf writes pairs in order, so the final
                    // type entry (VIDEO or VIDEO_CONVERSATION) is the one stored.
                    withArguments(bundleOf(
                        ARG_SHOW_SOFT_KEYBOARD to showSoftKeyboard,
                        ARG_VIDEO_ID to videoId,
                        ARG_COMMENT_COUNT to commentCount,
                        ARG_COMMENT_TYPE to CommentType.VIDEO,
                        ARG_COMMENT_ENTITY to entity,
                        ARG_SHOW_INPUT_ONLY to showInputOnly,
                        ARG_IS_STAIRS_COMMENT to isStairsComment,
                        ARG_IS_VIDEO_AUTHOR to isVideoAuthor,
                        ARG_COMMENT_TYPE to type
                    ))
                }
            }
        }
    }

    /**
     * Passes every target id and commentType into the factory, so these fields must already hold
     * their argument values when this runs.
     */
    override fun createViewModel(): NewCommentViewModel {
        val application = HaloApp.getInstance().application
        mViewModel = ViewModelProviders.of(
            this,
            NewCommentViewModel.Factory(application, answerId, channelId, articleId, communityId,
                videoId, questionId, gameCollectionId, commentId, videoAuthor, commentType))[NewCommentViewModel::class.java]
        return mViewModel
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_comment
    }

    /**
     * Creates the adapter once and returns the same instance on later calls, so entityList edits
     * elsewhere act on the list being shown.
     */
    override fun getAdapter(): ListAdapter<*> {
        if (commentAdapter == null) {
            // Source label handed to the adapter; only the article types get a non-empty label.
            val from = when (mViewModel.commentType) {
                CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION -> "(文章详情-评论列表)"
                CommentType.ANSWER, CommentType.ANSWER_CONVERSATION -> ""
                CommentType.VIDEO, CommentType.VIDEO_CONVERSATION -> ""
                CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION -> ""
                CommentType.COMMUNITY_QUESTION, CommentType.COMMUNITY_QUESTION_CONVERSATION -> ""
            }
            commentAdapter = NewCommentAdapter(requireContext(), mViewModel, true, this, this, from)
        }
        return commentAdapter!!
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return VerticalItemDecoration(context, 0f, true)
    }

    /**
     * In input-only mode the list is hidden, so the first list load is skipped.
     */
    override fun isInitialLoadEnabled(): Boolean {
        return !showInputOnly
    }

    /**
     * Arguments are copied into fields before super.onCreate because createViewModel reads those
     * fields to build the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            showSoftKeyboardOnStart = this.getBoolean(ARG_SHOW_SOFT_KEYBOARD, false)
            answerId = this.getString(ARG_ANSWER_ID, "")
            articleId = this.getString(ARG_ARTICLE_ID, "")
            videoId = this.getString(ARG_VIDEO_ID, "")
            questionId = this.getString("question_id", "")
            gameCollectionId = this.getString("game_collection_id", "")
            gameCollectionTitle = this.getString("game_collection_title", "")
            commentId = this.getString("comment_id", "")
            commentCount = this.getInt(ARG_COMMENT_COUNT, 0)
            // Falls back to ANSWER when the type is missing or is not a CommentType.
            commentType = this.getSerializable(ARG_COMMENT_TYPE) as? CommentType ?: CommentType.ANSWER
            communityId = this.getString(ARG_COMMUNITY_ID, "")
            showInputOnly = this.getBoolean(ARG_SHOW_INPUT_ONLY, false)
            replyEntity = this.getParcelable(ARG_COMMENT_ENTITY)
            videoAuthor = this.getBoolean(ARG_IS_VIDEO_AUTHOR, false)
        }
        super.onCreate(savedInstanceState)
        // Views are looked up from mCachedView here, before onViewCreated, so the listeners and
        // observers below can use them.
        findViews()
        initListeners()
        mViewModel.initDraftCache()
        mViewModel.postCommentLiveData.observe(this) { onCommentResponse(it) }
        // Deleting a top-level comment edits the list in place; conversation and stairs fragments
        // reload instead and broadcast DeleteCommentEvent so other comment lists drop the same
        // comment.
        mViewModel.deleteCommentLiveData.observeNonNull(this) { comment ->
            if (this !is NewCommentConversationFragment && this !is StairsCommentFragment) {
                // When entityList is null the index falls back to 0.
                val index = commentAdapter?.entityList?.indexOf(comment) ?: 0
                commentAdapter?.entityList?.remove(comment)
                commentAdapter?.notifyItemRemoved(index)
                commentCount -= 1
                listener?.onCommentCountChanged(commentCount)
                updateCommentCount()
                if (commentAdapter?.entityList?.isEmpty() == true) {
                    showEmpty()
                }
            } else {
                reloadList()
                EventBus.getDefault().post(DeleteCommentEvent(comment))
            }
            toast("")
        }
        // Any change to the picked image list rebuilds the thumbnail strip.
        mViewModel.pictureListLiveData.observeNonNull(this) { updateImages(it) }
    }

    /**
     * Binds view references from the cached layout; commentEt and commentSendBtn are lateinit and
     * must be set before initListeners or any text handling.
     */
    fun findViews() {
        commentContainer = mCachedView.findViewById(R.id.comment_container)
        commentEt = mCachedView.findViewById(R.id.answer_comment_et)
        commentSendBtn = mCachedView.findViewById(R.id.answer_comment_send_btn)
        countText = mCachedView.findViewById(R.id.comment_dialog_count_tv)
        answerContentContainer = mCachedView.findViewById(R.id.answer_comment_content_container)
        mAnswerContent = mCachedView.findViewById(R.id.answer_content)
        mScrollView = mCachedView.findViewById(R.id.scrollView)
        shadowView = mCachedView.findViewById(R.id.shadowView)
        commentLineView = mCachedView.findViewById(R.id.comment_line)
        imageButton = mCachedView.findViewById(R.id.imageBtn)
        placeholderView = mCachedView.findViewById(R.id.placeholderView)
        imageScrollView = mCachedView.findViewById(R.id.imageScrollView)
        imageContainer = mCachedView.findViewById(R.id.imageContainer)
        dividerView = mCachedView.findViewById(R.id.dividerView)
    }

    /**
     * Wires send, close, shadow-tap and image-pick clicks to their handlers.
     */
    fun initListeners() {
        commentSendBtn.setOnClickListener { onSendClick(it) }
        mCachedView.findViewById<View>(R.id.comment_close_iv)?.setOnClickListener { onCloseClick(it) }
        shadowView?.setOnClickListener { onBackClick(it) }
        imageButton?.setOnClickListener { onImageClick(it) }
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In input-only mode the list container is hidden and the box gets focus at once, with the
        // reply target's user name as hint.
        if (showInputOnly) {
            if (replyEntity != null) {
                commentEt.hint = "${replyEntity?.user?.name}"
            }
            commentContainer?.visibility = View.GONE
            commentEt.requestFocus()
        }
        commentEt.isFocusable = true
        commentEt.isFocusableInTouchMode = true

        // Each edit refreshes the send button, reports the text to the listener, and saves it as
        // the draft for the current reply target.
        commentEt.addTextWatcher { _, _, _, _ ->
            updateSendButton()
            if (listener != null) {
                listener?.onInputChanged(commentEt.text.toString())
            }
            mViewModel.saveCommentDraft(replyEntity, commentEt.text.toString())
        }

        commentEt.filters = arrayOf<InputFilter>(TextHelper.maxLengthFilter(9999, "评论不能多于9999字"))

        // Restores the draft for the current reply target: its text, and its images only when the
        // list is non-empty, replacing any images already in pictureList.
        mViewModel.getCommentDraft(replyEntity)?.let {
            commentEt.setText(it.text)
            it.images?.let { images ->
                if (images.isNotEmpty()) {
                    mViewModel.pictureList.clear()
                    mViewModel.pictureList.addAll(it.images!!)
                    updateImages(mViewModel.pictureList)
                }
            }
        }
        commentEt.setSelection(commentEt.text.length)

        if (showSoftKeyboardOnStart) {
            // A 200 ms delay gives the window time to attach before the soft keyboard is forced
            // open.
            commentEt.postDelayed({
                showSoftInput()
            }, 200)
        } else {
            commentEt.clearFocus()
        }
        updateCommentCount()
        // 中间区域高度设置为屏幕高度的76%
        if (commentContainer != null) {
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            val params = commentContainer?.layoutParams
            // 488/640 of the screen height; for example, 1920 px becomes 1920 * 488 / 640 = 1464
            // px.
            params?.height = metrics.heightPixels * 488 / 640
            commentContainer?.layoutParams = params
        }

        // 魔窗模式下用 WindowInsets 获取键盘高度，其余情况使用键盘高度探测
        val resourceInfo = requireContext().resources.configuration.toString()
        // Detected by searching the configuration's string form for either token.
        val isMagicWindow =
            resourceInfo.contains("magic-window") || resourceInfo.contains("window-magic")

        // On API 30 and above in that mode, IME insets give the keyboard height directly;
        // otherwise ExposureHelper is created and started after the first layout pass.
        if (android.os.Build.VERSION.SDK_INT >= 30 && isMagicWindow) {
            insetsDecorView = requireActivity().window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView) { v, insets ->
                onApplyInsets(v, insets)
            }
        } else {
            keyboardHelper = ExposureHelper(activity)
            view.post {
                onWindowLayout()
            }
        }

        // Customises the empty-state texts shown when the list has no comments.
        val emptyView = mCachedView?.findViewById<TextView>(R.id.reuseNoneDataTv)
        emptyView?.text = "这里还没有人评论噢~"
        emptyView?.setTextColor(getColorById(R.color.text_808084, requireContext()))
        val reuseNoneDataDescTv = mCachedView?.findViewById<TextView>(R.id.reuseNoneDataDescTv)
        reuseNoneDataDescTv?.apply {
            visibility = View.VISIBLE
            text = "说说你的看法吧"
        }
    }

    /**
     * Handles images returned by the picker started in pickImages; results that are not OK or that
     * carry other request codes are ignored.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Each picked uri is resolved to a file path; uris with no path are skipped silently.
            val pictureList = MediaPicker.obtainResult(data)
            val imagePathList = arrayListOf<String>()
            pictureList.forEach { uri ->
                val path = PathUtils.getPath(requireContext(), uri)
                path?.let {
                    // Files over ImageUtils.imageSizeLimit are dropped with a toast that shows the
                    // limit in MB, for example 10485760 bytes shown as 10.
                    if (File(it).length() > ImageUtils.imageSizeLimit) {
                        ToastUtils.showToast(requireContext(),
                            requireContext().getString(R.string.over_image_size_tip,
                                ImageUtils.imageSizeLimit / 1024 / 1024))
                    } else {
                        imagePathList.add(it)
                    }
                }
            }

            // Nothing changes when every file was dropped or had no path.
            if (imagePathList.size == 0) {
                return
            }
            mViewModel.pictureList.addAll(imagePathList)
            updateImages(mViewModel.pictureList)
        }
    }

    fun setCommentListener(listener: CommentActivity.CommentListener) {
        this.listener = listener
    }

    /**
     * Switches the reply target to the tapped comment and loads that comment's own draft, or
     * clears the box if it has none.
     */
    override fun onCommentSelected(entity: CommentEntity) {
        replyEntity = entity
        toggleInputMode(true)
        val draft = mViewModel.getCommentDraft(entity)
        if (draft != null) {
            commentEt.setText(draft.text)
            commentEt.setSelection(commentEt.text.length)
        } else {
            commentEt.setText("")
        }
    }

    /**
     * Asks for confirmation before deleting; the result returns through deleteCommentLiveData in
     * onCreate.
     */
    override fun onCommentOptionClick(entity: CommentEntity, option: String) {
        if (option == "") {
            DialogHelper.showDialog(
                requireContext(), "", "", "", "",
                { mViewModel.deleteComment(entity) },
                extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
            )
        }
    }

    /**
     * Keyboard callbacks are ignored while the input area is gone; a height above zero counts as
     * the keyboard being shown.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        answerContentContainer?.let {
            if (it.visibility != View.GONE) {
                updateInputLayout(height > 0, height)
            }
        }
    }

    /**
     * Switches the input bar between a compact row and an expanded panel that sits above the
     * keyboard.
     */
    open fun updateInputLayout(isKeyboardShow: Boolean, keyboardHeight: Int) {
        commentLineView?.goneIf(showInputOnly || isKeyboardShow)
        shadowView?.goneIf(showInputOnly || !isKeyboardShow)
        // Inside CommentDetailActivity, its mask view covers the page while the keyboard is up,
        // and tapping it hides the keyboard.
        if (requireActivity() is CommentDetailActivity) {
            val maskView = (requireActivity() as CommentDetailActivity).maskView
            maskView.visibility = if (isKeyboardShow && !showInputOnly) View.VISIBLE else View.GONE
            DisplayUtils.setLightStatusBar(requireActivity(), !isKeyboardShow)
            maskView.setOnClickListener { onTitleClick(it) }
        }
        // The height reported while hidden is stored as a positive offset and later added when the
        // keyboard shows.
        if (!isKeyboardShow) {
            keyboardOffset = abs(keyboardHeight)
        }
        val params = mScrollView.layoutParams as LinearLayout.LayoutParams
        val containerParams = answerContentContainer?.layoutParams as FrameLayout.LayoutParams
        // Normal mode: expanded is vertical, 64 dp tall text area, 130 dp container lifted by
        // keyboardHeight + keyboardOffset - 12 dp; collapsed is horizontal with a zero-width
        // weighted text area and no margin. For example, with height 800 and offset 48 the margin
        // is 848 px minus 12 dp.
        if (!showInputOnly) {
            mAnswerContent.orientation = if (isKeyboardShow) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            if (isKeyboardShow) {
                mAnswerContent.background = ContextCompat.getDrawable(requireActivity(),
                    R.drawable.bg_shape_white_radius_10_top_only)
            } else {
                mAnswerContent.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                    com.bykv.vk.openvk.R.color.white))
            }
            params.width = if (isKeyboardShow) ViewGroup.LayoutParams.MATCH_PARENT else 0
            params.height = dpToPx(if (isKeyboardShow) 64f else 28f)
            containerParams.height = if (isKeyboardShow) dpToPx(130f) else ViewGroup.LayoutParams.WRAP_CONTENT
            containerParams.bottomMargin = if (isKeyboardShow) keyboardHeight + keyboardOffset - dpToPx(12f) else 0
        } else {
            mAnswerContent.orientation = LinearLayout.VERTICAL
            mAnswerContent.background = ContextCompat.getDrawable(requireActivity(),
                R.drawable.bg_shape_white_radius_10_top_only)
            placeholderView?.visibility = View.VISIBLE
            // The image button is hidden when replying to a comment or when this is a game
            // collection.
            imageButton?.goneIf(replyEntity != null || gameCollectionId.isNotEmpty())
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = dpToPx(76f)
            params.topMargin = dpToPx(4f)
            containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            containerParams.bottomMargin = keyboardHeight + keyboardOffset
            mAnswerContent.setPadding(0, dpToPx(12f), 0, 0)
        }
        mScrollView.layoutParams = params
        answerContentContainer?.layoutParams = containerParams
    }

    /**
     * Hint chosen by comment type, by whether a reply target is set, and for videos by whether
     * this is a StairsCommentFragment; it is passed to openEntranceFromFragment.
     */
    val inputHint: String
        get() = when (mViewModel.commentType) {
            CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION ->
                if (replyEntity == null) "" else ""
            CommentType.ANSWER, CommentType.ANSWER_CONVERSATION ->
                if (replyEntity == null) "" else ""
            CommentType.VIDEO, CommentType.VIDEO_CONVERSATION ->
                if (replyEntity == null) {
                    if (this is StairsCommentFragment) "" else ""
                } else {
                    if (this is StairsCommentFragment) "" else ""
                }
            CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION ->
                if (replyEntity == null) "" else ""
            CommentType.COMMUNITY_QUESTION, CommentType.COMMUNITY_QUESTION_CONVERSATION ->
                if (replyEntity == null) "" else ""
        }

    /**
     * true opens the keyboard through the openEntranceFromFragment gate and sets a reply hint;
     * false hides it and, if a reply target was set, drops it and clears the box.
     */
    fun toggleInputMode(isShowInput: Boolean) {
        if (isShowInput) {
            openEntranceFromFragment(this, inputHint) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                commentEt.isFocusable = true
                commentEt.isFocusableInTouchMode = true
                commentEt.requestFocus()
                // The hint names the replied user when there is one; top-level comments, and
                // replies without a user, get the generic hint.
                replyEntity?.let {
                    if (it.user != null) {
                        commentEt.hint =
                            getString(R.string.comment_repty_hint, it.user?.name)
                    } else {
                        commentEt.hint = getString(R.string.message_detail_comment_hint)
                    }
                } ?: run {
                    commentEt.hint = getString(R.string.message_detail_comment_hint)
                }
            }
        } else {
            KeyboardUtils.hideSoftInputFromWindow(context, commentEt)
            if (replyEntity != null) {
                replyEntity = null
                commentEt.hint = getString(R.string.message_detail_comment_hint)
                commentEt.setText("")
            }
        }
    }

    /**
     * Delivered on the main thread. It removes the comment with the same id as the one deleted
     * elsewhere; conversation fragments ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteCommentEvent) {
        if (this !is NewCommentConversationFragment) {
            // Matches by id rather than by object, because the event carries an instance from
            // another list.
            val comment = commentAdapter?.entityList?.firstOrNull { it.id == event.comment.id }
            val pos = commentAdapter?.entityList?.indexOf(comment) ?: 0
            commentAdapter?.entityList?.remove(comment)
            commentAdapter?.notifyItemRemoved(pos)
            commentCount--
            listener?.onCommentCountChanged(commentCount)
            updateCommentCount()

            val data = commentAdapter?.entityList
            if (data != null) {
                if (data.isEmpty()) {
                    showEmpty()
                }
            }
        }
    }

    /**
     * Stops keyboard detection and detaches the insets listener so the activity's decor view no
     * longer calls back into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.close()
        insetsDecorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        insetsDecorView = null
    }

    /**
     * Re-registers as keyboard observer, tells listeners to resume, and reopens the keyboard after
     * 200 ms if the box still holds text.
     */
    override fun onResume() {
        super.onResume()
        keyboardHelper?.setKeyboardHeightObserver(this)
        EventBus.getDefault().post(EBReuse(ACTION_RESUME))
        // onResume can run before commentEt is assigned, so the lateinit check guards the access.
        if (::commentEt.isInitialized) {
            if (commentEt.text.length > 0) {
                val delayMillis: Long = 200
                handler.postDelayed({
                    showKeyboard()
                }, delayMillis)
            }
        }
    }

    /**
     * Stops keyboard callbacks and posts the pause event one second later, unless the activity is
     * finishing.
     */
    override fun onPause() {
        super.onPause()
        keyboardHelper?.setKeyboardHeightObserver(null)
        val activity = activity
        val delayMillis: Long = 1000
        if (activity == null || !activity.isFinishing) {
            handler.postDelayed({
                postPauseEvent()
            }, delayMillis)
        }
    }

    /**
     * If the list is empty while commentCount is non-zero, the empty text is replaced with the
     * no-more-comments string.
     */
    override fun showEmpty() {
        super.showEmpty()
        if (commentCount != 0) {
            mCachedView?.findViewById<TextView>(R.id.reuseNoneDataTv)?.setText(R.string.comment_list_no_more)
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInputFromWindow(context, commentEt)
    }

    private fun postPauseEvent() {
        EventBus.getDefault().post(EBReuse(ACTION_PAUSE))
    }

    /**
     * Writes commentCount into the header count view, if the layout has one.
     */
    private fun updateCommentCount() {
        countText?.let {
            it.text = String.format("", commentCount)
        }
    }

    /**
     * Reads the IME bottom inset as the keyboard height and returns the insets unchanged for other
     * listeners.
     */
    private fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        onKeyboardHeightChanged(bottom, 0)
        return insets
    }

    /**
     * 启动键盘高度探测
     */
    fun onWindowLayout() {
        keyboardHelper?.start()
    }

    /**
     * A second tap within 5 seconds only shows a toast; otherwise the keyboard is hidden and
     * submitComment runs through the entrance gate, and the click is logged either way.
     */
    private fun onSendClick(view: View) {
        val forbidEntrance = ClickUtils.isFastDoubleClick(
            R.id.answer_comment_send_btn,
            5 * 1000L
        )
        if (forbidEntrance) {
            toast("操作太快，慢一点嘛")
        } else {
            KeyboardUtils.hideSoftInput(requireActivity())
            openEntranceFromFragment(this, inputHint) {
                submitComment()
            }
            mViewModel.logSendCommentClick(replyEntity != null)
        }
    }

    /**
     * Closes whichever container hosts this fragment: a wrapping dialog fragment, a
     * CommentActivity, or both.
     */
    private fun onCloseClick(view: View) {
        parentFragment?.let {
            if (it is BaseDialogWrapperFragment) {
                it.dismiss()
            }
        }
        if (activity is CommentActivity) {
            requireActivity().finish()
        }
    }

    /**
     * Tapping the shadow hides the keyboard, and in input-only mode inside CommentActivity it also
     * closes the screen.
     */
    private fun onBackClick(view: View) {
        KeyboardUtils.hideSoftInputFromWindow(requireContext(), commentEt)
        if (showInputOnly && activity is CommentActivity) {
            requireActivity().finish()
        }
    }

    /**
     * The picker opens only after the storage permission check passes.
     */
    private fun onImageClick(view: View) {
        DialogHelper2.checkStoragePermission(requireActivity()) {
            pickImages()
        }
    }

    /**
     * Caps the total at 9 images: with 3 already picked, the picker is allowed 9 - 3 = 6 more.
     */
    private fun pickImages() {
        if (mViewModel.pictureList.size >= 9) {
            toast("")
        } else {
            val num = 9 - (mViewModel.pictureList.size)
            val intent = LocalMediaActivity.getIntent(requireContext(),
                MediaType.IMAGE, num, "")
            KeyboardUtils.hideSoftInput(requireActivity())
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
        }
    }

    private fun hideInput() {
        toggleInputMode(false)
    }

    /**
     * Reuses the send button's click path, so retries are subject to the same 5-second
     * double-click guard.
     */
    private fun triggerSend() {
        commentSendBtn.performClick()
    }

    private fun showSoftInput() {
        val imm = HaloApp.getInstance().application
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Rejects a post that has neither text nor images, then shows the waiting dialog and hands off
     * to postComment; the result arrives in onCommentResponse.
     */
    private fun submitComment() {
        val content = commentEt.text.toString()
        if (content.isEmpty() && mViewModel.pictureList.isNullOrEmpty()) {
            toast("评论内容不能为空！")
            return
        }
        postDialog = DialogUtils.showWaitingDialog(context, getString(R.string.post_dialog_hint))
        // A reply target without an id cannot be posted to, so the dialog is cancelled before any
        // request is made.
        if (replyEntity != null && replyEntity?.id == null) {
            toast("")
            postDialog?.cancel()
            return
        }
        mViewModel.postComment(content, replyEntity)
    }

    /**
     * On success it clears the input, updates the count, notifies listeners and syncs other pages;
     * on an HTTP error it shows a dialog whose confirm button resends.
     */
    private fun onCommentResponse(response: ApiResponse<*>?) {
        if (response == null) {
            return
        }

        response.data?.let {
            postDialog?.dismiss()
            toast("")
            // After a reply, the reply target is cleared and the top-level draft (key null) is
            // loaded back into the box.
            if (replyEntity != null) {
                replyEntity = null
                commentEt.hint = getString(R.string.message_detail_comment_hint)
                val draft = mViewModel.getCommentDraft(replyEntity)
                commentEt.setText(draft?.text ?: "")
                commentEt.setSelection(commentEt.text.length)
            } else {
                commentEt.setText("")
            }
            commentCount += 1
            updateCommentCount()
            listener?.let {
                // The new comment id is forwarded only when the response JSON contains the key.
                if ((response.data as JSONObject).has("")) {
                    val commentId = (response.data as JSONObject).getString("")
                    it.onCommentCreated(commentId)
                }
                it.onCommentCountChanged(commentCount)
                it.onInputChanged("")
            }
            // The keyboard is hidden after 100 ms, once the text changes above have been applied.
            commentEt.postDelayed({
                hideInput()
            }, 100)

            // 同步信息
            when (commentType) {
                CommentType.COMMUNITY_ARTICLE -> {
                    SyncPageManager.postSyncData(SyncDataEntity(articleId,
                        "ARTICLE_COMMENT_COUNT", commentCount, isCommunity = true))
                }
                CommentType.ANSWER -> {
                    SyncPageManager.postSyncData(SyncDataEntity(answerId, "ANSWER_COMMENT_COUNT", commentCount))
                }
                CommentType.VIDEO -> {
                    EventBus.getDefault().post(EBCommentSuccess())
                } else -> {

                }
            }

            // Input-only screens close after posting; otherwise the list reloads to show the new
            // comment.
            if (showInputOnly) {
                requireActivity().finish()
            } else {
                onRefresh()
            }
        } ?: run {
            if (response.httpException != null) {
                postDialog?.dismiss()
                var error: String? = null
                // Reading the error body can throw; the exception is printed and error stays null.
                try {
                    error = response.httpException.response()?.errorBody()?.string()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val errorMessage = when (commentType) {
                    CommentType.COMMUNITY_ARTICLE, CommentType.ANSWER, CommentType.VIDEO,
                    CommentType.COMMUNITY_ARTICLE_CONVERSATION,
                    CommentType.ANSWER_CONVERSATION,
                    CommentType.VIDEO_CONVERSATION -> "文章及帖子的评论和回复"
                    CommentType.GAME_COLLECTION,
                    CommentType.GAME_COLLECTION_CONVERSATION -> ""
                    else -> ""
                }
                // The confirm button resends through triggerSend.
                ErrorDialogs.handleError(requireContext(), error, reuseOldDialog = false, messageType = errorMessage, confirmButtonText = "",
                    confirmBtnListener = {
                        triggerSend()
                    })

                if (commentType == CommentType.GAME_COLLECTION) {
                    AnalyticsTracker.trackEvent("GameCollectDetailCommentClick", "result", "", "game_collect_title",
                        gameCollectionTitle, "game_collect_id", gameCollectionId)
                }
            } else {
                postDialog?.dismiss()
            }
        }
    }

    /**
     * Removing a middle thumbnail just detaches its view; removing the first or last one rebuilds
     * the strip so the 12 dp outer margins move to the new end items.
     */
    private fun onImageRemove(
        index: Int,
        pictureList: ArrayList<String>,
        picture: String,
        binding: ItemCommentEditImageBinding,
        view: View
    ) {
        // index and pictureList are the values captured when updateImages built this item.
        if (index != 0 && index != pictureList.size - 1) {
            mViewModel.pictureList.remove(picture)
            imageContainer?.removeView(binding.root)
            if (mViewModel.pictureList.isEmpty()) {
                imageScrollView?.visibility = View.GONE
                dividerView?.visibility = View.GONE
            }
            updateSendButton()
            mViewModel.saveCommentDraft(replyEntity, commentEt.text.toString())
            return
        }

        // 删除并刷新
        mViewModel.pictureList.remove(picture)
        updateImages(mViewModel.pictureList)
    }

    /**
     * Rebuilds one 56 dp thumbnail per path and saves the draft, so the images are stored with the
     * current text and reply target.
     */
    private fun updateImages(pictureList: ArrayList<String>) {
        imageContainer?.removeAllViews()
        imageScrollView?.goneIf(pictureList.isEmpty())
        dividerView?.goneIf(pictureList.isEmpty())
        pictureList.forEachIndexed { index, s ->
            val binding =
                ItemCommentEditImageBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            ImageUtils.display(binding.image, "file://" + s)
            binding.deleteBtn.setOnClickListener {
                onImageRemove(index, pictureList, s, binding, it)
            }

            val params = LinearLayout.LayoutParams(dpToPx(56f), dpToPx(56f))
            // End items get 12 dp on their outer side and 4 dp between items; a single image takes
            // the first branch, giving 12 dp left and 4 dp right.
            if (index == 0) {
                params.leftMargin = dpToPx(12f)
                params.rightMargin = dpToPx(4f)
            } else if (index == pictureList.size - 1){
                params.leftMargin = dpToPx(4f)
                params.rightMargin = dpToPx(12f)
            } else {
                params.leftMargin = dpToPx(4f)
                params.rightMargin = dpToPx(4f)
            }
            binding.root.layoutParams = params
            imageContainer?.addView(binding.root)
            updateSendButton()
        }
        mViewModel.saveCommentDraft(replyEntity, commentEt.text.toString())
    }

    /**
     * Enabled when the text has any character above a space after trimming, or when at least one
     * image is picked; for example, "   " with no images leaves it disabled.
     */
    private fun updateSendButton() {
        commentSendBtn.isEnabled =
            commentEt.text.toString().trim { it <= ' ' }.isNotEmpty() || mViewModel.pictureList.isNotEmpty()
    }

    private fun onTitleClick(view: View) {
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * Function object that can be passed wherever a () -> Unit is expected; invoking it shows the
     * regulation test dialog and then calls onSubmitRequested with the fragment.
     */
    class ShowRegulationTestAction(val fragment: NewCommentFragment) : () -> Unit {
        override fun invoke() {
            showRegulationDialog()
        }

        fun showRegulationDialog() {
            fragment.showRegulationTestDialogForFragment {
                onSubmitRequested(fragment)
            }
        }
    }
}
