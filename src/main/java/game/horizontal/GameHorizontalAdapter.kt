/*
 * Shows a subject's games as a list or grid of game cells and keeps click and download tracking
 * tied to each cell's position. The games list is read through headerCount, so adapter positions
 * are offset by one when the first game carries a remark. getItemCount trims the count by display
 * type. updateSubject swaps in a new subject and chooses between a full refresh and a ranged one,
 * while onPackageInstalled and refreshByGame refresh one cell found by game. Clicks go through
 * handleItemClick, which tracks Primary clicks and then hands off to ItemEventListener.
 */
package game.horizontal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.AnalyticsTracker
import app.analytics.DownloadItemUtils
import app.analytics.EventTracker
import com.gh.download.DownloadEntity
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder.GameDetailModuleTrackData
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDimensionPixelSize
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import com.gh.common.util.StringUtils
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameHorizontalItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import viewholder.GameItemHolder

class GameHorizontalAdapter(
    context: Context,
    subjectEntity: SubjectEntity,
    type: HorizontalItemState = HorizontalItemState.Tertiary.INSTANCE,
    private val trackInfo: GameDetailModuleTrackData? = null,
    private val listener: ItemEventListener? = null
) : BaseRecyclerAdapter<GameHorizontalItemViewHolder>(context) {
    /**
     * Replaced by updateSubject. Its games list is dereferenced with !! in headerCount,
     * getItemCount and onBindViewHolder, so it must be non-null whenever the list is counted or
     * bound.
     */
    var subject: SubjectEntity = subjectEntity

    /**
     * Fixed at construction. Primary adds edge margins and page-based tracking, Primary and
     * Secondary show every game, and other types cap the count.
     */
    private var displayType = type

    /**
     * Used only in the Primary entrance string.
     */
    var pageTitle = ""

    /**
     * A blank pageName makes cells MATCH_PARENT wide, otherwise they are WRAP_CONTENT. It also
     * feeds Primary tracking.
     */
    var pageName = ""

    var pageId = ""

    /**
     * Appears in the Primary entrance and location strings and in the Primary click event.
     */
    var sectionId = ""

    var gameEntity: GameEntity? = null

    // 1 when the first game carries a remark, so it is skipped as a header
    val headerCount: Int
        get() =
            if (subject.games!!.isNotEmpty()) {
                if (subject.games!![0].remark.isNullOrEmpty()) 0 else 1
            } else 0

    /**
     * Lazy, so the resource is read on first use. It is the outer margin of the first and last
     * Primary cells.
     */
    val horizontalPadding by lazy { getDimensionPixelSize(R.dimen.game_detail_item_horizontal_padding) }

    /**
     * Game count and concatenated ids from the last subject. updateSubject compares only the
     * count. Stays null if the initial concatenated ids are empty, as with no games.
     */
    private var lastSizeAndIds: Pair<Int, String>? = null

    /**
     * Indexed by adapter position, not by game index. Lookups check bounds, so a shorter list
     * yields a null event.
     */
    var exposureEvents: ArrayList<ExposureEvent?>? = null

    /**
     * Seeds the same snapshot that updateSubject writes, so the first update compares against the
     * constructor's subject.
     */
    init {
        var ids = ""
        subject.games?.forEach {
            ids += "${it.id}"
        }
        if (ids.isNotEmpty()) {
            lastSizeAndIds = Pair(subject.games?.size ?: 0, ids)
        }
    }

    fun updateSubject(subjectEntity: SubjectEntity) {
        // diff subject
        var ids = ""
        subjectEntity.games?.forEach {
            ids += "${it.id}"
        }

        // Read before subject is replaced, so it is the count for the old data.
        val oldItemCount = itemCount
        subject = subjectEntity

        // A changed size or item count needs a full refresh. Otherwise every visible row is
        // rebound in place.
        if (lastSizeAndIds?.first != subjectEntity.games?.size || oldItemCount != itemCount) {
            notifyDataSetChanged()
        } else {
            // Example: 5 games replaced by 5 other games with the same headerCount keeps both
            // checks equal, so every row is rebound without a full reset.
            notifyItemRangeChanged(0, itemCount)
        }

        // Always stored, even when the ids are empty, unlike in init.
        lastSizeAndIds = Pair(subjectEntity.games?.size ?: 0, ids)
    }

    /**
     * Refreshes only the first game that lists an apk with this package name. The return exits the
     * whole function after that match.
     */
    fun onPackageInstalled(packageName: String) {
        subject.games?.forEachIndexed { index, entity ->
            entity.apkList.forEach {
                if (it.packageNameText == packageName) {
                    // The game index is shifted to an adapter position by the header offset.
                    notifyItemChanged(index - headerCount)
                    return
                }
            }
        }
    }

    fun refreshByGame(downloadEntity: DownloadEntity?) {
        // Null means the affected game is unknown, so every row is rebound.
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            subject.games?.forEachIndexed { index, game ->
                if (downloadEntity.gameId == game.id) {
                    notifyItemChanged(index - headerCount)
                    return
                }
            }
        }
    }

    /**
     * Primary and Secondary show all games after the header. Other types are capped at 4 or 8: 3
     * stays 3, 6 becomes 4, and 9 becomes 8.
     */
    override fun getItemCount(): Int {
        var itemCount = subject.games!!.size - headerCount
        when (displayType) {
            HorizontalItemState.Primary.INSTANCE -> {}
            HorizontalItemState.Secondary.INSTANCE -> itemCount = subject.games!!.size - headerCount
            else -> {
                itemCount = when {
                    itemCount < 4 -> itemCount
                    itemCount < 8 -> 4
                    else -> 8
                }
            }
        }
        return itemCount
    }

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through reflection
     * with attachToParent false, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        (GameHorizontalItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as GameHorizontalItemBinding).run {
            GameHorizontalItemViewHolder(this)
        }

    override fun onBindViewHolder(holder: GameHorizontalItemViewHolder, position: Int) {
        // set layout params
        val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams

        params.width =
            if (pageName.isBlank()) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT

        // set margins
        if (displayType == HorizontalItemState.Primary.INSTANCE) {
            // In Primary, the first cell gets horizontalPadding on the left and the others an 8dp
            // gap. Only the last cell gets horizontalPadding on the right. For example, with 3
            // cells, position 2 gets an 8dp left margin and padding on the right.
            params.leftMargin = if (position == 0) horizontalPadding else 8F.dpToPxFloat()
            params.rightMargin = if (position == itemCount - 1) horizontalPadding else 0F.dpToPxFloat()
        }

        // reset layout params
        holder.binding.root.layoutParams = params

        // set data
        val game = subject.games!![headerCount + position]

        // The game index is headerCount + position, so with a remark header, position 0 shows
        // games[1].
        holder.binding.simpleGameContainer.gameIcon.setGame(game)

        GameHorizontalSimpleItemViewHolder.bindText(holder.binding.simpleGameContainer.gameName, game.name)

        (subject.isCompact).let {
            holder.binding.simpleGameContainer.downloadButton.setVisible(!it)
        }

        holder.binding.simpleGameContainer.gameName.setTextColor(getColorWithContext(R.color.text_primary, mContext))

        // Compact cells clip the name to one line, and the others allow two.
        holder.binding.simpleGameContainer.gameName.maxLines = if (subject.isCompact) 1 else 2

        holder.bindGame(game, subject)

        // Both branches write the position 1-based, so position 0 appears as [1].
        var entranceResult = ""
        var trackTitle = ""

        if (displayType == HorizontalItemState.Primary.INSTANCE) {
            entranceResult = StringUtils.buildString(pageTitle, "+(", "游戏详情", "[", pageName, "]:$sectionId[", "${position + 1}", "])")

            trackTitle = StringUtils.buildString("游戏详情-", pageName, "-$sectionId", ":", game.name)
        } else {
            entranceResult = StringUtils.buildString("(游戏-专题:", subject.name, "-列表[", "${position + 1}", "])")

            trackTitle = StringUtils.buildString("游戏-专题-", subject.name, ":", game.name)
        }

        // Captures this bind's game, position and entrance string. A rebind replaces the listener.
        holder.itemView.setOnClickListener { handleItemClick(game, position, entranceResult, it) }

        // Only compact, non-Primary cells get a download click handler and download state binding.
        if (subject.isCompact && displayType != HorizontalItemState.Primary.INSTANCE) {
            val tabButton = holder.binding.simpleGameContainer.downloadButton

            // The exposure event at this position is passed only when exposureEvents has an entry
            // there, otherwise null.
            DownloadItemUtils.setupDownloadClick(
                mContext,
                tabButton,
                game,
                entranceResult,
                location = trackTitle,
                event = if (position < (exposureEvents?.size ?: 0)) exposureEvents!![position] else null
            ) {
                DownloadItemUtils.notifyAdapterItem(holder, this)
            }

            // GameItemHolder wraps the simple game container and is given its download button,
            // lottie and tag views before bindDownloadHolder receives it.
            val gameDownloadHolder = GameItemHolder(holder.binding.simpleGameContainer.root)

            gameDownloadHolder.downloadButton = holder.binding.simpleGameContainer.downloadButton

            gameDownloadHolder.lottieView = holder.binding.simpleGameContainer.downloadTipsLottie

            gameDownloadHolder.tagView = holder.binding.simpleGameContainer.multiVersionDownloadTv

            DownloadItemUtils.bindDownloadHolder(mContext, game, gameDownloadHolder)
        }
    }

    private fun handleItemClick(
        gameEntity: GameEntity,
        position: Int,
        entranceResult: String,
        view: View
    ) {
        // Only Primary clicks send the three tracking events. The trackInfo fields are passed as
        // null when no trackInfo was given.
        if (displayType == HorizontalItemState.Primary.INSTANCE) {
            EventTracker.trackClickItem(mContext, sectionId, "游戏详情", gameEntity.name)

            AnalyticsTracker.trackGamePopularClick(pageName, pageId, "game", gameEntity.name ?: "")

            SensorsBridge.trackGameDetailModuleClick(
                trackInfo?.gameId,
                trackInfo?.gameName,
                trackInfo?.gameType,
                trackInfo?.moduleType,
                trackInfo?.moduleName,
                listener?.getTrackSource(),
                trackInfo?.sequence,
                trackInfo?.subModuleName,
                trackInfo?.supSequence,
                "game",
                gameEntity.id,
                gameEntity.name ?: "",
                "组件内容"
            )
        }
        // Called for every display type. getOrNull gives null when exposureEvents is null or too
        // short.
        listener?.onItemClick(gameEntity, position, entranceResult, exposureEvents?.getOrNull(position))
    }

    /**
     * Supplied by the host. getTrackSource is read only for Primary clicks.
     */
    interface ItemEventListener {
        fun getTrackSource(): String

        fun onItemClick(gameEntity: GameEntity, position: Int, entranceResult: String, exposureEvent: ExposureEvent?)
    }
}
