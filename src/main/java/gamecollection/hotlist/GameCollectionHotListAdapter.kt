/*
 * Binds a two-column grid of game-collection rows for one collection list, with an optional
 * full-width explanation header and a full-width loading footer. getItemViewType, getHeaderCount
 * and getDataPosition share one layout rule: row 0 is the header only when the list's explain text
 * is non-empty, the last row is the footer, and every other row maps to items after the header is
 * subtracted. Binding a row builds exposure events for its game icons and stores them on the item,
 * so findEvent and findEventList can return them by adapter position. Clicks on games, users and
 * rows log analytics events, then navigate.
 */
package gamecollection.hotlist

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.exposure.ExposureLookup
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.goneIf
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameCollectionHotListBinding
import com.gh.gamecenter.databinding.ItemGameCollectionPlayerCreationHeaderBinding
import com.gh.gamecenter.entity.GameCollectionListEntity
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData as CollectionItemData
import app.utils.DensityUtils
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import json.json

/**
 * The constructor's position is the list's own position and goes into the non-rank tracking
 * events; isRankTab switches both the rank badges and which reporting call the click handlers use.
 */
class GameCollectionHotListAdapter(
    context: Context,
    private val position: Int,
    private val collectionListEntity: GameCollectionListEntity? = null, // 合集数据
    private val mViewModel: GameCollectionViewModel,
    private val isRankTab: Boolean = false,
    private val mEntrance: String, // 通用的"入口"
    private val mPath: String, // 通用的"从哪里(路径)"
    private val mBasicExposureSource: List<ExposureSource>
) :
    BaseListAdapter<CollectionItemData>(context), ExposureLookup {

    /**
     * Half of the screen width after 40dp is taken off, so one of the two grid columns. It is
     * handed to ImageUtils through a view tag when the cover is loaded.
     */
    val itemWidth: Int = (DensityUtils.getScreenWidth() - dpToPxFloat(40f)) / 2

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The lookup is installed only when the RecyclerView uses a GridLayoutManager. With
            // any other layout manager the header and footer get no special span handling.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 101 为底部加载项，102 为头部说明，二者占满整行
                    return if (getItemViewType(position) == 101 ||
                        getItemViewType(position) == 102
                    ) {
                        layoutManager.spanCount
                    } else 1
                }
            }
        }
    }

    /**
     * Dispatches on the holder class, not on the view type. Each branch fully restyles its holder,
     * because holders are recycled between rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameCollectionPlayerCreationAdapter.HeaderViewHolder) {
            val binding = holder.binding
            // -2 is the WRAP_CONTENT value, so the header grows to fit the full explanation text.
            binding.root.layoutParams = binding.root.layoutParams.apply { height = -2 }
            // Top padding is added only on the rank tab. The 12dp bottom padding separates the
            // header from the first grid row.
            binding.root.setPadding(0, if (isRankTab) dpToPxFloat(16f) else 0, 0, dpToPxFloat(12f))
            binding.timeFilterView.isVisible = false
            binding.tipsIcon.isVisible = false
            // These three settings together remove any line limit or truncation, so the whole
            // explain text is shown.
            binding.tipsText.isSingleLine = false
            binding.tipsText.maxLines = Int.MAX_VALUE
            binding.tipsText.ellipsize = null
            binding.tipsText.text = collectionListEntity?.explain
            binding.tipsText.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
        }
        if (holder is HotListViewHolder) {
            // Subtracts the header row so the first data row maps to index 0 of items.
            val dataPosition = getDataPosition(position)
            val itemData = items[dataPosition]
            val collectionEntity = itemData.gameCollection
            val binding = holder.binding
            // Background and text colors are set on every bind, so a recycled view always picks up
            // the current theme resources.
            binding.root.background = R.drawable.background_shape_white_radius_8.getDrawableWithContext(mContext)
            binding.titleText.setTextColor(R.color.text_primary.getColorWithContext(mContext))
            binding.userNameText.setTextColor(R.color.text_secondary.getColorWithContext(mContext))
            binding.gameCountText.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))

            // 显示排行皇冠
            binding.rankIcon.apply {
                // 前三才显示排行
                setVisibleOrHide(dataPosition > 2 || isRankTab) {
                    setImageResource(if (dataPosition == 0) R.drawable.icon_leaderboard_1 else if (dataPosition == 1) R.drawable.icon_leaderboard_2 else R.drawable.icon_leaderboard_3)
                }
            }

            // 显示排行数字
            binding.rankText.apply {
                // This is the inverse of the crown condition. Outside the rank tab, rows from
                // index 3 on show a number instead, so data index 3 displays "4". On the rank tab
                // both the crown and the number are hidden.
                setVisibleOrHide(dataPosition < 3 || isRankTab) {
                    // The number font is loaded from assets on each bind that shows the number.
                    typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
                    text = (dataPosition + 1).toString()
                }
            }

            // 印戳
            binding.stampIcon.apply {
                // The stamp is hidden when there is no stamp value. Any non-empty value other than
                // "official" gets the special-choice label.
                goneIf(if (collectionEntity?.stamp.isNullOrEmpty()) true else false)
                setBackgroundResource(if (collectionEntity?.stamp == "official") R.drawable.label_game_collection_official else R.drawable.label_game_collection_special_choice)
            }

            binding.titleText.text = collectionEntity?.title
            binding.userNameText.text = collectionEntity?.user?.userName
            binding.coverImage.apply {
                // The width tag is set before display so ImageUtils can read itemWidth when it
                // loads the cover.
                setTag(ImageUtils.widthTagKey, itemWidth)
                ImageUtils.display(this, collectionEntity?.cover)
            }
            ImageUtils.display(binding.userAvatar, collectionEntity?.user?.avatarUrl)
            val gameIconList = listOf(binding.gameIconOne, binding.gameIconTwo, binding.gameIconThree)
            val gameEntityList = collectionEntity?.games ?: arrayListOf()
            // 曝光显示列表
            val exposureEventList = ArrayList<ExposureEvent>()
            // Works through the three fixed icon views in order. When the collection has fewer
            // than three games, the extra icons are hidden.
            for ((index, entity) in gameIconList.withIndex()) {
                entity.setVisibleOrHide(gameEntityList.size < index + 1) {
                    // Indexing here relies on the hide condition above: index is reached only when
                    // gameEntityList.size >= index + 1.
                    val gameEntity = gameEntityList[index].toGameEntity().apply {
                        // 位置
                        outerSequence = collectionListEntity?.position
                        sequence = dataPosition
                    }

                    // Each game's exposure source is the adapter's base sources plus one entry
                    // built from the collection's title and id.
                    val exposureEvent = ExposureEvent.createEventWithSourceConcat(
                        gameEntity,
                        mBasicExposureSource,
                        listOf(ExposureSource("游戏单", "${itemData.gameCollection?.title} + ${itemData.gameCollection?.id}"))
                    )
                    exposureEventList.add(exposureEvent)
                    entity.setGame(gameEntity)
                    entity.setBorderColor(R.color.ui_surface)
                    entity.setOnClickListener {
                        val listName = collectionListEntity?.name ?: ""
                        val listId = collectionListEntity?.id ?: ""
                        EventLogUtils.logHotRankClick(listName, listId, listName, "游戏")
                        if (isRankTab) {
                            // Inside onBindViewHolder, position is the bound adapter position,
                            // because the parameter shadows the constructor property. The non-rank
                            // branch below reaches the property explicitly through
                            // this@GameCollectionHotListAdapter.
                            SensorsBridge.reportGameListCollectionClick("合集详情", listId, listName, "游戏", "", "", "", position, "", "", "", "", hashMapOf<String, Any>("game_name" to gameEntity.name.orEmpty(), "game_id" to gameEntity.id))
                        } else {
                            SensorsBridge.trackEvent("ViewGameCollectHotRankTabClick", json {
                                put("position", this@GameCollectionHotListAdapter.position)
                                put("list_name", collectionListEntity?.name)
                                put("game_list_collection_name", collectionListEntity?.name)
                                put("game_list_collection_id", collectionListEntity?.id)
                                put("text", "游戏")
                                put("game_name", gameEntity.name)
                                put("game_id", gameEntity.id)
                            })
                        }
                        // The same exposure event that was recorded for this icon is passed to the
                        // game detail screen.
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, BaseActivity.combineTitles(mEntrance, mPath), exposureEvent)
                    }
                }
            }
            // The list is rebuilt and replaced on every bind. A row with no games therefore stores
            // an empty list.
            itemData.exposureEventList = exposureEventList

            binding.gameCountText.goneIf(gameEntityList.isEmpty())
            // Without game icons, the title may use two lines and sits 10dp from the top. With
            // icons it is kept to one line at 32dp, leaving room for the icons.
            binding.titleText.maxLines = if (gameEntityList.isEmpty()) 2 else 1
            binding.titleText.layoutParams = (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = dpToPxFloat(if (gameEntityList.isEmpty()) 10f else 32f)
            }
            collectionEntity?.count?.let {
                // Counts games beyond the ones shown as icons. For example, count.game = 10 with 3
                // icons shown gives "+7". Without a count the label is hidden.
                binding.gameCountText.text = "+" + (it.game - gameEntityList.size)
            } ?: binding.gameCountText.goneIf(true)
            // The avatar and the user name share one handler, which receives the bound adapter
            // position.
            listOf(binding.userAvatar, binding.userNameText).forEach {
                it.setOnClickListener { v ->
                    onUserClick(collectionEntity, position, v)
                }
            }
            binding.root.setOnClickListener {
                onCollectionClick(collectionEntity, position, itemData, it)
            }
        }
        // The footer state comes from the view model together with the isLoading, isNetworkError
        // and isOver flags read on each bind. Its size is then forced to 48dp high and full width.
        if (holder is ProgressStateView) {
            holder.resetPadding()
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_B3B3B3))
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = DensityUtils.dip2px(48f)
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * View types 101 and 102 select the footer and the header. Every other value, in practice 100,
     * inflates a collection row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(view)
            }
            102 -> {
                GameCollectionPlayerCreationAdapter.HeaderViewHolder(
                    ItemGameCollectionPlayerCreationHeaderBinding.inflate(parent.layoutInflaterOf(), parent, false)
                )
            }
            else -> {
                HotListViewHolder(ItemGameCollectionHotListBinding.inflate(parent.layoutInflaterOf(), parent, false))
            }
        }
    }

    /**
     * Subtracting the header count sends both the header row (index -1) and the footer row (index
     * items.size) out of range, so both return null.
     */
    override fun findEvent(position: Int): ExposureEvent? {
        val size = items.size
        val index = getDataPosition(position)
        return if (index in 0 until size) items[index].exposureEvent else null
    }

    /**
     * Returns the icon events stored by the last bind of that row. The result is null before the
     * row has been bound, if the item's list starts out null.
     */
    override fun findEventList(position: Int): List<ExposureEvent>? {
        val size = items.size
        val index = getDataPosition(position)
        return if (index in 0 until size) items[index].exposureEventList else null
    }

    /**
     * Uses the same explain check as hasHeader, so the header count is always 0 or 1.
     */
    fun getHeaderCount(): Int = if (collectionListEntity?.explain.isNullOrEmpty()) 0 else 1

    override fun getItemCount(): Int {
        // An empty item list yields no rows at all, with no header or footer. For example, 5 items
        // with an explain text give 7 rows: row 0 is the header, rows 1–5 map to items 0–4, and
        // row 6 is the footer.
        return if (items.isNotEmpty()) (items.size + 1 + getHeaderCount()) else 0
    }

    @Suppress("SameParameterValue")
    fun getDataPosition(position: Int) = position - getHeaderCount()

    fun hasHeader(): Boolean = !collectionListEntity?.explain.isNullOrEmpty()

    // 102 头部说明，101 底部加载项，100 合集内容
    override fun getItemViewType(position: Int): Int =
        if (hasHeader() && position == 0) 102
        else if (position == itemCount - 1) 101
        else 100

    /**
     * position is the bound adapter position and goes only into the rank-tab report. The non-rank
     * event uses the constructor's list position instead.
     */
    private fun onUserClick(entity: GamesCollectionEntity?, position: Int, v: View) {
        val listName = collectionListEntity?.name ?: ""
        val listId = collectionListEntity?.id ?: ""
        EventLogUtils.logHotRankClick(listName, listId, listName, "个人主页")
        if (isRankTab) {
            SensorsBridge.reportGameListCollectionClick("合集详情", listId, listName, "个人主页", "", "", "", position, "", "", "", "", hashMapOf<String, Any>("mongold_id" to entity?.user?.userId.orEmpty()))
        } else {
            SensorsBridge.trackEvent("ViewGameCollectHotRankTabClick", json {
                put("position", this@GameCollectionHotListAdapter.position)
                put("list_name", collectionListEntity?.name)
                put("game_list_collection_name", collectionListEntity?.name)
                put("game_list_collection_id", collectionListEntity?.id)
                put("text", "个人主页")
                put("mongold_id", entity?.user?.userId)
            })
        }
        // The user home is opened with the user id, which may be null here, and a fixed 0
        // argument.
        GameRouter.openUserHome(mContext, entity?.user?.userId, 0, mEntrance, mPath)
    }

    /**
     * Logs the same fields as the other handlers, with "游戏单" as the clicked element and the
     * collection's title and id as extra properties.
     */
    private fun onCollectionClick(entity: GamesCollectionEntity?, position: Int, itemData: CollectionItemData, view: View) {
        // 选集埋点
        val listName = collectionListEntity?.name ?: ""
        val listId = collectionListEntity?.id ?: ""
        EventLogUtils.logHotRankClick(listName, listId, listName, "游戏单")
        if (isRankTab) {
            SensorsBridge.reportGameListCollectionClick("合集详情", listId, listName, "游戏单", "", "", "", position, "", "", "", "", hashMapOf<String, Any>("game_collect_title" to entity?.title.orEmpty(), "game_collect_id" to entity?.id.orEmpty()))
        } else {
            SensorsBridge.trackEvent("ViewGameCollectHotRankTabClick", json {
                put("position", this@GameCollectionHotListAdapter.position)
                put("list_name", collectionListEntity?.name)
                put("game_list_collection_name", collectionListEntity?.name)
                put("game_list_collection_id", collectionListEntity?.id)
                put("text", "游戏单")
                put("game_collect_title", entity?.title)
                put("game_collect_id", entity?.id)
            })
        }
        // A new exposure event with no game is built for the detail screen, using the same source
        // entry as the row's game icons.
        GameRouter.openGameCollectionDetail(view.context, entity?.id.orEmpty(), mEntrance, mPath, ExposureEvent.createEventWithSourceConcat(null, mBasicExposureSource, listOf(ExposureSource("游戏单", "${itemData.gameCollection?.title} + ${itemData.gameCollection?.id}"))))
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without lookups.
     */
    class HotListViewHolder(val binding: ItemGameCollectionHotListBinding) : ItemViewHolder<Any>(binding.root)
}
