/*
 * Shows one game collection's detail: a header in an image or a video variant, a paged comment
 * list under it, and a bottom bar for comment, like, favorite and share. onCreate copies the
 * arguments into fields before the base class builds the view model. onViewCreated then sets up
 * the views, subscribes to the view model's LiveData and starts the detail load. A SUCCESS state
 * binds the header, the click listeners and the scroll listeners; any other state goes to the
 * error handling. App bar offsets drive the toolbar style and pause or resume the video, while
 * list scrolling shows or hides a pinned copy of the comment filter row. Lifecycle callbacks and
 * EventBus handlers keep downloads, video progress, stay-time reports and follow state in step.
 */
package com.gh.gamecenter.gamecollection.detail

import account.UserInfoViewModel
import account.UserSession
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.history.HistoryHelper
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.entity.SensorsEvent
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.common.syncpage.SyncDataEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentGameCollectionDetailBinding
import com.gh.gamecenter.databinding.LayoutGameCollectionTagBinding
import com.gh.gamecenter.entity.GamesCollectionDetailEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.qa.comment.CommentActivity
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.assistant.HaloApp
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentViewModel.LoadState
import com.gh.common.iinterface.IScrollable
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.download4.DownloadManager
import com.gh.common.exposure.ExposureListener
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.article.detail.DetailPayload
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.paging.LoadType
import app.adapter2.VideoPlaybackHelper as VideoFullscreenHelper
import app.tracking.DialogHelper as ConfirmDialogHelper
import com.gh.common.util.NetworkUtils
import app.tracking.SensorsBridge
import helper.AnalyticsTracker
import com.gh.common.util.ShareUtils
import com.lg.common.extensions.runDebouncedById as debounceActionWithInterval
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.isNotDevEnv as isPublishEnv
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.captureViewBitmap as toBitmap
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.formatCount as toSimpleCount
import app.utils.ToastUtils2
import com.ethanhua.skeleton.Skeleton
import com.gh.common.syncpage.SyncPageRepository
import app.utils.CenteredImageSpan
import com.gh.common.util.DisplayUtils
import app.utils.JsonUtils
import app.utils.Md5Utils
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.core.utils.TimeElapsedHelper as StayTimeTracker
import scroll.ScrollCalculatorHelper
import kotlin.math.abs

/**
 * Doubles as the click listener for every header and bottom-bar view wired in bindAllViews;
 * onClick dispatches on the view id.
 */
class GameCollectionDetailFragment : BaseListFragment<DetailPayload, GameCollectionDetailViewModel>(),
    IScrollable {

    companion object {
        /**
         * Used twice: as the wait before auto-playing an uncached video on Wi-Fi, and as the wait
         * before isScrollingToTop is cleared after a jump to the comments.
         */
        const val SCROLL_DELAY_MS = 500L
    }

    /**
     * Set in createContentView and read everywhere else through safe calls, so code that runs
     * after the view is gone does nothing instead of throwing.
     */
    private var binding: FragmentGameCollectionDetailBinding? = null

    /**
     * Filled by the first getAdapter call. createAdapter returns this field instead of building
     * its own, so the list, the exposure listener and the filter lookups all share one adapter.
     */
    private var commentAdapter: GameCollectionDetailAdapter? = null

    /**
     * Copied from viewModel.collection on every SUCCESS state. It stays null until the first
     * successful load, and several handlers check it to tell whether the detail has loaded.
     */
    private var gameEntity: GamesCollectionDetailEntity? = null
    private var gameCollectionId: String = ""
    private var gameCollectionTitle: String = ""

    /**
     * Read once from the arguments. When true, the square button is hidden in bindGameCollection.
     */
    private var isFromSquare = false
    /**
     * Read from the arguments and cleared by the first comment load that sees it.
     */
    private var hasScrollToComment = false

    // True while the header is still visible and the toolbar is drawn transparent
    private var isAppBarCollapsed = false
    /**
     * Set only when the offset listener pauses a playing video at full collapse. The listener then
     * resumes only a video it paused itself, and onResume leaves such a video paused.
     */
    private var videoPausedByScroll = false
    /**
     * True during a jump to the comments. While it is set, the offset listener still records
     * isAppBarCollapsed but does not restyle the toolbar or the follow button.
     */
    private var isScrollingToTop = false

    /**
     * Makes the view report happen at most once per fragment instance. reportDetailView sets it
     * before reporting, so extra delayed posts do nothing.
     */
    private var hasReportedView = false

    /**
     * Scoped to this fragment. Its userInfoResult is observed in observeViewModel to reload after
     * a login.
     */
    private var userInfoViewModel: UserInfoViewModel? = null

    /**
     * Created in onViewCreated. onResume resets and starts it, and onPause pauses it and reads the
     * elapsed seconds.
     */
    private var varStayTracker: StayTimeTracker? = null

    /**
     * Rebuilt by every setupVideoPlayer call with automatic rotation disabled. onBackPressed and
     * the fullscreen button use it to switch orientation by hand.
     */
    private var orientationUtils: OrientationUtils? = null

    /**
     * Registered in onResume and unregistered in onPause, so download updates reach the adapter
     * only while the fragment is resumed. A change whose unzip_status meta equals FAILURE also
     * asks showUnzipFailure to show a dialog.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            commentAdapter?.onDownloadChanged(downloadEntity)
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                showUnzipFailure(downloadEntity)
            }
        }

        // Not an override; it forwards the entity to the adapter in the same way as onDataChanged.
        fun onDownloading(downloadEntity: DownloadEntity) {
            commentAdapter?.onDownloadChanged(downloadEntity)
        }
    }

    /**
     * Returns 0; the layout comes from createContentView instead.
     */
    override fun getLayoutRes(): Int = 0

    override fun shouldSubscribeSync(): Boolean = true

    override fun createItemDecoration(): Nothing? = null

    /**
     * Inflates the view binding and returns its root as the content view. Everything later reads
     * views through the binding field set here.
     */
    override fun createContentView(): RelativeLayout {
        binding = FragmentGameCollectionDetailBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Arguments are copied into fields before super.onCreate. createViewModel builds its
     * factory from gameCollectionId, so the id has to be set before the list view model is first
     * created. A missing argument leaves the id as an empty string, not null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        gameCollectionId = arguments?.getString("game_collection_id") ?: ""
        isFromSquare = arguments?.getBoolean("is_from_square", false) ?: false
        hasScrollToComment = arguments?.getBoolean("scroll_to_comment_area", false) ?: false
        // The factory gets the application instance from HaloApp.
        userInfoViewModel = ViewModelProvider(this, UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().application))
            .get(UserInfoViewModel::class.java)

        super.onCreate(savedInstanceState)
    }

    /**
     * setupViews runs before observeViewModel because the observers write into views that
     * setupViews prepares. The detail load starts only after the observers are attached.
     * getAdapter builds the adapter here if it does not exist yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
        viewModel.loadCollectionDetail()
        recyclerView.addOnScrollListener(ExposureListener(this, getAdapter()))

        varStayTracker = StayTimeTracker(this)
    }

    /**
     * Only the first call builds the adapter; every later call (ExposureListener, showContent,
     * getFilterViewHolder) gets the cached instance. The exposure list is read from the arguments
     * on every call but is only used by that first call. requireArguments throws if the fragment
     * has no arguments.
     */
    override fun getAdapter(): GameCollectionDetailAdapter {
        val exposureList = requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list") ?: arrayListOf()
        return commentAdapter ?: GameCollectionDetailAdapter(
            requireContext(),
            BaseCommentAdapter.CommentType.COMMENT,
            entrance,
            viewModel,
            exposureList
        ).also { commentAdapter = it }
    }

    /**
     * The factory receives the collection id set in onCreate and the optional top comment id,
     * which becomes an empty string when absent. ViewModelProvider returns the instance already in
     * this fragment's store on later calls, so updateCommentFilter's call does not build a second
     * view model.
     */
    override fun createViewModel(): GameCollectionDetailViewModel {
        return ViewModelProvider(
            this,
            GameCollectionDetailViewModel.CollectionDetailViewModelFactory(
                gameCollectionId,
                arguments?.getString("top_comment_id") ?: ""
            )
        ).get(GameCollectionDetailViewModel::class.java)
    }

    override fun createAdapter(): GameCollectionDetailAdapter? = commentAdapter

    /**
     * First returns the orientation to portrait. If the video helper reports that it left window
     * fullscreen for this player's key, the press is consumed; otherwise the base class handles
     * it.
     */
    override fun onBackPressed(): Boolean {
        orientationUtils?.backToProtVideo()
        if (VideoFullscreenHelper.backFromWindowFull(requireActivity(), binding?.videoItem?.player?.key)) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Restyles the toolbar for the new mode, rebinds every adapter row from 0 to itemCount so row
     * colours update, and re-tints the favorite and like bar.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()

        updateToolbarStyle()

        commentAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        updateStarState()
        updateLikeState()
    }

    /**
     * Hides the pinned filter first, because the list scroll listener would otherwise leave it
     * showing over the header once the list is back at position 0.
     */
    override fun scrollToTop() {
        binding?.run {
            fixedTopFilterView.root.visibility = View.GONE
            recyclerView.scrollToPosition(0)
            appbar.setExpanded(true)
        }
    }

    /**
     * After the base refresh delay, calls onFewItemsLoaded if the adapter holds fewer than
     * getMinItemCount items. The root background is set to colour 0 (transparent) so the surface
     * colour used behind the loading state goes away.
     */
    override fun showContent() {
        super.showContent()
        failedLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        stopRefreshing()
        recyclerView.postDelayed({
            if (getAdapter().itemCount < getMinItemCount()) {
                onFewItemsLoaded()
            }
        }, getRefreshDelay().toLong())
        binding?.root?.setBackgroundColor(0)
    }

    /**
     * Keeps the list visible in the empty state because the collection header sits in the same
     * screen.
     */
    override fun showEmpty() {
        super.showEmpty()
        recyclerView.visibility = View.VISIBLE
        binding?.root?.setBackgroundColor(0)
    }

    /**
     * Keeps the list visible on failure, as showEmpty does, and clears the root background.
     */
    override fun showFailed() {
        super.showFailed()
        recyclerView.visibility = View.VISIBLE
        binding?.root?.setBackgroundColor(0)
    }

    /**
     * Prepares the static UI before any data arrives: window insets, background, skeleton, bottom
     * input bar and pinned filter row.
     */
    private fun setupViews() {
        binding?.run {
            // Pushes the toolbar below the status bar by using the status bar inset as its top
            // margin. Returning CONSUMED keeps the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(appbar) { _, insets ->
                (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                WindowInsetsCompat.CONSUMED
            }

            // The surface colour shows behind the skeleton until content or an error state clears
            // it to 0.
            root.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))

            // The skeleton is bound to listSkeleton and shown at once, with shimmer and the given
            // timing and alpha.
            loadingHelper = Skeleton.bind(listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(R.color.ui_skeleton_highlight)
                .duration(1200)
                .highlightAlpha(0.8f)
                .baseAlpha(0.1f)
                .load(R.layout.fragment_game_collection_detail_skeleton)
                .show()

            inputContainer.run {
                bottomContainer.visibility = View.VISIBLE
                replyTv.setBackgroundResource(R.drawable.bg_shape_ui_container_2_radius_999)
                replyTv.text = "说点什么吧"
                // The changed layout params are assigned back to bottomLikeIv so the new right
                // margin gets laid out.
                val layoutParams = bottomLikeIv.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.rightMargin = 28F.dip2px()
                binding?.inputContainer?.bottomLikeIv?.layoutParams = layoutParams
            }

            fixedTopFilterView.run {
                val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // Places the pinned filter under the status bar plus 48dp, the same offset the app
                // bar threshold subtracts for the video header.
                layoutParams.topMargin = DisplayUtils.getStatusBarHeight(resources) + 48F.dip2px()
                root.layoutParams = layoutParams
                // Two sort options, with index 0 selected. A pick in the pinned copy is mirrored
                // to the adapter's filter holder, and the pinned labels are then synced back.
                orderSfv.setItems(listOf("正序", "倒序"), 0)
                orderSfv.setOnCheckedCallback { position ->
                    getFilterViewHolder()?.binding?.orderSfv?.selectPosition(position)
                    updateCommentFilter()
                }
                commentHintTv.text = "玩家评论"
            }
        }
    }

    private fun observeViewModel() {
        // SUCCESS binds the loaded detail; every other state, DELETED included, goes to
        // showErrorState.
        viewModel.stateLiveData.observeNonNull(this) {
            when (it) {
                LoadState.SUCCESS -> loadGameDetail()
                else -> showErrorState(it)
            }
        }

        viewModel.followedState.observeNonNull(this) { updateFollowButton() }
        viewModel.collectedState.observeNonNull(this) { updateStarState() }
        viewModel.votedState.observeNonNull(this) { updateLikeState() }
        viewModel.sharedState.observeNonNull(this) { updateReplyHint() }

        // Observed with viewLifecycleOwner. It reloads both the detail and the comments only when
        // user data arrived and a detail has already loaded, so a login result during the first
        // load does not start a second load.
        userInfoViewModel?.userInfoResult?.observeNonNull(viewLifecycleOwner) {
            if (it.data != null && gameEntity != null) {
                viewModel.loadCollectionDetail()
                viewModel.loadData(LoadType.REFRESH)
            }
        }

        // Runs on a comment load while hasScrollToComment is set. The flag comes only from the
        // arguments and is cleared here, so only the first load jumps to the comments.
        viewModel.commentLoadedLiveData.observeNonNull(this) {
            if (hasScrollToComment) {
                hasScrollToComment = false
                binding?.inputContainer?.bottomCommentIv?.performClick()
            }
        }
    }

    /**
     * Runs on every SUCCESS, including reloads after a login, an install or a retry, and rebinds
     * the whole header from the fresh viewModel.collection.
     */
    private fun loadGameDetail() {
        setLoading(false)
        binding?.root?.setBackgroundColor(0)

        gameEntity = viewModel.collection
        gameCollectionTitle = viewModel.collection?.title ?: ""

        // A collection visible only to its owner is removed from history; onDestroyView also
        // refuses to insert it.
        if (gameEntity?.display == "self_only") {
            HistoryHelper.deleteGamesCollectionEntity(gameCollectionId)
        }

        // The view is reported only after 2000 ms, and reportDetailView checks again that the
        // fragment is not paused, so a short visit is not counted.
        if (!hasReportedView) {
            postDelayed2({ reportDetailView() }, 2000L)
        }

        showCollectionContent()
        setupScrollListener()
    }

    /**
     * DELETED removes the collection from history, shows the empty layout and a toast. Any other
     * state shows the failed layout, whose click reloads, shows the skeleton and restores the
     * surface background. In both cases the toolbar is drawn opaque and the bottom bar and its
     * shadow are hidden.
     */
    private fun showErrorState(status: LoadState) {
        if (status == LoadState.DELETED) {
            HistoryHelper.deleteGamesCollectionEntity(gameCollectionId)
            failedLayout?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
            showToastRes(R.string.content_delete_toast)
        } else {
            failedLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            failedLayout?.setOnClickListener {
                viewModel.loadCollectionDetail()
                failedLayout?.visibility = View.GONE
                setLoading(true)
                binding?.root?.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
            }
        }
        DisplayUtils.setStatusBarColor(requireActivity(), R.color.ui_surface, !isNightMode)
        binding?.toolbarContainer?.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
        binding?.backIv?.setImageResource(R.drawable.ic_bar_back)
        placeholderView?.visibility = View.GONE
        binding?.inputContainer?.bottomContainer?.visibility = View.GONE
        binding?.bottomShadowView?.visibility = View.GONE
        setLoading(false)
        binding?.root?.setBackgroundColor(0)
    }

    /**
     * Called from the delayed posts in loadGameDetail and onResume. Any exception from the report
     * is swallowed so a reporting failure cannot crash the page.
     */
    private fun reportDetailView() {
        try {
            if (!isPaused && !hasReportedView) {
                hasReportedView = true
                reportClick("view_game_collect_detail")
            }
        } catch (e: Throwable) {
            // Failures while reporting are ignored
        }
    }

    /**
     * Data is bound before the click listeners and the bar states are refreshed. The failed layout
     * gets a retry listener that shows the placeholder instead of the skeleton.
     */
    private fun showCollectionContent() {
        failedLayout?.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        bindGameCollection()
        bindAllViews()
        updateFollowButton()
        updateCommentCount()
        updateStarState()
        updateLikeState()
        updateReplyHint()
        failedLayout?.setOnClickListener {
            failedLayout?.visibility = View.GONE
            placeholderView?.visibility = View.VISIBLE
            viewModel.loadCollectionDetail()
        }
    }

    /**
     * Fills the header from gameEntity and picks the variant with viewModel.hasVideo.
     */
    private fun bindGameCollection() {
        binding?.run {
            // Logged-in users see the played progress and not the tags; other users see the tags.
            // Example: game 20 and playedGame 5 give max 20, progress 5 and the text with 5 / 20.
            val isLoggedIn = UserSession.getInstance().isLoggedIn()
            tagContainer.goneIf(isLoggedIn)
            playedContainer.goneIf(!isLoggedIn)
            playedPro.max = gameEntity?.count?.game ?: 0
            playedPro.progress = gameEntity?.count?.playedGame ?: 0
            playedTv.text = "玩过 ${gameEntity?.count?.playedGame} / ${gameEntity?.count?.game} 款"
            toolbarUserIcon.setImages("", gameEntity?.user?.icon, gameEntity?.user?.auth?.icon)
            toolbarUserName.text = gameEntity?.user?.name
            squareIv.goneIf(isFromSquare)
            contentContainer.visibility = View.VISIBLE

            // Exactly one of the image and video headers is visible, and only that one is bound.
            if (!viewModel.hasVideo) {
                imageItem.root.visibility = View.VISIBLE
                videoItem.root.visibility = View.GONE
                bindImageCollection()
            } else {
                imageItem.root.visibility = View.GONE
                videoItem.root.visibility = View.VISIBLE
                bindVideoItem()
            }

            if (!UserSession.getInstance().isLoggedIn()) {
                // The divider is hidden only on the last tag: with 3 tags, index 2 equals size 3
                // minus 1.
                gameEntity?.tags?.forEachIndexed { index, tag ->
                    tagList.addView(createTagView(tag.name, index == gameEntity!!.tags!!.size - 1))
                }
            }
        }
    }

    /**
     * Inflates one tag view with theme-tinted text and divider. hideDivider removes the divider
     * after the last tag.
     */
    private fun createTagView(tag: String, hideDivider: Boolean): View {
        val tagBinding = LayoutGameCollectionTagBinding.inflate(layoutInflater)
        tagBinding.divider.goneIf(hideDivider)
        tagBinding.divider.setBackgroundColor(R.color.theme_alpha_20.toColor(requireContext()))
        tagBinding.contentText.text = tag
        tagBinding.contentText.setTextColor(R.color.text_theme.toColor(requireContext()))
        return tagBinding.root
    }

    /**
     * When the ad icon is active, a small label view is built off screen, measured, wrapped in a
     * FrameLayout and drawn into a bitmap. The title gets a trailing space, and the image span
     * replaces that space. Example: title of length 3 gives the text with a space at index 3, and
     * the span covers 3 to 4.
     */
    private fun setNameWithAdLabel(game: GamesCollectionDetailEntity, nameTextView: TextView) {
        if (game.isAdIconActive) {
            val textView = TextView(context)
            val layoutParams = FrameLayout.LayoutParams(21F.dip2px(), 14F.dip2px())
            layoutParams.leftMargin = 4F.dip2px()
            textView.layoutParams = layoutParams
            textView.background = R.drawable.bg_ad_label.toDrawable(textView.context)
            textView.text = "AD"
            textView.textSize = 10f
            // -1 as an ARGB int is opaque white.
            textView.setTextColor(-1)
            textView.gravity = Gravity.CENTER
            // Passing 0 for both measure specs means unspecified, so the label gets a size before
            // it is drawn into the bitmap.
            textView.measure(0, 0)

            val container = FrameLayout(requireContext())
            container.addView(textView)
            val bmp = container.toBitmap()
            val builder = SpannableStringBuilder(game.title + " ")
            builder.setSpan(
                CenteredImageSpan(context, bmp),
                game.title.length,
                game.title.length + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            nameTextView.text = builder
        } else {
            nameTextView.text = game.title
        }
    }

    /**
     * Binds the image header: title with optional ad label, author, cover, stamp, intro, activity
     * label, auth text and IP region.
     */
    private fun bindImageCollection() {
        binding?.imageItem?.run {
            gameEntity?.let { game ->
                setNameWithAdLabel(game, nameTv)
                userNameTv.text = game.user?.name
                ImageUtils.display(poster, game.cover)
                // tagIv is visible for any non-empty stamp, but only the two stamps matched below
                // set its drawable.
                tagIv.goneIf(game.stamp.isEmpty())
                // An empty intro shows the fallback text instead.
                imageItemDesTv.text = game.intro.ifEmpty { "暂无简介" }
                imageActivityLabelTv.goneIf(game.activityTags.isNullOrEmpty())
                auth.goneIf(game.user?.auth == null) {
                    auth.text = game.user?.auth?.text
                }
                ipRegionTv.goneIf(game.ipRegion?.regionName.isNullOrEmpty())
                // The text is set even when the view was just hidden for an empty region.
                ipRegionTv.text = "IP属地：${game.ipRegion?.regionName}"

                // Only the first activity tag is shown. Its presence also changes the title
                // margins to make room for the label.
                if (!game.activityTags.isNullOrEmpty()) {
                    imageActivityLabelTv.text = game.activityTags!![0].labelName
                    val layoutParams = nameTv.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(16F.dip2px(), 0, 30F.dip2px(), 6F.dip2px())
                    nameTv.layoutParams = layoutParams
                }

                when (game.stamp) {
                    "special_choice" -> tagIv.setBackgroundResource(R.drawable.ic_chosen_big)
                    "official" -> tagIv.setBackgroundResource(R.drawable.ic_official_big)
                }

                userIcon.setImages("", game.user?.icon, game.user?.auth?.icon)
                // Opens the image viewer for the cover with a save action. The save event carries
                // JSON with the collection title, id and current user id.
                poster.setOnClickListener {
                    val trackData = mapOf(
                        "game_collect_title" to gameEntity?.title,
                        "game_collect_id" to gameEntity?.id,
                        "mongold_id" to UserSession.getInstance().getUserId()
                    )
                    requireContext().startActivity(
                        ImageViewerActivity.createUrlIntent(
                            requireContext(),
                            game.cover,
                            true,
                            "保存封面",
                            null,
                            SensorsEvent("GameCollectCoverSave", JsonUtils.toJson(trackData).orEmpty())
                        )
                    )
                }
            }
        }
    }

    /**
     * Same binding as the image header, except for the title margins and the player setup.
     */
    private fun bindVideoItem() {
        binding?.videoItem?.run {
            gameEntity?.let { game ->
                tagIv.goneIf(game.stamp.isEmpty())
                setNameWithAdLabel(game, nameTv)
                userNameTv.text = game.user?.name
                videoItemDesTv.text = game.intro.ifEmpty { "暂无简介" }
                videoActivityLabelTv.goneIf(game.activityTags.isNullOrEmpty())
                authTv.goneIf(game.user?.auth == null) {
                    authTv.text = game.user?.auth?.text
                }
                ipRegionTv.goneIf(game.ipRegion?.regionName.isNullOrEmpty())
                ipRegionTv.text = "IP属地：${game.ipRegion?.regionName}"

                if (!game.activityTags.isNullOrEmpty()) {
                    videoActivityLabelTv.text = game.activityTags!![0].labelName
                    val layoutParams = nameTv.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0, 6F.dip2px(), 0, 0)
                    nameTv.layoutParams = layoutParams
                }

                when (game.stamp) {
                    "special_choice" -> tagIv.setBackgroundResource(R.drawable.ic_chosen_big)
                    "official" -> tagIv.setBackgroundResource(R.drawable.ic_official_big)
                }

                userIcon.setImages("", game.user?.icon, game.user?.auth?.icon)

                // Requires video to be non-null whenever hasVideo chose this branch; a null video
                // throws here.
                setupVideoPlayer(game.video!!)
            }
        }
    }

    /**
     * Configures the header player: touch gestures, auto rotation and fullscreen animation are
     * off, seek ratio is 1, and the video is cached while it plays.
     */
    private fun setupVideoPlayer(video: GamesCollectionDetailEntity.Video) {
        binding?.videoItem?.player?.run {
            orientationUtils = OrientationUtils(requireActivity(), this).apply { setEnable(false) }

            GSYVideoOptionBuilder()
                .setIsTouchWigetFull(false)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setSeekRatio(1f)
                .setUrl(video.url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // The j callback returns to portrait and reports the fullscreen cancel event
                    // for this player.
                    override fun j(url: String?, vararg objects: Any) {
                        orientationUtils?.backToProtVideo()
                        this@run.reportPlayEvent("video_game_collect_detail_full_cancel")
                    }
                })
                .build(this)

            // Copies the collection id, title, view model and video into the player before any
            // playback starts.
            this.gameCollectionId = this@GameCollectionDetailFragment.gameCollectionId
            this.gameCollectionTitle = this@GameCollectionDetailFragment.gameCollectionTitle
            this.viewModel = this@GameCollectionDetailFragment.viewModel
            this.video = video
            loadThumbnail(video.poster)

            // The preference falls back to video_option_wifi when missing or null.
            // video_option_all plays at once. Wi-Fi plays at once when cached, or after
            // SCROLL_DELAY_MS when the activity is still alive. Any other value, or Wi-Fi mode
            // without Wi-Fi, does not auto-play.
            val videoOption = SharedPrefsHelper
                .getStringOrDefault("home_or_detail_video_option", "video_option_wifi")
                ?: "video_option_wifi"

            if (videoOption == "video_option_all") {
                startPlayback(true)
            } else if (videoOption == "video_option_wifi" && NetworkUtils.isWifiConnected(requireContext())) {
                if (this@GameCollectionDetailFragment.viewModel.isVideoCached(video.url)) {
                    startPlayback(true)
                } else {
                    postDelayed2({
                        val activity = this@GameCollectionDetailFragment.activity
                        if (activity != null && !activity.isFinishing) {
                            this@run.startPlayback(true)
                        }
                    }, SCROLL_DELAY_MS)
                }
            }

            // The fullscreen copy must be a GameCollectionVideoView; otherwise a toast is shown
            // and nothing else happens. On success it gets the same uuid, view model and video,
            // loads the poster, switches to fullscreen UI and reports the event.
            getFullscreenButton().setOnClickListener {
                val fullscreenView =
                    this@run.startWindowFullscreen(requireContext(), true, true) as? GameCollectionVideoView
                if (fullscreenView == null) {
                    ToastUtils2.showToast("全屏失败，请向技术人员提供具体的操作步骤")
                    return@setOnClickListener
                }
                orientationUtils?.resolveByClick()
                fullscreenView.uuid = this@run.uuid
                fullscreenView.viewModel = this@GameCollectionDetailFragment.viewModel
                fullscreenView.video = video
                fullscreenView.loadThumbnail(video.poster)
                fullscreenView.showFullscreenUi()
                this@run.reportPlayEvent("video_game_collect_detail_full")
            }

            registerFragmentListeners(this@GameCollectionDetailFragment)
        }
    }

    /**
     * Routes every header and bottom-bar click to this fragment's onClick. The user icon and user
     * info of both variants share ids, so one branch there serves both.
     */
    private fun bindAllViews() {
        binding?.run {
            listOf(
                toolbar, backIv, squareIv,
                imageItem.imageItemDesTv, videoItem.videoItemDesTv,
                toolbarUserContainer, imageItem.userIcon,
                imageItem.userInfo, videoItem.userIcon,
                videoItem.userInfo, toolbarFollowTv,
                imageItem.imageItemFollowTv, imageItem.imageItemFollowedTv,
                videoItem.videoItemFollowTv, videoItem.videoItemFollowedTv,
                inputContainer.replyTv, inputContainer.bottomCommentIv,
                inputContainer.bottomCommentTv, inputContainer.bottomStarIv,
                inputContainer.bottomStarTv, inputContainer.bottomLikeIv,
                inputContainer.bottomLikeTv, inputContainer.bottomShareIv,
                inputContainer.bottomShareTv
            ).forEach { it.setOnClickListener(this@GameCollectionDetailFragment) }
        }
    }

    /**
     * The app bar listener restyles the toolbar when the offset crosses a threshold. For video it
     * is the player bottom minus the status bar and 48dp; otherwise it is the total scroll range
     * minus 44dp. Example: range 900px with 44dp at 132px gives 768, so offset 700 is transparent
     * and 800 is not.
     */
    private fun setupScrollListener() {
        binding?.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener
            val absOffset = abs(verticalOffset)
            val totalScrollRange = appBarLayout.totalScrollRange
            binding?.run {
                val threshold = if (viewModel.hasVideo) {
                    videoItem.player.bottom - DisplayUtils.getStatusBarHeight(resources) - 48F.dip2px()
                } else {
                    totalScrollRange - 44F.dip2px()
                }
                val isTransparent = absOffset < threshold
                // The toolbar and follow button are restyled only when the flag flips, not on
                // every offset callback.
                if (isAppBarCollapsed != isTransparent) {
                    isAppBarCollapsed = isTransparent
                    if (!isScrollingToTop) {
                        updateFollowButton()
                        updateToolbarStyle()
                    }
                }

                // Pauses only at full collapse while playing, and resumes only at full expansion
                // when this listener did the pausing.
                if (viewModel.hasVideo) {
                    // Player state 2 is playing, 5 is paused
                    if (absOffset == totalScrollRange && videoItem.player.currentState == 2) {
                        pauseVideo()
                        videoPausedByScroll = true
                    } else if (videoPausedByScroll && absOffset == 0 && videoItem.player.currentState == 5) {
                        resumeVideo()
                        videoPausedByScroll = false
                    }
                }
            }
        })

        // The list listener shows the pinned filter once the item at viewModel.dataStart scrolls
        // past the top, and hides it when that item's top comes back below 0. Example: with
        // dataStart 2, first fully visible 5 and item 2 off screen, the pinned filter shows.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // -1 means no item is fully visible yet, so the state is left as it is.
                if (-1 == firstCompletelyVisiblePosition) return

                val view = layoutManager.findViewByPosition(viewModel.dataStart)
                val index = viewModel.dataStart
                if (firstCompletelyVisiblePosition >= index + 1 && view == null) {
                    binding?.fixedTopFilterView?.root?.visibility = View.VISIBLE
                    updateCommentFilter()
                } else if (view != null) {
                    if (view.top <= 0 && binding?.fixedTopFilterView?.root?.visibility == View.GONE) {
                        binding?.fixedTopFilterView?.root?.visibility = View.VISIBLE
                        updateCommentFilter()
                        return
                    }

                    if (view.top > 0 && binding?.fixedTopFilterView?.root?.visibility == View.VISIBLE) {
                        binding?.fixedTopFilterView?.root?.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Returns true and shows a toast when the collection is visible only to its owner. Like,
     * share, favorite and reply stop early on true.
     */
    private fun checkSelfOnlyVisible(): Boolean {
        val isSelfOnly = gameEntity?.display == "self_only"
        if (isSelfOnly) {
            showToast("游戏单为仅自己可见状态")
        }
        return isSelfOnly
    }

    /**
     * Sends a detail-page event with the current title and id; myComment defaults to an empty
     * string.
     */
    private fun reportClick(elementName: String, myComment: String = "") {
        AnalyticsTracker.logGameCollectionDetail(
            elementName,
            gameCollectionTitle,
            gameCollectionId,
            myComment
        )
    }

    /**
     * Each video helper does nothing unless the header is the video variant.
     */
    private fun pauseVideo() {
        if (viewModel.hasVideo) {
            binding?.videoItem?.player?.onVideoPause()
        }
    }

    /**
     * Releases the player and also cancels its progress timer.
     */
    private fun releaseVideo() {
        if (viewModel.hasVideo) {
            binding?.videoItem?.player?.release()
            binding?.videoItem?.player?.cancelProgressTimer()
        }
    }

    private fun resumeVideo() {
        if (viewModel.hasVideo) {
            binding?.videoItem?.player?.onVideoResume(false)
        }
    }

    /**
     * Skipped when the fragment is below STARTED, so no dialog opens on a stopped page.
     * requireActivity must be an AppCompatActivity for the cast.
     */
    private fun shareGame() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        gameEntity?.let {
            GameCollectionShareDialog.show(requireActivity() as AppCompatActivity, buildShareEntity(it))
        }
    }

    /**
     * Looks through the adapter's index map for a key containing the package name whose position
     * is laid out. The dialog is shown once for the first match, so it appears only while a
     * matching item is on screen.
     */
    fun showUnzipFailure(downloadEntity: DownloadEntity) {
        commentAdapter?.indexMap?.let { positionIndex ->
            for ((key, index) in positionIndex) {
                if (key.contains(downloadEntity.packageName) && layoutManager.findViewByPosition(index) != null) {
                    com.gh.common.util.DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                    return
                }
            }
        }
    }

    /**
     * Opens the comment page with the current comment count, or 0 when counts are missing. The
     * request code is matched in onActivityResult.
     */
    private fun openCommentPage() {
        gameEntity?.let {
            startActivityForResult(
                CommentActivity.createGameCollectionIntent(
                    requireContext(),
                    it.id,
                    it.title,
                    it.count?.comment ?: 0
                ),
                8123
            )
        }
    }

    private fun updateCommentCount() {
        binding?.inputContainer?.run {
            bottomCommentTv.text = viewModel.getCommentLabel()
        }
    }

    /**
     * Copies the adapter's filter row state into the pinned copy: count, selected order and
     * labels. Nothing happens when the filter holder is null.
     */
    private fun updateCommentFilter() {
        binding?.fixedTopFilterView?.run {
            getFilterViewHolder()?.let { holder ->
                holder.binding.commentHintCountTv.text = createViewModel().commentCount.toSimpleCount()
                orderSfv.setCheckedPosition(getFilterViewHolder()?.binding?.orderSfv?.currentPosition ?: 0)
                commentHintTv.text = holder.binding.commentHintTv.text
                commentHintCountTv.text = holder.binding.commentHintCountTv.text
            }
        }
    }

    /**
     * getAdapter builds the adapter if needed; the holder itself can still be null.
     */
    private fun getFilterViewHolder(): BaseCommentAdapter.FilterViewHolder? {
        return (getAdapter() as BaseCommentAdapter).filterHolder
    }

    /**
     * Handles the result of the comment page. A non-zero count updates the entity, the view model
     * total and both count labels, refreshes the list and posts sync data keyed by the collection
     * id. A new comment id is inserted directly; without one the list is refreshed. Example: count
     * 12 and an id set the count to 12, refresh, sync and insert that comment.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 8123 && resultCode == Activity.RESULT_OK) {
            val commentCount = data?.getIntExtra("comment_count", 0)
            val newCommentId = data?.getStringExtra("comment_id")

            if (commentCount != 0 && commentCount != null) {
                gameEntity?.count?.comment = commentCount
                viewModel.totalCount = commentCount
                updateCommentCount()
                updateCommentFilter()
                viewModel.loadData(LoadType.REFRESH)
                SyncPageRepository.postSyncData(
                    SyncDataEntity(
                        gameCollectionId,
                        "ARTICLE_COMMENT_COUNT",
                        gameEntity?.count?.comment
                    )
                )
            }

            if (!newCommentId.isNullOrEmpty()) {
                viewModel.insertComment(newCommentId)
                SensorsBridge.trackEventArgs(
                    "GameCollectDetailCommentClick",
                    "result", "发表成功",
                    "game_collect_title", gameEntity?.title ?: "",
                    "game_collect_id", gameEntity?.id ?: ""
                )
            } else {
                viewModel.loadData(LoadType.REFRESH)
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)

        when (view.id) {
            R.id.backIv -> requireActivity().finish()

            // Jumps to the comments: forces an opaque toolbar and a visible follow button,
            // collapses the app bar, scrolls the list to dataStart at offset 0, and clears
            // isScrollingToTop after SCROLL_DELAY_MS.
            R.id.bottomCommentIv, R.id.bottomCommentTv -> {
                isScrollingToTop = true
                updateToolbarStyle(false)
                updateFollowButton(false)
                recyclerView.post {
                    binding?.appbar?.setExpanded(false)
                    layoutManager.scrollToPositionWithOffset(viewModel?.dataStart ?: 0, 0)
                    recyclerView.postDelayed({
                        try {
                            isScrollingToTop = false
                        } catch (e: Throwable) {
                            // Ignored
                        }
                    }, SCROLL_DELAY_MS)
                }
            }

            // Debounced per view id and gated by login. The new vote state comes back through
            // votedState and updateLikeState.
            R.id.bottomLikeIv, R.id.bottomLikeTv -> {
                if (checkSelfOnlyVisible()) {
                    return
                }

                debounceActionWithInterval(view.id) {
                    ifLogin("游戏单详情") { viewModel.toggleVote() }
                }
            }

            // Blocked for collections visible only to their owner; otherwise opens the share
            // dialog.
            R.id.bottomShareIv, R.id.bottomShareTv -> {
                if (checkSelfOnlyVisible()) {
                    return
                }

                shareGame()
            }

            // Debounced and login-gated like the like button. The new state comes back through
            // collectedState and updateStarState.
            R.id.bottomStarIv, R.id.bottomStarTv -> {
                if (checkSelfOnlyVisible()) {
                    return
                }

                debounceActionWithInterval(view.id) {
                    ifLogin("游戏单详情") { viewModel.toggleCollect() }
                }
            }

            // Opens the poster page, with an empty entity when no detail has loaded.
            R.id.imageItemDesTv, R.id.videoItemDesTv -> {
                reportClick("click_game_collect_detail_product")
                val entity = gameEntity?.toPosterEntity() ?: GamesCollectionDetailEntity()
                startActivity(GameCollectionPosterActivity.newIntent(requireContext(), entity))
            }

            // The click log always passes the video header's follow text. Follows when isFollower
            // is false. Otherwise, including when the follower state is null, it asks for
            // confirmation and unfollows on confirm.
            R.id.imageItemFollowTv,
            R.id.imageItemFollowedTv,
            R.id.toolbarFollowTv,
            R.id.videoItemFollowTv,
            R.id.videoItemFollowedTv -> {
                AnalyticsTracker.logFollowClick(
                    gameEntity?.user?.id ?: "",
                    gameEntity?.user?.name ?: "",
                    binding?.videoItem?.videoItemFollowTv?.text.toString()
                )
                ifLogin("游戏单详情") {
                    if (gameEntity?.me?.isFollower == false) {
                        reportClick("click_game_collect_detail_follow")
                        viewModel?.toggleFollow(gameEntity?.user?.id ?: "", true)
                    } else {
                        ConfirmDialogHelper.buildAlertDialog(
                            requireContext(),
                            "取消关注",
                            "确定要取消关注 ${gameEntity?.user?.name} 吗？",
                            "确定取消",
                            "暂不取消",
                            { viewModel?.toggleFollow(gameEntity?.user?.id ?: "", false) },
                            config = ConfirmDialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                        )
                    }
                }
            }

            // Blocked for collections visible only to their owner; otherwise opens the comment
            // page, debounced per view id.
            R.id.replyTv -> {
                if (checkSelfOnlyVisible()) {
                    return
                }

                debounceActionWithInterval(view.id) { openCommentPage() }
            }

            // Opens the collection square with this collection's title and id.
            R.id.squareIv -> {
                GameRouter.openGameCollectionSquare(
                    requireContext(),
                    "游戏单详情",
                    "",
                    gameCollectionTitle,
                    gameCollectionId
                )
            }

            // A tap on the toolbar returns the list and app bar to the top.
            R.id.toolbar -> scrollToTop()

            // Opens the author's home page, passing the author id from the loaded detail.
            R.id.toolbarUserContainer, R.id.userIcon, R.id.userInfo -> {
                GameRouter.openUserHome(
                    requireContext(),
                    gameEntity?.user?.id,
                    "",
                    "游戏单详情-导航栏"
                )
            }
        }
    }

    /**
     * Releases the player and recycles the adapter's auth tag bitmap.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideo()
        commentAdapter?.authTagBitmap?.recycle()
    }

    /**
     * Saves the collection to history only when its status is pass and it is not visible only to
     * its owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gameEntity?.let {
            if (it.status == "pass" && it.display != "self_only") {
                HistoryHelper.INSTANCE.insertGamesCollectionEntity(it)
            }
        }
    }

    /**
     * Unregisters the download watcher, pauses the video and saves its position under the MD5 of
     * the video URL. Stay time since lastResumeTime is logged in whole seconds, so 4500 ms logs 4.
     * ViewGameCollectDetail is tracked only when the tracker shows at least 3 seconds.
     */
    override fun onPause() {
        super.onPause()
        DownloadManager.getManager().unregisterCallback(downloadListener)
        pauseVideo()

        if (viewModel.hasVideo) {
            binding?.videoItem?.player?.let { player ->
                val progress = player.getCurrentPosition()
                gameEntity?.video?.let { video ->
                    ScrollCalculatorHelper.saveProgress(Md5Utils.stringMd5(video.url), progress)
                }
            }
        }

        viewModel.collection?.let {
            val durationSeconds = (System.currentTimeMillis() - lastResumeTime) / 1000
            EventLogUtils.logStayTime(durationSeconds, it.id, it.title)
        }

        varStayTracker?.pauseTimer()
        val tracker = varStayTracker
        if (tracker != null && tracker.elapsedSeconds >= 3) {
            val params = JSONObject()
            try {
                params.put("game_collect_title", gameCollectionTitle)
                params.put("game_collect_id", gameCollectionId)
                params.put("stay_length", varStayTracker?.elapsedSeconds)
                params.put("source_entrance", entrance)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorsBridge.trackEvent("ViewGameCollectDetail", params)
        }
    }

    /**
     * The tracker is reset on each resume, so every visible stretch is measured on its own. The
     * view report is scheduled again only when a detail has loaded and no report has gone out yet.
     */
    override fun onResume() {
        super.onResume()
        varStayTracker?.resetElapsed()
        varStayTracker?.startTimer()
        DownloadManager.getManager().registerCallback(downloadListener)

        // A video paused by the app bar stays paused until the app bar expands again.
        if (!videoPausedByScroll) {
            resumeVideo()
        }

        if (!hasReportedView && gameEntity != null) {
            postDelayed2({ reportDetailView() }, 2000L)
        }
    }

    /**
     * Waits 200 ms, then records the share only for the collection share type while the fragment
     * is still added. Errors are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(share: EBShare?) {
        postDelayed2({
            if (share != null) {
                try {
                    if (share.shareEntrance == app.tracking.ShareHelper.ShareType.gameCollection && isAdded) {
                        viewModel.shareCollection()
                    }
                } catch (e: Throwable) {
                    // Ignored
                }
            }
        }, 200L)
    }

    /**
     * Only delete status changes are forwarded to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if ("delete" == status.status) {
            commentAdapter?.onDownloadStatusChanged(status)
        }
    }

    /**
     * Ignores events from initial package loading. An install by a logged-in user reloads the
     * detail only while played games are fewer than total games, since only then can the played
     * count change. Every install or uninstall rebinds all rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        if (!busFour.fromInit && busFour.isInstalledOrUninstalled()) {
            if ("安装" == busFour.type && UserSession.getInstance().isLoggedIn()) {
                val playedCount = gameEntity?.count?.playedGame ?: 0
                val gameCount = gameEntity?.count?.game ?: 0
                if (playedCount < gameCount) {
                    viewModel?.loadCollectionDetail()
                }
            }
            commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Updates the follow flag locally from the broadcast and redraws the follow buttons, without a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollow(change: EBUserFollow) {
        gameEntity?.me?.isFollower = change.isFollow
        updateFollowButton()
    }

    /**
     * On the viewer's own collection, the follow buttons are hidden and nothing else changes.
     * collapsed overrides isAppBarCollapsed: when the chosen value is true, the toolbar follow
     * button is hidden, otherwise it shows the current follow state.
     */
    private fun updateFollowButton(collapsed: Boolean? = null) {
        if (gameEntity?.user?.id == UserSession.getInstance().getUserId()) {
            binding?.run {
                toolbarFollowTv.visibility = View.GONE
                imageItem.imageItemFollowTv.visibility = View.GONE
                videoItem.videoItemFollowTv.visibility = View.GONE
            }
            return
        }

        binding?.toolbarFollowTv?.run {
            val isFollowed = gameEntity?.me?.isFollower ?: false
            if (collapsed ?: isAppBarCollapsed) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = if (isFollowed) "已关注" else "关注"
                setBackgroundResource(
                    if (isFollowed) R.drawable.button_round_f5f5f5 else R.drawable.button_round_2496ff_alpha_10
                )
                setTextColor((if (isFollowed) R.color.text_tertiary else R.color.primary_theme).toColor(requireContext()))
            }
        }

        // Only the follow views of the visible header variant are updated.
        if (!viewModel.hasVideo) {
            updateFollowedVisibility()
        } else {
            updateVideoFollowVisibility()
        }
    }

    /**
     * Shows either the follow or the followed view of the image header; a null follower state
     * counts as not following.
     */
    private fun updateFollowedVisibility() {
        binding?.imageItem?.run {
            if (gameEntity?.me?.isFollower == true) {
                imageItemFollowTv.visibility = View.GONE
                imageItemFollowedTv.visibility = View.VISIBLE
            } else {
                imageItemFollowTv.visibility = View.VISIBLE
                imageItemFollowedTv.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule as updateFollowedVisibility, applied to the video header.
     */
    private fun updateVideoFollowVisibility() {
        binding?.videoItem?.run {
            if (gameEntity?.me?.isFollower == true) {
                videoItemFollowTv.visibility = View.GONE
                videoItemFollowedTv.visibility = View.VISIBLE
            } else {
                videoItemFollowTv.visibility = View.VISIBLE
                videoItemFollowedTv.visibility = View.GONE
            }
        }
    }

    /**
     * needInit overrides isAppBarCollapsed. True gives a transparent status bar and toolbar with
     * light icons and hides the author; false gives the surface colour with icons chosen by night
     * mode and shows the author.
     */
    private fun updateToolbarStyle(needInit: Boolean? = null) {
        binding?.run {
            val isTransparent = needInit ?: isAppBarCollapsed

            if (isTransparent) {
                DisplayUtils.setStatusBarColor(requireActivity(), R.color.transparent, false)
                toolbarContainer.setBackgroundColor(0)
                backIv.setImageResource(R.drawable.ic_bar_back_light)
                squareIv.setImageResource(R.drawable.ic_game_collection_square_light)
                toolbarUserContainer.visibility = View.GONE
            } else {
                DisplayUtils.setStatusBarColor(requireActivity(), R.color.ui_surface, !isNightMode)
                toolbarContainer.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
                backIv.setImageResource(R.drawable.ic_bar_back)
                squareIv.setImageResource(
                    if (!isNightMode) R.drawable.ic_game_collection_square else R.drawable.ic_game_collection_square_light
                )
                toolbarUserContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The label text comes from the view model; icon and colour follow gameEntity's isVoted, with
     * null treated as not voted.
     */
    private fun updateLikeState() {
        binding?.inputContainer?.run {
            bottomLikeTv.text = viewModel.getVoteLabel()

            if (gameEntity?.me?.isVoted == true) {
                bottomLikeIv.setImageResource(R.drawable.ic_article_detail_liked_bottom_bar)
                bottomLikeTv.setTextColor(R.color.text_theme.toColor(requireContext()))
            } else {
                bottomLikeIv.setImageResource(R.drawable.ic_article_detail_like_bottom_bar)
                bottomLikeTv.setTextColor(R.color.text_secondary.toColor(requireContext()))
            }
        }
    }

    /**
     * The label text comes from the view model; icon and colour follow isFavorite, with null
     * treated as not favorited.
     */
    private fun updateStarState() {
        binding?.inputContainer?.run {
            bottomStarTv.text = viewModel.getCollectionLabel()

            if (gameEntity?.me?.isFavorite == true) {
                bottomStarIv.setImageResource(R.drawable.ic_article_detail_stared_bottom_bar)
                bottomStarTv.setTextColor(R.color.text_theme.toColor(requireContext()))
            } else {
                bottomStarIv.setImageResource(R.drawable.ic_article_detail_star_bottom_bar)
                bottomStarTv.setTextColor(R.color.text_secondary.toColor(requireContext()))
            }
        }
    }

    /**
     * Sets the share label text from the view model.
     */
    private fun updateReplyHint() {
        binding?.inputContainer?.run {
            bottomShareTv.text = viewModel.getShareLabel()
        }
    }

    /**
     * Picks the base page by environment and appends the collection id as a query parameter.
     * Example: id 42 produces the base followed by &id=42.
     */
    private fun buildShareEntity(game: GamesCollectionDetailEntity): NormalShareEntity {
        val baseUrl = if (isPublishEnv())
            "https://static.example/web/game_collection/index.html#/?from=app"
        else
            "https://dev-static.example/web/game_collection/index.html#/?from=app"

        val shareUrl = "$baseUrl&id=${game.id}"
        return NormalShareEntity(
            game.id,
            shareUrl,
            game.cover,
            game.title,
            game.intro,
            app.tracking.ShareHelper.ShareType.gameCollection, null
        )
    }
}
