/*
 * Hosts a comment list and a comment or reply input box for answers, community articles,
 * questions, videos and game collections, and can also run as a bare input box. The companion
 * factories pack arguments that onCreate reads into the id fields, and those fields feed the view
 * model factory. The view model then loads details, keeps a draft per reply target, submits
 * comments and deletes them, while the fragment observes its LiveData to update the list, the
 * count and the strip of attached images. The field commentEntity is state shared across the whole
 * class: when it is set, input, drafts, hints and submission address a reply to that comment, and
 * when it is null they address a top-level comment. Keyboard height comes either from window
 * insets or from KeyboardHeightProvider and drives updateLayoutForMode, which switches the input
 * between a compact bar and an expanded editor.
 */
package com.gh.gamecenter.qa.comment

import app.paging.BaseListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemCommentEditImageBinding
import com.gh.gamecenter.entity.CommentDraft
import com.gh.gamecenter.eventbus.EBCommentSuccess
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.editor.LocalMediaActivity
import com.fenrovio.assistant.HaloApp
import app.comment2.AnswerCommentConversationFragment
import app.comment2.CommentActionListener
import app.comment2.CommentAdapter
import app.comment2.CommentType
import app.comment2.DarkCommentFragment
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment
import event.CommentEvent
import app.tracking.DialogHelper
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.dpToPx
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.goneIf
import extensions.showRegulationTestForFragment
import com.gh.gamecenter.common.utils.ifLogin
import app.tracking.observeLiveData
import com.lg.common.extensions.setOnTextChangedAction
import com.gh.common.util.DialogUtils
import app.analytics.ErrorHelper
import ui.events.SimpleCallback
import app.adapter3.ReplyListener
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import sync.SyncManager
import keyboard.KeyboardUtils
import toast.ToastUtils
import app.utils.ClickUtils
import app.utils.DensityUtils
import app.utils.KeyboardAware
import app.utils.KeyboardHeightProvider
import java.io.File
import kotlin.math.abs

/**
 * The fragment is its own reply, comment-action and keyboard listener. The adapter built in
 * getAdapter therefore calls back into onReply and onCommentAction, and the keyboard source set up
 * in onViewCreated calls onKeyboardHeightChanged.
 */
open class CommentInputFragment : BaseListFragment<CommentEntity, NewCommentViewModel>(), ReplyListener, KeyboardAware, CommentActionListener {
    lateinit var mScrollView: ScrollView
    lateinit var mAnswerContent: LinearLayout
    var answerContentContainer: View? = null
    private var commentLine: View? = null
    var shadowView: View? = null
    open var commentContainer: View? = null
    /**
     * Starts from the COMMENT_COUNT argument. It goes up by one after each successful post and
     * down by one for each removal, and every change is pushed to commentListener and the count
     * label.
     */
    var commentCount = 0
    private var commentCountTv: TextView? = null

    // saved parameters
    var answerId: String = ""
    var articleId: String = ""
    var videoId: String = ""
    var communityId = ""
    var questionId = ""
    var gameCollectionTitle = ""
    var gameCollectionId = ""
    var commentIdForCollection = ""
    var commentId = ""
    /**
     * Falls back to ANSWER when the argument is missing or is not a CommentType.
     */
    var commentType: CommentType = CommentType.ANSWER
    /**
     * When true, the list is not auto-loaded and its container is hidden. The fragment then acts
     * as a plain input box, and a hosting activity is finished after a successful post.
     */
    var showInputOnly = false
    var isVideoAuthor = false
    var showSoftKeyboardOnStartUp = false

    // comment
    var commentEntity: CommentEntity? = null
    private var imageBtn: ImageView? = null
    private var placeholderView: View? = null
    private var imageScrollView: View? = null
    private var imageContainer: LinearLayout? = null
    private var dividerView: View? = null
    private lateinit var commentEt: EditText
    private lateinit var commentSendBtn: TextView
    var loadingDialog: Dialog? = null
    lateinit var mViewModel: NewCommentViewModel
    /**
     * Created lazily by getAdapter and reused after that.
     */
    var mAdapter: BaseListAdapter<CommentEntity>? = null
    /**
     * Only one of keyboardHeightProvider and insetsDecorView is set up in onViewCreated, depending
     * on the multi-window check; onDestroy releases whichever one exists.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var insetsDecorView: View? = null
    /**
     * Holds the absolute keyboard height last reported while the input was collapsed, and is added
     * to the expanded bottom margin. With a closed keyboard reporting 0, it stays 0.
     */
    var bottomPadding: Int = 0

    /**
     * Receives count changes, the new comment id and draft text, so a host screen can mirror them.
     */
    var commentListener: CommentActivity.CommentCallback? = null

    fun setListener(listener: CommentActivity.CommentCallback) {
        commentListener = listener
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return VerticalItemDecoration(context, 0f, true)
    }

    /**
     * In input-only mode the list is never loaded automatically.
     */
    override fun isAutoRefresh(): Boolean {
        return !showInputOnly
    }

    /**
     * If the list ended up empty while the known count is nonzero, the comments exist but cannot
     * be shown, so the empty-view text is swapped for the deleted-content hint.
     */
    override fun showEmpty() {
        super.showEmpty()
        if (commentCount != 0) {
            val noneDataTv = contentView?.findViewById<TextView>(R.id.reuseNoneDataTv)
            noneDataTv?.setText(R.string.content_delete_hint)
        }
    }

    fun updateCommentCountText() {
        if (commentCountTv != null) {
            commentCountTv!!.setText(String.format("", commentCount))
        }
    }

    /**
     * Builds the adapter only once. The entrance label handed to CommentAdapter depends only on
     * the view model's comment type; because the when is used as an expression, it must list every
     * CommentType value.
     */
    override fun getAdapter(): BaseListAdapter<*> {
        if (mAdapter == null) {
            val entrance = when (mViewModel.commentType) {
                CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION -> "(文章详情-评论列表)"
                CommentType.ANSWER, CommentType.ANSWER_CONVERSATION -> ""
                CommentType.VIDEO, CommentType.VIDEO_CONVERSATION -> ""
                CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION -> ""
                CommentType.COMMUNITY_QUESTION, CommentType.COMMUNITY_QUESTION_CONVERSATION -> ""
            }
            mAdapter = CommentAdapter(requireContext(), mViewModel, true, this, this, entrance)
        }
        return mAdapter!!
    }

    /**
     * The factory reads the id fields, type and isVideoAuthor, so onCreate must fill them from the
     * arguments before this runs. The result is also stored in mViewModel for use by the rest of
     * the class.
     */
    override fun createViewModel(): NewCommentViewModel {
        val application = HaloApp.getInstance().application
        mViewModel = ViewModelProviders.of(
                this,
                NewCommentViewModel.ViewModelFactory(
                        application!!,
                        answerId,
                        commentIdForCollection,
                        articleId,
                        communityId,
                        videoId,
                        questionId,
                        gameCollectionId,
                        commentId,
                        isVideoAuthor,
                        commentType
                )
        ).get(NewCommentViewModel::class.java)
        return mViewModel
    }

    /**
     * Uses views found by initViews, so onCreate calls it right after initViews.
     */
    fun bindListener() {
        commentSendBtn.setOnClickListener {
            // Sends are throttled per button id: a second tap within 5000 ms only shows a toast.
            // Otherwise the keyboard is hidden, ifLogin gates the next step,
            // showRegulationTestForFragment gates submitComment, and the click is tracked as a
            // reply whenever commentEntity is set.
            if (!ClickUtils.isFastDoubleClick(R.id.answer_comment_send_btn, 5000L)) {
                KeyboardUtils.hideKeyboard(requireActivity())
                ifLogin(getDialogHint()) {
                    showRegulationTestForFragment { submitComment() }
                }
                mViewModel.trackCommentClick(commentEntity != null)
            } else {
                showToast("操作太快，慢一点嘛")
            }
        }

        val closeIv = contentView.findViewById<View>(R.id.comment_close_iv)
        // Both branches can run: a parent BaseBottomDialogFragment is dismissed, and a hosting
        // CommentActivity is finished.
        closeIv?.setOnClickListener {
            val parent = parentFragment
            if (parent is BaseBottomDialogFragment<*>) {
                parent.dismiss()
            }
            if (activity is CommentActivity) {
                requireActivity().finish()
            }
        }

        // Tapping the overlay hides the keyboard, and the keyboard callback then collapses the
        // layout. In input-only mode inside CommentActivity, the tap also closes the screen.
        shadowView?.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireContext(), commentEt)
            if (showInputOnly && activity is CommentActivity) {
                requireActivity().finish()
            }
        }

        // Storage permission is requested first, and openImagePicker runs only from the permission
        // callback.
        imageBtn?.setOnClickListener {
            PermissionHelper.requestStoragePermission(requireActivity()) { openImagePicker() }
        }
    }

    /**
     * Switches the reply target, opens the input and swaps in that comment's saved draft, or
     * empties the box, so drafts for different targets do not mix. The text-change listener set up
     * in onViewCreated then saves this text again under the new target.
     */
    override fun onReply(entity: CommentEntity) {
        commentEntity = entity
        toggleInputMode(true)
        val itemDraft = mViewModel.getDraft(entity)

        if (itemDraft != null) {
            commentEt.setText(itemDraft.draft)
            commentEt.setSelection(commentEt.text.length)
        } else {
            commentEt.setText("")
        }
    }

    /**
     * For the matching option, shows a confirmation dialog with centered title and content, and
     * deletes through the view model only when confirmed. The list update happens later, in the
     * commentResult observer in onCreate.
     */
    override fun onCommentAction(entity: CommentEntity, option: String) {
        if (option == "") {
            DialogHelper.buildAlertDialog(
                    requireContext(), "", "", "", "",
                    { mViewModel.deleteComment(entity) },
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }

    /**
     * Showing requires login; it then forces the soft keyboard, makes the box focusable and sets
     * the hint to either the reply-to-name text or the general hint. Hiding always hides the
     * keyboard, but it clears the target, hint and text only when a reply target was set, so
     * top-level text survives a collapse.
     */
    fun toggleInputMode(show: Boolean) {
        if (show) {
            ifLogin(getDialogHint()) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                commentEt.isFocusable = true
                commentEt.isFocusableInTouchMode = true
                commentEt.requestFocus()
                // Reads the mutable field once, so the null checks and the name lookup see the
                // same object.
                val reply = commentEntity

                if (reply != null && reply.user != null) {
                    commentEt.setHint(getString(R.string.comment_repty_hint, reply.user?.name))
                } else {
                    commentEt.setHint(getString(R.string.message_detail_comment_hint))
                }
            }
        } else {
            KeyboardUtils.hideKeyboard(context, commentEt)
            if (commentEntity != null) {
                commentEntity = null
                commentEt.hint = getString(R.string.message_detail_comment_hint)
                commentEt.setText("")
            }
        }
    }

    /**
     * Chooses the login prompt by comment type and by whether this is a reply; video types also
     * distinguish DarkCommentFragment. The when is an expression, so it must stay exhaustive over
     * CommentType.
     */
    fun getDialogHint(): String {
        return when (mViewModel.commentType) {
            CommentType.COMMUNITY_ARTICLE, CommentType.COMMUNITY_ARTICLE_CONVERSATION -> if (commentEntity == null) "" else ""
            CommentType.ANSWER, CommentType.ANSWER_CONVERSATION -> if (commentEntity == null) "" else ""
            CommentType.VIDEO, CommentType.VIDEO_CONVERSATION -> {
                if (commentEntity == null) {
                    if (this is DarkCommentFragment) "" else ""
                } else {
                    if (this is DarkCommentFragment) "" else ""
                }
            }
            CommentType.GAME_COLLECTION, CommentType.GAME_COLLECTION_CONVERSATION -> if (commentEntity == null) "" else ""
            CommentType.COMMUNITY_QUESTION, CommentType.COMMUNITY_QUESTION_CONVERSATION -> if (commentEntity == null) "" else ""
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_comment
    }

    /**
     * Arguments are read before super.onCreate because the lines after it already use mViewModel
     * and contentView. createViewModel, which reads these fields, must therefore see them filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            answerId = arguments!!.getString(ANSWER_ID, "")
            articleId = arguments!!.getString(ARTICLE_ID, "")
            videoId = arguments!!.getString(VIDEO_ID, "")
            questionId = arguments!!.getString("question_id", "")

            gameCollectionId = arguments!!.getString("game_collection_id", "")
            gameCollectionTitle = arguments!!.getString("game_collection_title", "")
            commentId = arguments!!.getString("comment_id", "")
            // A missing type falls back to ANSWER, a missing count to 0, missing flags to false
            // and missing ids to empty strings.
            commentType = arguments!!.getSerializable(COMMENT_TYPE) as? CommentType ?: CommentType.ANSWER
            commentCount = arguments!!.getInt(COMMENT_COUNT, 0)
            showSoftKeyboardOnStartUp = arguments!!.getBoolean(SHOW_SOFT_KEYBOARD_ON_START_UP, false)
            showInputOnly = arguments!!.getBoolean(SHOW_INPUT_ONLY, false)
            communityId = arguments!!.getString(COMMUNITY_ID, "")
            // An optional preset reply target. With it, the fragment opens already replying to
            // that comment.
            commentEntity = arguments!!.getParcelable(COMMENT_ENTITY)
            isVideoAuthor = arguments!!.getBoolean(IS_VIDEO_AUTHOR, false)
        }
        super.onCreate(savedInstanceState)

        // The order matters: initViews binds the views that bindListener and the observers below
        // touch, and loadDetail starts only after the listeners exist.
        initViews()
        bindListener()
        mViewModel.loadDetail()

        // Results of submitComment arrive here; success and error handling live in
        // onCommentResponse.
        mViewModel.apiResult.observe(this) { response -> onCommentResponse(response) }

        // Handles a finished deletion. Conversation and dark fragments reload the whole list and
        // broadcast CommentEvent so that other comment lists drop the item. Every other fragment
        // removes the item locally, lowers the count, informs the listener and the label, and
        // shows the empty view once the last item is gone.
        observeLiveData(mViewModel.commentResult, this) { entity ->
            if (this is AnswerCommentConversationFragment || this is DarkCommentFragment) {
                onRefresh()
                EventBus.getDefault().post(CommentEvent(entity))
            } else {
                val position = mAdapter?.items?.indexOf(entity) ?: 0
                mAdapter?.items?.remove(entity)
                mAdapter?.notifyItemRemoved(position)

                commentCount--
                commentListener?.onCommentCountChanged(commentCount)
                updateCommentCountText()
                if (mAdapter?.items?.isEmpty() == true) {
                    showEmpty()
                }
            }
            showToast("")
        }

        // Image-list changes published by the view model rebuild the attachment strip.
        observeLiveData(mViewModel.imageUrlsLiveData, this) { data ->
            refreshImages(data)
        }
    }

    /**
     * Detaches the inset listener from the activity's decor view, which outlives this fragment and
     * would otherwise keep calling onKeyboardHeightChanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightProvider?.release()
        insetsDecorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        insetsDecorView = null
    }

    /**
     * Receives the CommentEvent posted after a deletion on a conversation or dark screen. The item
     * is matched by id because the list here holds its own instances, and conversation fragments
     * skip it because they have already refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: CommentEvent) {
        if (this !is AnswerCommentConversationFragment) {
            val comment: CommentEntity? = mAdapter?.items?.firstOrNull { it.id == entity.commentEntity.id }
            val position = mAdapter?.items?.indexOf(comment) ?: 0
            mAdapter?.items?.remove(comment)
            mAdapter?.notifyItemRemoved(position)
            commentCount--
            commentListener?.onCommentCountChanged(commentCount)
            updateCommentCountText()
            if (mAdapter?.items?.isEmpty() == true) {
                showEmpty()
            }
        }
    }

    /**
     * Keyboard callbacks stop while paused. The pause event is posted one second later, unless the
     * activity is finishing.
     */
    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.setListener(null)
        if (getActivity() == null || !getActivity()!!.isFinishing) {
            uiHandler.postDelayed({ this.postPauseEvent() }, 1000)
        }
    }

    /**
     * Restores keyboard callbacks, announces the resume, and reopens the keyboard 200 ms later if
     * text is still pending. The isInitialized check keeps this from throwing before commentEt is
     * bound.
     */
    override fun onResume() {
        super.onResume()
        keyboardHeightProvider?.setListener(this)
        EventBus.getDefault().post(EBReuse(COMMENT_RESUME_ACTION))
        if (::commentEt.isInitialized && commentEt.text.isNotEmpty()) {
            uiHandler.postDelayed({ this.showKeyboardDelayed() }, 200)
        }
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Input-only mode prefixes the reply target's user name as the hint, hides the list
        // container and focuses the box at once.
        if (showInputOnly) {
            if (commentEntity != null) {
                commentEt.hint = "" + commentEntity?.user?.name
            }
            commentContainer?.visibility = View.GONE
            commentEt.requestFocus()
        }

        commentEt.isFocusable = true
        commentEt.isFocusableInTouchMode = true

        // Each edit recomputes the send button, reports the text to the listener and saves it as
        // the draft for the current target, which is null for top-level.
        commentEt.setOnTextChangedAction { _, _, _, _ ->
            updateSendEnabled()
            if (commentListener != null) {
                commentListener?.onDraftSaved(commentEt.text.toString())
            }
            mViewModel.saveDraft(commentEntity, commentEt.text.toString())
        }
        // Caps input at 9999 characters; the filter shows the given message when the cap is hit.
        commentEt.filters = arrayOf(TextHelper.maxLengthFilter(9999, "评论不能多于9999字"))

        // Restores the draft for the current target. Saved pictures replace, rather than extend,
        // the view model's image list before the strip is rebuilt.
        val draft = mViewModel.getDraft(commentEntity)
        if (draft != null) {
            commentEt.setText(draft.draft)
            val pictureList = draft.pictureList
            if (!pictureList.isNullOrEmpty()) {
                mViewModel.imageUrls.clear()
                mViewModel.imageUrls.addAll(pictureList)
                refreshImages(mViewModel.imageUrls)
            }
        }

        // Places the cursor after any restored draft text.
        commentEt.setSelection(commentEt.text.length)

        // The keyboard is opened 200 ms later rather than at once; when it is not wanted, focus is
        // cleared so it stays closed.
        if (showSoftKeyboardOnStartUp) {
            commentEt.postDelayed({ this.showSoftKeyboard() }, 200)
        } else {
            commentEt.clearFocus()
        }

        updateCommentCountText()

        // Sizes the list container to 488/640 of the screen height. For example, a 1920 px tall
        // display gives 1920 * 488 / 640 = 1464 px.
        if (commentContainer != null) {
            val dm = DisplayMetrics()
            val activity = (context as Activity)
            activity.windowManager.defaultDisplay.getMetrics(dm)

            val lp = commentContainer?.layoutParams
            if (lp != null) {
                lp.height = dm.heightPixels * 488 / 640
            }
            commentContainer?.layoutParams = lp
        }

        // 获取 Context 的配置
        val config = requireContext().resources.configuration
        val configString = config.toString()

        // 检查多窗口模式
        val isInMultiWindowMode = configString.contains("magic-window") || configString.contains("window-magic")

        // On API 30 and above, when the configuration text contains either marker, IME insets from
        // the decor view feed onKeyboardHeightChanged with an offset of 0. The listener returns
        // the insets unchanged so other views still receive them. Otherwise KeyboardHeightProvider
        // is used, and its show is deferred with view.post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isInMultiWindowMode) {
            insetsDecorView = requireActivity().window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView) { _, insets ->
                onKeyboardHeightChanged(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom, 0)

                insets
            }
        } else {
            // Only created here; its listener is attached in onResume and detached in onPause.
            keyboardHeightProvider = KeyboardHeightProvider(activity)
            view.post {
                keyboardHeightProvider?.show()
            }
        }

        // Replaces the empty-state texts and colour of the shared empty view for this screen.
        val noDataTv = contentView?.findViewById<TextView>(R.id.reuseNoneDataTv)
        noDataTv?.text = "这里还没有人评论噢~"
        noDataTv?.setTextColor(getColorWithContext(R.color.ui_surface, requireContext()))

        val descTv = contentView?.findViewById<TextView>(R.id.reuseNoneDataDescTv)
        descTv?.visibility = View.VISIBLE
        descTv?.text = "说说你的看法吧"
    }

    /**
     * Only successful picker results with data are handled. Each Uri is resolved to a file path:
     * unresolved ones are skipped, and files over the upload limit are skipped with a toast
     * showing the limit in whole megabytes (a limit of 10485760 bytes shows 10). Accepted paths
     * are appended to the existing images, and nothing changes if none pass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (data != null && requestCode == REQUEST_CODE_IMAGE) {
            val uriList = com.zhihu.matisse.Matisse.obtainResult(data)
            val pathList = ArrayList<String>()
            for (uri in uriList) {
                val path = com.zhihu.matisse.internal.utils.PathUtils.getPath(requireContext(), uri)
                if (path != null) {
                    if (File(path).length() > ImageUtils.getUploadFileMaxSize()) {
                        val maxSize = ImageUtils.getUploadFileMaxSize() / 1024 / 1024
                        ToastUtils.showToast(requireContext(), requireContext().getString(R.string.pic_max_hint, maxSize))
                        continue
                    }
                    pathList.add(path)
                }
            }
            if (pathList.size == 0) return

            mViewModel.imageUrls.addAll(pathList)
            refreshImages(mViewModel.imageUrls)
        }
    }

    /**
     * Binds every view from contentView. commentEt and commentSendBtn are lateinit, so anything
     * touching them must run after this.
     */
    fun initViews() {
        commentContainer = contentView.findViewById(R.id.comment_container)
        commentEt = contentView.findViewById<EditText>(R.id.answer_comment_et)
        commentSendBtn = contentView.findViewById<TextView>(R.id.answer_comment_send_btn)
        commentCountTv = contentView.findViewById<TextView>(R.id.comment_dialog_count_tv)

        answerContentContainer = contentView.findViewById<View>(R.id.answer_comment_content_container)
        mAnswerContent = contentView.findViewById<LinearLayout>(R.id.answer_content)
        mScrollView = contentView.findViewById<ScrollView>(R.id.scrollView)
        shadowView = contentView.findViewById(R.id.shadowView)
        commentLine = contentView.findViewById(R.id.comment_line)

        imageBtn = contentView.findViewById(R.id.imageBtn)
        placeholderView = contentView.findViewById(R.id.placeholderView)
        imageScrollView = contentView.findViewById(R.id.imageScrollView)
        imageContainer = contentView.findViewById(R.id.imageContainer)
        dividerView = contentView.findViewById(R.id.dividerView)
    }

    /**
     * Enabled when the text contains any character with a code above 32, so spaces, tabs and line
     * breaks alone do not count, or when at least one image is attached. For example, "  \n" with
     * no images keeps the button disabled, while "a" enables it.
     */
    fun updateSendEnabled() {
        var hasText = false
        val textString = commentEt.text.toString()
        for (element in textString) {
            if (element.code > 32) {
                hasText = true
                break
            }
        }
        commentSendBtn.isEnabled = hasText || mViewModel.imageUrls.isNotEmpty()
    }

    /**
     * Ignored while the input container is missing or gone. Any positive height counts as active
     * input.
     */
    override fun onKeyboardHeightChanged(keyboardHeight: Int, offset: Int) {
        if (answerContentContainer == null || answerContentContainer!!.visibility == View.GONE) {
            return
        }

        val isInputActive = if (keyboardHeight > 0) true else false
        updateLayoutForMode(isInputActive, keyboardHeight)
    }

    /**
     * The session flag selects the expanded layout shown while typing; false selects the collapsed
     * one. Input-only mode always uses the expanded card and only moves it above the keyboard.
     */
    open fun updateLayoutForMode(session: Boolean, keyboardHeight: Int) {
        // The divider shows only in full mode while collapsed; the overlay shows only in full mode
        // while typing.
        commentLine?.goneIf(showInputOnly || session)
        shadowView?.goneIf(showInputOnly || !session)

        // In CommentDetailActivity, that activity's own mask follows the same rule, the status bar
        // turns dark while typing, and tapping the mask hides the keyboard.
        if (requireActivity() is CommentDetailActivity) {
            val maskView = (requireActivity() as CommentDetailActivity).shadowView
            // 蒙版仅在 session 为 true 且非 showInputOnly 模式下显示
            maskView.visibility = if (session && !showInputOnly) View.VISIBLE else View.GONE
            DensityUtils.setLightStatusBar(requireActivity(), !session)
            maskView.setOnClickListener { KeyboardUtils.hideKeyboard(activity) }
        }

        // The height is remembered only while collapsed, so an opening keyboard's height is not
        // added twice.
        if (!session) {
            bottomPadding = abs(keyboardHeight)
        }

        val vs: LinearLayout.LayoutParams = mScrollView.layoutParams as LinearLayout.LayoutParams
        val params = answerContentContainer?.layoutParams as FrameLayout.LayoutParams

        // Full mode switches between a vertical card with a rounded top and a horizontal white
        // bar. The scroll area becomes full width (-1 is MATCH_PARENT) and 64 dp tall, or width 0
        // and 28 dp, and the container becomes 130 dp or wraps its content.
        if (!showInputOnly) {
            mAnswerContent.orientation = if (session) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

            if (session) {
                mAnswerContent.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_shape_white_radius_10_top_only)
            } else {
                mAnswerContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
            }

            vs.width = (if (session) -1 else 0)
            vs.height = dpToPx(if (session) 64f else 28f)

            params.height = if (session) dpToPx(130f) else ViewGroup.LayoutParams.WRAP_CONTENT
            // Lifts the card above the keyboard, overlapping it by 12 dp. For example, a keyboard
            // of 800 px, a bottomPadding of 0 and a density of 3 give 800 + 0 - 36 = 764 px.
            params.bottomMargin = if (session) keyboardHeight + bottomPadding - dpToPx(12f) else 0
        } else {
            mAnswerContent.orientation = LinearLayout.VERTICAL

            mAnswerContent.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_shape_white_radius_10_top_only)

            placeholderView?.visibility = View.VISIBLE
            // The image button stays visible only for a top-level comment when gameCollectionId is
            // empty.
            imageBtn?.goneIf(!(commentEntity == null && gameCollectionId.length <= 0))
            vs.width = -1
            vs.height = dpToPx(76f)
            vs.topMargin = dpToPx(4f)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.bottomMargin = keyboardHeight + bottomPadding
            mAnswerContent.setPadding(0, dpToPx(12f), 0, 0)
        }
        // The layout params are assigned back so that the edits above take effect.
        mScrollView.layoutParams = vs
        answerContentContainer?.layoutParams = params
    }

    /**
     * The empty check uses isEmpty, so text made only of whitespace passes here; the send button's
     * own check is stricter. The loading dialog is shown before the reply check, which cancels it
     * if the reply target has no id. The outcome arrives through apiResult.
     */
    fun submitComment() {
        val commentText = commentEt.text.toString()
        if (commentText.isEmpty() && mViewModel.imageUrls.isEmpty()) {
            showToast("评论内容不能为空！")
            return
        }

        loadingDialog = DialogUtils.showLoadingDialog(context, getString(R.string.post_dialog_hint))

        if (commentEntity != null) {
            if (commentEntity?.id == null) {
                showToast("")
                if (this.loadingDialog != null) {
                    loadingDialog!!.cancel()
                }
                return
            }
        }

        mViewModel.submitComment(commentText, commentEntity)
    }

    /**
     * Removal goes by picture value, so the captured index only chooses the branch. Removing the
     * first or last picture rebuilds the whole strip, which reassigns the 12 dp edge margins. A
     * middle picture only drops its own view, then repeats the bookkeeping that refreshImages
     * would do: hiding the strip when it is empty, updating the send button and saving the draft.
     */
    private fun onImageRemoveClick(index: Int, pictureList: ArrayList<String>, picture: String, binding: ItemCommentEditImageBinding) {
        if (index == 0) {
            mViewModel.imageUrls.remove(picture)
            refreshImages(mViewModel.imageUrls)
        } else if (index == pictureList.size - 1) {
            mViewModel.imageUrls.remove(picture)
            refreshImages(mViewModel.imageUrls)
        } else {
            mViewModel.imageUrls.remove(picture)
            imageContainer?.removeView(binding.root)

            if (mViewModel.imageUrls.isEmpty()) {
                imageScrollView?.visibility = View.GONE
                dividerView?.visibility = View.GONE
            }

            updateSendEnabled()
            mViewModel.saveDraft(commentEntity, commentEt.text.toString())
        }
    }

    /**
     * Rebuilds every thumbnail from scratch and hides the strip and divider when the list is
     * empty. Because the send state is updated inside the loop, an empty list does not change it.
     * The draft, including the pictures, is saved at the end.
     */
    fun refreshImages(pictureList: ArrayList<String>) {
        imageContainer?.removeAllViews()
        imageScrollView?.goneIf(pictureList.isEmpty())
        dividerView?.goneIf(pictureList.isEmpty())

        for ((index, pictureUrl) in pictureList.withIndex()) {
            val itemBinding = ItemCommentEditImageBinding.inflate(LayoutInflater.from(requireContext()), null, false)

            ImageUtils.display(itemBinding.pictureView, "file://$pictureUrl")

            itemBinding.deleteBtn.setOnClickListener {
                onImageRemoveClick(index, pictureList, pictureUrl, itemBinding)
            }

            // Thumbnails are 56 dp squares with 4 dp inner gaps and 12 dp at the ends. With three
            // pictures the margins are 12/4, 4/4 and 4/12. With a single picture the first branch
            // wins, giving 12/4.
            val adjustLayoutParams = LinearLayout.LayoutParams(dpToPx(56f), dpToPx(56f)).apply {
                if (index == 0) {
                    leftMargin = dpToPx(12f)
                    rightMargin = dpToPx(4f)
                } else if (index == pictureList.size - 1) {
                    leftMargin = dpToPx(4f)
                    rightMargin = dpToPx(12f)
                } else {
                    leftMargin = dpToPx(4f)
                    rightMargin = dpToPx(4f)
                }
            }

            itemBinding.root.layoutParams = adjustLayoutParams

            imageContainer?.addView(itemBinding.root)

            updateSendEnabled()
        }

        mViewModel.saveDraft(commentEntity, commentEt.text.toString())
    }

    /**
     * At most 9 pictures in total; the picker is told how many remain, so with 3 attached it
     * allows 6 more.
     */
    private fun openImagePicker() {
        if (mViewModel.imageUrls.size >= 9) {
            showToast("")
        } else {
            val intent = LocalMediaActivity.createIntent(requireContext(), MediaType.IMAGE,
                    9 - mViewModel.imageUrls.size, "")
            KeyboardUtils.hideKeyboard(requireActivity())
            startActivityForResult(intent, REQUEST_CODE_IMAGE)
        }
    }

    /**
     * A response carrying data means success. Without data, only an HTTP error is reported to the
     * user; any other failure just closes the loading dialog.
     */
    private fun onCommentResponse(response: ApiResponse<JSONObject>?) {
        if (response == null) return

        response.data?.let {
            loadingDialog?.dismiss()
            showToast("")

            // After a reply, the target resets to top-level, and since commentEntity is now null,
            // the top-level draft is loaded back into the box.
            if (this.commentEntity != null) {
                commentEntity = null
                commentEt.hint = getString(R.string.message_detail_comment_hint)

                val itemDraft: CommentDraft? = mViewModel.getDraft(commentEntity)

                val draftText: String = itemDraft?.draft ?: ""

                commentEt.setText(draftText)
                commentEt.setSelection(commentEt.text.length)
            } else {
                commentEt.setText("")
            }

            // The count is raised locally rather than reloaded, then shown and reported to the
            // listener along with the new id when the response has one. The listener's draft is
            // also cleared.
            commentCount += 1
            updateCommentCountText()

            if (commentListener != null) {
                if (it.has("")) {
                    val result = it.getString("")
                    commentListener?.onCommentIdChanged(result)
                }

                commentListener?.onCommentCountChanged(commentCount)
                commentListener?.onDraftSaved("")
            }

            // Collapses the input 100 ms after the text has been reset.
            commentEt.postDelayed({
                this.toggleInputMode(false)
            }, 100)

            // Article and answer counts are published through SyncManager for other screens; video
            // posts an EBCommentSuccess event instead.
            if (commentType == CommentType.COMMUNITY_ARTICLE) {
                SyncManager.postSyncData(SyncDataEntity(articleId, "ARTICLE_COMMENT_COUNT", commentCount, checkFieldEntity = true))
            } else if (commentType == CommentType.ANSWER) {
                SyncManager.postSyncData(SyncDataEntity(answerId, "ANSWER_COMMENT_COUNT", commentCount))
            } else if (commentType == CommentType.VIDEO) {
                EventBus.getDefault().post(EBCommentSuccess())
            }

            // An input-only host activity closes after posting; otherwise the list reloads to show
            // the new comment.
            if (showInputOnly) {
                requireActivity().finish()
            } else {
                onRefresh()
            }
        } ?: run {
            // Reads the error body for ErrorHelper; a failure to read it leaves errorResponse
            // null.
            if (response.httpException != null) {
                loadingDialog?.dismiss()
                val httpException = response.httpException
                var errorResponse: String? = null
                try {
                    errorResponse = httpException.response()?.errorBody()?.string()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

                // The action label depends on the comment type; question types keep the default.
                var action = ""
                when (commentType) {
                    CommentType.COMMUNITY_ARTICLE,
                    CommentType.ANSWER,
                    CommentType.VIDEO,
                    CommentType.COMMUNITY_ARTICLE_CONVERSATION,
                    CommentType.ANSWER_CONVERSATION,
                    CommentType.VIDEO_CONVERSATION -> {
                        action = "文章及帖子的评论和回复"
                    }

                    CommentType.GAME_COLLECTION,
                    CommentType.GAME_COLLECTION_CONVERSATION -> {
                        action = ""
                    }

                    else -> {}
                }

                // ErrorHelper gets resendComment as its callback, so it can retry the post.
                ErrorHelper.handleErrorJson(requireContext(), errorResponse, false, action, "", callback = SimpleCallback { this.resendComment() })
                // 游戏合集评论 - 评论失败
                if (commentType == CommentType.GAME_COLLECTION) {
                    SensorsBridge.trackEventArgs("GameCollectDetailCommentClick", "result", "", "game_collect_title", gameCollectionTitle, "game_collect_id", gameCollectionId)
                }

            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Retries through the send button's click handler, so the 5-second throttle, the login check
     * and showRegulationTestForFragment all apply again.
     */
    private fun resendComment() {
        commentSendBtn.performClick()
    }

    /**
     * Delayed from onPause by one second.
     */
    private fun postPauseEvent() {
        EventBus.getDefault().post(EBReuse(COMMENT_PAUSE_ACTION))
    }

    private fun showKeyboardDelayed() {
        KeyboardUtils.showKeyboard(context, commentEt)
    }

    /**
     * Uses the application's InputMethodManager with SHOW_FORCED, the same call toggleInputMode
     * makes.
     */
    private fun showSoftKeyboard() {
        val imm: InputMethodManager = HaloApp.getInstance().application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Bundle keys shared by the factories below and by onCreate; the question and game collection
     * keys are written as inline strings in both places.
     */
    companion object {
        const val COMMENT_PAUSE_ACTION: String = "comment_pause"
        const val COMMENT_RESUME_ACTION: String = "comment_resume"
        const val SHOW_SOFT_KEYBOARD_ON_START_UP: String = "showSoftKeyboardOnStartUp"
        const val ANSWER_ID = "answerId"
        const val ARTICLE_ID = "articleId"
        const val VIDEO_ID = "videoId"
        const val COMMENT_COUNT = "commentCount"
        const val COMMENT_TYPE = "commentType"
        const val COMMUNITY_ID: String = "communityId"
        const val SHOW_INPUT_ONLY: String = "showInputOnly"
        const val COMMENT_ENTITY: String = "commentEntity"
        const val IS_VIDEO_AUTHOR: String = "isVideoAuthor"
        const val IS_STAIRS_COMMENT: String = "is_stairs_comment"

        /**
         * Matched in onActivityResult to recognise results from the image picker.
         */
        const val REQUEST_CODE_IMAGE: Int = 100

        /**
         * Answers have no conversation or reply-target variant here, so the type is always ANSWER.
         */
        fun createAnswerFragment(answerId: String, startUpOpenSoftKeyboard: Boolean,
                                 commentCount: Int,
                                 showInputOnly: Boolean,
                                 listener: CommentActivity.CommentCallback): CommentInputFragment {
            val fragment: CommentInputFragment = CommentInputFragment()
            fragment.commentListener = listener
            fragment.arguments = bundleOf(
                    SHOW_SOFT_KEYBOARD_ON_START_UP to startUpOpenSoftKeyboard,
                    ANSWER_ID to answerId,
                    COMMENT_COUNT to commentCount,
                    COMMENT_TYPE to CommentType.ANSWER,
                    SHOW_INPUT_ONLY to showInputOnly)
            return fragment
        }

        fun createArticleFragment(articleId: String, communityId: String,
                                  startUpOpenSoftKeyboard: Boolean,
                                  commentCount: Int,
                                  showInputOnly: Boolean,
                                  isConversation: Boolean,
                                  commentEntity: CommentEntity?,
                                  listener: CommentActivity.CommentCallback): CommentInputFragment {
            val fragment: CommentInputFragment = CommentInputFragment()
            fragment.commentListener = listener
            fragment.arguments = bundleOf(
                    SHOW_SOFT_KEYBOARD_ON_START_UP to startUpOpenSoftKeyboard,
                    ARTICLE_ID to articleId,
                    COMMENT_COUNT to commentCount,
                    COMMENT_TYPE to if (isConversation) CommentType.COMMUNITY_ARTICLE_CONVERSATION else CommentType.COMMUNITY_ARTICLE,
                    COMMUNITY_ID to communityId,
                    SHOW_INPUT_ONLY to showInputOnly,
                    COMMENT_ENTITY to commentEntity)
            return fragment
        }

        fun createQuestionFragment(questionId: String, communityId: String,
                                   startUpOpenSoftKeyboard: Boolean,
                                   commentCount: Int,
                                   showInputOnly: Boolean,
                                   isConversation: Boolean,
                                   commentEntity: CommentEntity?,
                                   listener: CommentActivity.CommentCallback): CommentInputFragment {
            val fragment: CommentInputFragment = CommentInputFragment()
            fragment.commentListener = listener
            fragment.arguments = bundleOf(
                    SHOW_SOFT_KEYBOARD_ON_START_UP to startUpOpenSoftKeyboard,
                    "question_id" to questionId,
                    COMMENT_COUNT to commentCount,
                    COMMENT_TYPE to if (isConversation) CommentType.COMMUNITY_QUESTION_CONVERSATION else CommentType.COMMUNITY_QUESTION,
                    COMMUNITY_ID to communityId,
                    SHOW_INPUT_ONLY to showInputOnly,
                    COMMENT_ENTITY to commentEntity)
            return fragment
        }

        fun createVideoFragment(videoId: String,
                                startUpOpenSoftKeyboard: Boolean,
                                commentCount: Int,
                                isVideoAuthor: Boolean,
                                commentEntity: CommentEntity? = null,
                                showInputOnly: Boolean,
                                isStairsComment: Boolean,
                                isConversation: Boolean,
                                listener: CommentActivity.CommentCallback): Fragment {
            // A stairs comment returns DarkCommentFragment with the type fixed to VIDEO, whatever
            // isConversation is. Because SHOW_INPUT_ONLY is not passed, that fragment reads it as
            // false.
            if (isStairsComment) {
                val fragment = DarkCommentFragment().apply {
                    commentListener = listener
                    arguments = bundleOf(
                            SHOW_SOFT_KEYBOARD_ON_START_UP to startUpOpenSoftKeyboard,
                            VIDEO_ID to videoId,
                            COMMENT_COUNT to commentCount,
                            COMMENT_TYPE to CommentType.VIDEO,
                            COMMENT_ENTITY to commentEntity,
                            IS_VIDEO_AUTHOR to isVideoAuthor
                    )
                }
                return fragment
            } else {
                val type = if (isConversation) CommentType.VIDEO_CONVERSATION else CommentType.VIDEO
                val fragment = CommentInputFragment()
                fragment.commentListener = listener
                // COMMENT_TYPE appears twice, and bundleOf puts the pairs in order, so the later
                // entry wins. The result is VIDEO_CONVERSATION when isConversation is true and
                // VIDEO otherwise.
                fragment.arguments = bundleOf(
                        SHOW_SOFT_KEYBOARD_ON_START_UP to startUpOpenSoftKeyboard,
                        VIDEO_ID to videoId,
                        COMMENT_COUNT to commentCount,
                        COMMENT_TYPE to CommentType.VIDEO,
                        COMMENT_ENTITY to commentEntity,
                        SHOW_INPUT_ONLY to showInputOnly,
                        IS_STAIRS_COMMENT to isStairsComment,
                        IS_VIDEO_AUTHOR to isVideoAuthor,
                        COMMENT_TYPE to type
                )
                return fragment
            }
        }

        /**
         * The title is passed along only for the tracking event sent when a game collection
         * comment fails.
         */
        fun createGameCollectionFragment(gameCollectionId: String, gameCollectionTitle: String, commentId: String, startUpOpenSoftKeyboard: Boolean,
                                         commentCount: Int,
                                         showInputOnly: Boolean,
                                         isConversation: Boolean,
                                         commentEntity: CommentEntity?,
                                         listener: CommentActivity.CommentCallback): CommentInputFragment {
            val fragment: CommentInputFragment = CommentInputFragment()
            fragment.commentListener = listener
            fragment.arguments = bundleOf(
                    SHOW_SOFT_KEYBOARD_ON_START_UP to startUpOpenSoftKeyboard,
                    "game_collection_id" to gameCollectionId,
                    "game_collection_title" to gameCollectionTitle,
                    "comment_id" to commentId,
                    COMMENT_COUNT to commentCount,
                    COMMENT_TYPE to if (isConversation) CommentType.GAME_COLLECTION_CONVERSATION else CommentType.GAME_COLLECTION,
                    SHOW_INPUT_ONLY to showInputOnly,
                    COMMENT_ENTITY to commentEntity)
            return fragment
        }
    }
}
