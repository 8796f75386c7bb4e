/*
 * Edits a rich-text answer to a question and posts it through AnswerEditViewModel. The answer can
 * be new, with drafts saved automatically, or an existing one. onCreate binds the menu and layout,
 * wires click listeners and LiveData observers, and renders the question header. It then loads
 * either the original answer HTML or a draft into the editor. Editor changes update the
 * placeholder and the post button's opacity, and posting or saving reads the HTML through
 * getAnswerHtml. The observers turn post, delete and save results into an activity result and
 * finish, while the back key goes through dispatchBackPressed.
 */
package com.gh.gamecenter.qa.answer.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.base.BaseRichEditorActivity
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.databinding.FragmentAnswerEditBinding
import com.gh.gamecenter.feature.entity.Questions
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.qa.answer.draft.AnswerDraftActivity
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.mvvm.Status
import app.tracking.DialogHelper as DialogUtils
import com.gh.common.util.ImageUtils
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import app.extensions.loadImage
import com.gh.gamecenter.common.utils.observeNonNull
import app.tracking.NotificationPermissionHelper
import com.gh.gamecenter.common.utils.visibleIf
import videoitem.VideoVerifyViewHolder as StatusUtils
import core.AppExecutors
import app.analytics.GameRouter
import app.analytics.ErrorHelper
import org.json.JSONObject
import app.ui.widget.DrawableFactory
import account.UserSession as UserManager
import app.utils.ClickUtils
import app.utils.HtmlUtils as StringUtils
import com.fenvifen.utils.toast.ToastHelper
import toast.ToastUtils
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.gh.gamecenter.qa.answer.edit.AnswerEditViewModel

class AnswerEditActivity : BaseRichEditorActivity<AnswerEditViewModel>() {

    /**
     * Assigned in onCreate right after inflateMenu and before the observers are bound, so
     * updateSubmitAlpha can read mMenuPost whenever draft content arrives.
     */
    private lateinit var mMenuDraft: MenuItem
    private lateinit var mMenuPost: MenuItem

    lateinit var mBinding: FragmentAnswerEditBinding

    private var communityName: String? = null
    /**
     * When true, a successful post also starts AnswerDetailActivity for the new answer id before
     * this screen finishes.
     */
    private var openInNewPage: Boolean = false

    /**
     * The three header thumbnails, handed to ImageViewerActivity together with the image list;
     * filled at the end of onCreate.
     */
    private lateinit var questionImageViews: ArrayList<SimpleDraweeView>

    /**
     * The base handling runs first; a height of 0 means the keyboard is hidden and leaves the app
     * bar as it is.
     */
    override fun onKeyboardHeightChanged(height: Int, screenHeight: Int) {
        super.onKeyboardHeightChanged(height, screenHeight)
        // 键盘露出时，折叠Appbar
        if (height > 0) {
            mBinding.appBar.setExpanded(false, true)
        }
    }

    /**
     * Connects four view model streams: post result, draft deletion, loaded draft HTML and draft
     * save result, each ending in UI changes or finish().
     */
    private fun bindObservers() {
        viewModel.contentResult.observeNonNull(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (viewModel.shouldShowPostToast()) {
                        showToast("发布成功")
                    }

                    // The id comes from the "_id" field of the response body; a non-JSON body or a
                    // missing key throws, is swallowed, and the current viewModel.answerId is used
                    // instead.
                    var answerId: String? = null
                    try {
                        val response = JSONObject(it.data)
                        answerId = response.getString("_id")
                    } catch (e: Throwable) {
                        // 解析失败时沿用当前的回答 id
                    }
                    if (answerId == null) {
                        answerId = viewModel.answerId
                    }

                    // The caller receives the posted HTML, with uploaded URLs substituted, and the
                    // answer id under RESULT_OK.
                    val data = Intent()
                    data.putExtra("answerContent", getAnswerHtml())
                    data.putExtra("answerId", answerId ?: viewModel.answerId)
                    setResult(Activity.RESULT_OK, data)

                    // 发布完成后，进入回答详情页
                    if (openInNewPage) {
                        val intent = AnswerDetailActivity.getIntent(this, answerId, entrance, "编辑答案")
                        startActivity(intent)
                    }
                    finish()
                    // Posted on the app-wide main executor 1000 ms later, so the notification hint
                    // runs after this activity has already finished.
                    AppExecutors.mainExecutor().postDelayed({ NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.ANSWER, null) }, 1000)
                }
                Status.ERROR -> {
                    // The error body is read as a string and handed to ErrorHelper; returning true
                    // from the handler marks code 403037 as handled here, while false leaves every
                    // other code to the default handling.
                    val responseString = it.exception?.response()?.errorBody()?.string()
                    ErrorHelper.handleErrorJsonCustomized(this, responseString, customizedHandler = { code ->
                        // 问题已被删除
                        if (code == 403037) {
                            // With no draft id the dialog only closes the screen; with a draft,
                            // confirming deletes the drafts and closes, and "暂不" just dismisses
                            // the dialog.
                            if (TextUtils.isEmpty(viewModel.draftId)) {
                                DialogUtils.buildAlertDialog(this, "发布失败", "问题已被删除，无法发布回答", "好吧", "",
                                        confirmClickCallback = {
                                            finish()
                                        })
                            } else {
                                DialogUtils.buildAlertDialog(this, "发布失败", "问题已被删除，需要删除草稿吗？", "删除草稿", "暂不",
                                        confirmClickCallback = {
                                            viewModel.deleteDrafts()
                                            finish()
                                        })
                            }
                            true
                        } else {
                            false
                        }
                    })
                }
                else -> {
                }
            }
        }

        // Fires after deleteDrafts succeeds, whether it was triggered by the back-press dialog or
        // by the 403037 dialog; it returns RESULT_OK with no data.
        viewModel.deleteSuccess.observe(this) {
            if (it == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Draft HTML replaces the editor content, the view scrolls to the end with the keyboard
        // shown, and the post button opacity is recomputed for the new text.
        viewModel.draftContentLive.observe(this) {
            richEditor.setHtml(it, false)
            scrollToBottom()
            updateSubmitAlpha()
        }

        // 观察是否进行最新内容保存
        viewModel.saveSuccess.observeNonNull(this) { saveBeforeExit ->
            if (saveBeforeExit) {
                val data = Intent()
                data.putExtra("answerContent", getAnswerHtml())
                setResult(110, data)
                finish()
            } else {
                showExitConfirm()
            }
        }
    }

    /*
     * 校验回答内容长度（6~10000字）
     */
    private fun isContentLengthValid(answerContent: String, showToast: Boolean = true): Boolean {
        // Length is measured on StringUtils.stripHtml output rather than the raw HTML. Bounds are
        // inclusive: 6 and 10000 characters pass, while 5 or 10001 fail. The toast is centred
        // while the keyboard is shown and uses -1 gravity otherwise.
        val plainText = StringUtils.stripHtml(answerContent)
        if (plainText.length < 6) {
            if (showToast) {
                val alert = getString(R.string.answer_beneath_length_limit)
                ToastHelper.showToast(this, alert, gravity = if (keyboardShown) Gravity.CENTER else -1)
            }
            return false
        }

        if (plainText.length > 10000) {
            if (showToast) {
                ToastHelper.showToast(this, "回答最多输入10000个字", gravity = if (keyboardShown) Gravity.CENTER else -1)
            }
            return false
        }
        return true
    }

    private fun updateSubmitAlpha() {
        // Only dims the post action view to 0.6 when the content is out of range; it does not
        // disable it, so a tap still reaches showSubmitDialog, which re-validates and shows the
        // toast.
        val contentLengthValid = isContentLengthValid(getAnswerHtml(), false)
        (mMenuPost.actionView as? View)?.alpha = if (contentLengthValid) 1f else 0.6f
    }

    private fun showSubmitDialog() {
        // Runs only for a logged-in user. Clearing focus and waiting 100 ms happens before the
        // HTML is read. Posting is refused while a placeholder image is still uploading, and no
        // dialog is shown before submitAnswer.
        ifLogin("回答编辑-提交") {
            richEditor.clearFocus()
            richEditor.postDelayed({
                val answer = getAnswerHtml()
                if (richEditor.hasPlaceholderImage()) {
                    ToastUtils.toast("图片上传ing")
                    return@postDelayed
                }

                if (isContentLengthValid(answer)) {
                    viewModel.submitAnswer(answer)
                }
            }, 100)
        }
    }

    /*
     * 获取富文本编辑器中的回答内容，并替换其中的图片地址
     */
    private fun getAnswerHtml(): String {
        // Each urlMapping entry with a non-null value rewrites every occurrence of fileUrlPrefix +
        // key to that value, case-sensitively. Entries whose value is still null keep their local
        // URL.
        var html = richEditor.getHtml()
        viewModel.urlMapping.forEach { (key, value) ->
            if (value != null) {
                html = html.replace(fileUrlPrefix + key, value, ignoreCase = false)
            }
        }
        return html
    }

    private fun bindQuestion() {
        val question = viewModel.question
        // The cleaned title is written back into the shared question object, so later readers of
        // viewModel.question see plain text.
        question.title = StringUtils.htmlToText(question.title)
        // 设置Header标题和内容
        val isVideoExist = !question.videos.isNullOrEmpty()
        val firstVideo = if (isVideoExist) question.videos[0] else null
        // The "pull down to see details" hint is used only when the question has a description,
        // images or a video to reveal.
        mBinding.answerPlaceholder.text = if (question.description.isNullOrEmpty()
                && question.images.size <= 0 && (question.videos.isEmpty()))
            "请撰写回答..." else "请撰写回答（下拉查看问题详情）..."
        mBinding.appBar.setExpanded(false)
        mBinding.questionTitle.text = question.title
        // Text width is the screen width minus 40dp, and the description is limited to 3 lines.
        mBinding.questionDes.initWidth(resources.displayMetrics.widthPixels - 40f.dip2px())
        mBinding.questionDes.maxLines = 3
        mBinding.questionDes.setOriginalText(question.description)

        mBinding.questionDes.goneIf(question.description.isNullOrEmpty())

        mBinding.videoPlay.visibleIf(isVideoExist)
        // A status badge shows for any first-video status other than "pass"; the duration chip
        // shows only for "pass".
        mBinding.videoStatus.visibleIf(isVideoExist && firstVideo?.status != "pass")
        mBinding.videoDuration.visibleIf(firstVideo?.status == "pass")
        if (firstVideo?.status == "pass") {
            mBinding.videoDuration.background = DrawableFactory.createSolidColorResDrawable(R.color.black_alpha_50, 999f)
            mBinding.videoDuration.text = firstVideo.duration
        } else {
            // A viewer who is neither moderator nor content owner sees a "fail" video as
            // "pending"; the owner sees "fail". A missing video gives an empty status.
            val status = when {
                !question.me.isModerator && !question.me.isContentOwner && firstVideo?.status == "fail" -> "pending"
                else -> firstVideo?.status ?: ""
            }
            StatusUtils.setStatus(mBinding.videoStatus, status)
        }
        firstVideo?.let {
            if (it.status == "pass")
                // Slot one shows the video poster for a passed video, and the default poster for
                // any other status.
                mBinding.questionImages1.loadImage(it.poster)
            else mBinding.questionImages1.setImageResource(R.drawable.community_video_default_poster)
        }

        val images = question.images
        // A video occupies slot 0 and shifts images right. With a video and 4 images, image 0 goes
        // to slot 1 and image 1 to slot 2, where the mask reads "+2" (4 + 1 - 3). Images 2 and 3
        // map to slots 3 and 4, which match no branch and are not displayed.
        val videoWithImageOffset = if (isVideoExist) 1 else 0
        for (index in 0 until images.size) {
            val slot = index + videoWithImageOffset
            val imageIndex = slot - videoWithImageOffset
            if (images.size > imageIndex) {
                when (slot) {
                    0 -> ImageUtils.display(mBinding.questionImages1, images[imageIndex])
                    1 -> ImageUtils.display(mBinding.questionImages2, images[imageIndex])
                    2 -> {
                        ImageUtils.display(mBinding.questionImages3, images[imageIndex])
                        if (images.size + videoWithImageOffset > 3) {
                            mBinding.questionImages3Mask.visibility = View.VISIBLE
                            mBinding.questionImages3Desc.visibility = View.VISIBLE
                            mBinding.questionImages3Desc.text = "+${images.size + videoWithImageOffset - 3}"
                        }
                    }
                }
            }
        }

        // 没有图片或视频时，不显示图片区域
        val hasContent = images.size + videoWithImageOffset > 0
        // Hidden when there are no images and no video, so an empty strip never takes space.
        mBinding.questionImagesContainer.isVisible = hasContent
    }

    private fun bindClickListeners() {
        // With a video, slot 0 is the video, so the second and third thumbnails map to image
        // indexes 0 and 1 instead of 1 and 2.
        val containsVideo = !viewModel.question.videos.isNullOrEmpty()
        // 有视频时第一格被视频占用，图片下标需减一
        val imageStartPosition = if (containsVideo) 1 else 0
        mBinding.questionImages1.setOnClickListener {
            // Without a video the first slot opens the gallery at 0. Otherwise a passed video
            // opens video detail. A "pending" video, or a "fail" video seen by someone who is
            // neither moderator nor owner, shows "under review". A "fail" seen by a moderator or
            // owner shows "rejected", and any other status does nothing.
            if (viewModel.question.videos.isNullOrEmpty()) {
                showGalleryAt(0)
            } else {
                val video = viewModel.question.videos[0]
                if (video.status == "pass") {
                    GameRouter.openVideoDetail(this@AnswerEditActivity,
                        video.id, VideoDetailContainerViewModel.VideoLocation.SINGLE_VIDEO.value,
                        entrance = "回答详情")
                } else {
                    if (video.status == "pending"
                        || (!viewModel.question.me.isModerator
                                && !viewModel.question.me.isContentOwner
                                && video.status == "fail")) {
                        showToast("视频正在审核中")
                    } else if (video.status == "fail") {
                        showToast("视频审核未通过")
                    }
                }
            }
        }
        mBinding.questionImages2.setOnClickListener { showGalleryAt(1 - imageStartPosition) }
        mBinding.questionImages3.setOnClickListener { showGalleryAt(2 - imageStartPosition) }
    }

    private fun onTextChanged(text: String) {
        mBinding.appBar.setExpanded(false, true)
        // The placeholder shows only while the text from the listener has no "<img src" and the
        // editor's text is empty, so an image-only answer hides it.
        mBinding.answerPlaceholder.isVisible = !text.contains("<img src") && richEditor.text.isNullOrEmpty()
        updateSubmitAlpha()
    }

    private fun onInitialLoad(loadFinish: Boolean) {
        // 初始加载完毕后，调整输入框的位置指针到最后
        if (loadFinish) {
            // Scrolls only once the editor reports that its initial load has finished.
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        try {
            // A very large y offset scrolls to the end whatever the content height. The keyboard
            // is requested 400 ms later, and exceptions are printed rather than rethrown.
            richEditor.scrollTo(0, 10000000)
            richEditor.postDelayed({
                showSoftInput(this)
            }, 400)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSoftInput(activity: Activity) {
        val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(richEditor, InputMethodManager.SHOW_IMPLICIT)
        richEditor.focusEditor()
    }

    /*
     * 保存草稿
     */
    private fun saveAndExit(isManualSave: Boolean) {
        // The HTML is read first. An upload in progress or a missing login token makes the call
        // return silently. A manual save of empty content just finishes, and an empty auto-save is
        // skipped. Otherwise saveDraft runs and its outcome arrives through the saveSuccess
        // observer.
        val answerContent = getAnswerHtml()
        if (richEditor.hasPlaceholderImage()) return // 图片未传完不准预览、保存、退出
        if (TextUtils.isEmpty(UserManager.getInstance().token)) return // 未登录不准预览、保存、退出
        if (isManualSave && TextUtils.isEmpty(answerContent)) {
            finish()
            return
        }
        if (!isManualSave && TextUtils.isEmpty(answerContent)) return // 自动保存时，编辑内容为空
        viewModel.saveDraft(answerContent, isManualSave)
    }

    /*
     * 展示确认退出对话框
     */
    private fun showExitConfirm() {
        // "继续撰写" only dismisses the dialog, and "退出" finishes without saving.
        DialogUtils.buildAlertDialog(this, "提示", "确定退出？已撰写的内容将会丢失？", "继续撰写", "退出", cancelClickCallback = {
            finish()
        })
    }

    /**
     * Returning true consumes the back press, and false lets the default back handling close the
     * screen. The branch runs only when a login token is present; without one, back is never
     * intercepted.
     */
    override fun dispatchBackPressed(): Boolean {
        val isLogin = TextUtils.isEmpty(UserManager.getInstance().token)
        if (!isLogin) {
            // Editing an existing answer: if the editor has no text and no image, leave at once;
            // otherwise always ask whether to save.
            if (!TextUtils.isEmpty(viewModel.answerId) && TextUtils.isEmpty(richEditor.text) && !richEditor.getHtml().contains("<img src")) {
                // 编辑已有回答且内容为空，直接退出
                return false
            } else if (!TextUtils.isEmpty(viewModel.answerId)) {
                showSaveDraftDialog()
                return true
            }

            // 草稿内容被清空时，提示退出将删除该草稿
            if (TextUtils.isEmpty(viewModel.answerId) && !TextUtils.isEmpty(viewModel.lastContent) && !richEditor.getHtml().contains("<img src") && TextUtils.isEmpty(richEditor.text)) {
                DialogUtils.buildAlertDialog(this, "提示", "当前内容为空，退出即会删除该草稿，确定退出吗？", "确定", "取消", confirmClickCallback = {
                    viewModel.deleteDrafts()
                })
                return true
            }
            // 草稿无内容变化，不用弹框
            if (!TextUtils.isEmpty(viewModel.lastContent) && viewModel.lastContent == richEditor.getHtml()) {
                return false
            }
            // 不展示保存草稿弹窗，直接保存
            saveAndExit(true)
            return true
        }

        return false
    }

    /*
     * 展示确认草稿保存对话框
     */
    private fun showSaveDraftDialog() {
        // Saving goes through saveAndExit(true), so the dialog's save path is still blocked while
        // images upload or when logged out.
        DialogUtils.buildAlertDialog(this@AnswerEditActivity, "提示", "是否保存修改内容用于下次编辑？", "保存并退出", "不保存", confirmClickCallback = {
            saveAndExit(true)
        }, cancelClickCallback = {
            finish()
        })
    }

    /**
     * Reads the answerId, answerContent and draft_id extras and the question parcel, substituting
     * an empty Questions when the parcel is missing. The result is both stored in viewModel and
     * returned.
     */
    override fun createViewModel(): AnswerEditViewModel {
        val application = HaloApp.getInstance().application
        val answerId = intent?.getStringExtra("answerId")
        val answerContent = intent?.getStringExtra("answerContent")
        val draftId = intent?.getStringExtra("draft_id")
        val question = intent?.getParcelableExtra<Questions>(Questions::class.java.simpleName)
                ?: Questions()
        val factory = AnswerEditViewModel.Factory(application, answerId, answerContent, draftId, question)
        viewModel = ViewModelProviders.of(this, factory).get(AnswerEditViewModel::class.java)
        return viewModel
    }

    private fun showGalleryAt(position: Int) {
        // Works on a copy of the question images. A position at or past the list size does
        // nothing, so with 2 images a tap on the third thumbnail (index 2) opens nothing.
        val images = ArrayList(viewModel.question.images)
        if (position < images.size) {
            startActivity(ImageViewerActivity.createIntentFromViews(this, images, position, questionImageViews, "$entrance+(回答编辑)"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 112 is the draft list opened from the draft menu item; only RESULT_OK
        // reloads the draft.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            // 从草稿箱页面返回后，重新加载草稿
            viewModel.loadDraft()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The menu must be inflated and both items looked up before bindObservers and
        // updateSubmitAlpha read mMenuPost.
        inflateMenu(R.menu.menu_answer_post)
        mMenuDraft = menu.findItem(R.id.menu_draft)
        mMenuPost = menu.findItem(R.id.menu_answer_post)

        communityName = intent?.getStringExtra("community_name")
        openInNewPage = intent?.getBooleanExtra("openInNewPage", false)!!

        // Binds to mContentView, the view the base class inflates from getLayoutResId.
        mBinding = FragmentAnswerEditBinding.bind(mContentView)

        bindClickListeners()
        bindObservers()

        // 绑定问题详情
        bindQuestion()

        // 新建回答时，每15秒自动保存草稿
        if (TextUtils.isEmpty(viewModel.answerId)) {
            // Auto-save runs only for new answers: message 1 fires after 15 s, and
            // handleMessageInternal re-arms it each time, giving a save attempt every 15 s.
            messageHandler.sendEmptyMessageDelayed(1, 15000)
        }

        richEditor.setOnTextChangeListener { text ->
            onTextChanged(text)
        }

        richEditor.setOnInitialLoadListener { loadFinish ->
            onInitialLoad(loadFinish)
        }

        // With an answer id the screen is in edit mode and shows the draft menu. The showEditDraft
        // extra chooses between the saved draft and the original content passed in.
        if (!TextUtils.isEmpty(viewModel.answerId)) {
            // 编辑已有回答时，校正页面标题
            setNavigationTitle(getString(R.string.answer_patch_title))

            mMenuDraft.isVisible = true
            if (intent.getBooleanExtra("showEditDraft", false)) {
                // 加载该回答的草稿
                viewModel.loadDraft()
            } else {
                // 显示原回答内容
                richEditor.setHtml(viewModel.originalContent, false)
            }
        } else {
            // 新建回答时加载草稿
            setNavigationTitle(getString(R.string.answer_edit_title))
            viewModel.loadDraft()

            mMenuDraft.isVisible = false
        }

        // 更新发布按钮状态
        updateSubmitAlpha()

        // Built last in onCreate; the thumbnail click listeners read this list only when a tap
        // opens the gallery.
        questionImageViews = arrayListOf<SimpleDraweeView>(
                mBinding.questionImages1,
                mBinding.questionImages2,
                mBinding.questionImages3)
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss is used because by onDestroy the state may already be saved,
        super.onDestroy()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Post taps are ignored as repeats within 5000 ms, keyed by the menu id. The draft item
        // opens AnswerDraftActivity for request code 112, and super.onMenuItemClick runs in every
        // case.
        if (item?.itemId == R.id.menu_answer_post && !ClickUtils.isFastDoubleClick(R.id.menu_answer_post, 5000)) {
            showSubmitDialog()
        } else if (item?.itemId == R.id.menu_draft) {
            startActivityForResult(AnswerDraftActivity.getIntent(this, viewModel.answerId), 112)
        }
        return super.onMenuItemClick(item)
    }

    /*
     * 每隔15秒的保存定时器
     */
    override fun handleMessageInternal(msg: Message) {
        super.handleMessageInternal(msg)
        // Message 1 is the auto-save tick: it saves with isManualSave false, then schedules the
        // next tick 15 s later.
        if (msg.what == 1) {
            saveAndExit(false)
            messageHandler.sendEmptyMessageDelayed(1, 15000)
        }
    }

    fun getPageEntrance(): String {
        return "回答详情"
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getGuideKey(): String {
        return "answer_video_guide"
    }

    override fun getTrackingSource(): String {
        return "回答"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_answer_edit
    }

    companion object {

        /**
         * Carries no answerId, so the screen opens in new-answer mode with auto-save, and
         * createViewModel loads any draft for the question.
         */
        fun getNewIntent(context: Context, question: Questions?, openInNewPage: Boolean?, communityName: String?, hint: Boolean = false): Intent {
            return Intent(context, AnswerEditActivity::class.java).apply {
                putExtra("openInNewPage", openInNewPage)
                putExtra("community_name", communityName)
                putExtra("hint", hint)
                putExtra(Questions::class.java.simpleName, question)
            }
        }

        /**
         * Passes draft_id without an answerId, so the screen stays in new-answer mode while the
         * view model knows which draft it edits.
         */
        fun getDraftIntent(context: Context, questions: Questions?, draftId: String?, openInNewPage: Boolean?, communityName: String?): Intent {
            return Intent(context, AnswerEditActivity::class.java).apply {
                putExtra("openInNewPage", openInNewPage)
                putExtra("draft_id", draftId)
                putExtra("community_name", communityName)
                putExtra(Questions::class.java.simpleName, questions)
            }
        }


        /**
         * The answerId puts the screen in edit mode; showEditDraft selects the saved draft over
         * answerContent, and openInNewPage defaults to false here.
         */
        fun getEditIntent(context: Context, answerId: String?, questions: Questions?, answerContent: String?,
                          communityName: String?, showEditDraft: Boolean = false, openInNewPage: Boolean = false): Intent {
            return Intent(context, AnswerEditActivity::class.java).apply {
                putExtra("answerId", answerId)
                putExtra("answerContent", answerContent)
                putExtra("community_name", communityName)
                putExtra("showEditDraft", showEditDraft)
                putExtra(Questions::class.java.simpleName, questions)
                putExtra("openInNewPage", openInNewPage)
            }
        }
    }
}
