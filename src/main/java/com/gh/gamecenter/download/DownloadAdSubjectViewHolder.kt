/*
 * Shows one download-page ad subject whose games appear either as a fixed four-column icon grid or
 * as a horizontal list, both in the same RecyclerView. Each bind method rebuilds a
 * package-name-to-position index, creates its adapter on first use and later only pushes new data
 * into it. The RecyclerView is set up again only when the attached adapter changes.
 * notifyDownloadChanged uses the index to refresh rows in any adapter created so far, and
 * setSubjectTitle fills the header and reports third-party ad clicks.
 */
package com.gh.gamecenter.download

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.IconMatrixAdapter
import app.download.SubjectAdapter
import com.gh.download.DownloadEntity
import app.analytics.GameRouter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.RecyclerIconMatrixCustomBinding
import com.gh.gamecenter.entity.SubjectEntity

class DownloadAdSubjectViewHolder(
    private val binding: RecyclerIconMatrixCustomBinding,
    private val entrance: String,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bindSubjectList call and reused after that. Once both adapters exist,
     * download updates notify both of them.
     */
    private var subjectAdapter: SubjectAdapter? = null
    private var iconMatrixAdapter: IconMatrixAdapter? = null
    /**
     * Set only by bindSubjectList. The scroll listener reads this field rather than a captured
     * entity, so offsets go to the most recently bound subject.
     */
    private var currentSubject: SubjectEntity? = null

    /**
     * 游戏包在专题列表中的索引，用于处理函数 [notifyDownloadChanged] 更新
     * [DownloadEntity] 对应的条目
     */
    private val gameIndexMap = HashMap<String, Int>()

    fun getBinding(): RecyclerIconMatrixCustomBinding {
        return binding
    }
    fun getEntrance(): String = entrance

    fun bindIconMatrix(subjectEntity: SubjectEntity, exposureSourceList: List<ExposureSource>) {
        // Cleared first so packages from an earlier subject stop matching. Games with no
        // packageName are skipped, and if a package repeats, its last index wins.
        gameIndexMap.clear()
        subjectEntity.games?.forEachIndexed { index, gameEntity ->
            gameEntity.packageName?.let {
                gameIndexMap[it] = index
            }
        }

        if (iconMatrixAdapter == null) {
            // Only the first call passes exposureSourceList; later calls hand over just the new
            // subject.
            iconMatrixAdapter = IconMatrixAdapter(
                itemView.context,
                subjectEntity,
                entrance,
                exposureSourceList
            )
        } else {
            iconMatrixAdapter?.updateData(subjectEntity)
        }
        binding.recyclerView.let {
            // Comparing adapters by identity skips setup when rebinding the same mode. It still
            // runs when switching back from list mode.
            if (it.adapter != iconMatrixAdapter) {
                it.itemAnimator = null
                // Four columns that cannot scroll vertically on their own; for example, 10 games
                // fill rows of 4, 4 and 2.
                val manager = object : GridLayoutManager(itemView.context, 4, RecyclerView.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                it.layoutManager = manager
                it.adapter = iconMatrixAdapter
                // Removes the offset-saving listener that list mode may have added, so grid mode
                // never writes scrolledOffset.
                it.clearOnScrollListeners()
            }
        }
    }


    fun bindSubjectList(subjectEntity: SubjectEntity, exposureSourceList: List<ExposureSource>) {
        currentSubject = subjectEntity
        gameIndexMap.clear()
        subjectEntity.games?.forEachIndexed { index, gameEntity ->
            gameEntity.packageName?.let {
                gameIndexMap[it] = index
            }
        }

        if (subjectAdapter == null) {
            subjectAdapter = SubjectAdapter(
                itemView.context,
                subjectEntity,
                entrance,
                exposureSourceList
            )
        } else {
            subjectAdapter?.updateData(subjectEntity)
        }
        binding.recyclerView.let {
            if (it.adapter != subjectAdapter) {
                // Horizontal layout replaces the grid manager whenever this mode takes over the
                // view.
                it.layoutManager = FixLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                it.itemAnimator = null
                // Paging slop needs a longer drag before a horizontal scroll starts.
                it.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
                it.isNestedScrollingEnabled = false
                it.adapter = subjectAdapter
                // Cleared before adding so exactly one offset-saving listener is attached.
                it.clearOnScrollListeners()
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Saving only when scrolling settles stores the resting offset, not
                        // positions mid-fling.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // 保存RecyclerView滑动位置
                            currentSubject?.scrolledOffset = recyclerView.computeHorizontalScrollOffset()
                        }
                    }
                })
            }
        }
        // 手动滑动到RecyclerView上次滑动的位置
        if (subjectEntity.scrolledOffset != 0) {
            // scrollBy moves relative to the current position. For example, a saved offset of 240
            // scrolls 240 px right from wherever the list now starts.
            binding.recyclerView.scrollBy(subjectEntity.scrolledOffset, 0)
        }
    }

    fun setSubjectTitle(subjectEntity: SubjectEntity) {
        // The header's visibility follows isHideTitle, and the block styles it.
        binding.layoutTitle.containerTitle.setVisibleOrHide(!subjectEntity.isHideTitle) {
            binding.layoutTitle.containerTitle.setPadding(
                16F.dpToPxFloat(),
                16F.dpToPxFloat(),
                16F.dpToPxFloat(),
                16F.dpToPxFloat()
            )
            binding.layoutTitle.tvTitle.setTextColor(R.color.text_primary.getColorWithContext(binding.layoutTitle.root.context))
            val layoutParams =
                binding.layoutTitle.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            // The title text starts flush against the container's 16dp padding.
            layoutParams.marginStart = 0
            binding.layoutTitle.tvTitle.layoutParams = layoutParams
            binding.layoutTitle.tvTitle.text = subjectEntity.title ?: ""
            binding.layoutTitle.refreshAnim.setVisible(true)
            binding.layoutTitle.userGroup.setVisible(true)

            binding.layoutTitle.tvRight.apply {
                // Whether the right title shows depends on rightTitle being null or empty.
                setVisibleOrHide(subjectEntity.rightTitle.isNullOrEmpty()) {
                    setTextColor(R.color.text_theme.getColorWithContext(binding.layoutTitle.root.context))
                    text = subjectEntity.rightTitle
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_home_head_arrow,
                        0
                    )
                    setOnClickListener {
                        // Without a titleLink a click does nothing; with one, the link opens first
                        // and tracking follows.
                        subjectEntity.titleLink?.let { link ->
                            GameRouter.openLink(
                                binding.layoutTitle.root.context,
                                link,
                                getEntrance(),
                                ""
                            )
                            // Only third-party ads that have an adConfig are reported, and any
                            // missing field is sent as an empty string.
                            if (subjectEntity.isThirdPartyAd) {
                                subjectEntity.adConfig?.let { config ->
                                    SensorsBridge.trackEvent(
                                        "ThirdPartyAdClick",
                                        "ad_source",
                                        config.thirdPartyAd?.sourceName ?: "",
                                        "ad_format",
                                        config.adFormat ?: "",
                                        "ad_placement",
                                        getEntrance(),
                                        "location",
                                        getEntrance(),
                                        "ad_space_id",
                                        config.adSpaceId ?: "",
                                        "ad_space_name",
                                        config.adSpaceName ?: "",
                                        "text",
                                        "右上角",
                                        "link_type",
                                        link.type ?: "",
                                        "link_id",
                                        link.link ?: "",
                                        "link_text",
                                        link.text ?: ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 收到下载动态更新时通知专题列表中更新了某个游戏包的下载状态，需通知具体的adapter刷新
     */
    fun notifyDownloadChanged(download: DownloadEntity) {
        // Each indexed package whose name contains the download's package name has its stored
        // position refreshed. Positions come from the latest bind, so they follow the current
        // subject's game order.
        gameIndexMap.keys.forEach {
            if (it.contains(download.packageName)) {
                gameIndexMap[it]?.let { position ->
                    subjectAdapter?.notifyItemChanged(position)
                    iconMatrixAdapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
