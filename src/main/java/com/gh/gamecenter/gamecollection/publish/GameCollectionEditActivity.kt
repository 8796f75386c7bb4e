/*
 * Runs the form for creating or editing a game collection: cover, title, introduction, tags, an
 * optional activity label, a visibility switch and an ordered list of games that can be dragged
 * into a new order. Intent extras pick the mode. A passed GamesCollectionEntity means editing, and
 * the full collection is then reloaded. Without one, local drafts are requested, and optional
 * activity and game extras preselect a label and a game. GameCollectionEditViewModel holds the
 * form state: cover URL and path, tags, activity label and the loaded collection.
 * ChooseGamesViewModel.games holds the selected games, which the adapter, the drag callback,
 * deletion and submit all read or rewrite. Submitting validates the form, builds a request map and
 * confirms through a dialog before calling submitWithContext; leaving a new collection or local
 * draft saves it as a draft, while leaving a published one asks for confirmation first.
 */
package com.gh.gamecenter.gamecollection.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ActivityGameCollectionEditBinding
import com.gh.gamecenter.databinding.ItemGameCollectionEditFlexTagBinding
import com.gh.gamecenter.databinding.ItemGameCollectionFlexTagBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionInfoGuideBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionSubmitGuideBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.entity.GameCollectionCoverEntity
import com.gh.gamecenter.entity.GameCollectionDraft
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.entity.TagInfoEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamecollection.choose.AddGamesDialogFragment
import com.gh.gamecenter.gamecollection.choose.ChooseGamesViewModel
import com.gh.gamecenter.gamecollection.choose.ChooseGamesAdapter
import com.gh.gamecenter.gamecollection.tag.GameCollectionTagSelectActivity
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditViewModel
import app.analytics.ErrorHelper
import app.analytics.RealNameHelper
import ui.events.SimpleCallback
import java.lang.ref.WeakReference
import java.util.Collections
import json.json
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import resource.Status
import app.utils.ClickUtils
import com.gh.common.util.DisplayUtils
import com.gh.common.util.SPUtils
import app.tracking.DialogHelper
import helper.AnalyticsTracker
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.common.view.BugFixedPopupWindow

/**
 * Edit screen that also acts as the adapter's DragListener, so row handles can start drags, move a
 * row to the top or delete a game through this activity.
 */
class GameCollectionEditActivity : ToolBarActivity(),
    ChooseGamesAdapter.DragListener {
    private lateinit var mBinding: ActivityGameCollectionEditBinding
    /**
     * Holds the form state that survives reloads: cover URL and local path, selected tags,
     * activity label and the collection being edited, which is null for a new one.
     */
    private lateinit var mViewModel: GameCollectionEditViewModel
    /**
     * Its games LiveData is the list of selected games that every reorder, delete, reload and
     * submit goes through.
     */
    private lateinit var mChooseGamesViewModel: ChooseGamesViewModel

    /**
     * The callback reaches back into this activity to swap both game lists during a drag, and the
     * helper is attached to gamesRv in onCreate.
     */
    private val touchCallback = GameItemTouchCallback(this)
    private val itemTouchHelper = ItemTouchHelper(touchCallback)
    private lateinit var mAdapter: ChooseGamesAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private var loadingDialog: WaitingDialogFragment? = null
    /**
     * The onboarding popup currently on screen, if any; back press dismisses it before doing
     * anything else.
     */
    private var guidePopup: PopupWindow? = null
    /**
     * Tracks whether the collapsing toolbar is showing its scrim, which means the app bar is
     * collapsed; a downward drag collapses the bar only while this is false.
     */
    private var isScrimShown = false
    /**
     * Counts failed public submits of a published collection that has fewer than 8 games; from the
     * third attempt on, the toast suggests self-only instead of repeating the minimum.
     */
    private var submitRetryCount = 0

    /**
     * The activity id and name arrive from the intent; when both are set, they take precedence
     * over any activity tags stored on a loaded collection or draft.
     */
    private var activityId = ""
    private var activityName = ""
    /**
     * Analytics source, filled from the "path" extra.
     */
    private var entrance = ""

    @JvmField
    var collectionTitle: String? = ""

    @JvmField
    var content: String? = null

    @JvmField
    var selfOnly: Boolean? = null

    @JvmField
    var isDraft: Boolean? = null

    @JvmField
    var coverPath: String? = null

    @JvmField
    var tagId: String? = null

    @JvmField
    var activityTagId: String? = null
    private lateinit var mMenuPost: MenuItem
    /**
     * The game loaded from the "game_id" extra; it is appended to loaded or draft games when
     * missing and is reported in contribution analytics.
     */
    private var gameEntity: GameEntity? = null

    /**
     * True for the createIntent and createActivityIntent entry points; it selects the "create"
     * analytics events over the "edit" ones.
     */
    private var isCreateMode = false

    /**
     * Order matters here: both view models and the intent state are set up before initData,
     * observeData and initListener run, because those read mViewModel.gamesCollection, activity
     * fields and the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
        mBinding = ActivityGameCollectionEditBinding.bind(mContentView)
        // A null factory uses the default one; both view models are scoped to this activity.
        mViewModel = ViewModelProviders.of(this, null).get(GameCollectionEditViewModel::class.java)
        mChooseGamesViewModel = ViewModelProviders.of(this, ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel::class.java)
        inflateMenu(R.menu.menu_game_collection_edit)
        mMenuPost = findMenuItem2(R.id.menu_game_collection_post)
        // Default subtitle; initData switches it to the edit title for collections that are
        // neither a server draft nor a local draft.
        setSubtitle("创建游戏单")
        val gamesCollectionEntity = intent.getParcelableExtra<GamesCollectionEntity>(GamesCollectionEntity::class.java.name)
        // A null entity leaves gamesCollection null, which makes initData load drafts and later
        // opens the add-games dialog.
        mViewModel.gamesCollection = gamesCollectionEntity

        isCreateMode = intent.getBooleanExtra("create_game_collection", false)

        entrance = intent.getStringExtra("path") ?: ""
        if (entrance.isNotEmpty()) {
            if (isCreateMode) {
                AnalyticsTracker.trackEvent("GameCollectCreateClick", "source_entrance", entrance)
                AnalyticsTracker.logGameCollectionCreateClick(entrance)
            } else if (mViewModel.gamesCollection != null) {
                AnalyticsTracker.trackEvent("GameCollectEditClick", json {
                    "source_entrance" to entrance
                    "is_self_only" to (mViewModel.gamesCollection?.display == "self_only")
                    "game_collect_title" to mViewModel.gamesCollection?.title
                    "game_collect_id" to mViewModel.gamesCollection?.id
                })
            }
        }

        // Both the id and the name must be non-empty to preselect the label, otherwise the label
        // stays whatever a loaded collection or draft provides.
        activityId = intent.getStringExtra("activity_id") ?: ""
        activityName = intent.getStringExtra("activity_name") ?: ""
        if (activityId.isNotEmpty() && activityName.isNotEmpty()) {
            mViewModel.activityLabel = ActivityLabelEntity(activityId, activityName, "", "", false)
            mBinding.activityTv.text = activityName
        }

        val gameId = intent.getStringExtra("game_id").orEmpty()
        if (gameId.isNotEmpty()) {
            // The game digest is merged into the current selection: existing collection games are
            // kept in order and the game is appended only if its id is not already there, so with
            // games [a, b] and gameId b the list stays [a, b].
            mViewModel.loadGameDigest(gameId) { game ->
                if (game != null) {
                    val selectedGames = ArrayList<GameEntity>()
                    var contains = false
                    // Reads the collection passed by the intent, which at this point has not yet
                    // been refreshed by loadGamesCollection.
                    val games = mViewModel.gamesCollection?.games?.map { collectionGame -> collectionGame.toGameEntity() }
                    if (!games.isNullOrEmpty()) {
                        for (gamesCollectionGame in games) {
                            if (gamesCollectionGame.id == gameId) {
                                contains = true
                            }
                        }
                        selectedGames.addAll(games)
                    }
                    gameEntity = game
                    if (!contains) {
                        selectedGames.add(game)
                    }
                    // postValue hands the list to the games observer, which updates the count text
                    // and the adapter.
                    mChooseGamesViewModel.games.postValue(selectedGames)
                }
            }
        }

        // The scrim callback fires as the app bar collapses or expands; the double-tap hint toast
        // is shown only the first time it collapses, after which the preference flag is cleared.
        mBinding.collapsingToolbar.setScrimShownAction { i ->
            isScrimShown = i
            if (i) {
                if (SPUtils.getBoolean("show_game_collection_double_tap_toast", true)) {
                    showToast("双击标题栏返回页面顶部")
                    SPUtils.setBoolean("show_game_collection_double_tap_toast", false)
                }
            }
        }
        mBinding.gamesRv.apply {
            mLayoutManager = LinearLayoutManager(this@GameCollectionEditActivity)
            this.layoutManager = mLayoutManager
            mAdapter = ChooseGamesAdapter(this@GameCollectionEditActivity, this@GameCollectionEditActivity)
            this.adapter = mAdapter
        }
        // Dragging is only started by onStartDrag from the adapter, since long-press drag is
        // disabled in the callback.
        itemTouchHelper.attachToRecyclerView(mBinding.gamesRv)
        initData()
        observeData()
        initListener()

        // The onboarding guides run while this flag is true; it is cleared only when the second
        // guide is dismissed.
        if (SPUtils.getBoolean("show_game_collection_edit_guide", true)) {
            guidePopup = showInfoGuide()
        }

        // 新建游戏单或指定时自动弹出添加游戏弹窗
        if (intent.getBooleanExtra("show_add_games_dialog", false)
            || mViewModel.gamesCollection == null
        ) {
            // Delayed so the dialog opens after the screen has been set up; it opens for new
            // collections and when the edit intent asks for it.
            messageHandler.postDelayed({
                AddGamesDialogFragment.show(this)
            }, 500)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_game_collection_edit
    }

    /**
     * Fills the form from mViewModel.gamesCollection, or requests drafts when there is none.
     * Observers call it with show false so that refilling the form from loaded data does not call
     * loadGamesCollection again.
     */
    private fun initData(show: Boolean = true) {
        // Length filters cap the title at 20 and the introduction at 200 characters and pass a
        // message for over-long input; introduceSizeTv shows the same 200 limit.
        mBinding.gameCollectionTitleEt.filters = arrayOf(TextHelper.maxLengthFilter(20, "最多输入20个字"))
        mBinding.gameCollectionIntroduceEt.filters = arrayOf(TextHelper.maxLengthFilter(200, "最多输入200个字"))
        updateTagFlexbox(mViewModel.tags)
        val gameCollection = mViewModel.gamesCollection
        if (gameCollection != null) {
            val cv = gameCollection.activityTags
            // Only the first activity tag is used, and only when no activity came in through the
            // intent.
            if (!cv.isNullOrEmpty() && activityId.isEmpty() && activityName.isEmpty()) {
                val coverList = gameCollection.activityTags!!
                mViewModel.activityLabel = coverList[0]
                mBinding.activityTv.text = coverList[0].labelName
            }
            mViewModel.imageUrl = gameCollection.cover
            // A status of "draft" or a local draft keeps the create subtitle; anything else is
            // treated as a published collection being edited.
            if (gameCollection.status != "draft" && !gameCollection.isLocalDraft) {
                setSubtitle("编辑游戏单")
            }
            updatePosterView()
            mBinding.gameCollectionTitleEt.setText(gameCollection.title)
            // Moves the cursor to the end of the restored text; title and intro are used as
            // non-null here.
            mBinding.gameCollectionTitleEt.setSelection(gameCollection.title.length)
            mBinding.gameCollectionIntroduceEt.setText(gameCollection.intro)
            mBinding.gameCollectionIntroduceEt.setSelection(gameCollection.intro.length)
            mBinding.selfOnlyCb.isChecked = gameCollection.display == "self_only"
            // A full reload fetches the collection's games and tags, which the
            // gamesCollectionLiveData observer then applies.
            if (show) {
                mViewModel.loadGamesCollection(gameCollection.id)
            }
        } else {
            mViewModel.loadDrafts()
        }
    }

    /**
     * Bubbles the row up one step at a time, swapping both the adapter's items and the LiveData
     * list. For example, position 3 swaps (3,2), (2,1), (1,0), so that game ends first and the
     * three above it shift down by one.
     */
    override fun onMoveToTop(holder: RecyclerView.ViewHolder) {
        var position = holder.adapterPosition
        while (position > 0) {
            Collections.swap(mAdapter.items, position, position - 1)
            // Re-read on every step, so a null value only swaps a throwaway list.
            val list = mChooseGamesViewModel.games.value ?: ArrayList()
            Collections.swap(list, position, position - 1)
            position -= 1
        }
        // A full refresh, because several rows changed position at once.
        mAdapter.notifyDataSetChanged()
        mBinding.gamesRv.scrollToPosition(0)
    }

    override fun onStartDrag(holder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(holder)
    }

    /**
     * Drag support for the games list: vertical moves only, no swipe and no long-press start.
     * Moves are applied to the adapter items and the selection list through the activity.
     */
    class GameItemTouchCallback(val activity: GameCollectionEditActivity) : ItemTouchHelper.Callback() {
        /**
         * Moves look the activity up through this weak reference, and when it has been cleared the
         * move is reported as handled without changing anything.
         */
        var activityRef = WeakReference(activity)

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        /**
         * Drags start only through onStartDrag, which the adapter calls from its drag handle.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        /**
         * Moving down (target index greater than source) while the app bar is still expanded
         * collapses it so more rows are visible. The animation is notified first, then both lists
         * get the same swap so they stay in the same order.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val activity = activityRef.get() ?: return true
            val fp = viewHolder.adapterPosition
            val tp = target.adapterPosition

            if (tp > fp && !activity.isScrimShown) {
                activity.collapseAppBar()
            }

            activity.mAdapter.notifyItemMoved(fp, tp)
            Collections.swap(activity.mAdapter.items, fp, tp)

            // Falls back to a throwaway list when the LiveData is empty, so a null value cannot
            // crash the drag.
            val list = activity.mChooseGamesViewModel.games.value ?: ArrayList()
            Collections.swap(list, fp, tp)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Switches between the upload placeholder and the poster preview based on whether imageUrl is
     * empty; only a non-empty URL is loaded into posterView.
     */
    private fun updatePosterView() {
        mBinding.placeholderView.goneIf(mViewModel.imageUrl.isNotEmpty())
        mBinding.uploadPictureBtn.goneIf(mViewModel.imageUrl.isNotEmpty())
        mBinding.posterView.goneIf(mViewModel.imageUrl.isEmpty())
        mBinding.changePosterBtn.goneIf(mViewModel.imageUrl.isEmpty())
        mBinding.deleteBtn.goneIf(mViewModel.imageUrl.isEmpty())
        if (mViewModel.imageUrl.isNotEmpty()) {
            ImageUtils.display(mBinding.posterView, mViewModel.imageUrl)
        }
    }

    /**
     * Rebuilds the tag row from scratch. With no tags it shows a single grey hint item without a
     * divider; otherwise each tag gets its own view, and only the last one hides its divider, so
     * [A, B] renders as "A | B".
     */
    private fun updateTagFlexbox(tags: ArrayList<TagInfoEntity>) {
        mBinding.gameCollectionTagsContainer.removeAllViews()
        if (tags.isEmpty()) {
            val layoutBinding = ItemGameCollectionFlexTagBinding.inflate(LayoutInflater.from(this), null, false)
            layoutBinding.tagNameTv.apply {
                text = "请至少添加一个标签"
                setTextColor(R.color.text_tertiary.toColor(this@GameCollectionEditActivity))
                textSize = 12f
            }
            layoutBinding.divider.visibility = View.GONE
            mBinding.gameCollectionTagsContainer.addView(layoutBinding.root)
        } else {
            for ((index, tagInfoEntity) in tags.withIndex()) {
                ItemGameCollectionEditFlexTagBinding.inflate(
                    LayoutInflater.from(this), null, false).run {
                    tagNameTv.text = tagInfoEntity.name
                    divider.goneIf(index == tags.size - 1)
                    mBinding.gameCollectionTagsContainer.addView(root)
                }
            }
        }
    }

    /**
     * Connects the view model streams to the UI; each observer is bound to this activity's
     * lifecycle.
     */
    private fun observeData() {
        mChooseGamesViewModel.games.observe(this) { games ->
            mBinding.gameCountTv.text = "已收录${games.size}款游戏"
            // Exactly one of the empty-state text and the add button is visible: the text when
            // there are no games, the button otherwise.
            mBinding.addGamesTv.goneIf(games.isNotEmpty())
            mBinding.addGamesButton.goneIf(games.isEmpty())
            mAdapter.submitList(games)
        }

        mViewModel.loadingLiveData.observe(this) {
            if (it.isShow) {
                // An open loading dialog is reused and only its message is updated, so consecutive
                // loading states do not stack dialogs.
                if (loadingDialog?.dialog?.isShowing == true) {
                    loadingDialog?.setMessage(it.msg)
                } else {
                    loadingDialog = WaitingDialogFragment.newInstance(it.msg, false)
                    loadingDialog?.show(supportFragmentManager, null)
                }
            } else {
                loadingDialog?.dismiss()
            }
        }

        // An empty URL leaves the poster views as they are; the upload label is reset either way,
        // ending the "uploading" text set in handleActivityResult.
        mViewModel.imageUrlLiveData.observe(this) {
            if (it.isNotEmpty()) {
                updatePosterView()
            }
            mBinding.uploadPictureTv.text = "点击上传图片"
        }

        // Success posts a refresh event, logs analytics only when the result carries data, and
        // always finishes the screen. Failure reads a numeric "code" from the error body, and an
        // empty or non-JSON body gives 0.
        mViewModel.resultLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                showToast("提交成功")

                // 提交成功后发送刷新通知
                EventBus.getDefault().post(EBReuse("createGameCollectionSuccess"))

                // Inside run, "it" still refers to the observed result, so it.data is the returned
                // id used below.
                it.data?.run {
                    val selectedGames = mChooseGamesViewModel.games.value ?: ArrayList()
                    if (isCreateMode) {
                        AnalyticsTracker.trackEvent("GameCollectCreateSuccess", json {
                            "source_entrance" to entrance
                            "is_self_only" to mBinding.selfOnlyCb.isChecked
                            "game_num" to selectedGames.size
                            "game_collect_id" to it.data
                        })
                    } else if (mViewModel.gamesCollection != null) {
                        AnalyticsTracker.trackEvent("GameCollectEditSuccess", json {
                            "source_entrance" to entrance
                            "is_self_only" to mBinding.selfOnlyCb.isChecked
                            "game_num" to selectedGames.size
                            "game_collect_title" to mViewModel.gamesCollection?.title
                            "game_collect_id" to mViewModel.gamesCollection?.id
                        })
                    }

                    // Activity and contribution events are sent only when the screen was opened
                    // for an activity or a game; the page label depends on which one is set.
                    if (activityName.isNotEmpty()) {
                        val gamesIds = selectedGames.map { game -> game.id }.toMutableList()
                        AnalyticsTracker.logGameCollectionActivityPost(gamesIds, mBinding.gameCollectionTitleEt.text.toString().trim(), activityName)
                    }

                    if (gameEntity != null || activityName.isNotEmpty()) {
                        val page = if (gameEntity != null) "添加" else "立即投稿"
                        val projectId = gameEntity?.id ?: ""
                        val projectName = gameEntity?.name ?: ""
                        val pageId = it.data ?: ""
                        val pageName = mBinding.gameCollectionTitleEt.text.toString().trim()
                        AnalyticsTracker.logContribution(
                            page,
                            projectId,
                            projectName,
                            pageId,
                            pageName,
                            activityId,
                            activityName
                        )
                    }
                }

                finish()
            } else {
                // The error body is read as a string once and passed on to ErrorHelper.
                val errorJson = it.error?.response()?.errorBody()?.string() ?: ""
                val code = try {
                    JSONObject(errorJson).getInt("code")
                } catch (e: JSONException) {
                    0
                }
                // This code opens the real-name dialog and skips the generic error handling.
                if (code == 400401) {
                    RealNameHelper.showRealNameDialog(this, entrance) {}
                    return@observe
                }
                // The callback clicks the post menu item again, so a completed verification
                // retries the submit through the same throttle; the isInitialized check guards
                // against a menu that was never set up.
                ErrorHelper.handleErrorJson(this, errorJson, false, sourceEntrance = "发布游戏单",
                    verificationType = "社区实名", callback = SimpleCallback {
                    if (::mMenuPost.isInitialized) {
                        onMenuItemClick(mMenuPost)
                    }
                })
            }
        }

        // Copies the freshly loaded fields into the existing collection object rather than
        // replacing it, so its id, status and draft flag are kept. Nothing happens when no
        // collection is being edited.
        mViewModel.gamesCollectionLiveData.observe(this) {
            mViewModel.gamesCollection?.let { gameCollection ->
                gameCollection.games = it.games
                gameCollection.tags = it.tags
                gameCollection.title = it.title
                gameCollection.intro = it.intro
                gameCollection.cover = it.cover
                gameCollection.display = it.display
            }
            mViewModel.gamesCollection?.let { collection ->
                initData(false)
                mViewModel.tags = collection.tags ?: ArrayList()
                updateTagFlexbox(mViewModel.tags)
                val gameList = collection.games?.map { game -> game.toGameEntity() }?.toMutableList()
                mChooseGamesViewModel.games.postValue(ArrayList(gameList ?: arrayListOf()))
            }
        }

        // A loaded draft replaces the current collection and is marked as a local draft. That
        // keeps the create subtitle, allows choosing an activity and saves again on back press.
        mViewModel.draftLiveData.observe(this) {
            mViewModel.gamesCollection = it.toGamesCollectionEntity()
            mViewModel.gamesCollection?.let { collection ->
                collection.isLocalDraft = true
                initData(false)
                mViewModel.tags = collection.tags ?: ArrayList()
                updateTagFlexbox(mViewModel.tags)
                val games = collection.games?.map { game -> game.toGameEntity() }
                // The intent's game is appended only if the draft does not already contain its id.
                var contains = false
                if (!games.isNullOrEmpty()) {
                    for (gamesCollectionGame in games) {
                        if (gameEntity != null && gamesCollectionGame.id == gameEntity?.id) {
                            contains = true
                        }
                    }
                }
                mChooseGamesViewModel.games.postValue(ArrayList(games ?: arrayListOf()).apply {
                    if (gameEntity != null && !contains) add(gameEntity!!)
                })
            }
            // The draft's first activity tag is used only when the intent supplied no activity.
            val cv = it.activityTags
            if (!cv.isNullOrEmpty() && activityId.isEmpty()
                && activityName.isEmpty()
            ) {
                val coverList = it.activityTags!!
                mViewModel.activityLabel = coverList[0]
                mBinding.activityTv.text = coverList[0].labelName
            }
        }
    }

    /**
     * Wires the input rules, the cover, tag, games and activity pickers, and the double-tap-to-top
     * title gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        mBinding.gameCollectionTitleEt.apply {
            // 标题不允许换行
            doOnTextChanged { text, _, _, _ ->
                if (text?.contains("\n") == true) {
                    // Replacing the text fires this listener again, but the new text has no line
                    // breaks, so it runs only once more; pasted multi-line titles collapse to one
                    // line, for example "a\nb" becomes "ab".
                    val newText = text.toString().replace("\n", "")
                    setText(newText)
                    setSelection(newText.length)
                }
            }
        }

        // While the introduction can scroll, the parent is asked not to intercept touches until
        // the finger lifts, so the text box scrolls instead of the page.
        mBinding.gameCollectionIntroduceEt.setOnTouchListener { view, event ->
            if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch itself.
            false
        }

        mBinding.gameCollectionIntroduceEt.apply {
            // 简介不允许以空格开头
            doOnTextChanged { text, _, _, _ ->
                if (text?.startsWith(" ") == true) {
                    // trimStart removes all leading whitespace, so the next callback sees no
                    // leading space and does not loop.
                    val newText = text.trimStart().toString()
                    setText(newText)
                    setSelection(newText.length)
                }
            }
        }
        // The cover type dialog receives this class name; its results come back through
        // handleActivityResult.
        mBinding.uploadPictureBtn.setOnClickListener {
            ChooseGameCollectionCoverTypeDialog.show(this, javaClass.name)
        }
        mBinding.changePosterBtn.setOnClickListener { mBinding.uploadPictureBtn.performClick() }
        // Clears both the remote URL and the local path so a submit sees no cover, then shows the
        // placeholder again.
        mBinding.deleteBtn.setOnClickListener {
            mViewModel.imageUrl = ""
            mViewModel.imagePath = ""
            mBinding.uploadPictureTv.text = "点击上传图片"
            updatePosterView()
        }
        // Live counter for the introduction, for example 57 characters shows "57/200".
        mBinding.gameCollectionIntroduceEt.doOnTextChanged { text, _, _, _ ->
            mBinding.introduceSizeTv.text = "${text?.length ?: 0}/200"
        }
        // The current tags are handed to the picker, and the result arrives in onActivityResult
        // under REQUEST_SELECT_TAGS.
        mBinding.chooseLabelContainer.setOnClickListener { startActivityForResult(GameCollectionTagSelectActivity.createMultiSelectIntent(this, 3, mViewModel.tags), REQUEST_SELECT_TAGS) }
        mBinding.addGamesButton.setOnClickListener {
            collapseAppBar()
            AddGamesDialogFragment.show(this)
        }
        mBinding.addGamesTv.setOnClickListener { mBinding.addGamesButton.performClick() }
        mBinding.chooseActivityContainer.setOnClickListener {
            // Published collections cannot change their activity. With no collection, status is
            // null and isLocalDraft == false is false, so the picker opens. A server draft
            // ("draft") and a local draft can also open it.
            if (mViewModel.gamesCollection?.status != "draft" && mViewModel.gamesCollection?.isLocalDraft == false) {
                return@setOnClickListener
            }
            ChooseGameCollectionActivityDialog.show(this, mViewModel.activityLabel?.identifier, GameCollectionEditActivity::class.java.name)
        }
        mBinding.normsLinkTv.setOnClickListener {
            startActivity(WebActivity.getWebIntent(this, "游戏单管理规范", "https://static.example/page/privacy_policies/game_collection.html"))
        }
        // Two taps on the title within 300 ms scroll the list and app bar back to the top.
        titleView?.setOnClickListener { view ->
            if (ClickUtils.isDoubleClick(view.id, 300)) {
                scrollToTop()
            }
        }
    }

    /**
     * Scrolls the list to its first row and collapses the header so the games list takes the
     * screen.
     */
    private fun collapseAppBar() {
        mBinding.gamesRv.smoothScrollToPosition(0)
        mBinding.appbar.setExpanded(false)
    }

    /**
     * Scrolls the list to its top and expands the app bar.
     */
    private fun scrollToTop() {
        // From far down the list, it first jumps to row 6 so the smooth scroll only animates a few
        // rows; for example, from row 40 it jumps to 6 and then glides to 0.
        if (mLayoutManager.findFirstVisibleItemPosition() >= 10) {
            mBinding.gamesRv.scrollToPosition(6)
        }
        mBinding.gamesRv.smoothScrollToPosition(0)
        mBinding.appbar.setExpanded(true)
    }

    /**
     * Handles only the tag picker's result; a cancelled or empty result leaves the current tags
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_TAGS) {
            val tags = data.getParcelableArrayListExtra<TagInfoEntity>("selected_tag") ?: ArrayList()
            mViewModel.tags = tags
            updateTagFlexbox(tags)
        }
    }

    // 处理封面与活动标签弹窗回传的结果
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data or without RESULT_OK are ignored.
        when (data) {
            null -> return
            else -> if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    // A clipped image clears the old URL and stores the local path; a non-empty
                    // path starts the upload, and imageUrlLiveData later refreshes the poster.
                    // Until then the placeholder shows, because imageUrl is empty.
                    REQUEST_CLIP_IMAGE -> {
                        val path = data.getStringExtra("result_clip_path") ?: ""
                        mViewModel.imageUrl = ""
                        mViewModel.imagePath = path
                        if (path.isEmpty()) {
                            mBinding.uploadPictureTv.text = "点击上传图片"
                        } else {
                            mBinding.uploadPictureTv.text = "图片上传中..."
                            mViewModel.uploadImage()
                        }
                        updatePosterView()
                    }
                    // A null label in the result clears the current activity label and its text.
                    REQUEST_SELECT_LABEL -> {
                        val entity = data.getParcelableExtra<ActivityLabelEntity>("data")
                        if (entity == null) {
                            mViewModel.activityLabel = null
                            mBinding.activityTv.text = ""
                        } else {
                            mViewModel.activityLabel = entity
                            mBinding.activityTv.text = entity.labelName
                        }
                    }
                    // This branch reads a GameCollectionCoverEntity and posts its URL, so the
                    // imageUrlLiveData observer shows the poster and resets the upload label.
                    104 -> {
                        val coverEntity = data.getParcelableExtra<GameCollectionCoverEntity>("data")
                        coverEntity?.let {
                            mViewModel.imageUrl = it.url
                            mViewModel.imageUrlLiveData.postValue(it.url)
                        }
                    }
                }
            }
        }
    }

    /**
     * First onboarding popup, full screen, with the image pushed below the status bar plus 48 dp.
     * Dismissing it opens the second guide while the preference flag is still set, and guidePopup
     * then points at that one.
     */
    private fun showInfoGuide(): PopupWindow {
        val popupBinding = LayoutGameCollectionInfoGuideBinding.inflate(layoutInflater)
        val popupWindow = BugFixedPopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        popupBinding.infoImage.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, DisplayUtils.getStatusBarHeight(resources) + 48F.dip2px(), 0, 0)
            this.layoutParams = layoutParams
        }

        popupBinding.closeBtn.setOnClickListener { popupWindow.dismiss() }

        popupWindow.apply {
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            isClippingEnabled = false
            animationStyle = R.style.popup_window_ease_in_and_out_anim_style
            setOnDismissListener {
                if (SPUtils.getBoolean("show_game_collection_edit_guide", true)) {
                    guidePopup = showSubmitGuide()
                }
            }
        }

        // Shown after 100 ms on the decor view, and skipped if the activity is already finishing
        // by then.
        window.decorView.postDelayed({
            if (!isFinishing) {
                popupWindow.showAtLocation(window.decorView, Gravity.TOP, 0, 0)
            }
        }, 100)
        return popupWindow
    }

    /**
     * Second onboarding popup, aligned under the status bar with an 8 dp right margin; dismissing
     * it is the only place the guide flag is cleared, so leaving during the first guide shows both
     * guides again next time.
     */
    private fun showSubmitGuide(): PopupWindow {
        val popupBinding = LayoutGameCollectionSubmitGuideBinding.inflate(layoutInflater)
        val popupWindow = BugFixedPopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        popupBinding.submitImage.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, DisplayUtils.getStatusBarHeight(resources), 8F.dip2px(), 0)
            this.layoutParams = layoutParams
        }

        popupBinding.closeBtn.setOnClickListener { popupWindow.dismiss() }

        popupWindow.apply {
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            isClippingEnabled = false
            animationStyle = R.style.popup_window_ease_in_and_out_anim_style
            setOnDismissListener {
                SPUtils.setBoolean("show_game_collection_edit_guide", false)
                guidePopup = null
            }
        }

        if (!isFinishing) {
            popupWindow.showAtLocation(window.decorView, Gravity.TOP, 0, 0)
        }
        return popupWindow
    }

    /**
     * Back press has three outcomes: it closes a visible guide; for a published collection it
     * shows a confirmation and consumes the press; for a new collection or a local draft it saves
     * a draft when any field is filled and then leaves. A server draft (status "draft", not local)
     * skips both branches and leaves directly.
     */
    override fun onBackPressedHandled(): Boolean {
        if (guidePopup?.isShowing == true) {
            guidePopup?.dismiss()
            return true
        }
        val gameCollection = mViewModel.gamesCollection
        if (gameCollection != null && gameCollection.status != "draft" && !gameCollection.isLocalDraft) {
            AnalyticsTracker.trackEvent("GameCollectExitEditDialogShow", json {
                "is_self_only" to mBinding.selfOnlyCb.isChecked
                "game_collect_title" to gameCollection.title
                "game_collect_id" to gameCollection.id
            })
            // The first callback logs and finishes; the other two only log, keeping the user on
            // the screen.
            DialogHelper.buildAlertDialog(this, "温馨提示", "退出将不会保留本次游戏单编辑的内容，是否确定退出", "确定", "取消",
                {
                    AnalyticsTracker.trackEvent("GameCollectExitEditDialogClick", json {
                        "source_entrance" to entrance
                        "is_self_only" to mBinding.selfOnlyCb.isChecked
                        "game_collect_title" to gameCollection.title
                        "game_collect_id" to gameCollection.id
                    })
                    finish()
                },
                {
                    AnalyticsTracker.trackEvent("GameCollectExitEditDialogClick", json {
                        "source_entrance" to entrance
                        "is_self_only" to mBinding.selfOnlyCb.isChecked
                        "game_collect_title" to gameCollection.title
                        "game_collect_id" to gameCollection.id
                    })
                },
                {
                    AnalyticsTracker.trackEvent("GameCollectExitEditDialogClick", json {
                        "source_entrance" to entrance
                        "game_collect_title" to gameCollection.title
                        "game_collect_id" to gameCollection.id
                    })
                },
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
            return true
        } else if (gameCollection == null || gameCollection.isLocalDraft) {
            // Draft fields come from the live form views rather than the loaded collection, so
            // unsent edits are kept.
            val selectedGames = mChooseGamesViewModel.games.value ?: ArrayList()
            val title = mBinding.gameCollectionTitleEt.text.toString()
            val content = mBinding.gameCollectionIntroduceEt.text.toString()
            // Saving happens when any single field is set, for example only a title; a completely
            // empty form leaves without a draft.
            if (mViewModel.imageUrl.isNotEmpty() || mViewModel.tags.isNotEmpty()
                || selectedGames.isNotEmpty() || title.isNotEmpty() || content.isNotEmpty()
                || mViewModel.activityLabel != null
            ) {
                val gameCollectionDraft = GameCollectionDraft()
                gameCollectionDraft.tags = mViewModel.tags
                if (mViewModel.activityLabel != null) {
                    gameCollectionDraft.activityTags = arrayListOf(mViewModel.activityLabel!!)
                }
                gameCollectionDraft.title = title
                gameCollectionDraft.intro = content
                gameCollectionDraft.cover = mViewModel.imageUrl
                // An empty display string marks a public collection.
                gameCollectionDraft.display = if (mBinding.selfOnlyCb.isChecked) "self_only" else ""
                gameCollectionDraft.games = ArrayList()
                gameCollectionDraft.games?.addAll(selectedGames.map { game -> game.toSimpleGame() }.toMutableList())
                mViewModel.saveDraft(gameCollectionDraft)
            }
        }
        // Falls through to the base handling, which performs the normal back navigation after the
        // draft save.
        return super.onBackPressedHandled()
    }

    /**
     * Validation order is cover, then tags, then a trimmed title, and the first failure shows a
     * toast and stops. The request map is then built and one of three confirmation dialogs sends
     * it with submitWithContext.
     */
    private fun submit() {
        val games = mChooseGamesViewModel.games.value ?: ArrayList()
        val title = mBinding.gameCollectionTitleEt.text.toString().trim()

        // 点击提交埋点上报
        val gameNum = games.size
        // The submit click is logged before validation, so it is recorded even when validation
        // stops the submit.
        if (isCreateMode) {
            AnalyticsTracker.trackEvent("GameCollectCreateSubmit", json {
                "is_self_only" to mBinding.selfOnlyCb.isChecked
                "game_num" to gameNum
            })
        } else if (mViewModel.gamesCollection != null) {
            AnalyticsTracker.trackEvent("GameCollectEditSubmit", json {
                "is_self_only" to mBinding.selfOnlyCb.isChecked
                "game_num" to gameNum
                "game_collect_title" to mViewModel.gamesCollection?.title
                "game_collect_id" to mViewModel.gamesCollection?.id
            })
        }

        if (mViewModel.imageUrl.isEmpty()) {
            showToast("请上传游戏单的封面")
            return
        }
        if (mViewModel.tags.isEmpty()) {
            showToast("请选择游戏单的标签")
            return
        }
        // Trimmed, so a title made only of spaces counts as empty.
        if (title.isEmpty()) {
            showToast("请填写游戏单的标题")
            return
        }

        val content = mBinding.gameCollectionIntroduceEt.text.toString().trim()
        val isSelfOnly = mBinding.selfOnlyCb.isChecked

        // A new collection sends an empty id. Each game carries only its id, recommend star and
        // recommend text.
        val map = hashMapOf<String, Any>(
            "id" to (mViewModel.gamesCollection?.id ?: ""),
            "title" to title,
            "intro" to content,
            "tag_ids" to mViewModel.tags.map { it.id }.toMutableList(),
            "cover" to mViewModel.imageUrl,
            "display" to if (isSelfOnly) "self_only" else "",
            "games" to games.map {
                hashMapOf(
                    "_id" to it.id,
                    "recommend_star" to it.recommendStar,
                    "recommend_text" to it.recommendText
                )
            }.toMutableList(),
        )

        // Only the selected label's identifier is sent, as a single-item list.
        if (mViewModel.activityLabel != null) {
            map["activity_tag_ids"] = listOf(mViewModel.activityLabel?.identifier)
        }

        // Only a published (non-local) public collection is held to the 8-game minimum here.
        // Attempts 1 and 2 toast and collapse the header, and attempt 3 and later suggest
        // self-only. For example, with 5 games and retry count 2, the self-only hint shows.
        val gameCollection = mViewModel.gamesCollection
        if (gameCollection != null && !gameCollection.isLocalDraft) {
            // 非草稿状态的公开游戏单至少需要收录8款游戏
            if (!mBinding.selfOnlyCb.isChecked && games.size < 8) {
                if (submitRetryCount < 2) {
                    showToast("游戏单收录的游戏不能少于8款")
                    collapseAppBar()
                    submitRetryCount++
                } else {
                    showToast("没想好收录的游戏，开启仅自己可见试试")
                    submitRetryCount++
                }
                return
            }
        }

        // Self-only submits need an extra confirmation; only the confirm button sends the map.
        if (isSelfOnly) {
            AnalyticsTracker.trackEvent("GameCollectSelfOnlyDialogShow", json {
                "source_entrance" to entrance
                "game_num" to games.size
                "game_collect_title" to mViewModel.gamesCollection?.title
                "game_collect_id" to mViewModel.gamesCollection?.id
            })

            DialogHelper.buildAlertDialog(this, "温馨提示", "游戏单开启“仅自己可见”后，将不会对其他用户展示，是否继续提交", "确定", "取消", {
                AnalyticsTracker.trackEvent("GameCollectSelfOnlyDialogClick", json {
                    "source_entrance" to entrance
                    "game_num" to games.size
                    "game_collect_title" to mViewModel.gamesCollection?.title
                    "game_collect_id" to mViewModel.gamesCollection?.id
                })
                mViewModel.submitWithContext(this, map)
            }, {
                AnalyticsTracker.trackEvent("GameCollectSelfOnlyDialogClick", json {
                    "game_num" to games.size
                    "game_collect_title" to mViewModel.gamesCollection?.title
                    "game_collect_id" to mViewModel.gamesCollection?.id
                })
            }, {
                AnalyticsTracker.trackEvent("GameCollectSelfOnlyDialogClick", json {
                    "game_num" to games.size
                    "game_collect_title" to mViewModel.gamesCollection?.title
                    "game_collect_id" to mViewModel.gamesCollection?.id
                })
            }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
            return
        } else if (games.size < 8) {
            // Reached by new collections and local drafts with fewer than 8 games. One button
            // sends the map anyway and the other opens the add-games dialog instead.
            AnalyticsTracker.trackEvent("GameCollectSaveDraftDialogShow")

            DialogHelper.buildAlertDialog(this, "温馨提示", "游戏单需要收录至少8个游戏，才可以投稿至游戏单广场，是否在“我的星河-我的游戏单”继续保存为草稿", "继续保存", "添加游戏", {
                AnalyticsTracker.trackEvent("GameCollectSaveDraftDialogClick", "button_name", "继续保存")
                mViewModel.submitWithContext(this, map)
            }, {
                AnalyticsTracker.trackEvent("GameCollectSaveDraftDialogClick", "button_name", "添加游戏")
                AddGamesDialogFragment.show(this)
            }, {
                AnalyticsTracker.trackEvent("GameCollectSaveDraftDialogClick", "button_name", "关闭弹窗")
            }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
            return
        }

        // Public collections with at least 8 games get a review notice whose confirm button sends
        // the map.
        DialogHelper.buildAlertDialog(this, "温馨提示", "游戏单会在1-2个工作日内审核完成，您可以在“我的星河-我的游戏单”查看进度", "继续提交", "取消", { mViewModel.submitWithContext(this, map) }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Removes the entity from the current list and posts that same list, so the observer refreshes
     * the count and adapter.
     */
    override fun onDeleteGame(entity: GameEntity) {
        val selectedGames = mChooseGamesViewModel.games.value
        selectedGames?.remove(entity)
        mChooseGamesViewModel.games.postValue(selectedGames)
    }

    /**
     * Can run before onCreate has bound the views or the menu, hence the isInitialized checks
     * before each block.
     */
    override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
        if (::mMenuPost.isInitialized) {
            mMenuPost.actionView?.findViewById<TextView>(R.id.postTv)?.background =
                R.drawable.textview_concern_red_up_round.toDrawable(this)
        }
        if (::mBinding.isInitialized) {
            mBinding.run {
                root.setBackgroundColor(R.color.ui_surface.toColor(this@GameCollectionEditActivity))
                titleDivider.setBackgroundColor(R.color.ui_divider.toColor(this@GameCollectionEditActivity))
                labelDivider.setBackgroundColor(R.color.ui_divider.toColor(this@GameCollectionEditActivity))
                introduceDivider.setBackgroundColor(R.color.ui_divider.toColor(this@GameCollectionEditActivity))
                activityDivider.setBackgroundColor(R.color.ui_divider.toColor(this@GameCollectionEditActivity))

                placeholderView.background = R.drawable.bg_shape_f5_radius_8.toDrawable(this@GameCollectionEditActivity)
                selfOnlyCb.background = R.drawable.border_round_stroke_0dot5_eee_999.toDrawable(this@GameCollectionEditActivity)

                uploadPictureTv.setTextColor(R.color.text_instance.toColor(this@GameCollectionEditActivity))

                activityTipTv.setTextColor(R.color.text_primary.toColor(this@GameCollectionEditActivity))
                gameCollectionTitleEt.setTextColor(R.color.text_primary.toColor(this@GameCollectionEditActivity))
                gameCollectionIntroduceEt.setTextColor(R.color.text_primary.toColor(this@GameCollectionEditActivity))
                introduceSizeTv.setTextColor(R.color.text_instance.toColor(this@GameCollectionEditActivity))
                normsLinkTv.setTextColor(R.color.text_theme.toColor(this@GameCollectionEditActivity))
                selfOnlyCb.setTextColor(R.color.text_tertiary.toColor(this@GameCollectionEditActivity))

                activityTv.setHintTextColor(R.color.text_tertiary.toColor(this@GameCollectionEditActivity))
                gameCollectionTitleEt.setHintTextColor(R.color.text_instance.toColor(this@GameCollectionEditActivity))
                gameCollectionIntroduceEt.setHintTextColor(R.color.text_instance.toColor(this@GameCollectionEditActivity))
                // Tag views built by updateTagFlexbox are recoloured in place, since they are not
                // rebuilt on theme change.
                for (i in 0..<gameCollectionTagsContainer.childCount) {
                    gameCollectionTagsContainer.getChildAt(i)?.findViewById<TextView>(R.id.tagNameTv)?.apply {
                        setTextColor(R.color.text_tertiary.toColor(this@GameCollectionEditActivity))
                    }
                }
            }

            // Rebinds every game row so the adapter applies the new theme colours.
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    /**
     * Post taps, and retries from the error callback, go through a 3000 ms throttle keyed on the
     * menu id, so repeated taps within that window call submit once.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_game_collection_post) {
            invokeIfNotThrottled(R.id.menu_game_collection_post, 3000) { submit() }
        }
        return super.onMenuItemClick(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the selected-games LiveData as the screen is destroyed.
        mChooseGamesViewModel.games.postValue(ArrayList())
        // Logged on every destroy in create mode, including after a successful submit finishes the
        // screen.
        if (isCreateMode) {
            // 创建页面销毁
            AnalyticsTracker.trackEvent("GameCollectCreateCancel")
        }
    }

    companion object {
        /**
         * Request codes for results delivered to onActivityResult or handleActivityResult.
         */
        const val REQUEST_CLIP_IMAGE = 100
        const val REQUEST_SELECT_GAMES = 102
        const val REQUEST_SELECT_TAGS = 103
        const val REQUEST_SELECT_LABEL = 105

        /**
         * Intent for a new collection; "path" becomes the analytics entrance read in onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context, entrance: String = "", path: String = ""): Intent {
            return Intent(context, GameCollectionEditActivity::class.java).apply {
                putExtra("create_game_collection", true)
                putExtra("entrance", BaseActivity.combineTitles(entrance, path))
                putExtra("path", path)
            }
        }

        /**
         * Intent for a new collection tied to an activity, with an optional preselected game; the
         * activity label is applied only when both id and name are non-empty.
         */
        @JvmStatic
        fun createActivityIntent(context: Context, activityId: String = "", activityName: String = "",
                                 gameId: String = "", entrance: String = "", path: String = ""): Intent {
            return Intent(context, GameCollectionEditActivity::class.java).apply {
                putExtra("activity_id", activityId)
                putExtra("activity_name", activityName)
                putExtra("game_id", gameId)
                putExtra("entrance", BaseActivity.combineTitles(entrance, path))
                putExtra("path", path)
                putExtra("create_game_collection", true)
            }
        }

        /**
         * Intent for editing an existing collection, passed under its class name. The create flag
         * is not set, so edit analytics are used, and isShowAddGame opens the add-games dialog on
         * start.
         */
        @JvmStatic
        fun createEditIntent(context: Context, entity: GamesCollectionEntity, entrance: String = "",
                             path: String = "", isShowAddGame: Boolean = false): Intent {
            return Intent(context, GameCollectionEditActivity::class.java).apply {
                putExtra(GamesCollectionEntity::class.java.name, entity)
                putExtra("entrance", BaseActivity.combineTitles(entrance, path))
                putExtra("path", path)
                putExtra("show_add_games_dialog", isShowAddGame)
            }
        }
    }
}
