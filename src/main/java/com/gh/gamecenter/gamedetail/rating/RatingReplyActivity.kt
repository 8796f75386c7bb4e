/*
 * Shows one rating comment with its replies as a list, plus a bottom input bar that switches
 * between a collapsed placeholder row and an expanded editor for writing replies. The companion
 * builders put extras into the Intent, and createViewModel, getAdapter and bindViews read them
 * back, so the keys on both sides must match. onCreate runs bindViews, which wires the listeners
 * and observes submitState and submitResult. The initial load starts in showLoading through
 * viewModel.initLoad, because shouldLoadOnCreate returns false. The adapter callback and the send
 * button share replyEntity, which decides whether a reply targets the main comment or another
 * reply. The keyboard height listener is attached in onResume, detached in onPause and released in
 * showException and onDestroy.
 */
package com.gh.gamecenter.gamedetail.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.gamedetail.rating.RatingReplyAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.baselist.ListActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ActivityRatingReplyBinding
import com.gh.gamecenter.databinding.PieceArticleInputContainerBinding
import com.gh.gamecenter.databinding.PieceCommentTypingContainerBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.RatingReplyEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.reflect.TypeToken
import app.utils.JsonUtils
import app.utils.KeyboardAware
import app.utils.KeyboardHeightProvider
import app.utils.PageSwitchDataHelper
import app.utils.DensityUtils
import app.fragment.tabs.MessageDialogFragment
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure.ExposureManager
import keyboard.KeyboardUtils
import app.utils.ToastUtils2
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.ActivityResultHelper
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.tracking.TextHelper
import extensions.checkRegulationAndRun
import com.gh.gamecenter.common.utils.dpToPx
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import app.ui.widget.DividerDecoration

/**
 * 评价回复界面
 *
 * @property binding 布局Binding
 */
class RatingReplyActivity : ListActivity<RatingReplyEntity, RatingReplyViewModel>(), KeyboardAware {

    @JvmField
    var sourceEntrance: String? = ""

    @JvmField
    var gameId: String = ""

    @JvmField
    var game: GameEntity? = null

    @JvmField
    var commentId: String? = null

    @JvmField
    var keyComment: RatingComment? = null

    @JvmField
    var showKeyboardIfNeeded: Boolean? = null

    @JvmField
    var openKeyboard: Boolean? = null

    @JvmField
    var topCommentId: String? = null

    @JvmField
    var exposureSource: String? = null

    private lateinit var binding: ActivityRatingReplyBinding
    private lateinit var inputBinding: PieceCommentTypingContainerBinding
    private lateinit var inputPlaceholderBinding: PieceArticleInputContainerBinding

    /**
     * Created in bindViews; its listener exists only between onResume and onPause, and release is
     * called both on a load exception and on destroy.
     */
    private var keyboardHelper: KeyboardHeightProvider? = null

    private var adapter: RatingReplyAdapter? = null
    /**
     * A null value means the reply targets the main rating comment. The adapter callback sets it
     * and the placeholder tap clears it. onViewClick reads it to choose the entrance suffix and
     * the parent id it sends.
     */
    private var replyEntity: RatingReplyEntity? = null // 当前要回复的回复
    private var loadingDialog: MessageDialogFragment? = null

    /**
     * Holds the magnitude of the last non-positive keyboard height report, and
     * onKeyboardHeightChanged adds it to the next positive height. For example, a report of -48
     * followed by 600 gives a bottom margin of 648.
     */
    private var scrollOffset: Int = 0

    /**
     * 初始化View
     */
    private fun bindViews() {
        // mContentView is the view inflated from getLayoutResId, so it must exist before this
        // bind.
        binding = ActivityRatingReplyBinding.bind(mContentView)
        inputPlaceholderBinding = binding.inputPlaceholderContainer
        inputBinding = binding.inputContainer

        // Hides the comment, like and star entries of the shared input piece, so the placeholder
        // row only offers the reply text.
        inputPlaceholderBinding.apply {
            bottomCommentIv.visibility = View.GONE
            bottomCommentTv.visibility = View.GONE

            bottomLikeIv.visibility = View.GONE
            bottomLikeTv.visibility = View.GONE

            bottomStarIv.visibility = View.GONE
            bottomStarTv.visibility = View.GONE
        }

        // A tap here always replies to the main comment, so the stored reply target is cleared and
        // the hint is rebuilt from the loaded comment's author.
        inputPlaceholderBinding.replyTv.setDebouncedClickListener {

            replyEntity = null

            inputBinding.answerCommentEt.hint = "回复 @${viewModel.comment?.user?.name}"

            switchInputMode(true)
            toggleKeyboard(true)

            trackReplyEvent("回复评价")
        }

        // Text for the empty layout.
        binding.reuseNoneData.tvEmptyData.setText(R.string.content_delete_hint)

        inputBinding.answerCommentSendBtn.setOnClickListener {
            onViewClick(it)
        } // 点击事件

        // 根据请求回复情况弹出loading
        updateReplyHint()
        // Pull-to-refresh is turned off on this screen.
        swipeRefreshLayout.isEnabled = false

        // A true flag shows a dialog with the state's text and a false flag dismisses the last
        // dialog. The !! means a null state value throws.
        viewModel.submitState.observe(this) {
            if (it?.flag!!) {
                loadingDialog = MessageDialogFragment.newInstanceCancelable(it.text, false)
                loadingDialog?.show(
                    supportFragmentManager,
                    RatingReplyActivity::class.java.name
                )
            } else {
                loadingDialog?.dismissAllowingStateLoss()
            }
        }

        // After a successful submit the reply hints are rebuilt, which hides the placeholder again
        // if the comment or game is still missing.
        viewModel.submitResult.observe(this) {
            if (it == true) {
                updateReplyHint()
            }
        }

        // 默认状态
        inputBinding.answerCommentSendBtn.apply {
            isEnabled = false
            setBackgroundResource(R.drawable.border_round_eee_999)
            setTextColor(R.color.text_instance.getColorWithContext(this@RatingReplyActivity))
        }

        inputBinding.answerCommentEt.setHintTextColor(
            ContextCompat.getColor(
                this,
                R.color.hint
            )
        )

        inputBinding.answerCommentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val button = inputBinding.answerCommentSendBtn

                // Whitespace counts as empty: typing "   " keeps the button disabled, while " a "
                // enables it.
                if (s.toString().trim().isNotEmpty()) { // 非空格输入
                    button.apply {
                        isEnabled = true
                        setBackgroundResource(R.drawable.button_blue_oval)
                        setTextColor(R.color.white.getColorWithContext(this@RatingReplyActivity))
                    }
                } else { // 输入为空
                    button.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.border_round_eee_999)
                        setTextColor(R.color.text_instance.getColorWithContext(this@RatingReplyActivity))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Input is limited to 140 characters, and a toast is shown when the limit is exceeded.
        TextHelper.limitTextLength(inputBinding.answerCommentEt, 140, object : TextHelper.ExceedListener {
            override fun onLimitExceeded() = showToast("最多140个字")
        })

        // Reads the openKeyboard extra written by buildIntent; when it is true, the editor opens
        // expanded with the keyboard raised right away.
        val openKeyboard = intent?.getBooleanExtra("openKeyboard", false) == true
        if (openKeyboard) {
            switchInputMode(true)
            toggleKeyboard(true)
        }

        keyboardHelper = KeyboardHeightProvider(this)

        // show is posted to the RecyclerView's queue, so it runs after this setup code has
        // returned and not in the middle of it.
        recyclerView.post {
            keyboardHelper?.show()
        }

        // Tapping the dimmed shadow collapses the editor and hides the keyboard. Only the send
        // button's success path and this tap collapse it.
        binding.shadowView.setOnClickListener {
            switchInputMode(false)
            toggleKeyboard(false)
        }
    }

    /**
     * Logs a comment filter event. location comes from extraParams when that key exists; otherwise
     * it is "安利墙" if the entrance contains that text, and "其他" if not. sort and filter are sent
     * only when location is "全部评价"; in every other case they are empty strings.
     */
    private fun trackReplyEvent(action: String) {
        val viewModel = viewModel ?: return
        val params = viewModel.extraParams
        var location = if (params.containsKey("location")) {
            params["location"]
        } else {
            if (entrance.contains("安利墙")) {
                "安利墙"
            } else {
                "其他"
            }
        }
        val sort = (if (location == "全部评价") params["sort"] else "") ?: ""
        val filter = (if (location == "全部评价") params["filter"] else "") ?: ""
        val gameName = viewModel.game?.name ?: ""
        val gameId = viewModel.game?.id ?: ""
        val commentId = viewModel.commentId ?: ""

        EventLogUtils.INSTANCE.logCommentFilterEvent(location ?: "", sort, filter, action, gameName, gameId, commentId)
    }

    /**
     * true shows the full editor and the shadow, and hides the placeholder and the comment line.
     * false reverses this. The scroll view becomes full width, 76dp tall with an 8dp top margin,
     * or 0 width and 28dp tall with no margin.
     */
    private fun switchInputMode(enable: Boolean) {
        inputPlaceholderBinding.root.goneIf(enable)
        inputBinding.root.goneIf(!enable)

        inputBinding.commentLine.goneIf(enable)
        binding.shadowView.goneIf(!enable)

        if (enable) {
            inputBinding.answerContent.orientation = LinearLayout.VERTICAL
            inputBinding.answerContent.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_shape_white_radius_10_top_only
                )
        } else {
            inputBinding.answerContent.orientation = LinearLayout.HORIZONTAL
            inputBinding.answerContent.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.ui_surface
                )
            )
        }

        // 状态栏字体是否变黑色
        val isBlack = !enable && !nightModeEnabled
        DensityUtils.setStatusBarLight(this, isBlack)

        inputBinding.placeholderView.goneIf(!enable)

        (inputBinding.scrollView.layoutParams as LinearLayout.LayoutParams).run {
            width = if (enable) LinearLayout.LayoutParams.MATCH_PARENT else 0
            height = if (enable) 76f.dpToPx() else 28f.dpToPx()
            topMargin = if (enable) 8f.dpToPx() else 0
            inputBinding.scrollView.layoutParams = this
        }
    }

    /**
     * Focus is requested before showing the keyboard, so the keyboard opens for this EditText.
     */
    private fun toggleKeyboard(enable: Boolean) {
        if (enable) {
            inputBinding.answerCommentEt.requestFocus()
            KeyboardUtils.showKeyboard(this, inputBinding.answerCommentEt)
        } else {
            KeyboardUtils.hideKeyboard(this, inputBinding.answerCommentEt)
        }
    }

    /**
     * While either the comment or the game has not loaded, the loading view stays visible and the
     * placeholder is hidden. Once both are present, the editor hint and the placeholder text both
     * read "回复 @" plus the comment author's name.
     */
    private fun updateReplyHint() {
        val comment = viewModel.comment
        val game = viewModel.game
        if (comment == null || game == null) {
            loadingView.visibility = View.VISIBLE

            inputPlaceholderBinding.root.visibility = View.GONE

            return
        }

        loadingView.visibility = View.GONE

        inputBinding.answerCommentEt.hint = "回复 @${comment.user?.name}"
        inputPlaceholderBinding.replyTv.text = "回复 @${comment.user?.name}"

        inputPlaceholderBinding.root.visibility = View.VISIBLE
    }

    /**
     * The recycled view pool is cleared and every item is rebound, so rows pick up the new theme
     * colours. The divider is replaced only if a decoration already exists, and only the one at
     * index 0.
     */
    override fun refreshThemeMode() {
        super.refreshThemeMode()

        binding.root.setBackgroundColorRes(R.color.ui_background)
        binding.statusBarView.setBackgroundColor(R.color.ui_surface.getColorWithContext(this))
        recyclerView?.let {
            it.recycledViewPool.clear()

            adapter?.let {
                it.notifyItemRangeChanged(0, it.itemCount)
            }

            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
                it.addItemDecoration(createItemDecoration())
            }
        }

        DensityUtils.setStatusBarColor(this, R.color.transparent, !nightModeEnabled)

        inputBinding.answerContent.background =
            R.drawable.bg_shape_white_radius_10_top_only.getDrawableWithContext(this)

        inputBinding.answerCommentSendBtn.background =
            R.drawable.comment_send_button_selector.getDrawableWithContext(this)

        inputBinding.answerCommentSendBtn.setTextColor(
            R.color.comment_send_btn_selector.getColorWithContext(this)
        )
    }

    /**
     * Only request code 224 with RESULT_OK is forwarded to the adapter, together with the returned
     * intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 224 && resultCode == Activity.RESULT_OK) {
            adapter?.syncData(requestCode, intent)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val itemDecoration = DividerDecoration(this, false, false, false, false, true, true)
        // The !! throws if the divider drawable can't be resolved.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.divider_article_detail_comment
            )!!
        )

        return itemDecoration
    }

    /**
     * Missing string extras stay null, except topCommentId, which becomes "". A missing boolean
     * becomes false. extraParams falls back to an empty HashMap when PageSwitchDataHelper has
     * nothing to consume.
     */
    override fun createViewModel(): RatingReplyViewModel {
        val gameId = intent.getStringExtra("game_id")
        val game = intent.getParcelableExtra<GameEntity?>("game")
        val commentId = intent.getStringExtra("commentId")
        val keyComment = intent.getParcelableExtra<RatingComment?>("key_comment")
        val showKeyBoardIfNeeded = intent.getBooleanExtra("show_key_board_if_needed", false)
        val topCommentId = intent.getStringExtra("top_comment_id") ?: ""

        val factory = RatingReplyViewModel.RatingReplyViewModelFactory(
            gameId,
            game,
            commentId,
            keyComment,
            showKeyBoardIfNeeded,
            topCommentId
        )
        return ViewModelProviders.of(this, factory).get(RatingReplyViewModel::class.java).apply {
            extraParams = PageSwitchDataHelper.consumeData() ?: HashMap()
        }
    }

    /**
     * The adapter is built once and cached. The exposure_source extra is parsed from a JSON list,
     * and both a missing extra and a parse failure give a null list.
     */
    override fun getAdapter(): RatingReplyAdapter {
        if (adapter == null) {
            val exposureJson = intent.getStringExtra("exposure_source")
            val exposureList: ArrayList<ExposureSource>? = if (exposureJson != null) {
                try {
                    JsonUtils.getParser().fromJson(exposureJson, object : TypeToken<ArrayList<ExposureSource>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            adapter = RatingReplyAdapter(
                context = this,
                entrance = entrance,
                viewModel = viewModel,
                exposureSources = exposureList
            ) {
                // The callback receives the reply being answered, or null for the main comment. It
                // sets the hint to that user's name and stores the target for onViewClick.
                if (it != null) {
                    inputBinding.answerCommentEt.hint = "回复 @${it.user.name}"
                } else {
                    val comment = viewModel.comment
                    inputBinding.answerCommentEt.hint = "回复 @${comment?.user?.name}"
                }

                replyEntity = it // 暂存
                // The editor opens 100 ms later, through messageHandler, and not in the same
                // callback.
                messageHandler.postDelayed({
                    switchInputMode(true)
                    toggleKeyboard(true)
                }, 100)
            }
        }

        return adapter!!
    }

    /**
     * When the commentId extra exists it becomes the first id and the second is empty. Otherwise
     * the base class pair is used, and the !! throws if that pair is null.
     */
    override fun getBusinessIds(): Pair<String, String> {
        val id = intent.getStringExtra("commentId")
        return if (id != null) {
            Pair(id, "")
        } else {
            super.getBusinessIds()!!
        }
    }

    /**
     * Hides the failure and empty layouts and starts viewModel.initLoad, so every call to this
     * method starts a new load.
     */
    override fun showLoading() {
        failedLayout.visibility = View.GONE
        emptyLayout.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        viewModel.initLoad()
    }

    /**
     * After a load error both input bars are hidden and the keyboard helper is released.
     */
    override fun showException() {
        super.showException()
        inputPlaceholderBinding.root.visibility = View.GONE
        inputBinding.root.visibility = View.GONE
        keyboardHelper?.release()
    }

    override fun shouldLoadOnCreate() = false

    override fun getLayoutResId() = R.layout.activity_rating_reply

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSubtitle("评价详情")

        bindViews()

        DensityUtils.setStatusBarColor(this, R.color.transparent, !nightModeEnabled)
    }

    /**
     * The first item's exposure event is queued, if there is one. The download callback and the
     * keyboard listener are removed here, mirroring onResume.
     */
    override fun onPause() {
        super.onPause()
        adapter?.findEvent(0)?.let {
            ExposureManager.instance.enqueue(it)
        }

        // Unregister DownloadListener
        DownloadManager.getManager().unregisterCallback(downloadListener)

        keyboardHelper?.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        // Register DownloadListener
        DownloadManager.getManager().registerCallback(downloadListener)

        keyboardHelper?.setListener(this)
    }

    override fun onStop() {
        super.onStop()

        // Whole seconds since lastResumeTime, rounded down by integer division: 95,400 ms gives
        // 95.
        val stayTime = (System.currentTimeMillis() - lastResumeTime) / 1000
        val id = viewModel?.game?.id ?: ""
        val category = viewModel?.game?.category ?: ""

        GameBbsTracker.INSTANCE.trackGameTimedEvent(
            "jump_game_comment_detail",
            stayTime, id, category
        )
    }

    override fun onPrepareExit() {
        // Uses the same seconds calculation as onStop, but logs a comment stay event with the game
        // name and comment id.
        val stayTime = (System.currentTimeMillis() - lastResumeTime) / 1000
        val gameName = viewModel?.game?.name ?: ""
        val gameId = viewModel?.game?.id ?: ""
        val commentId = viewModel?.commentId ?: ""

        EventLogUtils.INSTANCE.logCommentStayEvent(stayTime, gameName, gameId, commentId)
    }

    override fun onDestroy() {
        super.onDestroy()

        keyboardHelper?.release()
    }

    /**
     * 监听输入框子按钮点击事件
     */
    fun onViewClick(view: View) {
        // The entrance suffix shows whether this is a reply to the main comment or to another
        // reply. Both wrappers must pass before anything is submitted.
        when (view.id) {
            R.id.answer_comment_send_btn -> {
                val suffix = if (replyEntity == null) "-评论详情-评论" else "-评论详情-回复"
                launchEntranceAction("$entrance$suffix") {
                    checkRegulationAndRun {
                        val replyEntity = replyEntity
                        val content = inputBinding.answerCommentEt.text.toString()

                        // Blank input can't reach this point normally, because the text watcher
                        // disables the button. This check only rejects a fully empty string.
                        if (content.isNotEmpty()) {
                            // The first callback clears and collapses the editor after a submit.
                            // The second callback clicks the send button again, which runs this
                            // whole path a second time with the current text.
                            viewModel.submitReply(replyEntity?.id, content, {
                                inputBinding.answerCommentEt.setText("")
                                inputBinding.answerCommentEt.clearFocus()
                                switchInputMode(false)
                                toggleKeyboard(false)
                            }) {
                                inputBinding.answerCommentSendBtn.performClick()
                            }
                        } else {
                            ToastUtils2.show("回复内容不能为空")
                        }
                    }
                }
            }
        }
    }

    override fun dispatchBackPressed(): Boolean {
        trackReplyEvent("返回")
        // Logs a "返回" event, then tries to finish with the comment as the result. If that returns
        // true the back press is consumed; otherwise the base handling runs.
        return if (ActivityResultHelper.INSTANCE.finishWithResult(this, viewModel.comment, Activity.RESULT_OK)) {
            true
        } else {
            super.dispatchBackPressed()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // 刷新列表
        adapter?.notifyItemChanged(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBDownloadStatus?) {
        // Only the "delete" status triggers a refresh; a null event is ignored.
        if ("delete" == event?.status) {
            // 删除apk - 刷新列表
            adapter?.notifyItemChanged(0)
        }
    }

    /**
     * Listener of DownloadListener
     */
    private val downloadListener = object : DataWatcher() {
        // Only downloads whose gameId matches the loaded game refresh item 0. onDataInit goes
        // through the same check.
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.gameId == viewModel?.game?.id) {
                // 下载状态更新 - 更新列表
                adapter?.notifyItemChanged(0)
            }
        }

        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, orientation: Int) {
        // Non-positive reports only update scrollOffset. Positive heights lift the input container
        // by the height plus scrollOffset; otherwise the margin is reset to 0.
        if (keyboardHeight <= 0) {
            scrollOffset = abs(keyboardHeight)
        }

        val params = inputBinding.containerLayout.layoutParams as RelativeLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.bottomMargin = if (keyboardHeight > 0) keyboardHeight + scrollOffset else 0
        inputBinding.containerLayout.layoutParams = params
    }

    companion object {

        /**
         * A null commentId is sent as "unknown". The single source element is stored as a one-item
         * JSON list, which getAdapter parses back.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            gameId: String,
            commentId: String?,
            sourceElement: ExposureSource,
            entrance: String,
            path: String
        ) = buildIntent(
            context,
            gameId,
            commentId = commentId ?: "unknown",
            exposureSource = JsonUtils.toJson(listOf(sourceElement)),
            entrance = entrance,
            path = path
        )

        // 指定置顶评论的跳转
        @JvmStatic
        fun createIntentWithTopComment(
            context: Context,
            gameId: String,
            commentId: String,
            topCommentId: String,
            sourceElement: ExposureSource,
            entrance: String,
            path: String
        ): Intent {
            // Sets a top comment id and explicitly passes false for showKeyboardIfNeeded.
            return buildIntent(
                context,
                gameId,
                commentId = commentId,
                topCommentId = topCommentId,
                showKeyboardIfNeeded = false,
                exposureSource = JsonUtils.toJson(listOf(sourceElement)),
                entrance = entrance,
                path = path
            )
        }

        /**
         * The extra keys written here are the ones read in createViewModel, getAdapter and
         * bindViews. game, keyComment and topCommentId are written only when they are non-null,
         * and the readers then see null, null and "".
         */
        fun buildIntent(
            context: Context,
            gameId: String,
            game: GameEntity? = null,
            commentId: String,
            keyComment: RatingComment? = null,
            topCommentId: String? = null,
            showKeyboardIfNeeded: Boolean = false,
            openKeyboard: Boolean = false,
            exposureSource: String? = null,
            entrance: String,
            path: String
        ) = Intent(context, RatingReplyActivity::class.java).apply {
            // The entrance extra holds the entrance combined with the path by
            // BaseActivity.combineTitles.
            putExtra("entrance", BaseActivity.combineTitles(entrance, path))
            putExtra("game_id", gameId)
            game?.let { putExtra("game", it) }
            putExtra("commentId", commentId)
            keyComment?.let { putExtra("key_comment", it) }
            putExtra("show_key_board_if_needed", showKeyboardIfNeeded)
            putExtra("openKeyboard", openKeyboard)
            topCommentId?.let { putExtra("top_comment_id", topCommentId) }
            putExtra("exposure_source", exposureSource)
        }
    }
}
