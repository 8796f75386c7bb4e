/*
 * Shows a game's description page as a lazily loaded list and keeps it in step with the shared
 * game detail data. On lazy load it reads its arguments, takes the activity-scoped
 * GameDetailViewModel and its own DescViewModel, and observes both. Detail data is processed into
 * the adapter, and the DescViewModel list drives one-time jumps to the dorsania and server rows.
 * onInitView wires the RecyclerView, a scroll listener and exposure tracking, results from other
 * screens patch single rows, and onDestroy releases the disposables and the adapter's handler
 * thread.
 */
package com.gh.gamecenter.gamedetail.desc

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.core.provider.IFloatingWindowProvider
import com.gh.gamecenter.databinding.FragmentDescBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.eventbus.EBScroll
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.DetailEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.video.detail.VideoDetailActivity
import com.fenrovio.assistant.HaloApp
import b0.a_2
import ga0.c_2
import ga0.j_2
import org.greenrobot.eventbus.ThreadMode
import t00.b_2
import app.support.Refreshable
import app.analytics.GameRouter
import app.analytics.ActivityResultHelper
import app.analytics.ItemProvider
import utils.PreferenceHelper

class DescFragment : LazyFragment(), Refreshable {

    /**
     * Read from the arguments and cleared after one video screen is opened, so later detail
     * emissions do not open it again. Outside callers can read and change it through the getter
     * and setter.
     */
    private var openVideoStreaming: Boolean = false

    private lateinit var mViewModel: DescViewModel

    private lateinit var mBinding: FragmentDescBinding
    /**
     * Null until onInitView runs, so the many adapter?. calls do nothing before the view exists.
     */
    private var adapter: DescAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var gameEntity: GameEntity? = null

    private var newGameDetailEntity: NewGameDetailEntity? = null

    /**
     * One-shot request to jump to the dorsania row. It stays true until the ViewModel reports a
     * real index, then it is cleared so later list updates do not scroll again.
     */
    private var dorsania = false

    /**
     * Same one-shot rule as dorsania, but for the server row.
     */
    private var scrollToServer = false

    /**
     * Holds what the floating window provider's record call returns. It is disposed in onDestroy.
     */
    private var disposables: b_2 = b_2()

    /**
     * Only acts when navigation yields an IFloatingWindowProvider. It passes the game id and name,
     * or empty strings when gameEntity is null, and keeps any returned disposable for disposal in
     * onDestroy.
     */
    fun initFloatingWindow() {
        val instance = a_2.i()
            .c("/floatingwindow/floatingwindow")
        (instance.navigation() as? IFloatingWindowProvider)?.let {
            val hijackUrl = gameEntity?.id.orEmpty()
            val equivalentUrl = gameEntity?.name.orEmpty()
            val dis = it.record(hijackUrl, equivalentUrl, "游戏详情", this, mBinding.recyclerview)
            if (dis != null) {
                disposables.b(dis)
            }
        }
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
        // Theme changes can arrive before lazy load has bound the view, so an uninitialised
        // binding means there is nothing to repaint.
        if (!this::mBinding.isInitialized) {
            return
        }
        mBinding.recyclerview.setBackgroundColor(R.color.ui_background.toColor(requireContext()))
        // Clearing the pool stops the list from reusing holders that were inflated with the old
        // theme's colours. The range notify below then rebinds every row.
        mBinding.recyclerview.recycledViewPool.clear()

        adapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    override fun onLazyLoad() {
        // The arguments are read here rather than in onCreate, so these fields are only valid
        // after lazy load starts.
        gameEntity = arguments?.getParcelable("GameEntity")
        openVideoStreaming = arguments?.getBoolean("openVideoStreaming", false) ?: false
        dorsania = arguments?.getBoolean("dorsania", false) ?: false
        scrollToServer = arguments?.getBoolean("scroll_to_server", false) ?: false

        val factory = GameDetailViewModel.Factory(HaloApp.getInstance().application, gameEntity?.id, gameEntity)

        // With a non-empty id the ViewModel is keyed by that id, so each game opened in the same
        // activity gets its own instance. With no id, the default key is shared.
        val gameDetailViewModel = if (gameEntity?.id.orEmpty().isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory)[GameDetailViewModel::class.java]
        } else {
            ViewModelProviders.of(requireActivity(), factory)[gameEntity?.id.orEmpty(), GameDetailViewModel::class.java]
        }
        // This reads the current value synchronously so the adapter built in onInitView can start
        // from data that is already loaded. It is null if nothing has arrived yet.
        val gameDetailResource = gameDetailViewModel.gameDetailLiveData().value

        newGameDetailEntity = gameDetailResource?.data

        // mViewModel and newGameDetailEntity are both set before super.onLazyLoad(), and
        // onInitView reads both when it builds the adapter.
        mViewModel = ViewModelProviders.of(this, DescViewModel.Factory(HaloApp.getInstance().application, gameEntity))[DescViewModel::class.java]

        super.onLazyLoad()

        gameDetailViewModel.gameDetailLiveData().observeNonNull(this) { gameDetail ->
            if (gameDetail.data == null) {
                return@observeNonNull
            }
            adapter?.setData(mViewModel.processDetailList(gameDetail.data!!.detailEntity))

            // The processed list goes to the adapter right away. The ViewModel list, which drives
            // the dorsania and server jumps, is set only when skipDetailList is false.
            if (gameEntity?.skipDetailList == false) {
                mViewModel.setDetailList(gameDetail.data!!.detailEntity)

            }
            if (openVideoStreaming) {
                for (detail in gameDetail.data!!.detailEntity) {
                    // Only the first detail entry that has a video opens the video screen, and
                    // never while the host is already a VideoDetailActivity. The flag is then
                    // cleared and the loop stops.
                    if (detail.video != null && activity !is VideoDetailActivity) {
                        GameRouter.openVideoDetail(
                            requireContext(),
                            detail.video?.firstOrNull()?.videoId ?: "",
                            detail.video?.firstOrNull()?.videoId,
                            "游戏详情-介绍视频"
                        )
                        openVideoStreaming = false
                        break
                    }
                }
            }

        }

        gameDetailViewModel.gameDetailUpdatedLiveData().observeNonNull(this) {
            // Updated details refresh only the adapter. The ViewModel's detail list, and the
            // indices used for jumps, are left unchanged.
            adapter?.setData(mViewModel.processDetailList(it.detailEntity))
        }

        observeDescData()
    }

    private fun observeDescData() {
        mViewModel.detailListLiveData().observe(this) { list ->
            adapter?.setData(list)

            if (dorsania) {
                // -1 means the row is not in the list yet. In that case the flag stays set and is
                // tried again on the next list emission.
                if (mViewModel.dorsaniaIndex() != -1) {
                    dorsania = false
                    layoutManager?.scrollToPositionWithOffset(mViewModel.dorsaniaIndex(), 0)
                }
            }

            if (scrollToServer) {
                if (mViewModel.serverIndex() != -1) {
                    scrollToServer = false
                    layoutManager?.scrollToPositionWithOffset(mViewModel.serverIndex(), 0)
                }
            }
        }

        mViewModel.resultLiveData().observe(this) { isSuccess ->
            val holder = mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.columnGamesIndex())

            (holder as? DescAdapter.ColumnRecommendViewHolder)?.getBinding()?.let {
                it.loadingView.visibility = View.GONE
                it.refreshButton.isEnabled = true
            }
            if (isSuccess) {
                adapter?.notifyItemChanged(mViewModel.columnGamesIndex())
            }
        }
    }

    override fun onPauseExposure() {
        super.onPauseExposure()
        // Only rows that have a bound holder are reached, because findViewHolderForAdapterPosition
        // returns null for rows off screen.
        for (i in 0 until (mBinding.recyclerview.adapter?.itemCount ?: 0)) {
            val holder = mBinding.recyclerview.findViewHolderForAdapterPosition(i)
            if (holder is ExposureViewHolder) {
                holder.cancelExposure()
            }
        }
    }

    override fun onInitView(inflatedView: View) {
        super.onInitView(inflatedView)
        mBinding = FragmentDescBinding.bind(inflatedView)

        initFloatingWindow()

        mBinding.loadingLayout.root.visibility = View.GONE
        // newGameDetailEntity may still be null here if the detail data has not loaded. The
        // gameDetailLiveData observer fills the list later.
        adapter = DescAdapter(requireContext(), mEntrance, mViewModel, newGameDetailEntity)
        (mBinding.recyclerview.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        layoutManager = LinearLayoutManager(context)
        mBinding.recyclerview.layoutManager = layoutManager

        mBinding.recyclerview.adapter = adapter

        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    c_2.f().o(EBTypeChange("EB_SCROLLING", 0))
                }
                updateExposure(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Both positions are -1 when no item is fully visible. The i >= 0 check below then
                // skips the single -1 iteration.
                val first = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager!!.findLastCompletelyVisibleItemPosition()

                for (i in first..last) {
                    if (i >= 0) {
                        val adapter = this@DescFragment.adapter
                        // 完整可见的自定义栏目需要展开标签提示时, 记录已展示
                        if (adapter != null && adapter.getItemViewType(i) == 64) {

                            val item = adapter.getDescItemList()[i]
                            val customColumn = item.customColumn

                            if (customColumn?.showExpandTagsHint == true) {
                                PreferenceHelper.setBoolean("has_shown_expanded_game_detail_tags_hint", true)
                            }
                        }
                    }
                }
            }
        })
        // Runs once after setup so rows that are visible before any scroll are scheduled for
        // exposure.
        updateExposure(RecyclerView.SCROLL_STATE_IDLE)
    }

    fun isOpenVideoStreaming(): Boolean {
        return openVideoStreaming
    }

    fun setOpenVideoStreaming(openVideoStreaming: Boolean) {
        this.openVideoStreaming = openVideoStreaming
    }

    override fun scrollToTop() {
        if (this::mBinding.isInitialized) {
            mBinding.recyclerview.scrollToPosition(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_desc
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A local copy lets the anonymous ItemProvider below use a non-null adapter.
        val adapter = adapter
        if (adapter == null) {
            return
        }
        // Shared between getItem and select. It stays 0 until getItem finds a row with comments,
        // so select notifies the row getItem last matched.
        var position = 0
        if (resultCode == Activity.RESULT_OK) {
            if (233 == requestCode || 234 == requestCode) {
                ActivityResultHelper.INSTANCE.restoreResultData(data, object : ItemProvider<RatingComment> {
                    override fun select(dataPosition: Int) {
                        adapter.notifyItemChanged(position)
                    }

                    override fun getItem(dataPosition: Int): RatingComment? {
                        // Uses the first row that has a comment list and returns its entry at
                        // dataPosition. For request 234, that comment's ignoreComment flag is
                        // first copied from gameEntity, defaulting to false.
                        adapter.getDescItemList().forEachIndexed { i, item ->
                            item.comment?.let {
                                position = i

                                if (234 == requestCode) {
                                    it[dataPosition].ignoreComment = gameEntity?.ignoreComment ?: false
                                }
                                return it[dataPosition]
                            }
                        }
                        return null
                    }

                })
            } else if (100 == requestCode) {
                var updatePos = -1
                run {
                    adapter.getDescItemList().forEachIndexed { i, detailEntity ->
                        if (detailEntity.type == DetailEntity.Type.DORSANIA.value) {
                            updatePos = i
                            // return@run stops the scan at the first DORSANIA item. If there is none,
                            // updatePos stays -1.
                            return@run
                        }
                    }
                }
                adapter.notifyItemChanged(updatePos)
            }
        } else if (233 == requestCode && 225 == resultCode && data != null) {
            // 评论被删除后, 从列表中移除对应的评论
            val commentEntity: RatingComment? = data.getParcelableExtra(RatingComment::class.java.simpleName)
            if (commentEntity != null) {
                var updatePos = 0
                // The scan stops at the first row with a non-null comment list whether or not the
                // deleted id was found there. Only that row is searched and notified.
                for ((i, descItem) in adapter.getDescItemList().withIndex()) {
                    val commentList = descItem.comment
                    if (commentList != null) {
                        for ((j, comment) in commentList.withIndex()) {
                            if (comment.id == commentEntity.id) {
                                updatePos = i

                                commentList.removeAt(j)
                                break
                            }
                        }

                        updatePos = i
                        break
                    }
                }
                adapter.notifyItemChanged(updatePos)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends whatever the floating window record call returned.
        disposables.dispose()
        adapter?.releaseHandlerThread()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if ("skipDesc" == reuse.type) {
            // A full rebind, because the event says nothing about which rows changed.
            adapter?.notifyDataSetChanged()
        }
    }


    private fun updateExposure(newState: Int) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is only judged once scrolling has
        // stopped.
        if (newState == 0) {
            val layoutManager = mBinding.recyclerview.layoutManager as? LinearLayoutManager
            val first = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
            val last = layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1
            val count = mBinding.recyclerview.adapter?.itemCount ?: 0

            if (first == -1 || last == -1) {
                return
            }
            // Walks every adapter position, but only bound holders matter. Fully visible ones are
            // scheduled and the others are cancelled.
            for (i in 0 until count) {
                var holder: RecyclerView.ViewHolder? = mBinding.recyclerview.findViewHolderForAdapterPosition(i)

                if (holder != null) {
                    if (holder !is ExposureViewHolder) {
                        continue
                    }
                    if (first <= i && i <= last) {
                        val rect = Rect()
                        holder.itemView.getLocalVisibleRect(rect)
                        // A row counts as on screen only when it is not clipped at all. For
                        // example, a 300px row with a visible rect of 0..300 is scheduled, while
                        // one clipped to 40..300 is not.
                        val inScreen: Boolean = rect.top == 0 && rect.bottom == holder.itemView.height
                        if (inScreen) {
                            holder.scheduleExposure()
                        }
                    } else {
                        holder.cancelExposure()
                    }
                }
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: EBScroll) {
        // The event carries a game id, so only the fragment for the matching game scrolls. The
        // target position comes from DescViewModel.scrollPosition().
        if (gameEntity?.id == bean.id) {
            val position = mViewModel.scrollPosition()
            val layoutManager = mBinding.recyclerview.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    fun scrollToSavedPosition() {
        // -1 means the ViewModel has no dorsania position, so no scroll happens.
        if (mViewModel.dorsaniaPosition() != -1) {
            layoutManager?.scrollToPositionWithOffset(mViewModel.dorsaniaPosition(), 0)
        }
    }

    fun scrollToServerPosition() {
        // -1 means the ViewModel has no server position, so no scroll happens.
        if (mViewModel.serverPosition() != -1) {
            layoutManager?.scrollToPositionWithOffset(mViewModel.serverPosition(), 0)
        }
    }
}
